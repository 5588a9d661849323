/*
 * Draws a bar chart of absences per type: for every type from AbsenceTypes.getAll, paint counts
 * the matching absences and draws a bar 10 px per absence, followed by the count and the
 * translated type name. getKey triggers a repaint whenever the language listener mechanism calls
 * it, so the names are redrawn.
 */
package ch.daldadex.client.panel.verwaltung.absence;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.basicClasses.LanguageListener;
import ch.daldadex.together.xsos.manipulateXSOS.Absence;
import ch.daldadex.together.xsos.manipulateXSOS.AbsenceTypes;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

public class AbsenceTypeStatistics extends JPanel implements LanguageListener {

    private Absence absences;

    public AbsenceTypeStatistics(Absence absences) {
	this.absences = absences;
    }

    public void paint(Graphics g) {
	if (absences.getObjects() != null) {
	    Vector<Absence> vAbsences = absences.getObjects();
	    if (vAbsences.size() == 0) {
		// A reply without nested objects is a single absence, so the container is added to its own
		// list and counted; after that the list holds one entry, so this runs only once.
		vAbsences.add(absences);
	    }
	    g.setColor(Color.WHITE);
	    g.drawRect(0, 0, 1000, 1000);
	    Vector<AbsenceTypes> allAbsencTypes = AbsenceTypes.getAll();
	    for (int i = 0; i < allAbsencTypes.size(); i++) {
		AbsenceTypes temp = allAbsencTypes.get(i);
		int count = temp.controllCounts(vAbsences);
		g.setColor(DaldaDexColor.DALDADEX_BLUE);
		if (count > 0) {
		    // Rows are 15 px apart: the type at index 2 with 3 absences gets a 30 px bar at y = 35
		    // and its label baseline at y = 43.
		    g.fill3DRect(5, 5 + (i * 15), count * 10, 10, true);
		}
		g.setColor(Color.BLACK);
		g.drawString("[" + String.valueOf(count) + "]   " + temp
			.getTranslation(), 100, i * 15 + 13);
	    }
	}
    }


    /**
     * This method set the translated Text.
     *
     * @param translatedText Text
     */
    public void setTranslatedText(String translatedText) {
    }

    /**
     * This method returns the key.
     *
     * @return String key
     */
    public String getKey() {
	repaint();
	return "";
    }


    /**
     * This method set the translated Text.
     *
     * @param translatedToolTipText ToolTipText
     */
    public void setTranslatedToolTipText(String translatedToolTipText) {
    }


    /**
     * This method returns the key.
     *
     * @return String key
     */
    public String getToolTipTextKey() {
	return "";
    }

}
