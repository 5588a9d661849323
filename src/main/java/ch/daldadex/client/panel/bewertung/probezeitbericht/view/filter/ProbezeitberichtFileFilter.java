package ch.daldadex.client.panel.bewertung.probezeitbericht.view.filter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter für Probezeitberichte.
 */
public class ProbezeitberichtFileFilter extends FileFilter {

	/**
	 * Erlaubte Endungen der Datei.
	 */
	private String[] acceptedFileEndings = {".pdf", ".jpg", ".jpeg"};

	/**
	 * Liefert zurück, ob die Datei den Kriterien entspricht.
	 */
	@Override
	public boolean accept(File file) {
		// The name is lower-cased once so the endings match in any case, e.g. "Bericht.PDF" is
		// accepted like "bericht.pdf".
		String fileName = file.getName().toLowerCase();

		// Verzeichnisse akzeptieren
		if (file.isDirectory()) {
			// Without this the file chooser would hide subfolders and the user could not browse
			// into them.
			return true;
		}

		for (String fileEnding : acceptedFileEndings) {
			if (fileName.endsWith(fileEnding)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Liefert die Beschreibung des Filters.
	 */
	@Override
	public String getDescription() {
		return " *.pdf, *.jpg, *.jpeg";
	}
}
