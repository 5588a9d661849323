/*
 * Checked exception that carries a message and the data directory File, returned unchanged by
 * getDataDirFile.
 */
package ch.daldadex.install.exception;

import java.io.File;

public class OldDataFileFoundException extends Exception
{
	private File dataDir;

	public OldDataFileFoundException(String message, File dataDir)
	{
		super(message);

		this.dataDir = dataDir;
	}

	public File getDataDirFile()
	{
		return dataDir;
	}
}
