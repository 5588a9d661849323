/*
 * Receiver passed along with sendObject: takes data and a window, can load, and reports its
 * bounds.
 */
package ch.daldadex.together.interfaces;

import java.awt.Rectangle;
import java.awt.Window;

public interface ConnectionReturn {

  public void setData(Object o);
  public void load();
  public Rectangle getBounds();
  public void setDialog(Window w);
}
