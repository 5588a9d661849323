/*
 * Holds a single read-only total row for the learning control table. Column 0 shows a translated
 * total label, and each further column counts the controls that carry one status. The status list
 * given to the constructor fixes the columns, and refreshLernzielkontrollen fills in the counts.
 * Language changes arrive through setTranslatedText, which rewrites the label and notifies table
 * listeners.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.model;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzlernzielkontrolle;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzstatus;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Totalzeilen für die Handlungskompetenz-Lernzielkontrollen
 */
public class TotalTableModel extends DefaultTableModel implements LanguageListener {

	private LangLoader langLoader;
	private String ML_TOTAL = "handlungskompetenzTotal";
	private String totalText;
	Vector<Handlungskompetenzstatus> statis;

	public TotalTableModel() {
		super();
	}

	/**
	 * For three statuses this builds a 1 by 4 table: the label sits in column 0 and the counts go
	 * in columns 1 to 3.
	 */
	public TotalTableModel(Vector<Handlungskompetenzstatus> statis) {
		// Tabelle mit einer Zeile und allen Statis-Spalten (Anzahl Statis plus
		// die Total-Spalte)
		super(1, statis.size() + 1);
		this.statis = statis;
		langLoader = LangLoader.newInstance(this);
		totalText = langLoader.getValue(ML_TOTAL);
		// When no translation exists, the key itself is shown in angle brackets.
		if (totalText == null) {
			totalText = "<" + ML_TOTAL + ">";
		}
		setValueAt(totalText, 0, 0);
	}

	public void refreshLernzielkontrollen(
			Vector<Handlungskompetenzlernzielkontrolle> lernzielkontrolleToDisplay) {

		// Only the status-aware constructor sets statis, so a model built with the no-argument
		// constructor ignores refreshes.
		if (statis != null) {
			int totalStatusCount = 0;
			/*
			 * gehe alle Statis durch und zähle die gewählten Lernzielkontrollen
			 */
			for (int i = 0; i < statis.size(); i++) {
				Handlungskompetenzstatus status = statis.get(i);
				for (Handlungskompetenzlernzielkontrolle lernzielkontrolle : lernzielkontrolleToDisplay) {
					if (lernzielkontrolle.getIdhandlungskompetenzstatus()
							.equals(status.getID())) {
						totalStatusCount += 1;
					}
				}
				// i+1, weil Spalte 0 den Total-Text enthält
				setValueAt(totalStatusCount, 0, i + 1);
				// The counter is reset for each status so every column holds only its own count.
				// For example, controls with status ids 5, 5 and 7 give 2 under status 5 and 1
				// under status 7.
				totalStatusCount = 0;
			}
		}
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public void setTranslatedText(String translatedText) {
		this.totalText = translatedText;
		if (totalText == null) {
			totalText = "<" + ML_TOTAL + ">";
		}
		setValueAt(totalText, 0, 0);
		// The label is written through setValueAt, and then a full data-changed event is fired so
		// that attached tables redraw.
		this.fireTableDataChanged();
	}

	@Override
	public String getKey() {
		return ML_TOTAL;
	}

	@Override
	public void setTranslatedToolTipText(String translatedToolTipText) {
	}

	@Override
	public String getToolTipTextKey() {
		return null;
	}

}
