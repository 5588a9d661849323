/*
 * Checked exception with a fixed message; building it already writes that message at INFO level to
 * DaldaDexLogger, logged against the class that was passed in.
 */
package ch.daldadex.together.net.exception;

import ch.daldadex.together.config.DaldaDexLogger;

import org.apache.log4j.Priority;

@SuppressWarnings("serial")
public class NoManifestException extends Exception {

	public NoManifestException(Class<?> rootClass) {
		super("Kein Java-Manifest gefunden. Applikation wird im Entwicklungsmodus gestartet.");
		
		DaldaDexLogger.getInstance().log(Priority.INFO, rootClass, this.getMessage(), null);
	}

}
