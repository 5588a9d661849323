/*
 * Renders Person rows of an evaluation table. The superclass supplies the cell label, and the
 * column index decides whether it shows the first name, the last name or the last-change date. For
 * the last-change column, the stored timestamp is shown as dd.MM.yyyy, followed by how many days
 * ago that was, using translated words. A null value yields a null component, and any non-Person
 * value raises IllegalArgumentException.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.renderer;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Renderer für die JTable der Auswertung, die Person-Objekte enthält
 */
public class AuswertungTableRenderer extends DefaultTableCellRenderer {
	
	public static final int COLUMN_VORNAME = 1;
	public static final int COLUMN_NACHNAME = 2;
	public static final int COLUMN_LETZTEANPASSUNG = 3; 
	
		@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		// Stays null when value is null, so a null cell returns null instead of a component.
		MLJLabel label = null;
		if(value!=null){
			if (value instanceof Person) {
				// The cast relies on the superclass returning an MLJLabel. Its selection and focus
				// styling is kept, and only the text is replaced.
				label = (MLJLabel) super.getTableCellRendererComponent(table,
						value, isSelected, hasFocus, row, column);
				
				Person person = (Person) value;
	
				switch (column) {
					case COLUMN_VORNAME:
						label.setText(person.getVorname());
						break;
					case COLUMN_NACHNAME:
						label.setText(person.getNachname());
						break;
					case COLUMN_LETZTEANPASSUNG:
						
						// A null or empty last-change string is shown as never changed by the else
						// branch.
						if(person.getLastchange()!=null && !person.getLastchange().equals("")){
							try{
								// Heutiges datum holen
								GregorianCalendar today = Utils.getGregorianCalendar(Utils.getDate());
								// Letzte Anpassung parsen und als "dd.MM.yyyy" formatieren
								String lastChange = person.getLastchange();
								// The stored text must match this pattern (date, time and fraction
								// of a second), otherwise ParseException is thrown.
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
								Date lastChangeDateFormat = simpleDateFormat.parse(lastChange);
								String newLastChangeDate = new SimpleDateFormat("dd.MM.yyyy").format(lastChangeDateFormat);
								// Das Date in einen GregorianCalendar
								// konvertieren
								GregorianCalendar gregDate = (GregorianCalendar) GregorianCalendar.getInstance();
								gregDate.setTime(lastChangeDateFormat);
								// Tag, Monat und Jahr aus dem GregorianCalendar nehmen
								// und daraus "dateConverted" ohne Uhrzeit erzeugen
								int days = gregDate.get(gregDate.DAY_OF_MONTH);
								int month = gregDate.get(gregDate.MONTH);
								int year = gregDate.get(gregDate.YEAR);
								// Rebuilding from year, month and day drops the time of day, so
								// only the calendar date is compared with today.
								GregorianCalendar dateConverted = new GregorianCalendar(year, month, days);
								int difference = Utils.calcDifferenceOfDays(dateConverted, today);
							    // Difference 0 appends the word for today, 1 the singular day
							    // word, and any other value the plural. The number follows the
							    // translated "vor" text.
							    switch (difference) {
							    case 0:
							    	label.setText(newLastChangeDate + " " +LangLoader.getTranslation("heute"));
							    	break;
							    case 1:
							    	label.setText(newLastChangeDate + " " + LangLoader.getTranslation("vor") + difference + " " + LangLoader.getTranslation("tag"));
							    	break;
							    default:
							    	label.setText(newLastChangeDate + " " + LangLoader.getTranslation("vor") + difference + " " + LangLoader.getTranslation("tagen"));
							    	break;
							    }	
							} catch (ParseException e) {
								// A parse failure is logged and the label keeps the superclass
								// text, so rendering continues.
								DaldaDexLogger.getInstance().log(
										org.apache.log4j.Priority.ERROR,
										getClass(),
										"LastChange konnte nicht geparst werden", e);
							}
						} else {
							label.setText(LangLoader.getTranslation("neverChanged"));
						}
						
						
						break;
				}
			} else {
				throw new IllegalArgumentException(
						"value muss vom Typ Person sein, d.h. in der JTable dieses Renderers dürfen sich nur Person-Objekte befinden.");
			}
		} 

		return label;
	}
}
