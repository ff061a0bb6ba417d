// Stand-in for the Taifun screenshot extension: draws the screen into a PNG file, then fires AfterScreenshot.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.*;

public class TaifunScreenshot implements Component {
  private final Form form;

  public TaifunScreenshot(ComponentContainer container) {
    form = container.$form();
  }

  public Form $form() {
    return form;
  }

  public void GetScreenShot() throws IOException {
    View root = form.getWindow().getDecorView().getRootView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File(form.getFilesDir(), "screenshot.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    EventDispatcher.dispatchEvent(this, "AfterScreenshot", file.getPath());
  }
}
