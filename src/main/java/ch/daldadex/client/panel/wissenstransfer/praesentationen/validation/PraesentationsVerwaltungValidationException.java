/*
 * Exception type the presentation validator fills with invalid fields and throws.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class PraesentationsVerwaltungValidationException extends XSOSValidationException {

}
