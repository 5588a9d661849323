package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Dies ist die für die Datenbanktabelle "LIBRARY" codegenerierte XSOS-Klasse.
 */
public class Library extends AbstractXSOS<Library>
{

	private String isbn13;
	private String isbn10;
	private String bookname;
	private String author;
	private double price;
	private String remarks;

	
	/** Standardkonstruktor.
	 */
	public Library()
	{
		this("-1","","","","",0.0,"");
	}


	/**
	 * Erzeugt ein Objekt der Klasse Library. 
	 */
	public Library(String id, String isbn13, String isbn10, String bookname, String author, double price, String remarks)
	{
		super(id, "LIBRARY");
		
		this.isbn13=isbn13;
		this.isbn10=isbn10;
		this.bookname=bookname;
		this.author=author;
		this.price=price;
		this.remarks=remarks;
	}

		
	public void setFlag(int flag)
	{
		super.setFlag(flag);

		if(flag==NEW_FLAG)
		{
			//Insert
			super.addStatement("INSERT INTO "+tableName+" (Isbn13, Isbn10, Bookname, Author, Price, Remarks) VALUES ('"+sqlString(isbn13)+"', '"+sqlString(isbn10)+"', '"+sqlString(bookname)+"', '"+sqlString(author)+"', "+price+", '"+sqlString(remarks)+"')"+";",true);
		}
		else if(flag==UPDATE_FLAG)
		{
			//Update
			super.addStatement("UPDATE "+tableName+" SET libraryid = "+id+", Isbn13 = '"+sqlString(isbn13)+"', Isbn10 = '"+sqlString(isbn10)+"', Bookname = '"+sqlString(bookname)+"', Author = '"+sqlString(author)+"', Price = "+price+", Remarks = '"+sqlString(remarks)+"'"+" WHERE libraryID = "+getID()+";",true);
		}
		else if(flag==DELETE_FLAG)
		{
			//Delete
			super.addStatement("DELETE FROM "+tableName+" WHERE libraryID = "+getID()+";",true);
		}
	}


	private static String sqlString(String value)
	{
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}


	/**
	 * Liefert die Groesse des Attributs isbn13.
	 * @return die Groesse des Attributs isbn13
	 */
	public static int getIsbn13AttributeSize()
	{
		return 13;
	}
	

	/**
	 * Setzt den Wert des Attributs isbn13
	 * @param isbn13 Wert, welches das zu Attribut isbn13 gesetzt wird. 
	 */
	public void setIsbn13(String isbn13)
	{
		this.isbn13=isbn13;
	}
	
	/**
	 * Liefert den ISBN 13 eines Buches.
	 * @return Gibt den ISBN 13 eines Buches zurueck.
	 */
	public String getIsbn13()
	{
		return isbn13;
	}


	/**
	 * Liefert die Groesse des Attributs isbn10.
	 * @return die Groesse des Attributs isbn10
	 */
	public static int getIsbn10AttributeSize()
	{
		return 10;
	}
	

	/**
	 * Setzt den Wert des Attributs isbn10
	 * @param isbn10 Wert, welches das zu Attribut isbn10 gesetzt wird. 
	 */
	public void setIsbn10(String isbn10)
	{
		this.isbn10=isbn10;
	}
	
	/**
	 * Liefert den ISBN 10 eines Buches.
	 * @return Gibt den ISBN 10 eines Buches zurueck.
	 */
	public String getIsbn10()
	{
		return isbn10;
	}


	/**
	 * Liefert die Groesse des Attributs bookname.
	 * @return die Groesse des Attributs bookname
	 */
	public static int getBooknameAttributeSize()
	{
		return 70;
	}
	

	/**
	 * Setzt den Wert des Attributs bookname
	 * @param bookname Wert, welches das zu Attribut bookname gesetzt wird. 
	 */
	public void setBookname(String bookname)
	{
		this.bookname=bookname;
	}
	
	/**
	 * Liefert den Name eines Buches.
	 * @return Gibt den Name eines Buches zurueck.
	 */
	public String getBookname()
	{
		return bookname;
	}


	/**
	 * Liefert die Groesse des Attributs author.
	 * @return die Groesse des Attributs author
	 */
	public static int getAuthorAttributeSize()
	{
		return 70;
	}
	

	/**
	 * Setzt den Wert des Attributs author
	 * @param author Wert, welches das zu Attribut author gesetzt wird. 
	 */
	public void setAuthor(String author)
	{
		this.author=author;
	}
	
	/**
	 * Liefert den Author eines Buches.
	 * @return Gibt den Author eines Buches zurueck.
	 */
	public String getAuthor()
	{
		return author;
	}


	/**
	 * Liefert die Groesse des Attributs price.
	 * @return die Groesse des Attributs price
	 */
	public static int getPriceAttributeSize()
	{
		return 7;
	}
	

	/**
	 * Setzt den Wert des Attributs price
	 * @param price Wert, welches das zu Attribut price gesetzt wird. 
	 */
	public void setPrice(double price)
	{
		this.price=price;
	}
	
	/**
	 * Liefert den Preis eines Buches.
	 * @return Gibt den Preis eines Buches zurueck.
	 */
	public double getPrice()
	{
		return price;
	}


	/**
	 * Liefert die Groesse des Attributs remarks.
	 * @return die Groesse des Attributs remarks
	 */
	public static int getRemarksAttributeSize()
	{
		return 500;
	}
	

	/**
	 * Setzt den Wert des Attributs remarks
	 * @param remarks Wert, welches das zu Attribut remarks gesetzt wird. 
	 */
	public void setRemarks(String remarks)
	{
		this.remarks=remarks;
	}
	
	/**
	 * Liefert die Bemerkungen eines Buches.
	 * @return Gibt die Bemerkungen eines Buches zurueck.
	 */
	public String getRemarks()
	{
		return remarks;
	}


	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{
		getObjects().removeAllElements();
		boolean dataNotFound = true;

		try
		{
			while(rs.next())
			{
				String libraryid = rs.getString("libraryid");
				String libraryIsbn13 = rs.getString("Isbn13");
				String libraryIsbn10 = rs.getString("Isbn10");
				String libraryBookname = rs.getString("Bookname");
				String libraryAuthor = rs.getString("Author");
				String libraryPrice = rs.getString("Price");
				String libraryRemarks = rs.getString("Remarks");
				vecXSOS.add(new Library(libraryid,libraryIsbn13,libraryIsbn10,libraryBookname,libraryAuthor,Double.parseDouble(libraryPrice),libraryRemarks));
				dataNotFound = false;
			}
			
			if(dataNotFound)
			{
				super.setID(null);
			}
			
			if(vecXSOS.size()==1)
			{
				Library tempLibrary = vecXSOS.get(0);
				id = tempLibrary.getID();
				isbn13 = tempLibrary.getIsbn13();
				isbn10 = tempLibrary.getIsbn10();
				bookname = tempLibrary.getBookname();
				author = tempLibrary.getAuthor();
				price = tempLibrary.getPrice();
				remarks = tempLibrary.getRemarks();
				vecXSOS = null;
			}
		}
		catch(Exception exc)
		{
			System.out.println("Fehler Library.setResponse(): "+getClass().getName()+": "+exc.toString());
		}
	}


	public boolean equals(Object obj)
	{
		if (obj instanceof Library)
		{
			return getID().equals(((Library)obj).getID());
		}
		else
		{
			return super.equals(obj);
		}
	}

	/**
	 * Textdarstellung aus ID und ISBN 13.
	 */
	public String toString()
	{
		return getID()+ " - " + getIsbn13();
	}
}
