package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for Makeroid's CardView: a plain white card, whose click and long click are its events. */
public class MakeroidCardView implements ComponentContainer {
    private final FrameLayout view;

    public MakeroidCardView(ComponentContainer container) {
        view = new FrameLayout(Form.activeForm);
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
    public void $add(View child) {
        view.addView(child);
    }

    public View getView() {
        return view;
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
