package ch.daldadex.together.utils;

import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Ein Filechooser, welcher bei gleichem Dateinamen eine Warnung anzeigt, ob die Datei wirklich ueberschrieben werden
 * soll.
 * 
 */
public class OverwriteFileChooser extends JFileChooser {
	
	/**
	 * Filename-Sperre. Wird ueber den Konstruktor zugewiesen und RegEx-konform.
	 */
	private String filenameRegex;
	
	public OverwriteFileChooser() {
		super();
	}
	
	/**
	 * @param downloadDirectoryPath
	 *            Verzeichnis als String, in welches gewechselt werden soll.
	 * @param filenameRegex
	 *            Regex fuer die Filename-Sperre
	 */
	public OverwriteFileChooser(String downloadDirectoryPath, String filenameRegex) {
		super(downloadDirectoryPath);
		this.filenameRegex = filenameRegex;
	}
	
	/**
	 * @param downloadDirectory
	 *            Verzeichnis als File, in welches gewechselt werden soll.
	 * @param filenameRegex
	 *            Regex fuer die Filename-Sperre
	 */
	public OverwriteFileChooser(File downloadDirectory, String filenameRegex) {
		super(downloadDirectory);
		this.filenameRegex = filenameRegex;
	}
	
	@Override
	public void approveSelection() {
		File selectedFile = getSelectedFile();
		String name = selectedFile.getName();
		// An existing file needs confirmation first. Returning without calling super keeps the
		// chooser open for another choice.
		if (selectedFile.exists()) {
			int answer = JOptionPane.showConfirmDialog(null, LangLoader.getTranslation("fileAlreadyExists"),
			    LangLoader.getTranslation("fileAlreadyExistsTitle"), JOptionPane.YES_NO_CANCEL_OPTION);
			switch (answer) {
			case JOptionPane.YES_OPTION:
				// Yes still requires a valid name. An invalid one only shows the warning, and the
				// chooser stays open.
				if (validateFilename(name)) {
					super.approveSelection();
				} else {
					JOptionPane.showMessageDialog(null,
					    LangLoader.getTranslation("fileNameIsNotValid") + filenameRegex,
					    LangLoader.getTranslation("fileNameIsNotValidTitle"), JOptionPane.WARNING_MESSAGE);
				}
			case JOptionPane.NO_OPTION:
				return;
			case JOptionPane.CANCEL_OPTION:
				return;
			}
		} else if (!validateFilename(name)) {
			JOptionPane.showMessageDialog(null, LangLoader.getTranslation("fileNameIsNotValid") + filenameRegex,
			    LangLoader.getTranslation("fileNameIsNotValidTitle"), JOptionPane.WARNING_MESSAGE);
		}
		else {
			super.approveSelection();
		}
		
	}
	
	
	private boolean validateFilename(String name) {
		// Only the two-argument constructors set filenameRegex; without it every name is accepted. matches()
		// requires the whole file name to match, not just a part of it.
		if (filenameRegex == null) {
			return true;
		}
		Pattern pattern = Pattern.compile(filenameRegex);
		Matcher matcher = pattern.matcher(name);
		return matcher.matches();
	}
}
