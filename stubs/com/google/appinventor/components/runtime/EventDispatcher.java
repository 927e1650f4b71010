// Stand-in for App Inventor's EventDispatcher: which delegates (forms) take which components'
// events, and the raising of an event through them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class EventDispatcher {
    private record Delegation(HandlesEventDispatching delegate, String componentName) {
    }

    /** For each event name, the delegates registered for it and the component name each handles. */
    private static final HashMap<String, LinkedHashSet<Delegation>> registry = new HashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        registry.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(new Delegation(delegate, componentName));
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        LinkedHashSet<Delegation> delegations = registry.get(eventName);
        if (delegations != null) {
            delegations.remove(new Delegation(delegate, componentName));
        }
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Hands the event to every delegate registered for it, then to the active form's generic
     * handler, telling it whether a delegate handled the event. Returns whether one did.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Delegation delegation : new ArrayList<>(registry.getOrDefault(eventName, new LinkedHashSet<>()))) {
            handled |= delegation.delegate().dispatchEvent(component, delegation.componentName(), eventName, args);
        }
        Form form = Form.getActiveForm();
        if (form != null) {
            form.dispatchGenericEvent(component, eventName, !handled, args);
        }
        return handled;
    }
}
