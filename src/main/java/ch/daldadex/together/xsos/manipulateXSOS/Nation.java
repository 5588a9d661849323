/*
 * Maps rows of the nation table, including a flag image stored as binary, to objects. setFlag
 * turns a flag into one SQL statement registered through addStatement, embedding texts as escaped
 * literals and the image as a hex literal. setResponse reads every row of a result set into new
 * Nation objects in the inherited list, copies a single row back into this object, and turns each
 * image blob into a byte array.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.NationTableDefinition;

import java.sql.Blob;
import java.sql.ResultSet;

public class Nation extends AbstractXSOS<Nation> implements NationTableDefinition
{	
	// Sortiert die Nationen nach dem Namen
	public static final int GET_FLAG_SORTED_BY_NAME = 100;
	private String name;
	private String volksname;
	private String landindex;
	/**
	 * Raw image bytes: an empty array in the default instance, null when the column is SQL NULL.
	 */
	private byte[] flaggenbild;
	private String lastchange;
	private String deleted;
	
	public Nation()
	{
		this("-1", "", "", "", new byte[0], "", "");
	}
	public Nation(String id, String name, String volksname, String landindex, byte[] flaggenbild, String lastchange, String deleted)
	{
		super(id, "NATION");

		this.name = name;
		this.volksname = volksname;
		this.landindex = landindex;
		this.flaggenbild = flaggenbild;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	public void setFlag(int flag)
	{				
		super.setFlag(flag);

		if(flag == GET_FLAG)
		{
			// Returns all rows, including those marked deleted, since there is no deleted filter.
			super.addStatement("SELECT * FROM nation;", true);
		}
		else if(flag == GET_FLAG_SORTED_BY_NAME)
		{
			super.addStatement("SELECT * FROM nation ORDER BY name ASC;", true);
			
		}
		else if(flag == NEW_FLAG)
		{
			// The image is embedded as a hex literal and every text value is escaped, so no
			// statement parameters are needed.
			super.addStatement(
					"INSERT INTO " + tableName + " (Name, Volksname, Landindex, Flaggenbild, Lastchange, Deleted) VALUES ('"
					+ escapeSqlString(name) + "', '" + escapeSqlString(volksname) + "', '" + escapeSqlString(landindex) + "', " + toSqlBinaryLiteral(flaggenbild) + ", '" + escapeSqlString(lastchange) + "', '" + escapeSqlString(deleted) + "')" + ";"
					, true);
		}
		else if(flag == UPDATE_FLAG)
		{
			// Rewrites every column, image included, for the row whose id matches getID().
			super.addStatement(
					"UPDATE " + tableName + " SET nationid = " + id + ", Name = '" + escapeSqlString(name) + "', Volksname = '" + escapeSqlString(volksname) + "', Landindex = '" + escapeSqlString(landindex) + "', Flaggenbild = " + toSqlBinaryLiteral(flaggenbild) + ", Lastchange = '" + escapeSqlString(lastchange) + "', Deleted = '" + escapeSqlString(deleted) + "' WHERE nationID = " + getID() + ";"
					, true);
		}
		else if(flag == DELETE_FLAG)
		{
			// Removes the row for good; the deleted column is not used here.
			super.addStatement(
					"DELETE FROM " + tableName + " WHERE nationID = " + getID() + ";"
					, true);
		}
	}
	
	private static String escapeSqlString(String value)
	{
		if (value == null)
		{
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Turns bytes into a MySQL hex literal; bytes 0x0A and 0xFF give X'0aff', because HexFormat
	 * writes lowercase. A null array gives an unquoted NULL, and an empty array gives X'', an
	 * empty binary value.
	 */
	private static String toSqlBinaryLiteral(byte[] value)
	{
		if (value == null)
		{
			return "NULL";
		}
		return "X'" + java.util.HexFormat.of().formatHex(value) + "'";
	}
	
	public static int getNameAttributeSize()
	{
		return 29;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getName()
	{
		return name;
	}
	
	public static int getVolksnameAttributeSize()
	{
		return 30;
	}
	public void setVolksname(String volksname)
	{
		this.volksname = volksname;
	}
	public String getVolksname()
	{
		return volksname;
	}
	
	public static int getLandindexAttributeSize()
	{
		return 3;
	}
	public void setLandindex(String landindex)
	{
		this.landindex = landindex;
	}
	public String getLandindex()
	{
		return landindex;
	}
	
	public static int getFlaggenbildAttributeSize()
	{
		// Reported as the largest int, so callers see no practical size limit for the image.
		return Integer.MAX_VALUE;
	}
	public void setFlaggenbild(byte[] flaggenbild)
	{
		this.flaggenbild= flaggenbild;
	}
	public byte[] getFlaggenbild()
	{
		return flaggenbild;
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
		return lastchange;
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
		return deleted;
	}
	
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		// Unlike Multicheckvoucher, every flag parses the rows, so any result set handed in is
		// read.
		getObjects().removeAllElements();
		boolean dataNotFound = true;
		
		try
		{
			while(rs.next())
			{
				String nationid = rs.getString("nationid");
				String nationName = rs.getString("name");
				String nationVolksname = rs.getString("volksname");
				String nationLandindex = rs.getString("landindex");
				
				Blob nationFlaggenbild = rs.getBlob("flaggenbild");
				byte[] flaggenBildByteArray = null;
				
				if (nationFlaggenbild != null)
				{
					// Blob positions start at 1. The length is cast to int, so the whole image is
					// read only while it stays below 2,147,483,648 bytes. free releases the blob
					// once its bytes are copied.
					flaggenBildByteArray = nationFlaggenbild.getBytes(1, (int)nationFlaggenbild.length());
					nationFlaggenbild.free();
				}	
				
				String nationLastchange = rs.getString("lastchange");
				String nationDeleted = rs.getString("deleted");
				
				vecXSOS.add(new Nation(nationid, nationName, nationVolksname, nationLandindex, flaggenBildByteArray, nationLastchange, nationDeleted));
									
				dataNotFound = false;				
			}

			if(dataNotFound)
			{
				// No rows leave this object with a null id.
				super.setID(null);
			}

			// Exactly one row is copied into this object and the list becomes null; with more rows
			// the list is kept.
			if(vecXSOS.size() == 1)
			{				
				Nation tempNation = vecXSOS.get(0);
				id = tempNation.getID();
				name = tempNation.getName();
				volksname = tempNation.getVolksname();
				landindex = tempNation.getLandindex();
				flaggenbild = tempNation.getFlaggenbild();								
				lastchange = tempNation.getLastchange();
				deleted = tempNation.getDeleted();
				
				vecXSOS = null;				
			}
		}
		catch(Exception exc)
		{
			// Errors are printed only, and the rows read so far remain in the list.
			System.out.println("Fehler Nation.setResponse(): " + getClass().getName() + ": " + exc.toString());
			
		}
	}
	
	public boolean equals(Object obj)
	{
		if(obj instanceof XSOS)
		{
			// Any XSOS argument is compared by id alone.
			return this.getID().equals(((Nation)obj).getID());
		}
		else
		{
			return super.equals(obj);
		}
	}
	
	public String toString()
	{
		return String.valueOf(this.getID() + " - " + this.getName());
	}
}
