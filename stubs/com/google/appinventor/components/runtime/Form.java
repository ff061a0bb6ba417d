// Stand-in for App Inventor's Form: the screen's Activity, a vertical layout that holds its components.
package com.google.appinventor.components.runtime;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component, ComponentContainer {
  public static final String APP_INVENTOR_START = "APP_INVENTOR_START";
  private LinearLayout layout;

  /** Lays out the screen, lets the screen define its components, then fires its Initialize event. */
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public Form $form() {
    return this;
  }

  public void $add(AndroidViewComponent component) {
    layout.addView(component.view, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
  }

  /** The start value this screen was opened with, "" when none. */
  public String getStartValue() {
    String value = getIntent().getStringExtra(APP_INVENTOR_START);
    return value == null ? "" : value;
  }

  public void openAnotherScreen(Object screenName, Object startValue) {
    startActivity(new Intent().setClassName(this, getPackageName() + "." + screenName)
        .putExtra(APP_INVENTOR_START, String.valueOf(startValue)));
  }

  public void closeScreen() {
    finish();
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void BackgroundColor(int argb) {
    layout.setBackgroundColor(argb);
  }
}
