/*
 * Shared XML names for the module file: the root element, the modul element, its three child
 * elements and its six attributes. ModuleReader and ModuleWriter both implement it, so reading and
 * writing use identical names.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.xml;

/**
 * Interface for the attributes in the XML file
 */
public interface AttributeInterface {
	
	public final static String STRING_ICH_MODULE = "ichmodule";
	public final static String TAG_MODUL = "modul";
	public final static String TAG_KOMPETENZ = "kompetenz";
	public final static String TAG_ICH_STATEMENT = "ichstatement";
	public final static String TAG_IZH_STATEMENT = "izhstatement";
	public final static String ATTRIBUT_MODUL_ID = "modulID";
	public final static String ATTRIBUT_MODUL_NUMMER = "modulNummer";
	public final static String ATTRIBUT_MODUL_TITEL = "modulTitel";
	public final static String ATTRIBUT_MODUL_TYP = "modultyp";
	public final static String ATTRIBUT_DOMAIN = "domain";
	public final static String ATTRIBUT_KOSTEN = "kosten";

}
