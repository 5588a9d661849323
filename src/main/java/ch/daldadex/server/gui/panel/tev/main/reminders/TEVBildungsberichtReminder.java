/*
 * Checks whether today is 1 February or 1 August of the current year. On a match it fills a
 * PendenzOld reminder record and logs that one was generated. The constructor reads the server
 * username into logName and runs the check at once, so creating an instance already performs it.
 * An exception from building today's calendar lands in the catch and is logged as a failure.
 */
package ch.daldadex.server.gui.panel.tev.main.reminders;

import ch.daldadex.server.gui.panel.tev.TEVFunction;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogBean;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.tev.main.DaldaDexAbstractTEVTask;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.PendenzOld;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * @Description : Bildungsbericht Reminder für TEV
 */

public class TEVBildungsberichtReminder extends DaldaDexAbstractTEVTask implements TEVFunction{
	private String logName;
	
	public TEVBildungsberichtReminder() {
		logName=ServerSettingBean.createServerSettingBean().getUsername();
		run();
	}
	
	@Override
	public void run() {
		TEVLogPanel.getInstance().addElement(new TEVLogBean("Bildungsbericht Reminder","Bildungsbericht Reminder wurde gestartet.",this.getClass()));
		//erzeuge GregorianCalendar
		//Datum ist 01.02 und 01.08 Jahres unabhängig
		GregorianCalendar febCalendar = new GregorianCalendar();
		// Calendar months start at zero, so 1 is February. The hour stays at the current time,
		// which the comparison below ignores.
		febCalendar.set(febCalendar.get(Calendar.YEAR), 1, 1);
 		
		GregorianCalendar augCalendar = new GregorianCalendar();
		// 7 is August in the same zero-based scheme.
		augCalendar.set(augCalendar.get(Calendar.YEAR), 7, 1);

		//erzeuge Datum Today und dann GregoriandCal
		String formatteddate = Utils.formatDateFirstDaysWithoutHours(new Date());
		GregorianCalendar todayCal;
		try {
			// Today is formatted to a date string without hours and parsed back. This parsing step
			// is what can throw and send control to the catch.
			todayCal = Utils.getCalendar(formatteddate);
			// Only year, month and day are compared, so every run during 1 August matches
			// augCalendar whatever the hour, while a run on 2 August matches neither date.
			if((febCalendar.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR) && febCalendar.get(Calendar.MONTH) == todayCal.get(Calendar.MONTH) && febCalendar.get(Calendar.DAY_OF_MONTH) == todayCal.get(Calendar.DAY_OF_MONTH))
	 		||(augCalendar.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR) && augCalendar.get(Calendar.MONTH) == todayCal.get(Calendar.MONTH) && augCalendar.get(Calendar.DAY_OF_MONTH) == todayCal.get(Calendar.DAY_OF_MONTH))){ 
				//Erzeuge Reminder Issue
				PendenzOld reminderIssue = new PendenzOld();
				reminderIssue.setIderzaeuger (99);
				reminderIssue.setIdempfaenger (10);
				// The creation timestamp has second precision in the yyyy-MM-dd HH:mm:ss form.
				reminderIssue.setCreatedate (Utils.formatSingantureDate(new Date(),"yyyy-MM-dd HH:mm:ss"));
				reminderIssue.setPendenzmodul (1);
				reminderIssue.setStatus (0);
				reminderIssue.setPendenztext ("Die Lehrstellen sollten im Lena ausgeschrieben werden.");
				reminderIssue.setIdkritikalitaet (5);
				reminderIssue.setTerminiertamdate ("0000-00-00 00:00:00");
				reminderIssue.setEnddatum ("0000-00-00 00:00:00");

				TEVLogPanel.getInstance().addElement(new TEVLogBean("Bildungsbericht Reminder","Bildungsbericht  erfolgreich.",this.getClass()));
				TEVLogPanel.getInstance().addElement(new TEVLogBean("Bildungsbericht Reminder","Pendenz wurde generiert: Bildungsbericht erzeugen",this.getClass()));
			}
			// This entry is added after the if block, so it is logged on matching days as well.
			TEVLogPanel.getInstance().addElement(new TEVLogBean("Bildungsbericht Reminder","Prozess beendet, keine Pendenz generiert",this.getClass()));
		} catch (Exception e) {
			TEVLogPanel.getInstance().addElement(new TEVLogBean("Bildungsbericht Reminder","Bildungsbericht Reminder failed",this.getClass()));
			e.printStackTrace();
		}
		
	}

	@Override
	public boolean shouldRun() {
		return true;
	}

	@Override
	public String getRulenName() {
		return null;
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
