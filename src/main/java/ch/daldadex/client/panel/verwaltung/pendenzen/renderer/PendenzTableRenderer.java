/*
 * Renders every cell of the Pendenz table from the whole Pendenz object that each cell holds. The
 * row background is chosen first from the due date: red if the date is earlier than today and
 * green if it is today. Then the column index picks which field becomes the label text. Status and
 * urgency codes are translated through their code tables. The column constants declared here are
 * also used by the row sorter and the table panel to address columns.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.renderer;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.interfaces.PendenzDringlichkeitCT;
import ch.daldadex.together.interfaces.PendenzStatusCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;

import java.awt.Component;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;

public class PendenzTableRenderer extends DefaultTableCellRenderer {

	// WICHTIG: Spaltenreihenfolge muss mit der im PendenzTableModel-Klasse übereinstimmen!!!
	public static final int COLUMN_ERFASSER = 1;
	public static final int COLUMN_PENDENZTITEL = 2;
	public static final int COLUMN_PENDENZSTATUS = 3;
	public static final int COLUMN_ZUERLEDIGENBIS = 4;
	public static final int COLUMN_PENDENZDRINGLICHKEIT = 5; 
	public static final int COLUMN_EMPFAENGER = 6; 
	
	public PendenzTableRenderer() {
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		MLJLabel label = null;
		// A null value yields a null component, because the label is only fetched inside this
		// branch.
		if (value != null) {
			// Every column's cell value must be the Pendenz itself, since each column reads a
			// different field from the same object.
			if (!(value instanceof Pendenz)) {
				throw new IllegalArgumentException("value muss vom Typ Pendenz sein, d.h. in der JTable dieses Renderers dürfen sich nur Pendenzen-Objekte befinden.");
			}
			label = (MLJLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			Pendenz pendenz = (Pendenz) value;
			// The formatted due date is parsed below with dd.MM.yyyy, and the same string is shown
			// as the cell text in the due-date column.
			String zuerledigenbisDatum = Utils.formatDateString(pendenz.getZuerledigenbis());
			DateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			try {
				Date date1 = sdf.parse(zuerledigenbisDatum);
				Date date2 = new Date();
				// Formatting today's date and parsing it back drops the time of day, so equals
				// below compares calendar days only. For example, a task due today then equals
				// date2 and turns green, while one due yesterday is before it and turns red.
				date2 = sdf.parse(sdf.format(date2));
				if (date1.before(date2)) {
					label.setBackground(MLJLabel.DALDADEX_RED);
				} else if (date1.equals(date2)) {
					label.setBackground(MLJLabel.DALDADEX_GREEN);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			switch (column) {
				case COLUMN_ERFASSER:
					label.setText(pendenz.getErfasser().getVorname() + " " + pendenz.getErfasser().getNachname());
					break;
				case COLUMN_PENDENZTITEL:
					label.setText(pendenz.getTitel());
					break;
				case COLUMN_PENDENZSTATUS:
					// Takes the first code-table entry whose int value matches the status. If none
					// matches, the text is left as the base renderer set it.
					for (PendenzStatusCT pendenzStatusCT : PendenzStatusCT.ALL_STATUS) {
						if (pendenzStatusCT.getCtValue() == pendenz.getStatus()) {
							label.setText(LangLoader.getTranslation(pendenzStatusCT.getTranslationKey()));
							break;
						}
					}
					break;
				case COLUMN_ZUERLEDIGENBIS:
					label.setText(zuerledigenbisDatum);
					break;
				case COLUMN_PENDENZDRINGLICHKEIT:
					// Same lookup as for status, here against the urgency code table.
					for (PendenzDringlichkeitCT pendenzDringlichkeit : PendenzDringlichkeitCT.ALL_PENDENZDRINGLICHKEITEN) {
						if (pendenzDringlichkeit.getCtValue() == pendenz.getDringlichkeit()) {
							label.setText(LangLoader.getTranslation(pendenzDringlichkeit.getTranslationKey()));
							break;
						}
					}
					break;
				case COLUMN_EMPFAENGER:		
					label.setText(pendenz.getEmpfaenger().getVorname() + " " + pendenz.getEmpfaenger().getNachname());
					break;
			}
		}
		return label;
	}

}
