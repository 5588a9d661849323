package ch.daldadex.client.element;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.Images;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.utils.MP3Player;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Constructor;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

/**
 * Clickable 160x120 tile with an icon above a title. A click opens the next ClientControlLevel or
 * a window for the linked panel. Hovering swaps in the selected icon, passes the description to
 * the level and plays the sound.
 */
public class LinkElement extends JLabel implements MouseListener {
	/** 
	 * Hauptfenster, von welchem die neuen Fenster und Panels ausgegangenen werden.
	 */
	private MainFrame motherFrame;
	
	/**
	 * Titel und Beschreibung des LinkElements.
	 */
	protected String title;
	private String description;
	
	/**
	 * Links zu den Icons.
	 */
	private ImageIcon icon, iconSelected, iconLittle;
	
	/**
	 * Verweise auf die ClientControlLevel, welche
	 * verwendet werden sollen.
	 */
	private ClientControlLevel thisLevel, nextLevel = null;
	private JPanel nextPanel = null;
	
	/**
	 * Zugriffspfad auf den Audio-Player, welcher den 
	 * TItel umschreibt.
	 */
	private MP3Player player;
	private String soundPath;
	
	//GUI Components
	private JLabel labelImage;
	private MLJLabel labelText;
	
	/**
	 * Zusätzliche Informationen über den Inhalt dieses Links,
	 * z.B. der Dateiname hinter den Verlinkung ( nützlich für Dokumentenansicht ) 
	 */
	private String contentInformations;
	
	/**
	 * Consturkter, welcher LinkElement mit ClientControlLevel verbindet.
	 */
	public LinkElement(MainFrame motherFrame, String title, String description, String icon, ClientControlLevel thisLevel, ClientControlLevel nextLevel, JPanel nextPanel, String soundPath) {
		// Derives the two other icon names from the main one, e.g. "home.png" gives
		// "homeSelect.png" and "homeSmall.png".
		this(motherFrame, title, description, icon, createName(icon, "Select"), createName(icon, "Small"), thisLevel, nextLevel, nextPanel, soundPath);
	}
	
	/**
	 * Der Konstruktor erhält den Titel, den Verlauftext, die
	 * Bilder sowie den Verweis auf das Level und auf das anschliessende Modul des System.
	 */
	public LinkElement(MainFrame motherFrame, String title, String description, String icon, String iconSelected, String iconLittle, ClientControlLevel thisLevel, ClientControlLevel nextLevel, JPanel nextPanel, String soundPath) {
		//Übernahme des übergebenen Titels und Beschreibungstexts
		this.motherFrame = motherFrame;
		this.title = title;
		this.description = description;
		// All three icons are loaded from images/ next to this class. With a null icon none are
		// loaded and no child labels are added, so the tile stays empty.
		if( icon != null ) {
			String filePath = LinkElement.class.getResource( "images/"+icon ).getFile();
			DaldaDexLogger.getInstance().log( Priority.DEBUG, LinkElement.class, "Bilderpfad: "+filePath+" ("+icon+")", null );
			
			this.icon = new ImageIcon( LinkElement.class.getResource( "images/"+icon ) );
			this.iconSelected = new ImageIcon( LinkElement.class.getResource( "images/"+iconSelected ) );
			this.iconLittle = new ImageIcon( LinkElement.class.getResource( "images/"+iconLittle ) );
		} else {
			DaldaDexLogger.getInstance().log( Priority.DEBUG, LinkElement.class, "Es konnte keine Bilder geladen werden! Bilderpfad: "+icon, null );
		}
		
		//Übernahme der übergebenen Verweisen zu den beiden ClientControlLevel
		this.thisLevel = thisLevel;
		this.nextLevel = nextLevel;
		
		//Übernahme des Verweises zum anschliessenden Module
		this.nextPanel = nextPanel;

		//Pfad zur Audiodatei
		this.soundPath = soundPath;
		
		//Festsetzung der Grösse
		setSize(160, 120);
		
		//Lisentern für waehrent einem Klick
		addMouseListener(this);
		
		//Setzen des Icons und des Titels
		if( icon != null ) {
			labelImage = new JLabel(this.icon);
			labelText = new MLJLabel(title);
			labelText.setHorizontalAlignment(SwingConstants.CENTER);
		
			labelImage.setBounds(0, 0, 160, 100);
			labelText.setBounds(0, 100, 160, 20);
		
			setLayout(null);
			// A MainFunction panel is shown only if its ID is among the modules the connection
			// reports. Otherwise the tile stays blank but keeps its mouse listener.
			if( nextPanel != null 
				&& nextPanel instanceof MainFunction ) {
				//Es wird geschaut, ob das Modul überhaupt geladen werden darf
				//(Es hat nämlich eine direkte Zugehörigkeit zu einem Produkt
				//und sollte nur bei Berechtigung geladen werden.)
				MainFunction mFunction = (MainFunction) nextPanel;
				Vector<String> modules = motherFrame.getConnection().getModule();
				
				// Only the entries at even indices are compared with the ID.
				for(int i=0;i<modules.size();i+=2)
				{
					String number = modules.get(i);
					if( number.equals(mFunction.getID()) )
					{
						add(labelImage);																									
						add(labelText);
						// Moving i to the end stops the search at the first match, so the labels
						// are added once.
						i = modules.size(); //Beendet Schleife
					}
				}
			} else {
				add(labelImage);
				add(labelText);			
			}
		}
	}
	
	/**
	 * Hilfsmethode, die einen Namen erzeugt.
	 * @param iconName
	 * @param add
	 * @return
	 */
	protected static String createName(String iconName, String add)
	{
		// Inserts add before the last four characters, e.g. ("icon.gif", "Small") gives
		// "iconSmall.gif". The name must be at least four characters long, or substring throws.
		if( iconName == null ) {
			return null;
		} else {
			return iconName.substring(0, iconName.length()-4)+add+iconName.substring(iconName.length()-4, iconName.length());
		}
	}
	
	/**
	 * Liefert die laufende Nummer des LinkElements.
	 * @return
	 */
	public String getNumber()
	{
		// Returns the module ID only for a MainFunction panel, otherwise an empty string.
		if( nextPanel != null 
			&& nextPanel instanceof MainFunction ) {
			MainFunction mFunction = (MainFunction) nextPanel;
			return mFunction.getID();
		} else
			return "";
	}
	
	/**
	 * Umschreibung des Textes, welche in der unteren Menüleiste angezeigt wird.
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Setzt den Pfad auf ein anderes File bezüglich des MP3-Players.
	 * @param soundPath
	 */
	public void setSoundPath(String soundPath) {
		this.soundPath = soundPath;
	}
	
	/**
	 * Liefert den Titel des LinkElements.
	 * @return
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * Liefert den Text, welcher in der unteren Leiste angezeigt wird.
	 * @return
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Liefert das Icon für das normale und letzte Anzeigennavigationselement.
	 * @return
	 */
	public ImageIcon getDefaultIcon() {
		return icon;
	}
	
	/**
	 * Liefert das Iconbild des Element, wenn man mit der Maus darüber fährt.
	 * @return
	 */
	public ImageIcon getSelectedIcon() {
		return iconSelected;
	}
	
	/**
	 * Liefert das Icon für das "LittleStyle"-Level-Element.
	 * @return
	 */
	public ImageIcon getLittleIcon() {
		return iconLittle;
	}
	
	/**
	 * Liefert die Referenz auf das aktuelle Level.
	 * @return
	 */
	public ClientControlLevel getThisLevel() {
		return thisLevel;
	}
	
	/**
	 * Liefert die Referenz auf das nächste Level, welches dieles LinkElement verlinkt.
	 * Wird diese Methode mit null anstatt einem gültigen Level zurückgeben, dann
	 * muss mit der Methode getNextPanel() das Modul, welches aufgeführt werden
	 * soll, erhalten werden.
	 * @return
	 */
	public ClientControlLevel getNextLevel()
	{
		return nextLevel;
	}
	
	/**
	 * Liefert das Modul, welches nach dem Klick auf das die LinkElement
	 * Zeichenfläche aufgerufen werden soll.
	 * @return
	 */
	public JPanel getNextPanel()
	{
		return nextPanel;
	}
	
	/**
	 * Liefert den Pfad auf die Audiodatei.
	 * @return
	 */
	public String getSoundPath() {
		return soundPath;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		// Enabling also registers this element as its own mouse listener and disabling removes it,
		// so a disabled tile ignores hover and clicks.
		super.setEnabled(enabled);
		
		labelImage.setEnabled(enabled);
		
		if( enabled == true ) {
			addMouseListener(this);
		} else {
			removeMouseListener( this );
		}
	}

	public String getContentInformations() {
		return contentInformations;
	}

	public void setContentInformations(String contentInformations) {
		this.contentInformations = contentInformations;
	}

	/**
	 * A player is created at most once per hover and only for a non-empty path. mouseExited and
	 * mouseClicked stop it and drop it.
	 */
	public void mouseEntered(MouseEvent e) {
		//Farbe umschalten => auswählen
		labelImage.setIcon(iconSelected);
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		thisLevel.setDescription(description);
		labelText.setForeground(new Color( 0,50,93 ) );
		
		//Player erstellen
		if( player == null && soundPath != null && soundPath.equals("") == false )
			player = new MP3Player(soundPath);
	}

	/**
	 * Undoes mouseEntered: normal icon, default cursor, cleared description, black text and
	 * stopped sound.
	 */
	public void mouseExited(MouseEvent e) {
		//Farbe umschalten => auswählen
		labelImage.setIcon(icon);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
		thisLevel.setDescription("");
		labelText.setForeground(Color.BLACK);
		
		//Player stoppen
		if( player != null ) {
			player.stopPlayer();
			player = null;
		}
	}

	/**
	 * Bei einem Mausklick auf dieser Zeichenfläche wird ein neues Level
	 * hinzugefügt. Dabei wird der dazugehörige Task ausgewählt.
	 */
	public void mouseClicked(MouseEvent e) {
		//Player stoppen
		if( player != null ) {
			player.stopPlayer();
			player = null;
		}
		
		// A next level takes precedence. Without one the panel is used, and with neither a message
		// is shown.
		if( nextLevel != null ) {
			thisLevel.hasClicked( this, nextLevel );
		}
		else if( nextPanel == null ) {
			JOptionPane.showMessageDialog(this, "Das angeklickte Modul konnte leider nicht gefunden werden!", title, JOptionPane.INFORMATION_MESSAGE, Images.INFORMATION_ICON );
		}
		else if( nextPanel instanceof ConnectionReturn ) {
			// This return skips the hover reset at the end of the method.
			if( nextPanel instanceof ModuleIsNotAvailable ) {
				MLJOptionPane.showMessageDialog(thisLevel, "moduleIsNotAvailable", "moduleIsNotAvailableTitle", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			//Erzeuge ein neues Panel anhand der aktuellen Klasse
			Class<?> cNewObject = nextPanel.getClass();
			// Each click builds a fresh panel of the same class. Its first declared constructor is
			// called with the main frame as the only argument.
			Constructor<?>[] constr = cNewObject.getDeclaredConstructors();
			
			Object[] parameters = new Object[1];
			parameters[0] = motherFrame;
			
			try
			{
				// Any failure, e.g. a constructor with other parameters, falls back to showing the
				// existing nextPanel instance.
				Object oPanel = (Object)constr[0].newInstance(parameters);
				
				//Überprüfe, ob das neue Modul einen DaldaDex-Panel vererbt
				if( oPanel instanceof DaldaDexPanel ) {
					
					/* Da es sich bei diesem Objekt um einen DaldaDexPanel handelt,
					 * ist es mit Sicherheit, das die DaldaDexPanel Klasse
					 * verstanden wird.
					 */
					DaldaDexWindow window = new DaldaDexWindow( motherFrame, title, (JPanel)oPanel, this, true );
										
					((ConnectionReturn)oPanel).setDialog( window );
					((ConnectionReturn)oPanel).load();
						
					//Wenn das neue Panel einen Drucker besitzt, übergebe ihn dem Fenster
					if( oPanel instanceof Printable ) {
						window.setPrintable( (Printable)oPanel );
					}
					
					//Help
					if( oPanel instanceof MainFunction )
					{
						MainFunction func = (MainFunction) oPanel;
						motherFrame.setActualHelpURL(func.getID());
					}
				
					//Position und Grösse des Fensters
					Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds(); //Bildschirmgrösse
					Dimension size = window.getSize();
					Point position = window.getLocation();
					
					if( position.y < 0) {
						window.setLocation(position.x, 0);
					}
					if( position.x < 0 ) {
						window.setLocation(0, position.y);
					}
					
					// If either dimension exceeds the usable screen area, the window fills that
					// area. The panel is inset 5 pixels at each side, 30 at the top and 6 at the
					// bottom, e.g. 1024x738 leaves 1014x702.
					if( size.height > screen.height || size.width > screen.width ) {
						//Der Bildschirm reicht nicht, um das Fenster darin vollständig anzuzeigen
						window.setBounds(0, 0, screen.width, screen.height);
						((JPanel)oPanel).setBounds(5, 30, screen.width - 10, screen.height - 36);
						window.repaint();
					}
					
					//Setzung der Möglichkeit des Hinzufügen von Symbolen zum SideBar
					Rectangle bounds = window.getBounds();
					// This is called after the final bounds are set, so it sees the clamped size.
					window.setIconElementsOnWindow( bounds );
					
					//Öffne Fenster
					window.setVisible(true);
				} else {
					JOptionPane.showMessageDialog( this, "Lieber Entwickler, deine Klasse vererbt von JPanel anstatt DaldaDexPanel!\nLinkElement.mouseClicked()...", "Entwicklungshilfe ;o)", JOptionPane.INFORMATION_MESSAGE );
				}
			} catch(Exception excx) {
				
				//Neues Panel konnte nicht erzeugt werden, daher wird das vorhandene Panel verwendet
				DaldaDexWindow dlg = new DaldaDexWindow( motherFrame, title, nextPanel, this, true );
				((ConnectionReturn)nextPanel).setDialog( dlg );
				((ConnectionReturn)nextPanel).load();
				dlg.setVisible(true);
			}
		}
		
		//Farbe zurücksetzen
		labelImage.setIcon(icon);
		// Same reset as mouseExited, done after every click that reaches this point.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
		thisLevel.setDescription("");
		labelText.setForeground(Color.BLACK);
		
		//Player stoppen
		if( player != null ) {
			player.stopPlayer();
			player = null;
		}
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

}
