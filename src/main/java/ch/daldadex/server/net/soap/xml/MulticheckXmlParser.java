package ch.daldadex.server.net.soap.xml;

import ch.daldadex.server.net.soap.database.CronjobDatabaseHelper;
import ch.daldadex.server.net.soap.exception.LehrberufNotExistsException;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckpunktzahl;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Liest die XML-Datei eines Multichecks vom Multicheck-Server und schreibt den Multicheck mit den
 * Punktzahlen seiner Testgebiete in die Datenbank. Aufbau der Datei:
 * 
 * <pre>
 * &lt;multicheck unitid="1" test="XMLKEY" gesamtpunktzahl="80" versuch="1" durchfuehrungsdatum="2024-05-01"&gt;
 *   &lt;schueler nachname="..." vorname="..."/&gt;
 *   &lt;kategorie key="KAT"&gt;&lt;gebiet key="GEB" punktzahl="12"/&gt;&lt;/kategorie&gt;
 * &lt;/multicheck&gt;
 * </pre>
 */
public class MulticheckXmlParser {

	private static final String LOG_NAME = "MulticheckXmlParser";

	/**
	 * Liest den ersten Multicheck: legt den Schueler an und uebernimmt Test, Versuch und Datum.
	 * 
	 * @return die UnitId aus dem XML
	 */
	public static int parseFirstMcXmlAndAddToDB(File xml, Multicheck multicheck)
			throws IOException, LehrberufNotExistsException {
		Element root = read(xml);
		multicheck.setUnitId(Integer.parseInt(root.getAttribute("unitid")));
		if (multicheck.getIdlehrberuf() == 0) {
			multicheck.setIdlehrberuf(CronjobDatabaseHelper.selectLehrberufIdByUnitId(multicheck.getUnitId()));
		}
		Element schuelerElement = (Element) root.getElementsByTagName("schueler").item(0);
		Person schueler = new Person();
		schueler.setNachname(schuelerElement.getAttribute("nachname"));
		schueler.setVorname(schuelerElement.getAttribute("vorname"));
		schueler.setFlag(XSOS.NEW_FLAG);
		DBConnection.getInstance().updateXSOS(schueler, LOG_NAME);
		multicheck.setIdpersonschueler(Integer.parseInt(schueler.getID()));
		multicheck.setIdmultichecktest(CronjobDatabaseHelper.selectMultichecktestIdByXmlKey(root.getAttribute("test")));
		multicheck.setVersuch(root.getAttribute("versuch"));
		multicheck.setDurchfuehrungsdatum(root.getAttribute("durchfuehrungsdatum"));
		addToDB(root, multicheck);
		return multicheck.getUnitId();
	}

	/** Liest einen weiteren Multicheck, dessen uebrige Daten vom ersten stammen. */
	public static void parseMoreMcXmlAndAddToDB(File xml, Multicheck multicheck) throws IOException {
		addToDB(read(xml), multicheck);
	}

	private static Element read(File xml) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			return factory.newDocumentBuilder().parse(xml).getDocumentElement();
		} catch (Exception exc) {
			throw new IOException("Multicheck XML nicht lesbar: " + xml, exc);
		}
	}

	/** Schreibt den Multicheck und die Punktzahl jedes Testgebiets. */
	private static void addToDB(Element root, Multicheck multicheck) {
		multicheck.setGesamtpunktzahl(root.getAttribute("gesamtpunktzahl"));
		multicheck.setFlag(XSOS.NEW_FLAG);
		DBConnection.getInstance().updateXSOS(multicheck, LOG_NAME);

		NodeList kategorien = root.getElementsByTagName("kategorie");
		for (int k = 0; k < kategorien.getLength(); k++) {
			Element kategorie = (Element) kategorien.item(k);
			Vector<String> gebiete = CronjobDatabaseHelper.selectMCtestgebiete(kategorie.getAttribute("key"),
					multicheck.getIdmultichecktest());
			NodeList gebietElements = kategorie.getElementsByTagName("gebiet");
			for (int g = 0; g < gebietElements.getLength(); g++) {
				Element gebiet = (Element) gebietElements.item(g);
				int index = gebiete.indexOf(gebiet.getAttribute("key"));
				if (index > 0) {
					Multicheckpunktzahl punktzahl = new Multicheckpunktzahl();
					punktzahl.setPunktzahl(gebiet.getAttribute("punktzahl"));
					punktzahl.setIdmulticheck(Integer.parseInt(multicheck.getID()));
					punktzahl.setIdmultichecktestgebiet(Integer.parseInt(gebiete.get(index - 1)));
					punktzahl.setFlag(XSOS.NEW_FLAG);
					DBConnection.getInstance().updateXSOS(punktzahl, LOG_NAME);
				}
			}
		}
	}
}
