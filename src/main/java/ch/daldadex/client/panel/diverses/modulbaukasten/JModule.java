package ch.daldadex.client.panel.diverses.modulbaukasten;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;
import ch.daldadex.together.graphics.DaldaDexDefaults;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * Ein einzelnes DaldaDexModul als JPanel dargestellt
 *
 */
public class JModule extends JPanel implements MouseListener 
{
	//Hierkann die normale Schriftart geändert werden
	public final static Dimension SIZE = new Dimension(160, 60);
	/**
	 * Both fonts use the family of DaldaDexDefaults.COMPANY_FONT; only style and size differ.
	 */
	public final static Font FONT_TITLE = new Font(DaldaDexDefaults.COMPANY_FONT.getFamily() , Font.BOLD, 12);
	public final static Font FONT_TEXT = new Font(DaldaDexDefaults.COMPANY_FONT.getFamily() , Font.PLAIN, 10);

	private ICHModul myModul;
	private boolean isSelected = false;

	public JModule(ICHModul modul) 
	{
		myModul = modul;

		//Welche Hintergrundfarbe soll die JModule haben
		setBackground(Level.getColorFromICHModul(myModul));
		addMouseListener(this);   
		setToolTipText(JDomain.getDomainText(modul.getIDDomain()));
	}

	public Dimension getPreferredSize() { return SIZE; }

	public void paint(Graphics g)
	{
		super.paint(g);

		//Render die Beschriftungen

		// Zuerst wird die ModulNumber geschrieben
		g.setColor(Color.BLACK);
		g.setFont(FONT_TITLE);
		// The module number baseline at 16 matches the one used in JDomain.
		g.drawString(myModul.getModulNumber(), 5, 16);

			
			// Jetzt wird der Titel zugesetzt
			g.setFont(FONT_TEXT);
			FontMetrics metricsText = g.getFontMetrics();
			int width = metricsText.stringWidth(myModul.getModulTitle());

			final int TEXTBREITE_DIFF = 10;
			final int ABSTAND_VERTICAL = JModule.FONT_TEXT.getSize() + 2;

			// The wrapping rules match JDomain: 150 px of usable width, 12 px between lines, and a
			// word that is too wide gets its own line.
			int hoehe = 30;
			String sTemp = "";
			// Passt der Titel auf eine Zeile, wird er direkt geschrieben, sonst umgebrochen.
			if (width <= SIZE.width - TEXTBREITE_DIFF) {
				g.drawString(myModul.getModulTitle(), 5, hoehe);
			} else {
				// Nun wird der String nach Spaces geteilt!
				String[] words = myModul.getModulTitle()
						.split(" ");
				for (int i = 0; i < words.length; i++) {
					if (metricsText.stringWidth(sTemp + words[i]) <= SIZE.width
							- TEXTBREITE_DIFF) {
						sTemp += words[i] + " ";
					} else if (sTemp.isEmpty()) {
						// Ein einzelnes zu breites Wort kommt allein auf die Zeile
						sTemp = words[i] + " ";
					} else {
						g.drawString(sTemp, 5, hoehe);
						sTemp = "";
						hoehe += ABSTAND_VERTICAL;
						// The word that did not fit is tried again on the new line.
						i--;// ohne das i - 1 verliert man ein wort!

					}
				}
			}
			// Noch die letzte sTemp ausgeben, falls nicht mehr alle worte
			// passten...
			if (sTemp != null && sTemp.trim().length() > 0)
				g.drawString(sTemp, 5, hoehe);
			
			
		 // Selection is marked by a triangle in the top right corner, with corners (120,1),
		 // (159,1) and (159,15), drawn in the module's level color.
		 if(isSelected)
		 {
			g.setColor(Level.getColorFromICHModul(myModul));
			final int[] xPoints = {SIZE.width-40, SIZE.width-1,SIZE.width-1};
		     final int[] yPoints = {1,1, 15};
		     g.fillPolygon(xPoints, yPoints, 3);
		 }

		g.setColor(Color.BLACK);
		g.drawRect(0, 0, getPreferredSize().width - 1, getPreferredSize().height - 1);
	}

	/***************************************************************************************************************************************************
	 * Mouse Events
	 **************************************************************************************************************************************************/
	/**
	 * Behandelt einen Klick auf ein Modul
	 * @param event
	 * @param myModul
	 */
	public static void moduleClickEvent(MouseEvent event, ICHModul myModul)
	{
		
	}
	
	public void mouseClicked(MouseEvent e) 
	{		
			try
			{
				if (e.getButton() == MouseEvent.BUTTON1)
				{
					// Swing first delivers a click with count 1 and then one with count 2. The
					// first toggles the selection, and this branch clears it, so a double click
					// always leaves the module unselected.
					if (e.getClickCount() > 1) 
					{
						String url = myModul.getHTMLURL();
						if (url != null)
							Runtime.getRuntime().exec("explorer \"" + url + "\"");
						isSelected = false;
					}
					else
						isSelected = !isSelected;
					repaint();
				}
				if (e.getButton() == MouseEvent.BUTTON3)
				{
					String url = myModul.getRTFURL();
					if (url != null)
						Runtime.getRuntime().exec("explorer \"" + url + "\"");
				}
			}
			catch(Exception exc)
			{
				exc.printStackTrace();
			}
	}
	
	public void mouseEntered(MouseEvent e) 
	{
		if(isSelected)
			setBackground(Color.RED.darker());
		else
			setBackground(Level.getColorFromICHModul(myModul).darker());
	}

	public void mouseExited(MouseEvent e) 
	{
		if(isSelected)
			setBackground(Color.RED);
		else
			setBackground(Level.getColorFromICHModul(myModul));
	}

	public void mousePressed(MouseEvent e) 
	{

	}

	public void mouseReleased(MouseEvent e) 
	{

	}

	public ICHModul getModul() {
		return myModul;
	}

	public void setModul(ICHModul myModul) {
		this.myModul = myModul;
	}
}
