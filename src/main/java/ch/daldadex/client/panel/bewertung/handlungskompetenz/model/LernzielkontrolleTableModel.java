package ch.daldadex.client.panel.bewertung.handlungskompetenz.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzlernzielkontrolle;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzstatus;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzziel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Das Model beinhaltet neben den Lernzielkontrollen auch die Handlungsziele.
 * Damit lassen sich die Lernzielkontrollen einfacher zum Datenbestand
 * hinzufügen.
 */
public class LernzielkontrolleTableModel extends DefaultTableModel {

	public static final String[] COLUMN_NAMES = new String[] { "handlungskompetenzBivoidentification", "description" };

	private Vector<Handlungskompetenzziel> handlungskompetenzziele;

	public LernzielkontrolleTableModel() {
		super(COLUMN_NAMES);
	}

	public LernzielkontrolleTableModel(String[] columnNames) {
		super(columnNames);
	}

	/**
	 * Verwendet die vorhandenen COLUMN_NAMES und fügt die Spaltennamen mittels
	 * Statis hinzu.
	 */
	public static String[] createColumnNamesWithStatis(
			Vector<Handlungskompetenzstatus> statis) {
		// The result is COLUMN_NAMES followed by one name per status, in status order. For
		// example, two statis give four column names.
		List<String> columnNameList = new ArrayList<String>();
		for (String columnName : COLUMN_NAMES) {
			columnNameList.add(columnName);
		}
		int i = 3;
		for (Handlungskompetenzstatus status : statis) {
			columnNameList.add(status.getHandlungskompetenzstatusname());
		}
		return columnNameList.toArray(new String[columnNameList
				.size()]);
	}

	/**
	 * Rebuilds each goal's Lernzielkontrollen from the given list and reloads the table. Nothing
	 * is attached if no goals were added through addData yet.
	 */
	public void refreshLernzielkontrollen(
			Vector<Handlungskompetenzlernzielkontrolle> lernzielkontrolleToDisplay) {
		/*
		 * Hinzufügen der refreshten Lernzielkontrollen
		 */
		if (handlungskompetenzziele != null) {
			for (Handlungskompetenzziel handlungsziel : handlungskompetenzziele) {
				/*
				 * suche für das handlungsziel die dazugehörige
				 * lernzielkontrolle.
				 */
				handlungsziel.setLernzielkontrollen(null);
				for (Handlungskompetenzlernzielkontrolle lernzielkontrolle : lernzielkontrolleToDisplay) {
					// The goal ID is a String. Integer.parseInt throws NumberFormatException if it
					// is not numeric.
					if (lernzielkontrolle.getIdhandlungskompetenzziel() == Integer
							.parseInt(handlungsziel.getID())) {
						ArrayList<Handlungskompetenzlernzielkontrolle> lernzielkontrollenListe = handlungsziel
								.getLernzielkontrollen();
						if (lernzielkontrollenListe == null) {
							lernzielkontrollenListe = new ArrayList<Handlungskompetenzlernzielkontrolle>();
						}
						lernzielkontrollenListe.add(lernzielkontrolle);
						// füge die passende lernzielkontrolle zum
						// handlungsziel.
						handlungsziel
								.setLernzielkontrollen(lernzielkontrollenListe);
					}
				}
			}
		}
		// The same goal vector is cleared and added again, so the table shows the updated lists.
		// If no goals are stored, the table stays empty.
		this.clear();
		this.addData(handlungskompetenzziele);
	}

	/**
	 * Das Einstellen des Inhaltes dieses Modells erfolgt datenmässig über die
	 * Handlungsziele. Dabei sind die dazugehörigen Lernzielkontrollen in den
	 * Daten enthalten.
	 * 
	 * In der Tabelle werden die Statis und die dazugehörigen Lernzielkontrollen
	 * angezeigt. Das Model regelt das.
	 */
	@Override
	public void addData(Vector<?> data) {
		// Null or empty data is ignored completely. Neither the table nor the stored goals change.
		if (data != null && data.size() > 0) {
			super.addData(data);
			// The data is kept as the goal list only if its first element is a goal. Other element
			// types are shown but are not remembered for refreshLernzielkontrollen.
			if (data.get(0) instanceof Handlungskompetenzziel) {
				handlungskompetenzziele = (Vector<Handlungskompetenzziel>) data;
			}
		}
	}

}
