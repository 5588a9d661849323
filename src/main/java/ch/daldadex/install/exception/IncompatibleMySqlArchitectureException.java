/*
 * Checked exception that carries a message together with the MySqlVersion it concerns; the version
 * is stored as given, even null.
 */
package ch.daldadex.install.exception;

import ch.daldadex.install.model.MySqlVersion;

public class IncompatibleMySqlArchitectureException extends Exception
{
	private MySqlVersion version;

    public IncompatibleMySqlArchitectureException(String message, MySqlVersion version)
    {
        super(message);

        this.version = version;
    }

	public MySqlVersion getMySqlVersion()
	{
		return version;
	}
}
