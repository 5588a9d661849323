/*
 * Paints each cell of the admin table as an opaque label, based on the type of value
 * ApprenticeArbeitsjournalModel returns. An apprentice gives their full name, a journal gives a
 * state colour with a tooltip key, a string gives the future colour, and null gives the missing
 * colour.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin;

import ch.daldadex.client.panel.verwaltung.arbeitsjournal.ArbeitsjournalStateColors;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer for the ApprenticeArbeitsjournalModel
 * represents a weekly differently depending on the settings
 *
 */
public class ApprenticeArbeitsjournalRenderer implements TableCellRenderer, ArbeitsjournalStateColors {

	private static final int BORDER_THIKNES = 1;
	
	public Component getTableCellRendererComponent(
			JTable table, 
			Object value, 
			boolean isSelected, 
			boolean hasFocus, 
			int row, 
			int column) {
		
		// A new label is built for every cell, so settings never carry over from one cell to the
		// next.
		MLJLabel label = new MLJLabel();
		
		label.setOpaque(true);
		label.setBorder(null);
		
		if ( value instanceof Apprentice ) { 
			Apprentice apprentice = (Apprentice)value;
			Person person = apprentice.getPerson();
			label. setText(person.getVorname() + " " + person.getNachname());
			label.setHorizontalAlignment(SwingConstants.LEFT);
			label.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		}
		
		if (value instanceof Arbeitsjournal) {

			label.setText("");
			Arbeitsjournal weekly = (Arbeitsjournal)value;
		    // senario 1.1: weekly is checked with Arbeitsjournal
			if (!weekly.isWeeklyOnThisDay()) {
                // The keinArbeitsjournal counter picks the colour: 2 means checked and 3 means
                // commented. 1 means checked without a tooltip, and any other value keeps the
                // label's default background.
                if (weekly.getKeinArbeitsjournalCt() == 2) {
                    label.setBackground(CHECKED_COLOR);
                    label.setToolTipTextKey("weeklyChecked");
                }
                // senario 1.2: weekly is commented
                else if (weekly.getKeinArbeitsjournalCt() == 3) {
                    label.setBackground(COMMENTED_COLOR);
                    label.setToolTipTextKey("weeklyCommented");
                }
                else if (weekly.getKeinArbeitsjournalCt() == 1) {
                    // senario 0: default
                    label.setBackground(CHECKED_COLOR);
                }
			}
			else {
                // senario 2: weekly is entered for this day
                label.setBackground(ENTERED_COLOR);
                // A journal entered on that very day always gets the entered colour, whatever its
                // counter is.
                label.setToolTipTextKey("weeklyEntered");
			}

			// Only journal cells show a selection border; other cells look the same whether
			// selected or not.
			if( isSelected ){ 
				label.setBorder(BorderFactory.createLineBorder(Color.BLACK,BORDER_THIKNES));
			} else {
				label.setBorder(null);
			}
			
		}  
		
		// Any string counts as a future day, not only the model's "none".
		if (value instanceof String) {			
			// senario 4: the weekly-date is in the future so we dont want to show anything
			label.setText("");
			label.setBackground(EMPTY_COLOR);
			label.setToolTipTextKey("weeklyInFuture");
		}
		
        // senario 5: there is a weekly-date to which the apprentice has not reported any weeklys
		if (value == null) {			
			// The model also returns null for deleted journals and after logged errors, so those
			// cells show as missing too.
			label.setText("");
			label.setBackground(MISSING_COLOR);
			label.setToolTipTextKey("weeklyMissing");
		}
		
		return label;
	}
}
