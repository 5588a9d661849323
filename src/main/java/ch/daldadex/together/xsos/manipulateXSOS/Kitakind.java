/*
 * Maps rows of the kitakind table to Kitakind objects and back. setFlag turns the current field
 * values into an INSERT, an UPDATE or a soft delete and hands the SQL text to the inherited
 * addStatement. setResponse turns a ResultSet into Kitakind objects. The text is built at the
 * moment setFlag runs, so every setter must be called before it, and later changes do not reach
 * that statement. After setResponse, a single row is copied into this instance and vecXSOS is set
 * to null, while several rows stay as separate objects in vecXSOS. Two helpers turn the stored
 * photo bytes into a Swing Icon and any Icon into an AWT Image.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.KitaKindTableDefinition;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.sql.ResultSet;
import java.util.HexFormat;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Klasse Kitakind erbt von AbstractXSOS und implementiert das Interface KitaKindTableDefinition. Die Klasse bildet die Tabelle kitakind der Datenbank ab.
 */
public class Kitakind extends AbstractXSOS<Kitakind> implements KitaKindTableDefinition {

	private String vorname;

	private String middlename;

	private String name;

	private String geburtsdatum;

	private int idorte;

	private String strasse;

	/**
	 * Raw image bytes. Null is written as SQL NULL and makes getBildOfKind fall back to the
	 * file-name constructor of ImageIcon.
	 */
	private byte[] foto;

	private String gender;

	private String lastchange;

	/**
	 * Written as quoted text by INSERT and UPDATE, while the DELETE branch of setFlag sets this
	 * column to 1 instead of removing the row.
	 */
	private String deleted;
	
	/**
	 * Die letzte Buchung des Kindes. Attribut vom nicht persistenten Typ <code>Kitabuchung</code>.
	 */

	private Kitabuchung lastBuchung;
	
	
	
/**
 * Dieser De-Konstruktor erzeugt ein neues Objekt Kitakind und setzt alle Attribute auf
 * Standardwerte.
 */
	public Kitakind() {
		// Defaults are id "-1", idorte 0, a null photo and empty strings for every text column, so
		// an INSERT from a fresh object writes '' for middlename rather than NULL, and NULL for
		// foto.
		this("-1", "", "", "", "", 0, "", null, "", "","");
	}

/**
 * Dieser Konstruktor erzeugt ein neues Objekt Kitakind.
 * @param id Das Primärschlüsselfeld im String Format.
 * @param vorname Der Vorname
 * @param middlename Der Mittel-/Zweitname
 * @param name Der Name
 * @param geburtsdatum Das Geburtsdatum
 * @param strasse Die Strasse
 * @param foto Das Bild als byte-Array
 * @param gender Das Geschlecht
 * @param lastchange Das Letzte Änderungsdatum
 * @param deleted Marker für die Löschfunktion
 */
	public Kitakind(String id, String vorname,
			String middlename, String name, String geburtsdatum,
			int idorte, String strasse,
			byte[] foto, String gender, String lastchange, String deleted) {
		
		// Hands the id and the table name kitakind to the base class, next to the field values set
		// below.
		super(id, "kitakind");
		
		this.vorname = vorname;
		this.middlename = middlename;
		this.name = name;
		this.geburtsdatum = geburtsdatum;
		this.idorte = idorte;
		this.strasse = strasse;
		this.foto = foto;
		this.gender = gender;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}


	public void setFlag(int flag) {

		// The base class records the flag first; the branches below only add the SQL text that
		// fits it, and any other flag adds nothing here.
		super.setFlag(flag);

		// INSERT
		if (flag == NEW_FLAG) {
			// Lists every column except the key, so the id of this object is not written. Only
			// middlename and foto can become SQL NULL. foto goes in as a hexadecimal literal:
			// bytes 0x1F 0xA0 become X'1fa0', because HexFormat.of() writes lower-case digits with
			// no separator. idorte is written unquoted as a number.
			super.addStatement("INSERT INTO " + tableName + " (Vorname, "
							+ "Middlename, " + "Name, " + "Geburtsdatum, "
							+ "Idorte, " + "Strasse, "  + "Foto, "
							+ "Gender, " + "Lastchange, " + "Deleted" 
							+ ") VALUES ('" +  esc(vorname)
							+ "', " + (middlename == null ? "NULL" : "'" + esc(middlename) + "'") + ", '" + esc(name) + "', '"
							+ esc(geburtsdatum) + "', " + idorte + ", '"
							+ esc(strasse) + "', " + (foto == null ? "NULL" : "X'" + HexFormat.of().formatHex(foto) + "'")
							+ ", '" + esc(gender) + "', '" + esc(lastchange) + "', '" 
							+ esc(deleted) + "')"
							+ ";", true);

		}

		// UPDATE
		else if (flag == UPDATE_FLAG) {

			// Sets kitakindid to the id field and filters by getID(). Both are written without
			// quotes, so the key has to be numeric text such as 12.
			String statement = "UPDATE " + tableName + " SET "
					+ "kitakindid" + " = " + id + ", " + "vorname"
					+ " = '" + esc(vorname) + "', " + "middlename"
					+ " = ";
			// A null middle name becomes SQL NULL; any other value, even an empty one, becomes
			// quoted text.
			if(middlename==null){
				statement+="NULL";
			}else{
				statement+="'" + esc(middlename) + "'";
			}
			// foto again uses the X'..' hex form or NULL, and idorte is the only other unquoted
			// value.
			statement+=
					 ", name= '" + esc(name) + "', " + "geburtsdatum"
					+ "= '" + esc(geburtsdatum) + "', " + "idorte" + "= "
					+ idorte + ", " + "strasse" + "= '" + esc(strasse) + "', "
					+ "foto" + "= " + (foto == null ? "NULL" : "X'" + HexFormat.of().formatHex(foto) + "'") + ", " + "gender" + "= '"
					+ esc(gender) + "', " + "lastchange" + "= '" + esc(lastchange)
					+ "', " + "deleted" + "= '" + esc(deleted) 
					+ "' WHERE " + "kitakindid" + " = "
			  + getID()+ ";";
			super.addStatement(statement, true);
		}

		// DELETE
		else if (flag == DELETE_FLAG) {

			// Soft delete: the row stays and only the deleted column is set to 1, so reading code
			// has to filter on that column to hide it.
			super.addStatement("UPDATE " + tableName + " SET " + "deleted"
					+ " = 1 WHERE " + "kitakindid" + " = "
					+ getID() + ";", true);
		}
	}

	/**
	 * Doubles every backslash and every single quote so the value stays inside its surrounding
	 * quotes: it's becomes it''s, and a\b becomes a\\b. Null is returned unchanged.
	 */
	private static String esc(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("\\", "\\\\").replace("'", "''");
	}

/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft vorname <code>vorname</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getVornameAttributeSize() {
		// The sizes returned by these static getters are fixed numbers; neither the setters nor
		// setFlag compare values against them, so callers that limit input must do it themselves.
		return 50;
	}
	
/**
 * Dieser Setter setzt die Eigenschaft vorname <code>vorname</code> auf einen bestimmten Wert.
 * @param vorname Der Wert der Eigenschaft.
 */
	public void setVorname(String vorname) {

		this.vorname = vorname;
	}
	
/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft vorname <code>vorname</code>.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public String getVorname() {

		return vorname;
	}


/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft middlename <code>middlename</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getMiddlenameAttributeSize() {
		return 50;
	}

/**
 * Dieser Setter setzt die Eigenschaft middlename <code>middlename</code> auf einen bestimmten Wert.
 * @param middlename Der Wert der Eigenschaft.
 */
	public void setMiddlename(String middlename) {

		this.middlename = middlename;
	}

/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft middlename <code>middlename</code>.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public String getMiddlename() {

		return middlename;
	}

	
/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft name <code>name</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getNameAttributeSize() {
		return 50;
	}

/**
 * Dieser Setter setzt die Eigenschaft name <code>name</code> auf einen bestimmten Wert.
 * @param name Der Wert der Eigenschaft.
 */
	public void setName(String name) {

		this.name = name;
	}

/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft name <code>name</code>.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public String getName() {

		return name;
	}


/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft geburtsdatum <code>geburtsdatum</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getGeburtsdatumAttributeSize() {
		return 10;
	}

/**
 * Dieser Setter setzt die Eigenschaft geburtsdatum <code>geburtsdatum</code> auf einen bestimmten Wert.
 * @param geburtsdatum Der Wert der Eigenschaft.
 */
	public void setGeburtsdatum(String geburtsdatum) {

		this.geburtsdatum = geburtsdatum;
	}

/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft geburtsdatum <code>geburtsdatum</code>.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public String getGeburtsdatum() {

		return geburtsdatum;
	}


/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft idorte <code>idorte</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getIdorteAttributeSize() {
		return 11;
	}

/**
 * Dieser Setter setzt die Eigenschaft idorte <code>idorte</code> auf einen bestimmten Wert.
 * @param idorte Der Wert der Eigenschaft.
 */
	public void setIdorte(int idorte) {

		this.idorte = idorte;
	}

/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft idorte <code>idorte</code>.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public int getIdorte() {

		return idorte;
	}


/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft strasse <code>strasse</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getStrasseAttributeSize() {
		return 50;
	}

/**
 * Dieser Setter setzt die Eigenschaft strasse <code>strasse</code> auf einen bestimmten Wert.
 * @param strasse Der Wert der Eigenschaft.
 */
	public void setStrasse(String strasse) {

		this.strasse = strasse;
	}

/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft strasse <code>strasse</code>.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public String getStrasse() {

		return strasse;
		
	}


/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft foto <code>foto</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getFotoAttributeSize() {
		// Integer.MAX_VALUE reports no limit on the photo below the largest int.
		return Integer.MAX_VALUE;
	}

/**
 * Dieser Setter setzt die Eigenschaft foto <code>foto</code> auf einen bestimmten Wert.
 * @param foto Der Wert der Eigenschaft in Form eines byte-Arrays.
 */
	public void setFoto(byte[] foto) {

		this.foto = foto;
	}

/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft foto <code>foto</code> in Form eines byte-Arrays.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public byte[] getFoto() {

		return foto;
	}


/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft gender <code>gender</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getGenderAttributeSize() {
		return 1;
	}

/**
 * Dieser Setter setzt die Eigenschaft gender <code>gender</code> auf einen bestimmten Wert.
 * @param gender Der Wert der Eigenschaft.
 */
	public void setGender(String gender) {

		this.gender = gender;
	}

/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft gender <code>gender</code>.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public String getGender() {

		return gender;
	}

	
/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft lastchange <code>lastchange</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getLastchangeAttributeSize() {
		return 19;
	}

/**
 * Dieser Setter setzt die Eigenschaft lastchange <code>lastchange</code> auf einen bestimmten Wert.
 * @param lastchange Der Wert der Eigenschaft.
 */
	public void setLastchange(String lastchange) {

		this.lastchange = lastchange;
	}

/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft lastchange <code>lastchange</code>.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public String getLastchange() {

		return lastchange;
	}

/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft anwesend <code>anwesend</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getAnwesendAttributeSize() {
		return 4;
	}
	
/**
 * Dieser Getter liefert die absolute Max. Grösse für die Eigenschaft deleted <code>deleted</code>.
 * @return Die absolute Max. Grösse für die Eigenschaft
 */
	public static int getDeletedAttributeSize() {
		return 1;
	}

/**
 * Dieser Setter setzt die Eigenschaft deleted <code>deleted</code> auf einen bestimmten Wert.
 * @param deleted Der Wert der Eigenschaft.
 */
	public void setDeleted(String deleted) {

		this.deleted = deleted;
	}
	
/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft deleted <code>deleted</code>.
 * @return Der aktuelle Wert der Eigenschaft.
 */
	public String getDeleted() {

		return deleted;
		
	}

/**
 * Dieser Getter liefert den aktuellen Wert der Eigenschaft lastBuchung
 * @return Der aktuelle Wert der Eigenschaft in Form eines <code>Kitabuchung</code> Objektes.
 */
	public Kitabuchung getLastBuchung() {
		// lastBuchung is neither written by setFlag nor filled by setResponse. It only holds what
		// setLastBuchung stored, null by default.
		return lastBuchung;
	}

/**
 * Dieser Setter setzt den aktuellen Wert der Eigenschaft lastBuchung
 * auf einen bestimmten Wert.
 * @param lastBuchung Der Wert der Eigenschaft in Form eines <code>Kitabuchung</code> Objektes.
 */
	public void setLastBuchung(Kitabuchung lastBuchung) {
		this.lastBuchung = lastBuchung;
	}
	
/**
 * Dieser Getter wandelt das Bild <code>Icon</code> eines bestimmten Kindes in Form einer Kita-Kinder-Objektes um und liefert das Icon zurück.
 * @param kind Das Kind welches das Bild enthält.
 * @return Das im Objekt <code>Kitakind</code> enthaltene Bild in Form eines <code>Icon</code>
 */
	public Icon getBildOfKind(Kitakind kind){
		// Reads the photo of the given child, not of this instance, so the result depends only on
		// the argument.
		byte[] kindBildbyte = kind.getFoto();
		if (kindBildbyte == null){
			// The String constructor of ImageIcon treats " " as a file name, so unless such a file
			// exists the icon carries no loaded picture data.
			return new ImageIcon (" ");
		}else{
			// ImageIcon(byte[]) decodes the bytes through the AWT toolkit, which reads formats
			// such as GIF, JPEG and PNG.
			return new ImageIcon(kindBildbyte);
		}
	}
/**
 * Dieser Getter wandelt ein bestimmtes Bild <code>Icon</code> in ein Bild vom Typ <code>Image</code> um
 * @param icon Das umzuwandelnde Bild
 * @return Das umgewandelte Bild
 */
	public Image convertIconToImage(Icon icon){
		// An ImageIcon already holds an Image, so that Image is returned as it is, without
		// painting.
		if (icon instanceof ImageIcon) { Image image= ((ImageIcon)icon).getImage();
		    return image;}
		    else { int width= icon.getIconWidth();
		 
		           int height= icon.getIconHeight();
		 
		           // Other icons are painted at 0,0 into a new ARGB image of the icon's own size,
		           // which keeps transparency. BufferedImage throws IllegalArgumentException when
		           // the width or height is zero or less.
		           BufferedImage image= new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		           Graphics2D g2= (Graphics2D)image.getGraphics();
		           icon.paintIcon(null, g2, 0,0);
		           return image;
		         }
	}
	
/**
 * @param rs Mit ResultSet <code>rs</code> übergebene Antwort beim Selektieren 
* von der Datenbank. <br><br> Setzt die Attribute dieser Instanz mit den Daten aus 
* der Datenbank initial auf. Beispiel: 
* in dieser setResponse() Methode der Klasse Kitakind wird mittels ResultSet <code>rs</code> 
* alle Attribute der internen vector <code>vecXSOS</code> initialisiert.
 */
	@SuppressWarnings("unchecked")
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

		// Empties the list from getObjects() so objects from an earlier query do not mix with this
		// result.
		getObjects().removeAllElements();

		String kita_kinderid, kitakinderVorname, kitakinderMiddlename, 
		kitakinderName, kitakinderGeburtsdatum,	kitakinderStrasse, 
		kitakinderGender, kitakinderLastchange, kitakinderDeleted;
		int kitakinderIdorte;
		byte[] kitakinderFoto;

		// Stays true only when the loop below sees no row at all.
		boolean dataNotFound = true;

		try {
			// Each row becomes its own Kitakind. rs.getInt returns 0 for a NULL idorte and
			// rs.getBytes returns null for a NULL foto, which later writes NULL again.
			while (rs.next()) {
			kita_kinderid = rs.getString("kitakindid");
			kitakinderVorname = rs.getString("vorname");
			kitakinderMiddlename = rs.getString("middlename");
			kitakinderName = rs.getString("name");
			kitakinderGeburtsdatum = rs.getString("geburtsdatum");
			kitakinderIdorte = rs.getInt("idorte");
			kitakinderStrasse = rs.getString("strasse");
			kitakinderFoto = rs.getBytes("foto");
			kitakinderGender = rs.getString("gender");
			kitakinderLastchange = rs.getString("lastchange");
			kitakinderDeleted = rs.getString("deleted");
				
				
				// Aus den Datenbankdaten wird jeweils ein neues Objekt
				// gebildet und in den Vector vecXSOS
				// hinzugefuegt.
				vecXSOS.add(new Kitakind(kita_kinderid, 
						kitakinderVorname, 
						kitakinderMiddlename, 
						kitakinderName, 
						kitakinderGeburtsdatum, 
						kitakinderIdorte,
						kitakinderStrasse, 
						kitakinderFoto, 
						kitakinderGender, 
						kitakinderLastchange, 
						kitakinderDeleted));
				
				dataNotFound = false;
			}
			// Wenn keine Daten gefunden wurden, wird die ID auf null gesetzt.
			if (dataNotFound) {
				// No row: the id of this instance is set to null, and all other fields keep their
				// earlier values.
				super.setID(null);
			}

			// Wenn nur ein Objekt gefunden wurde, werden alle Attribute
			// direkt gesetzt und der zwischengespeicherte Vector
			// geloescht.
			if (vecXSOS.size() == 1) {

				// Exactly one row: its values are copied into this instance, which then stands for
				// that row. With two or more rows the fields here stay unchanged and the rows are
				// read from vecXSOS.
				Kitakind tempKitakinder = vecXSOS
						.get(0);

				id = tempKitakinder.getID();
				vorname = tempKitakinder.getVorname();
				middlename = tempKitakinder.getMiddlename();
				name = tempKitakinder.getName();
				geburtsdatum  = tempKitakinder.getGeburtsdatum();
				idorte = tempKitakinder.getIdorte();
				strasse = tempKitakinder.getStrasse();
				foto = tempKitakinder.getFoto();
				gender = tempKitakinder.getGender();
				lastchange = tempKitakinder.getLastchange();
				deleted = tempKitakinder.getDeleted();
				
				// After a single-row copy vecXSOS is null, so it only serves as a result list when
				// zero or several rows came back.
				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Any failure while reading is printed to standard output and not rethrown, so the
			// caller keeps whatever rows were collected before it.
			System.out.println("Fehler Kitakind.setResponse(): "
					+ getClass().getName() + ": " + exc.toString());
		}

	}

	public boolean equals(Object obj) {

		if (obj instanceof XSOS) {

			// Equality rests only on getID(); two children with the same id but different names
			// are equal.
			return getID().equals(
					((Kitakind) obj).getID());
		} else
			return super.equals(obj);
	}

	public String toString() {

		// Gives the id, a dash and the first name; for example, id 7 prints as 7 - followed by the
		// first name.
		return getID() + " - " + getVorname();
	}
}
