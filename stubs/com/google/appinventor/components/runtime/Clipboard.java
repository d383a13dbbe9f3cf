package com.google.appinventor.components.runtime;

import android.content.ClipData;
import android.content.ClipboardManager;

/** Stand-in for the Clipboard component: puts a text on Android's clipboard. */
public class Clipboard implements Component {
    public Clipboard(ComponentContainer container) {
    }

    public void Copy(String text) {
        Form.activeForm.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
