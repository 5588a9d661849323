package ch.daldadex.client.panel.bewertung.goal.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.goal.event.TabChangeListener;
import ch.daldadex.client.panel.bewertung.goal.view.field.GoalCapture;
import ch.daldadex.client.panel.bewertung.goal.view.field.GoalEdit;
import ch.daldadex.client.panel.bewertung.goal.view.field.GoalView;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalSearchPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import info.clearthought.layout.TableLayout;

/**
 * Das MainPanel für das Ziele setzen Modul.
 * Hier kann eine neues Ziel erfasst, gesucht
 * und bearbeitet werden.
 */
public class GoalMainPanel extends DaldaDexPanel implements ConnectionReturn, MainFunction {


	/**
	 * Hier werden die Hauptelemente definiert, das sind vor allem die
	 * Tabs
	 */
	private MLJTabbedPane tabGoals;
	private GoalCapture panelCreate;
	private GoalSearchPanel panelSearch;
	private GoalView panelView;
	private GoalEdit panelEdit;

	/**
	 * These values set the size of the module mask in pixels.
	 */
	private final int MODULE_MASK_WIDTH = 690;
	private final int MODULE_MASK_HEIGHT = 400;
	
	/**
	 * Der Konstruktor setzt Maskengrösse, Layout und je nach Berechtigung die Tabs
	 * 
	 * @param motherFrame
	 */
	public GoalMainPanel(MainFrame motherFrame) {
		super(motherFrame);
		this.motherFrame = motherFrame;

		setSize(MODULE_MASK_WIDTH, MODULE_MASK_HEIGHT);
		// Each dimension has a 6 pixel border on both sides, and the -1 middle cell takes the
		// remaining space.
		double[][] size = {{6, -1, 6}, //Spalten
				{6, -1, 6}}; 				//Reihen
		TableLayout layout = new TableLayout(size);
		this.setLayout(layout);


		/**
		 * MultiLangTabbedPane für das Erstellen, View usw. erstellen
		 */
		tabGoals = new MLJTabbedPane();


		// Admins get the create and edit panels, and everyone else gets the view panel. So
		// panelCreate and panelEdit stay null for non-admins, and panelView stays null for admins.
		if(motherFrame.getConnection().isAdminFor(getID()))
		{
			panelCreate = new GoalCapture(motherFrame);
			panelEdit = new GoalEdit(this, motherFrame);
			tabGoals.addTab("createGoal", panelCreate);
		}
		if(!motherFrame.getConnection().isAdminFor(getID()))
		{
			panelView = new GoalView(this, motherFrame);
		}
		panelSearch = new GoalSearchPanel(this); 

		// For admins the tabs are create then search. For everyone else they are search then view.
		tabGoals.addTab("searchGoal", panelSearch);
		if(!motherFrame.getConnection().isAdminFor(getID()))
		{
			tabGoals.addTab("viewGoal", panelView);
		}

		/**
		 * Wenn das Tab wechselt
		 */
		TabChangeListener tcl = new TabChangeListener(panelSearch);
		// The listener gets the search panel, so it must be created before this line.
		tabGoals.addChangeListener(tcl);

		// "1, 1" places the tabs in the middle cell, inside the borders.
		add(tabGoals, "1, 1");

		new EscapeAndF1Event(this);


	}

	/**
	 * Gib die ID zurück
	 */
	public String getID() {

		// The permission checks in the constructor use this ID, so changing it changes which
		// rights apply to the module.
		return "002-007-001";
	}

	/**
	 * Gibt den Modulnamen
	 */
	public String getModuleName() {

		return "Ziele setzen";
	}

	/**
	 * Gibt eine Beschreibung zurück
	 * 
	 */
	public String getDescription() {

		return "Zielvereinbarung treffen und bearbeiten";
	}

	/**
	 * setzt die Daten
	 */
	public void setData(Object data) {

	}

	/**
	 * Die Tabelle wird geladen ohne Lehrling Vorauswahl
	 */


	public void load(){
		// Passing null loads the table with no apprentice preselected.
		load(null);
	}

	/**
	 * Die Tabelle Goal wird geladen mit Lehrling Vorauswahl
	 */
	public void load(Apprentice apprenticeToPreselect){
		panelSearch.load(apprenticeToPreselect);
	}

	public MLJTabbedPane getTabGoals() {
		return tabGoals;
	}

	public void setTabGoals(MLJTabbedPane tabGoals) {
		this.tabGoals = tabGoals;
	}

	public GoalCapture getPanelCreate() {
		return panelCreate;
	}

	public void setPanelCreate(GoalCapture panelCreate) {
		this.panelCreate = panelCreate;
	}

	public GoalSearchPanel getPanelSearch() {
		return panelSearch;
	}

	public void setPanelSearch(GoalSearchPanel panelSearch) {
		this.panelSearch = panelSearch;
	}

	public GoalView getPanelView() {
		return panelView;
	}

	public void setPanelView(GoalView panelView) {
		this.panelView = panelView;
	}

	public GoalEdit getPanelEdit() {
		return panelEdit;
	}

	public void setPanelEdit(GoalEdit panelEdit) {
		this.panelEdit = panelEdit;
	}
}
