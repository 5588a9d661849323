/*
 * Checked exception that stores a message and a MySqlVersion, handed back unchanged by
 * getMySqlVersion.
 */
package ch.daldadex.install.exception;

import ch.daldadex.install.model.MySqlVersion;

public class MySqlIsNewerThanNeeded extends Exception
{
	private MySqlVersion version;

	public MySqlIsNewerThanNeeded(String message, MySqlVersion version)
	{
		super(message);

		this.version = version;
	}

	public MySqlVersion getMySqlVersion()
	{
		return version;
	}
}
