package com.google.appinventor.components.runtime;

import android.view.View;

/** Stand-in for App Inventor's ComponentContainer: a component that lays out the views made in it. */
public interface ComponentContainer extends Component {
    /**
     * Takes a View, where App Inventor's $add takes an AndroidViewComponent.
     */
    void $add(View view);
}
