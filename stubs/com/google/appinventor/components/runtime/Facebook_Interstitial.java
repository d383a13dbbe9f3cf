package com.google.appinventor.components.runtime;

import android.os.*;

/**
 * Ad stand-in: LoadAd makes an ad ready; ShowAd shows nothing, and once the main thread is free
 * counts a ready ad as seen and dispatches AdClosed.
 */
public class Facebook_Interstitial implements Component {
    private boolean loaded;

    public Facebook_Interstitial(ComponentContainer container) {
    }

    public boolean IsAdLoaded() {
        return loaded;
    }

    public void LoadAd() {
        loaded = true;
    }

    public void ShowAd() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> EventDispatcher.dispatchEvent(this, "AdClosed"));
        }
    }
}
