package ch.daldadex.together.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Diese Klasse stellt den Benutzer das Datum oder die Zeit der im Server gesetzten Gegend zur Verfuegung
 * 
 */
public class DateUtil {
	/**
	 * Diese Methode liefert den String des lokalen aktuellen Zeits zurueck
	 * 
	 * @return String der Form hh:mm:ss
	 */
	public static String getTime() {
		
		// Uses the JVM's default time zone at the moment of the call.
		GregorianCalendar calendar = new GregorianCalendar();
		
		// HOUR_OF_DAY gives the 24-hour value, 0 to 23.
		String hour = Utils.getTwo(calendar.get(Calendar.HOUR_OF_DAY));
		String minutes = Utils.getTwo(calendar.get(Calendar.MINUTE));
		String seconds = Utils.getTwo(calendar.get(Calendar.SECOND));
		
		return hour + ":" + minutes + ":" + seconds;
	}
	
	/**
	 * Diese Methode liefert den String des aktuellen lokalen Datums zurueck
	 * 
	 * @return String der Form dd.mm.yyyy
	 */
	public static String getDate() {
		
		GregorianCalendar calendar = new GregorianCalendar();
		
		String day = Utils.getTwo(calendar.get(Calendar.DAY_OF_MONTH));
		// Calendar.MONTH counts from 0, so January is 0 and needs the +1.
		String month = Utils.getTwo(calendar.get(Calendar.MONTH) + 1);
		// The year is not padded.
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		
		return day + "." + month + "." + year;
	}
	
}
