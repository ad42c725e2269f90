/*
 * Asserts nothing: a failure inside $define shows up only as a Runtime Error dialog and a log
 * line, not as a failed test.
 */
package com.cynetro.scytherff.SENSIBOOSTER;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the screen as Android would and prints its title and views; run it with -Dtest=StartView_HUD. */
@RunWith(RobolectricTestRunner.class)
public class StartView_HUD {
  @Test
  public void start() {
    View_HUD screen = Robolectric.buildActivity(View_HUD.class).setup().get();
    System.out.println("Title: " + screen.getTitle());
    print(screen.findViewById(android.R.id.content), "");
  }

  /**
   * Depth first: a TextView prints its text, any other view its class name, and each level is
   * indented two more spaces, so labels print six spaces in, under card and column.
   */
  private static void print(View view, String indent) {
    System.out.println(indent + (view instanceof TextView ? ((TextView) view).getText() : view.getClass().getSimpleName()));
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
