package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.DaldaDexModulEinstellungTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Priority;

/**
 * Objekt, das die Eigenschaften einer Moduleinstellung beschreibt.
 *
 */

public class DaldaDexModulEinstellung extends
                                                  AbstractXSOS<DaldaDexModulEinstellung> implements
                                                                                          DaldaDexModulEinstellungTableDefinition {
	
	/** Einstellung Gruppenname */
	private String einstellungsname;

	/** Sprachschluessel fuer das Gruppenattribut */
	private String sprachschluessel;

	/** Flag, ob es sich um eine gruppenbezogene Einstellung handelt.
	 * Mögliche Werte 0=FALSE; 1=TRUE */
	private Integer istgruppenbezogen;

	/** Flag, ob es sich um eine personenbezogene Einstellung handelt.
	 * Mögliche Werte 0=FALSE; 1=TRUE */
	private Integer istpersonenbezogen;

	/** Darzustellende GUI-Komponente. */
	private Integer guielementtyp;
	
	/** Regex-Statement entsprechend des darzustellenden guielements (siehe guielementtyp) */
	private String regex;
	
	/** Flag, ob es sich beim Attribut um ein Pflichtfeld handelt.
	 * Mögliche Werte 0=FALSE; 1=TRUE */
	private Integer istpflichtfeld;
	
	/** Minimale Laenge des Einstellungsattributs */
	private Integer minlaenge;
	
	/** Maximale Laenge des Einstellungsattributs */
	private Integer maxlaenge;
	
	/** ID des Moduls, dem die Einstellung bzw. das Einstellungsattribut zugeordnet ist  */
	private int idxelhamodul;

	/** Timestamp der letzten Änderung */
	private String lastchange;

	/** Flag, ob das Objekt gelöscht wurde (1) oder nicht (0) */
	private String deleted;

	/** Flag fuer das SELECT der Einstellungen ueber idxelhamodul */
	public static final int GET_BY_XELHAMODULEINSTELLUNGID = 66;

	/**
	 * Konstruktor erzeugt eine leere Moduleinstellung.
	 */
	public DaldaDexModulEinstellung() {
		this("-1", "", "", 0, 0, 0, "", 0, 0, 0, 0, "", "");
	}

	/**
	 * Normaler Konstruktor mit allen Instanzvariablen.
	 * 
	 * @param id ID des Gruppenattributs
	 * @param einstellungsname Einstellung Gruppenname
	 * @param sprachschluessel Sprachschluessel fuer das Gruppenattribut
	 * @param istgruppenbezogen Flag, ob es sich um eine gruppenbezogene Einstellung handelt (0=FALSE; 1=TRUE)
	 * @param istpersonenbezogen Flag, ob es sich um eine personenbezogene Einstellung handelt (0=FALSE; 1=TRUE)
	 * @param guielementtyp Darzustellende GUI-Komponente
	 * @param regex Regex-Statement entsprechend des darzustellenden GUI-Elements (siehe guielementtyp)
	 * @param istpflichtfeld Flag, ob es sich beim Attribut um ein Pflichtfeld handelt (0=FALSE; 1=TRUE)
	 * @param minlaenge Minimale Laenge des Einstellungsattributs
	 * @param maxlaenge Maximale Laenge des Einstellungsattributs
	 * @param idxelhamodul ID des Moduls
	 * @param lastchange Timestamp der letzten Änderung
	 * @param deleted Flag, ob das Objekt gelöscht wurde (1) oder nicht (0)
	 */
	public DaldaDexModulEinstellung(String id, String einstellungsname,
	                          String sprachschluessel,
	                          int istgruppenbezogen,
	                          int istpersonenbezogen,
	                          int guielementtyp,
	                          String regex,
	                          int istpflichtfeld,
	                          int minlaenge,
	                          int maxlaenge,
	                          int idxelhamodul,	                          
	                          String lastchange, 
	                          String deleted) 
	{
		super(id, "XELHAMODULEINSTELLUNG");
		this.einstellungsname = einstellungsname;
		this.sprachschluessel = sprachschluessel;
		this.istgruppenbezogen = istgruppenbezogen;
		this.istpersonenbezogen = istpersonenbezogen;
		this.guielementtyp = guielementtyp;
		this.regex = regex;
		this.istpflichtfeld = istpflichtfeld;
		this.minlaenge = minlaenge;
		this.maxlaenge = maxlaenge;
		this.idxelhamodul = idxelhamodul;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	/**
	 * Setzt das Flag fuer den SELECT / UPDATE Request.
	 * 
	 * @param flag
	 */
	public void setFlag(int flag) {

		super.setFlag(flag);

		// insert a new row into the database
		if (flag == NEW_FLAG) {
			super.addStatement("INSERT INTO xelhamoduleinstellung (" +
			                   "einstellungsname" + ", " +
			                   "sprachschluessel" + ", " +
			                   "istgruppenbezogen" + ", " +
			                   "istpersonenbezogen" + ", " +
			                   "guielementtyp" + ", " +
			                   "regex" + ", " +
			                   "istpflichtfeld" + ", " +
			                   "minlaenge" + ", " +
			                   "maxlaenge" + ", " +		
			                   "idxelhamodul" +			                   
			                   ") VALUES ('" +
			                   escapeSql(einstellungsname) + "', '" +
			                   escapeSql(sprachschluessel) + "', " +
			                   istgruppenbezogen + ", " +
			                   istpersonenbezogen + ", '" +
			                   guielementtyp + "', '" +
			                   escapeSql(regex) + "', '" +
			                   istpflichtfeld + "', '" +
			                   minlaenge + "', '" +
			                   maxlaenge + "', " +
			                   idxelhamodul +			                   
			                   ")" + ";", true);
		} else if (flag == UPDATE_FLAG) {
			super.addStatement("UPDATE " + "xelhamoduleinstellung" + " SET "
			                   + "einstellungsname" + " = '"
			                   + escapeSql(einstellungsname) + "', " + "sprachschluessel" + " = '"
			                   + escapeSql(sprachschluessel) + "', " + "istgruppenbezogen"
			                   + " = " + istgruppenbezogen + ", " + "istpersonenbezogen"
			                   + " = " + istpersonenbezogen + ", " + "guielementtyp"
							   + " = '" + guielementtyp + "', " + "regex"
							   + " = '" + escapeSql(regex) + "', " + "istpflichtfeld"
							   + " = '" + istpflichtfeld + "', " + "minlaenge"
							   + " = '" + minlaenge + "', " + "maxlaenge"
							   + " = '" + maxlaenge + "', " + "idxelhamodul"
							   + " = " + idxelhamodul + " WHERE " + "xelhamoduleinstellungid" + " = " + getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			super.addStatement("UPDATE " + "xelhamoduleinstellung" + " SET " + "deleted" + " = " + "1" + " WHERE " + "xelhamoduleinstellungid" + " = " + getID() + ";", false);
		} else if (flag == GET_BY_XELHAMODULEINSTELLUNGID) {
			super.addStatement("SELECT * FROM " + "xelhamoduleinstellung"
			                   + " WHERE " + "idxelhamodul" + " = "
			                   + getID() + ";", true);
		}
	}

	/**
	 * Maskiert einen Text fuer die Verwendung in einem SQL-Stringliteral.
	 * 
	 * @param value Text
	 * @return maskierter Text
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Fuehrt das PreparedStatement aus und liefert den tablename zurück.
	 * 
	 * @param connection
	 * @return tablename
	 * @throws SQLException
	 * @throws Exception
	 */
	public String executePrepareStatements(ConnectedToDatabase connection)
	                                                                      throws SQLException,
	                                                                      Exception {
		Connection con = connection.getConnection();
		String stmt = "";

		if (flag == PREPARE_NEW_FLAG) {

			stmt = "INSERT INTO " + tableName + " (" + "einstellungsname"
			       + ", " + "sprachschluessel"
			       + ", " + "istgruppenbezogen"
			       + ", " + "istpersonenbezogen"
			       + ", " + "guielementtyp"
			       + ", " + "regex"
			       + ", " + "istpflichtfeld"
			       + ", " + "minlaenge"
			       + ", " + "maxlaenge"
			       + ", " + "idxelhamodul"			       
			       + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
			       + ";";

		} else if (flag == PREPARE_UPDATE_FLAG) {

			stmt = "UPDATE " + tableName + " SET "
			       + "einstellungsname" + " = ?, "
			       + "sprachschluessel" + " = ?, "
			       + "istgruppenbezogen" + " = ?, "
			       + "istpersonenbezogen" + " = ?, "
			       + "guielementtyp" + " = ?, "
			       + "regex" + " = ?, "
	      		   + "istpflichtfeld" + " = ?, "
	      		   + "minlaenge" + " = ?, "
	      		   + "maxlaenge" + " = ?, "
		       	   + "idxelhamodul" + " = ?"
			       + " WHERE " + "xelhamoduleinstellungid" + " = ?" + ";";

		} else {
			Exception ex = new Exception(
			                             "Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
			throw ex;
		}

		PreparedStatement pstmt = con.prepareStatement(stmt,
		                                               Statement.NO_GENERATED_KEYS);

		pstmt.setString(1, einstellungsname);
		pstmt.setString(2, sprachschluessel);
		pstmt.setString(3, Integer.toString(istgruppenbezogen));
		pstmt.setString(4, Integer.toString(istpersonenbezogen));
		pstmt.setString(5, Integer.toString(guielementtyp));
		pstmt.setString(6, regex);
		pstmt.setString(7, Integer.toString(istpflichtfeld));
		pstmt.setString(8, Integer.toString(minlaenge));
		pstmt.setString(9, Integer.toString(maxlaenge));
		
		pstmt.setInt(10, idxelhamodul);
		
		if (flag == PREPARE_UPDATE_FLAG) {
			pstmt.setInt(11,
						 Integer.parseInt(id));
		}

		pstmt.executeUpdate();

		return tableName;
	}

	/**
	 * get einstellungsname
	 * 
	 * @return einstellungsname
	 */
	public String getEinstellungsname() {
		return einstellungsname;
	}

	/**
	 * set einstellungsname
	 * 
	 * @param einstellungsname
	 */
	public void setEinstellungsname(String einstellungsname) {
		this.einstellungsname = einstellungsname;
	}

	/**
	 * get gruppenname attribute size
	 * @return size
	 */
	public static int getGruppennameAttributeSize()
	{
		return 100;
	}
	
	/**
	 * get sprachschluessel
	 * 
	 * @return sprachschluessel
	 */
	public String getSprachschluessel() {
		return sprachschluessel;
	}

	/**
	 * set sprachschluessel
	 * 
	 * @param sprachschluessel
	 */
	public void setSprachschluessel(String sprachschluessel) {
		this.sprachschluessel = sprachschluessel;
	}

	/**
	 * get istgruppenbezogen
	 * 
	 * @return istgruppenbezogen
	 */
	public int getIstgruppenbezogen() {
		return istgruppenbezogen;
	}

	/**
	 * set istgruppenbezogen
	 * 
	 * @param istgruppenbezogen
	 */
	public void setIstgruppenbezogen(Integer istgruppenbezogen) {
		this.istgruppenbezogen = istgruppenbezogen;
	}

	/**
	 * get istpersonenbezogen
	 * 
	 * @return istpersonenbezogen
	 */
	public int getIstpersonenbezogen() {
		return istpersonenbezogen;
	}

	/**
	 * set istpersonenbezogen
	 * 
	 * @param istpersonenbezogen
	 */
	public void setIstpersonenbezogen(Integer istpersonenbezogen) {
		this.istpersonenbezogen = istpersonenbezogen;
	}

	/**
	 * get guielementtyp
	 * 
	 * @return guielementtyp
	 */
	public int getGuielementtyp() {
		return guielementtyp;
	}

	/**
	 * set guielementtyp
	 * 
	 * @param guielementtyp
	 */
	public void setGuielementtyp(Integer guielementtyp) {
		this.guielementtyp = guielementtyp;
	}
	
	/**
	 * get regex
	 * 
	 * @return regex
	 */
	public String getRegex() {
		return regex;
	}
	
	/**
	 * set regex
	 * 
	 * @param regex
	 */
	public void setRegex(String regex) {
		this.regex = regex;
	}
	
	/**
	 * get istpflichtfeld
	 * 
	 * @return istpflichtfeld
	 */
	public int getIstpflichtfeld() {
		return istpflichtfeld;
	}

	/**
	 * set istpflichtfeld
	 * 
	 * @param istpflichtfeld
	 */
	public void setIstpflichtfeld(Integer istpflichtfeld) {
		this.istpflichtfeld = istpflichtfeld;
	}
	
	/**
	 * get minlaenge
	 * 
	 * @return minlaenge
	 */
	public int getMinlaenge() {
		return minlaenge;
	}

	/**
	 * set minlaenge
	 * 
	 * @param minlaenge
	 */
	public void setMinlaenge(Integer minlaenge) {
		this.minlaenge = minlaenge;
	}
	
	/**
	 * get maxlaenge
	 * 
	 * @return maxlaenge
	 */
	public int getMaxlaenge() {
		return maxlaenge;
	}

	/**
	 * set maxlaenge
	 * 
	 * @param maxlaenge
	 */
	public void setMaxlaenge(Integer maxlaenge) {
		this.maxlaenge = maxlaenge;
	}

	/**
	 * get idxelhamodul
	 * 
	 * @return idxelhamodul
	 */
	public int getIdxelhamodul() {
		return idxelhamodul;
	}

	/**
	 * set idxelhamodul
	 * 
	 * @param idxelhamodul
	 */
	public void setIdxelhamodul(int idxelhamodul) {
		this.idxelhamodul = idxelhamodul;
	}

	/**
	 * get lastchange
	 * 
	 * @return lastchange
	 */
	public String getLastchange() {
		return lastchange;
	}

	/**
	 * set lastchange
	 * 
	 * @param lastchange
	 */
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	/**
	 * get deleted
	 * 
	 * @return deleted
	 */
	public String getDeleted() {
		return deleted;
	}

	/**
	 * set deleted
	 * 
	 * @param deleted
	 */
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/**
	 * Setzt die Attribute des Objektes.
	 * 
	 * @param rs
	 *            ResultSet
	 * @throws DaldaDexException
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

		getObjects().removeAllElements();

		boolean noResultFound = true;

		try {

			while (rs.next()) {
				DaldaDexModulEinstellung daldaDexModulEinstellung = getDaldaDexModulEinstellungFromResultSet(rs);
				super.vecXSOS.add(daldaDexModulEinstellung);
				noResultFound = false;
			}

			// if keine Resultate gefunden
			if (noResultFound) {
				super.setID(null);
			} else if (vecXSOS.size() == 1) {
				DaldaDexModulEinstellung tempDaldaDexModulEinstellung = vecXSOS.get(0);
				super.id = tempDaldaDexModulEinstellung.getID();
				einstellungsname = tempDaldaDexModulEinstellung.getEinstellungsname();
				sprachschluessel = tempDaldaDexModulEinstellung.getSprachschluessel();
				istgruppenbezogen = tempDaldaDexModulEinstellung.getIstgruppenbezogen();
				istpersonenbezogen = tempDaldaDexModulEinstellung.getIstpersonenbezogen();
				guielementtyp = tempDaldaDexModulEinstellung.getGuielementtyp();
				regex = tempDaldaDexModulEinstellung.getRegex();
				istpflichtfeld = tempDaldaDexModulEinstellung.getIstpflichtfeld();
				minlaenge = tempDaldaDexModulEinstellung.getMinlaenge();
				maxlaenge = tempDaldaDexModulEinstellung.getMaxlaenge();
				idxelhamodul = tempDaldaDexModulEinstellung.getIdxelhamodul();
				lastchange = tempDaldaDexModulEinstellung.getLastchange();
				deleted = tempDaldaDexModulEinstellung.getDeleted();
				vecXSOS = null;
			}
			
		}
		catch (Exception ex) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,
										 this.getClass(),
										 "Exception ist aufgetreten in der Methode DaldaDexModulEinstellung.setResponse()",
										 ex);
		}
	}

	/**
	 * 
	 * @param rs
	 * @return daldaDexModulEinstellung
	 * @throws SQLException
	 */
	private DaldaDexModulEinstellung getDaldaDexModulEinstellungFromResultSet(ResultSet rs) throws SQLException
	{
		DaldaDexModulEinstellung daldaDexModulEinstellung = null;
		try 
		{
			daldaDexModulEinstellung = new DaldaDexModulEinstellung();
			String id = rs.getString("xelhamoduleinstellungid");

			if (id != null)
			{
				String einstellungsname = rs.getString("einstellungsname");
				String sprachschluessel = rs.getString("sprachschluessel");
				String istgruppenbezogen = rs.getString("istgruppenbezogen");
				String istpersonenbezogen = rs.getString("istpersonenbezogen");
				String guielementtyp = rs.getString("guielementtyp");
				String regex = rs.getString("regex");
				String istpflichtfeld = rs.getString("istpflichtfeld");
				String minlaenge = rs.getString("minlaenge");
				String maxlaenge = rs.getString("maxlaenge");
				int idxelhamodul = rs.getInt("idxelhamodul");				
				
				daldaDexModulEinstellung.setID(id);
				daldaDexModulEinstellung.setEinstellungsname(einstellungsname);
				daldaDexModulEinstellung.setSprachschluessel(sprachschluessel);
				daldaDexModulEinstellung.setIstgruppenbezogen(Integer.parseInt(istgruppenbezogen));
				daldaDexModulEinstellung.setIstpersonenbezogen(Integer.parseInt(istpersonenbezogen));
				daldaDexModulEinstellung.setGuielementtyp(Integer.parseInt(guielementtyp));
				daldaDexModulEinstellung.setRegex(regex);
				daldaDexModulEinstellung.setIstpflichtfeld(Integer.parseInt(istpflichtfeld));
				daldaDexModulEinstellung.setMinlaenge(Integer.parseInt(minlaenge));
				daldaDexModulEinstellung.setMaxlaenge(Integer.parseInt(maxlaenge));
				daldaDexModulEinstellung.setIdxelhamodul(idxelhamodul);		
			}
		}
		catch (NullPointerException npE) 
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR,
										 this.getClass(),
										 "Das Objekt (ResultSet) war null",
										 npE);
			throw npE;
		}
	    catch (SQLException ex)
	    {
	      DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "SQLException aufgetreten!", ex);
	      throw ex;
	    }

		return daldaDexModulEinstellung;
	}
	
	
	/**
	 * Vergleicht die aktuelle Instanz dieses Objekts mit einem anderem Objekt.
	 * 
	 * @param obj
	 * 	              - das zu vergleichende Objekt
	 * @return true / false
	 */
	public boolean equals(Object obj) {

		if (obj instanceof XSOS) {

			String objID = ((DaldaDexModulEinstellung) obj).getID();
			return this.getID().equals(objID);
		}

		return super.equals(obj);
	}

	/**
	 * 
	 * @return ID und Einstellungsname
	 */
	public String toString()
	{
		return (this.getID() + " - " + this.getEinstellungsname());
	}
}
