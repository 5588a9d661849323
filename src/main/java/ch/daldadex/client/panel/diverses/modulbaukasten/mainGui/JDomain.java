/*
 * Paints one domain as a single column: a title bar followed by one colored box per module of that
 * domain, drawn directly in paint rather than as child components. The constructor loads the
 * domain's module list and sorts it by level. paint, the hover highlight and mouseClicked all map
 * list index to pixel row through the same HOEHE offset and MODULE_DIFF spacing, so changing
 * either moves the click areas along with the drawing.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.mainGui;

import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Domains;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;
import ch.daldadex.client.panel.diverses.modulbaukasten.comparator.SorterLevel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JLabel;

@SuppressWarnings("serial")
public class JDomain extends JLabel implements Domains, MouseListener, MouseMotionListener {
    // Dimension of this Domain
    private static final Dimension SIZE = new Dimension(JModule.SIZE.width, 1010);

    // Vertical distance between two modules in pixels
    private final int MODULE_DIFF = 65;

    // Defaltcolors, can be used everywhere
    public static final Color RCH_DARK_BROWN = new Color(206, 186, 148);
    public static final Color RCH_LIGHT_BROWN = new Color(239, 227, 214);

    // MainAttributes
    private String domainTitle;
    private int domainID;
    private Vector<ICHModul> moduleList;
    private boolean isMouseOver = false;

    /**
     * Height reserved for the title: the bar is painted 24 pixels tall (HOEHE - 6), the first
     * module box starts at y = 30, and mouseClicked subtracts this before indexing.
     */
    private final int HOEHE = 30;
    private int cursorY;

    public JDomain(int domainID) {
	super();

	// set the given attributes
	this.domainID = domainID;
	setDomainTitle(getDomainText(domainID));

	// set the listeners for this domain
	addMouseListener(this);
	addMouseMotionListener(this);

	// set the color of this domain
	setOpaque(true);
	setBackground(Color.WHITE);

	// Layout this Domain, set Layout null so the modules can be moved
	// pixel perfect
	setLayout(null);

	// Get the list of Modules for this domain
	moduleList = ICHModulFactory.getCorrectList(domainID);
	// Sorting in place with SorterLevel fixes the row order that both paint and mouseClicked index
	// into.
	Collections.sort(moduleList, new SorterLevel());
    }

    // This method fetches the title of the domain
    public static String getDomainText(int domainID) {
	// Maps IDs 0 to 16 to display titles; any other ID yields null. JModule also uses this for its
	// tooltip.
	switch (domainID) {
	case 0:
	    return "Business Engineering";
	case 1:
	    return "Data Management";
	case 2:
	    return "Web Engineering";
	case 3:
	    return "Application Engineering";
	case 4:
	    return "Techn. Software Engineering";
	case 5:
	    return "Service Management";
	case 6:
	    return "Hardware Management";
	case 7:
	    return "System Management";
	case 8:
	    return "Network Management";
	case 9:
	    return "IT Projectmanagement";
	case 10:
	    return "IT Management";
	case 11:
	    return "IT Betriebswirtschaft";
	case 12:
	    return "IT Qualitätsmanagement";
	case 13:
	    return "IT Risikomanagement";
	case 14:
	    return "IT Sicherheit";
	case 15:
	    return "Business Integration";
	case 16:
	    return "Multimedia & Gestaltung";
	}
	return null;
    }

    public static Vector<JDomain> getAllDomains() {
	Vector<JDomain> returnVector = new Vector<JDomain>();

	returnVector.add(new JDomain(0));
	returnVector.add(new JDomain(1));
	returnVector.add(new JDomain(2));
	returnVector.add(new JDomain(3));
	returnVector.add(new JDomain(4));
	returnVector.add(new JDomain(5));
	returnVector.add(new JDomain(6));
	returnVector.add(new JDomain(7));
	returnVector.add(new JDomain(8));
	returnVector.add(new JDomain(9));
	returnVector.add(new JDomain(10));
	returnVector.add(new JDomain(11));
	returnVector.add(new JDomain(12));
	returnVector.add(new JDomain(13));
	returnVector.add(new JDomain(14));
	returnVector.add(new JDomain(15));
	returnVector.add(new JDomain(16));

	return returnVector;
    }

    @Override
    public Dimension getPreferredSize() {
	return SIZE;
    }

    @Override
    public void paint(Graphics g) {
	super.paint(g);

	if (isMouseOver) {
	    g.setColor(RCH_DARK_BROWN);
	} else {
	    g.setColor(RCH_LIGHT_BROWN);
	}

	g.fillRect(0, 0, getPreferredSize().width - 1, HOEHE - 6);
	g.setColor(Color.BLACK);
	g.setFont(JModule.FONT_TITLE);
	g.drawString(domainTitle, 5, 16);

	g.setColor(Color.BLACK);
	g.drawRect(0, 0, getPreferredSize().width - 1, HOEHE - 6);

	int y = HOEHE;

	for (int i = 0; i < moduleList.size(); i++) {

	    // A JModule is built here only to reuse its preferred size and reach the module; it is not
	    // added to this label.
	    JModule tempModule = new JModule(moduleList.get(i));

	    int rectWidth = tempModule.getPreferredSize().width - 1;
	    int rectHeight = tempModule.getPreferredSize().height - 1;

	    // A box is darkened only while the cursor is strictly inside its rows: for the first box
	    // at y = 30 that means cursorY 31 to 88.
	    if (isMouseOver && (cursorY > y && cursorY < y + (tempModule.getPreferredSize().height - 1))) {

		g.setColor(Level.getColorFromICHModul(tempModule.getModul()).darker());
	    } else {
		g.setColor(Level.getColorFromICHModul(tempModule.getModul()));
	    }

	    g.fillRect(0, y, rectWidth, rectHeight);
	    g.setColor(Color.BLACK);

	    g.setFont(JModule.FONT_TITLE);
	    g.drawString(tempModule.getModul().getModulNumber(), 5, y + 16);

	    // Now Paint the Modulname, this needs some modifications
	    g.setFont(JModule.FONT_TEXT);

	    FontMetrics metricsText = g.getFontMetrics();
	    int width = metricsText.stringWidth(tempModule.getModul().getModulTitle());

	    // This two lines needs to be modified when changing the layout
	    // they are constant ...
	    final int TEXTBREITE_DIFF = 10;
	    final int ABSTAND_VERTICAL = 12;

	    // Title lines start at baseline y + 30, below the module number at y + 16, and each
	    // wrapped line goes 12 pixels lower.
	    int cumulateHight = HOEHE;

	    String sTemp = "";

	    if (width <= (SIZE.width - TEXTBREITE_DIFF)) {
		g.drawString(tempModule.getModul().getModulTitle(), 5, y + cumulateHight);
	    } else {
		String[] words = tempModule.getModul().getModulTitle().split(" ");

		for (int j = 0; j < words.length; j++) {
		    // Words are packed greedily into lines at most 150 pixels wide (160 - 10). A word that
		    // does not fit flushes the line, and j -= 1 retries it on the empty line. The
		    // empty-line test always accepts it, so an overlong word gets its own line instead of
		    // looping forever.
		    if (sTemp.length() == 0 || metricsText.stringWidth(sTemp + words[j]) <= (SIZE.width - TEXTBREITE_DIFF)) {
			sTemp = sTemp + words[j] + " ";
		    } else {
			g.drawString(sTemp, 5, y + cumulateHight);
			sTemp = "";
			cumulateHight += ABSTAND_VERTICAL;
			j -= 1;
		    }
		}
	    }

	    // Draws the last line the wrapping loop left pending.
	    if (sTemp != null && sTemp.trim().length() > 0) {
		g.drawString(sTemp, 5, y + cumulateHight);
	    }

	    // End Painting the title

	    g.setColor(Color.BLACK);
	    g.drawRect(0, y, rectWidth, rectHeight);
	    // Boxes are 59 pixels tall on a 65-pixel pitch, leaving a 6-pixel gap between them.
	    y += MODULE_DIFF;
	}
    }

    public String getDomainTitle() {
	return domainTitle;
    }

    public void setDomainTitle(String domainTitle) {
	this.domainTitle = domainTitle;
    }

    /**
     * @return the titleID
     */
    public int getTitleID() {
	return domainID;
    }

    /**
     * @param titleID
     *            the titleID to set
     */
    public void setTitleID(int titleID) {
	this.domainID = titleID;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
	int positionListe = -1;
	// Turns the click into a row index: y = 100 gives yDiff 70 and row 70 / 65 = 1. Clicks on the
	// title bar (y up to 30) leave the row at -1 and are ignored.
	int yDiff = e.getY() - HOEHE;
	if (yDiff > 0) {
	    positionListe = (yDiff / (MODULE_DIFF));
	}

	if (positionListe >= 0 && positionListe < moduleList.size()) {
	    // Within a row, yDiff offsets 0 to 58 fall on the box and 59 to 64 on the gap. This test
	    // lets only box clicks through; for example, y = 92 gives yDiff 62 in row 0 and is
	    // ignored.
	    if (yDiff <= (HOEHE + 28) + (positionListe * MODULE_DIFF) || yDiff >= (HOEHE + 35) + (positionListe * MODULE_DIFF)) {
		ICHModul selectedModule = moduleList.get(positionListe);
		try {
		    // A left click opens the details split on the ICHModulBaukasten singleton. A double
		    // click, whose first click has already done that, hands the HTML URL to an external
		    // explorer command. A right click does the same with the RTF URL, and exec failures
		    // are only printed.
		    if (e.getButton() == MouseEvent.BUTTON1) {
			if (e.getClickCount() > 1) {
			    String url = selectedModule.getHTMLURL();
			    if (url != null) {
				Runtime.getRuntime().exec("explorer \"" + url + "\"");
			    }
			} else {
			    ICHModulBaukasten.getInstance().openDetailsSplit(selectedModule);
			}
			repaint();
		    }

		    if (e.getButton() == MouseEvent.BUTTON3) {
			String url = selectedModule.getRTFURL();
			if (url != null) {
			    Runtime.getRuntime().exec("explorer \"" + url + "\"");
			}
		    }
		} catch (Exception exc) {
		    exc.printStackTrace();
		}
	    }
	}
    }

    @Override
    public void mouseEntered(MouseEvent e) {
	setBackground(RCH_LIGHT_BROWN);

	isMouseOver = true;
    }

    @Override
    public void mouseExited(MouseEvent e) {
	setBackground(Color.WHITE);
	isMouseOver = false;
	repaint();
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseMoved(MouseEvent e) {
	// Repainting on every move keeps the darkened box in step with the cursor.
	cursorY = e.getY();
	repaint();
    }

    /**
     * @return the moduleList
     */
    public Vector<ICHModul> getModuleList() {
	return moduleList;
    }
}
