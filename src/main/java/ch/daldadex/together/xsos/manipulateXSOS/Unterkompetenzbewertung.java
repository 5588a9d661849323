/*
 * Holds one Unterkompetenzbewertung row: a Bildungsbericht id, an Unterkompetenz id, a rating
 * value, a remark, and the lastchange and deleted columns. setFlag queues the SQL for a chosen
 * flag with the superclass, including an extra flag that loads every non-deleted rating of one
 * Bildungsbericht. setResponse turns the returned rows into objects and, when exactly one row
 * arrives, copies it into this instance. Each statement inlines the field values as they are at
 * the moment setFlag runs, so the fields must be set before the flag.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.ResultSet;

/**
 * Dies ist das Unterkompetenzbewertung Object. Hier werden alle Informationen (Attribute, Kompetenzen w&auml;hend den
 * Bildungsberichten, etc.) aufbewahrt. Es wird verwendet um die Objekte in die Datenbank abzuspeichern oder von
 * dort zu verwenden.
 */
public class Unterkompetenzbewertung extends AbstractXSOS<Unterkompetenzbewertung>
{
	// Attribute der Tabelle
	private int idbildungsbericht,
		idunterkompetenz,
		bewertungct;
	/**
	 * lastchange and deleted come only from query results; no statement built here writes them.
	 */
	private String bewertungbemerkung,
		lastchange,
		deleted;
	
	// Flags
	public static int SELECT_BY_BILDUNGSBERICHT = 40;

	/**
	 * Der Konstruktor erwartet keine Parameter.
	 */
	public Unterkompetenzbewertung()
	{
		// Id "-1" and all ids 0 until setters or a response fill them in.
		this("-1", 0, 0, 0, "", "", "");
	}
	
	/**
	 * Der Konstruktor erwartet alle nötigen Parameter
	 */
	public Unterkompetenzbewertung(String id,
		 int idbildungsbericht,
		 int idunterkompetenz,
		 int bewertungct,
		 String bewertungbemerkung,
		 String lastchange,
		 String deleted )
	{
		// Name der Tabelle weitergeben
		super(id,"UNTERKOMPETENZBEWERTUNG");

		// Klassenattribute müssen gesetzt werden
		this.idbildungsbericht=idbildungsbericht;
		this.idunterkompetenz=idunterkompetenz;
		this.bewertungct=bewertungct;
		this.bewertungbemerkung=bewertungbemerkung;
		this.lastchange=lastchange;
		this.deleted=deleted;

	}

	@Override
	public void setFlag(int flag)
	{
		// The superclass runs first. The insert writes both ids, the rating and the escaped
		// remark. The update matches on the pair idbildungsbericht and idunterkompetenz instead of
		// the row id, so it changes every row with that pair. Only the delete uses the row id.
		super.setFlag(flag);
		// Only rows with Deleted = 0 are read; for example, idbildungsbericht 7 gives WHERE
		// Idbildungsbericht = 7 AND Deleted = 0.
		if (flag==SELECT_BY_BILDUNGSBERICHT)
		{
			// spezieller String, der über addStatement an den Server gesendet wird.
			super.addStatement("SELECT * from " + tableName + " WHERE " + "Idbildungsbericht = " + idbildungsbericht + " AND Deleted = 0" + ";", true);
		}
		else if (flag==NEW_FLAG)
		{
			// spezieller String, der über addStatement an den Server gesendet wird.
			super.addStatement("INSERT INTO " + tableName + " (Idbildungsbericht, Idunterkompetenz, Bewertungct, Bewertungbemerkung) VALUES (" +
        idbildungsbericht + ", " +
        idunterkompetenz + ", " +
        bewertungct + ", '" +
        escapeLiteral(bewertungbemerkung) + "')" +
        ";", true);
		}
		else if (flag==UPDATE_FLAG)
		{
			// spezieller String, der über addStatement an den Server gesendet wird.
			super.addStatement("UPDATE " + tableName + " SET Bewertungct = " + bewertungct + ", " +
			"Bewertungbemerkung = '" + escapeLiteral(bewertungbemerkung) + "' WHERE idbildungsbericht = " + idbildungsbericht + " AND idunterkompetenz = " + idunterkompetenz + ";", true);
		}
		else if (flag==DELETE_FLAG)
		{
			// spezieller String, der über addStatement an den Server gesendet wird.
			super.addStatement("DELETE FROM " + tableName + " WHERE unterkompetenzbewertungID = " + this.getID() + ";", true);
		}
	}

	/**
	 * Doubles backslashes and single quotes, so it's becomes it''s; null becomes the text "null".
	 */
	private static String escapeLiteral(String value)
	{
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	public static int getIdbildungsberichtAttributeSize()
	{
		return 11;
	}
	
	public void setIdbildungsbericht(int idbildungsbericht)
	{
		this.idbildungsbericht = idbildungsbericht;
	}
	
	public int getIdbildungsbericht()
	{
		return this.idbildungsbericht;
	}
	
	public static int getIdunterkompetenzAttributeSize()
	{
		return 11;
	}
	
	public void setIdunterkompetenz(int idunterkompetenz)
	{
		this.idunterkompetenz = idunterkompetenz;
	}
	
	public int getIdunterkompetenz()
	{
		return this.idunterkompetenz;
	}
	
	public static int getBewertungctAttributeSize()
	{
		return 11;
	}
	
	public void setBewertungct(int bewertungct)
	{
		this.bewertungct = bewertungct;
	}
	
	public int getBewertungct()
	{
		return this.bewertungct;
	}
	
	public static int getBewertungbemerkungAttributeSize()
	{
		return 500;
	}
	
	public void setBewertungbemerkung(String bewertungbemerkung)
	{
		this.bewertungbemerkung = bewertungbemerkung;
	}
	
	public String getBewertungbemerkung()
	{
		return this.bewertungbemerkung;
	}
	
	public static int getLastchangeAttributeSize()
	{
		return 19;
	}
	
	public void setLastchange(String lastchange)
	{
		this.lastchange = lastchange;
	}
	
	public String getLastchange()
	{
		return this.lastchange;
	}
	
	public static int getDeletedAttributeSize()
	{
		return 1;
	}
	
	public void setDeleted(String deleted)
	{
		this.deleted = deleted;
	}
	
	public String getDeleted()
	{
		return this.deleted;
	}
		
	/**
	 * Liest die Zeilen des ResultSets als Unterkompetenzbewertung-Objekte ein. Bei genau einem Treffer werden dessen
	 * Werte in dieses Objekt übernommen; Fehler werden nur ausgegeben.
	 */
	@Override
	public void setResponse(ResultSet _rs) throws DaldaDexException, Exception
	{
		// Removes earlier results before the new rows are read.
		this.getObjects().removeAllElements();
		boolean dataNotFound = true;
		try
		{
	
			while (_rs.next())
			{
				String unterkompetenzbewertungid_ = _rs.getString("unterkompetenzbewertungid");
				String unterkompetenzbewertungIdbildungsbericht_ = _rs.getString("Idbildungsbericht");
				String unterkompetenzbewertungIdunterkompetenz_ = _rs.getString("Idunterkompetenz");
				// Every numeric column arrives as text and goes through parseInt. A NULL or
				// non-numeric value ends the loop with an exception that is only printed; objects
				// added before that row stay in the list.
				String unterkompetenzbewertungBewertungct_ = _rs.getString("Bewertungct");
				String unterkompetenzbewertungBewertungbemerkung_ = _rs.getString("Bewertungbemerkung");
				String unterkompetenzbewertungLastchange_ = _rs.getString("Lastchange");
				String unterkompetenzbewertungDeleted_ = _rs.getString("Deleted");
				
				vecXSOS.add(new Unterkompetenzbewertung(unterkompetenzbewertungid_,
					Integer.parseInt(unterkompetenzbewertungIdbildungsbericht_),
					Integer.parseInt(unterkompetenzbewertungIdunterkompetenz_),
					Integer.parseInt(unterkompetenzbewertungBewertungct_),
					unterkompetenzbewertungBewertungbemerkung_,
					unterkompetenzbewertungLastchange_,
					unterkompetenzbewertungDeleted_ ) );
					
				dataNotFound = false;
			}

			// es wurde nichts gefunden
			if (dataNotFound)
				super.setID(null);
				
			// With exactly one row, all seven fields are copied into this object and the list
			// reference is dropped. With two or more rows, the list is kept and this object's
			// fields stay as they were.
			if (vecXSOS.size() == 1)
			{
				Unterkompetenzbewertung tempUnterkompetenzbewertung = vecXSOS.get(0);
				id = tempUnterkompetenzbewertung.getID();
				idbildungsbericht = tempUnterkompetenzbewertung.getIdbildungsbericht();
				idunterkompetenz = tempUnterkompetenzbewertung.getIdunterkompetenz();
				bewertungct = tempUnterkompetenzbewertung.getBewertungct();
				bewertungbemerkung = tempUnterkompetenzbewertung.getBewertungbemerkung();
				lastchange = tempUnterkompetenzbewertung.getLastchange();
				deleted = tempUnterkompetenzbewertung.getDeleted();
				vecXSOS = null;
			}
		}
		catch (Exception exc)
		{
					
			System.out.println("Fehler Unterkompetenzbewertung.setResponse(): " + this.getClass().getName() +": "+ exc.toString());
		}
	}

	/**
	 * Diese Methode wird gebraucht um die Objekte zu vergleichen
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Two ratings are equal by their id strings; other objects go to the superclass.
		if (obj instanceof XSOS)
		{
			if(obj instanceof Unterkompetenzbewertung)
				return this.getID().equals(((Unterkompetenzbewertung)obj).getID());
		}
		return super.equals(obj);
	}
	@Override
	public String toString(){
		// Id 5 with the remark gut gives "5 - gut".
		return this.getID() + " - " + this.getBewertungbemerkung();
	}
}
