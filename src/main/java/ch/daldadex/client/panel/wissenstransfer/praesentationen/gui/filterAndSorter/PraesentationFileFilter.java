package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.filterAndSorter;

import ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes.PraesentationAttributes;
import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Dieser Filter wird verwendet, wenn der Präsentation-Filechooser geöffnet wird. Er filtert die ungültigen Dateiendungen
 * heraus.
 * 
 */
public class PraesentationFileFilter extends FileFilter implements PraesentationAttributes {
	
	/**
	 * Erlaubt nur Präsentationsdateien wie .pdf, .pptx, .ppt und .zip und Ordner
	 */
	@Override
	public boolean accept(File f) {
		// endsWith is case-sensitive, so "a.pdf" passes but "a.PDF" does not. Directories always
		// pass so the chooser can open them.
		String name = f.getName();
		return name.endsWith(".pdf") || name.endsWith(".pptx") || name.endsWith(".ppt") || name.endsWith(".zip")
				|| f.isDirectory();
	}

	/**
	 * Beschreibung des Filters
	 */
	@Override
	public String getDescription() {
		return LangLoader.getTranslation("presentations") + " (*.PDF, *.PPTX, *.PPT, *.ZIP)";
	}
	
	
}
