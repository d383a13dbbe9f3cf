package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** Stand-in for App Inventor's Label. */
public class Label implements Component {
    private final TextView view;

    public Label(ComponentContainer container) {
        view = new TextView(Form.activeForm);
        container.$add(view);
    }

    public String Text() {
        return view.getText().toString();
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }
}
