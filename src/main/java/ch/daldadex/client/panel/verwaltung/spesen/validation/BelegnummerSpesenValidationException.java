/*
 * Thrown by BelegnummerSpesenValidator and holds at most one invalid field, added when another
 * expense in processing has the same receipt number.
 */
package ch.daldadex.client.panel.verwaltung.spesen.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class BelegnummerSpesenValidationException extends XSOSValidationException
{

}
