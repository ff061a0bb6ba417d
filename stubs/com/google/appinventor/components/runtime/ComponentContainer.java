// Stand-in for App Inventor's ComponentContainer: the form a component belongs to, and where its view goes.
package com.google.appinventor.components.runtime;

public interface ComponentContainer extends Component {
  void $add(AndroidViewComponent component);
}
