/*
 * Decides whether a file is a server jar: FilenameUtils splits the name into a base name and a
 * last extension, and both parts must pass their own checks. A null part is logged through
 * DaldaDexLogger and thrown as NullPointerException.
 */
package ch.daldadex.install.fileFilter;

import ch.daldadex.together.config.DaldaDexLogger;

import java.io.File;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.log4j.Priority;

/**
 * Accepts names like "DaldaDexServer-2.1.jar": the exact prefix, then only digits and dots, then the
 * extension "jar". Case counts.
 */
public class ServerJarFileFilter implements IOFileFilter
{
	public ServerJarFileFilter()
	{}

	@Override
	public boolean accept(File file)
	{
		// The extension is checked first, and the && stops there on a mismatch. Example:
		// "DaldaDexServer-2.1.jar" gives "jar" and "DaldaDexServer-2.1", so it is accepted;
		// "DaldaDexServer-2.1-SNAPSHOT.jar" fails on the '-'.
		if (acceptByFileExtension(FilenameUtils.getExtension(file.getName())) && acceptByFileName(FilenameUtils.getBaseName(file.getName())))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Receives the base name without its last extension, e.g. "DaldaDexServer-2.1".
	 */
	protected boolean acceptByFileName(String fileName)
	{
		if (fileName == null)
		{
			NullPointerException nullPointerException = new NullPointerException("Das Objekt war null!");
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), nullPointerException.getMessage(), nullPointerException);

			throw nullPointerException;
		}

		String fileNameBeginning = "";

		try
		{
			// 14 characters of "DaldaDexServer" plus 1 for the hyphen give 15. A shorter name such
			// as "DaldaDexServer" (14 characters) throws here and is rejected.
			fileNameBeginning = fileName.substring(0, "DaldaDexServer".length() + 1);
		}
		catch (StringIndexOutOfBoundsException exc)
		{
			return false;
		}

		if (fileNameBeginning.equals("DaldaDexServer-"))
		{
			// Everything after the 15-character prefix; for "DaldaDexServer-2.1" this is "2.1".
			String versionNumber = fileName.substring(fileNameBeginning.length());
			char[] chars = versionNumber.toCharArray();

			// An empty version ("DaldaDexServer-.jar") is rejected. Dots alone, as in
			// "DaldaDexServer-..jar", still pass.
			if (chars.length > 0)
			{
				for (int i = 0; i < chars.length; i++)
				{
					char c = chars[i];

					// Character.isDigit also accepts non-ASCII Unicode digits, not only 0 to 9.
					if (!Character.isDigit(c) && !Character.toString(c).equals("."))
					{
						return false;
					}
				}

				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	protected boolean acceptByFileExtension(String fileExtension)
	{
		if (fileExtension == null)
		{
			NullPointerException nullPointerException = new NullPointerException("Das Objekt war null!");
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), nullPointerException.getMessage(), nullPointerException);

			throw nullPointerException;
		}

		// The comparison is exact, so "JAR" or "Jar" is rejected.
		if (fileExtension.equals("jar"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean accept(File dir, String name)
	{
		// The name-based variant rejects every entry, so only accept(File) can match anything.
		return false;
	}
}
