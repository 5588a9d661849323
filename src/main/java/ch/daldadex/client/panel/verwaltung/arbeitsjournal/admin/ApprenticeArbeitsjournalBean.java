/*
 * Pairs one apprentice with a list of their work journals so a table cell can look up the journal
 * for a given day. Journal dates are read as strings with the year at characters 0–3, the month at
 * 5–6 and the day at 8–9. Each date is rebuilt as day.month.year for Utils.getCalendar and then
 * compared by calendar day only.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin;

import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * class to bind a weekly to a specified day
 *
 */
public class ApprenticeArbeitsjournalBean {
	
	private Apprentice apprentice;
	private Vector<Arbeitsjournal> weeklys;
	
	public ApprenticeArbeitsjournalBean(Apprentice apprentice, Vector<Arbeitsjournal> weeklys){
		this.apprentice = apprentice;
		this.weeklys = weeklys;
	}
	
	public Apprentice getApprentice(){
		return apprentice;
	}


	/**
	 * returns a weekly that must have a date reported to the same day as the date
	 * param dayDatum has an year,month and date field
	 * @param dayDatum
	 * @return
	 * @throws Exception
	 */
	public Arbeitsjournal getWeeklyByDayOfWeek(GregorianCalendar dayDatum) throws Exception{
		// search for the weekly with the same week day in the vector	
	    GregorianCalendar weeklyDatum = null;
		// This is a linear scan and the first journal on the requested day wins. Any later
		// duplicate for the same day is never returned.
		for (Arbeitsjournal oneArbeitsjournal : weeklys) {
            if(oneArbeitsjournal.getDatum() != null &&
                    oneArbeitsjournal.getApprentice() != null) {
                
                String arbeitsjournalDate = oneArbeitsjournal.getDatum();
                // Dates shorter than ten characters throw StringIndexOutOfBoundsException, which
                // leaves the method through its throws clause.
                String day = arbeitsjournalDate.substring(8,10);
                String month = arbeitsjournalDate.substring(5,7);
                String year = arbeitsjournalDate.substring(0,4);
                arbeitsjournalDate = day + "."+month+"."+year;
                weeklyDatum = Utils.getCalendar(arbeitsjournalDate);
                
                if(sameDay(weeklyDatum, dayDatum)) {
                    return oneArbeitsjournal;
                }
            }
            else {
                // One entry without a date or apprentice ends the whole search with null, even if
                // a later entry would have matched.
                return null;
            }
        }
		return null;
	}
	
	/**
	 * checks whether the day, month and year of two gregorianCalendar objects are the same
	 * @param firstGc
	 * @param secondGc
	 * @return
	 */
	private boolean sameDay(GregorianCalendar firstGc, GregorianCalendar secondGc){
		// Only year, month and day of month are compared, so differing times of day still count as
		// the same day.
		boolean day = firstGc.get(Calendar.DAY_OF_MONTH) == secondGc.get(Calendar.DAY_OF_MONTH);
		boolean month = firstGc.get(Calendar.MONTH) == secondGc.get(Calendar.MONTH);
		boolean year = firstGc.get(Calendar.YEAR) == secondGc.get(Calendar.YEAR);
		return day && month && year;
	}
}
