package ch.daldadex.install.controller;

import ch.daldadex.install.model.JarFile;
import ch.daldadex.together.config.DaldaDexLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Priority;

/**
 * Copies jars from the classpath into one target directory, which the constructor makes sure
 * exists before any copy.
 */
public class JarController
{
	private File destinationDirectory;

	/**
	 * Erzeugt einen JarController fuer den uebergebenen Ordner.
	 * 
	 * @param destinationDirectoryAbsolutePath Der Pfad in welchen die Jars kopiert werden.
	 * @throws SecurityException, IOException Wenn die Berechtigung fehlt die
	 *         Datei/den Ordner zu schreiben/erstellen.
	 */
	public JarController(String destinationDirectoryAbsolutePath) throws SecurityException, IOException
	{
		try
		{
			// A null path makes the File constructor throw NullPointerException, which the catch
			// below logs and rethrows unchanged.
			destinationDirectory = new File(destinationDirectoryAbsolutePath);

			// An existing path is accepted only if it is a directory. A missing path is created.
			if (destinationDirectory.exists())
			{
				if (!destinationDirectory.isDirectory())
				{
					IOException ioException = new IOException("Beim angegebenen Pfad handelt es sich nicht um einen Ordner!");
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), ioException.getMessage(), ioException);

					throw ioException;
				}
			}
			else
			{
				// mkdir creates only the last path element, so the parent must already exist. A
				// false result ends construction with an IOException.
				if (!destinationDirectory.mkdir())
				{
					IOException ioException = new IOException("Beim erstellen des Ordners gab es ein Fehler!");
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), ioException.getMessage(), ioException);

					throw ioException;
				}
			}
		}
		catch (NullPointerException nullPointerException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Der angegebene Pfad war null!", nullPointerException);

			throw nullPointerException;
		}
		catch (SecurityException securityException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Keine Berechtigung für den angegebenen Pfad!", securityException);

			throw securityException;
		}
	}

	/**
	 * Kopiert das uebergebene Jar in den Ordner, welchen man an den Controller
	 * uebergeben hat.
	 * 
	 * @param jarFile Das Jar welches kopiert werden soll.
	 * @throws IOException Beim Kopiervorgang gab es ein Fehler.
	 */
	public void copyJar(JarFile jarFile) throws IOException
	{
		// A null jar is rejected and logged before any file access.
		if (jarFile == null)
		{
			NullPointerException nullPointerException = new NullPointerException("Das Objekt war null!");
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), nullPointerException.getMessage(), nullPointerException);

			throw nullPointerException;
		}

		try
		{
			// The source is looked up on the classpath by its full name, while the target file
			// gets the short name.
			InputStream initialStream = this.getClass().getClassLoader().getResourceAsStream(jarFile.getFullName());
			// getCanonicalPath may throw IOException, which is logged below like a copy failure.
			// Path and name are joined with a slash.
			File destinationFile = new File(destinationDirectory.getCanonicalPath() + "/" + jarFile.getName());

			// Creates missing parent directories and overwrites an existing target file.
			FileUtils.copyInputStreamToFile(initialStream, destinationFile);
		}
		catch (IOException ioException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim kopieren des Jars!", ioException);

			throw ioException;
		}
		catch (NullPointerException nullPointerException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim kopieren des Jars!", nullPointerException);

			throw nullPointerException;
		}
	}
}
