// Stand-in for App Inventor's Card View component: a column in its container whose click raises Click.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public class CardView implements ComponentContainer {
  private final Form form;
  private final LinearLayout view;

  public CardView(ComponentContainer container) {
    form = container.$form();
    view = new LinearLayout(form);
    view.setOrientation(LinearLayout.VERTICAL);
    view.setOnClickListener(v -> form.dispatch(this, "Click"));
    container.$add(view);
  }

  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }

  @Override
  public Form $form() {
    return form;
  }

  @Override
  public void $add(View child) {
    view.addView(child);
  }
}
