/*
 * Defines a fixed catalogue of nations as shared static constants, each holding an ID, a German
 * country name and people name, a short code, a flag icon and an optional anthem path. Every
 * constant is built when the class is initialised, and the constructor loads its flag image from
 * the images folder beside this class at that moment, so all flag files are read then.
 * getAllNations collects the constants into a new Vector in declaration order, and getNation and
 * getAllNationNames both work on that list. reflectAll produces source lines that rebuild the
 * getAllNations list from the declared fields.
 */
package ch.daldadex.together.graphics.nations;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * A nation record whose fields are set only in the constructor; no setters exist, so each shared
 * constant keeps its values for the life of the program.
 */
public class Nation implements Serializable {

	/**
	 * IDs are decimal strings and getNation compares them as strings, so "1" finds this constant
	 * while "01" finds nothing.
	 */
	public static final Nation NATION_ALBANIA = new Nation("1", "Albanien",
			"Albanier", "ALB", "ALB.gif", null);
	public static final Nation NATION_ANTILLIA = new Nation("2", "Antillen",
			"Antiller", "ANT", "ANT.gif", null);
	public static final Nation NATION_ARGENTINIA = new Nation("3",
			"Argentinien", "Argentinier", "ARG", "ARG.gif", null);
	public static final Nation NATION_ARMENIA = new Nation("4", "Armenien",
			"Armenier", "ARM", "ARM.gif", null);
	public static final Nation NATION_AUSTRALIA = new Nation("5", "Australien",
			"Australier", "AUS", "AUS.gif", null);
	public static final Nation NATION_AUSTRIA = new Nation("6", "Österreich",
			"Österreicher", "AUT", "AUT.gif", null);
	public static final Nation NATION_BURUNDI = new Nation("7", "Burundi",
			"Burunese", "BDI", "BDI.gif", null);
	public static final Nation NATION_BELGIUM = new Nation("8", "Belgien",
			"Belgier", "BEL", "BEL.gif", null);
	public static final Nation NATION_BURKINA_FASO = new Nation("9",
			"Burkina Faso", "Burkinese", "BFA", "BFA.gif", null);
	public static final Nation NATION_BOSNIA_HERZEGOVINA = new Nation("10",
			"Bosnien Herzegovina", "Bosnier", "BIH", "BIH.gif", null);
	public static final Nation NATION_BOLIVIA = new Nation("11", "Bolivien",
			"Bolivianer", "BOL", "BOL.gif", null);
	public static final Nation NATION_BRASIL = new Nation("12", "Brasilien",
			"Brasilianer", "BRA", "BRA.gif", null);
	public static final Nation NATION_BULGARIA = new Nation("13", "Bulgarien",
			"Bulgarier", "BUL", "BUL.gif", null);
	public static final Nation NATION_CANADA = new Nation("14", "Kanada",
			"Kanadier", "CAN", "CAN.gif", null);
	public static final Nation NATION_CHILE = new Nation("15", "Chile", "Chilen",
			"CHI", "CHI.gif", null);
	public static final Nation NATION_CHINA = new Nation("16", "China",
			"Chinese", "CHN", "CHN.gif", null);
	public static final Nation NATION_IVORY_COAST = new Nation("17",
			"Ivory Coast", "Ivory", "CIV", "CIV.gif", null);
	public static final Nation NATION_CAMERUN = new Nation("18", "Kamerun",
			"Kameruner", "CMR", "CMR.gif", null);
	public static final Nation NATION_NAMIBIA = new Nation("19", "Namibia",
			"Namibier", "COD", "COD.gif", null);
	public static final Nation NATION_COLUMBIA = new Nation("20", "Kolumbien",
			"Kolumbier", "COL", "COL.gif", null);
	public static final Nation NATION_CROATIA = new Nation("21", "Kroatien",
			"Kroate", "CRO", "CRO.gif", null);
	public static final Nation NATION_SZECH = new Nation("22", "Tschechien",
			"Tscheche", "CZE", "CZE.gif", null);
	public static final Nation NATION_DANMARK = new Nation("23", "Dänemark",
			"Däne", "DEN", "DEN.gif", null);
	public static final Nation NATION_ECUADOR = new Nation("24", "Ecuador",
			"Ecuadorianer", "ECU", "ECU.gif", null);
	public static final Nation NATION_AGYPT = new Nation("25", "Ägypten",
			"Ägypter", "EGY", "EGY.gif", null);
	public static final Nation NATION_ENGLAND = new Nation("26", "England",
			"Engländer", "ENG", "ENG.gif", null);
	public static final Nation NATION_SPAIN = new Nation("27", "Spanien",
			"Spanier", "ESP", "ESP.gif", null);
	public static final Nation NATION_FINNLAND = new Nation("28", "Finnland",
			"Finne", "FIN", "FIN.gif", null);
	public static final Nation NATION_FRANCE = new Nation("29", "Frankreich",
			"Franzose", "FRA", "FRA.gif", null);
	/**
	 * The short code here has two letters and differs from the flag file name "GER.gif", so code
	 * that needs a flag must use getImageSource rather than build a file name from landIndex.
	 */
	public static final Nation NATION_GERMANY = new Nation("30", "Deutschland",
			"Deutschländer", "DE", "GER.gif", null);
	public static final Nation NATION_GHANA = new Nation("31", "Ghana",
			"Ghanese", "GHA", "GHA.gif", null);
	public static final Nation NATION_GREEK = new Nation("32", "Griechenland",
			"Grieche", "GRE", "GRE.gif", null);
	public static final Nation NATION_GUINEA_BISSAU = new Nation("33",
			"Guinea Bissau", "Guianer", "GUI", "GUI.gif", null);
	public static final Nation NATION_HUNGRIA = new Nation("34", "Ungarn",
			"Ungare", "HUN", "HUN.gif", null);
	public static final Nation NATION_IRLAND = new Nation("35", "Irland",
			"Irländer", "IRL", "IRL.gif", null);
	public static final Nation NATION_ISLAND = new Nation("36", "Island",
			"Isländer", "ISL", "ISL.gif", null);
	public static final Nation NATION_ISRAEL = new Nation("37", "Israel",
			"Israeli", "ISR", "ISR.gif", null);
	public static final Nation NATION_ITALIA = new Nation("38", "Italien",
			"Italiener", "ITA", "ITA.gif", null);
	public static final Nation NATION_JAMAICA = new Nation("39", "Jamaika",
			"Jamaikaner", "JAM", "JAM.gif", null);
	public static final Nation NATION_JAPAN = new Nation("40", "Japan",
			"Japaner", "JPN", "JPN.gif", null);
	public static final Nation NATION_LATVIA = new Nation("41", "Lettland",
			"Lette", "LAT", "LAT.gif", null);
	public static final Nation NATION_LIECHTENSTEIN = new Nation("42",
			"Liechtenstein", "Liechtensteiner", "LIE", "LIE.gif", null);
	public static final Nation NATION_LITHUANIA = new Nation("43", "Litauen",
			"Litauer", "LIT", "LIT.gif", null);
	public static final Nation NATION_MOROCCO = new Nation("44", "Marokko",
			"Marokkaner", "MAR", "MAR.gif", null);
	public static final Nation NATION_MACEDONIA = new Nation("45", "Mazedonien",
			"Mazedonier", "MKD", "MKD.gif", null);
	public static final Nation NATION_MALI = new Nation("46", "Mali", "Malinese",
			"MLI", "MLI.gif", null);
	public static final Nation NATION_NEDERLAND = new Nation("47", "Holland",
			"Holländer", "NED", "NED.gif", null);
	public static final Nation NATION_NIGERIA = new Nation("48", "Nigeria",
			"Nigerianer", "NGA", "NGA.gif", null);
	public static final Nation NATION_NORTH_IRLAND = new Nation("49",
			"Nordirland", "Nordire", "NIR", "NIR.gif", null);
	public static final Nation NATION_NORWAY = new Nation("50", "Norwegen",
			"Norweger", "NOR", "NOR.gif", null);
	public static final Nation NATION_NEW_ZEALAND = new Nation("51",
			"Neuseeland", "Neuseeländer", "NZL", "NZL.gif", null);
	public static final Nation NATION_POLAND = new Nation("52", "Polen", "Pole",
			"POL", "POL.gif", null);
	public static final Nation NATION_PORTUGAL = new Nation("53", "Portugal",
			"Portugiese", "POR", "POR.gif", null);
	public static final Nation NATION_RUMANIA = new Nation("54", "Rumänien",
			"Rumäne", "ROM", "ROM.gif", null);
	public static final Nation NATION_SOUTH_AFRICA = new Nation("55",
			"Süfafrika", "Südafrikaner", "RSA", "RSA.gif", null);
	public static final Nation NATION_SCOTLAND = new Nation("56", "Schottland",
			"Schotte", "SCO", "SCO.gif", null);
	public static final Nation NATION_SENEGAL = new Nation("57", "Senegal",
			"Senegalese", "SEN", "SEN.gif", null);
	public static final Nation NATION_SEMNAN = new Nation("58", "Semnan",
			"Semnanese", "SMN", "SMN.gif", null);
	/**
	 * The only constant with an anthem path; every other constant passes null, so callers of
	 * getHymnPath must handle null.
	 */
	public static final Nation NATION_SWITZERLAND = new Nation("59", "Schweiz",
			"Schweizer", "CH", "SUI.gif", "swiss.mp3");
	public static final Nation NATION_SLOVAKIA = new Nation("60", "Slowakei",
			"Slowake", "SVK", "SVK.gif", null);
	public static final Nation NATION_SWEDEN = new Nation("61", "Schweden",
			"Schwede", "SWE", "SWE.gif", null);
	public static final Nation NATION_TOGO = new Nation("62", "Togo", "Toganer",
			"TOG", "TOG.gif", null);
	public static final Nation NATION_TUNESIA = new Nation("63", "Tunesien",
			"Tunesier", "TUN", "TUN.gif", null);
	public static final Nation NATION_TURKEY = new Nation("64", "Türkei",
			"Türke", "TUR", "TUR.gif", null);
	public static final Nation NATION_URUGUAY = new Nation("65", "Uruguay",
			"Uru", "URU", "URU.gif", null);
	public static final Nation NATION_USA = new Nation("66", "USA", "Amerikaner",
			"USA", "USA.gif", null);
	public static final Nation NATION_VENEZUELA = new Nation("67", "Venezuela",
			"Venezuelaner", "VEN", "VEN.gif", null);
	public static final Nation NATION_WALES = new Nation("68", "Wales", "Waliser",
			"WAL", "WAL.gif", null);
	/**
	 * A new constant must also be added to getAllNations, otherwise getNation and
	 * getAllNationNames never return it; reflectAll can print the matching add lines.
	 */
	public static final Nation NATION_ZIMBABWE = new Nation("70", "Zimbabwe",
			"Zulu", "ZIM", "ZIM.gif", null);

	private String id; // eindeutige ID
	private String name; // Länder Bezeichnung
	private String folkName; // Volksbezeichnung
	private String landIndex; // Länderkürzel
	/**
	 * The icon is created once in the constructor and the same instance is returned by every
	 * getImageSource call.
	 */
	private ImageIcon imageSource; // Bildquelle
	private String hymnPath; // Pfad zur Nationalhymne (kann null sein)

	/**
	 * Konstruktor
	 * 
	 * @param id -
	 *            eindeutige ID
	 * @param name -
	 *            Name des Landes
	 * @param folkName -
	 *            Benennung des Volks (z.B.: Deutschland / Deutschländer)
	 * @param landIndex -
	 *            Kürzel des Landes
	 * @param imageStringSource -
	 *            Bildquelle
	 * @param hymnPath -
	 *            Pfad zur Nationalhymne oder null
	 */
	public Nation(String id, String name, String folkName, String landIndex,
			String imageStringSource, String hymnPath) {
		super();
		this.id = id;
		this.name = name;
		this.folkName = folkName;
		this.landIndex = landIndex;
		// getResource resolves the name relative to this class's package, so "ALB.gif" is looked
		// up as ch/daldadex/together/graphics/nations/images/ALB.gif on the classpath.
		this.imageSource = new ImageIcon(Nation.class.getResource(
				"images/" + imageStringSource));
		// Stored unchanged, including null.
		this.hymnPath = hymnPath;
	}

	// Getter-Methoden

	public String getID() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getFolkName() {
		return this.folkName;
	}

	public String getLandIndex() {
		return this.landIndex;
	}

	public ImageIcon getImageSource() {
		return this.imageSource;
	}

	public String getHymnPath() {
		return this.hymnPath;
	}

	/**
	 * Liefere ein Objekt Nation mit angegebener ID
	 * 
	 * @param id -
	 *            eindeutige ID
	 * @return Objekt der Klasse Nation mit zutreffender ID oder null
	 */
	public static Nation getNation(String id) {
		// Works on a freshly built list, so each lookup rebuilds all entries before scanning.
		Vector<Nation> allNations = getAllNations();
		for (int i = 0; i < allNations.size(); i++) {
			Nation nation = allNations.get(i);
			// The stored ID is the receiver of equals, so a null argument simply matches nothing;
			// the first entry in list order wins. Example: getNation("59") returns
			// NATION_SWITZERLAND, getNation("0") returns null.
			if (nation.getID().equals(id)) {
				return nation;
			}
		}
		// Reached when no entry's ID equals the argument.
		return null;
	}

	/**
	 * Liefere ein Vector mit Objekten aller Nationen
	 */
	public static Vector<Nation> getAllNations() {
		// A new Vector is built on every call, so a caller may add or remove entries without
		// affecting other callers; the elements themselves are the shared constants, not copies.
		Vector<Nation> vecNations = new Vector<Nation>();
		vecNations.add(Nation.NATION_ALBANIA);
		vecNations.add(Nation.NATION_ANTILLIA);
		vecNations.add(Nation.NATION_ARGENTINIA);
		vecNations.add(Nation.NATION_ARMENIA);
		vecNations.add(Nation.NATION_AUSTRALIA);
		vecNations.add(Nation.NATION_AUSTRIA);
		vecNations.add(Nation.NATION_BURUNDI);
		vecNations.add(Nation.NATION_BELGIUM);
		vecNations.add(Nation.NATION_BURKINA_FASO);
		vecNations.add(Nation.NATION_BOSNIA_HERZEGOVINA);
		vecNations.add(Nation.NATION_BOLIVIA);
		vecNations.add(Nation.NATION_BRASIL);
		vecNations.add(Nation.NATION_BULGARIA);
		vecNations.add(Nation.NATION_CANADA);
		vecNations.add(Nation.NATION_CHILE);
		vecNations.add(Nation.NATION_CHINA);
		vecNations.add(Nation.NATION_IVORY_COAST);
		vecNations.add(Nation.NATION_CAMERUN);
		vecNations.add(Nation.NATION_NAMIBIA);
		vecNations.add(Nation.NATION_COLUMBIA);
		vecNations.add(Nation.NATION_CROATIA);
		vecNations.add(Nation.NATION_SZECH);
		vecNations.add(Nation.NATION_DANMARK);
		vecNations.add(Nation.NATION_ECUADOR);
		vecNations.add(Nation.NATION_AGYPT);
		vecNations.add(Nation.NATION_ENGLAND);
		vecNations.add(Nation.NATION_SPAIN);
		vecNations.add(Nation.NATION_FINNLAND);
		vecNations.add(Nation.NATION_FRANCE);
		vecNations.add(Nation.NATION_GERMANY);
		vecNations.add(Nation.NATION_GHANA);
		vecNations.add(Nation.NATION_GREEK);
		vecNations.add(Nation.NATION_GUINEA_BISSAU);
		vecNations.add(Nation.NATION_HUNGRIA);
		vecNations.add(Nation.NATION_IRLAND);
		vecNations.add(Nation.NATION_ISLAND);
		vecNations.add(Nation.NATION_ISRAEL);
		vecNations.add(Nation.NATION_ITALIA);
		vecNations.add(Nation.NATION_JAMAICA);
		vecNations.add(Nation.NATION_JAPAN);
		vecNations.add(Nation.NATION_LATVIA);
		vecNations.add(Nation.NATION_LIECHTENSTEIN);
		vecNations.add(Nation.NATION_LITHUANIA);
		vecNations.add(Nation.NATION_MOROCCO);
		vecNations.add(Nation.NATION_MACEDONIA);
		vecNations.add(Nation.NATION_MALI);
		vecNations.add(Nation.NATION_NEDERLAND);
		vecNations.add(Nation.NATION_NIGERIA);
		vecNations.add(Nation.NATION_NORTH_IRLAND);
		vecNations.add(Nation.NATION_NORWAY);
		vecNations.add(Nation.NATION_NEW_ZEALAND);
		vecNations.add(Nation.NATION_POLAND);
		vecNations.add(Nation.NATION_PORTUGAL);
		vecNations.add(Nation.NATION_RUMANIA);
		vecNations.add(Nation.NATION_SOUTH_AFRICA);
		vecNations.add(Nation.NATION_SCOTLAND);
		vecNations.add(Nation.NATION_SENEGAL);
		vecNations.add(Nation.NATION_SEMNAN);
		vecNations.add(Nation.NATION_SWITZERLAND);
		vecNations.add(Nation.NATION_SLOVAKIA);
		vecNations.add(Nation.NATION_SWEDEN);
		vecNations.add(Nation.NATION_TOGO);
		vecNations.add(Nation.NATION_TUNESIA);
		vecNations.add(Nation.NATION_TURKEY);
		vecNations.add(Nation.NATION_URUGUAY);
		vecNations.add(Nation.NATION_USA);
		vecNations.add(Nation.NATION_VENEZUELA);
		vecNations.add(Nation.NATION_WALES);
		// The order of these calls sets the order of getAllNations, of getNation's search and of
		// the getAllNationNames array, so moving a line here changes every index-based result.
		vecNations.add(Nation.NATION_ZIMBABWE);

		return vecNations;
	}

	/**
	 * Erzeugt und liefert einen Vector, welcher alle initialisierten Nationen
	 * als String enthält.
	 * 
	 * @return Codezeilen, die einen Vector mit allen Nationen aufbauen
	 */
	protected static Vector<String> reflectAll() {
		Vector<String> vecAll = new Vector<String>();
		// getDeclaredFields also returns the private instance fields, so the type check below
		// keeps only fields of type Nation, which are the constants; the Java reflection API does
		// not guarantee that the array follows declaration order.
		Field[] fields = Nation.class.getDeclaredFields();
		// Each generated line is both printed to standard output and stored in the returned
		// Vector, so the result can be copied from the console or used by a caller.
		System.out.println("Vector vecNations = new Vector();");
		vecAll.add("Vector vecNations = new Vector();");
		for (int i = 0; i < fields.length; i++) {
			// Compares the field's declared type with Nation exactly; the String and ImageIcon
			// fields fail this check and produce no line.
			if (fields[i].getType().equals(Nation.class)) {
				System.out
						.println("vecNations.add(Nation." + fields[i].getName()
								+ ");");
				vecAll
						.add("vecNations.add(Nation." + fields[i].getName()
								+ ");");
			}
		}

		// The first element is always the Vector declaration and each later element adds one
		// constant, for example "vecNations.add(Nation.NATION_ALBANIA);".
		return vecAll;
	}

	/**
	 * Liefere eine String-ähnliche Beschreibung dieses Objekts
	 */
	@Override
	public String toString() {
		// Uses the fields directly, so a null hymnPath appears as the text "null"; the flag part
		// shows the icon's own string form.
		return "ID: " + this.id + ", Land: " + this.name + ", Volksbenennung: "
				+ this.folkName + ", Landeskürzel: " + this.landIndex
				+ ", Flagge: " + imageSource.toString()
				+ ", Nationalhymne: " + hymnPath;
	}

	/**
	 * Erzeugt und liefert ein Array mit allen Nationennamen.
	 * 
	 * @return Namen aller Nationen
	 */
	public static String[] getAllNationNames() {
		// The array length comes from one call to getAllNations and the names from a second call;
		// both build the same list, so the indexes line up. With the current list index 0 holds
		// "Albanien" and the last index, 68, holds "Zimbabwe".
		String[] allNationNames = new String[getAllNations().size()];
		Vector<Nation> allNations = getAllNations();
		for (int i = 0; i < allNationNames.length; i++) {
			// Names are copied in list order, so position i here matches position i of
			// getAllNations.
			allNationNames[i] = allNations.elementAt(i).getName();
		}
		return allNationNames;

	}

}
