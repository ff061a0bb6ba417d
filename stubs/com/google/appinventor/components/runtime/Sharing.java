// Stand-in for App Inventor's Sharing: offers a file to other apps through a share chooser.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.net.URLConnection;

public class Sharing implements Component {
  private final Form form;

  public Sharing(ComponentContainer container) {
    form = container.$form();
  }

  public Form $form() {
    return form;
  }

  public void ShareFile(String path) {
    Intent send = new Intent(Intent.ACTION_SEND).setType(URLConnection.guessContentTypeFromName(path))
        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
    form.startActivity(Intent.createChooser(send, null));
  }
}
