package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.BuchTableDefinition;

import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

import org.apache.log4j.Priority;

/**
 * repraesentiert das Objekt für ein Buch.
 * 
 */
public class Buch extends AbstractXSOS<Buch> implements BuchTableDefinition {

	private Account account;

	public final static int GET_BILD = 11;

	public final static int GET_VERFUEGBARE = 12;

	public final static int GET_VERFUEGBARE_WITH_AUSLEIHER = 13;

    public final static int GET_MY_BOOKS = 14;

	public final static int GET_MY_LENDED_BOOKS = 15;

	public final static int GET_FILTERED_BOOKS = 16;

	private String filterString;

	// Pflichtangabten
	private String name;

	// Optionale Angabten
	private String author;

	private int idbesitzer;

	private String preis;

	private String isbn10;

	private String isbn13;

	private int produktartct;

	private String beschreibung;

	private String lagerposition;

	// Pro Buch nur eine aktuelle Ausleihe!
	private Ausleihe aktuellerAusleihe;

	private int bildSize;

	// Bild
	private byte[] bildBytes;

	/**
	 * Intitialisiert ein neues leeres Objekt
	 */
	public Buch() {
		// An empty book has ID "-1", an owner of 0, a produktartct of 0 and no account.
		this("-1", "", "", 0, "", "", "", 0, "", "", null, "");
	} // end of Buch

	/**
	 * Intitialisiert ein neues Objekt ohne Bild
	 */
	public Buch(String id, String name, String author, int idbesitzer, String preis, String isbn10, String isbn13,
				int produktartct, String beschreibung, String lagerposition, Account account, String filterString) {

		super(id, "buch", "name");
		this.account = account;
		this.filterString = filterString;
		this.name = name;
		this.author = author;
		this.idbesitzer = idbesitzer;
		this.preis = preis;
		this.isbn10 = isbn10;
		this.isbn13 = isbn13;
		this.produktartct = produktartct;
		this.beschreibung = beschreibung;
		this.lagerposition = lagerposition;
		this.bildBytes = bildBytes;

	} // end of Buch

	/**
	 * Intitialisiert ein neues Objekt mit byte[] Bild
	 */
	public Buch(String id, String name, String author, int idbesitzer, String preis, String isbn10, String isbn13,
				int produktartct, String beschreibung, String lagerposition, byte[] bildBytes, Account account, String filterString) {

		super(id, "buch", "name");
		this.account = account;
		this.filterString = filterString;
		this.name = name;
		this.author = author;
		this.idbesitzer = idbesitzer;
		this.preis = preis;
		this.isbn10 = isbn10;
		this.isbn13 = isbn13;
		this.produktartct = produktartct;
		this.beschreibung = beschreibung;
		this.lagerposition = lagerposition;
		this.bildBytes = bildBytes;

	} // end of Buch

	/**
	 * Bereitet das passende Statment vor
	 * 
	 * @param flag
	 *            bestimmt, welches Statement vorbereitet wird
	 */
	@Override
	public void setFlag(int flag) {
		// The base class handles its flags first. Flags that are not listed here add no statement
		// of their own.
		super.setFlag(flag);
		if (flag == GET_VERFUEGBARE) {
            super.addStatement("SELECT * FROM buch WHERE buch.deleted = 0;", true);
		} else if (flag == GET_VERFUEGBARE_WITH_AUSLEIHER) {
            // Every book is kept; a loan is joined to it only when that loan has no return date.
            super.addStatement("SELECT * FROM buch LEFT JOIN ausleihe ON ausleihe.idbuch = buch.buchid AND ausleihe.rueckgabedatum IS NULL" +
                    " LEFT JOIN person ON ausleihe.idperson = person.personid WHERE buch.deleted = 0;", true);
        } else if (flag == GET_MY_BOOKS) {
			// This statement reads the account's person ID. The no-argument constructor leaves
			// account null, so setAccount must be called before this flag or the next one is set.
			super.addStatement("SELECT * FROM buch LEFT JOIN ausleihe ON idbuch = buchid AND ausleihe.rueckgabedatum IS NULL"
					+ " LEFT JOIN person ON idperson = personid"
					+ " WHERE buch.deleted = 0 "
					+ " AND idbesitzer = " + quoteSqlValue(account.getPerson().getID()) + ";", true);
		} else if (flag == GET_MY_LENDED_BOOKS) {
			super.addStatement("SELECT * FROM buch LEFT JOIN ausleihe ON idbuch = buchid"
					+ " LEFT JOIN person ON idperson = personid"
					+ " WHERE ausleihe.rueckgabedatum IS NULL AND buch.deleted = 0 "
					+ " AND ausleihe.idperson = " + quoteSqlValue(account.getPerson().getID()) + ";", true);
		} else if (flag == GET_FILTERED_BOOKS) {
			super.addStatement("SELECT * FROM buch LEFT JOIN ausleihe ON idbuch = buchid AND ausleihe.rueckgabedatum IS NULL"
					+ " LEFT JOIN person ON idperson = personid"
					+ " WHERE buch.deleted = 0 "
					+ " AND CONCAT_WS(', ', buch.name, buch.author, buch.preis, buch.isbn10, buch.isbn13, buch.beschreibung) LIKE '%" + escapeSql(filterString) + "%'"
					+ ";", true);
		} else if (flag == UPDATE_FLAG) {
			// Update
            super.addStatement("UPDATE " + tableName + " SET buchid = " + quoteSqlValue(id) + ", name = '" + escapeSql(name)
                    + "', author = '" + escapeSql(author) + "', idbesitzer = " + (idbesitzer == -1 ? "NULL" : String.valueOf(idbesitzer))
                    + ", preis = " + quoteSqlValue(preis) + ", isbn10 = '" + escapeSql(isbn10) + "', isbn13 = '" + escapeSql(isbn13)
                    + "', produktartct = " + produktartct + ", beschreibung = '" + escapeSql(beschreibung)
                    + "', lagerposition = '" + escapeSql(lagerposition) + "' WHERE buchid = " + quoteSqlValue(getID()) + ";", true);
        } else if (flag == DELETE_FLAG) {
			// Loeschen: das Buch wird nur als geloescht markiert
            super.addStatement("UPDATE " + tableName + " SET buch.deleted = 1"
                    + " WHERE buchid = " + quoteSqlValue(getID()) + ";", true);
        } else if (flag == GET_BILD) {
            super.addStatement("SELECT bild FROM " + tableName + " where buchid = " + quoteSqlValue(getID()) + ";", true);
		}
	} // end of setFlag

	/**
	 * Maskiert Backslashes und Hochkommas fuer SQL-String-Literale
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled and single quotes become two quotes, so O'Brien\ becomes
		// O''Brien\\. A null value passes through as null.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Liefert einen Wert als SQL-Literal in Hochkommas, oder NULL
	 */
	private static String quoteSqlValue(Object value) {
		if (value == null) {
			return "NULL";
		}
		// Non-null values are always quoted, so the number 7 becomes '7'. A null value becomes the
		// bare keyword NULL.
		return "'" + escapeSql(String.valueOf(value)) + "'";
	}

	/**
	 * setzt die Pramater des Statements und führt es aus
	 * 
	 * @param ConnectedtoDatabase
	 *            c
	 * @return String
	 * @throws SQLException
	 * @throws Exception
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase c) throws SQLException, Exception {
		PreparedStatement ps = null;
		c.getConnection().setAutoCommit(false);
		try {
		// Foreign key checks are off only around this single write and are turned back on before
		// the commit, so the insert or update can set idbesitzer even when the referenced row is
		// missing.
		c.getConnection().prepareStatement("set foreign_key_checks = 0;").executeUpdate();

		if (getFlag() == PREPARE_NEW_FLAG) {
			// Einfuegen mit Bild
			ps = c.getConnection().prepareStatement(
					"INSERT INTO " + tableName + " (name, author, idbesitzer, "
							+ "preis, isbn10, isbn13, produktartct"
							+ ", beschreibung, lagerposition, bild) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" + ";");

		} else if (getFlag() == PREPARE_UPDATE_FLAG) {
			// Aktualisieren mit Bild
			ps = c.getConnection().prepareStatement(
					"UPDATE " + tableName + " SET name = ?, author = ?, idbesitzer"
							+ " = ?, preis = ?, isbn10 = ?,isbn13 = ?, "
							+ "produktartct = ?, "
							+ "beschreibung = ?, lagerposition = ?, bild = ? WHERE buchid = " + quoteSqlValue(getID()) + ";");
		}

		// Indices 1 to 10 follow the column order of both the insert (flag 23) and the update
		// (flag 24) statements, so both statements must keep that order.
		ps.setString(1, name);
		ps.setString(2, author);
		// An owner of -1 is written as SQL NULL. setResponse maps a NULL owner back to -1 when
		// reading.
		if (idbesitzer == -1) {
			ps.setObject(3, null);
		} else {
			ps.setInt(3, idbesitzer);
		}
		// The preis value must parse as a float. For example, "12.50" is stored as 12.5, but an
		// empty string throws NumberFormatException before anything is written.
		ps.setFloat(4, Float.parseFloat(preis));
		ps.setString(5, isbn10);
		ps.setString(6, isbn13);
		ps.setInt(7, produktartct);
		ps.setString(8, beschreibung);
		ps.setString(9, lagerposition);
		Blob blobBild = null;
		// A null or zero-length image is stored as NULL, not as an empty blob.
		if (bildBytes == null || bildBytes.length == 0) {
			ps.setBlob(10, (Blob) null);
		} else {
			blobBild = new SerialBlob(bildBytes);
			ps.setBlob(10, blobBild);
		}
		ps.executeUpdate();
		c.getConnection().prepareStatement("set foreign_key_checks = 1;").executeUpdate();
		c.getConnection().commit();
		// Autocommit is switched back on only after the commit.
		c.getConnection().setAutoCommit(true);
		return tableName;
		} catch (Exception e) {
			c.getConnection().rollback();
			c.getConnection().prepareStatement("set foreign_key_checks = 1;").executeUpdate();
			c.getConnection().setAutoCommit(true);
			throw e;
		}
	} // end of executePrepareStatements

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getNameAttributeSize() {
		return 70;
	}

	/**
	 * @param String
	 *            name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return String name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getAutorAttributeSize() {
		return 70;
	}

	/**
	 * @param String
	 *            autor
	 */
	public void setAutor(String autor) {
		this.author = autor;
	}

	/**
	 * @return String autor
	 */
	public String getAutor() {
		return author;
	}

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getIdBesitzerAttributeSize() {
		return 11;
	}

	/**
	 * @param int
	 *            idbesitzer
	 */
	public void setIdBesitzer(int idbesitzer) {
		this.idbesitzer = idbesitzer;
	}

	/**
	 * @return int idbesitzer
	 */
	public int getIdBesitzer() {
		return idbesitzer;
	}

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getPreisAttributeSize() {
		return 8;
	}

	/**
	 * @param String
	 *            preis
	 */
	public void setPreis(String preis) {
		this.preis = preis;
	}

	/**
	 * @return String preis
	 */
	public String getPreis() {
		return preis;
	}

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getIsbn10AttributeSize() {
		return 10;
	}

	/**
	 * @param String
	 *            isbn10
	 */
	public void setIsbn10(String isbn10) {
		this.isbn10 = isbn10;
	}

	/**
	 * @return String isbn10
	 */
	public String getIsbn10() {
		return isbn10;
	}

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getIsbn13AttributeSize() {
		return 13;
	}

	/**
	 * @param String
	 *            isbn13
	 */
	public void setIsbn13(String isbn13) {
		this.isbn13 = isbn13;
	}

	/**
	 * @return String isbn13
	 */
	public String getIsbn13() {
		return isbn13;
	}

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getProduktart_ctAttributeSize() {
		return 11;
	}

	/**
	 * @param int
	 *            produktartct
	 */
	public void setProduktartct(int produktartct) {
		this.produktartct = produktartct;
	}

	/**
	 * @return int produktartct
	 */
	public int getProduktartct() {
		return produktartct;
	}

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getBeschreibungAttributeSize() {
		return 500;
	}

	/**
	 * @param String
	 *            beschreibung
	 */
	public void setBeschreibung(String beschreibung) {
		this.beschreibung = beschreibung;
	}

	/**
	 * @return String beschreibung
	 */
	public String getBeschreibung() {
		return beschreibung;
	}

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getLagerpositionAttributeSize() {
		return 70;
	}

	/**
	 * @param String
	 *            lagerposition
	 */
	public void setLagerposition(String lagerposition) {
		this.lagerposition = lagerposition;
	}

	/**
	 * @return String lagerposition
	 */
	public String getLagerposition() {
		return lagerposition;
	}

	public String getFilterString() {
		return filterString;
	}

	public void setFilterString(String filterString) {
		this.filterString = filterString;
	}

	/**
	 * @return int die der Grösse des String-Objekts in der Datenbank
	 */
	public static int getBildAttributeSize() {
		// 20 × 1024 × 1024 = 20,971,520 bytes.
		return 20 * 1024 * 1024;
	}

	/**
	 * @return Ausleihe ausleihe von diesem Buch
	 */
	public Ausleihe getAktuelleAusleihe() {
		return this.aktuellerAusleihe;
	}

	/**
	 * 
	 * @return boolean true wenn eine Ausleihe gefunden wurde
	 */
	public boolean hasAusleihe() {
		if (getAktuelleAusleihe() == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @param Ausleihe
	 *            ausleihe die zusätzlich zu diesem Buch geladen werden soll.
	 */
	public void setAktuellerAusleihe(Ausleihe aktuellerAusleihe) {
		this.aktuellerAusleihe = aktuellerAusleihe;
	}

	/**
	 * @return int size von Bild
	 */
	public int getBildSize() {
		return bildSize;
	}

	/**
	 * @param int size fuer Bild setzen.
	 */
	public void setBildSize(int size) {
		bildSize = size;
	}

	/**
	 * @return byte[] bildBytes
	 */
	public byte[] getBildBytes() {
		return bildBytes;
	}

	/**
	 * @param byte[]
	 *            bildBytes
	 */
	public void setBildBytes(byte[] bildBytes) {
		this.bildBytes = bildBytes;
	}

	/**
	 * Verarbietet die Antwort des Servers
	 * 
	 * @param ResultSet
	 *            rs
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		Buch b;
		// Results from an earlier response are cleared before new rows are read.
		getObjects().removeAllElements();
		boolean leeresResultSet = true;
		try {
			while (rs.next()) {
				leeresResultSet = false;
				// Flags 1 and GET_VERFUEGBARE build plain books without an image or a loan.
				if (flag == GET_FLAG || flag == GET_VERFUEGBARE) {
					String myID = rs.getString("buchid");
					String myName = rs.getString("name");
					String myAutor = rs.getString("author");
					String myIdBesitzer = rs.getString("idbesitzer");
					String myPreis = rs.getString("preis");
					String myIsbn10 = rs.getString("isbn10");
					String myIsbn13 = rs.getString("isbn13");
					String myProduktart_ct = rs.getString("produktartct");
					String myBeschreibung = rs.getString("beschreibung");
					String myLagerposition = rs.getString("lagerposition");

					if (myIdBesitzer == null) {
						myIdBesitzer = "-1";
					}
					b = new Buch(myID, myName, myAutor, Integer.parseInt(myIdBesitzer), myPreis, myIsbn10,
							myIsbn13, Integer.parseInt(myProduktart_ct), myBeschreibung, myLagerposition, account, filterString);

					vecXSOS.add(b);
					leeresResultSet = false;
                } else if (flag == GET_BILD) {
                    // The image is stored on this object and not added to the result list.
                    this.bildBytes = rs.getBytes("bild");
				} else if (flag == GET_VERFUEGBARE_WITH_AUSLEIHER || flag == GET_MY_BOOKS || flag == GET_MY_LENDED_BOOKS
						|| flag == GET_FILTERED_BOOKS) {

					String myID = rs.getString("buchid");
					String myName = rs.getString("name");
					String myAutor = rs.getString("author");
					String myIdBesitzer = rs.getString("idbesitzer");
					String myPreis = rs.getString("preis");
					String myIsbn10 = rs.getString("isbn10");
					String myIsbn13 = rs.getString("isbn13");
					String myProduktart_ct = rs.getString("produktartct");
					String myBeschreibung = rs.getString("beschreibung");
					String myLagerposition = rs.getString("lagerposition");

					// Das Bild ist optional
					byte[] bildBytes = rs.getBytes("bild");
					// A NULL owner becomes -1 so that Integer.parseInt does not fail, matching how
					// -1 is written as NULL on save.
					if (myIdBesitzer == null) {
						myIdBesitzer = new String("-1");
					}
					b = new Buch(myID, myName, myAutor, Integer.parseInt(myIdBesitzer), myPreis, myIsbn10,
							myIsbn13, Integer.parseInt(myProduktart_ct), myBeschreibung, myLagerposition,
							bildBytes, account, filterString);

					// Ausleihe
					try {
						String myAusleiheID = rs.getString("ausleiheid");
						String myAusleiheBuchID = rs.getString("idbuch");
						String myAusleiheIDausleiher = rs.getString("idperson");
						String myAusleihdatum = rs.getString("ausleihdatum");
						String myAusleiheRuecknahmeDatum = rs.getString("rueckgabedatum");
						String myBemerkungen = rs.getString("bemerkungen");
						String myQualitaetsstatus_ct = rs.getString("qualitätsstatusct");

						// A null ausleiheid means the LEFT JOIN found no loan for this book.
						if (myAusleiheID != null) {
							Ausleihe ausleihe = new Ausleihe(myAusleiheID, Integer.parseInt(myAusleiheBuchID),
									Integer.parseInt(myAusleiheIDausleiher), myAusleihdatum, myAusleiheRuecknahmeDatum,
									myBemerkungen, Integer.parseInt(myQualitaetsstatus_ct));

							String myPersonID = rs.getString("personid");
							String myVorname = rs.getString("vorname");
							String myNachname = rs.getString("nachname");
							// For a NULL idort, getInt returns 0.
							int myOrtID = rs.getInt("idort");
							String myStrasse = rs.getString("strasse");
							String myEmail = rs.getString("email");

							Person ausleiher = new Person(myPersonID, "", myVorname, myNachname, myOrtID,
									myStrasse, myEmail, null);
							ausleihe.setAktuellerAusleiher(ausleiher);

							b.setAktuellerAusleihe(ausleihe);
						}
					} catch (Exception aus) {
						DaldaDexLogger.getInstance().log(
								Priority.WARN,
								this.getClass(),
								"Fehler Buch.setResponse() GET_VERFUEGBARE_WITH_AUSLEIHER: ",
								aus);
					}

					vecXSOS.add(b);
				}
			}	
			if (leeresResultSet) {
				super.setID(null);
			}
			// When exactly one book is found, its values are copied into this object and the list
			// is set to null. With zero or several results, the list is kept.
			if (vecXSOS.size() == 1) {
                Buch bch = vecXSOS.get(0);
				id = bch.getID();
				name = bch.getName();
				author = bch.getAutor();
				idbesitzer = bch.getIdBesitzer();
				preis = bch.getPreis();
				isbn10 = bch.getIsbn10();
				isbn13 = bch.getIsbn13();
				produktartct = bch.getProduktartct();
				beschreibung = bch.getBeschreibung();
				lagerposition = bch.getLagerposition();
				aktuellerAusleihe = bch.getAktuelleAusleihe();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Any error is logged and swallowed, so the list may be only partly filled.
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Fehler Buch.setResponse(): ", exc);
		}

	} // end of setResponse

	/**
	 * @param obj
	 *            mit dem sich das XSOS vergleichen lässt.
	 * @return true wenn beide gleich sind.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof XSOS<?>) {
			// Two books are equal when their IDs are equal. No other field is compared.
			return this.getID().equals(((Buch) obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	@Override
	public String toString() {
		return this.getID() + " - " + getName();
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}
}
