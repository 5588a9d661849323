package ch.daldadex.client.element;

import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.together.utils.MP3Player;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Menu tile of 160x120 pixels like LinkElement: icon above text, with a hover icon and sound but
 * no click action.
 */
public class WizardLinkImage extends JLabel implements MouseListener {
	/**
	 * Zugriffspfad auf den Audio-Player, welcher den 
	 * TItel umschreibt.
	 */
	private MP3Player player;
	
	/**
	 * Icons
	 */
	private ImageIcon iconImage, selectImage;
	
	/**
	 * Ton in den Menüpunkt
	 */
	private String audioPath;
	
	//GUI Components
	private JLabel labelImage;
	private JLabel labelText;
	
	/**
	 * Konstruktor, welcher das Bild, den Titel und den Ton des Menüpunkts setzt.
	 */
	public WizardLinkImage( DaldaDexLevelPanel fatherPanel, String fileName, String mouseOverFileName, String smallFileName, String linkName, String description, String audioPath ) {
		//Lade Icons
		iconImage = new ImageIcon( WizardLinkImage.class.getResource( fileName ) );
		// Per Class.getResource, file names resolve relative to this class's package unless they
		// start with a slash.
		selectImage = new ImageIcon( WizardLinkImage.class.getResource( mouseOverFileName ) );

		//Pfad zum Ton
		this.audioPath = audioPath;

		//Festsetzung der Grösse
		setSize(160, 120);
		
		//Lisentern für waehrent einem Klick
		addMouseListener(this);

		//Setzen des Icons und des Titels
		labelImage = new JLabel(iconImage);
		labelText = new JLabel(linkName);
		labelText.setHorizontalAlignment(SwingConstants.CENTER);
	
		// The image takes the top 100 pixels and the text the bottom 20.
		labelImage.setBounds(0, 0, 160, 100);
		labelText.setBounds(0, 100, 160, 20);
	
		setLayout(null);

		add(labelImage);																									
		add(labelText);
	}
	
	/**
	 * A player for audioPath is created at most once per hover. mouseExited stops it and drops it.
	 */
	public void mouseEntered(MouseEvent e) {
		//Farbe umschalten => auswählen
		labelImage.setIcon(selectImage);
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		labelText.setForeground(new Color( 0,50,93 ) );
		
		//Player erstellen
		if( player == null )
			player = new MP3Player(audioPath);
	}

	public void mouseExited(MouseEvent e) {
		//Farbe umschalten => auswählen
		labelImage.setIcon(iconImage);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
		labelText.setForeground(Color.BLACK);
		
		//Player stoppen
		if( player != null ) {
			player.stopPlayer();
			player = null;
		}
	}

	public void mouseClicked(MouseEvent e) {
	}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
}
