package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's EventDispatcher: an event goes to the running form under each registered name, then as a generic event. */
public class EventDispatcher {
    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        form.delegatedEvents.add(new String[] {componentName, eventName});
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        // App Inventor uses the component's delegate, not activeForm.
        Form form = Form.activeForm;
        boolean handled = false;
        for (String[] event : form.delegatedEvents) {
            if (event[1].equals(eventName)) {
                handled |= form.dispatchEvent(component, event[0], eventName, args);
            }
        }
        form.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }
}
