/*
 * Contract validation exception that holds a list of further exceptions of its own type;
 * getVertragExceptions returns that same list, so callers add to it directly.
 */
package ch.daldadex.client.panel.stammdaten.contract.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

import java.util.ArrayList;

public class VertragValidationException extends XSOSValidationException 
{
	private ArrayList<VertragValidationException> vertragValidationException = new ArrayList<VertragValidationException>();
	
	public ArrayList<VertragValidationException> getVertragExceptions()
	{
		return this.vertragValidationException;
	}
}
