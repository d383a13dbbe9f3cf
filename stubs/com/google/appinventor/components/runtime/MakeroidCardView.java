package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for Makeroid's CardView: a plain white card; a click or long click is its event. */
public class MakeroidCardView implements ComponentContainer {
    private final Form form;
    private final LinearLayout view;

    public MakeroidCardView(ComponentContainer container) {
        form = container.$form();
        view = new LinearLayout(form);
        view.setBackgroundColor(0xFFFFFFFF);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
        view.setOnLongClickListener(v -> {
            EventDispatcher.dispatchEvent(this, "LongClick");
            return true;
        });
        container.$add(view);
    }

    @Override
    public Form $form() {
        return form;
    }

    public View getView() {
        return view;
    }

    @Override
    public void $add(View child) {
        view.addView(child);
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
