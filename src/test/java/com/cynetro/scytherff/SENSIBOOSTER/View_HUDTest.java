/*
 * Starts the real screen under Robolectric on the stub runtime and checks what $define built, how
 * clicks, back presses and failing handlers are routed, and the procedure values that wrap the
 * screen's methods. Procedure plays a compiled module: its match methods keep the arguments in the
 * CallContext and its apply methods return 42, so a test can see what reached it. card reads the
 * view tree in Form's column, so it relies on components being added in declaration order.
 */
package com.cynetro.scytherff.SENSIBOOSTER;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class View_HUDTest {
  /** A procedure of no or two arguments: it keeps them and returns 42. */
  static class Procedure extends ModuleBody {
    /**
     * The arguments of the last two-argument call; null until one happens.
     */
    Object[] args;

    @Override
    public int match0(ModuleMethod method, CallContext ctx) {
      // pc 0 makes applyN call apply0; returning 0 means the call matched.
      ctx.pc = 0;
      return 0;
    }

    @Override
    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      // Keeping both arguments with pc 2 makes applyN hand them to apply2.
      ctx.pc = 2;
      return 0;
    }

    @Override
    public Object apply0(ModuleMethod method) {
      return 42;
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
      args = new Object[] {arg1, arg2};
      return 42;
    }
  }

  private static View_HUD start() {
    return Robolectric.buildActivity(View_HUD.class).setup().get();
  }

  private static ViewGroup card(View_HUD screen, int index) {
    ViewGroup content = screen.findViewById(android.R.id.content);
    // Child 0 of the content frame is Form's column; index picks a card in creation order, 0 for
    // Card_View1 and 1 for Card_View2.
    return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
  }

  private static Object bound(View_HUD screen, String name) {
    return screen.lookupInFormEnvironment(Symbol.valueOf(name));
  }

  @Test
  public void startBuildsTheScreenAndInitializeSetsTheTitle() {
    View_HUD screen = start();
    ViewGroup card1 = card(screen, 0);
    String[] texts = new String[card1.getChildCount()];
    for (int i = 0; i < texts.length; i++) {
      texts[i] = ((TextView) card1.getChildAt(i)).getText().toString();
    }
    assertArrayEquals(new String[] {"HUD", "2 FINGER", "3 FINGER", "4 FINGER", "5 FINGER", "6 FINGER"}, texts);
    assertEquals("BACK", ((TextView) card(screen, 1).getChildAt(0)).getText().toString());
    assertEquals("HUD", screen.getTitle().toString());
  }

  @Test
  public void clickOnCardView2ClosesTheScreen() {
    View_HUD screen = start();
    // performClick gives true because the card has a click listener; finishing then depends on the
    // Card_View2$Click handler.
    assertTrue(card(screen, 1).performClick());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void backClosesTheScreen() {
    View_HUD screen = start();
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aFailingHandlerShowsTheRuntimeErrorUntilItsButtonEndsTheScreen() {
    View_HUD screen = start();
    // A procedure of one argument, applied to none, throws.
    screen.addToFormEnvironment(Symbol.valueOf("Card_View2$Click"), screen.get$Mnsimple$Mnname);
    // dispatchEvent catches the throw and reports it unhandled, so dispatch gives false and the
    // dialog appears instead.
    assertFalse(screen.dispatch((Component) bound(screen, "Card_View2"), "Click"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    // The screen stays open until the dialog's button is pressed.
    assertFalse(screen.isFinishing());
    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The dialog delivers the button's callback as a Handler message, so the main looper must run
    // before finish shows.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void eventsReachOnlyTheBoundComponentsHandlerAndTheGenericOne() throws Throwable {
    View_HUD screen = start();
    Component card1 = (Component) bound(screen, "Card_View1");
    Component card2 = (Component) bound(screen, "Card_View2");
    // Under the name Card_View2, card1 fails the identity check; under its own name no handler is
    // bound; both give false.
    assertFalse(screen.dispatchEvent(card1, "Card_View2", "Click", new Object[0]));
    assertFalse(screen.dispatchEvent(card1, "Card_View1", "Click", new Object[0]));
    Procedure any = new Procedure();
    // Procedure ignores the selector; bound as any$CardView$Click it receives a click from either
    // card.
    screen.addToFormEnvironment(Symbol.valueOf("any$CardView$Click"), new ModuleMethod(any, 1));
    // No specific handler takes card1's click, so dispatch gives false and the generic handler
    // gets TRUE for notAlreadyHandled.
    assertFalse(screen.dispatch(card1, "Click"));
    assertArrayEquals(new Object[] {card1, Boolean.TRUE}, any.args);
    // Card_View2's own handler takes the click, so the generic handler gets FALSE.
    assertTrue(screen.dispatch(card2, "Click"));
    assertArrayEquals(new Object[] {card2, Boolean.FALSE}, any.args);
  }

  @Test
  public void theScreensProceduresGoThroughTheFrame() throws Throwable {
    ActivityController<View_HUD> controller = Robolectric.buildActivity(View_HUD.class);
    View_HUD screen = controller.get();
    Symbol name = Symbol.valueOf("name");
    Symbol unbound = Symbol.valueOf("unbound");
    // The controller is not yet set up, so this global is queued before onCreate runs $define,
    // which applies its thunk and stores 42.
    screen.add$Mnto$Mnglobal$Mnvars.applyN(Symbol.valueOf("global"), new ModuleMethod(new Procedure(), 1));
    controller.setup();
    assertEquals(42, screen.global$Mnvar$Mnenvironment.get(Symbol.valueOf("global")));
    screen.add$Mnto$Mnform$Mnenvironment.applyN(name, "value");
    assertEquals("value", screen.lookup$Mnin$Mnform$Mnenvironment.applyN(name));
    // With one argument the default is Boolean.FALSE; a second argument replaces it.
    assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(unbound));
    assertEquals("default", screen.lookup$Mnin$Mnform$Mnenvironment.applyN(unbound, "default"));
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name));
    // A String where a Symbol is wanted is rejected with IllegalArgumentException rather than
    // looked up.
    assertThrows(IllegalArgumentException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.applyN("name"));
    // Calling apply4 directly skips match, so the frame's own handling of 42 as the event name
    // raises WrongType naming position 3 of dispatchEvent.
    WrongType wrong = assertThrows(WrongType.class, () -> screen.dispatchEvent.module.apply4(
        screen.dispatchEvent, bound(screen, "Card_View2"), "Card_View2", 42, new Object[0]));
    assertTrue(wrong.getMessage(), wrong.getMessage().startsWith("argument 3 of dispatchEvent"));
  }
}
