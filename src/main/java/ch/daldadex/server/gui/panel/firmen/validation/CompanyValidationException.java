/*
 * Exception type for company validation failures; adds no members to XSOSValidationException.
 */
package ch.daldadex.server.gui.panel.firmen.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class CompanyValidationException extends XSOSValidationException {

}
