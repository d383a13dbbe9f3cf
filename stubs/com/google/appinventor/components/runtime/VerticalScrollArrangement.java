package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.*;

/** Stand-in for App Inventor's VerticalScrollArrangement: a column of components that scrolls. */
public class VerticalScrollArrangement implements ComponentContainer {
    private final ScrollView view;
    private final LinearLayout column;

    public VerticalScrollArrangement(ComponentContainer container) {
        view = new ScrollView(Form.activeForm);
        column = new LinearLayout(Form.activeForm);
        column.setOrientation(LinearLayout.VERTICAL);
        view.addView(column);
        container.$add(view);
    }

    @Override
    public void $add(View child) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(8, 8, 8, 8);
        column.addView(child, params);
    }

    public ScrollView getView() {
        return view;
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }
}
