/*
 * Draws one competence domain as a single label: a title bar, then every module of that domain as
 * a coloured box stacked downward, sorted by level. The module list is loaded from the factory
 * once, in the constructor. mouseMoved and the entered/exited events keep the hover state and
 * cursor position, which paint uses to shade the bar and the box under the cursor. mouseClicked
 * maps the click's y position back to a list index, using the same 30-pixel header and 65-pixel
 * step as paint. getAllDomains builds the domain blocks with IDs 0 to 16 for the overview.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Domains;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;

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

/**
 * Eine Domäne mit ihren Modulen in der Modulübersicht
 *
 */
public class JDomain extends JLabel implements Domains, MouseListener, MouseMotionListener {
	/**
	 * The width matches a module box (160), and the fixed height of 900 leaves room for the
	 * stacked boxes.
	 */
	private static final Dimension SIZE = new Dimension(JModule.SIZE.width, 900);
	public static final Color RCH_DARK_BROWN = new Color(206, 186, 148);
	public static final Color RCH_LIGHT_BROWN = new Color(239, 227, 214);

	//Vertikaler Abstand zwischen den Modulen
	private final int MODULE_DIFF = 65;
	/**
	 * Header height. The bar itself is HOEHE-6 = 24 pixels high, and the first module box starts
	 * at y = 30.
	 */
	private final int HOEHE = 30;

	//Ob die Maus über der Domäne steht?
	private boolean isMouseOver = false;

	/**
	 * The last y position seen by mouseMoved. paint uses it to pick the box to shade.
	 */
	private int cursorY;
	private int domainID;
	private String domainTitle;
	//Liste, die nur die DaldaDexModul dieser Domäne besitzt
	private Vector<ICHModul> moduleList;

	/**
	 * Jede Domäne besitzt eine ID für sich selbst
	 * @param domainID
	 */
	public JDomain(int domainID) {
		this.domainID = domainID;
		domainTitle = getDomainText(domainID);
		addMouseListener(this);
		addMouseMotionListener(this);
		setOpaque(true);
		setBackground(Color.WHITE);
		setLayout(null);
		moduleList = ICHModulFactory.getCorrectList(domainID);
		// The sort is applied in place to the vector returned by the factory, so paint and
		// mouseClicked share this level order.
		Collections.sort(moduleList, new SorterLevel());
	}

	/**
	 * Die Textuellen Bedeutungen der Domänen
	 * @param domainID
	 * @return
	 */
	public static String getDomainText(int domainID) {
		// Maps IDs 0 to 16 to display names. Any other ID falls through to null.
		switch (domainID) 
		{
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
	
	
	/**
	 * Liefert alle Domänen zurück
	 * @return
	 */
	public static Vector<JDomain> getAllDomains() {
            
            // Seventeen domains are built in ID order 0 to 16. Each constructor loads and sorts
            // its own module list.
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

	public Dimension getPreferredSize() {
		return SIZE;
	}

	public void paint(Graphics g) {
		super.paint(g);

		// Erstellt einen Beschriftungsbalken für die Domäne
		if (isMouseOver)
			g.setColor(RCH_DARK_BROWN);
		else
			g.setColor(RCH_LIGHT_BROWN);

		// The title bar is 24 pixels high, and the title baseline is drawn at y = 16.
		g.fillRect(0, 0, getPreferredSize().width - 1, HOEHE - 6);
		g.setColor(java.awt.Color.BLACK);

		g.setFont(JModule.FONT_TITLE);
		g.drawString(domainTitle, 5, HOEHE - 14);
		g.setColor(java.awt.Color.BLACK);

		// Umschliesst den Balken
		g.drawRect(0, 0, getPreferredSize().width - 1, HOEHE - 6);

		// Boxes start at y = 30 and step by MODULE_DIFF (65). Each box is 59 pixels high, leaving
		// a 6-pixel gap: the first box spans 30 to 89, and the second starts at 95.
		int y = HOEHE;
		for (int i = 0; i < moduleList.size(); i++) {
			// A JModule is built per module on each paint only to read its size and module data.
			// It is never added to this label.
			JModule tempModule = new JModule(moduleList.get(i));

			// Grösse des Modul-Rechtecks
			int rectWidth = tempModule.getPreferredSize().width - 1;
			int rectHeight = tempModule.getPreferredSize().height - 1;

			// A box is shaded only while the cursor lies strictly inside its vertical range, so
			// the gap rows and border rows shade nothing.
			if (isMouseOver && cursorY > y
					&& cursorY < y + (tempModule.getPreferredSize().height - 1))
				g.setColor(Level.getColorFromICHModul(tempModule.getModul())
						.darker());
			else
				g.setColor(Level.getColorFromICHModul(tempModule.getModul()));
			g.fillRect(0, y, rectWidth, rectHeight);
			g.setColor(Color.BLACK);

			// Zuerst wird die ModulNumber geschrieben
			g.setFont(JModule.FONT_TITLE);
			g.drawString(tempModule.getModul().getModulNumber(), 5, y
					+ (HOEHE - 14));

			// Jetzt wird der Titel zugesetzt
			g.setFont(JModule.FONT_TEXT);
			FontMetrics metricsText = g.getFontMetrics();
			int width = metricsText.stringWidth(tempModule.getModul()
					.getModulTitle());

			// Lines may use up to 160 - 10 = 150 pixels. Wrapped lines are spaced by font size + 2
			// = 12 pixels, starting at y + 30.
			final int TEXTBREITE_DIFF = 10;
			final int ABSTAND_VERTICAL = JModule.FONT_TEXT.getSize() + 2;

			int cumulateHight = 30;
			String sTemp = "";
			// Passt der Titel auf eine Zeile, wird er direkt geschrieben, sonst umgebrochen.
			if (width <= SIZE.width - TEXTBREITE_DIFF) {
				g.drawString(tempModule.getModul().getModulTitle(), 5, y
						+ cumulateHight);
			} else {
				// Nun wird der String nach Spaces geteilt!
				String[] words = tempModule.getModul().getModulTitle().split(
						" ");
				// Words are added while the line plus the next word fits in 150 pixels. A word
				// that does not fit flushes the current line and is tried again on the next one. A
				// single word wider than the limit still gets its own line.
				for (int j = 0; j < words.length; j++) {
					if (metricsText.stringWidth(sTemp + words[j]) <= SIZE.width
							- TEXTBREITE_DIFF) {
						sTemp += words[j] + " ";
					} else if (sTemp.isEmpty()) {
						// Ein einzelnes zu breites Wort kommt allein auf die Zeile
						sTemp = words[j] + " ";
					} else {
						// For a title that fits on one line, sTemp stays empty, so the
						// leftover-line draw after the loop draws nothing.
						g.drawString(sTemp, 5, y + cumulateHight);
						sTemp = "";
						cumulateHight += ABSTAND_VERTICAL;
						j--;// ohne das j - 1 verliert man ein wort!

					}
				}
			}
			// Noch die letzte sTemp ausgeben, falls nicht mehr alle worte
			// passten...
			if (sTemp != null && sTemp.trim().length() > 0)
				g.drawString(sTemp, 5, y + cumulateHight);
			
			// Umschliesst das Recheck
			g.setColor(Color.BLACK);
			g.drawRect(0, y, rectWidth, rectHeight);

			// The step is 65 while the box is 60 pixels high, which gives the 6-pixel gap that
			// mouseClicked skips.
			y += MODULE_DIFF;
		}
	}

	public String getDomainTitle() {
		return domainTitle;
	}

	public void setDomainTitle(String domainTitle) {
		this.domainTitle = domainTitle;
	}

	public int getTitleID() {
		return domainID;
	}

	public void setTitleID(int titleID) {
		this.domainID = titleID;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ICHModul selectedModule = null;
		int positionListe = -1;
		// Click y is made relative to the first box at y = 30. A click at or above that line
		// leaves the index at -1 and is ignored.
		int yDiff = e.getY() - HOEHE;
		
		if(yDiff > 0)
			positionListe = yDiff / MODULE_DIFF;

		// The offset inside a 65-pixel slot ranges from 0 to 64, and offsets up to 58 count as a
		// hit. A click at y = 100 gives yDiff = 70, index 1 and offset 5, which selects the second
		// module. A click at y = 155 gives yDiff = 125 and offset 60, which falls in the gap and
		// is ignored.
		if(positionListe >= 0 && positionListe < moduleList.size() && (yDiff <= 58 + positionListe * MODULE_DIFF || yDiff >= MODULE_DIFF + positionListe * MODULE_DIFF))
		{
			selectedModule = moduleList.get(positionListe);
			try
			{
				if (e.getButton() == MouseEvent.BUTTON1)
				{
					// A double left click opens the module's HTML URL with explorer. A single
					// click only repaints.
					if (e.getClickCount() > 1) 
					{
						String url = selectedModule.getHTMLURL();
						if (url != null)
							Runtime.getRuntime().exec("explorer \"" + url + "\"");
					}
					repaint();
				}
				// A right click opens the module's RTF URL the same way. Any exec failure is
				// printed and otherwise ignored.
				if (e.getButton() == MouseEvent.BUTTON3)
				{
					String url = selectedModule.getRTFURL();
					if (url != null)
						Runtime.getRuntime().exec("explorer \"" + url + "\"");
				}
			}
			catch(Exception exc)
			{
				exc.printStackTrace();
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
		setBackground(RCH_LIGHT_BROWN);
		// No repaint is issued here. The shading appears with the next mouseMoved repaint.
		isMouseOver = true;
	}

	public void mouseExited(MouseEvent e) {
		setBackground(Color.WHITE);
		isMouseOver = false;
		// The repaint removes the hover colours from the bar and the boxes.
		repaint();
	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	@Override
	public void mouseDragged(MouseEvent e) {
		
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// Every move repaints, so the shaded box follows the cursor.
		cursorY = e.getY();
		repaint();
	}
}
