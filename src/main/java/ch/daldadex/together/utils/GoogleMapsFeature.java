package ch.daldadex.together.utils;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.plzOrt.CityField;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.net.URLEncoder;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * 
 * Diese Klasse bietet uns die Moeglichkeit, auf Google Maps zuzugreifen.
 * 
 * Wir bekommen eine Adresse und ein Button giben und dan wird uns die Wohnadresse auf der Karte geziegt. 
 *
 */
public class GoogleMapsFeature extends MLJButton implements ActionListener {
	
	/**
	 * Bild 
	 */
	private ImageIcon globusIcon = new ImageIcon(GoogleMapsFeature.class.getResource("globus.png"));
	private ImageIcon routeIcon = new ImageIcon(GoogleMapsFeature.class.getResource("arrowGreen.png"));
	
	/**
	 * Felder, aus welchen die Adresse fuer die URL gelesen wird
	 */
	private JTextField fieldStreet; 
	private CityField fieldCity;
	
	private Company company;
	private Filiale filiale;
	
	private String strasse;
	private String plz;
	private String ortschaft;
	
	private int companyId;
	private int filialeId;
	
	
	/**
	 * Konstruktor
	 * @param fieldStreet (URL)
	 * @param fieldCity (URL)
	 */
	public GoogleMapsFeature(JTextField fieldStreet, CityField fieldCity) { 
		super("map");

		addActionListener(this);
		
		setIcon(globusIcon);
		
		this.fieldStreet = fieldStreet;
		this.fieldCity = fieldCity;
	}
	
	/** 
	 *  Implementation der Methode, wir sie auf der Person Maske als Button angezeigt wird
	 */
	public void actionPerformed(ActionEvent e) {
		company = new Company();
		filiale = new Filiale();
		
		strasse = fieldStreet.getText();
		// Values are read at click time, so the current field contents are used.
		plz = fieldCity.getPLZ();
		ortschaft = fieldCity.getCityName();
		
		openURLAdressePerson(strasse, plz, ortschaft);
	}
	

	/**
	 * Hier wird die URL gebildet, welche zur Wohnadresse fuehrt
	 * 
	 * @param strasse
	 * @param plz
	 * @param ortschaft
	 * @return urlOrt (URL der Wohnadresse)
	 * @throws Exception
	 */
	private static String buildURLAdresse(String strasse, String plz, String ortschaft) throws Exception {
		String urlOrt = ""; 
		
		try {
			// Each part is URL-encoded as UTF-8, so spaces become "+". A separator follows a part
			// only when that part is non-empty. For example street "A 1", plz "B" and place "C"
			// give q=A+1,+B+C,+ followed by the translated country word. The translated word
			// itself is not encoded. A null part makes encode throw, and that exception is logged
			// and rethrown.
			urlOrt = "http://maps.google.ch/maps?" + "q=" + URLEncoder.encode(strasse, "UTF-8") + (strasse.isEmpty() ? "" : ",+") + URLEncoder.encode(plz, "UTF-8") + (plz.isEmpty() ? "" : "+") + URLEncoder.encode(ortschaft, "UTF-8") + (ortschaft.isEmpty() ? "" : ",+") +  LangLoader.getTranslation("switzerland") + "&t=Default&z=12";
		} catch (Exception e) {
			// Logged and rethrown so the public caller can show its error dialog.
			DaldaDexLogger.getInstance().log(Priority.ERROR, GoogleMapsFeature.class.getClass() , "Das Bilden des URLs für die Adresse ist fehlgeschlagen", e);
			throw e;
		}
		return urlOrt;
	}
	
	/**
	 * Hier wird die URL gebildet, welche zur Route von der Person zur Hauptfirma fuehrt
	 * 
	 * @param strasse (Person)
	 * @param plz(Person)
	 * @param ortschaft (Person)
	 * @param strasseFirma
	 * @param plzFirma
	 * @param ortschaftFirma
	 * @return urlRoute (URL der Route)
	 * @throws Exception
	 */
	private static String buildURLRoute(String strasse, String plz, String ortschaft, String strasseFirma, Integer plzFirma, String ortschaftFirma) throws Exception {
		
		String urlRoute = "";
		
		try {
			String start = "http://maps.google.com/maps?saddr="; 
			String verbindung = "&daddr=";

			// Unlike the person's address, the company part always gets its separators. It ends in
			// the fixed word "Switzerland" rather than a translation. plzFirma must not be null,
			// since toString is called on it.
			String urlFirma = URLEncoder.encode(strasseFirma, "UTF-8") + "," +"+" + URLEncoder.encode(plzFirma.toString(), "UTF-8")
					+"+"+ URLEncoder.encode(ortschaftFirma, "UTF-8") + "," + "+"  +"Switzerland" + "&t=Default&z=12";

			 // saddr is the person's address and daddr the company's, so the route runs from
			 // person to company.
			 urlRoute = start + URLEncoder.encode(strasse, "UTF-8") + ","+"+" + URLEncoder.encode(plz, "UTF-8") + "+"
					+ URLEncoder.encode(ortschaft, "UTF-8") + verbindung + urlFirma ;
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, GoogleMapsFeature.class.getClass() , "Das Bilden des URLs für die Route ist fehlgeschlagen", e);
			throw e;
		}
		return urlRoute;
	}

	
	/**
	 * Hier wird die URL im Browser geoeffnet
	 * @param url
	 * @throws Exception
	 */
	private static void openURLinBrowser(String url) throws Exception
	{
    	try
		{
    		// Without Desktop support, a browser is started from a fixed path with the raw,
    		// unquoted URL.
    		if (Desktop.isDesktopSupported()) {
			    Desktop.getDesktop().browse(new URI(url));
			} else {
			    // Ohne Desktop-Unterstuetzung wird Firefox direkt gestartet
			    Runtime   runtime = Runtime.getRuntime();
			    runtime.exec("/usr/bin/firefox -new-window " + url);
			}
    	}
   	catch (Exception e)
   	{
  		// Any failure, including bad URI syntax or a failed launch, shows this dialog. It is then
  		// rethrown with the cause text.
  		MLJOptionPane.showMessageDialog(null, "noInternetConnection", "error", JOptionPane.ERROR_MESSAGE);
  		throw new Exception ("Pfad konnte nicht geladen werden oder es konnte kein Browser geöffnet werden " + e);
  	}
	}
   	
	
   	/**
   	 * Oeffnet die Wohnadresse der Person auf der Karte im Browser
   	 * @param strasse
   	 * @param plz
   	 * @param ortschaft
   	 */
	public static void openURLAdressePerson(String strasse, String plz, String ortschaft) {
		
		try {
			String urlOrtPerson = buildURLAdresse(strasse, plz, ortschaft);
			openURLinBrowser(urlOrtPerson);
			
		} catch (Exception e) {
			// All errors end here, so this method never throws to the button handler.
			MLJOptionPane.showMessageDialog(null, "noInternetConnection", "error", JOptionPane.ERROR_MESSAGE);
		}
		
	}
	
	/**
	 * Das ist die Methode, wenn der Benutzer den Button 'Routenberechnung' drueckt und anschliessend die Route von Person zu Hauptfirma berechnet wird
	 * @param strasse
	 * @param plz
	 * @param ortschaft
	 * @param strasseFirma
	 * @param plzFirma
	 * @param ortschaftFirma
	 */
	public static void openURLRoutePersonHauptFirma(String strasse, String plz, String ortschaft, String strasseFirma, Integer plzFirma, String ortschaftFirma) {
		
		try {
			String urlRoute = buildURLRoute(strasse, plz, ortschaft, strasseFirma, plzFirma, ortschaftFirma);
			openURLinBrowser(urlRoute);
			
		} catch (Exception e) {
			// All errors end here, so this method never throws to its caller.
			MLJOptionPane.showMessageDialog(null, "noInternetConnection", "error", JOptionPane.ERROR_MESSAGE);
		}
		
	}
	
}
