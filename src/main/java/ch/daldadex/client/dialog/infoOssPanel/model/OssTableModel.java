package ch.daldadex.client.dialog.infoOssPanel.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

/**
 * Model fuer DaldaDexInfoOssPanel.
 */
public class OssTableModel extends DefaultTableModel
{
	// Konstanten
	private static final String[] COLUMN_NAMES = { // Namen für alle Colunms in
													// der Tabelle
			"lib", // OssLibraryName
			"version", // OssLibraryVersion
			"license", // OssLizenz
			"manufacturer" }; // OssHersteller

	/**
	 * Passes the four column name keys to the base model in display order.
	 */
	public OssTableModel()
	{
		super(COLUMN_NAMES);
	}
}
