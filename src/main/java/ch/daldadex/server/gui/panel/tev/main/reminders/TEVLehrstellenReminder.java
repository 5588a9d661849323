/*
 * Checks whether 1 July of the current year is five days from now. On a match it inserts a Pendenz
 * reminder through DBConnection and logs the result. As with the other reminder, the constructor
 * reads the server username and runs the check immediately. Any exception, from date parsing or
 * from the database call, is caught and logged as a failure.
 */
package ch.daldadex.server.gui.panel.tev.main.reminders;

import ch.daldadex.server.gui.panel.tev.TEVFunction;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogBean;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.tev.main.DaldaDexAbstractTEVTask;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * @Description : Lehrstellen Reminder für TEV
 */

public class TEVLehrstellenReminder extends DaldaDexAbstractTEVTask implements TEVFunction{
	private String logName;
	
	public TEVLehrstellenReminder() {
		logName=ServerSettingBean.createServerSettingBean().getUsername();
		run();
	}

	@Override
	public void run() {
		TEVLogPanel.getInstance().addElement(new TEVLogBean("Lehrstellen Reminder","Lehrstellen Reminder wurde gestartet.",this.getClass()));
		//erzeuge GregorianCalendar
		//Datum ist 01.07 Jahres unabhängig
		GregorianCalendar calendar = new GregorianCalendar();
 		// Calendar months start at zero, so 6 is July.
 		calendar.set(calendar.get(Calendar.YEAR), 6, 1);
 		
 		//erzeuge c_calendar
 		//heute+5 Tage
 		String formatteddate = Utils.formatDateFirstDaysWithoutHours(new Date());
 		java.util.Date now = new java.util.Date();
 		java.util.Calendar c_calendar = new java.util.GregorianCalendar();
 		// c_calendar holds now plus 5 days, so 26 June becomes 1 July, and that value is
 		// compared with the July date below.
 		c_calendar.setTime(now);
 		// add rolls over month and year boundaries. For example, 28 December plus 5 days gives 2
 		// January of the next year, whose year then no longer equals that of calendar.
 		c_calendar.add(Calendar.DAY_OF_MONTH,5);
 		c_calendar.getTime();
		
		//erzeuge Datum Today und dann GregoriandCal
		GregorianCalendar secCal;
		try {
			// This parse can throw; its result is not used in the comparison, which relies on
			// c_calendar.
			secCal = Utils.getCalendar(formatteddate);
			// Only year, month and day are compared, so the match holds for every run during the
			// one day that lies five days before 1 July.
			if(calendar.get(Calendar.YEAR) == c_calendar.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == c_calendar.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == c_calendar.get(Calendar.DAY_OF_MONTH)){
				//Erzeuge Reminder Issue
				Pendenz reminderIssue = new Pendenz();
				// setFlag builds the INSERT from the fields, so they are filled first. The reminder
				// names no creator or recipient.
				reminderIssue.setTitel("Lehrstellen ausschreiben");
				reminderIssue.setBeschreibung("Die Lehrstellen sollten im Lena ausgeschrieben werden.");
				// Reuses the same now that fed c_calendar, so the stored date carries the run's
				// actual time of day.
				reminderIssue.setErstelldatum(Utils.formatSingantureDate(now, "yyyy-MM-dd HH:mm:ss"));
				reminderIssue.setFlag(XSOS.NEW_FLAG);
				// logName, the server username read in the constructor, is passed along with the
				// insert.
				DBConnection.getInstance().updateXSOS(reminderIssue, logName);

				TEVLogPanel.getInstance().addElement(new TEVLogBean("Lehrstellen Reminder","Lehrstellen  erfolgreich.",this.getClass()));
				TEVLogPanel.getInstance().addElement(new TEVLogBean("Lehrstellen Reminder","Pendenz wurde generiert: Lehrstellen ausschreiben",this.getClass()));
				
			}
			// Added after the if block, so this entry also follows a generated reminder.
			TEVLogPanel.getInstance().addElement(new TEVLogBean("Lehrstellen Reminder","Prozess beendet, keine Pendenz generiert",this.getClass()));
		} catch (Exception e) {
			TEVLogPanel.getInstance().addElement(new TEVLogBean("Lehrstellen Reminder","Lehrstellen Reminder failed",this.getClass()));
			e.printStackTrace();
		}
	}

	@Override
	public boolean shouldRun() {
		return true;
	}
	
	@Override
	public String getRulenName() {
		return "TEVLehrstellenReminder";
	}

	@Override
	public long getMaxRunTime() {
		return 0;
	}


	@Override
	public long totalProgressTime() {
		return 0;
	}

}
