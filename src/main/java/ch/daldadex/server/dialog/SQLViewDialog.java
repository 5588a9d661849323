package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;

/**
 * Zeigt generiertes SQL an; der Viewer von dataExport.SQLViewDialog ueber dem Hauptfenster.
 */
public class SQLViewDialog extends ch.daldadex.server.dialog.dataExport.SQLViewDialog {

	public SQLViewDialog(String viewText) {
		super(MainFrame.getInstance(), viewText);
	}
}
