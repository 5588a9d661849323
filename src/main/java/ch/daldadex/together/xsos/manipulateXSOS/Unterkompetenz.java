/*
 * Holds one Unterkompetenz row together with state that is only shown and never stored: the
 * ratings, the observation count and text, the parent Kompetenz and the Kompetenzdetail children.
 * setFlag turns the chosen flag into an SQL statement and queues it with the superclass. When the
 * result returns, setResponse rebuilds the row objects and, for exactly one row, copies that row
 * into this instance. The detail vector is the child list for both the DaldaDexTreeChild and the
 * Swing TreeNode views, so adding a detail changes what both views report.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.UnterkompetenzTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import org.apache.log4j.Priority;

/**
 * Dies ist das Unterkompetenz Object. Hier werden alle Informationen (Attribute, Kompetenzen, etc.) aufbewahrt. Es wird
 * verwendet um die Objekte in die Datenbank abzuspeichern oder von dort zu verwenden.
 */
public class Unterkompetenz extends AbstractXSOS<Unterkompetenz> implements DaldaDexTreeChild, UnterkompetenzTableDefinition, TreeNode
{
	// Attribute der Tabelle
	private String unterkompetenzname, bildungsberichtpdfmap;
	/**
	 * Parent id; written by the insert and update statements and read back from the Idkompetenz
	 * column.
	 */
	private int idkompetenz;
	private float bildungsberichtnummer;
	/**
	 * These start at -1 and change only through their setters; no statement built here reads them.
	 */
	private int bewertung = -1, bewertungCustom = -1, beobachtungCount;
	/**
	 * Set from outside only; this class neither loads nor stores it.
	 */
	private Kompetenz kompetenz;
	private String beobachtungText = "";
	/**
	 * Filled only through addKompetenzdetail and never written to the database here.
	 */
	private Vector<Kompetenzdetail> kompetenzdetail = new Vector<Kompetenzdetail>();

	/**
	 * Der Konstruktor erwartet keine Parameter.
	 */
	public Unterkompetenz()
	{
		// Id "-1", an empty name, parent id 0 and number 0 until setters or a response fill them
		// in.
		this("-1", "", 0, "", 0f);
	}

	/**
	 * Der Konstruktor erwartet alle n&ouml;tigen Parameter
	 * 
	 * @param unterkompetenzid die ID der Unterkompetenz selbst
	 * @param unterkompetenzname wird als String übernommen
	 */
	public Unterkompetenz(String unterkompetenzid, String unterkompetenzname, int idkompetenz, String bildungsberichtpdfmap,
			float bildungsberichtnumber)
	{
		// The table name given here is the one every statement in setFlag uses.
		super(unterkompetenzid, "unterkompetenz");
		this.unterkompetenzname = unterkompetenzname;
		this.idkompetenz = idkompetenz;
		this.bildungsberichtpdfmap = bildungsberichtpdfmap;
		this.bildungsberichtnummer = bildungsberichtnumber;
	}

	/**
	 * überschreibt super classe mit den flaggs
	 */
	@Override
	public void setFlag(int flag)
	{
		super.setFlag(flag);
		// The superclass handles the flag first; a flag not matched below queues no statement
		// here.
		if (flag == GET_FLAG)
		{
			// Reads the whole table with no filter, so setResponse receives one object per row.
			super.addStatement("SELECT * FROM " + getTableName() + ";", true);
		}
		else if (flag == NEW_FLAG)
		{
			// Only the name and the parent id are inserted, not the Bildungsbericht fields. The
			// name goes through escapeLiteral, and the integer is inlined as it is.
			super.addStatement("INSERT INTO " + tableName + " (unterkompetenzname, idkompetenz) VALUES ('"
					+ escapeLiteral(unterkompetenzname) + "', " + idkompetenz + ")" + ";", true);
		}
		else if (flag == UPDATE_FLAG)
		{
			// The row is matched by getID(), and only the name and the parent id change.
			super.addStatement("UPDATE " + tableName + " SET unterkompetenzid = " + id + ", unterkompetenzname = '"
					+ escapeLiteral(unterkompetenzname) + "', idkompetenz = " + idkompetenz + " WHERE unterkompetenzid = " + this.getID() + ";",
					true);
		}
		else if (flag == DELETE_FLAG)
		{
			super.addStatement("DELETE FROM " + tableName + " WHERE unterkompetenzid = " + this.getID() + ";", true);
		}
	}

	/**
	 * erstellt ein komplettes Unterkompetenz Objekt durch ein übergebenes ResultSet.
	 */	
	public static Unterkompetenz getUnterkompetenzFromResultSet(ResultSet rs) throws SQLException
	{
		// Reads only the current row, so the caller must already have moved the cursor with
		// next(). Both caught exception types are logged and then rethrown, so callers still
		// receive them.
		try
		{
			String unterkompetenzid = rs.getString("unterkompetenzid");
			String unterkompetenzname = rs.getString("unterkompetenzname");
			int idkompetenz = rs.getInt("idkompetenz");
			String bildungsberichtpdfmap = rs.getString("bildungsberichtpdfmap");
			// For SQL NULL, getFloat returns 0, so a missing number becomes 0.
			float bildungsberichtnummber = rs.getFloat("bildungsberichtnummer");

			return new Unterkompetenz(unterkompetenzid, unterkompetenzname, idkompetenz, bildungsberichtpdfmap, bildungsberichtnummber);
		}
		catch (NullPointerException nullPointerException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Unterkompetenz.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
		catch (SQLException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Unterkompetenz.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
	}

	/**
	 * Doubles backslashes and single quotes for a quoted SQL literal, so a\b'c becomes a\\b''c.
	 * Through String.valueOf, a null value becomes the text "null".
	 */
	private static String escapeLiteral(String value)
	{
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	public static int getUnterkompetenznameAttributeSize()
	{
		return 100;
	}

	public void setUnterkompetenzname(String unterkompetenzname)
	{
		this.unterkompetenzname = unterkompetenzname;
	}

	public String getUnterkompetenzname()
	{
		return unterkompetenzname;
	}

	public static int getIdkompetenzAttributeSize()
	{
		return 11;
	}

	public void setIdkompetenz(int idkompetenz)
	{
		this.idkompetenz = idkompetenz;
	}

	public int getIdkompetenz()
	{
		return idkompetenz;
	}

	public void addKompetenzdetail(Kompetenzdetail kompDetail)
	{
		this.kompetenzdetail.add(kompDetail);
	}

	/**
	 * Liest die Zeilen des ResultSets als Unterkompetenz-Objekte ein. Bei genau einem Treffer werden dessen Werte in
	 * dieses Objekt übernommen; Fehler werden nur ausgegeben.
	 */	
	@Override
	public void setResponse(ResultSet _rs) throws DaldaDexException, Exception
	{
		// Clears earlier results so that a second response does not append to the first.
		this.getObjects().removeAllElements();
		boolean dataNotFound = true;

		try
		{
			while (_rs.next())
			{
				String unterkompetenzid_ = _rs.getString("unterkompetenzid");
				String unterkompetenzUnterkompetenzname_ = _rs.getString("Unterkompetenzname");
				// Read as text and parsed below. A NULL or non-numeric value makes parseInt throw;
				// the catch only prints it, and the rows read before that row stay in the list.
				String unterkompetenzIdkompetenz_ = _rs.getString("Idkompetenz");
				String bildungsberichtpdfmap = _rs.getString("bildungsberichtpdfmap");
				float bildungsberichtnummer = _rs.getFloat("bildungsberichtnummer");

				vecXSOS.add(new Unterkompetenz(unterkompetenzid_, unterkompetenzUnterkompetenzname_, Integer
						.parseInt(unterkompetenzIdkompetenz_), bildungsberichtpdfmap, bildungsberichtnummer));

				dataNotFound = false;
			}
			// An empty result clears this object's id through the superclass.
			if (dataNotFound)
				super.setID(null);
			// With exactly one row, this object takes over that row's id, name, parent id and
			// Bildungsbericht fields. With two or more rows, the fields stay unchanged and only
			// the list holds the results.
			if (vecXSOS.size() == 1)
			{
				Unterkompetenz tempUnterkompetenz = vecXSOS.get(0);
				id = tempUnterkompetenz.getID();
				unterkompetenzname = tempUnterkompetenz.getUnterkompetenzname();
				idkompetenz = tempUnterkompetenz.getIdkompetenz();
				bildungsberichtnummer = tempUnterkompetenz.getBildungsberichtnummer();
				bildungsberichtpdfmap = tempUnterkompetenz.getBildungsberichtpdfmap();
				// After the copy, the list reference is dropped, so the single result is read from
				// this object's own fields.
				vecXSOS = null;
			}
		}
		catch (Exception exc)
		{
			System.out.println("Fehler Unterkompetenz.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
	}

	/**
	 * Diese Methode wird gebraucht um die Objekte zu vergleichen
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Two Unterkompetenz objects are equal when their id strings match; every other object is
		// left to the superclass comparison.
		if (obj instanceof XSOS)
		{
			if (obj instanceof Unterkompetenz)
				return getID().equals(((Unterkompetenz) obj).getID());
		}
		return super.equals(obj);
	}

	@Override
	public String toString()
	{
		// Id 12 with the name Teamwork gives "12 - Teamwork".
		return this.getID() + " - " + this.getUnterkompetenzname();
	}

	public Kompetenz getKompetenz()
	{
		return kompetenz;
	}

	public void setKompetenz(Kompetenz kompetenz)
	{
		this.kompetenz = kompetenz;
	}

	public Vector<Kompetenzdetail> getKompetenzdetail()
	{
		return kompetenzdetail;
	}
	
	public void setBildungsberichtnummer(float bildungsberichtnummer)
	{
		this.bildungsberichtnummer = bildungsberichtnummer;
	}

	public float getBildungsberichtnummer()
	{
		return this.bildungsberichtnummer;
	}

	public String getBildungsberichtpdfmap()
	{
		return bildungsberichtpdfmap;
	}

	public void setBildungsberichtpdfmap(String bildungsberichtpdfmap)
	{
		this.bildungsberichtpdfmap = bildungsberichtpdfmap;
	}

	public void setBeobachtungText(String text)
	{
		beobachtungText = text;
	}

	public String getBeobachtungText()
	{
		return beobachtungText;
	}

	public void setBewertung(int bewertung)
	{
		this.bewertung = bewertung;
	}
	
	public int getBewertungCustom() {
		return bewertungCustom;
	}

	public void setBewertungCustom(int bewertung) {
		this.bewertungCustom = bewertung;
	}

	public int getBewertung()
	{
		return bewertung;
	}

	public void setBeobachtungCount(int count)
	{
		beobachtungCount = count;
	}

	public int getBeobachtungCount()
	{
		return beobachtungCount;
	}

	/**
	 * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getDisplayName()
	 */
	@Override
	public String getDisplayName()
	{
		return getUnterkompetenzname();
	}

	/**
	 * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getChild(int)
	 */
	@Override
	public DaldaDexTreeChild getChild(int index)
	{
		// The index goes straight to Vector.get, which throws ArrayIndexOutOfBoundsException
		// outside 0 to size-1.
		return kompetenzdetail.get(index);
	}

	/**
	 * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getChildCount()
	 */
	@Override
	public int getChildCount()
	{
		return kompetenzdetail.size();
	}

	/**
	 * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getIndexOfChild(java.lang.Object)
	 */
	@Override
	public int getIndexOfChild(Object child)
	{
		return kompetenzdetail.indexOf(child);
	}

	/**
	 * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#isLeaf()
	 */
	@Override
	public boolean isLeaf()
	{
		// A leaf only when the first detail's display name is "CT_KEIN_DETAIL". With no details,
		// or with any other first detail, the method returns false.
		if (!kompetenzdetail.isEmpty())
		{
			Kompetenzdetail temp = kompetenzdetail.firstElement();
			if ((temp.getDisplayName().equals("CT_KEIN_DETAIL"))
					|| kompetenzdetail.size() == 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public javax.swing.tree.TreeNode getChildAt(int childIndex)
	{
		// Same lookup as getChild, so the same index rules apply.
		return kompetenzdetail.get(childIndex);
	}

	@Override
	public javax.swing.tree.TreeNode getParent()
	{
		// Unterkompetenz hat keinen Parent
		return null;
	}

	@Override
	public int getIndex(javax.swing.tree.TreeNode node)
	{
		// Vector.indexOf returns -1 when the node is not one of this object's details.
		return kompetenzdetail.indexOf(node);
	}

	@Override
	public boolean getAllowsChildren()
	{
		return true;
	}

	@Override
	public Enumeration children()
	{
		return null;
	}
}
