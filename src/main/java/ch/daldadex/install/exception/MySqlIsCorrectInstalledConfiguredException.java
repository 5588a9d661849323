/*
 * Checked exception carrying a message and the MySqlVersion it refers to, available to the catcher
 * through getMySqlVersion.
 */
package ch.daldadex.install.exception;

import ch.daldadex.install.model.MySqlVersion;

public class MySqlIsCorrectInstalledConfiguredException extends Exception
{
	private MySqlVersion version;

	public MySqlIsCorrectInstalledConfiguredException(String message, MySqlVersion version)
	{
		super(message);

		this.version = version;
	}

	public MySqlVersion getMySqlVersion()
	{
		return version;
	}
}
