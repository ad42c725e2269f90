// Stand-in for App Inventor's Form: the screen's Activity, a column of component views that raises their events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class Form extends Activity implements ComponentContainer {
  /** The names of the components that have a handler, by event name. */
  private final Map<String, Set<String>> eventHandlers = new HashMap<>();
  private LinearLayout column;

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    setContentView(column);
    $define();
    dispatch(this, "Initialize");
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  /**
   * App Inventor keeps this registry in EventDispatcher's static registerEventForDelegation, not
   * in an instance method of Form as this stub does.
   */
  public void registerEventForDelegation(String componentName, String eventName) {
    eventHandlers.computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  /** Raises an event of component and tells whether a handler took it. */
  public boolean dispatch(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (String componentName : eventHandlers.getOrDefault(eventName, Set.of())) {
      handled |= dispatchEvent(component, componentName, eventName, args);
    }
    dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }

  @Override
  public void onBackPressed() {
    if (!dispatch(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  public void Title(String title) {
    setTitle(title);
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(View view) {
    column.addView(view);
  }
}
