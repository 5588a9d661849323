/*
 * Validation exception for trial period reports; ProbezeitberichtValidator adds every rejected
 * field to one instance and throws it.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 * Validation exception for trial period reports.
 */
public class ProbezeitberichtValidationException extends XSOSValidationException 
{
    
    public ProbezeitberichtValidationException()
    {
        super();
    }
   
    public ProbezeitberichtValidationException(String errorMessage)
    {
        super(errorMessage);
    }
}
