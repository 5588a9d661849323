/*
 * Shows a calendar that marks in red every weekday of the last two months without a work journal
 * entry for an apprentice, and passes date picks on to the student entry panel. setApprentice must
 * be called before load. load sends a date request over the main frame's connection with this
 * panel as receiver, and the reply arrives in setData. Clicking a day writes that date into the
 * shared date field, then resets the student panel and makes it load the entry for the chosen
 * date.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.student;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.time.CalendarPanel;
import ch.daldadex.together.gui.time.ColoredDays;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Priority;

/**
 * Panel zum anzeigen und auswählen fehlender Arbeitsjournale.
 *
 * @category student
 */
public class MissingArbeitsjournalCalendarPanel extends DaldaDexPanel implements ConnectionReturn, ActionListener {

    private TableLayout layout;
    private DateFieldPanel dateFieldPanel;
    private Apprentice apprentice;
    private CalendarPanel weeklyCalendarPanel;
    private ArbeitsjournalStudentPanel arbeitsjournalStudentPanel;
    /**
     * Length of the checked window in months, counted back from now.
     */
    public static final int MONTH_BEHIND = 2;

    public MissingArbeitsjournalCalendarPanel(ArbeitsjournalStudentPanel arbeitsjournalStudentPanel, DateFieldPanel dateFieldPanel) {
        super(arbeitsjournalStudentPanel.getMainFrame());
        DateField dateField = dateFieldPanel.getDateField();
        this.dateFieldPanel = dateFieldPanel;
        this.arbeitsjournalStudentPanel = arbeitsjournalStudentPanel;

        double[][] size = {{163}, {149}};
        layout = new TableLayout(size);
        weeklyCalendarPanel = new CalendarPanel();
        this.setLayout(layout);
        this.add(weeklyCalendarPanel, "0, 0");
        // The date field starts out with the calendar's current date.
        dateField.setText(weeklyCalendarPanel.getDate());
        // Registers this panel so that day picks reach actionPerformed.
        weeklyCalendarPanel.addActionListener(this);

    }

    /**
     * Markiert alle Arbeitstage ohne Arbeitsjournal im Kalender rot.
     *
     * @param data
     */
    @Override
    public void setData(Object data) {
        // Replies of any other type are ignored and leave the markings as they are.
        if (data instanceof Arbeitsjournal) {
            Arbeitsjournal allWeekly = (Arbeitsjournal) data;
            // Starts with every weekday of the window and removes each day that has an entry. What
            // remains are the missing days.
            ArrayList<GregorianCalendar> allDays = getAllDaysBeforeToday();

            for (Arbeitsjournal weekly : allWeekly.getObjects()) {
                String weeklyDatum = weekly.getDatum();
                try {
                    // A date that fails to parse is logged, and only that entry is skipped. The
                    // rest are still checked.
                    GregorianCalendar oneDay = Utils.getCalendar(weeklyDatum);

                    for (int i = 0; i < allDays.size(); i++) {
                        if (Utils.isTheSameDay(oneDay, allDays.get(i))) {
                            // da dieser Tag nun vorhanden ist wird es von der Liste entfernt.
                            allDays.remove(allDays.get(i));
                        }
                    }
                } catch (Exception exc) {
                    DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "Fehler beim Anzeigen der fehlenden Arbeitsjournale", exc);
                }
            }
            // Es werden zuerst alle farblichen Flaggen im Kalender entfernt damit danach die richtigen gesetzt werden können.
            weeklyCalendarPanel.clearAllColoredDays();
            // Old markings were cleared first, so only the days still missing are shown in red.
            weeklyCalendarPanel.addColoredDays(new ColoredDays(Color.red, allDays));

        }
    }

    /**
     * Lädt die Arbeitsjournale des Lernenden.
     */
    @Override
    public void load() {
        Arbeitsjournal newWeekly = new Arbeitsjournal();
        // The ID string is parsed outside the try, so a missing apprentice or a non-numeric ID
        // throws straight to the caller.
        newWeekly.setIdApprentice(Integer.parseInt(apprentice.getID()));
        // The flag asks the server for entry dates only, which is all setData needs.
        newWeekly.setFlag(Arbeitsjournal.GET_DATE_OF_ARBEITSJOURNAL);

        try {
            // A send failure is only logged. The calendar keeps its previous markings.
            getMainFrame().getConnection().sendObject(newWeekly, this);
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, MissingArbeitsjournalCalendarPanel.class, "Beim Laden der Daten kam es zu einer Exception", exc);
        }

    }

    /**
     * Dieses Event aktuallisiert das weeklyPanel mit den neuen Daten
     *
     * @param evt - Event das behandelt wird.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        Object src = evt.getSource();

        // Only events from the calendar are handled.
        if (src.equals(weeklyCalendarPanel)) {
            String date = weeklyCalendarPanel.getDate();
            DateField dateField = dateFieldPanel.getDateField();
            dateField.setText(date);
            // The fields are enabled, the current entry is dropped and the fields are cleared
            // before loading starts for the new date.
            arbeitsjournalStudentPanel.setInputFieldsEnabled(true);
            arbeitsjournalStudentPanel.setCurrentWeekly(null);
            arbeitsjournalStudentPanel.getCheckBoxNoWeekly().setEnabled(true);
            arbeitsjournalStudentPanel.clearFields();
            arbeitsjournalStudentPanel.loadWeeklyFromSpecificPersonAndDate();
        }
    }

    /**
     * Liefert alle Arbeitstage der letzten zwei Monate bis heute zurück.
     *
     * @return Liste der Arbeitstage bis heute
     */
    private ArrayList<GregorianCalendar> getAllDaysBeforeToday() {
        ArrayList<GregorianCalendar> allDays = new ArrayList<GregorianCalendar>();
        // Both calendars take the current time. theDay is moved back MONTH_BEHIND months and then
        // stepped one day at a time until it is no longer before today.
        GregorianCalendar theDay = new GregorianCalendar();
        GregorianCalendar today = new GregorianCalendar();
        // damit man nur Arbeitsjournale 2 Monate anzeigt
        theDay.add(Calendar.MONTH, -MONTH_BEHIND);

        while (theDay.before(today)) {
            // es wird nur unter Arbeitstage gesucht
            if (!Utils.isWeekend(theDay)) {
                int year = theDay.get(Calendar.YEAR);
                int month = theDay.get(Calendar.MONTH);
                int dayOfMonth = theDay.get(Calendar.DAY_OF_MONTH);
                GregorianCalendar oneDay = new GregorianCalendar(year, month, dayOfMonth);
                allDays.add(oneDay);
            }
            theDay.add(Calendar.DAY_OF_MONTH, 1);
            theDay.get(Calendar.DAY_OF_MONTH);
        }
        return allDays;
    }

    /**
     * Setzt das Datum des Kalender-Panels.
     *
     * @param date
     */
    public void setCalendarPanelDate(Date date) {
        // Changes which date the calendar shows; the red markings stay untouched.
        weeklyCalendarPanel.setDate(date);
    }

    /**
     * Must be set before load, which reads the apprentice's ID.
     */
    public void setApprentice(Apprentice apprentice) {
        this.apprentice = apprentice;
    }
}
