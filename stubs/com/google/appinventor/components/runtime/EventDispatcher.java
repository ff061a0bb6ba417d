// Stand-in for App Inventor's EventDispatcher: hands a component's event to the names registered for it.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class EventDispatcher {
  /** The component names registered under each event name. */
  private static final HashMap<String, Set<String>> registry = new HashMap<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registry.computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  /** Runs the form's handlers for each registered name, then its generic handler; true when one ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    Form form = component.$form();
    boolean handled = false;
    for (String componentName : registry.getOrDefault(eventName, Set.of())) {
      handled |= form.dispatchEvent(component, componentName, eventName, args);
    }
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
