package ch.daldadex.client.element;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.print.Printable;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Horizontal strip of small icons for stored documents. Clicking one opens its panel in a window
 * and removes it from the strip. Arrows scroll when not all icons fit.
 */
public class TemporaryDocumentStorageView extends JLabel implements MouseListener, ActionListener {
	private MainFrame motherFrame;
	
	//Konstanten der View
	private static final int arrowLength = 40;
	private static final int elementDistance = 90;
	
	//Ein Neuzeichnen ist notwendig Flag
	private boolean repaint = false; 
	
	//Liste mit allen hinzugefügten LinkElements
	private Vector<LinkElement> vecDocuments;
	/**
	 * vecDocuments and vecGUI are parallel: a document's element and panel share an index, so both
	 * are added and removed together.
	 */
	private Vector<JComponent> vecGUI;
	private Vector<JComponent> vecViewLabels;
	
	//Aktueller Index im Vector, welcher angezeigt werden soll...
	private int index = 0;
	
	//Pfeile zum Blättern im Bilderrollbalken
	private TemporaryDocumentStorageViewArrow arrowLeft;
	private TemporaryDocumentStorageViewArrow arrowRight;
	
	/**
	 * Der Konstruktor initialisiert alle Parameter.
	 * @param motherFrame
	 */
	public TemporaryDocumentStorageView(MainFrame motherFrame) {
		//Übernehme das Hauptfenster, von welchem aus die neuen
		//Fenster geöffnet werden
		this.motherFrame = motherFrame;
		
		//Initialisierung aller Vektoren
		vecDocuments = new Vector<LinkElement>();
		vecGUI = new Vector<JComponent>();
		vecViewLabels = new Vector<JComponent>();
		
		//Initialisierung der beiden Pfeile (2 = links, 4 = rechts)
		arrowLeft = new TemporaryDocumentStorageViewArrow( 2 );
		arrowRight = new TemporaryDocumentStorageViewArrow( 4 );
		
		//Hinzufügen der ActionListener
		arrowLeft.setActionListener( this );
		arrowRight.setActionListener( this );
		
		//Festlegung des Layouts
		setLayout( null );
		
		//Hinzufügen der beiden Pfeile
		add( arrowLeft );
		add( arrowRight );
	}
	
	/**
	 * Empfängt ein LinkElement mit dessen Inhalt und speichert dies.
	 * @param element
	 * @param gui
	 */
	public void addDocument( LinkElement element, JComponent gui ) {
		vecDocuments.add( element );
		vecGUI.add( gui );
		
		visualizeElements();
		
		// The flag is cleared because updateUI is called directly here.
		repaint = false;
		updateUI();
	}
	
	/**
	 * Überschrieben für das Zeichnen
	 * @param g
	 */
	public void paint( Graphics g ) {
		super.paint( g );
		
		// The labels are rebuilt on every paint, so they follow size changes and the scroll index.
		visualizeElements();
		
		if( repaint == true ) {
			updateUI();
			repaint = false;
		}
	}
	
	/**
	 * Überschrieben für zusätzliches Neuzeichnen, wenn es notwendig erscheint...
	 */
	public void repaint() {
		//Wenn ein Pfeil angezeigt wird, so muss beim nächsten paint() 
		// die Methode updateUI() aufgerufen werden
		if( getComponentAt( 4, 25 ) != null && getComponentAt( 4, 25 ) instanceof TemporaryDocumentStorageViewArrow )
			repaint = true;
		
		// The point (4,25) lies inside the left arrow (12x50 at 0,0), so the flag is set only
		// while the arrows are shown.
		super.repaint();
	}
	
	/**
	 * Methode, die die LinkElemente auf der View visualisiert
	 */
	protected void visualizeElements() {
		//Lösche alle alten GUI-Komponenten
		removeAll();
		vecViewLabels.clear();
		
		//Iteriere alle enthaltenen Elemente
		for( int i = index, guiPos = 0; i < vecDocuments.size() && i < getMaxElementCount() + index; i++, guiPos++ ) {
			if( vecDocuments.get( i ) != null && vecDocuments.get( i ) instanceof LinkElement ) {
				// At most getMaxElementCount() documents are shown, starting at index. Slot guiPos
				// sits at x = 20 + guiPos*90, e.g. 20, 110, 200, each label 80x50.
				LinkElement linkElement = vecDocuments.get( i );
				
				//Erstelle ein neues Label
				JLabel tempLabel = new JLabel( linkElement.getLittleIcon() );
				// The label name holds the absolute index into both vectors, which mouseClicked
				// parses back.
				tempLabel.setName( String.valueOf( i ) );
				tempLabel.addMouseListener( this );
				tempLabel.setCursor( new Cursor( Cursor.HAND_CURSOR ) );
				tempLabel.setToolTipText( linkElement.getContentInformations() );
				//Kleben das temporäres Label auf der View
				tempLabel.setBounds( arrowLength / 2 + ( guiPos ) * elementDistance, 0, 80, 50 );
				add( tempLabel );
				vecViewLabels.add( tempLabel );
			}
		}
		
		/* Passe die draus entstehenden Bedingungen an! */
		//Hole die Grösse der View
		Dimension thisSize = getSize();
		
		//Berechne die Gesamtlänge der hinzugefügten Elemente
		int maxLength = vecDocuments.size() * elementDistance + arrowLength;
		
		//Sind mehr Elemente vorhanden, als angezeigt werden können,
		//so werden beide Pfeile angezeigt.
		if( maxLength > thisSize.width ) {
			//Hole Grösse der Pfeile
			Dimension dimLeft = arrowLeft.getPreferredSize();
			
			//Positioniere nun die Pfeile korrekt
			arrowLeft.setBounds( 0, 0, dimLeft.width, dimLeft.height );
			// Arrows appear when all documents plus 40 pixels exceed the width, e.g. 5 documents
			// need 490.
			add( arrowLeft );
			// The right arrow sits just after the last slot, e.g. at x 380 with 4 slots.
			arrowRight.setBounds( arrowLength / 2 + getMaxElementCount() * elementDistance, 0, dimLeft.width, dimLeft.height );
			add( arrowRight );
		}
	}
	
	/**
	 * Hilfsmethode, die berechnet, bis wieiviele Bilder auf dem 
	 * Navigationelement angezeigt werden können.
	 * @return
	 */
	public int getMaxElementCount() {
		//Einfluss: Breite ohne die beiden Pfeile ( links und rechts )
				
		//Hole die aktuelle Breite
		int thisLength = getSize().width;
		
		//Minus die Breite der beiden Pfeile
		int restLengthCenter = thisLength - arrowLength;
		
		// Whole slots between the arrows: (width - 40) / 90, e.g. 400 pixels give 4. Any width
		// below 130 gives 0, so nothing shows until the view has a size.
		return restLengthCenter / elementDistance;
	}
	
	/**
	 *  Methode, die das gewählte Dokument aus dem View holt
	 */
	public void mouseClicked(MouseEvent e) {
		if( e.getComponent() != null && e.getComponent() instanceof JLabel ) {
			//Hole Erzeuger des Events
			JLabel comp = (JLabel) e.getComponent();
			
			//Hole den Namen des Komponenten (=> Index)
			String name = comp.getName();
			// Only the item labels are named, so only they open a document.
			if( name != null ) {
				//Konvertiere den String zu einem Integer
				int vecIndex = Integer.parseInt( name );
				
				//LinkElement auslesen
				LinkElement tempElement = vecDocuments.get( vecIndex );
				JComponent tempGui = vecGUI.get( vecIndex );
				
				DaldaDexWindow window = null;
				// For multilingual elements the window title is the key, not the translation from
				// getTitle().
				String title = tempElement instanceof MLLinkElement?((MLLinkElement)tempElement).getKey():tempElement.getTitle();

				window = new DaldaDexWindow( motherFrame, title, tempGui, tempElement, true );
				
				
				//Druckerübernahme
				if(tempGui instanceof Printable)
					window.setPrintable((Printable)tempGui);

				//ConnectionParent
				if(tempGui instanceof ConnectionReturn) {
					((ConnectionReturn)tempGui).setDialog( window );
					((ConnectionReturn)tempGui).load();
				}
				
				//Setze Hilfe auf
				if(tempGui instanceof MainFunction)
				{
					MainFunction func = (MainFunction) tempGui;
					
					motherFrame.setActualHelpURL(func.getID());
				}
				
				Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds(); //Bildschirmgrösse
				Dimension size = window.getSize();
				Point position = window.getLocation();
				
				if( position.y < 0) {
					window.setLocation(position.x, 0);
				}
				if( position.x < 0 ) {
					window.setLocation(0, position.y);
				}
				
				// Height and width are clamped to the usable screen area separately.
				if( size.height > screen.height ) {
					//Der Bildschirm reicht nicht, um das Fenster darin vollständig anzuzeigen
					window.setSize(size.width, screen.height);
				}
				if( size.width > screen.width ) {
					//Der Bildschirm reicht nicht, um das Fenster darin vollständig anzuzeigen
					window.setSize(screen.width, window.getSize().height);
				}
	
				//Zeige nun das Fenster an...
				window.setVisible( true );
				
				//Entferne nun dieses View element vom Vektor				
				vecDocuments.remove( vecIndex );
				// Opening takes the document out of the strip. Removing at the same index keeps
				// both vectors aligned.
				vecGUI.remove( vecIndex );
				if( index > vecDocuments.size() - getMaxElementCount() )
					index = Math.max( 0, vecDocuments.size() - getMaxElementCount() );
				
				//Bringe nun die View wieder auf den aktuellsten Stand...
				visualizeElements();
				
				//Setze RepaintFlag
				repaint = false;
				
				//Zeichne die View neu, indem die UI aktualisiert wird...
				updateUI();
			}
		}
	}

	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		//Überprüfe, ob es sich um einen Pfeil handelt
		if( obj.equals( arrowLeft ) ) {
			//Zeige Element ausserhalb der Ansicht
			if( index > 0 ) {
				index--;
				repaint = true;
				visualizeElements();
				updateUI();
			}
		}
		// Right scrolling stops once the last document fills the last slot, e.g. 6 documents and 4
		// slots allow index 0 to 2. Left scrolling stops at 0.
		if( obj.equals( arrowRight ) ) {
			//Zeige Element ausserhalb der Ansicht
			if( index < vecDocuments.size() - getMaxElementCount() ) {
				index++;
				repaint = true;
				visualizeElements();
				updateUI();
				
			}
		}
	}

}
