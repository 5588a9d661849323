/*
 * Plain checked exception, built with or without a message.
 */
package ch.daldadex.together.net.exception;

@SuppressWarnings("serial")
public class ValueNullException extends Exception {
	
	public ValueNullException() {
	}

	public ValueNullException(String message) {
		super(message);
	}

}
