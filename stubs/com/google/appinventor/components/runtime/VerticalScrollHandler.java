package com.google.appinventor.components.runtime;

/** Stand-in for the VerticalScrollHandler extension: dispatches ReachBottom when its arrangement is scrolled to the end. */
public class VerticalScrollHandler implements Component {
    public VerticalScrollHandler(ComponentContainer container) {
    }

    public void VerticalScrollArrangement(VerticalScrollArrangement arrangement) {
        arrangement.getView().setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            if (!view.canScrollVertically(1)) {
                EventDispatcher.dispatchEvent(this, "ReachBottom");
            }
        });
    }
}
