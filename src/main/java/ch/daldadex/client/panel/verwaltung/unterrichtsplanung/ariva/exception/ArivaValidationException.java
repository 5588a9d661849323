package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 * Validation exception for ariva block
 * 
 *
 */
public class ArivaValidationException extends XSOSValidationException
{
    /**
     * Default constructor.
     */
    public ArivaValidationException()
    {
        // SaveArivaBlockListener catches this type separately, to mark invalid fields and show an
        // error instead of only logging.
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param message the error message.
     */
    public ArivaValidationException(String message)
    {
        super(message);
    }

}
