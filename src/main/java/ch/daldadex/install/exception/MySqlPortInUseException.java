/*
 * Checked exception that carries only a message, without any version data.
 */
package ch.daldadex.install.exception;

public class MySqlPortInUseException extends Exception
{
	public MySqlPortInUseException(String message)
	{
		super(message);
	}
}
