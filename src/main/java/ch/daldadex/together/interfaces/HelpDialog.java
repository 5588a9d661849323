package ch.daldadex.together.interfaces;

import java.net.URL;

/**
 * Implementers load and show the page at the given URL.
 */
public interface HelpDialog {

  public void loadWebpage(URL url);
}
