/*
 * Holds one row of the fach table: module, apprentice, semester, module type, grade and remark. It
 * can turn that row into SQL or fill it from query rows. Calling setFlag with NEW_FLAG,
 * UPDATE_FLAG or DELETE_FLAG queues one INSERT, UPDATE or DELETE through the inherited
 * addStatement, built from the field values at that moment, so setters must run before setFlag.
 * setResponse reads a ResultSet into new Fach objects in the inherited vecXSOS list. When exactly
 * one row arrives, its values are copied into this object and the list is set to null.
 * getModulTypeKey maps the numeric type code to a key string.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.FachTableDefinition;

import java.sql.ResultSet;

/**
 * das ist die XSOS-Klasse fuer das Fach
 * 
 */
public class Fach extends AbstractXSOS<Fach> implements FachTableDefinition
{
	/** ID des Schulmoduls */
	private int idschulmodul;
	/** ID des Schuelers */
	private int idapprentice;
	/** Semester */
	private int semester;
	/** Modultyp (1 = Berufsschule, 2 = BMS, 3 = UEK) */
	private int modultypct;
	/** Note */
	private float note;
	/** Bemerkung */
	private String bemerkung;
	
	/**
	 * Das Objekt Fach wird erzeugt
	 */
	public Fach()
	{
		// Delegates with ID "-1", zero numbers and an empty remark, so an unsaved object never
		// starts with a null ID or a null remark.
		this("-1", 0, 0, 0, 0, 0.0f, "");
	}
	
	/**
	 * Das Objekt Fach wird erzeugt
	 * @param id ID des Objekts Fach
	 * @param idschulmodul ID des Schulmoduls
	 * @param idapprentice ID des Schuelers
	 * @param semester Semester
	 * @param modultypct Modultyp (1 = Berufsschule, 2 = BMS, 3 = UEK)
	 * @param note Note
	 * @param bemerkung Bemerkung
	 */
	public Fach(String id, int idschulmodul, int idapprentice, int semester, int modultypct, float note, String bemerkung)
	{
		// Passes the table name "fach" to the base class together with the ID; the numeric fields
		// are stored unchecked, so modultypct may hold values outside 1 to 3.
		super(id, "fach");
		this.idschulmodul = idschulmodul;
		this.idapprentice = idapprentice;
		this.semester = semester;
		this.modultypct = modultypct;
		this.note = note;
		this.bemerkung = bemerkung;
	}
	
	/**
	 * Je nach Flag wird ein SQL-Statement erzeugt, das das Objekt Fach
	 * in der Datenbank anlegt (3), aendert (4) oder loescht (5).
	 * 
	 * @param flag Flag
	 */
	public void setFlag(int flag)
	{
		// The base class records the flag first; only the three write flags below add a statement,
		// and any other flag adds nothing here.
		super.setFlag(flag);
		if (flag == NEW_FLAG)
		{
			// Numbers are concatenated unquoted, so note appears in Float's string form, e.g. 5.5f
			// becomes 5.5; only the remark is quoted and escaped, and fachid is not part of the
			// insert.
			super.addStatement("INSERT INTO fach ("
					+ "idschulmodul, "
		            + "idapprentice, "
		            + "semester, "
		            + "modultypct, "
		            + "note, "
		            + "bemerkung) VALUES ("
		            + idschulmodul + ", "
		            + idapprentice + ", "
		            + semester + ", "
		            + modultypct + ", "
		            + note + ", "
		            + "'" + escapeSql(bemerkung) + "')" + ";", true);
		}
		else if (flag == UPDATE_FLAG)
		{
			// Overwrites every data column of the row whose fachid equals getID(); the ID is
			// placed unquoted, so it must be numeric text to match a row.
			super.addStatement("UPDATE fach SET "
					+ "idschulmodul = " + idschulmodul + ", "
		            + "idapprentice = " + idapprentice + ", "
		            + "semester = " + semester + ", "
		            + "modultypct = " + modultypct + ", "
		            + "note = " + note + ", "
		            + "bemerkung = '" + escapeSql(bemerkung) + "'"
					+ " WHERE "
		            + "fachid = " + getID() + ";", true);
		}
		else if(flag == DELETE_FLAG)
		{
			// Matches on fachid alone; none of the other fields take part.
			super.addStatement("DELETE FROM fach WHERE "
		            + "fachid = " + getID() + ";", true);
		}
	}
	
	/**
	 * Maskiert einen Text fuer die Verwendung in einem SQL-Zeichenkettenliteral
	 * @param value Text
	 * @return maskierter Text
	 */
	private static String escapeSql(String value)
	{
		// String.valueOf turns a null value into the text null instead of throwing; backslashes
		// and single quotes are then doubled, so it's\x becomes it''s\\x.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Liefert den toplevel fuer einen MULTICHECK cttype
	 */
	public static String getModulTypeKey(int ctValue)
	{
		String toplevel = null;

		// Code 1 gives professionalSchool, 2 gives bms, 3 gives uek; any other value, including
		// the 0 of the default constructor, returns null, which callers must handle.
		switch(ctValue)
		{
			case 1:
				toplevel = "professionalSchool";
				break;
			case 2:
				toplevel = "bms";
				break;
			case 3:
				toplevel = "uek";
				break;
			default:
				toplevel = null;
				break;
		}
		return toplevel;
	}
	
	/**
	 * Laenge des Attributs idschulmodul zurueckgeben
	 * 
	 * @return Laenge des Attributs
	 */
	public static int getIdschulmodulAttributeSize()
	{
		return 11;
	}

	/**
	 * Setzt die ID des Schulmoduls
	 * @param idschulmodul ID des Schulmoduls
	 */
	public void setIdschulmodul(int idschulmodul)
	{
		this.idschulmodul = idschulmodul;
	}
	
	/**
	 * Liefert die ID des Schulmoduls
	 * @return Die ID des Schulmoduls
	 */
	public int getIdschulmodul()
	{
		return idschulmodul;
	}
	
	/**
	 * Laenge des Attributs idapprentice zurueckgeben
	 * 
	 * @return Laenge des Attributs
	 */
	public static int getIdapprenticeAttributeSize()
	{
		return 11;
	}

	/**
	 * Setzt die ID des Schuelers
	 * @param idapprentice ID des Schuelers
	 */
	public void setIdapprentice(int idapprentice)
	{
		this.idapprentice = idapprentice;
	}
	
	/**
	 * Liefert die ID des Schuelers
	 * @return Die ID des Schuelers
	 */
	public int getIdapprentice()
	{
		return idapprentice;
	}
	
	/**
	 * Laenge des Attributs semester zurueckgeben
	 * 
	 * @return Laenge des Attributs
	 */
	public static int getSemesterAttributeSize()
	{
		return 6;
	}

	/**
	 * Setzt das Semester
	 * @param semester Semester
	 */
	public void setSemester(int semester)
	{
		this.semester = semester;
	}
	
	/**
	 * Liefert das Semester
	 * @return Das Semester
	 */
	public int getSemester()
	{
		return semester;
	}
	
	/**
	 * Laenge des Attributs modultypct zurueckgeben
	 * 
	 * @return Laenge des Attributs
	 */
	public static int getModultypctAttributeSize()
	{
		return 11;
	}

	/**
	 * Setzt den Modultyp (1 = Berufsschule, 2 = BMS, 3 = UEK)
	 * @param modultypct Modultyp (1 = Berufsschule, 2 = BMS, 3 = UEK)
	 */
	public void setModultypct(int modultypct)
	{
		this.modultypct = modultypct;
	}
	
	/**
	 * Liefert den Modultyp (1 = Berufsschule, 2 = BMS, 3 = UEK)
	 * @return Modultyp (1 = Berufsschule, 2 = BMS, 3 = UEK)
	 */
	public int getModultypct()
	{
		return modultypct;
	}
	
	/**
	 * Laenge des Attributs note zurueckgeben
	 * 
	 * @return Laenge des Attributs
	 */
	public static int getNoteAttributeSize()
	{
		return 4;
	}

	/**
	 * Setzt die Note
	 * @param note Note
	 */
	public void setNote(float note)
	{
		this.note = note;
	}
	
	/**
	 * Liefert die Note
	 * @return Die Note
	 */
	public float getNote()
	{
		return note;
	}
	
	/**
	 * Laenge des Attributs bemerkung zurueckgeben
	 * 
	 * @return Laenge des Attributs
	 */
	public static int getBemerkungAttributeSize()
	{
		return 500;
	}

	/**
	 * Setzt die Bemerkung
	 * @param bemerkung Bemerkung
	 */
	public void setBemerkung(String bemerkung)
	{
		this.bemerkung = bemerkung;
	}
	
	/**
	 * Liefert die Bemerkung
	 * @return Die Bemerkung
	 */
	public String getBemerkung()
	{
		return bemerkung;
	}
	
	/**
	 * Response ergaenzt die Attribute dieser Klasse mit Daten vom Response (rs)
	 * @param rs Response
	 * @throws DaldaDexException
	 * @exception Exception
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Empties the inherited object list first so objects from an earlier call do not remain.
		getObjects().removeAllElements();
		String fachid, fachIdschulmodule, fachIdapprentice, fachSemester, fachModultypct, fachNote, fachBemerkung;
		boolean dataNotFound = true;
		try
		{
			// Each row becomes a new Fach; numeric columns are read as text and parsed, so a NULL
			// or non-numeric value throws, the loop stops in the catch block, and rows read before
			// it stay in the list.
			while(rs.next())
			{
				fachid = rs.getString("fachid");
				fachIdschulmodule = rs.getString("idschulmodul");
				// JDBC matches column labels without regard to case, so these mixed-case labels
				// still find idapprentice, semester and the other columns.
				fachIdapprentice = rs.getString("Idapprentice");
				fachSemester = rs.getString("Semester");
				fachModultypct = rs.getString("Modultypct");
				fachNote = rs.getString("Note");
				fachBemerkung = rs.getString("Bemerkung");
					
				vecXSOS.add(new Fach(fachid,
						Integer.parseInt(fachIdschulmodule),
						Integer.parseInt(fachIdapprentice),
                        Integer.parseInt(fachSemester),
                        Integer.parseInt(fachModultypct),
                        Float.parseFloat(fachNote), 
                        fachBemerkung));
				dataNotFound = false;
			}

			/** Wenn keine Daten gefunden wurden, 
			 *  wird die ID auf null gesetzt */
			if(dataNotFound)
			{
				// With no rows the ID becomes null; toString then prints null as the ID.
				super.setID(null);
			}
			
			// With exactly one row, this object takes over that record and vecXSOS becomes null,
			// so callers must treat the single-row case apart from the list; with two or more rows
			// this object's fields stay unchanged.
			if(vecXSOS.size() == 1)
			{
				Fach tempFach = vecXSOS.get(0);
				id = tempFach.getID();
				idschulmodul = tempFach.getIdschulmodul();
				idapprentice = tempFach.getIdapprentice();
				semester = tempFach.getSemester();
				modultypct = tempFach.getModultypct();
				note = tempFach.getNote();
				bemerkung = tempFach.getBemerkung();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			/** Fehler ausgeben */
			System.out.println("Fehler Fach.setResponse(): " + getClass().getName() + ": " + exc.toString());
		}
	}
	
	/**
	 * Vergleich von Objekten
	 * @return true wenn die Objekte gleich sind
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof Fach)
		{
			// Equality compares only the ID, so two objects with the same fachid but different
			// grades are equal; other types are left to the base class.
			return getID().equals(((Fach)obj).getID());
		}
		else
			return super.equals(obj);
	}
	
	public String toString()
	{
		// String.valueOf keeps a null ID printable; the result looks like 12 - 7, with the
		// apprentice ID after the dash.
		return String.valueOf(getID()) + " - " + idapprentice;
	}
}
