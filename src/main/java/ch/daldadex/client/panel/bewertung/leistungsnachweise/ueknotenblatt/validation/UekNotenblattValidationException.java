/*
 * Carries the invalid fields that UekNotenblattValidator collects, then throws as one error.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class UekNotenblattValidationException extends XSOSValidationException
{

}
