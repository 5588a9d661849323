/*
 * Validation exception for contract data that holds a list of further exceptions of its own type;
 * getVertragsdatenExceptions returns that same list, so callers fill and read it directly.
 */
package ch.daldadex.client.panel.stammdaten.contract.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

import java.util.ArrayList;

public class VertragsdatenValidationException extends XSOSValidationException 
{
	private ArrayList<VertragsdatenValidationException> vertragsdatenValidationException = new ArrayList<VertragsdatenValidationException>();
	
	public ArrayList<VertragsdatenValidationException> getVertragsdatenExceptions()
	{
		return this.vertragsdatenValidationException;
	}
}
