/*
 * Produces a File from a location, a title and a flag, or fails with PrinterException.
 */
package ch.daldadex.together.print;

import java.io.File;

public interface Printer {
	public File start(File location, String fileTitle, boolean locationSwitch)
			throws PrinterException;
}
