package com.google.appinventor.components.runtime;

import java.util.*;

/**
 * Stand-in for App Inventor's EventDispatcher: hands a component's event to the running form, once
 * for each component name that the form registered it under, then as a generic event.
 */
public class EventDispatcher {
    private static final Map<Form, List<String[]>> registry = new WeakHashMap<>();

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        registry.computeIfAbsent(form, key -> new ArrayList<>()).add(new String[] {componentName, eventName});
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        Form form = Form.activeForm;
        boolean handled = false;
        for (String[] event : registry.getOrDefault(form, List.of())) {
            if (event[1].equals(eventName)) {
                handled |= form.dispatchEvent(component, event[0], eventName, args);
            }
        }
        form.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }
}
