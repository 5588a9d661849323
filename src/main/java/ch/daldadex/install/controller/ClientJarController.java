package ch.daldadex.install.controller;

import ch.daldadex.install.model.ClientJarFile;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.Utils;

import java.io.IOException;

/**
 * Controller for the client.jar
 *
 */
public class ClientJarController extends JarController {

	/**
	 * constructor
	 * 
	 * @param destinationDirectoryAbsolutePath
	 *            the path of the directory to copy the client.jar
	 * @throws SecurityException
	 * @throws IOException
	 */
	public ClientJarController(String destinationDirectoryAbsolutePath) throws SecurityException, IOException {
		super(destinationDirectoryAbsolutePath);
	}

	/**
	 * Use copyJar()
	 * @throws NoManifestException 
	 * @throws IOException 
	 */
	public void copyCorrespondingJar() throws IOException, NoManifestException {
		// Copies the client jar whose version matches this installer's own version.
		copyJar(getCorrespondingJar());
	}

	/**
	 * get the corresponding JarFile with the same
	 * version as the installer
	 */
	protected ClientJarFile getCorrespondingJar() throws NoManifestException {
		// The version comes from the manifest, so this throws NoManifestException when not run
		// from a jar.
		return new ClientJarFile(Utils.getDaldaDexVersion());
	}
}
