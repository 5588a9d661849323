package ch.daldadex.together.gui.fileListPanelDragAndDrop.model;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.junit.Test;

/**
 * The sorted file lists of the drag-and-drop file panels (this package's, and the client's of the
 * to-dos and presentations): a selected file stays selected while others are added.
 */
public class FileListModelTest {

	private static void addBeforeTheSelected(DefaultListModel<File> model, JList<File> list) {
		model.addElement(new File("Zeugnis.pdf"));
		list.setSelectedIndex(0);
		model.addElement(new File("Anhang.pdf"));
		assertEquals(new File("Anhang.pdf"), model.get(0));
		assertEquals(new File("Zeugnis.pdf"), list.getSelectedValue());
	}

	@Test
	public void theSelectedFileStaysSelectedWhenAFileSortingBeforeItIsAdded() {
		FileListModel together = new FileListModel();
		addBeforeTheSelected(together, together.getFileList());
		ch.daldadex.client.gui.fileListPanel.model.FileListModel client = new ch.daldadex.client.gui.fileListPanel.model.FileListModel();
		addBeforeTheSelected(client, client.getFileList());
	}
}
