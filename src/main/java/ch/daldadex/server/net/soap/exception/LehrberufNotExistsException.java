/*
 * Checked exception with only the default constructor; instances carry neither message nor cause.
 */
package ch.daldadex.server.net.soap.exception;

public class LehrberufNotExistsException extends Exception {
	
}
