package com.google.appinventor.components.runtime;

import android.content.Intent;

/** Stand-in for App Inventor's Sharing: hands a text to Android's share intent. */
public class Sharing implements Component {
    public Sharing(ComponentContainer container) {
    }

    public void ShareMessage(String message) {
        Form.activeForm.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message));
    }
}
