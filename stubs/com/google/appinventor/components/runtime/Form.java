package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import java.util.*;

/** Stand-in for App Inventor's Form: the screen's Activity, a column; it runs $define, then Initialize. */
public abstract class Form extends Activity implements ComponentContainer {
    /** The running screen: the components' context, which gets their events. */
    static Form activeForm;
    final List<String[]> delegatedEvents = new ArrayList<>();
    private LinearLayout column;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        setContentView(column);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    @Override
    public void $add(View view) {
        column.addView(view, -1, -2);
    }

    public void Title(String title) {
        setTitle(title);
    }

    public abstract void $define();

    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
