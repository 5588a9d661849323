/*
 * Orders files alphabetically by their name alone, ignoring letter case, for sorting the file
 * list.
 */
package ch.daldadex.together.gui.fileListPanelDragAndDrop.model.comperator;

import java.io.File;
import java.util.Comparator;

public class FileListComperator implements Comparator<File> {
	@Override
	public int compare(File firstFile, File secondFile) {
		return firstFile.getName().compareToIgnoreCase(secondFile.getName());
	}
}
