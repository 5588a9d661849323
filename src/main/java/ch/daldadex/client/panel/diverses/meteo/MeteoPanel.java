/*
 * Shows the weather for one station picked from a fixed list in a drop-down. load and every
 * drop-down change run initialize. initialize fetches a wetter.com forecast page for the selected
 * station ID, cuts out an icon file name and today's maximum and minimum temperatures by searching
 * for fixed HTML markers, and fills them into an HTML template shown in a read-only JEditorPane.
 * selectedCity is the state they share: the drop-down handler writes it and initialize reads it.
 * ESC disposes the window passed to setDialog, so setDialog must be called first.
 */
package ch.daldadex.client.panel.diverses.meteo;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Dieses Panel stellt das aktuelle Wetter sowie eine kleine Wettervorhersage dar.
 */
public class MeteoPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener {
	private MainFrame motherFrame;
	private Window overElement;
	private TableLayout layout;
	private String urlPage;
	private CloseButton buttonClose;
	
	/**
	 * Index into allCities of the station shown; counting from the Australia header at 0, index 16
	 * is Bern, BE.
	 */
	private int selectedCity = 16;
		
	JEditorPane editorPane;
	JComboBox<String> cityDropDown;
	/**
	 * Stations in drop-down order; entries with an empty ID and a name starting with dashes are
	 * section headers that the drop-down handler skips.
	 */
	private ArrayList<WeatherCity> allCities = new ArrayList<WeatherCity>();
	
	/**
	 * Erzeugt eine neue Instanz vom Wetter-Part-Panel.
	 * 
	 * @param motherFrame Der Vater-Frame
	 */
	public MeteoPanel (final MainFrame motherFrame) {
		super (motherFrame);
		this.motherFrame = motherFrame;
		
		setSize (600, 500);
		setBackground(DaldaDexColor.PANEL_BACKGROUND);		
		addKeyListener(this);
		
		/**Eine Liste aller interessanten Wetterstationen*/
		allCities = new ArrayList<WeatherCity>();
		allCities.add(new WeatherCity("------" + LangLoader.getTranslation("australia") + "-----", ""));
		allCities.add(new WeatherCity("Elliott, AU","AU2072064"));	
		allCities.add(new WeatherCity("Hobart, AU","AU0TS0007"));
		allCities.add(new WeatherCity("Melbourne, AU","AU0VI0027"));
		allCities.add(new WeatherCity("Moranbah, AU","AU6533368"));
		allCities.add(new WeatherCity("Sydney, AU","AU0NS0062"));
		
		allCities.add(new WeatherCity("-----" + LangLoader.getTranslation("germany") + "-----", ""));
		allCities.add(new WeatherCity("Hamburg, HH","DE0004130"));
		allCities.add(new WeatherCity("München, BA","DE0006515"));
		
		allCities.add(new WeatherCity("-----" + LangLoader.getTranslation("france") + "------", ""));
		allCities.add(new WeatherCity("Le Barcares, FR", "FR0LR0120"));
		allCities.add(new WeatherCity("Lyon, FR","FR0RA0240"));
		allCities.add(new WeatherCity("Marseille, FR","FRXY00567"));
		allCities.add(new WeatherCity("Perpignan, FR","FR2987914"));
		
		allCities.add(new WeatherCity("-------" + LangLoader.getTranslation("switzerland") + "-------", ""));
		allCities.add(new WeatherCity("Hausen, AG","CH0CH1697"));
		allCities.add(new WeatherCity("Bern, BE","CH0CH0324"));
		
		allCities.add(new WeatherCity("Biel, BE","CH0CH1871"));
		allCities.add(new WeatherCity("Spiez, BE","CH0CH3746"));
		allCities.add(new WeatherCity("Worblaufen, BE","CH0CH4438"));
		allCities.add(new WeatherCity("Zäziwil, BE","CH0CH4456"));
		
		allCities.add(new WeatherCity("Basel, BS","CH0CH0260"));
		allCities.add(new WeatherCity("Genf, GE","CH0CH1437"));		
		allCities.add(new WeatherCity("Luzern, LU","CH0CH2389"));
		
		allCities.add(new WeatherCity("Neuenburg, NE", "CH0CH2775001"));
		allCities.add(new WeatherCity("Lugano, TI","CH0CH2346"));
		allCities.add(new WeatherCity("Zenna, TI","IT3163889"));
		
		allCities.add(new WeatherCity("Lausanne, VD","CH0CH2112"));

		allCities.add(new WeatherCity("---------USA---------", ""));
		allCities.add(new WeatherCity("Kingman, AZ","US5301067"));
		allCities.add(new WeatherCity("Morro Bay, CA","US5374920"));
		allCities.add(new WeatherCity("San Francisco, CA","US5391959"));
		allCities.add(new WeatherCity("Honolulu, HI","US5856195"));
		allCities.add(new WeatherCity("Kansas City, MO","US0KS0301"));

		// The drop-down items are the very String instances held in Name, which is what lets
		// actionPerformed match them with ==.
		String[] allNames = new String[allCities.size()];
		for (int i = 0; i < allCities.size(); i++) {
			allNames[i] = allCities.get(i).Name;
		}	
		cityDropDown = new JComboBox<String>(allNames);
		// Preselects the same index that initialize loads, so the visible choice and the loaded
		// weather agree.
		cityDropDown.setSelectedIndex(selectedCity);
		cityDropDown.addActionListener(this);
		

		// Column indices run 0 to 6 and row indices 0 to 4; the small fixed sizes are gaps, and
		// FILL takes the remaining space.
		double size[][] = {
			    {4, TableLayout.FILL, 6, 110, 6, 100, 4},
			    {4, TableLayout.FILL, 6, 22, 8}
			};
		
		/**Das Layout für diese Komponente*/
		layout = new TableLayout(size);
		
		/**Das Panel wo das Bild eingefügt wird*/
		editorPane = new JEditorPane();	
		
		/** Der Schliessen-Button */
		buttonClose = new CloseButton();
		
		//Layout
		
		setLayout(layout);
		// The page spans columns 1 to 5 of the fill row, above both controls. The drop-down gets
		// the 110-pixel column 3 and the close button the 100-pixel column 5, both in the 22-pixel
		// row 3.
		add(editorPane, "1, 1, 5, 1");
		add(buttonClose, "5, 3");
		add(cityDropDown, "3, 3");

		setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}
	
	void initialize(){
		String dataHost = "vendor.example/meteomodul";
		urlPage = new String("http://" + dataHost + "/xelhameteo.html");
		
		try {

			editorPane.setEditable(false);
			editorPane.setContentType("text/html");
			// This text stays visible when any later step throws, because the pane is overwritten
			// only at the end of the try block.
			editorPane.setText(LangLoader.getTranslation("noInternetConnection"));
			String sitePage = "<html><head><meta charset=\"utf-8\"/><style>" +
					"body {background-color: #FFFFFF;font-family: Verdana;color: black;}" +
					".title {font-weight: bold;font-size: 28px;}" +
					".day {padding: 16px;text-align: center;}" +
					".maxDeg {font-size: 50px;}" +
					".minDeg {font-size: 30px;color: #333333;}" +
					"</style></head>" +
					"<body><table style=\"font-size: 28px; text-align: center;\">INSERT_WEATHER_FOR_HERE INSERT_WEATHER_CITY_HERE</table>" +
					"<table style=\"text-align: center;\">" +
					"<tr><td class=\"day\"><p class=\"title\">INSERT_TODAY_HERE</p><img src=\"http://HOST_OF_WEATHER_DATA/weathericons/TODAY_IMAGE_FILE_NAME.png\" class=\"image\" /><p class=\"maxDeg\">REPLACE_THIS_WITH_TODAYS_MAX_TEMP&deg;C</p><p class=\"minDeg\">REPLACE_THIS_WITH_TODAYS_MIN_TEMP&deg;C</p></td>" +
					"</tr></table></body></html>";
			// The placeholder contains no regex metacharacters, so replaceAll acts here as a plain
			// text replacement.
			sitePage = sitePage.replaceAll("HOST_OF_WEATHER_DATA", dataHost);
			
			// On a connection error this returns an empty string; indexOf then gives -1,
			// substring(-1) throws, and the catch below logs it.
			String meteoPage = getStringFromWebsite("http://ch.wetter.com/wetter_aktuell/wettervorhersage/16_tagesvorhersage/?id=" + allCities.get(selectedCity).WeatherStationID);
			
			String firstImageCopy = meteoPage;
			int indexOfFirstCutAwayArea = firstImageCopy.indexOf("src=\"http://ls2.wettercomassets.com/wcomv5/images/icons/small/");

			firstImageCopy.contains("src=\"http://ls2.wettercomassets.com/wcomv5/images/icons/small/");
			
			// Cuts the page from the first small-icon URL, then strips that prefix and everything
			// from ".png" on, leaving only the icon's file name.
			firstImageCopy = firstImageCopy.substring(indexOfFirstCutAwayArea); 
			firstImageCopy = firstImageCopy.replace("src=\"http://ls2.wettercomassets.com/wcomv5/images/icons/small/", "");
			int indexOfImagePathPrefix = firstImageCopy.indexOf(".png");
			
			firstImageCopy = firstImageCopy.substring(0, indexOfImagePathPrefix);
			//Also nun müsste "firstImageCopy" das Wetter in der angedachten Stadt repräsentieren
			String fileNameOfTodaysImage = firstImageCopy.replace("S", "L");			
			sitePage = sitePage.replace("TODAY_IMAGE_FILE_NAME",fileNameOfTodaysImage);
			
			// The first text after this marker is taken as today's maximum.
			int indexOfTodayMin = meteoPage.indexOf("class=\"text--white beta inline\">");
			String startRemoved = meteoPage.substring(indexOfTodayMin);
			startRemoved = startRemoved.replace("class=\"text--white beta inline\">", "");
			int indexOfNextPart = startRemoved.indexOf("</div>");
			// Drops the two characters just before "</div>": for "25XY</div>" the value is "25".
			// If fewer than two characters stand there, substring throws into the catch.
			String maximumDegreeToday = startRemoved.substring(0, indexOfNextPart-2);
						
			// Searching inside startRemoved moves past the maximum to the " / " separator; the
			// minimum after it is cut the same way, dropping two characters before "</div>".
			int indexOfEndTag = startRemoved.indexOf("</div><div class=\"inline text--white gamma\"> / ");
			String beforeRemoved = startRemoved.substring(indexOfEndTag);
			beforeRemoved = beforeRemoved.replace("</div><div class=\"inline text--white gamma\"> / ", "");
			
			indexOfNextPart = beforeRemoved.indexOf("</div>");
			String minimumDegreeToday = beforeRemoved.substring(0, indexOfNextPart-2);
			
			indexOfImagePathPrefix = beforeRemoved.indexOf("src=\"http://ls2.wettercomassets.com/wcomv5/images/icons/small/");
			firstImageCopy = beforeRemoved.substring(indexOfImagePathPrefix); 
			firstImageCopy = firstImageCopy.replace("src=\"http://ls2.wettercomassets.com/wcomv5/images/icons/small/", "");
			firstImageCopy = firstImageCopy.substring(0, firstImageCopy.indexOf(".png"));
			String fileNameOfTomorrowsImage = firstImageCopy.replace("M", "L");
			sitePage = sitePage.replace("TOMORROW_IMAGE_FILE_NAME",fileNameOfTomorrowsImage);	
			
			sitePage = sitePage.replace("REPLACE_THIS_WITH_TODAYS_MIN_TEMP", minimumDegreeToday);
			sitePage = sitePage.replace("REPLACE_THIS_WITH_TODAYS_MAX_TEMP", maximumDegreeToday);
			
			sitePage = sitePage.replace("INSERT_WEATHER_CITY_HERE", allCities.get(selectedCity).Name);
			
			sitePage = sitePage.replace("Heute", LangLoader.getTranslation("today"));
			sitePage = sitePage.replace("Morgen", LangLoader.getTranslation("tomorrow"));
			
			sitePage = sitePage.replace("INSERT_WEATHER_FOR_HERE", LangLoader.getTranslation("weatherFor"));
			sitePage = sitePage.replace("INSERT_TODAY_HERE", LangLoader.getTranslation("today"));
			sitePage = sitePage.replace("INSERT_TOMORROW_HERE", LangLoader.getTranslation("tomorrow"));
			
			// Only a fully filled page replaces the placeholder text; the border is removed so the
			// HTML fills the pane.
			editorPane.setText(sitePage);
			editorPane.setBorder(null);
		} catch (Exception exc) {
			// Catches parsing failures as well as connection failures; nothing is rethrown, so
			// load returns normally.
			DaldaDexLogger.getInstance ().log (Priority.WARN, this.getClass (), "Das Wetter kann nicht geladen werden.", exc);
		}
	}

	@Override
	public String getID() {
		return "002-036-001";
	}

	@Override
	public String getModuleName() {
		return "Meteo";
	}

	@Override
	public String getDescription() {
		return "Aktuelles Wetter und Wettervorhersagen";
	}

	@Override
	public String getContentInformations() {
		return null;
	}

	@Override
	public void setData(Object data) {
	}

	@Override
	public void load() {
		initialize ();
	}

	@Override
	public void setDialog(Window overElement) {
		this.overElement = overElement;
	}

	@Override
	public Rectangle getBounds() {
		// Centers this panel on motherFrame: for a 1000x800 frame at (100, 50) and a 600x500
		// panel, x = 500 + 100 - 300 = 300 and y = 400 + 50 - 250 = 200.
		Dimension thisSize = motherFrame.getSize();
		Point thisLocation = motherFrame.getLocation();

		return new Rectangle (
				thisSize.width / 2 + thisLocation.x - this.getSize().width / 2,
				thisSize.height / 2 + thisLocation.y - this.getSize().height / 2,
				this.getSize().width, this.getSize().height
				);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		if (obj instanceof MLJButton) {
			MLJButton checkButton = (MLJButton) obj;
			
			// The close button is recognised by its label, so any MLJButton with the same text
			// closes the window.
			if (checkButton.getText().equals (buttonClose.getText ())) {
				overElement.dispose();
			}
			
		} else if (obj instanceof JComboBox && obj.equals(cityDropDown)){
			@SuppressWarnings({ "rawtypes" })
			JComboBox cb = (JComboBox)e.getSource();
			String cityName = (String)cb.getSelectedItem();
			int index = 0;
			
			// Matches by identity, which works because the items are the Name strings themselves;
			// if nothing matches, index stays 0.
			for(int i = 0; i < allCities.size(); i++){
				if(allCities.get(i).Name==cityName){
					// A header selects the entry right after it, and in this list each header is
					// followed by a station.
					if(cityName.startsWith("---")){
						//Dashlines mit denen man nichts machen kann
						index = i + 1;
						cityDropDown.setSelectedIndex(index);
					} else {
						index = i;
					}
				}
			}
			selectedCity = index;
			// Reloads on the calling thread, which blocks until the fetch and parsing finish.
			initialize();
		}
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		Object obj = e.getSource();
		// 112 and 27 are the AWT key codes for F1 and ESC.
		int code = e.getKeyCode();

		if (obj.equals(null)) {
			// allgemeine Taste
		}

		// F1
		if (code == 112) {
			try {
				// Opens the vendor page in the system browser; failures are only printed.
				Desktop.getDesktop().browse(new java.net.URI("http://vendor.example"));
			} catch (IOException exception) {
				exception.printStackTrace();
			} catch (URISyntaxException exception) {
				exception.printStackTrace();
			}
		}

		// ESC
		if (code == 27) {
			// Requires a window set through setDialog; with none, this throws a
			// NullPointerException.
			overElement.dispose();
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}
	
	/**
	 * Wandelt den Hex Code eines Farbcodes in Farbe um
	 */
	public static Color hexToRgb(String colorStr) {
		// Expects "#RRGGBB" with a leading character at index 0: "#FF8000" gives red 255, green
		// 128, blue 0. Shorter input throws StringIndexOutOfBoundsException and non-hex digits
		// throw NumberFormatException.
		return new Color(Integer.valueOf( colorStr.substring( 1, 3 ), 16 ),
		Integer.valueOf( colorStr.substring( 3, 5 ), 16 ),
		Integer.valueOf( colorStr.substring( 5, 7 ), 16 ) );
	}
	
	/**
	 * Diese Funktion gibt den String einer Website anhand der
	 * URL zurueck.
	 */
	public String getStringFromWebsite(String webURL){
	    try {
			URL url = new URL(webURL);
	        
	        URLConnection conn = url.openConnection();
	        // Runs on the event thread: a server that does not answer ends in the message below.
	        conn.setConnectTimeout(10000);
	        conn.setReadTimeout(10000);
	        // The stream is decoded with the platform's default charset.
	        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	        
	        String finalString = "";
	        String inputLine;

	        while ((inputLine = br.readLine()) != null) {
	        	// Each line is prefixed with a newline, so the result starts with "\n" and has
	        	// none at the end.
	        	finalString = finalString + "\n" + inputLine;
	        }
	        br.close();
	        return finalString;
	        
	    } catch (MalformedURLException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	    	// Shows a warning dialog and falls through to return an empty string, which initialize
	    	// turns into a logged exception; a malformed URL also ends with an empty string.
	    	System.out.println("Das Wetter wurde nicht geladen!");
	    	JOptionPane.showMessageDialog (
					this, 
					"Es konnte keine Verbindung zu wetter.com hergestellt werden.", 
					"Verbindungsfehler", 
					JOptionPane.WARNING_MESSAGE
					);
	    }
		return "";
	}
}
