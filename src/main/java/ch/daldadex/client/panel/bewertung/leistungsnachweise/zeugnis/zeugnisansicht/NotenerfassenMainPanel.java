/*
 * Swing panel for entering or editing one apprentice's semester report (Zeugnis): grades grouped
 * by school type, extra grades, absences, a remark and a control status. The apprentice combo box
 * and term spinner choose what to load, and load() either preselects them from a given Zeugnis or
 * starts loading for non-admins straight away. Loaded module elements come back through
 * newZeugnisAendern, newZeugnisAendernExtra or createNewZeugnis, which rebuild the grade panels.
 * Saving collects every panel into a fresh Zeugnis through getInformationFromPanels. A new report
 * is then checked locally and on the server before it is saved; an edited one goes straight to the
 * manager's update. Validation errors are shown by colouring the matching inputs and by a dialog.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.termSpinner.TermSpinner;
import ch.daldadex.client.gui.termSpinner.TermSpinnerModel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.combobox.LernendeBildungsberichtSearchComboBox;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event.ApprenticeListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event.BemerkungAreaListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event.NotenFilterListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation.InvalidZeugnisField;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation.ZeugnisAnsichtValidator;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation.ZeugnisServerSideValidator;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation.ZeugnisValidationException;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisContentUebersicht;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisuebersichtMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.SaveDeleteCancelButtonsPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.KontrollstatusCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTextArea;
import ch.daldadex.together.ml.component.MLJTextField;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnisnote;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Priority;

@SuppressWarnings({"serial"})
public class NotenerfassenMainPanel extends DaldaDexPanel implements ConnectionReturn, TableLayoutBorderSize, DaldaDexColor{

	// Keys for markField; markInvalidFields turns validator field names into these values before
	// highlighting the matching input.
	public static final int INPUT_ZEUGNISBEMERKUNG_TEXTAREA = 0;
    public static final int INPUT_ENTSCHULDIGTE_ABSENZEN_TEXTFIELD = 1;
    public static final int INPUT_UNENTSCHULDIGTE_ABSENZEN_TEXTFIELD = 2;
    public static final int INPUT_NOTEN_TEXTFIELD = 3;
    public static final int INPUT_NOTE = 4;
    public static final int INPUT_KONTROLLSTATUS_COMBOBOX = 5;
    public static final int INPUT_APPRENTICE_LABEL = 6;

	// When false, the delete button starts disabled and the save button adds a new Zeugnis unless
	// changeOnAdd is also set; when true, saving updates the existing report and
	// directlyLoadApprenticeData loads by this.zeugnis.
	public Boolean change;
    // Second switch read by the save listener; directlyLoadApprenticeData clears it before
    // loading.
    public boolean changeOnAdd;
	DecimalFormat format = new DecimalFormat();

	// Chooses the apprentice whose report is shown; its item listener (ApprenticeListener) reacts
	// to a new selection, and saving falls back to its selection when the manager holds no
	// apprentice.
	private LernendeBildungsberichtSearchComboBox apprenticeComboBoxZeugnis;
	private TermSpinner spinnerTerm;

	private MLTitledBorder berufsschulePanelBorder;
	private MLTitledBorder abuBmsPanelBorder;
	private MLTitledBorder ergaenzungenPanelBorder;
	private MLTitledBorder weitereNotenPanelBorder;
	private MLTitledBorder sonstigeNotenPanelBorder;
	private TitledBorder bemerkungTextAreaBorder;

	private TableLayout zeugnisNotenGuiLayout;
	private TableLayout ergaenzungenPanelLayout;
	private TableLayout infosPanelLayout;

	private JPanel berufsschulePanel;
	private JPanel bmsAbuPanel;
	private JPanel ergaenzungenPanel;
	private JPanel weitereNotenPanel;
	// Holds the extra grade panels, and its last component is always the blank entry panel added
	// by the constructor or removeAllCustomCourses, so new extra grades are inserted before it.
	private JPanel sonstigeNotenPanel;
	private JPanel filterPanel;
	private JPanel semesterPanel;

	private MLJLabel bemerkungLabel;
	private MLJLabel absenzenLabel;
	private MLJLabel entschuldigteAbsenzenLabel;
	private MLJLabel unentschuldigteAbsenzenLabel;
	private JLabel lehrlingsgruppeText;
	private JLabel semesterText;
	private JLabel kontrollstatusText;

	private MLJTextArea bemerkungTextArea;
	private MLJTextField entschuldigteAbsenzenTextField;
	private MLJTextField unentschuldigteAbsenzenTextField;
	private JScrollPane bemerkungTextAreaScrollPane;
	private JScrollPane berufsschuleScrollPane;
	private JScrollPane bmsAbuScrollPane;
	private JScrollPane weitereNotenScrollPane;
	private JScrollPane sonstigeNotenScrollPane;

	private MLJComboBox boxKontrollstatus;

	// Reference to this panel for the anonymous listeners below, where a plain this would mean the
	// listener object.
	private NotenerfassenMainPanel notenerfassenMainPanel;
	private ZeugnisContentUebersicht basePanel;
	private NotenFilterListener filterNotenListener;
	private MainFrame motherFrame;

    private SaveDeleteCancelButtonsPanel defaultButtons ;
	// The report being edited, or null for a new one; newZeugnisAendern replaces it with the first
	// loaded report, and getInformationFromPanels copies its ID so an update targets the same
	// record.
	private Zeugnis zeugnis;
    private ZeugnisManager zeugnisManager;



    // Registers itself with the manager before anything else, so the manager can hand loaded data
    // back to this panel. A null zeugnis means a new report: lehrlingsId and zeugnissemester then
    // keep their default 0.
    public NotenerfassenMainPanel(
            MainFrame motherFrame,
            ZeugnisContentUebersicht zeugnisContentUebersicht,
            Zeugnis zeugnis,
            Boolean change,
            ZeugnisManager zeugnisManager
            ) {

		super(motherFrame);
		zeugnisManager.setNotenErfassenMainPanel(this);
		this.zeugnisManager = zeugnisManager;
		this.motherFrame = motherFrame;
        basePanel = zeugnisContentUebersicht;
        this.change = change;
		notenerfassenMainPanel = this;

		if (zeugnis != null) {
            this.zeugnis = zeugnis;
            lehrlingsId = zeugnis.getIdapprentice();
            zeugnissemester = zeugnis.getZeugnissemester();
		}

    	// The three listeners are instance fields initialised before this constructor body runs,
    	// so they are already non-null here.
    	defaultButtons = new SaveDeleteCancelButtonsPanel(speichernActionListener, loeschenActionListener, closeActionListener);

		// A new report cannot be deleted; enableOrDisableGUIElements may re-enable delete later
		// once a saved report is loaded.
		if (!change)
			defaultButtons.getDeleteButton().setEnabled(false);


		berufsschulePanelBorder = new MLTitledBorder("professionalSchool");
		abuBmsPanelBorder = new MLTitledBorder("abu");
		ergaenzungenPanelBorder = new MLTitledBorder("extended");
		weitereNotenPanelBorder = new MLTitledBorder("additionalGrades");
		sonstigeNotenPanelBorder = new MLTitledBorder("miscellaneousGrades");

    	apprenticeComboBoxZeugnis = new LernendeBildungsberichtSearchComboBox(motherFrame, true);

		spinnerTerm  = new TermSpinner();
    	// Semesters start at 1; directlyLoadApprenticeData sets the spinner only for a computed
    	// semester above 0.
    	spinnerTerm.setMinimum(1);
    	filterNotenListener = new NotenFilterListener(this);

		berufsschulePanel = new JPanel();
		bmsAbuPanel = new JPanel();
		ergaenzungenPanel = new JPanel();
		weitereNotenPanel = new JPanel();
		filterPanel = new JPanel();
		semesterPanel = new JPanel();
		sonstigeNotenPanel = new JPanel();

		berufsschuleScrollPane = new JScrollPane(berufsschulePanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// A unit increment of 16 pixels makes mouse-wheel scrolling through long grade lists move
		// at a usable pace; each of the four scroll panes sets the same value.
		berufsschuleScrollPane.getVerticalScrollBar().setUnitIncrement(16);

		bmsAbuScrollPane = new JScrollPane(bmsAbuPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		bmsAbuScrollPane.getVerticalScrollBar().setUnitIncrement(16);

		weitereNotenScrollPane = new JScrollPane(weitereNotenPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		weitereNotenScrollPane.getVerticalScrollBar().setUnitIncrement(16);

		sonstigeNotenScrollPane = new JScrollPane(sonstigeNotenPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		sonstigeNotenScrollPane.getVerticalScrollBar().setUnitIncrement(16);

		berufsschuleScrollPane.setOpaque(false);
		bmsAbuScrollPane.setOpaque(false);
		weitereNotenScrollPane.setOpaque(false);
		sonstigeNotenScrollPane.setOpaque(false);

		// The combo box index doubles as the control status value: getInformationFromPanels stores
		// getSelectedIndex() and setNotenErfassenPanels selects the stored status by index, so the
		// order of ALL_KONTROLLSTATUS_TYPES must match the status numbers.
		boxKontrollstatus = new MLJComboBox(KontrollstatusCT.ALL_KONTROLLSTATUS_TYPES);
		boxKontrollstatus.setBackground(Color.WHITE);
		bemerkungLabel = new MLJLabel("remarks");
		absenzenLabel = new MLJLabel("absence");
		lehrlingsgruppeText = new MLJLabel("apprentice");
		semesterText = new MLJLabel("semester");
		kontrollstatusText = new MLJLabel("controlStatus");
		entschuldigteAbsenzenLabel = new MLJLabel("absenceExcused");
		unentschuldigteAbsenzenLabel = new MLJLabel("absenceUnexcused");
		format.setGroupingUsed(false);
		entschuldigteAbsenzenTextField = new MLJTextField();
		unentschuldigteAbsenzenTextField = new MLJTextField();

		bemerkungTextArea = new MLJTextArea();
		bemerkungTextAreaScrollPane = new JScrollPane(bemerkungTextArea);

		BemerkungAreaListener bemerkungAreaListener = new BemerkungAreaListener(this);
		bemerkungTextArea.addCaretListener(bemerkungAreaListener);

		// This extra DaldaDexPanel is never added to the layout. It only attaches the attribute-size
		// length limits to the three inputs.
		DaldaDexPanel daldadexPanel = new DaldaDexPanel(motherFrame);
		// The false flag and the attribute sizes come from the Zeugnis model, so the inputs cannot
		// grow past what the stored attributes hold.
		daldadexPanel.addFieldControl(bemerkungTextArea, Zeugnis.getZeugnisbemerkungAttributeSize(), false);
		daldadexPanel.addFieldControl(entschuldigteAbsenzenTextField, Zeugnis.getAbsenzenentschuldigtAttributeSize(), false);
		daldadexPanel.addFieldControl(unentschuldigteAbsenzenTextField, Zeugnis.getAbsenzenunentschuldigtAttributeSize(), false);

		// Column sizes are fixed pixels or FILL; the layout strings below address cells as column,
		// row, last column, last row. For example "1, 3, 4, 5" puts the Berufsschule list in
		// columns 1 to 4 (100, 6, 200 pixels plus a FILL share) and rows 3 to 5 (two FILL rows
		// with a 6 pixel gap).
		double size[][] = { {
				4, 100, 6, 200, TableLayout.FILL, 6, TableLayout.FILL, 100,
				6, 200, 4 }, { 4, 33, 4, TableLayout.FILL,
				6, TableLayout.FILL, 6, TableLayout.FILL, 6, TableLayout.FILL, 12, 22, 12 } };
		// Rows 6 and 8 (18 pixels each) hold the two absence fields, and rows 1 to 3 hold the
		// remark area next to its label.
		double sizeErgaenzungenPanel[][] = { {
			4, 100, 30, 4, TableLayout.FILL, 4 }, {16, 22, TableLayout.FILL, 22, 18, 4, 18, 6, 18, 4, 18, 8} };
		double sizeFilterPanel[][] = { {
				4, 100, 6, 200, TableLayout.FILL, 6, 100, 6,
				200, TableLayout.FILL, 4 }, { 4, 22, 4 } };


		zeugnisNotenGuiLayout = new TableLayout(size);
		ergaenzungenPanelLayout = new TableLayout(sizeErgaenzungenPanel);
		infosPanelLayout = new TableLayout(sizeFilterPanel);

		// The apprentice listener gets the manager and the combo box so that a new selection can
		// trigger loading; the spinner's listener reacts to a change of semester.
		apprenticeComboBoxZeugnis.addItemListener(new ApprenticeListener(this, zeugnisManager, apprenticeComboBoxZeugnis));
		spinnerTerm.addChangeListener(filterNotenListener);

		this.setLayout(zeugnisNotenGuiLayout);
		// Row 1 is the 33 pixel filter strip spanning columns 1 to 9; row 11 (22 pixels) holds the
		// control status label and combo; the buttons span rows 10 to 12 from column 5.
		this.add(filterPanel, "1, 1, 9, 1");
		this.add(berufsschuleScrollPane, "1, 3, 4, 5");
		this.add(bmsAbuScrollPane, "6, 3, 9, 5");
		this.add(weitereNotenScrollPane, "6, 7, 9,7");
		this.add(sonstigeNotenScrollPane, "6, 9, 9, 9");
		this.add(ergaenzungenPanel, "1, 7, 4, 9");
		this.add(kontrollstatusText, "1, 11");
		this.add(boxKontrollstatus, "3, 11");
		this.add(defaultButtons, "5, 10, 9, 12");

		filterPanel.setLayout(infosPanelLayout);
		filterPanel.add(lehrlingsgruppeText, "1,1");
		filterPanel.add(apprenticeComboBoxZeugnis, "3, 1");
		filterPanel.add(semesterText, "6,1");
		filterPanel.add(spinnerTerm, "8, 1");

		ergaenzungenPanel.setLayout(ergaenzungenPanelLayout);
		ergaenzungenPanel.add(bemerkungTextAreaScrollPane,"2, 1, 4, 3");
		ergaenzungenPanel.add(bemerkungLabel, "1, 1");
		ergaenzungenPanel.add(absenzenLabel, "1, 6");
		ergaenzungenPanel.add(entschuldigteAbsenzenTextField, "2 ,6");
		ergaenzungenPanel.add(unentschuldigteAbsenzenTextField, "2 ,8");
		ergaenzungenPanel.add(entschuldigteAbsenzenLabel, "4, 6");
		ergaenzungenPanel.add(unentschuldigteAbsenzenLabel, "4, 8");

		berufsschulePanel.setLayout(new BoxLayout(berufsschulePanel, BoxLayout.Y_AXIS));
		bmsAbuPanel.setLayout(new BoxLayout(bmsAbuPanel, BoxLayout.Y_AXIS));
		weitereNotenPanel.setLayout(new BoxLayout(weitereNotenPanel, BoxLayout.Y_AXIS));
		sonstigeNotenPanel.setLayout(new BoxLayout(sonstigeNotenPanel, BoxLayout.Y_AXIS));

		berufsschuleScrollPane.setBorder(berufsschulePanelBorder);
		bmsAbuScrollPane.setBorder(abuBmsPanelBorder);
		ergaenzungenPanel.setBorder(ergaenzungenPanelBorder);
		weitereNotenScrollPane.setBorder(weitereNotenPanelBorder);
		sonstigeNotenScrollPane.setBorder(sonstigeNotenPanelBorder);

		// The border title is a counter of the form length/maximum, built from the text area's
		// current length, which is 0 at this point.
		bemerkungTextAreaBorder = BorderFactory.createTitledBorder(bemerkungTextArea.getText().length()+ "/" +Zeugnis.getZeugnisbemerkungAttributeSize());
		bemerkungTextAreaScrollPane.setBorder(bemerkungTextAreaBorder);

		berufsschulePanel.setBackground(PANEL_BACKGROUND);
		bmsAbuPanel.setBackground(PANEL_BACKGROUND);
		ergaenzungenPanel.setBackground(PANEL_BACKGROUND);
		weitereNotenPanel.setBackground(PANEL_BACKGROUND);
		sonstigeNotenPanel.setBackground(PANEL_BACKGROUND);
		filterPanel.setBackground(PANEL_BACKGROUND);
		semesterPanel.setBackground(PANEL_BACKGROUND);

		this.setBackground(PANEL_BACKGROUND);
		// The blank entry panel for typing a new extra grade; unlike the regular grade panels it
		// receives this panel as owner, and its flags differ from those used for loaded extras.
		sonstigeNotenPanel.add(new NoteErfassenPanel(null,basePanel, false, true, false,false, this));

		new EscapeAndF1Event(zeugnisContentUebersicht, this);

	}

	@SuppressWarnings("unused")
	private void setComboBoxToApprenticeFromId(int apprenticeId){
		for (int i = 0; i < apprenticeComboBoxZeugnis.getItemCount(); i++) {
			apprenticeComboBoxZeugnis.setSelectedIndex(i - 1);
			if (getApprenticeIdFromCombo() == apprenticeId) {
				break;
			}
		}
	}

	// Steps the selection through the entries and then disables the combo box, so the apprentice
	// can no longer be changed.
	private void lockApprenticeComboBox(){
		for (int i = 0; i < apprenticeComboBoxZeugnis.getItemCount(); i++) {
			apprenticeComboBoxZeugnis.setSelectedIndex(i - 1);
		}
		apprenticeComboBoxZeugnis.setEnabled(false);
	}

	// Sets the combo box and buttons from the user's rights and the report's control status, so
	// this.zeugnis must be set before the call. Admins keep save and delete enabled whatever the
	// status. For other users status 0 enables both buttons; 1 and 4 allow saving only; 2 and 3
	// allow neither; any other value leaves the buttons as they were.
	private void enableOrDisableGUIElements(){

		if (!motherFrame.getConnection().isAdminFor(basePanel.getZeugnisuebersichtMainPanel().getID())){

			apprenticeComboBoxZeugnis.setEnabled(false);

			// Buttons depend on the control status of the Zeugnis
			switch (zeugnis.getZeugniskontrollstatus()) {

				case 0:

					defaultButtons.getSaveButton().setEnabled(true);
					defaultButtons.getDeleteButton().setEnabled(true);

					break;

				case 1:

					defaultButtons.getSaveButton().setEnabled(true);
					defaultButtons.getDeleteButton().setEnabled(false);

					break;

				case 2:

					defaultButtons.getSaveButton().setEnabled(false);
					defaultButtons.getDeleteButton().setEnabled(false);

					break;

				case 3:

					defaultButtons.getSaveButton().setEnabled(false);
					defaultButtons.getDeleteButton().setEnabled(false);

					break;

				case 4:

					defaultButtons.getSaveButton().setEnabled(true);
					defaultButtons.getDeleteButton().setEnabled(false);
					break;

				default:
					break;
			}
		} else {
			System.out.println("Called admin");
			defaultButtons.getDeleteButton().setEnabled(true);
			defaultButtons.getSaveButton().setEnabled(true);
		}

	}

	// Puts the buttons back into the state for a new report: save on, delete off.
	public void resetButtons(){
		defaultButtons.getSaveButton().setEnabled(true);
		defaultButtons.getDeleteButton().setEnabled(false);
	}


	// Joins the three regular grade lists in a fixed order: Berufsschule first, then BMS/ABU, then
	// further grades. markInvalidFields and getZeugnisComponents both depend on this order.
	private Vector<Component> combineComponentArrays(
			Component[] allBerufsschuleNotenPanels,
			Component[] allBMSAbuNotenPanels, Component[] weitereNotenPanels) {

		Vector<Component> allComponents = new Vector<>();

		allComponents.addAll(Arrays.asList(allBerufsschuleNotenPanels));
		allComponents.addAll(Arrays.asList(allBMSAbuNotenPanels));
		allComponents.addAll(Arrays.asList(weitereNotenPanels));

		return allComponents;
	}

	// Collects the regular grade panels only; the extra grades in sonstigeNotenPanel are read
	// separately because they are identified by name rather than by module element ID.
	private Vector<Component> getZeugnisComponents() {

		Component[] allBerufsschuleNotenPanels = berufsschulePanel.getComponents();
		Component[] allBMSAbuNotenPanels = bmsAbuPanel.getComponents();
		Component[] weitereNotenPanels = weitereNotenPanel.getComponents();

		return combineComponentArrays(allBerufsschuleNotenPanels,allBMSAbuNotenPanels, weitereNotenPanels);
	}



    // Each extra grade gets a Modulelement carrying only its name and grade, so it can be shown in
    // the same NoteErfassenPanel as a regular module. Inserting at getComponentCount() - 1 keeps
    // the blank entry panel last: with only the blank panel present the count is 1 and the first
    // extra goes to index 0; the next goes to index 1, so loaded extras keep their order.
    private void setNotenErfassenPanelsExtra(Vector<Zeugnisnote> zeugnisNoten){

    	for(Zeugnisnote zeugnisNote : zeugnisNoten){

    		// Create shallow Modulelement to carry the extra grade
    		Modulelement modulElement = new Modulelement();

    		modulElement.setModulname(zeugnisNote.getModulBeschreibung());
    		modulElement.setZeugnisnote(zeugnisNote);

    		int indexToInsert = sonstigeNotenPanel.getComponentCount() - 1;

    		sonstigeNotenPanel.add(new NoteErfassenPanel(modulElement, basePanel, false, false, true, true, this), indexToInsert);

    	}

		sonstigeNotenPanel.updateUI();
    }


    // Rebuilds the three regular grade lists and fills absences, remark and control status. With
    // an empty list and a module that has a learning place (not 0), only that single module is
    // shown; otherwise every element of moduleAlle is shown. Place 1 with module type 1 or 2 goes
    // to Berufsschule, places 2 and 3 with type 1 or 2 go to BMS/ABU, and anything else with a
    // non-empty name goes to further grades; elements matching none of these are left out.
    private void setNotenErfassenPanels(Modulelement module, Vector<Modulelement> moduleAlle){

        Integer totalModule = moduleAlle.size();

        Integer lernort = null;
        Integer modulart = null;


        String entschuldigte = null;
        String unentschuldigte = null;
        String bemerkung = null;
        Boolean AbuOderBMS = false;

        Integer kontrollstatus = 0;

        // Clearing first means a repeated load replaces the lists instead of appending to them.
        berufsschulePanel.removeAll();
        bmsAbuPanel.removeAll();
        weitereNotenPanel.removeAll();

        if (totalModule.intValue() == 0 && module.getIdlernort() != 0){
        	lernort = module.getIdlernort();
	       	modulart = module.getIdmodulart();

        	if ((lernort == 1 && modulart == 1) || (lernort == 1 && modulart == 2)){
	        	berufsschulePanel.add(new NoteErfassenPanel(module,basePanel,change, false, false, false,null));
	        }
	        else if((lernort == 2 && modulart ==1) || (lernort == 3 && modulart ==1) || (lernort == 2 && modulart ==2) || (lernort == 3 && modulart ==2)){
	        	bmsAbuPanel.add(new NoteErfassenPanel(module,basePanel,change, false, false, false,null));
	        }
	        else if(module.getModulname() != null && !module.getModulname().equals("")){
	        	weitereNotenPanel.add(new NoteErfassenPanel(module,basePanel,change, false, false, false,null));
	        }

        	entschuldigte = module.getZeugnis().getAbsenzenentschuldigt();
	        unentschuldigte = module.getZeugnis().getAbsenzenunentschuldigt();
	        bemerkung = module.getZeugnis().getZeugnisbemerkung();
	        kontrollstatus = module.getZeugnis().getZeugniskontrollstatus();

	        // Place 2 titles the second list as ABU and place 3 as BMS; other places leave the
	        // earlier title unchanged.
	        if (lernort == 2)
	        	abuBmsPanelBorder.setTitle(LangLoader.getTranslation("abu"));
	        else if (lernort == 3)
	        	abuBmsPanelBorder.setTitle(LangLoader.getTranslation("bms"));


        } else if (totalModule > 0){
	        for (Modulelement modulelement : moduleAlle) {


	        	lernort = modulelement.getIdlernort();
		       	modulart = modulelement.getIdmodulart();

	           	if ((lernort == 1 && modulart == 1) || (lernort == 1 && modulart == 2)){
		        	berufsschulePanel.add(new NoteErfassenPanel(modulelement,basePanel,change, false, false, false,null));
		        }
		        else if((lernort == 2 && modulart ==1) || (lernort == 3 && modulart ==1) || (lernort == 2 && modulart ==2) || (lernort == 3 && modulart ==2)){
		        	bmsAbuPanel.add(new NoteErfassenPanel(modulelement,basePanel,change, false, false, false,null));
		        }
		        else if(modulelement.getModulname() != null && !modulelement.getModulname().equals("")){
		        	weitereNotenPanel.add(new NoteErfassenPanel(modulelement,basePanel,change, false, false, false,null));
		        }

	           	// Only the first element at place 2 or 3 sets the title, so a list that contains
	           	// both places keeps the title of whichever comes first.
	           	if(!AbuOderBMS)
		           	if (lernort == 2){
			        	abuBmsPanelBorder.setTitle(LangLoader.getTranslation("abu"));
			        	AbuOderBMS = true;
			        }
			        else if (lernort == 3){
			        	abuBmsPanelBorder.setTitle(LangLoader.getTranslation("bms"));
			        	AbuOderBMS = true;
			        }

	        }

	        // Absences, remark and status are taken from the first element's Zeugnis;
	        // newZeugnisAendern gives every element the same Zeugnis before calling this method.
	        entschuldigte = moduleAlle.get(0).getZeugnis().getAbsenzenentschuldigt();
	        unentschuldigte = moduleAlle.get(0).getZeugnis().getAbsenzenunentschuldigt();
	        bemerkung = moduleAlle.get(0).getZeugnis().getZeugnisbemerkung();

	        kontrollstatus = moduleAlle.get(0).getZeugnis().getZeugniskontrollstatus();
        }


        entschuldigteAbsenzenTextField.setText(entschuldigte.toString());
        unentschuldigteAbsenzenTextField.setText(unentschuldigte.toString());
        bemerkungTextArea.setText(bemerkung);
        boxKontrollstatus.setSelectedIndex(kontrollstatus);

        // Refreshes the remark counter to match the text just loaded; for a remark of 42
        // characters the title starts with "42/".
        bemerkungTextAreaBorder.setTitle(bemerkung.length() + "/" +Zeugnis.getZeugnisbemerkungAttributeSize());

        updateGUIElements();
    }


    // Prepares an empty report for a module element. If the element groups more than one element
    // in getObjects(), those are shown; otherwise the element alone. Only the passed element
    // receives the new Zeugnis, while every shown element receives an empty Zeugnisnote, so the
    // panels start without grades.
    public void createNewZeugnis(Modulelement modulelement){
        Vector<Modulelement> vecModulelement = new Vector<>();

        if(modulelement.getObjects().size() > 1)
            vecModulelement = modulelement.getObjects();
        else
            vecModulelement.add(modulelement);

        modulelement.setZeugnis(new Zeugnis());

        for(Modulelement modulelementFromVec : vecModulelement){
            modulelementFromVec.setZeugnisnote(new Zeugnisnote());
        }


        setNotenErfassenPanels(modulelement, vecModulelement);

    }

    // Each loaded Zeugnis contributes one module element and one grade. Each module gets the first
    // grade whose module element ID equals its parsed ID, and every module gets the first report
    // as its Zeugnis. Nothing is shown unless the first module and the first grade are both
    // present.
    public void newZeugnisAendern(Vector<Zeugnis> zeugnisse){
        Vector<Modulelement> vecModulelement = new Vector<>();
        Vector<Zeugnisnote> vecZeugnisnote = new Vector<>();

        for(Zeugnis zeugnis : zeugnisse){
            vecModulelement.add(zeugnis.getModulelement());
            vecZeugnisnote.add(zeugnis.getZeugnisnote());
        }

        this.zeugnis = (zeugnisse.get(0));
        // Must follow the assignment above, because the button rules read the control status of
        // this.zeugnis.
        enableOrDisableGUIElements();

        if(vecModulelement.get(0) != null && vecZeugnisnote.get(0) != null){
            for(int i = 0; i < vecModulelement.size(); ++i){
                for(int j = 0; j < vecZeugnisnote.size(); ++j){
                    // Module IDs are strings, grade references are integers, so the ID is parsed
                    // before comparing; for example module "17" pairs with the grade whose
                    // getIdmodulelement() returns 17.
                    if(vecModulelement.get(i).getID() != null && vecZeugnisnote.get(j)!= null && Integer.parseInt(vecModulelement.get(i).getID()) == vecZeugnisnote.get(j).getIdmodulelement()){
                        vecModulelement.get(i).setZeugnisnote(vecZeugnisnote.get(j));
                        break;
                    }

                }
                vecModulelement.get(i).setZeugnis(zeugnis);
            }
            setNotenErfassenPanels(vecModulelement.get(0), vecModulelement);
        }
    }

    // Only reports that carry an extra grade contribute; an empty result still clears the old
    // extra panels and leaves just the blank entry panel.
    public void newZeugnisAendernExtra(Vector<Zeugnis> zeugnisse){
        Vector<Zeugnisnote> vecZeugnisnote = new Vector<>();

        for(Zeugnis zeugnis : zeugnisse)
        	if(zeugnis.getZeugnisnoteExtra() != null)
        		vecZeugnisnote.add(zeugnis.getZeugnisnoteExtra());

        // Remove unused previous note panels
        removeAllCustomCourses();

        if (vecZeugnisnote.size() > 0){
        	setNotenErfassenPanelsExtra(vecZeugnisnote);
        }

    }

    // Clears every extra grade and restores the single blank entry panel at the end, keeping the
    // rule that sonstigeNotenPanel always ends with it.
    public void removeAllCustomCourses(){
        sonstigeNotenPanel.removeAll();
        sonstigeNotenPanel.add(new NoteErfassenPanel(null,basePanel, false, true, false,false, this));
        sonstigeNotenPanel.updateUI();
    }

    @SuppressWarnings("unused")
	private void removeAllSetData(){
    	berufsschulePanel.removeAll();
    	bmsAbuPanel.removeAll();
    	weitereNotenPanel.removeAll();

    	entschuldigteAbsenzenTextField.setText("0");
        unentschuldigteAbsenzenTextField.setText("0");
        bemerkungTextArea.removeAll();
    }

    // After refreshing the panels, focus goes to the grade field of the first Berufsschule panel,
    // else of the first BMS/ABU panel, else to the first component of the supplements panel if
    // that is a grade panel. The instanceof checks skip the focus step when the first component is
    // something else.
    private void updateGUIElements(){
        berufsschulePanel.updateUI();
        bmsAbuPanel.updateUI();
        weitereNotenPanel.updateUI();
        ergaenzungenPanel.updateUI();
        boxKontrollstatus.updateUI();

        if(berufsschulePanel.getComponents().length > 0){
        	if (berufsschulePanel.getComponent(0) instanceof NoteErfassenPanel)
        		((NoteErfassenPanel)berufsschulePanel.getComponent(0)).getNoteEintragenTextField().requestFocus();
        }
        else
        	if(bmsAbuPanel.getComponents().length > 0){
	        	if (bmsAbuPanel.getComponent(0) instanceof NoteErfassenPanel)
	        		((NoteErfassenPanel)bmsAbuPanel.getComponent(0)).getNoteEintragenTextField().requestFocus();
        	}
        	else
        		if(ergaenzungenPanel.getComponents().length > 0){
		        	if (ergaenzungenPanel.getComponent(0) instanceof NoteErfassenPanel)
		        		((NoteErfassenPanel)ergaenzungenPanel.getComponent(0)).getNoteEintragenTextField().requestFocus();
        	}
    }

    // Builds a report holding only the apprentice ID and semester and asks the manager to load the
    // module elements first and the report after it, for that pair.
    public void getModulelementsByApprenticeAndSemester(int apprenticeId, int semester){
        Zeugnis zeugnisToCreate = new Zeugnis();
        zeugnisToCreate.setIdapprentice(apprenticeId);
        zeugnisToCreate.setZeugnissemester(semester);

        zeugnisManager.loadModulelementsForZeugnis(zeugnisToCreate);
        zeugnisManager.loadZeugnis(zeugnisToCreate);

    }

    // Updates an existing report. If zeugnisUpdate throws a ZeugnisValidationException, the wrong
    // fields are coloured and listed in a dialog; any other failure is only logged as a warning,
    // and the overview is reloaded only when the update returns normally.
    private void zeugnisAendern(){

    	Zeugnis zeugnis = getInformationFromPanels();

        try {

            zeugnisManager.zeugnisUpdate(zeugnis);

            // Let data be reloaded
            basePanel.updateUI();
            basePanel.getZeugnisuebersichtMainPanel().load();

        } catch (ZeugnisValidationException zeugnisValidationException){
        	// Hervorheben der falschen Felder
        	markInvalidFields(zeugnisValidationException);
        	showZeugnisErrorMessage(zeugnisValidationException);
        } catch(Exception exception){
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
                    "Das Zeugnis konnte nicht abgespeichert werden", exception);
        }
    }

    /**
     *  Get Information abstracted because adding or changing.
     * @return Zeugnis from current panels
     */
    private Zeugnis getInformationFromPanels(){

    	// Reset vorher eventuell hervorgehobene Felder
    	bemerkungTextArea.setBackground(PANEL_BACKGROUND);
		entschuldigteAbsenzenTextField.setBackground(PANEL_BACKGROUND);
		unentschuldigteAbsenzenTextField.setBackground(PANEL_BACKGROUND);
		apprenticeComboBoxZeugnis.unmarkAsInvalidField();


		String absenzEntschuldigt = nullToString(entschuldigteAbsenzenTextField.getText());
		String absenzUnentschuldigt = nullToString( unentschuldigteAbsenzenTextField.getText());
		String zeugnisBemerkung = nullToString(bemerkungTextArea.getText());

		Zeugnis zeugnis = new Zeugnis();
		Vector<Zeugnisnote> zeugnisnoten = new Vector<>();
		Vector<Zeugnisnote> zeugnisnotenextra = new Vector<>();
    	Vector<Component> allNotenPanels = getZeugnisComponents();

    	Zeugnisnote zeugnisnote;
        NoteErfassenPanel noteErfassenPanel;
        String notename;

    	// Every component of the three regular lists is cast to NoteErfassenPanel, so
    	// setNotenErfassenPanels must not add any other kind of component there.
    	for (Component notenErfassenComponent : allNotenPanels) {

    		noteErfassenPanel = (NoteErfassenPanel) notenErfassenComponent;

            // Background ändern, falls das Notenfeld leer war und nun verändert wurde
            if (noteErfassenPanel.getZeugnisnote().getNotenstatus() != 3 && noteErfassenPanel.getZeugnisnote().getNotenstatus() != 2){
                noteErfassenPanel.getNoteEintragenTextField().setBackground(PANEL_BACKGROUND);
            }
            zeugnisnote = noteErfassenPanel.getZeugnisnote();
            // A grade with status 2 or 3 and an empty value is sent as "-1" instead of an empty
            // string.
            if ((zeugnisnote.getNotenstatus() == 3 || zeugnisnote.getNotenstatus() == 2)
                    && zeugnisnote.getNote().equals("")){
                zeugnisnote.setNote("-1");
            }

            zeugnisnote.setModulelementId(noteErfassenPanel.getModulelement().getID());
            // The stored name combines module name and abbreviation, for example "Mathematik
            // (MA)".
            notename = noteErfassenPanel.getModulelement().getModulname() + " " + "(" + noteErfassenPanel.getModulelement().getAbkuerzung() + ")";
            zeugnisnote.setNotename(notename);
            zeugnisnoten.add(zeugnisnote);
        }


    	// Get extra modules
        for (Component sonstigeNotenErfassenComponent : sonstigeNotenPanel.getComponents()) {

    		noteErfassenPanel = (NoteErfassenPanel) sonstigeNotenErfassenComponent;

    		// Loaded extras carry a Modulelement with a non-blank name and are collected by that
    		// name. The blank entry panel has no Modulelement and is collected only once its
    		// course description holds non-blank text. A panel matching neither is skipped.
    		if (noteErfassenPanel.getModulelement() != null && noteErfassenPanel.getModulelement().getModulname() != null){
    			if (!noteErfassenPanel.getModulelement().getModulname().trim().equals("")){

		            zeugnisnote = noteErfassenPanel.getZeugnisnote();

		            // Background ändern, falls das Notenfeld leer war und nun verändert wurde
		            if (zeugnisnote.getNotenstatus() != 3 && zeugnisnote.getNotenstatus() != 2 || !zeugnisnote.getNote().equals("")){
		                noteErfassenPanel.getNoteEintragenTextField().setBackground(PANEL_BACKGROUND);
		            } else {
		                zeugnisnote.setNote("-1");
		            }

		            notename = noteErfassenPanel.getModulelement().getModulname();
		            zeugnisnote.setNotename(notename);
		            zeugnisnotenextra.add(zeugnisnote);
    			}
    		}
    		else
    			if (noteErfassenPanel.getCustomCourseDesc() != null && !noteErfassenPanel.getCustomCourseDesc().getText().trim().equals("")){
    				zeugnisnote = noteErfassenPanel.getZeugnisnote();

		            // Background ändern, falls das Notenfeld leer war und nun verändert wurde
		            if (zeugnisnote.getNotenstatus() != 3 && zeugnisnote.getNotenstatus() != 2 || !zeugnisnote.getNote().equals("")){
		                noteErfassenPanel.getNoteEintragenTextField().setBackground(PANEL_BACKGROUND);
		            } else {
		                zeugnisnote.setNote("-1");
		            }

		            zeugnisnote.setNotename(noteErfassenPanel.getCustomCourseDesc().getText());
		            zeugnisnotenextra.add(zeugnisnote);
		            DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Unsaved Mark", null);

    		}
        }

		zeugnis.setZeugnisbemerkung(zeugnisBemerkung);
		zeugnis.setAbsenzenentschuldigt(absenzEntschuldigt);
		zeugnis.setAbsenzenunentschuldigt(absenzUnentschuldigt);
		zeugnis.setZeugnisnoten(zeugnisnoten);
		zeugnis.setZeugnisnotenextra(zeugnisnotenextra);
		// The control status is the selected combo box index, matching how setNotenErfassenPanels
		// selects it when loading.
		zeugnis.setZeugniskontrollstatus(boxKontrollstatus.getSelectedIndex());


		// The apprentice held by the manager has priority, and the combo selection is used only
		// when the manager has none with an ID.
		if (zeugnisManager.getApprentice() != null && zeugnisManager.getApprentice().getID() != null){

			zeugnis.setIdapprentice(Integer.parseInt(zeugnisManager.getApprentice().getID()));
        } else {

			Apprentice apprentice = (Apprentice) apprenticeComboBoxZeugnis.getSelectedItem();
			zeugnis.setIdapprentice(Integer.parseInt(apprentice.getID()));
		}
		// A fresh overview panel is built only to obtain its ID for the admin check, so the admin
		// flag sent with the report matches the rights used in enableOrDisableGUIElements.
		ZeugnisuebersichtMainPanel uebersicht = new ZeugnisuebersichtMainPanel(motherFrame);
		Boolean isAdmin = this.motherFrame.getConnection().isAdminFor(uebersicht.getID());
		zeugnis.setIsAdmin(isAdmin);
		zeugnis.setZeugnissemester(getSpinnerTermValue());

        // Copying the ID of the loaded report makes the new object refer to the same stored
        // record; for a new report this.zeugnis is null and the ID stays unset.
        if(this.zeugnis != null && this.zeugnis.getID() != null){
            zeugnis.setID(this.zeugnis.getID());
        }

        return zeugnis;

    }

    // Adds a new report in three steps: the ZeugnisAnsichtValidator constructor checks the fields
    // and a ZeugnisValidationException leads to highlighting and a dialog; the request goes to the
    // server only if at least one regular or extra grade exists; the server's answer then decides
    // between an "already exists" message and the actual save.
    private void zeugnisHinzufuegen() {

        Zeugnis zeugnis = getInformationFromPanels();

        try{

        	new ZeugnisAnsichtValidator(zeugnis);

        	ZeugnisServerSideValidator serverSideValidator = new ZeugnisServerSideValidator();
            // The anonymous ConnectionReturn passes itself to sendObject, so the server's answer
            // arrives in its setData rather than in this panel's empty setData.
            ConnectionReturn zeugnisServerSideValidation = new ConnectionReturn() { // Server-side Validation
            	@Override
            	public void load() {
                	Zeugnis zeugnisToProof = serverSideValidator.getZeugnisToSendToServer(zeugnis);
                    try {
                        motherFrame.getConnection().sendObject(zeugnisToProof, this);
                    } catch(Exception exception){
                        DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                                "Beim Ermitteln ob bereits ein Zeugnis mit demselben Semester existiert ist ein Fehler aufgetreten.",
                                exception);
                    }
                }
                @Override
                public void setData(Object object) {
                    try{
                    	// A non-null result means the server found a report for the same
                    	// apprentice and semester; the new one is then not saved and the tab stays
                    	// open.
                    	ZeugnisValidationException e = serverSideValidator.checkResultFromServerSideValidation(object);
                    	if(e != null){
                            MLJOptionPane.showMessageDialog(basePanel,
                                "zeugnisAlreadyExists", // message
                                "zeugnisAlreadyExistsTitle", // title
                                JOptionPane.INFORMATION_MESSAGE);
                    	} else {
	                    	basePanel.getSpinnerTerm();
	                        zeugnisManager.saveZeugnis(zeugnis);
	                        // After saving, the editor tab is closed and the overview reloaded so
	                        // the new report appears in the list.
	                        basePanel.getZeugnisuebersichtMainPanel().removeTab(0, notenerfassenMainPanel);
	                        basePanel.updateUI();
	                        basePanel.getZeugnisuebersichtMainPanel().load();
                    	}
                    } catch(Exception exception){
                        DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
                                "Das Zeugnis konnte nicht abgespeichert werden", exception);
                    }
                }

                @Override public Rectangle getBounds(){ return null; }
                @Override public void setDialog(Window overElement){}
            };
            if((zeugnis.getZeugnisnoten() != null && zeugnis.getZeugnisnoten().size() != 0) || (zeugnis.getZeugnisnotenextra() != null && zeugnis.getZeugnisnotenextra().size() != 0)) {
                zeugnisServerSideValidation.load();
            } else {
            	MLJOptionPane.showMessageDialog(basePanel,
                        "zeugnisHasNoModulelemente", // message
                        "zeugnisHasNoModulelementeTitle", // title
                        JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (ZeugnisValidationException zeugnisValidationException){
            //Hervorheben der falschen Felder
            markInvalidFields(zeugnisValidationException);
            showZeugnisErrorMessage(zeugnisValidationException);
        }

    }
    // Ensure that strings are at least an empty String
    private String nullToString(String string){
    	// Turns null into "", so the values placed into the Zeugnis are never null.
    	if (string == null)
    		return "";
    	return string;
    }

	/*
	 * Does the same thing as markField(int fieldKey) except doing it for a list of invalidFields at once.
	 */
	private void markInvalidFields(ZeugnisValidationException zeugnisValidationException){
		// Matches each invalid field by its name string. Report-level names map to markField keys.
		// For "note" it colours every regular grade whose module element ID equals the field's ID,
		// and every extra grade whose module name or custom description equals the field's module
		// name. An unknown name is ignored.
		List<InvalidField> invalidFields = zeugnisValidationException.getInvalidFields();
		for (InvalidField invalidField : invalidFields){
			String invalidFieldName = invalidField.getInvalidField();
			
			if (invalidFieldName.equals("zeugnisbemerkung")){
				markField(INPUT_ZEUGNISBEMERKUNG_TEXTAREA);
			} else if (invalidFieldName.equals("absenzenentschuldigt")){
				markField(INPUT_ENTSCHULDIGTE_ABSENZEN_TEXTFIELD);
			} else if (invalidFieldName.equals("absenzenunentschuldigt")){
				markField(INPUT_UNENTSCHULDIGTE_ABSENZEN_TEXTFIELD);
			} else if (invalidFieldName.equals("zeugniskontrollstatus")){
				markField(INPUT_KONTROLLSTATUS_COMBOBOX);
			} else if (invalidFieldName.equals("idapprentice")){
				markField(INPUT_APPRENTICE_LABEL);
			} else if (invalidFieldName.equals("note")){

				// Uses the same three lists as getInformationFromPanels, so any grade that was
				// sent can be found here.
				Vector<Component> allNotenPanels = combineComponentArrays(berufsschulePanel.getComponents(),bmsAbuPanel.getComponents(),weitereNotenPanel.getComponents());
				for (Component notenErfassenPanel : allNotenPanels) {
					NoteErfassenPanel note = (NoteErfassenPanel)notenErfassenPanel;
					String modulelementId = note.getModulelement().getID();
					if (modulelementId.equals(((InvalidZeugnisField)invalidField).getModulelementId()))
						note.getNoteEintragenTextField().setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				}
				

				// Extra grades are matched by their name
				for (Component sonstigeNote : sonstigeNotenPanel.getComponents()) {

					
					NoteErfassenPanel noteErfassenPanel = (NoteErfassenPanel) sonstigeNote;
					if(noteErfassenPanel.getModulelement() != null && noteErfassenPanel.getModulelement().getModulname() != null){
		    			if (!noteErfassenPanel.getModulelement().getModulname().trim().equals("")){
							String modulelementName = noteErfassenPanel.getModulelement().getModulname();
							if (modulelementName.equals(((InvalidZeugnisField)invalidField).getModulelementName()))
								noteErfassenPanel.getNoteEintragenTextField().setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
		    			}
					}
					else
						if(noteErfassenPanel.getCustomCourseDesc() != null && !noteErfassenPanel.getCustomCourseDesc().getText().trim().equals("")){
							String modulelementName = noteErfassenPanel.getCustomCourseDesc().getText();
							if (modulelementName.equals(((InvalidZeugnisField)invalidField).getModulelementName()))
								noteErfassenPanel.getNoteEintragenTextField().setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
		    			}
				}

			}
		}
	}


	// Builds one text block listing each field followed by its messages, indented with four spaces
	// and a dash. A grade field without a translated name is titled by its module element name, so
	// two messages give lines like "Mathematik:", "    - too high", "    - not a number".
	private void showZeugnisErrorMessage(ZeugnisValidationException e){
		List<InvalidField> invalidFields = e.getInvalidFields();
		String errorMessage = "";
		for (InvalidField invalidField : invalidFields){
			List<String> errorMessages = invalidField.getErrorMessages();
			String feldname = invalidField.getTranslatedInvalidField();

			if(feldname == null)
				feldname = ((InvalidZeugnisField)invalidField).getModulelementName();

			errorMessage += feldname + ":\n";
			for (String fieldErrorMessage : errorMessages){
				errorMessage += "    - " + fieldErrorMessage + "\n";
			}
		}
    	// Uses the plain JOptionPane with the translated title, because the message text is
    	// already built from translated field names and messages.
    	JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}


	  /**
	    * Highlights invalid field in gui
	    */
		private void markField(int fieldKey) throws IllegalArgumentException {

			//hervorheben des überliegenden Feldes
			switch (fieldKey) {
				case INPUT_ZEUGNISBEMERKUNG_TEXTAREA:
					bemerkungTextArea.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
					break;

				case INPUT_ENTSCHULDIGTE_ABSENZEN_TEXTFIELD:
					entschuldigteAbsenzenTextField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
					break;

				case INPUT_UNENTSCHULDIGTE_ABSENZEN_TEXTFIELD:
					unentschuldigteAbsenzenTextField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
					break;

				case INPUT_KONTROLLSTATUS_COMBOBOX:
					// TODO Hervorheben von Komboox statt des labels
					break;

				case INPUT_APPRENTICE_LABEL:
					apprenticeComboBoxZeugnis.markAsInvalidField();
					break;

				default:
					throw new IllegalArgumentException("Ungültiger Wert für fieldKey");
				}
		}


    // Chooses the save path: a new report when neither change nor changeOnAdd is true, otherwise
    // an update of the existing one.
    ActionListener speichernActionListener =  new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            if(!change && !changeOnAdd)
                zeugnisHinzufuegen();
            else
                zeugnisAendern();
        }
    };

    // Deletes only when the first option of the yes/no dialog (index 0) is chosen, then removes
    // the report from the overview table model and closes this tab. Any exception, for example
    // with no loaded report, is logged and the tab stays open.
    ActionListener loeschenActionListener =  new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            try{

                int answer = -1;

                answer = MLJOptionPane.showOptionDialog(
                        notenerfassenMainPanel,
                        "messageDelete",
                        "titleDelete",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        MLJOptionPane.YES_NO,
                        MLJOptionPane.YES_NO[0]);

                if(answer == 0){
                   zeugnisManager.deleteZeugnis(zeugnis);
                   basePanel.getZeugnisuebersichtTableModel().getDataVector().remove(zeugnis);
                   basePanel.getZeugnisuebersichtMainPanel().removeTab(0, notenerfassenMainPanel);
                }


            } catch (Exception exception) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Objekt war null" ,exception);
            }

        }
    };

    // Closing discards unsaved input; nothing is saved or validated first.
    ActionListener closeActionListener =  new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
        	basePanel.getZeugnisuebersichtMainPanel().removeTab(0, notenerfassenMainPanel);
        }
    };

    // Returns -1 when nothing is selected, otherwise the selected apprentice's ID parsed as an
    // int.
    public int getApprenticeIdFromCombo(){
    	Apprentice selectedApprentice = (Apprentice) apprenticeComboBoxZeugnis.getSelectedItem();
    	if (selectedApprentice == null)
    		return -1;
    	else
    		return Integer.parseInt(selectedApprentice.getID());
    }

    // Reads the spinner through its TermSpinnerModel, so the spinner must keep that model type.
    public int getSpinnerTermValue(){
    	TermSpinnerModel spinnerModel = (TermSpinnerModel) spinnerTerm.getModel();
    	Integer spinnerTermValue = spinnerModel.getNumber();

    	return spinnerTermValue.intValue();
    }

	public TermSpinner getSpinnerTerm() {
		return spinnerTerm;
	}


	public MLJTextArea getBemerkungTextArea() {
		return bemerkungTextArea;
	}

	public void setBemerkungTextArea(MLJTextArea bemerkungTextArea) {
		this.bemerkungTextArea = bemerkungTextArea;
	}

	public TitledBorder getBemerkungTextAreaBorder() {
		return bemerkungTextAreaBorder;
	}

	public void setBemerkungTextAreaBorder(TitledBorder bemerkungTextAreaBorder) {
		this.bemerkungTextAreaBorder = bemerkungTextAreaBorder;
	}

	public JScrollPane getBemerkungTextAreaScrollPane() {
		return bemerkungTextAreaScrollPane;
	}

	public void setBemerkungTextAreaScrollPane(
			JScrollPane bemerkungTextAreaScrollPane) {
		this.bemerkungTextAreaScrollPane = bemerkungTextAreaScrollPane;
	}

	// Filled from the report passed to the constructor or through the two setters below.
	private int lehrlingsId;
	private int zeugnissemester;
	public void setLehrlingsId(int lehrlingsId){
		this.lehrlingsId = lehrlingsId;
	}
	public void setZeugnissemester(int zeugnissemester){
		this.zeugnissemester = zeugnissemester;
	}

	public ZeugnisContentUebersicht getBasePanel() {
		return basePanel;
	}

	public JPanel getSonstigeNotenPanel() {
		return sonstigeNotenPanel;
	}

	public void setSonstigeNotenPanel(JPanel sonstigeNotenPanel) {
		this.sonstigeNotenPanel = sonstigeNotenPanel;
	}

	public ZeugnisManager getZeugnisManager(){
		return zeugnisManager;
	}

	// Asks the manager to load the module elements for the current report; this.zeugnis is passed
	// as it is, including when it is null.
	public void loadZeugnis(){
    	zeugnisManager.loadModulelementsForZeugnis(zeugnis);
	}
	// Replies addressed to this panel are ignored; the server check in zeugnisHinzufuegen uses its
	// own callback.
	@Override
	public void setData(Object object) {
	}

	@Override
	public void load() {
		if(motherFrame.getConnection().isAdminFor(this.basePanel.getZeugnisuebersichtMainPanel().getID())){
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Notenerfassen zeugnis load started as Admin", null);
		} else {
			apprenticeComboBoxZeugnis.setVisible(false);
			lehrlingsgruppeText.setVisible(false);
			int accId = motherFrame.getConnection().getUserAccount().getIdAccounts();

			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Notenerfassen zeugnis load started as: " + accId, null);
            // Get apprentice for current semester and apprentice
            this.directlyLoadApprenticeData();
		}

		if(this.zeugnis != null){
	    	// A temporary Apprentice holding only the ID is enough for loadWithPreselect to find
	    	// the matching entry.
	    	Apprentice tempApprentice = new Apprentice();
	    	tempApprentice.setID(this.zeugnis.getIdapprentice()+ "");
	    	apprenticeComboBoxZeugnis.loadWithPreselect(tempApprentice);
	    	apprenticeComboBoxZeugnis.setEnabled(false);

	    	// The spinner value is set as a string, the same form directlyLoadApprenticeData uses.
	    	spinnerTerm.setValue(Integer.toString(this.zeugnis.getZeugnissemester()));
	    	spinnerTerm.setEnabled(false);
		} else
	    	apprenticeComboBoxZeugnis.load();
	}

	// Editing loads by the Zeugnis's apprentice and semester, so this.zeugnis must be
	// set when change is true. A new Zeugnis needs the manager to hold the apprentice.
	private void directlyLoadApprenticeData(){

        // Clearing changeOnAdd here means that, unless it is set again, the save button adds a new
        // report whenever change is false.
        notenerfassenMainPanel.changeOnAdd = false;
        if(notenerfassenMainPanel.change){
        	zeugnisManager.loadZeugnisAndModulelemente(
        			this.zeugnis.getIdapprentice(),
        			this.zeugnis.getZeugnissemester());

        } else {
            // Stays 0 when the contract start is empty or parsing fails; the spinner is then left
            // unchanged and loading is still requested with semester 0.
            int semester = 0;
            try {

                if (!zeugnisManager.getApprentice().getVertragsstart().equals("")) {
                    // The contract start must use the yyyy-MM-dd pattern, for example
                    // "2021-08-01"; Utils.getCurrentSemester derives the current semester from
                    // that date.
                    DateFormat lehrstartFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Apprentice apprentice = zeugnisManager.getApprentice();
                    Date lehrstartDatum = lehrstartFormat.parse(apprentice.getVertragsstart());
                    GregorianCalendar calendar = new GregorianCalendar();
                    calendar.setTime(lehrstartDatum);
                    semester = Utils.getCurrentSemester(calendar);
                }

            }catch (Exception exception){
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                        "Es ist ein Fehler beim ermitteln der Semester aufgetreten!", exception);
            }

            if (semester > 0)
                notenerfassenMainPanel.getSpinnerTerm().setValue(semester +"");

            // The apprentice ID comes from the manager, which must already hold an apprentice in
            // this branch.
            notenerfassenMainPanel.getModulelementsByApprenticeAndSemester(
                    Integer.parseInt(zeugnisManager.getApprentice().getID()),
                    semester);
        }
	}

}
