package ch.daldadex.client.element;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * Pfeil zum Blättern in der TemporaryDocumentStorageView.
 *
 */
public class TemporaryDocumentStorageViewArrow extends JPanel implements MouseListener {
	//Konstanten
	private final int WIDTH = 12;
	/**
	 * The fixed 12x50 size matches the 50 pixel label height of the view.
	 */
	private final int HEIGHT = 50;
	
	//Ist der Pfeil ausgewählt
	private boolean selected = false;
	
	//Orientierung des Pfeils
	private int orientation = -1;
	
	//ActionListener
	private ActionListener actionListener;
	
	/**
	 * Einziger Konstruktor mit Angabe der Orientation des Pfeils
	 * @param orientation 2=links, 4=rechts
	 */
	public TemporaryDocumentStorageViewArrow( int orientation ) {
		//Übernehmen der Grundparameter
		this.orientation = orientation;
		
		//Setze Hintergrundfarbe
		setBackground( DaldaDexColor.PANEL_BACKGROUND );
		
		//Festsetung der Cursors
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		//Hinzufügen des MouseListeners
		addMouseListener( this );
	}
	
	/**
	 * Gibt die Preferredsize des Pfeils zurück.
	 * @return
	 */
	public Dimension getPreferredSize() {
		return new Dimension( WIDTH, HEIGHT );
	}
	
	/**
	 * Zeichnet das Dreieck.
	 */
	public void paint( Graphics g ) {
		// Only orientation 2 (left) or 4 (right) draws a triangle, and only while enabled. -1 or
		// any other value leaves the panel blank.
		super.paint( g );
		
		//Überprüfe, ob eine Orientierung gesetzt ist
		if( orientation != -1 && isEnabled() == true ) {
			//Ist das Dreieck ausgewählt
			if( selected == true ) {
				g.setColor( DaldaDexColor.BACKGROUND_COLOR_LIGHT_BLUE );
			} else {
				g.setColor( DaldaDexColor.BACKGROUND_COLOR_BLUE );
			}
			
			//Richte sich nach der Orientation
			if( orientation == 2 ) {
				//Dreieck nach links
				int[] xPoints = new int[] { 0, WIDTH, WIDTH };
				// Tip at the left middle (0,25), base along the right edge.
				int[] yPoints = new int[] { HEIGHT/2, 0, HEIGHT };
				g.fillPolygon( xPoints, yPoints, xPoints.length );
			} else if( orientation == 4 ) {
				//Dreieck nach rechts
				int[] xPoints = new int[] { 0, WIDTH, 0 };
				// Tip at the right middle (12,25), base along the left edge.
				int[] yPoints = new int[] { 0, HEIGHT/2, HEIGHT };
				g.fillPolygon( xPoints, yPoints, xPoints.length );
			}
		}
	}
	
	/**
	 * Zuweisung eines ActionListeners
	 * @param actionListener
	 */
	public void setActionListener( ActionListener actionListener ) {
		this.actionListener = actionListener;
	}

	public void mouseClicked(MouseEvent e) {
		//Erzeuge ein ActionEvent
		if( actionListener != null ) {
			// The source is the arrow itself, which the view compares against its fields. The
			// command is the orientation as text.
			ActionEvent event = new ActionEvent( e.getSource(), e.getID(), String.valueOf( orientation ) );
			actionListener.actionPerformed( event );
		}
	}

	public void mouseEntered(MouseEvent e) {
		// Hover toggles the triangle colour, and updateUI redraws it on enter and exit.
		selected = true;
		updateUI();
	}

	public void mouseExited(MouseEvent e) {
		selected = false;
		updateUI();
	}

	public void mouseReleased(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
}
