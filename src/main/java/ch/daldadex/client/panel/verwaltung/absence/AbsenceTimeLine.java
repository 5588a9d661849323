/*
 * Draws a time line of absences: the constructor finds the earliest and latest date and the number
 * of days between them, and paint places one dated tick per absence at a position proportional to
 * its day offset. With fewer than two absences nothing is drawn.
 */
package ch.daldadex.client.panel.verwaltung.absence;

import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Absence;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;

public class AbsenceTimeLine extends JPanel {

    private Vector<Absence> absences;
    private GregorianCalendar[] gregs;
    private int difference;

    public AbsenceTimeLine(Absence absences) {
	this.absences = absences.getObjects();
	setOpaque(false);

	try {
	    if (absences != null && absences.getObjects().size() > 1) {
		gregs = Absence.getFirstAndLast(absences.getObjects());
		difference = Utils.calcDifferenceOfDays(gregs[0], gregs[1]);
	    }
	} catch (Exception exc) {
	    System.out.println("Fehler: "
		    + getClass().getName()
		    + ".Const() - "
		    + exc.toString());
	}
    }

    public void paint(Graphics g) {
	if (absences != null && absences.size() > 1) {
	    Dimension dim = this.getSize();
	    g.setColor(Color.BLACK);

	    try {
		int total = dim.width - 20;
		int factor = total;
		if (difference > 0) {
		    // Integer division gives whole pixels per day: a width of 520 leaves 500, a 30-day
		    // span gives 16, so an absence 15 days after the first sits at x = 15 * 16 + 10 = 250.
		    factor = Math.round(total / difference);
		}
		int lastWidth = 0;
		for (int i = 0; i < absences.size(); i++) {
		    Absence tempAbs = absences.get(i);
		    int dist =
			    Utils.calcDifferenceOfDays(
				    gregs[0],
				    Utils.getCalendar(tempAbs.getDate()));
		    lastWidth = dist * factor + 10;
		    g.drawLine(lastWidth, 30, lastWidth, 50);

		    // Labels move left by 0, 30 or 60 px, so the first starts at its tick and the last
		    // ends near it.
		    if (i == 0) {
			g.drawString(tempAbs.getDate(), lastWidth, 70);
		    } else if (i == absences.size() - 1) {
			g.drawString(tempAbs.getDate(), lastWidth - 60, 70);
		    } else {
			g.drawString(tempAbs.getDate(), lastWidth - 30, 70);
		    }
		}

		g.drawLine(10, 50, lastWidth, 50);
	    } catch (Exception exc) {
		System.out.println("Fehler: "
			+ getClass().getName()
			+ ".paint() - "
			+ exc.toString());
	    }
	}
	// Drawn after the custom lines; being non-opaque, the panel paints no background over them.
	super.paint(g);
    }
}
