// Stand-in for App Inventor's Button: a tap fires Click; Image shows an asset of the app.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import java.io.IOException;
import java.io.InputStream;

public class Button extends TextComponent {
  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.$form()));
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Image(String path) throws IOException {
    try (InputStream in = view.getContext().getAssets().open(path)) {
      view.setBackground(Drawable.createFromStream(in, path));
    }
  }

  /** 1 rounded, else rectangular. */
  public void Shape(int shape) {
    background.setCornerRadius(shape == 1 ? 24 : 0);
    view.setBackground(background);
  }
}
