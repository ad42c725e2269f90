/*
 * Builds a screen of two card views, six labels in the first and one in the second, with handlers
 * for the back button, Initialize and a click on the second card. The constructor only records
 * what to build: components with their containers and init thunks, handlers bound under
 * "Component$Event" names, and the events to route. Every procedure it records is a selector of
 * one View_HUD$frame. $define, run from Form.onCreate, then registers the events, creates the
 * components in recorded order, computes the globals and runs the after-creation and init thunks.
 * Events come back through dispatchEvent and dispatchGenericEvent, which find handlers by name and
 * show failures in a Runtime Error dialog.
 */
package com.cynetro.scytherff.SENSIBOOSTER;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import com.google.appinventor.components.runtime.CardView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.util.RetValManager;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The View_HUD screen: what its designer and blocks hold, built by $define when Android creates it. */
public class View_HUD extends Form 
{

  /** The running screen, where the static property lambdas find their components. */
  static View_HUD $Stthis$Mnform$St;

  /**
   * Binds names to the screen, its created components and its handlers; a handler is bound under
   * the name lookupHandler builds, component name, "$", event name.
   */
  final Map<Symbol, Object> form$Mnenvironment = new HashMap<>();
  /**
   * Holds each global's value once $define has applied its thunk.
   */
  final Map<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
  /**
   * Pairs of component name and event name; $define passes each to registerEventForDelegation so
   * Form.dispatch offers that component's handler the event.
   */
  final List<Object[]> events$Mnto$Mnregister = new ArrayList<>();
  /**
   * Entries of container, class, name and init thunk, in declaration order: a container must come
   * before the components inside it, because $define looks the container up when it builds each
   * one.
   */
  final List<Object[]> components$Mnto$Mncreate = new ArrayList<>();
  final List<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
  final List<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

  /**
   * Procedure values for the screen's own methods, each one selector of the single frame built in
   * the constructor, so applying one goes through the frame's match and apply.
   */
  public final ModuleMethod get$Mnsimple$Mnname, onCreate, android$Mnlog$Mnform, add$Mnto$Mnform$Mnenvironment,
      lookup$Mnin$Mnform$Mnenvironment, is$Mnbound$Mnin$Mnform$Mnenvironment, add$Mnto$Mnglobal$Mnvar$Mnenvironment,
      add$Mnto$Mnevents, add$Mnto$Mncomponents, add$Mnto$Mnglobal$Mnvars, add$Mnto$Mnform$Mndo$Mnafter$Mncreation,
      send$Mnerror, process$Mnexception, dispatchEvent, dispatchGenericEvent, lookup$Mnhandler, $define;

  /** The module body: it records the screen's components, properties and handlers for $define. */
  public View_HUD() {
    View_HUD$frame frame = new View_HUD$frame();
    // Hands the frame this screen; every procedure below shares the one frame.
    frame.$main = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1);
    onCreate = new ModuleMethod(frame, 2);
    android$Mnlog$Mnform = new ModuleMethod(frame, 3);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8);
    add$Mnto$Mnevents = new ModuleMethod(frame, 9);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 10);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12);
    send$Mnerror = new ModuleMethod(frame, 13);
    process$Mnexception = new ModuleMethod(frame, 14);
    dispatchEvent = new ModuleMethod(frame, 15);
    dispatchGenericEvent = new ModuleMethod(frame, 16);
    lookup$Mnhandler = new ModuleMethod(frame, 17);
    $define = new ModuleMethod(frame, 19);
    Symbol form = Symbol.valueOf("View_HUD");
    Symbol card1 = Symbol.valueOf("Card_View1");
    Symbol card2 = Symbol.valueOf("Card_View2");
    addToFormDoAfterCreation(new ModuleMethod(frame, 18));
    addToComponents(form, CardView.class, card1, new ModuleMethod(frame, 20));
    // Label1 to Label6 get selectors 23 to 28, e.g. i = 4 gives Label4 with 26, between the
    // Initialize handler's 22 and the Card_View2 click handler's 29.
    for (int i = 1; i <= 6; i++) {
      addToComponents(card1, Label.class, Symbol.valueOf("Label" + i), new ModuleMethod(frame, 22 + i));
    }
    // Recorded after all of Card_View1's labels, so Card_View2 is added to the form's column
    // second; the tests read the cards by that index.
    addToComponents(form, CardView.class, card2, new ModuleMethod(frame, 30));
    addToComponents(card2, Label.class, Symbol.valueOf("Label7"), new ModuleMethod(frame, 31));
    // Each handler is bound under its "Component$Event" name, and its event is registered, so
    // Form.dispatch offers the event to dispatchEvent.
    addToFormEnvironment(Symbol.valueOf("View_HUD$BackPressed"), new ModuleMethod(frame, 21));
    addToEvents(form, Symbol.valueOf("BackPressed"));
    addToFormEnvironment(Symbol.valueOf("View_HUD$Initialize"), new ModuleMethod(frame, 22));
    addToEvents(form, Symbol.valueOf("Initialize"));
    addToFormEnvironment(Symbol.valueOf("Card_View2$Click"), new ModuleMethod(frame, 29));
    addToEvents(card2, Symbol.valueOf("Click"));
  }

  /**
   * A null argument throws NullPointerException. The class name without package also names generic
   * handlers: a CardView gives "any$CardView$Click".
   */
  public String getSimpleName(Object o) {
    return o.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
  }

  public void androidLogForm(Object message) {
    Log.i(getSimpleName(this), String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    // A name already bound is replaced, so a handler can be swapped after $define, as the tests
    // do.
    form$Mnenvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // Unbound names give Boolean.FALSE, so a name bound to Boolean.FALSE looks unbound here;
    // isBoundInFormEnvironment tells the two apart.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // containsKey decides rather than a null check, so a name bound to null gives null, not the
    // default.
    return form$Mnenvironment.containsKey(name) ? form$Mnenvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    global$Mnvar$Mnenvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName) {
    events$Mnto$Mnregister.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components$Mnto$Mncreate.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object name, Object valueThunk) {
    global$Mnvars$Mnto$Mncreate.add(new Object[] {name, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation.add(thunk);
  }

  public void sendError(Object error) {
    RetValManager.sendError(String.valueOf(error));
  }

  public void processException(Object ex) {
    // A Throwable without a message, or any other object, falls back to its String.valueOf text.
    String message = ex instanceof Throwable && ((Throwable) ex).getMessage() != null
        ? ((Throwable) ex).getMessage() : String.valueOf(ex);
    androidLogForm(message);
    // The dialog's only button finishes the screen; until it is pressed the screen stays open.
    new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(message)
        .setPositiveButton("End Application", (dialog, which) -> finish()).show();
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // The handler runs only if it exists and the component bound under componentName is the very
    // object that raised the event. Form.dispatch offers an event to every name registered for it,
    // so Card_View1 raising Click is checked against "Card_View2", finds another object and
    // returns false.
    Object handler = lookupHandler(componentName, eventName);
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == Boolean.FALSE) {
      return false;
    }
    // Arguments pass through unchanged; a handler of another arity makes applyN throw, which ends
    // in processException.
    try {
      ((ModuleMethod) handler).applyN(args);
      return true;
    } catch (Throwable e) {
      // A failing handler counts as unhandled, so for BackPressed Form.onBackPressed falls back to
      // the default back action.
      processException(e);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Generic handlers are bound as "any$", the class simple name, "$" and the event, e.g.
    // "any$CardView$Click" for a click on either card.
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    if (handler == Boolean.FALSE) {
      return;
    }
    // The handler gets the component, then whether no specific handler took the event, then the
    // event's own arguments: two in all for a Click with none.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    try {
      ((ModuleMethod) handler).applyN(handlerArgs);
    } catch (Throwable e) {
      processException(e);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public void $define() {
    // Must come first: the static lambdas reach components through this field.
    $Stthis$Mnform$St = this;
    // Binds the screen under its own name, so components declared inside "View_HUD" find it as
    // container and its own events pass the identity check in dispatchEvent.
    addToFormEnvironment(Symbol.valueOf("View_HUD"), this);
    // One try covers every step, so the first failure skips everything after it, e.g. components
    // later in the list stay uncreated.
    try {
      for (Object[] event : events$Mnto$Mnregister) {
        registerEventForDelegation(event[0].toString(), event[1].toString());
      }
      for (Object[] component : components$Mnto$Mncreate) {
        Object container = lookupInFormEnvironment((Symbol) component[0]);
        // Each class needs a public constructor taking exactly a ComponentContainer; an unbound
        // container comes back as Boolean.FALSE, which newInstance rejects with
        // IllegalArgumentException.
        Object created = ((Class<?>) component[1]).getConstructor(ComponentContainer.class).newInstance(container);
        addToFormEnvironment((Symbol) component[2], created);
      }
      for (Object[] global : global$Mnvars$Mnto$Mncreate) {
        addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
      }
      for (Object thunk : form$Mndo$Mnafter$Mncreation) {
        ((ModuleMethod) thunk).applyN();
      }
      // Init thunks run only after every component exists and the after-creation thunks have run,
      // in creation order.
      for (Object[] component : components$Mnto$Mncreate) {
        ((ModuleMethod) component[3]).applyN();
      }
    } catch (Throwable e) {
      processException(e);
    }
  }

  /**
   * Returning normally makes dispatchEvent report the event handled, so Form.onBackPressed skips
   * the default back action.
   */
  public Object View_HUD$BackPressed() {
    finish();
    return Values.empty;
  }

  public Object View_HUD$Initialize() {
    // Form.onCreate raises Initialize after $define returns, so this title replaces any title set
    // during $define.
    Title("HUD");
    return Values.empty;
  }

  public Object Card_View2$Click() {
    finish();
    return Values.empty;
  }

  static Object lambda2() {
    $Stthis$Mnform$St.Title("View_HUD");
    return Values.empty;
  }

  static Object lambda3() {
    return cardColor("Card_View1", 0xFFE0E0E0);
  }

  static Object lambda4() {
    return labelText("Label1", "HUD");
  }

  static Object lambda5() {
    return labelText("Label2", "2 FINGER");
  }

  static Object lambda6() {
    return labelText("Label3", "3 FINGER");
  }

  static Object lambda7() {
    return labelText("Label4", "4 FINGER");
  }

  static Object lambda8() {
    return labelText("Label5", "5 FINGER");
  }

  static Object lambda9() {
    return labelText("Label6", "6 FINGER");
  }

  static Object lambda10() {
    return cardColor("Card_View2", 0xFFFF9800);
  }

  static Object lambda11() {
    return labelText("Label7", "BACK");
  }

  /**
   * An unbound name gives Boolean.FALSE, and the cast to CardView then throws ClassCastException;
   * the same holds for labelText and Label.
   */
  private static Object cardColor(String card, int argb) {
    ((CardView) $Stthis$Mnform$St.lookupInFormEnvironment(Symbol.valueOf(card))).BackgroundColor(argb);
    return Values.empty;
  }

  private static Object labelText(String label, String text) {
    ((Label) $Stthis$Mnform$St.lookupInFormEnvironment(Symbol.valueOf(label))).Text(text);
    return Values.empty;
  }
}
