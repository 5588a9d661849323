/*
 * Marks validation failures specific to the PDF info of internship reports; it adds nothing to its
 * parent.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class SchnupperlehrberichtPDFInfoValidationException extends XSOSValidationException {

}
