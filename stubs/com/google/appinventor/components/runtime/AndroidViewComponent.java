// Stand-in for App Inventor's AndroidViewComponent: a visible component, its view in its container.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
  public final View view;
  private final ComponentContainer container;
  protected final GradientDrawable background = new GradientDrawable();

  protected AndroidViewComponent(ComponentContainer container, View view) {
    this.container = container;
    this.view = view;
    container.$add(this);
  }

  public Form $form() {
    return container.$form();
  }

  public void Width(int width) {
    view.setLayoutParams(size(width, LinearLayout.HORIZONTAL));
  }

  public void Height(int height) {
    view.setLayoutParams(size(height, LinearLayout.VERTICAL));
  }

  /** -1 automatic, -2 fill parent (the free room along the parent's orientation), else pixels. */
  private LinearLayout.LayoutParams size(int size, int axis) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    boolean weighted = size == -2 && ((LinearLayout) view.getParent()).getOrientation() == axis;
    // Widths and heights of -1000 and below, which App Inventor reads as percentages, are not
    // handled in this stub and become pixel sizes (-1050 gives 1047).
    int value = weighted ? 0 : size < 0 ? -3 - size : size; // to Android's WRAP_CONTENT -2, MATCH_PARENT -1
    if (axis == LinearLayout.HORIZONTAL) params.width = value; else params.height = value;
    if (weighted) params.weight = 1;
    return params;
  }

  public void BackgroundColor(int argb) {
    background.setColor(argb);
    view.setBackground(background);
  }
}
