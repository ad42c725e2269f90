/*
 * Routes calls from the Kawa runtime to the View_HUD screen, choosing the target by the integer
 * selector stored in each ModuleMethod. Each arity has a match method and an apply method. matchN
 * type-checks some arguments, stores the arguments, the method and the argument count in the
 * CallContext, and returns 0. applyN casts arguments to the types the target expects and invokes
 * it. Instance targets are reached through the shared $main reference; void targets yield
 * Values.empty, boolean targets yield the Boolean constants, and unknown selectors fall through to
 * ModuleBody.
 */
package com.cynetro.scytherff.SENSIBOOSTER;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the screen's module methods to View_HUD by selector.
 */
public class View_HUD$frame extends ModuleBody 
{

  /**
   * Screen instance that every non-static selector is invoked on; the apply methods dereference it
   * without a null check, so it must be assigned before any such selector is applied.
   */
  View_HUD $main;

  /**
   * Handles one-argument selectors. Where the target needs a Bundle or Symbol, the argument is
   * cast first and a ClassCastException is rethrown as WrongType naming the procedure and the
   * 1-based argument position. A null argument passes any cast unchanged and reaches the target as
   * null. Selectors 1, 3, 12, 13 and 14 hand the raw object straight through.
   */
  @Override
  public Object apply1(ModuleMethod moduleMethod, Object x) throws Throwable {
    switch (moduleMethod.selector) {
      case 1:
        return this.$main.getSimpleName(x);
      case 2: {
        Bundle bundle;
        try {
          bundle = (Bundle) x;
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, x);
        }
        // onCreate produces no value here, so the caller gets Values.empty as the no-value result.
        this.$main.onCreate(bundle);
        return Values.empty;
      }
      case 3:
        this.$main.androidLogForm(x);
        return Values.empty;
      // Selector 5 also appears in apply2: this one-argument form looks the symbol up alone, while
      // the two-argument form passes a second value along with it.
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) x;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, x);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol) x;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, x);
        }
        // The primitive boolean is boxed into the shared Boolean constants so the caller receives
        // a boolean object rather than a fresh wrapper.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 12:
        this.$main.addToFormDoAfterCreation(x);
        return Values.empty;
      case 13:
        this.$main.sendError(x);
        return Values.empty;
      case 14:
        this.$main.processException(x);
        return Values.empty;
      // Any selector not listed here is left to ModuleBody's own apply1.
      default:
        return super.apply1(moduleMethod, x);
    }
  }

  /**
   * Pre-checks a one-argument call before apply1 runs. On success it records the argument in
   * value1, the method in proc and the argument count 1 in pc, then returns 0. On a failed type
   * check it returns the negative code before writing anything to the context. Selectors 1, 3, 12
   * and 13 accept any object.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object arg, CallContext callcontext)  {
    switch (moduleMethod.selector) {
      case 1:
        callcontext.value1 = arg;
        callcontext.proc = moduleMethod;
        callcontext.pc = 1;
        return 0;
      case 2:
        if (!(arg instanceof View_HUD)) {
          return -786431;
        }
        callcontext.value1 = arg;
        callcontext.proc = moduleMethod;
        callcontext.pc = 1;
        return 0;
      case 3:
        callcontext.value1 = arg;
        callcontext.proc = moduleMethod;
        callcontext.pc = 1;
        return 0;
      case 5:
        // Refusing non-symbols here lets the call be rejected at match time, before apply1 would
        // reach its cast.
        if (!(arg instanceof Symbol)) {
          return -786431;
        }
        callcontext.value1 = arg;
        callcontext.proc = moduleMethod;
        callcontext.pc = 1;
        return 0;
      case 7:
        if (!(arg instanceof Symbol)) {
          return -786431;
        }
        callcontext.value1 = arg;
        callcontext.proc = moduleMethod;
        callcontext.pc = 1;
        return 0;
      case 12:
        callcontext.value1 = arg;
        callcontext.proc = moduleMethod;
        callcontext.pc = 1;
        return 0;
      case 13:
        callcontext.value1 = arg;
        callcontext.proc = moduleMethod;
        callcontext.pc = 1;
        return 0;
      case 14:
        if (!(arg instanceof View_HUD)) {
          return -786431;
        }
        callcontext.value1 = arg;
        callcontext.proc = moduleMethod;
        callcontext.pc = 1;
        return 0;
      default:
        return super.match1(moduleMethod, arg, callcontext);
    }
  }

  /**
   * Handles two-argument selectors. Only the first argument is ever cast, to Symbol for selectors
   * 4, 5 and 8, while the second is always passed as an untyped value.
   */
  @Override
  public Object apply2(ModuleMethod moduleMethod, Object x, Object y) throws Throwable {
    switch (moduleMethod.selector) {
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) x;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, x);
        }
        this.$main.addToFormEnvironment(symbol, y);
        return Values.empty;
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) x;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, x);
        }
        return this.$main.lookupInFormEnvironment(symbol, y);
      }
      case 8: {
        Symbol symbol;
        try {
          symbol = (Symbol) x;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, x);
        }
        this.$main.addToGlobalVarEnvironment(symbol, y);
        return Values.empty;
      }
      case 9:
        // Selectors 9 and 11 pass both values without casting, so any type check is left to the
        // View_HUD methods themselves.
        this.$main.addToEvents(x, y);
        return Values.empty;
      case 11:
        this.$main.addToGlobalVars(x, y);
        return Values.empty;
      // The handler lookup result is returned directly, unlike the add-to selectors above, which
      // return Values.empty.
      case 17:
        return this.$main.lookupHandler(x, y);
      default:
        return super.apply2(moduleMethod, x, y);
    }
  }

  /**
   * Follows the same protocol as match1, storing both arguments in value1 and value2 and setting
   * pc to 2. Only the first argument is type-checked, and only for selectors 4, 5 and 8.
   */
  @Override
  public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callcontext)  {
    switch (moduleMethod.selector) {
      case 4:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callcontext.value1 = arg1;
        callcontext.value2 = arg2;
        callcontext.proc = moduleMethod;
        callcontext.pc = 2;
        return 0;
      case 5:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callcontext.value1 = arg1;
        callcontext.value2 = arg2;
        callcontext.proc = moduleMethod;
        callcontext.pc = 2;
        return 0;
      case 8:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callcontext.value1 = arg1;
        callcontext.value2 = arg2;
        callcontext.proc = moduleMethod;
        callcontext.pc = 2;
        return 0;
      case 9:
        callcontext.value1 = arg1;
        callcontext.value2 = arg2;
        callcontext.proc = moduleMethod;
        callcontext.pc = 2;
        return 0;
      case 11:
        callcontext.value1 = arg1;
        callcontext.value2 = arg2;
        callcontext.proc = moduleMethod;
        callcontext.pc = 2;
        return 0;
      case 17:
        callcontext.value1 = arg1;
        callcontext.value2 = arg2;
        callcontext.proc = moduleMethod;
        callcontext.pc = 2;
        return 0;
      default:
        return super.match2(moduleMethod, arg1, arg2, callcontext);
    }
  }

  /**
   * Handles four-argument selectors. Selector 10 forwards all four values raw, while 15 and 16
   * cast each argument in turn, so the first bad one stops the call. Its position is named in the
   * WrongType: 1 to 4 for selector 15, and 1, 2 or 4 for selector 16, whose third value is read as
   * a flag instead.
   */
  @Override
  public Object apply4(ModuleMethod moduleMethod, Object x, Object y, Object z, Object w) throws Throwable {
    switch (moduleMethod.selector) {
      case 10:
        this.$main.addToComponents(x, y, z, w);
        return Values.empty;
      case 15: {
        Component component;
        try {
          component = (Component) x;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, x);
        }
        String componentName;
        try {
          componentName = (String) y;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, y);
        }
        String eventName;
        try {
          eventName = (String) z;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, z);
        }
        Object[] args;
        try {
          args = (Object[]) w;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, w);
        }
        // The dispatch result is boxed into the Boolean constants for the caller.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      // For the third argument, a null or a Boolean.TRUE both give notAlreadyHandled true, because
      // the test is identity with the Boolean.FALSE instance; only that instance gives false.
      case 16: {
        Component component;
        try {
          component = (Component) x;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, x);
        }
        String eventName;
        try {
          eventName = (String) y;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, y);
        }
        // Anything other than the false object counts as true
        boolean notAlreadyHandled = z != Boolean.FALSE;
        Object[] args;
        try {
          args = (Object[]) w;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, w);
        }
        // The generic dispatch has no result, so Values.empty is returned.
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      default:
        return super.apply4(moduleMethod, x, y, z, w);
    }
  }

  /**
   * Checks arguments left to right and stores each in its value field as soon as it passes, so a
   * failure can leave earlier fields set in the context. The returned code depends on which
   * argument failed: the first gives -786431 and each later position adds one, up to -786428 for
   * the fourth. Selector 10 checks nothing, and selector 16 leaves the fourth argument unchecked.
   */
  @Override
  public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callcontext)  {
    switch (moduleMethod.selector) {
      case 10:
        callcontext.value1 = arg1;
        callcontext.value2 = arg2;
        callcontext.value3 = arg3;
        callcontext.value4 = arg4;
        callcontext.proc = moduleMethod;
        callcontext.pc = 4;
        return 0;
      case 15:
        if (!(arg1 instanceof View_HUD)) {
          return -786431;
        }
        callcontext.value1 = arg1;
        if (!(arg2 instanceof Component)) {
          return -786430;
        }
        callcontext.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        callcontext.value3 = arg3;
        if (!(arg4 instanceof String)) {
          return -786428;
        }
        callcontext.value4 = arg4;
        callcontext.proc = moduleMethod;
        callcontext.pc = 4;
        return 0;
      case 16:
        if (!(arg1 instanceof View_HUD)) {
          return -786431;
        }
        callcontext.value1 = arg1;
        if (!(arg2 instanceof Component)) {
          return -786430;
        }
        callcontext.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        callcontext.value3 = arg3;
        callcontext.value4 = arg4;
        callcontext.proc = moduleMethod;
        callcontext.pc = 4;
        return 0;
      default:
        return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callcontext);
    }
  }

  /**
   * Handles zero-argument selectors, which need no casts. Selector 19 runs $define on the screen
   * and returns Values.empty. Selectors 21, 22 and 29 return the results of screen event methods,
   * and the rest return the values of static lambdas on View_HUD.
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 18:
        return View_HUD.lambda2();
      case 19:
        this.$main.$define();
        return Values.empty;
      case 20:
        return View_HUD.lambda3();
      case 21:
        return this.$main.View_HUD$BackPressed();
      case 22:
        return this.$main.View_HUD$Initialize();
      case 23:
        return View_HUD.lambda4();
      case 24:
        return View_HUD.lambda5();
      case 25:
        return View_HUD.lambda6();
      case 26:
        return View_HUD.lambda7();
      case 27:
        return View_HUD.lambda8();
      case 28:
        return View_HUD.lambda9();
      case 29:
        return this.$main.Card_View2$Click();
      case 30:
        return View_HUD.lambda10();
      case 31:
        return View_HUD.lambda11();
      default:
        return super.apply0(moduleMethod);
    } 
  }

  /**
   * Every zero-argument selector that apply0 handles is accepted unconditionally: only the method
   * and a count of 0 are recorded before returning 0.
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callcontext) {
    switch (moduleMethod.selector) {
      case 18:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 19:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 20:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 21:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 22:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 23:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 24:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 25:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 26:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 27:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 28:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 29:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 30:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      case 31:
        callcontext.proc = moduleMethod;
        callcontext.pc = 0;
        return 0;
      // Selectors outside 18 to 31 go to ModuleBody's match0.
      default:
        return super.match0(moduleMethod, callcontext);
    } 
  }
}
