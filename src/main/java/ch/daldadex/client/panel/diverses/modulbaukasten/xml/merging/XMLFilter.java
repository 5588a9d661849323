package ch.daldadex.client.panel.diverses.modulbaukasten.xml.merging;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Dateiauswahl fuer den Merge-Dialog: Ordner und XML-Dateien.
 */
public class XMLFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".xml");
	}

	@Override
	public String getDescription() {
		return "XML (*.xml)";
	}
}
