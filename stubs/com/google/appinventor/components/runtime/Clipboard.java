package com.google.appinventor.components.runtime;

import android.content.ClipData;
import android.content.ClipboardManager;

/** Stand-in for the Clipboard component: puts a text on Android's clipboard. */
public class Clipboard implements Component {
    private final Form form;

    public Clipboard(ComponentContainer container) {
        form = container.$form();
    }

    public void Copy(String text) {
        form.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
