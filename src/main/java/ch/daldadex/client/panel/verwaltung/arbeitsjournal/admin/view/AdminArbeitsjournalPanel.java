/*
 * Admin view of the work journals, with apprentices in rows and weeks or months in the cells.
 * Around the table sit period arrows, a week/month switch, a group combo box, a Ctrl+G check
 * action and a color legend split beside the table. When a group is selected,
 * loadArbeitsjournaleFromServer clears the model, sends at most one list request chosen by the
 * group ID, and then sends an overview update request. Replies come back to setData, which
 * forwards list replies to printData and turns runs of journals per apprentice into model rows.
 * actionPerformed first changes the model's calendar or render type and then reloads and relabels,
 * so the model holds the state that both the request date and the header label come from.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.arbeitsjournalComboBox.event.AJGruppenComboBoxActionListener;
import ch.daldadex.client.gui.arbeitsjournalComboBox.view.AJGruppenComboBox;
import ch.daldadex.client.net.EmptyConnectionReturn;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.ApprenticeArbeitsjournalBean;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.ApprenticeArbeitsjournalModel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.ApprenticeArbeitsjournalRenderer;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.ArbeitsjournalColorLegend;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.OpenDetailsListener;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.DaldaDexArrow;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Priority;

/**
 * JPanel to show all the arbeitsjournals.
 *
 */
public class AdminArbeitsjournalPanel extends DaldaDexPanel 
                                   implements ActionListener, 
                                              ConnectionReturn {
                                                
    /**
     * Fixed pixel widths for the TableLayout built in the constructor: the two arrow columns, the
     * spacer columns 4 and 7 that separate the control groups in the top row, and the column of
     * the check button.
     */
    private final static int ARROW_WIDTH            =  40;
    private final static int GROUP_SPACING          =  60;
    private final static int CHECKED_BUTTON_WIDTH   = 150;

    // size of the split divider when the legend is clicked 
    //  to open the legend details
    public static final int DIVIDER_LOCATION_OPEN_AJ  = 420;
    /**
     * paint subtracts DIVIDER_LOCATION_CLOSE_AJ from the panel width while isLegendView is true.
     */
    public static final int DIVIDER_LOCATION_CLOSE_AJ =  46;

    // is the legend details open or not
    private boolean isLegendView;

    //Components
    private TableLayout           layout;        
    /**
     * updateWeekAndMonthLabel switches weekLabel's key between "week" and "month" to match the
     * render type.
     */
    private MLJLabel              weekLabel, 
                                  labelGroup;
    private DaldaDexArrow            arrowBackward;
    /**
     * Shown between the two arrows; updateWeekAndMonthLabel rebuilds its text as the current
     * period, a comma and the year.
     */
    private JLabel                currentWeekLabel;
    private DaldaDexArrow            arrowForward;
    private ButtonGroup           renderTypeGroup;
    private MLJRadioButton        weekRadioButton, 
                                  monthRadioButton;
    private MLJButton             checkWeeklyButton;
    /**
     * Ctrl+G is registered on both the table and the check button with WHEN_IN_FOCUSED_WINDOW, so
     * it fires anywhere in the window; actionPerformed accepts either component as the event
     * source.
     */
    private KeyStroke             keyForCheched;
    /**
     * Holds the rows, the current calendar day and the render type (0 week, 1 month); request
     * dates, arrow steps and the header label are all derived from it.
     */
    private ApprenticeArbeitsjournalModel  apprenticeArbeitsjournalModel;
    private JTable                apprenticeWeeklyTable;
    private ApprenticeArbeitsjournalRenderer 
                                  apprenticeArbeitsjournalRenderer;
    private JScrollPane           apprenticeWeeklyScroll;
    private JSplitPane            splitOverviewLegend;
    private ArbeitsjournalColorLegend 
                                  legend;
    private AJGruppenComboBox               arbeitsjournalComboBox;
    
    //Listeners    
    private OpenDetailsListener   openDetailsListener;   
    
    // ConnectionReturn Object
    private EmptyConnectionReturn emptyConnectionReturn;

    // gets each list of weeklys shown, for the window's print
    private ConnectionReturn printData;
   
    // Field wich will be changed while switching
    //  between week and month view
    private int labelField;
                    
    /**
     * Creates the panel and its components
     */
    public AdminArbeitsjournalPanel(MainFrame motherFrame, ConnectionReturn printData) {
        // printData comes from the caller and receives every list reply in setData, including
        // empty ones.
        super(motherFrame);
        this.printData = printData;

        // Twelve columns and five rows: rows 1 and 3 are 6 pixel spacers, and row 4 and column 9
        // take the remaining space.
        double size[][] = {
            // Columns
            {
                // column 0
                100,  
                // column 1
                ARROW_WIDTH,
                // column 2
                100,
                // column 3 
                ARROW_WIDTH,
                // column 4
                GROUP_SPACING,
                // column 5
                100,
                // column 6 
                100,
                // column 7
                GROUP_SPACING,
                // column 8
                CHECKED_BUTTON_WIDTH,
                // column 9
                TableLayout.FILL,
                // column 10
                6,
                // colunn 11
                200
            },
              
            // Rows
            {
                // row 0
                22,
                // row 1
                6,
                // row 2
                22,
                // row 3
                6,  
                // row 4
                TableLayout.FILL
            }
        };
                                       
        layout                 = new TableLayout(size);           
        weekLabel              = new MLJLabel("week");
        labelGroup             = new MLJLabel("group");
        arbeitsjournalComboBox = new AJGruppenComboBox(motherFrame);
        // 1 = pointing backward, 0 = pointing forward
        arrowBackward          = new DaldaDexArrow(1);
        currentWeekLabel       = new JLabel();
        arrowForward           = new DaldaDexArrow(0);
        renderTypeGroup        = new ButtonGroup();
        weekRadioButton        = new MLJRadioButton("weekView");
        monthRadioButton       = new MLJRadioButton("monthView",true);
        checkWeeklyButton      = new MLJButton("weeklyChecked");
        keyForCheched          = KeyStroke.getKeyStroke(KeyEvent.VK_G,InputEvent.CTRL_DOWN_MASK);
        apprenticeArbeitsjournalModel    
                               = new ApprenticeArbeitsjournalModel();
        apprenticeWeeklyTable  = new JTable(apprenticeArbeitsjournalModel);
        apprenticeArbeitsjournalRenderer
                               = new ApprenticeArbeitsjournalRenderer();
        apprenticeWeeklyScroll = new JScrollPane(apprenticeWeeklyTable);

        // The listener is given this panel and the combo box and is attached below as the table's
        // mouse listener.
        openDetailsListener    = new OpenDetailsListener
                                    (
                                        motherFrame, 
                                        this, 
                                        arbeitsjournalComboBox    
                                    );

        // checkSelectedWeekly sends its updates with this object as return target instead of the
        // panel itself.
        emptyConnectionReturn  = new EmptyConnectionReturn(this);

        // render type 1 = monthly view
        apprenticeArbeitsjournalModel.setRenderType(1);
        // Reordering and resizing stay off so view column indices equal model indices;
        // checkSelectedWeekly passes the view's selected column indices straight to the model's
        // getValueAt.
        apprenticeWeeklyTable.getTableHeader().setReorderingAllowed(false);
        // Both row and column selection with multiple intervals lets the user pick blocks of
        // cells, which checkSelectedWeekly walks as the crossing of selected rows and columns.
        apprenticeWeeklyTable.setColumnSelectionAllowed(true);
        apprenticeWeeklyTable.setRowSelectionAllowed(  true);
        apprenticeWeeklyTable.setSelectionMode
            (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        apprenticeWeeklyTable.setDefaultRenderer(Object.class, 
            apprenticeArbeitsjournalRenderer);
        apprenticeWeeklyTable.getTableHeader().setResizingAllowed(false);
        apprenticeWeeklyTable.addMouseListener(openDetailsListener);
        // With the stroke bound here too, the table itself can be the event source of the check
        // action.
        apprenticeWeeklyTable.registerKeyboardAction(this,
            keyForCheched,
            JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        apprenticeWeeklyScroll.getViewport().setBackground
            (DaldaDexColor.PANEL_BACKGROUND);
        
            
        // Listener
        arrowBackward.addActionListener(this); 
        arrowForward.addActionListener( this); 
        renderTypeGroup.add(            weekRadioButton);
        renderTypeGroup.add(            monthRadioButton);
        weekRadioButton.addActionListener(this);
        monthRadioButton.addActionListener(this);
        checkWeeklyButton.registerKeyboardAction(this, 
            keyForCheched, 
            JComponent.WHEN_IN_FOCUSED_WINDOW);
        checkWeeklyButton.setMnemonic('G');
        checkWeeklyButton.addActionListener(this);
    
        legend = new ArbeitsjournalColorLegend(this);
        
        // The divider size of 0 below hides the divider so only code moves it; paint resets its
        // location on every repaint, so the 210 set here holds only until the first paint.
        splitOverviewLegend  = new JSplitPane
            (
                JSplitPane.HORIZONTAL_SPLIT,
                apprenticeWeeklyScroll,
                legend                              
            );
        
        splitOverviewLegend.setLeftComponent(apprenticeWeeklyScroll);
        splitOverviewLegend.setMinimumSize(
                new Dimension(0, 
                    200));
        splitOverviewLegend.setRightComponent(legend);
        splitOverviewLegend.setDividerSize(0);
        splitOverviewLegend.setDividerLocation(
            210);
        splitOverviewLegend.setBorder(null);         

        // Adding Listener
        arbeitsjournalComboBox.addActionListener(new AJGruppenComboBoxActionListener(this));

        setLayout(layout);
        add(weekLabel,            "0, 0" );            
        add(arrowBackward,        "1, 0" );  
        add(currentWeekLabel,     "2, 0" );  
        add(arrowForward,         "3, 0" );    
        add(weekRadioButton,      "5, 0" );  
        add(monthRadioButton,     "6, 0" );  
        add(checkWeeklyButton,    "8, 0" );  
        add(labelGroup,           "0, 2" );  
        // The combo box spans columns 1 to 3 of row 2, the width of both arrows and the period
        // label above it.
        add(arbeitsjournalComboBox,     "1, 2, 3, 2");
        // The split pane spans all twelve columns in the filling row 4.
        add(splitOverviewLegend,  "0, 4, 11, 4" );
        // Before this call labelField holds 0, which is Calendar.ERA rather than a week or month
        // field; this sets it to Calendar.MONTH for the monthly start view.
        updateWeekAndMonthLabel();
    }
    
    /**
     * Loading Arbeitsjournal from Server and put them onto the Apprentice 
     *
     */
    public void loadArbeitsjournaleFromServer() {

        // If parsing fails gruppenId stays 0, which matches none of the branches below, so no list
        // is requested but the overview update is still sent.
        int     gruppenId = 0;

        // Controling Select Gruppe
        Gruppe selectedComboBoxGruppe = arbeitsjournalComboBox.getSelectedGruppe();

        // With no group selected the method returns before clearing, so the table keeps its
        // previous rows.
        if(selectedComboBoxGruppe == null) {
            return;
        }

        try {
            gruppenId = Integer.parseInt(selectedComboBoxGruppe.getID());
        } catch(Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), 
                    "Fehlerhafter gruppenId Wert: " + gruppenId, exc);
        }

        try {

            // Clearing must come before the requests because every reply appends rows in setData;
            // without it rows from the previous period would remain.
            apprenticeArbeitsjournalModel.clear();

            // The request date is the model's current day, which the arrows move in
            // actionPerformed.
            GregorianCalendar currentDay = apprenticeArbeitsjournalModel.getWeeklyDay();
            String date = Utils.formatCalendarToDateString(currentDay);

            // Positive IDs are sent as a group filter, and -1 and -2 choose the two request kinds
            // below; 0 or any other negative value sends no list request.
            if(gruppenId > 0) {

                // Get All Arbeitsjournale By GruppenId
                getAllArbeitsjournaleByGruppeId(gruppenId, date);

            } else if(gruppenId == Integer.parseInt("-1")) {
                
                // Get Arbeitsjournale of the own learners
                this.getArbeitsjournaleFromMeineLernenden(date); 

            } else if(gruppenId == Integer.parseInt("-2")) {

                // Get All Arbeitsjournale
                this.getArbeitsjournaleFromLernenden(date);

            }

            // Sent after the list request with this panel as return target, so its reply also
            // enters setData, where the flag check keeps it out of printData.
            Arbeitsjournal arbeitsjournal = new Arbeitsjournal();
            arbeitsjournal.setFlag(XSOS.PREPARE_UPDATE_FLAG);
            arbeitsjournal.setPreparedStatementSubFlag(Arbeitsjournal.PREPARE_UPDATE_UEBERSICHT_SUBFLAG);
            motherFrame.getConnection().sendObject(arbeitsjournal, this);

        } catch(Exception exception) {
            
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), 
                "Beim Laden der Arbeitsjournale ist ein Fehler aufgetreten.", 
                exception);            
        }    
    }

    private void getArbeitsjournaleFromMeineLernenden(String date) throws Exception {
        Person person = new Person();
        // The logged-in account's person ID, concatenated into a string, selects whose learners
        // are requested.
        person.setID("" + getMainFrame().getConnection().getAccount().getIdperson());

        Arbeitsjournal arbeitsjournal = new Arbeitsjournal();
        arbeitsjournal.setPerson(person);
        arbeitsjournal.setDatum(date);
        arbeitsjournal.setFlag(Arbeitsjournal.GET_ARBEITSJOURNALE_MEINE_LERNENDEN);
        motherFrame.getConnection().sendObject(arbeitsjournal, this);
    }

    private void getArbeitsjournaleFromLernenden(String date) throws Exception {
        Arbeitsjournal arbeitsjournal = new Arbeitsjournal();
        arbeitsjournal.setDatum(date);
        // This request carries only the date and the month flag, with no person or group.
        arbeitsjournal.setFlag(Arbeitsjournal.GET_MONTH_ARBEITSJOURNALE);
        motherFrame.getConnection().sendObject(arbeitsjournal, this);
    }

    private void getAllArbeitsjournaleByGruppeId(int gruppenID, String date) throws Exception {
        Arbeitsjournal arbeitsjournal =  new Arbeitsjournal();
        arbeitsjournal.setDatum(date);
        // The parsed, positive group ID goes into the request next to the date.
        arbeitsjournal.setIdgruppe(gruppenID);
        arbeitsjournal.setFlag(Arbeitsjournal.GET_ARBEITSJOURNALE_BY_GROUPS);
        motherFrame.getConnection().sendObject(arbeitsjournal, this);
    }

    /**
     * Handles each reply sent with this panel as return target and ignores anything that is not an
     * Arbeitsjournal. A reply's child objects become rows: consecutive journals with the same
     * apprentice person ID form one ApprenticeArbeitsjournalBean, so IDs 5, 5, 7 give one row with
     * two journals and one with one. Journals of one person merge only when they are adjacent, so
     * 5, 7, 5 yields three rows.
     */
    public void setData(Object data) {

        if(data instanceof Arbeitsjournal) {

            Arbeitsjournal allArbeitsjournaleFromDisplayedPerson 
                = (Arbeitsjournal) data;     

            Vector<Arbeitsjournal> arbeitsjournaleFromPerson 
                = new Vector<Arbeitsjournal>();

            Arbeitsjournal    oneArbeitsjournal;

            Apprentice        lastApprentice        = null;

            // Column 0 gets its 100 pixel minimum again on every Arbeitsjournal reply.
            apprenticeWeeklyTable.getColumnModel().getColumn(0).setMinWidth(100);
        
            // the window's print gets each list shown, an empty one too; the answer to the
            // overview's update (flag 24) is no list
            if(allArbeitsjournaleFromDisplayedPerson.getFlag() != Arbeitsjournal.PREPARE_UPDATE_FLAG) {
                printData.setData(allArbeitsjournaleFromDisplayedPerson);
            }

            // Check for data
            if(allArbeitsjournaleFromDisplayedPerson.getObjects().size() > 0) {

                // set main variables
                int lastPersonID 
                    = Integer.parseInt(
                        (allArbeitsjournaleFromDisplayedPerson.
                            getObjects().get(0).getApprentice().getPerson().getID()));

                // lastPersonID is seeded from the first element, so the first pass always takes
                // the matching branch and lastApprentice is set before any bean is built.
                for(int i = 0; i < allArbeitsjournaleFromDisplayedPerson.getObjects().size(); i++) {

                    oneArbeitsjournal 
                        = allArbeitsjournaleFromDisplayedPerson.getObjects().get(i);

                    // Person IDs are compared as parsed ints; a non-numeric ID throws
                    // NumberFormatException out of setData.
                    if(lastPersonID 
                        == Integer.parseInt(oneArbeitsjournal.getApprentice().getPerson().getID())) {

                        arbeitsjournaleFromPerson.add(oneArbeitsjournal);
                        lastApprentice = oneArbeitsjournal.getApprentice();

                    } else {

                        // add the collected Arbeitsjournale of the previous person
                        apprenticeArbeitsjournalModel.addElement(
                            new ApprenticeArbeitsjournalBean(
                                lastApprentice, 
                                arbeitsjournaleFromPerson));
                    
                        // A fresh Vector is needed because the previous one now belongs to the
                        // bean just added.
                        arbeitsjournaleFromPerson 
                            = new Vector<Arbeitsjournal>();
                        arbeitsjournaleFromPerson.add(oneArbeitsjournal);
                        lastPersonID = Integer.parseInt(oneArbeitsjournal.getApprentice().getPerson().getID());
                        lastApprentice 
                            = oneArbeitsjournal.getApprentice();
                    }
                }
                // The last run never meets a differing ID inside the loop, so its bean is added
                // here.
                apprenticeArbeitsjournalModel.addElement(
                    new ApprenticeArbeitsjournalBean(
                        lastApprentice, 
                        arbeitsjournaleFromPerson));
                Utils.showWaitCursorAndSetEnabled(false,this); 
            } else {
                // add a single person without date
                if(allArbeitsjournaleFromDisplayedPerson.getPerson() != null
                        && allArbeitsjournaleFromDisplayedPerson.getDatum() == null) {
                    // An empty list with a person and no date still yields one row for that
                    // person, built from a copy of the reply's first name, last name and ID.
                    Person person = new Person();
                    person.setVorname(allArbeitsjournaleFromDisplayedPerson.getPerson().getVorname());
                    person.setNachname(allArbeitsjournaleFromDisplayedPerson.getPerson().getNachname());
                    person.setID(allArbeitsjournaleFromDisplayedPerson.getPerson().getID());

                    lastApprentice = new Apprentice();
                    lastApprentice.setPerson(person);
                    // The apprentice takes the reply's own ID.
                    lastApprentice.setID(allArbeitsjournaleFromDisplayedPerson.getID());

                    Arbeitsjournal weekly = new Arbeitsjournal();
                    // The reply's date is null on this branch, so the placeholder journal has no
                    // date either; it carries the reply's KeinArbeitsjournalCt value and
                    // apprentice ID.
                    weekly.setDatum(allArbeitsjournaleFromDisplayedPerson.getDatum());
                    weekly.setKeinArbeitsjournalCt(allArbeitsjournaleFromDisplayedPerson.getKeinArbeitsjournalCt());
                    weekly.setIdApprentice(allArbeitsjournaleFromDisplayedPerson.getIdApprentice());

                    arbeitsjournaleFromPerson.add(weekly);

                    apprenticeArbeitsjournalModel.addElement(
                        new ApprenticeArbeitsjournalBean(
                            lastApprentice,
                            arbeitsjournaleFromPerson)
                    );
                    Utils.showWaitCursorAndSetEnabled(false, this);
                } else if(allArbeitsjournaleFromDisplayedPerson.getApprentice() == null) {
                    // Reached when the reply lacks the person or has a date; no row is added. A
                    // reply that has an apprentice on this path changes nothing at all.
                    apprenticeWeeklyTable.repaint();
                    Utils.showWaitCursorAndSetEnabled(false, this);
                }
            }
        }        
    }    
    
    /**
     * Full reload: clears the rows, starts the combo box load, then requests the journals for
     * whatever group the combo box reports as selected.
     */
    public void load() {
        try {

            apprenticeArbeitsjournalModel.clear();
            arbeitsjournalComboBox.load();
            this.loadArbeitsjournaleFromServer();
            
        } catch (Exception exc) {
            
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), 
             "Beim Laden des Arbeitsjournalen Modul ist ein Fehler aufgetreten.", 
                exc);
        }    
    }

    /**
     * Calculates and sets the divider location
     * of the split panel containing the table or table and legend
     */
    public void paint(Graphics g) {
        // With isLegendView true the divider sits DIVIDER_LOCATION_CLOSE_AJ pixels from the right
        // edge, otherwise 210; a 1000 pixel wide panel gives 954 or 790. Because this runs on
        // every paint, the legend width follows resizes and overrides any other setDividerLocation
        // call.
        super.paint(g);
        if(isLegendView) {
            splitOverviewLegend.setDividerLocation(
                    getWidth() 
                    - DIVIDER_LOCATION_CLOSE_AJ);
        } else {
            splitOverviewLegend.setDividerLocation(
                    getWidth() 
                    - 210);
        }
    }   
    
    /**
     * Handles navigation, view switching and the check button,
     *  then reloads the Arbeitsjournale
     */
    public void actionPerformed(ActionEvent evt) {        

        // Sources are compared with equals; any event, even from a source none of the branches
        // match, still reloads and relabels at the end.
        Object src = evt.getSource();

        if(src.equals(arrowBackward)) {
            // labelField picks the unit stepped: Calendar.WEEK_OF_YEAR in week view and
            // Calendar.MONTH in month view, as last set by updateWeekAndMonthLabel.
            apprenticeArbeitsjournalModel.changeCalendarSetting(labelField, -1);

        } else if(src.equals(arrowForward)) {
            apprenticeArbeitsjournalModel.changeCalendarSetting(labelField,  1);

        } else if(src.equals(weekRadioButton)) {
            // labelField is not changed here; updateWeekAndMonthLabel at the end of this method
            // switches it to match the new render type.
            apprenticeArbeitsjournalModel.setRenderType(0);
            
        } else if(src.equals(monthRadioButton)) {
            apprenticeArbeitsjournalModel.setRenderType(1);

        } else if(src.equals(checkWeeklyButton) || src.equals(apprenticeWeeklyTable)) {
            try {
                // The check updates are sent before the reload request below.
                checkSelectedWeekly();
            } catch (Exception exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), 
                      "Fehler beim Upaten eines Arbeitsjournales " 
                      + "nach Klick auf gesichtet Button", exc);
            }           
        }

        // The reload uses the model's date and render type as just changed above.
        this.loadArbeitsjournaleFromServer();
        this.updateWeekAndMonthLabel();
    }

    /**
     * Updates the Label Week and Month
     *
     */
    private void updateWeekAndMonthLabel() {
        GregorianCalendar currentDay 
            = apprenticeArbeitsjournalModel.getWeeklyDay();

        // labelField is set here and read by actionPerformed for the arrows, so this method must
        // run after every render type change.
        if(apprenticeArbeitsjournalModel.getRenderType() == 0) {
             
            labelField = Calendar.WEEK_OF_YEAR;
            weekLabel.setKey("week");
            currentWeekLabel.setText(
                Utils.getTwo(
                    currentDay.get(labelField)));
             
        } else if(apprenticeArbeitsjournalModel.getRenderType() == 1) {

            labelField = Calendar.MONTH;
            // The month name comes from the calendar in its long form, in the panel's locale.
            String monatsname = currentDay.getDisplayName(
                labelField, 
                Calendar.LONG, 
                getLocale());
            currentWeekLabel.setText(monatsname);
            weekLabel.setKey("month");
        }
        // Both branches leave only the period in the label, and the current day's year is appended
        // after a comma.
        String labelString = currentWeekLabel.getText() 
                + ", " + currentDay.get(Calendar.YEAR);
        currentWeekLabel.setText(labelString);
    }
    
    /**
     * Generates for each selected Arbeitsjournal 
     *  a Arbeitsjournal to server with the checked
     *  flag set so that it will be checked.
     *
     */
    private void checkSelectedWeekly() throws Exception {
    
        //Getting the selected and painted components
        int rows[]    = apprenticeWeeklyTable.getSelectedRows();
        // Every cell where a selected row crosses a selected column is visited: rows 1 and 2 with
        // columns 3 and 4 give four cells, even if the multiple-interval selection did not include
        // all four.
        int columns[] = apprenticeWeeklyTable.getSelectedColumns();

        for(int row = 0; row < rows.length; row++) {   
            for(int column = 0; column < columns.length; column++) {

                Object value = apprenticeArbeitsjournalModel.getValueAt(rows[row], columns[column]);
                // Only cells holding an Arbeitsjournal whose isWeeklyOnThisDay is true are sent;
                // all other cell values are skipped.
                if(value instanceof Arbeitsjournal) {
                    Arbeitsjournal theWeekly = (Arbeitsjournal)value;
                    if(theWeekly.isWeeklyOnThisDay()) {
                        // 2 = checked, flag 4 = save
                        theWeekly.setKeinArbeitsjournalCt
                            (2);
                        // The model's own journal object is changed in place before sending, so it
                        // carries the new value and flag until the reload replaces the rows.
                        theWeekly.setFlag(XSOS.UPDATE_FLAG);                        
                        motherFrame.getConnection().sendObject
                                (theWeekly, 
                                 emptyConnectionReturn);
                    }
                } 
            }
        }
    }

    public JSplitPane getSplitOverviewLegend() {
        return splitOverviewLegend;
    }

    /**
     * Only the field changes here; the split pane already added to the layout stays on screen.
     */
    public void setSplitOverviewLegend(JSplitPane splitOverviewLegend) {
        this.splitOverviewLegend = splitOverviewLegend;
    }


    public boolean isLegendView() {
        return isLegendView;
    }


    /**
     * The new value moves the divider only at the next paint.
     */
    public void setLegendView(boolean isLegendView) {
        this.isLegendView = isLegendView;
    }
    
    


}
