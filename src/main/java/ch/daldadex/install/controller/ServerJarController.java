/*
 * Copies the server jar that matches the running version into a destination directory. The
 * constructor lets JarController check or create that directory; copyCorrespondingJar builds a
 * ServerJarFile from Utils.getDaldaDexVersion() and hands it to the inherited copyJar.
 */
package ch.daldadex.install.controller;

import ch.daldadex.install.model.ServerJarFile;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.Utils;

import java.io.IOException;

public class ServerJarController extends JarController
{
	public ServerJarController(String destinationDirectoryAbsolutePath) throws SecurityException, IOException
	{
		super(destinationDirectoryAbsolutePath);
	}

	public void copyCorrespondingJar() throws IOException, NoManifestException
	{
		copyJar(getCorrespondingJar());
	}

	/**
	 * NoManifestException from Utils.getDaldaDexVersion is passed on to the caller unchanged.
	 */
	protected ServerJarFile getCorrespondingJar() throws NoManifestException
	{
		return new ServerJarFile(Utils.getDaldaDexVersion());
	}
}
