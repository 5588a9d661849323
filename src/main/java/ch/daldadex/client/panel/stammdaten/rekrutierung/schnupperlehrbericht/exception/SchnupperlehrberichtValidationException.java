/*
 * Validation exception for internship reports, built with or without a message; both constructors
 * only pass through to the parent.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class SchnupperlehrberichtValidationException extends XSOSValidationException {

  public SchnupperlehrberichtValidationException() {
    super();
  }

  public SchnupperlehrberichtValidationException(String msg) {
    super(msg);
  }

}
