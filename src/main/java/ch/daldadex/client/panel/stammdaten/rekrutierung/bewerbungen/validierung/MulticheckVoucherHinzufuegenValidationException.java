/*
 * Exception type that the voucher-adding validation throws to carry its invalid fields.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.validierung;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class MulticheckVoucherHinzufuegenValidationException extends XSOSValidationException {


	
}
