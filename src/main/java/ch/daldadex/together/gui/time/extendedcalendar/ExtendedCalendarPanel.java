package ch.daldadex.together.gui.time.extendedcalendar;

import ch.daldadex.together.gui.time.CalendarDaysPanel;
import ch.daldadex.together.gui.time.CalendarDialog;
import ch.daldadex.together.gui.time.CalendarPanel;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.renderer.DefaultDaldaDexListRenderer;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Calendar picker with a German month box, a year spinner, a day grid and delete/ok buttons. Every
 * change is copied into kalender and the grid is redrawn.
 */
public class ExtendedCalendarPanel extends CalendarPanel{

    /************************************************
     * Attributes                                 *
     ***********************************************/

	//Array of string which contains the German month names
    private final String[] MONTH_NAME_GER = {"Januar","Februar","M\u00e4rz","April","Mai","Juni","Juli","August","September","Oktober","November","Dezember"};
	//This calendar holds the actual selected date
    private GregorianCalendar kalender;
    private SpinnerNumberModel yearModel;
	private JSpinner spinnerYear;
	private JComboBox monthBox;
    private DefaultDaldaDexListRenderer monthRenderer;
    private CalendarDaysPanel calendarPanel;
    private ArrayList<ActionListener> actionListeners;
    private CalendarDialog calendarDialog;
    private MLJButton mljbSave;
    private MLJButton mljbDelete;
    
    /************************************************
     * Constructors                                 *
     ***********************************************/

	/**
	 * Don't use.
	 */
    public ExtendedCalendarPanel() {
        // Nothing to do.
    }
    
    /**
     * Constructor of the ExtendedCalendarPanel to display the extended calendarlayout
     * @param date The date which should be set to default
     */
    public ExtendedCalendarPanel(CalendarDialog calendarDialog, Date date){
        
        this.calendarDialog = calendarDialog;
        
        // setting an specific background color
        setBackground(PANEL_BACKGROUND);

        // Initialisiere das Kalender-Layout
        double[][] sizes = {{4,100,12,50,50,4},{4,22,6,113,6,22,8}};
        // Columns are 4,100,12,50,50,4 px and rows are 4,22,6,113,6,22,8 px. The day grid spans
        // columns 1 to 3 (100+12+50 = 162 px) in row 3.
        TableLayout layout = new TableLayout(sizes);
        setLayout(layout);
        
        // Ertelle alle Komponenten des Panels
        kalender = new GregorianCalendar();
        // Starts at the current year and is limited to 0..2500 in steps of 1.
        yearModel = new SpinnerNumberModel(kalender.get(Calendar.YEAR), 0, 2500, 1);
        spinnerYear = new JSpinner(yearModel);
        // Pattern "#" shows the year without a grouping separator.
        JSpinner.NumberEditor editor = new JSpinner.NumberEditor(spinnerYear, "#");
        spinnerYear.setEditor(editor);
        monthBox = new JComboBox(MONTH_NAME_GER);
        monthRenderer = new DefaultDaldaDexListRenderer();
        calendarPanel = new CalendarDaysPanel(this,kalender);
        calendarPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1, true));
        actionListeners = new ArrayList<ActionListener>();
        
        monthBox.setBackground(PANEL_BACKGROUND);
        // The month index 0..11 matches both Calendar.MONTH and the order of MONTH_NAME_GER.
        monthBox.setSelectedIndex(kalender.get(Calendar.MONTH));
        monthBox.setRenderer(monthRenderer);
        
        // Listeners are added only after the initial selection, so setting up the panel does not
        // trigger a redraw.
        monthBox.addActionListener(this);
        spinnerYear.addChangeListener(this);
        
        mljbDelete = new MLJButton("delete");
        mljbSave = new MLJButton("ok");

        // Both buttons use the same adapter class. Only the action string differs.
        ExtendedCalendarMouseAdapter ecmaDelete = new ExtendedCalendarMouseAdapter(calendarDialog, this, "delete");
        mljbDelete.addMouseListener(ecmaDelete);
        ExtendedCalendarMouseAdapter ecmaSave = new ExtendedCalendarMouseAdapter(calendarDialog, this, "save");
        mljbSave.addMouseListener(ecmaSave);
                
        // füge die einzelnen Komponenten des Panels dem Panel bei
        add(monthBox, "1, 1");
        add(spinnerYear,"3, 1");
        add(calendarPanel, "1, 3, 3, 3");
        add(mljbDelete, "1,5");
        add(mljbSave, "3, 5");
        
        // Without a date the panel keeps today's date.
        if(date != null){
        	setDate(date);
        }
    }

    /*************************************************
     * Actionlssitener Methods                       *
     ************************************************/
    
    @Override
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if(obj.equals(monthBox)){
            //Holt den Index der ausgewählten Combobox
            int month = monthBox.getSelectedIndex();
            // The combo index is used directly because Calendar.MONTH is also 0-based.
            // add keeps the day within the picked month (31 January becomes 28 February).
            kalender.add(Calendar.MONTH, month - kalender.get(Calendar.MONTH));
            //Erneuert das Kalenderpanel
            calendarPanel.drawElements();
        }
    }

    /************************************************
     * Other Methods                                *
     ***********************************************/
    
	/**
	 * Informs all registered action listeners that a date was selected,
	 * so they can load the date and close the dialog.
	 */
	@Override
	public void closeAndLoadDate(){
	    // Each listener gets a new event with id 1 and command "dateSelected", in registration
	    // order. With none registered nothing happens.
	    for(ActionListener actionListener:actionListeners){
	        actionListener.actionPerformed(new ActionEvent(this,1,"dateSelected"));
	    }
	}
	
    @Override
    public String getDate(){
        // The day comes from the grid as text. A non-numeric value throws NumberFormatException.
        int day = Integer.parseInt(calendarPanel.getDay());
        // The combo index is 0-based, so index 2 gives month 3.
        int month = monthBox.getSelectedIndex()+1;
        // The year is read from the spinner, not from kalender. The result has the form
        // day.month.year.
        String year = ((Integer) yearModel.getValue()).toString();
        return Utils.getTwo(day)+"."+Utils.getTwo(month)+"."+year;
    }
    
    /**
     * Sets the given date as actual date.
     * @param date The date which should be set.
     */
    @Override
    public void setDate(Date date){
    	Calendar cal = Calendar.getInstance();
    	cal.setTime(date);
    	//Day from the given date
        int day = cal.get(Calendar.DATE);
        //Month from the given date
        int month = cal.get(Calendar.MONTH);
        //Year from the given date
        int year = cal.get(Calendar.YEAR);
        //Seting the day, month, year which was read from the given date
        kalender.set(Calendar.DATE, day);
        kalender.set(Calendar.MONTH, month);
        kalender.set(Calendar.YEAR, year);
        // setSelectedIndex and yearModel.setValue can notify this panel's own handlers, which set
        // the same field again and redraw. Day, month and year are all set before, so a leap day
        // is not rolled over in the year kalender held.
        monthBox.setSelectedIndex(month);
        yearModel.setValue(year);
        //new drawing of the calendarpanel
        calendarPanel.drawElements();
    }
    
    /*************************************************
     * ActionListener und Getter-/Setter-Methoden    *
     * **********************************************/
    
	@Override
	public void stateChanged(ChangeEvent evt) {
        Object obj = evt.getSource();
        if(obj.equals(spinnerYear)){
            //Holt den Wert des Jahr-Spinners
            int year = (Integer) yearModel.getValue();
            // Keeps kalender in step with the spinner before redrawing.
            // add keeps 29 February within February of a year without it.
            kalender.add(Calendar.YEAR, year - kalender.get(Calendar.YEAR));
            //Erneuert das Kalenderpanel
            calendarPanel.drawElements();
            }
	}

	@Override
	public void addActionListener(ActionListener actionListener) {
		// Duplicates are kept, so a listener added twice is notified twice.
		actionListeners.add(actionListener);
	}

}
