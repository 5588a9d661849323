/*
 * Holds one row of the fachrichtung table. For one query it also holds the linked Lehrberuf and
 * the apprentice's contract start. setFlag queues one SQL statement for the chosen flag: INSERT,
 * UPDATE or DELETE from the fields, a SELECT of all rows for GET_FLAG, or a join over
 * fachrichtung, lehrberuf and apprentice filtered by personID for
 * GET_FACHRICHTUNG_UND_LEHRBERUF_VON_PERSON. setResponse reads the ResultSet and picks its column
 * mapping from the inherited flag field. So the flag must be set before the result is read, and
 * setPersonID must be called before the person flag. getFachrichtungFromResultSet builds one
 * object from table-qualified columns of a caller's own query.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.FachrichtungTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

/**
 * XSOS-Klasse fuer die Fachrichtung
 * 
 */
public class Fachrichtung extends AbstractXSOS<Fachrichtung> implements FachrichtungTableDefinition
{
	/** Zugeordneter Lehrberuf */
	private Lehrberuf lehrberuf;
	
	/** ID der Fachrichtung */
	private String fachrichtungID;
	
	/** Name der Fachrichtung */
	private String name;
	
	/** in Multicheck ist die MulticheckUnit ID ein Int */
	private int multicheckUnitId;

	/** Wie viele Lehrjahre */
	private int anzahllehrjahre;
	
	/** Aktiv J/N */
	private String active;
	
	/** BMS J/N */
	private String bms;
	
	/** EFZ J/N */
	private String efz;
	
	/** Bemerkungen */
	private String comment;
	
	/** Zuordnung zu einem Lehrberuf */
	private int idLehrberuf;
	
	/** Datum und Uhrzeit der letzten Aenderung */
	private String lastchange;
	
	/** Diese Zeile ist gelöscht J/N */
	private String deleted;
	
	/** Vertragsstart des Lehrlings */
	private String apprenticeLehrstart;
	
	/** Flag */
	public static final int GET_FACHRICHTUNG_UND_LEHRBERUF_VON_PERSON = 86;
	
	/** ID Person */
	private String personID;
	
	/**
	 * Das Objekt Fachrichtung wird erzeugt
	 */
	public Fachrichtung()
	{
		// Uses ID "-1", empty strings, zero years and idLehrberuf -1; multicheckUnitId, personID,
		// lehrberuf and apprenticeLehrstart stay at their Java defaults.
		this("-1", "", 0, "", "", "", "", -1, "", "");
	}
	
	/**
	 * Das Objekt Fachrichtung wird erzeugt
	 * @param id ID Fachrichtung
	 * @param name Name der Fachrichtung
	 * @param anzahllehrjahre Wie viele Lehrjahre
	 * @param active Aktiv J/N
	 * @param bms BMS J/N
	 * @param efz EFZ J/N
	 * @param comment Bemerkungen
	 * @param idLehrberuf Zuordnung zum Lehrberuf
	 * @param lastchange letzte Änderung
	 * @param deleted Geloescht J = ja; N= nein
	 */
	public Fachrichtung(String id, String name, int anzahllehrjahre, String active, String bms, String efz, 
			String comment, int idLehrberuf, String lastchange, String deleted)
	{
		super(id, "fachrichtung");
		// Keeps its own copy of the ID in fachrichtungID, which only this constructor and
		// setFachrichtungID assign.
		this.fachrichtungID = id;
		this.name = name;
		this.anzahllehrjahre = anzahllehrjahre;
		this.active = active;
		this.bms = bms;
		this.efz = efz;
		this.comment = comment;
		this.idLehrberuf = idLehrberuf;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	/**
	 * Objekt Fachrichtung wird erstellt
	 * @param name Name der Fachrichtung
	 * @param anzahllehrjahre Wie viele Lehrjahre
	 * @param active Aktiv J/N
	 * @param bms BMS J/N
	 * @param efz EFZ J/N
	 * @param comment Bemerkungen
	 * @param idLehrberuf Zuordnung zum Lehrberuf
	 */
	public Fachrichtung(String name, int anzahllehrjahre, String active, String bms, String efz, 
			String comment, int idLehrberuf)
	{
		// For new records: the ID is "-1", while fachrichtungID, lastchange and deleted stay null,
		// so an INSERT right after this writes the quoted text null for lastchange and deleted
		// through escapeSql.
		super("-1", "fachrichtung");
		this.name = name;
		this.anzahllehrjahre = anzahllehrjahre;
		this.active = active;
		this.bms = bms;
		this.efz = efz;
		this.comment = comment;
		this.idLehrberuf = idLehrberuf;
	}
	
	/**
	 * Je nach Flag wird ein SQL-Statement erzeugt, das das Objekt Fachrichtung
	 * in der Datenbank anlegt (3), aendert (4), loescht (5), alle Fachrichtungen
	 * liest (1) oder Fachrichtung und Lehrberuf einer Person liest.
	 * 
	 * @param flag Flag
	 */
	public void setFlag(int flag)
	{
		// The base call records the flag, which setResponse later reads to choose between its two
		// column mappings.
		super.setFlag(flag);
		if (flag == NEW_FLAG)
		{
			// Text values are quoted and escaped and numbers go in unquoted; neither the ID nor
			// the multicheck columns are written.
			super.addStatement("INSERT INTO fachrichtung ("
		            + "name, "
		            + "anzahllehrjahre, "
		            + "active, "
		            + "bms, "
		            + "efz, "
		            + "comment, "
		            + "idlehrberuf, "
					+ "lastchange, "
					+ "deleted) VALUES ('"
		            + escapeSql(name) + "', "
		            + anzahllehrjahre + ", '"
		            + escapeSql(active) + "', '"
		            + escapeSql(bms) + "', '"
		            + escapeSql(efz) + "', '"
		            + escapeSql(comment) + "', "
		            + idLehrberuf + ", '"
		            + escapeSql(lastchange) + "', '" 
		            + escapeSql(deleted) + "')" + ";", true);
		}
		else if (flag == UPDATE_FLAG)
		{
			// Writes every column of the row matched by getID(), including fachrichtungid from the
			// id field; both are unquoted, so the ID must be numeric text.
			super.addStatement("UPDATE fachrichtung SET "
					+ "fachrichtungid = " + id + ", "
		            + "name = '" + escapeSql(name) + "', "
		            + "anzahllehrjahre = " + anzahllehrjahre + ", "
		            + "active = '" + escapeSql(active) + "', "
					+ "bms = '" + escapeSql(bms) + "', "
					+ "efz = '" + escapeSql(efz) + "', "
		            + "comment = '" + escapeSql(comment) + "', "
		            + "idlehrberuf = " + idLehrberuf + ", "
					+ "lastchange = '" + escapeSql(lastchange) + "', "
		            + "deleted = '" + escapeSql(deleted) + "'"
					+ " WHERE "
		            + "fachrichtungid = " + getID() + ";", true);
		}
		else if(flag == DELETE_FLAG)
		{
			// Matches on fachrichtungid alone.
			super.addStatement("DELETE FROM fachrichtung WHERE "
		            + "fachrichtungid = " + getID() + ";", true);
		}
		else if(flag == GET_FLAG)
		{
			// Reads every row without a filter, rows marked in deleted included; setResponse maps
			// them with its plain branch.
			super.addStatement("SELECT * FROM fachrichtung;", true);
		}
		else if (flag == GET_FACHRICHTUNG_UND_LEHRBERUF_VON_PERSON)
		{
			// Statement vorbereiten
			String statement =	"SELECT fachrichtung.fachrichtungid, fachrichtung.name, fachrichtung.multicheckxmlkey, " +
					"fachrichtung.multicheckunitid, fachrichtung.anzahllehrjahre, fachrichtung.active, fachrichtung.bms, " +
					"fachrichtung.efz, fachrichtung.comment, fachrichtung.idlehrberuf, fachrichtung.lastchange, " +
					"fachrichtung.deleted, " +

					"lehrberuf.lehrberufid, " +
					"lehrberuf.name AS lehrberufname, lehrberuf.durationyears, " + 
					"lehrberuf.lehrberuftypct, lehrberuf.wayup, " + 
					"lehrberuf.multicheckxmlkey, lehrberuf.multicheckunitid, " + 
					"lehrberuf.lehrberufid, lehrberuf.comment, " +
					"apprentice.vertragsstart" +

					" FROM fachrichtung LEFT JOIN lehrberuf ON " +
					"fachrichtung.idlehrberuf = lehrberuf.lehrberufid" +
					" LEFT JOIN apprentice ON " +
					"apprentice.idfachrichtung = fachrichtung.fachrichtungid" +
					" WHERE idperson = " + this.getPersonID() + ";";
			// lehrberuf.name is aliased to lehrberufname because fachrichtung also has a name
			// column, and setResponse reads that alias. personID goes in unquoted, so it must be
			// set to numeric text first; otherwise the text null lands in the WHERE clause. A
			// person with several apprentice rows yields one row each, each with its own
			// vertragsstart.
			super.addStatement(statement, true);
		}
	}
	
	/**
	 * Maskiert einen Text fuer die Verwendung in einem SQL-Zeichenkettenliteral
	 * @param value Text
	 * @return maskierter Text
	 */
	private static String escapeSql(String value)
	{
		// A null value becomes the text null; backslashes and single quotes are doubled, so a'b
		// becomes a''b.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Laenge des Attributs Name zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getNameAttributeSize()
	{
		return 100;
	}

	/**
	 * Setzt den Namen auf einen definierten Namen  
	 * @param name Name der Fachrichtung
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	
	/**
	 * Liefert den Namen
	 * @return Der Name der Fachrichtung
	 */
	public String getName()
	{
		return name;
	}
		
	/**
	 * Laenge des Attributs MulticheckUnitId zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getMulticheckUnitIdAttributeSize()
	{
		return 4;
	}

	/**
	 * @param multicheckUnitId Die zu setzende MulticheckUnit ID
	 */
	public void setMulticheckUnitId(int multicheckUnitId)
	{
		// Only this setter assigns multicheckUnitId; the constructors and setResponse leave it at
		// 0 even though the person query selects multicheckunitid.
		this.multicheckUnitId = multicheckUnitId;
	}
	
	public int getMulticheckUnitId()
	{
		return multicheckUnitId;
	}
	
	/**
	 * Laenge des Attributs Anzahllehrjahre zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getAnzahllehrjahreAttributeSize()
	{
		return 11;
	}

	/**
	 * Setzt den anzahllehrjahre auf einen definierten anzahllehrjahre  
	 * @param anzahllehrjahre wie lange dauert der Lehrgang
	 */
	public void setAnzahllehrjahre(int anzahllehrjahre)
	{
		this.anzahllehrjahre = anzahllehrjahre;
	}
	
	/**
	 * Liefert die Anzahl Lehrjahre
	 * @return Die Anzahl Lehrjahre
	 */
	public int getAnzahllehrjahre()
	{
		return anzahllehrjahre;
	}
	
	/**
	 * Laenge des Attributs Active zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getActiveAttributeSize()
	{
		return 1;
	}

	/**
	 * Setzt den Active auf einen definierten Active  
	 * @param active Aktiv J/N
	 */
	public void setActive(String active)
	{
		this.active = active;
	}
	
	/**
	 * Liefert active
	 * @return Aktiv J/N
	 */
	public String getActive()
	{
		return active;
	}
	
	/**
	 * Laenge des Attributs BMS zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getBmsAttributeSize()
	{
		return 1;
	}

	/**
	 * Setzt BMS auf einen definierten BMS
	 * @param bms BMS J/N
	 */
	public void setBms(String bms)
	{
		this.bms = bms;
	}
	
	/**
	 * Liefert BMS
	 * @return BMS J/N
	 */
	public String getBms()
	{
		return bms;
	}
	
	/**
	 * Laenge des Attributs EFZ zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getEfzAttributeSize()
	{
		return 1;
	}

	/**
	 * Setzt EFZ auf einen definierten EFZ  
	 * @param efz EFZ J/N
	 */
	public void setEfz(String efz)
	{
		this.efz = efz;
	}
	
	/**
	 * Liefert efz
	 * @return EFZ J/N
	 */
	public String getEfz()
	{
		return efz;
	}
	
	/**
	 * Laenge des Attributs Comment zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getCommentAttributeSize()
	{
		return 21845;
	}

	/**
	 * Setzt den Comment auf einen definierten Comment  
	 * @param comment Bemerkungen
	 */
	public void setComment(String comment)
	{
		this.comment = comment;
	}
	
	/**
	 * Liefert den comment
	 * @return Bemerkungen
	 */
	public String getComment()
	{
		return comment;
	}
	
	/**
	 * Laenge des Attributs idLehrberuf zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getIdLehrberufAttributeSize()
	{
		return 11;
	}

	/**
	 * Setzt die ID des Lehrberufs  
	 * @param idLehrberuf ID des Lehrberufs
	 */
	public void setIdLehrberuf(int idLehrberuf)
	{
		this.idLehrberuf = idLehrberuf;
	}
	
	/**
	 * Liefert den idLehrberuf
	 * @return ID des Lehrberufs
	 */
	public int getIdLehrberuf()
	{
		return idLehrberuf;
	}
	
	/**
	 * Laenge des Attributs lastchange zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getLastchangeAttributeSize()
	{
		return 19;
	}

	/**
	 * Setzt die letzte Aenderung
	 * @param lastchange Datum und Uhrzeit der letzten Aenderung
	 */
	public void setLastchange(String lastchange)
	{
		this.lastchange = lastchange;
	}
	
	/**
	 * Liefert die letzte Aenderung
	 * @return Datum und Uhrzeit der letzten Aenderung
	 */
	public String getLastchange()
	{
		return lastchange;
	}
	
	/**
	 * Laenge des Attributs Deleted zurueckgeben
	 * @return Laenge des Attributs
	 */
	public static int getDeletedAttributeSize()
	{
		return 1;
	}

	/**
	 * Setzt das Geloescht-Kennzeichen  
	 * @param deleted Geloescht J/N
	 */
	public void setDeleted(String deleted)
	{
		this.deleted = deleted;
	}
	
	/**
	 * Liefert das Geloescht-Kennzeichen
	 * @return Geloescht J/N
	 */
	public String getDeleted()
	{
		return deleted;
	}
	
	/**
	 * Filled only by setResponse for the person query; otherwise null unless a caller sets it.
	 */
	public Lehrberuf getLehrberuf()
	{
		return lehrberuf;
	}
	
	public void setLehrberuf(Lehrberuf lehrberuf)
	{
		this.lehrberuf = lehrberuf;
	}
	
	/**
	 * Returns the copy set by the ten-argument constructor or setFachrichtungID; objects from the
	 * seven-argument constructor hold null here.
	 */
	public String getFachrichtungID()
	{
		return fachrichtungID;
	}
	
	public void setFachrichtungID(String fachrichtungID)
	{
		this.fachrichtungID = fachrichtungID;
	}
	
	/**
	 * Read by setFlag when the person query is built, so it has to be set before that flag.
	 */
	public String getPersonID()
	{
		return personID;
	}
	
	public void setPersonID(String personID)
	{
		this.personID = personID;
	}
	
	/**
	 * Holds apprentice.vertragsstart from the person query; every other path leaves it null.
	 */
	public String getApprenticeLehrstart()
	{
		return apprenticeLehrstart;
	}
	
	public void setApprenticeLehrstart(String apprenticeLehrstart)
	{
		this.apprenticeLehrstart = apprenticeLehrstart;
	}
	
	/**
	 * Response ergaenzt die Attribute dieser Klasse mit Daten vom Response (rs)
	 * @param rs Response
	 * @throws DaldaDexException
	 * @exception Exception
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Empties the inherited object list so results from an earlier call do not remain.
		getObjects().removeAllElements();
		
		String fachrichtungid;
		String fachrichtungName;
		String fachrichtungAnzahllehrjahre;
		String fachrichtungActive;
		String fachrichtungBms;
		String fachrichtungEfz;
		String fachrichtungComment;	
		String fachrichtungIdLehrberuf;
		String fachrichtungLastchange;
		String fachrichtungDeleted;
		
		try
		{
			boolean dataNotFound = true;
			// The person query needs its own branch because it also reads lehrberufid,
			// lehrberufname and vertragsstart; GET_FLAG and every other flag use the plain mapping
			// further down.
			if (flag == GET_FACHRICHTUNG_UND_LEHRBERUF_VON_PERSON)
			{
				while(rs.next())
				{
					fachrichtungid = rs.getString("fachrichtungid");
					fachrichtungName = rs.getString("name");
					fachrichtungAnzahllehrjahre = rs.getString("anzahllehrjahre");
					fachrichtungActive = rs.getString("active");
					fachrichtungBms = rs.getString("bms");
					fachrichtungEfz = rs.getString("efz");
					fachrichtungComment = rs.getString("comment");
					fachrichtungIdLehrberuf = rs.getString("idlehrberuf");
					fachrichtungLastchange = rs.getString("lastchange");
					fachrichtungDeleted = rs.getString("deleted");
					
					// Only the ID and name of the Lehrberuf are filled; the other lehrberuf
					// columns in the SELECT are not read.
					Lehrberuf lehrberuf = new Lehrberuf();
					lehrberuf.setID(rs.getString("lehrberufid"));
					lehrberuf.setName(rs.getString("lehrberufname"));
						
					// anzahllehrjahre and idlehrberuf are parsed from text, so a NULL value throws
					// NumberFormatException; the catch block only logs it, and rows added before
					// stay in the list.
					Fachrichtung fachrichtung = new Fachrichtung( 
	                        fachrichtungid,
	                        fachrichtungName,
	                        Integer.parseInt(fachrichtungAnzahllehrjahre),
	                        fachrichtungActive,
	                        fachrichtungBms,
	                        fachrichtungEfz,
	                        fachrichtungComment,
                            Integer.parseInt(fachrichtungIdLehrberuf),
	                        fachrichtungLastchange,
	                        fachrichtungDeleted);
						
					// Replaces idLehrberuf with the joined lehrberufid, which the join condition
					// makes equal to idlehrberuf when a Lehrberuf matched; a NULL lehrberufid
					// makes parseInt throw.
					fachrichtung.setIdLehrberuf(Integer.parseInt(lehrberuf.getID()));
					fachrichtung.setLehrberuf(lehrberuf);
					fachrichtung.setApprenticeLehrstart(rs.getString("vertragsstart"));
						
					vecXSOS.add(fachrichtung);
					dataNotFound = false;
				}
				// Wenn keine Daten gefunden wurden, wird die ID auf null gesetzt
				if(dataNotFound)
				{
					// With no rows the ID becomes null; toString then prints null as the ID.
					super.setID(null);
				}
				
				// With exactly one row, this object takes over all fields including lehrberuf and
				// apprenticeLehrstart, and vecXSOS becomes null; fachrichtungID is not copied.
				if(vecXSOS.size() == 1)
				{
					Fachrichtung tempFachrichtung = vecXSOS.get(0);
					id                  = tempFachrichtung.getID();
					name                = tempFachrichtung.getName();
					anzahllehrjahre     = tempFachrichtung.getAnzahllehrjahre();
					active              = tempFachrichtung.getActive();
					bms                 = tempFachrichtung.getBms();
					efz                 = tempFachrichtung.getEfz();
					comment             = tempFachrichtung.getComment();
					idLehrberuf         = tempFachrichtung.getIdLehrberuf();
					lastchange          = tempFachrichtung.getLastchange();
					deleted             = tempFachrichtung.getDeleted();
					lehrberuf 			= tempFachrichtung.getLehrberuf();
					apprenticeLehrstart = tempFachrichtung.getApprenticeLehrstart();
					
					vecXSOS = null;
				}
			}
			else
			{
				// Plain mapping: the same ten columns, with no Lehrberuf and no contract start.
				while(rs.next())
				{
					fachrichtungid = rs.getString("fachrichtungid");
					fachrichtungName = rs.getString("name");
					fachrichtungAnzahllehrjahre = rs.getString("anzahllehrjahre");
					fachrichtungActive = rs.getString("active");
					fachrichtungBms = rs.getString("bms");
					fachrichtungEfz = rs.getString("efz");
					fachrichtungComment = rs.getString("comment");
					fachrichtungIdLehrberuf = rs.getString("idlehrberuf");
					fachrichtungLastchange = rs.getString("lastchange");
					fachrichtungDeleted = rs.getString("deleted");
						
					vecXSOS.add(new Fachrichtung( 
	                        fachrichtungid,
	                        fachrichtungName,
	                        Integer.parseInt(fachrichtungAnzahllehrjahre),
	                        fachrichtungActive,
	                        fachrichtungBms,
	                        fachrichtungEfz,
	                        fachrichtungComment,
	                        Integer.parseInt(fachrichtungIdLehrberuf),
	                        fachrichtungLastchange,
	                        fachrichtungDeleted));
					
					dataNotFound = false;
				}
				// Wenn keine Daten gefunden wurden, wird die ID auf null gesetzt
				if(dataNotFound)
				{
					super.setID(null);
				}
				
				// This single-row copy takes only the ten table fields, so this object's lehrberuf
				// and apprenticeLehrstart keep whatever they held.
				if(vecXSOS.size() == 1)
				{
					Fachrichtung tempFachrichtung = vecXSOS.get(0);
					id = tempFachrichtung.getID();
					name = tempFachrichtung.getName();
					anzahllehrjahre = tempFachrichtung.getAnzahllehrjahre();
					active = tempFachrichtung.getActive();
					bms = tempFachrichtung.getBms();
					efz = tempFachrichtung.getEfz();
					comment = tempFachrichtung.getComment();
					idLehrberuf = tempFachrichtung.getIdLehrberuf();
					lastchange = tempFachrichtung.getLastchange();
					deleted = tempFachrichtung.getDeleted();
					vecXSOS = null;
				}
			}
		}
		catch(Exception exc)
		{
			//Fehler Log schreiben
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Exception ist aufgetreten in der Methode Fachrichtung.setResponse.", exc);
		}
	}

	/**
	 * Methode erstellt Fachrichtung aufgrund des DB-Resultsets
	 * @param rs Statementresultset mit den Spalten:
	 * <ul>
	 * <li>fachrichtung.fachrichtungid</li>
	 * <li>fachrichtung.active</li>
	 * <li>fachrichtung.anzahllehrjahre</li>
	 * <li>fachrichtung.bms</li>
	 * <li>fachrichtung.comment</li>
	 * <li>fachrichtung.efz</li>
	 * <li>fachrichtung.idlehrberuf</li>
	 * <li>fachrichtung.name</li>
	 * </ul>
	 * @return {@link Fachrichtung Fachrichtung}
	 * @throws SQLException
	 */
	public static Fachrichtung getFachrichtungFromResultSet(ResultSet rs) throws SQLException
	{
		try
		{
			Fachrichtung fachrichtung = new Fachrichtung();
			// Unlike setResponse, this reads table-qualified labels and uses getInt, so a NULL
			// number becomes 0 instead of throwing. lastchange and deleted stay empty, and
			// fachrichtungID stays "-1" from the default constructor while the base ID gets the
			// real value.
			fachrichtung.setID        (rs.getString("fachrichtung.fachrichtungid"));
			fachrichtung.setActive    (rs.getString("fachrichtung.active"));
			fachrichtung.setAnzahllehrjahre(rs.getInt("fachrichtung.anzahllehrjahre"));
			fachrichtung.setBms       (rs.getString("fachrichtung.bms"));
			fachrichtung.setComment   (rs.getString("fachrichtung.comment"));
			fachrichtung.setEfz       (rs.getString("fachrichtung.efz"));
			fachrichtung.setIdLehrberuf(rs.getInt("fachrichtung.idlehrberuf"));
			fachrichtung.setName      (rs.getString("fachrichtung.name"));
			
			return fachrichtung;
		}
		catch (NullPointerException nullPointerException)
		{
			// Both handlers log and rethrow the same exception, so the caller still gets it; a
			// null rs surfaces here as a NullPointerException.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Fachrichtung.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
		catch(SQLException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Fachrichtung.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
	}
	
	/**
	 * 
	 * Methode vergleicht aktuelles Objekt mit der Uebergabe
	 * @param obj Object
	 * @return true/false
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof Fachrichtung)
		{
			// Equality compares only the ID; other types are passed to the base class.
			return getID().equals(((Fachrichtung)obj).getID());
		}
		else
			return super.equals(obj);
	}
	
	public String toString()
	{
		// String.valueOf keeps a null ID printable; the result looks like 4 - Informatik.
		return String.valueOf(getID()) + " - " + getName();
	}
}
