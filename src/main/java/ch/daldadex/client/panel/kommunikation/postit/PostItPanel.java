/*
 * Builds the Post-It module panel: a text area for writing a new note, a wrapping panel that shows
 * loaded notes as read-only sticky-note areas, and Close and Save buttons. load sends two requests
 * through the main frame's connection with this panel as the callback, and the replies are taken
 * in through setData. setData either adds note areas or stores the current user's ID and name,
 * which Save then uses to build the new note sent to the connection. Close and Escape dispose the
 * window given to setDialog, so setDialog must be called before either is used.
 */
package ch.daldadex.client.panel.kommunikation.postit;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.DaldaDexBackgroundTextArea;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.PostIt;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Diese Klasse erledigt die GUI für das
 * Modul 'Post-It'. Laden, Signale senden/empfangen,
 * neue Post-Its speichern...
 */
public class PostItPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener{
	
	/**
	 * setData picks the note background by message length: the small icon below 90 characters, the
	 * big one above 300, the middle one otherwise.
	 */
	public static final ImageIcon ICON_BIG = new ImageIcon(PostItPanel.class.getResource("PostItBig.gif"));
	public static final ImageIcon ICON_MIDDLE = new ImageIcon(PostItPanel.class.getResource("PostItNormal.gif"));
	public static final ImageIcon ICON_SMALL = new ImageIcon(PostItPanel.class.getResource("PostItSmall.gif"));
	
	/**
	 * These defaults hold until setData receives the user Vector, so a save made before then
	 * parses "-1" as the user ID.
	 */
	private String userID = "-1";
	private String userName = "NoName";
	private MainFrame mainFrame;
	/**
	 * This is the window disposed by Close and Escape, and it stays null until setDialog is
	 * called.
	 */
	private Window overElement;

	private TableLayout layout;
	private MLJLabel labelMessage;
	private JTextArea areaPostItMessage;
	private JScrollPane scrollPostItMessage;
	private FlowLayout layoutPostIts;
	private JPanel panelPostIts;
	private MLJButton buttonClose;
	private MLJButton buttonSaveMessage;
	
	/**
	 * Standardkonstruktor
	 */
	public PostItPanel(MainFrame motherFrame){
		super(motherFrame);
		
		this.mainFrame = motherFrame;
		
		setSize(500,400);
		setBackground(Color.WHITE);
		
		// The same key listener is registered on the panel and on each child below, so F1 and
		// Escape work whichever of them has focus.
		addKeyListener(this);
		
		// Column widths and row heights are in pixels, and -1 is TableLayout's fill value, so
		// column 3 and row 3 take the remaining space. The message area spans columns 3 to 6 and
		// rows 1 to 2, which gives it 22 + 38 = 60 pixels of height. The notes panel spans row 3
		// across columns 1 to 6.
		double size[][] =
				{{4,100,10,-1,100,10,100,4},
				 {4,22,38,-1,8,22,8}};
		
		layout = new TableLayout(size);
		labelMessage = new MLJLabel("message");
		areaPostItMessage = new JTextArea();
		scrollPostItMessage = new JScrollPane(areaPostItMessage);
		// FlowLayout lets the fixed-width note areas wrap onto new lines as far as the panel width
		// allows.
		layoutPostIts = new FlowLayout();
		panelPostIts = new JPanel();
		buttonClose = new MLJButton("close");
		buttonSaveMessage = new MLJButton("save");
		
		panelPostIts.setBackground(Color.WHITE);
		
		areaPostItMessage.addKeyListener(this);
		scrollPostItMessage.addKeyListener(this);
		buttonClose.addKeyListener(this);
		buttonSaveMessage.addKeyListener(this);		
		
		buttonClose.addActionListener(this);
		buttonSaveMessage.addActionListener(this);
		
		panelPostIts.setLayout(layoutPostIts);
		
		setLayout(layout);
		add(labelMessage,"1, 1");
		add(scrollPostItMessage,"3, 1, 6, 2");
		add(panelPostIts,"1, 3, 6, 3");
		add(buttonClose,"4, 5");
		add(buttonSaveMessage,"6, 5");
	}
	
	/**
	* Modul ID in der Form xxx-xxx-xxx.
	* 
	* @return gibt die ID des Panels zurück.
	*/
	public String getID(){
		return "002-035-001";
	}
	
	
	/**
	 * Identifikation für Buttons, die dieses Modul aufrufen oder auch die 
	 * Benamung anderer Module, die von diesem Modul aufgerufen werden
	 * @return Modul Name
	 */
	public String getModuleName(){
		return "Post-IT";
	}

	/**
	 * Beschreibung der Aufgabe des Moduls.
	 */
	public String getDescription(){
		return "Post-Its erstellen und bearbeiten";
	}

	/**
	 * Gibt den eingegebenen Post-It Text zurück.
	 */
	public String getContentInformations(){
		return areaPostItMessage.getText();
	}

	/**
	 * Übernimmt geladene Post-Its oder die Benutzerdaten (ID, Vorname, Nachname)
	 */
	public void setData(Object data){
		// setData handles two kinds of reply: a PostIt, which is either a container of several
		// notes or a single note, and a three-element Vector of user data. Any other non-null
		// object is ignored, but it still causes the notes panel to be refreshed.
		if (data != null){
			//if-statement damit einzelne Postits geladen werden...
			if (data instanceof PostIt){
				PostIt bean = (PostIt)data;
				//Mehrere Postits wurden geladen
				if (bean.getObjects() != null && bean.getObjects().size() != 0){
					Vector<PostIt> vecBeans = bean.getObjects();
					for (int i = 0; i < vecBeans.size(); i++){
						PostIt temp = vecBeans.get(i);
						
						DaldaDexBackgroundTextArea area = null;
						// A 120-character message is neither under 90 nor over 300, so it gets the
						// middle icon and 12 rows; 89 characters give 6 rows and 301 give 17.
						if (temp.getMessage().length() < 90){
							area = new DaldaDexBackgroundTextArea(ICON_SMALL,Color.WHITE);
							area.setRows(6);
						}
						else if (temp.getMessage().length() > 300){
							area =new DaldaDexBackgroundTextArea(ICON_BIG,Color.WHITE);
							area.setRows(17);
						}
						else{
							area = new DaldaDexBackgroundTextArea(ICON_MIDDLE,Color.WHITE);
							area.setRows(12);
						}
						// Each note is headed by its save date, then a blank line, then the
						// message text.
						area.setText(temp.getSavedate() + "\n\n");
						area.append(temp.getMessage());
						area.setColumns(25);
						area.setWrapStyleWord(true);
						area.setLineWrap(true);
						area.setEditable(false);
						// Areas are only ever appended and nothing here removes earlier notes, so
						// repeated replies add to what is already shown.
						panelPostIts.add(area);
					}
				}
				//Einzelnes Postit geladen
				else {
					DaldaDexBackgroundTextArea area = null;
					
					// A single note without a message falls back to the middle size instead of
					// measuring its length.
					if (bean.getMessage() != null){
						if (bean.getMessage().length() < 90){
							area = new DaldaDexBackgroundTextArea(ICON_SMALL,Color.WHITE);
							area.setRows(6);
						}
						else if (bean.getMessage().length() > 300){
							area = new DaldaDexBackgroundTextArea(ICON_BIG,Color.WHITE);
							area.setRows(17);
						}
						else {
							area = new DaldaDexBackgroundTextArea(ICON_MIDDLE,Color.WHITE);
							area.setRows(12);
						}
					}
					else {
						area = new DaldaDexBackgroundTextArea(ICON_MIDDLE,Color.WHITE);
						area.setRows(12);
					}
					area.setText(bean.getSavedate() + "\n\n");
					area.append(bean.getMessage());
					area.setColumns(25);
					area.setWrapStyleWord(true);
					// Unlike the multi-note branch, single notes also get a tab size of 2.
					area.setTabSize(2);
					area.setLineWrap(true);
					area.setEditable(false);
					panelPostIts.add(area);
				}
			}
			//Benutzerdaten: ID, Vorname, Nachname
			else if (data instanceof Vector){
				Vector<Object> vec = (Vector<Object>)data;
				// Only a Vector of exactly three entries is accepted, read as ID, first name and
				// last name, each cast to String. Any other size leaves the defaults in place.
				if (vec != null && vec.size() == 3){
					userID = (String)vec.get(0);				
					userName = (String)vec.get(1) + " " + (String)vec.get(2);
				}
			}
			
			// updateUI re-applies the look and feel to the notes panel, which revalidates and
			// repaints it so newly added areas appear.
			panelPostIts.updateUI();
		}
	}

	/**
	* Läd die Daten ins Panel
	*/
	public void load(){
		try {
			// An empty PostIt carrying the get flag asks for all notes, and its reply is expected
			// in setData as a container PostIt.
			PostIt allPostIts = new PostIt();
			allPostIts.setFlag(XSOS.GET_FLAG);
			
			mainFrame.getConnection().sendObject(allPostIts,this);	
			//Hochkommas verdoppeln, damit der Accountname die Abfrage nicht verändern kann
			String accountName = mainFrame.getConnection().getAccount().getAccountname();
			// The second request is a string made of "10" followed by a query that joins person
			// and account on the account name. It selects ID, first name and last name, which
			// setData expects back as the three-element Vector.
			mainFrame.getConnection().sendObject("10" + "SELECT personID, Vorname, Nachname FROM person, account" +
				" WHERE accountname = '" + 
				(accountName == null ? null : accountName.replace("'", "''")) + "' AND " + 
				"idperson" + " = " + "personid",
				this);
		}
		catch (Exception exc){
			// Failures are only printed, so the notes panel stays as it was and the user defaults
			// remain.
			System.out.println("Probleme beim Datenzugriff Klasse " + 
					getClass().getName() + ".load(): " + exc.toString());
		}
	}

	/**
	* Setzt das übergeordnete Fenster, das beim Schliessen entsorgt wird.
	* @param overElement ist der Parent für dieses Panel.
	*/
	public void setDialog(Window overElement){
		 this.overElement = overElement;
	}

	/**
	 * Zentriert das Panel über dem Hauptfenster.
	 */
	public Rectangle getBounds(){
		// The panel is centred over the main frame: a 1000x800 frame at (100, 50) with this
		// 500x400 panel gives x = 500 + 100 - 250 = 350 and y = 400 + 50 - 200 = 250.
		Dimension thisSize = mainFrame.getSize();
		Point thisLocation = mainFrame.getLocation();
		return new Rectangle(thisSize.width/2 + thisLocation.x - getSize().width/2,
							 thisSize.height/2 + thisLocation.y - getSize().height/2,
							 getSize().width,
							 getSize().height);
	}

	/**
	 * Hier werden die actionEvents abgefangen und weitergeleitet
	 */
	public void actionPerformed(ActionEvent e){		
		Object obj = e.getSource();
		if (obj.equals(buttonClose)){
			overElement.dispose();
		}
		
		if (obj.equals(buttonSaveMessage)){
			try {
				// The new note gets ID "-1", the stored user ID parsed as an int, the typed text
				// and the current time. A non-numeric user ID throws here and lands in the catch,
				// which shows the add error.
				PostIt newPostIt = new PostIt("-1", Integer.parseInt(userID), areaPostItMessage.getText(), Utils.getTimeDate());
				newPostIt.setFlag(XSOS.NEW_FLAG);
			
				// The typed text is not cleared and no note area is added here, so the panel only
				// shows notes that arrive through setData.
				mainFrame.getConnection().sendObject(newPostIt, this);
			}
			catch (Exception exc){
				Messager.showWarning(mainFrame, "error", "errorCantAdd", JOptionPane.OK_OPTION);
				System.out.println("Probleme beim Datenzugriff Klasse PostItPanel.actionPerformed(): " + exc.toString());
			}
		}
	}

	/**
	 * Hier handelt das Panel, sobald eine Taste gedrückt
	 * ist...
	 */
	public void keyPressed(KeyEvent e){
		Object obj = e.getSource();
		int code = e.getKeyCode();
		
		if (obj.equals(null)){
			
		}
		
		//Hilfe
		if (code == KeyEvent.VK_F1){
			// F1 opens the main frame's help from any component carrying this listener.
			mainFrame.showHelpDialog();
		}
		
		if (code == KeyEvent.VK_ESCAPE){
			// Escape behaves like the Close button.
			overElement.dispose();
		}
	}

	/**
	 * keyTyped Reaktion - leer
	 */
	public void keyTyped(KeyEvent e){}


	/**
	 * keyReleased Reaktion - leer
	 */
	public void keyReleased(KeyEvent e){}
    
	/**
	 * The name is first and last name joined by a space once the user data has arrived, and
	 * "NoName" before that.
	 */
	public String getUserName(){
	   return userName;
	}  
}
