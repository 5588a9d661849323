/*
 * Thrown by AblehnungValidator when a rejected expense has an empty comment; the inherited
 * XSOSValidationException holds the invalid field.
 */
package ch.daldadex.client.panel.verwaltung.spesen.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class AblehnungValidationException extends XSOSValidationException
{

}
