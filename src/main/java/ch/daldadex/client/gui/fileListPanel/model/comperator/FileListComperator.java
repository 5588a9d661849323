/*
 * Orders files by file name alone, ignoring case and parent path, so "a.txt" precedes "B.txt".
 */
package ch.daldadex.client.gui.fileListPanel.model.comperator;

import java.io.File;
import java.util.Comparator;

public class FileListComperator implements Comparator<File>{

	@Override
	public int compare(File firstFile, File secondFile) {
		return firstFile.getName().compareToIgnoreCase(secondFile.getName());
	}
}
