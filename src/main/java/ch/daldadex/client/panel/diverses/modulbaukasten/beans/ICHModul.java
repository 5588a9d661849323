package ch.daldadex.client.panel.diverses.modulbaukasten.beans;

import java.util.Vector;

/**
 * this class handles all the data and information of the single modules.
 * it is able to represent it as an xml and has getters and setters for all the
 * values and attributes of the module.
 * the term module is not really appropriate. "module competences" would be the
 * real meaning of the class. but this class is called modul.
 *
 */

public class ICHModul implements Domains{
	/** the release used in the rtf url */
	public static int RELEASE				= 4;
	
	/** the public languages for modules */
	public static final String LANG_GERMAN	= "de";

	/** the public languages for modules */
	public static final String LANG_ITALIA	= "it";

	/** the public languages for modules */
	public static final String LANG_FRENCH	= "fr";


	/** each module as a unique modulID */
	private int	   		modulID;
	/** the Number of the module, as string. */
	private String 		modulNumber;
	/** the title of the module. */
	private String 		modulTitle;
	/** type (level) of the module. */
	private int    		modulType;
	/** the id of the domain were the module belongs. see Domains. */
	private int    		idDomain;
	/** the competence of the module. a more infromative text. */
	private String 		kompetenz;
	/** the costs of the module */
	private String		kosten;
	/** the statement of the entreprise for or OdA */
	private Vector<String>	ichStatement;
	/** the statement of the i-zh module */
	private Vector<String>	izhStatement;

	/** start of a module */
	private static final String MODUL_START = "<modul ";
	/** end of a module */
	private static final String MODUL_END = "</modul>";

	/** start of the kompetenz */
	private static final String KOMPETENZ_START = "<kompetenz> ";
	/** end of the kompetenz */
	private static final String KOMPETENZ_END = "</kompetenz>";

	/** start of the ich statement */
	private static final String ICH_START = "<ichstatement> ";
	/** end of the ich statement */
	private static final String ICH_END = "</ichstatement>";

	/** start of the izh statement */
	private static final String IZH_START = "<izhstatement>";
	/** end of the izh statement */
	private static final String IZH_END = "</izhstatement>";

	/** start of an cdata section */
	private static final String CDATA_START	= "<![CDATA[ ";
	/** end of an cdata section */
	private static final String CDATA_END	= "]]>";

	/**
	 * creates a new ICHModul with the parameters.
	 *
	 * @param moduleID
	 * @param moduleNumber
	 * @param moduleTitle
	 * @param moduleType
	 * @param idDomain
	 * @param kosten
	 * @see #ICHModul()
	 */
	public ICHModul(final int moduleID, final String moduleNumber, final String moduleTitle, final int moduleType,
					final int idDomain, final String kosten ){
		// kompetenz stays null here, so getXML and toString print "null" for it until setKompetenz
		// is called. Both statement lists start empty.
		this.modulID 		= moduleID;
		this.modulNumber 	= moduleNumber;
		this.modulTitle 	= moduleTitle;
		this.modulType 		= moduleType;
		this.idDomain 		= idDomain;
		this.kosten         = kosten;
		this.ichStatement 	= new Vector<String>();
		this.izhStatement 	= new Vector<String>();
	}

	/**
	 * creates a new ICHModul with empty values.
	 *
	 * @see #ICHModul(int, String, String, int, int, String)
	 */
	public ICHModul(){
		// modulID stays 0, so both URL methods return null for a module built this way, and kosten
		// stays null.
		this.modulNumber 	= "";
		this.modulTitle 	= "";
		this.kompetenz 		= "";
		this.ichStatement 	= new Vector<String>();
		this.izhStatement 	= new Vector<String>();
	}

	/**
	 * returns the modul id of this module.
	 *
	 * @return returns the modul id of this module.
	 * @see #setModulID( int )
	 */
	public int getModulID(){
		return this.modulID;
	}

	/**
	 * sets the modul id of this module.
	 *
	 * @param moduleID the modul id of this module.
	 * @see #getModulID()
	 */
	public void setModulID( final int moduleID ){
		this.modulID = moduleID;
	}

	/**
	 * returns the number of this module.
	 *
	 * @return returns the number of this module.
	 * @see #setModulNumber(String)
	 */
	public String getModulNumber(){
		return this.modulNumber;
	}

	/**
	 * sets the number of this module.
	 *
	 * @param moduleNumber the number of this module.
	 * @see #getModulNumber()
	 */
	public void setModulNumber( final String moduleNumber ){
		this.modulNumber = moduleNumber;
	}

	/**
	 * returns the title of this module.
	 *
	 * @return returns the title of this module.
	 * @see #setModulTitle(String)
	 */
	public String getModulTitle(){
		return this.modulTitle;
	}

	/**
	 * sets the title of this module.
	 *
	 * @param moduleTitle the title of this module.
	 * @see #getModulTitle()
	 */
	public void setModulTitle( final String moduleTitle ){
		this.modulTitle = moduleTitle;
	}

	/**
	 * returns the type of this module.
	 *
	 * @return returns the type of this module.
	 * @see #setModulType(int)
	 */
	public int getModulType(){
		return this.modulType;
	}

	/**
	 * sets the type of this module.
	 *
	 * @param moduleType the type of this module.
	 * @see #getModulType()
	 */
	public void setModulType( final int moduleType ){
		this.modulType = moduleType;
	}

	/**
	 * returns the domain id of this module.
	 *
	 * @return returns the domain id of this module.
	 * @see #setIDDomain(int)
	 */
	public int getIDDomain(){
		return this.idDomain;
	}

	/**
	 * sets the domain id of this module.
	 *
	 * @param idDomain the domain id of this module.
	 * @see #getIDDomain()
	 */
	public void setIDDomain( final int idDomain ){
		this.idDomain = idDomain;
	}

	/**
	 * returns the competence of this module.
	 *
	 * @return returns the competence of this module.
	 * @see #setKompetenz(String)
	 */
	public String getKompetenz(){
		return this.kompetenz;
	}

	/**
	 * sets the competence of this module.
	 *
	 * @param kompetenz the competence of this module.
	 * @see #getKompetenz()
	 */
	public void setKompetenz( final String kompetenz ){
		this.kompetenz = kompetenz;
	}

	/**
	 * returns a vector with all the statements of the enterprise. the vector
	 * can contain strings. you can get the size of this vector to determine how
	 * many pieces of information has been recived.
	 *
	 * @return a vector with the enterprise or OdA statements for the module.
	 * @see #addICHStatement( String )
	 */
	public Vector<String> getIchStatement(){return this.ichStatement;}

	/**
	 * adds a new enterprise or OdA statement and adds it to the vector.
	 *
	 * @param statement a new OdA statement.
	 * @see #getIchStatement()
	 */
	public void addICHStatement( final String statement ){
		// Unlike addIZHStatement, this accepts null and empty strings.
		this.ichStatement.add( statement );
	}

	/**
	 * returns a vector with all the statements of the i-zh module. this is the
	 * official statement. the vector can contain strings. you can get the size
	 * of the vector to determine how many statements were recived.
	 *
	 * @return vector with the statements from the i-zh moduls.
	 * @see #addIZHStatement( String )
	 */
	public Vector<String> getIzhStatement(){return this.izhStatement;}

	/**
	 * adds a new statement from a i-zh modul. null or empty statements are
	 * ignored.
	 *
	 * @param statement a new statement from the i-zh modul.
	 * @see #getIzhStatement()
	 */
	public void addIZHStatement( final String statement ){
		// The filter keeps the izh list free of null and empty strings, and getExtendedListWith
		// lowercases these entries without a null check.
		if( statement != null && statement.length() > 0 )
		this.izhStatement.add( statement );
	}

	/**
	 * creates a html url for this module that can be used to get the
	 * competences on the web. the default language is German.
	 *
	 * @return a url for the html-site of the module.
	 * @see #getHTMLURL( String )
	 */
	public String getHTMLURL(){
		return this.getHTMLURL( LANG_GERMAN );
	}

	/**
	 * creates a html url for this module that can be used to get the
	 * competences on the web. you can set the language. there only public
	 * languages available in this method. see the list on top.
	 *
	 * @param language the language of the web-site.
	 * @return the url for a web-site of this module, or null if the module
	 * has no valid id.
	 * @see #getHTMLURL()
	 */
	public String getHTMLURL( String language ){
		// An id of 0 or below yields null, never a partial URL.
		if( this.modulID <= 0 ){
			return null;
		}
		// The release in this URL is fixed at 3. Only the RTF URL uses RELEASE.
		return "http://module.ict-berufsbildung.ch/WebInter?" +
			   "lang=" + language + "&" +
			   "release=3&"+
			   "aa_id=5&"+
	           "class=COMain&"+
			   "method=printPreview&"+
			   "type=modul&"+
			   "id=" + String.valueOf( this.modulID );
	}

	/**
	 * returns a rtf url for this module. this url can be used to get a rtf
	 * version of the module. as default the german rtf is returned.
	 *
	 * @return the url of the rtf document.
	 * @see #getRTFURL( String )
	 */
	public String getRTFURL(){
		return this.getRTFURL( LANG_GERMAN );
	}

	/**
	 * returns a rtf url for this module. this url can be used to get a rtf
	 * version of the module. you can let set the language that is used for
	 * this rtf document.
	 *
	 * @param language the language of the rtf document.
	 * @return the url of the rtf document, or null if the module has no
	 * valid id.
	 * @see #getRTFURL()
	 */
	public String getRTFURL( String language ){
		// The same id rule as in getHTMLURL applies, so the result is null for 0 or below.
		if( this.modulID <= 0 ){
			return null;
		}
		// RELEASE is a mutable static, so changing it alters the RTF URL of every module.
		return "http://module.ict-berufsbildung.ch/i_ch_document.rtf?" +
               "type=modul&" +
               "id=" +this.modulID+ "&" +
               "lang=" +language+ "&" +
               "release=" +RELEASE;
	}

	/**
	 * compares the object with this module and checks if they are equal.
	 * this is true if the modulnumber is equal.
	 * if the object is something else, the super.equals is called.
	 *
	 * @param obj the object to test.
	 * @return true if the object is equal to this.
	 */
	public boolean equals( Object obj ){
		// Two modules are equal when their numbers match, whatever their id, title or domain.
		// Vector.contains and remove follow this rule.
		if( obj instanceof ICHModul ){
			return ( (ICHModul) obj ).getModulNumber().equals( this.modulNumber );
		}
		// Any other object is compared by identity through Object.equals.
		return super.equals( obj );
	}

	/**
	 * returns a string representation of this class.
	 *
	 * @return a string representation of this class.
	 */
	public String toString(){
		// The last line comes from getHTMLURL and reads "null" for an id of 0 or below.
		return   "ID.........".concat( ""+this.modulID ) 		+ "\n" +
				 "Nmbr......." + this.modulNumber 	+ "\n" +
				 "Titel......" + this.modulTitle 	+ "\n" +
				 "Typ........" + this.modulType 	+ "\n" +
				 "Domain....." + this.idDomain      + "\n" +
				 "Kosten....." + this.kosten        + "\n" +
				 "Kompetenz.." + this.kompetenz		+ "\n" +
				 "I-CH......." + this.ichStatement.size() + "\n" +
				 "I-ZH......." + this.izhStatement.size() + "\n" +
				 this.getHTMLURL() 	+  "\n";
	}

	/**
	 * generates und returns an xml for this module. it uses modulid, number,
	 * modultitle, modultype, domain and kosten as attributes. the kompetenz
	 * and statements are added as tags.
	 *
	 * @return the xml representation of the module.
	 */
	public String getXML (){
		StringBuffer xml = new StringBuffer();
		// Every module ends with a newline after its closing tag, so the results of several
		// modules can be appended one after another.
		xml.append( "\t" + MODUL_START );
		xml.append( "modulID=\"" 		+	this.modulID			+ "\" ");
		xml.append( "modulNummer=\"" 	+	escapeXML( this.modulNumber ) 		+ "\" ");
		xml.append( "modulTitel=\"" 	+	escapeXML( this.modulTitle ) 		+ "\" ");
		xml.append( "modultyp=\"" 		+	this.modulType 			+ "\" ");
		xml.append( "domain=\"" 		+	this.idDomain			+ "\" " );
		xml.append( "kosten=\"" 		+	escapeXML( this.kosten )			    + "\">" );

		xml.append( "\n\t\t" );
		// KOMPETENZ_START ends in a space, so the text is written with one leading space. The same
		// holds for ICH_START and CDATA_START.
		xml.append( KOMPETENZ_START + escapeXML( this.kompetenz ) + KOMPETENZ_END );
		xml.append( "\n" );

		for( int i = 0; i < this.ichStatement.size(); i++ ){
			xml.append( "\t\t" );
			xml.append( ICH_START + escapeXML( ichStatement.get( i ) ) + ICH_END );
			xml.append( "\n" );
		}

		// An empty line always separates the ich from the izh statements, even when both lists are
		// empty.
		xml.append( "\n" );
		for( int i = 0; i < this.izhStatement.size(); i++ ){
			xml.append( "\t\t" );
			// Only izh statements are wrapped in CDATA. Kompetenz and ich statements are written
			// as plain text.
			xml.append( IZH_START + CDATA_START + this.izhStatement.get( i ) + CDATA_END + IZH_END );
			xml.append( "\n" );
		}

		xml.append( "\t" + MODUL_END );
		xml.append( "\n" );

		return xml.toString();
	}

	private static String escapeXML( final String text ){
		return String.valueOf( text ).replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( "\"", "&quot;" );
	}

	public String getKosten(){
		return this.kosten;
	}
	
	public void setKosten( String kosten ){
		this.kosten = kosten; 
	}
}
