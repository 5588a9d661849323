package ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.bibliothek.MediathekManager;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.BookSearchPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.MediathekTablePanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.MediumEditNewPanel;
import ch.daldadex.client.panel.diverses.bibliothek.events.CreateBuchActionListener;
import ch.daldadex.client.panel.diverses.bibliothek.events.DeleteBuchActionListener;
import ch.daldadex.client.panel.diverses.bibliothek.events.UpdateMediumActionListener;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

import info.clearthought.layout.TableLayout;

import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JSplitPane;

import org.apache.log4j.Priority;

/**
 * Shows the table above the edit panel in a vertical split pane, with the buttons below. Change
 * and delete are enabled only while a book is selected.
 */
public class MediathekPanel extends DaldaDexPanel {

	/**
	 * trennt das TablePanel vom EditNewPanel
	 */
	private JSplitPane splitter;

	/**
	 * MediathekTablePanel
	 */
	private MediathekTablePanel mediathekTablePanel;

	/**
	 * MediamainPanel
	 */
	private MediathekMainPanel mediathekMainPanel;

	/**
	 * Buttonpanel
	 */
	private AddChangeDeleteCloseButtonsPanel buttonPanel;

	/**
	 * Panel fuer Mediumsuche
	 */
	private BookSearchPanel searchPanel;
	
	/**
	 * Panel to edit or create medium
	 */
	private MediumEditNewPanel mediumEditNewPanel;
	
	/**
	 * attribut, which means if the panel is already painted
	 */
	private boolean isPanelAlreadyPainted;
	
	/**
	 * letzte Hoehe des Panels
	 */
	private int lastPanelHeight;
	
	/**
	 * @param mediamainPanel das Hauptpanel der Mediathek
	 */
	public MediathekPanel(MediathekMainPanel mediamainPanel) {
		super(mediamainPanel.getMainFrame());
		this.mediathekMainPanel = mediamainPanel;
		this.initPanel();
	}

	/**
	 * InitPanel
	 */
	private void initPanel() {
		
		// Columns are a 4-pixel margin on each side of the content. Rows are 4 at the top, 22 for
		// the search and 4 below it, the split pane filling the rest, 46 for the buttons and 8 at
		// the bottom. The constraints "1, 1", "1 , 3" and "1, 4" refer to these cells.
		double[][] size = { { 4, TableLayout.FILL, 4 },
				{ 4, 22, 4, TableLayout.FILL, 46, 8 } };
		this.setLayout(new TableLayout(size));

		// Suche: jede Auswahl und jede Eingabe laedt die Buecher nach dem Filter des Suchpanels
		searchPanel = new BookSearchPanel(event -> this.searchMedia(), this.motherFrame);
		this.add(searchPanel, "1, 1");
		
		//MedientablePanel
		this.mediathekTablePanel = new MediathekTablePanel(
				this.mediathekMainPanel, this);
		
		// The table goes on top and the edit panel below. The divider position is set in paint,
		// not here, because a proportional location needs the real height of the pane.
		splitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		mediumEditNewPanel = new MediumEditNewPanel(this.mediathekMainPanel);
		splitter.setTopComponent(this.mediathekTablePanel);
		splitter.setBottomComponent(this.mediumEditNewPanel);
		splitter.setDividerSize(10);
		splitter.setBorder(null);
		this.add(splitter, "1 , 3");
		
		// Buttons
		buttonPanel = new AddChangeDeleteCloseButtonsPanel(
				new CreateBuchActionListener(this.mediathekMainPanel,
						mediumEditNewPanel), new UpdateMediumActionListener(
						this.mediathekMainPanel, mediumEditNewPanel),
				new DeleteBuchActionListener(this.mediathekMainPanel,
						this.mediathekTablePanel), null);
		// No listener is passed for the fourth button.
		this.add(buttonPanel, "1, 4");

		// weil zu beginn weder aktualisiert noch geloescht werden kann
		this.disableChangeAndDeleteButtons();
	}

	/**
	 * Loads the media that the search panel's filter names; they arrive in the main panel's table.
	 */
	private void searchMedia()
	{
		MediathekManager manager = new MediathekManager(this.motherFrame);
		try {
			switch (this.searchPanel.getFilterFlag()) {
				case Buch.GET_MY_BOOKS:
					manager.getMyBuecher(this.mediathekMainPanel);
					break;
				case Buch.GET_MY_LENDED_BOOKS:
					manager.getMyLendedBuecher(this.mediathekMainPanel);
					break;
				case Buch.GET_FILTERED_BOOKS:
					manager.getFilteredBuecher(this.searchPanel.getSearchText(), this.mediathekMainPanel);
					break;
				default:
					manager.getAllBuecher(this.mediathekMainPanel);
			}
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Beim Suchen der Media beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
		}
	}

	/**
	 * The buecher which are set in this method are shown in the mediathekTablePanel.
	 * @param buecher buecher that are to show whithin the tablePanel, not null
	 * @param buchToPreselectInTable medium to preselect in table.
	 */
	public void refreshMediathekTable(Vector<Buch>buecher, Buch buchToPreselectInTable )
	{
		this.mediathekTablePanel.refreshMediathekTable(buecher, buchToPreselectInTable);
	}

	/**
	 * Oeffnet das Buch, das im Tableview der Mediathek selektiert ist, zum Bearbeiten/Ansehen im Editpanel.
	 */
	public void openSelectedMediumToEdit()
	{
		Buch selectedBuchInTable = this.mediathekTablePanel.getSelectedBuch();
		// The edit panel also gets null when nothing is selected. The buttons follow the
		// selection, so change and delete can only be used with a selected book.
		this.mediumEditNewPanel.setMedium(selectedBuchInTable);
		if (selectedBuchInTable == null)
			this.disableChangeAndDeleteButtons();
		else
			this.enableChangeAndDeleteButtons();
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// Only the height is checked, so a change of width alone does not reset the divider.
		int actualPanelHeight = this.getHeight();

		// Teiler beim ersten Zeichnen und bei jeder Hoehenaenderung neu setzen
		if (!isPanelAlreadyPainted
				|| (actualPanelHeight != lastPanelHeight)) {
			lastPanelHeight = actualPanelHeight;
			isPanelAlreadyPainted = true;
			// setDividerLocation(double) works from the current height of the split pane. For
			// example, a panel height of 500 gives a split pane of 500-4-22-4-46-8 = 416, and the
			// divider lands at (416-10)*0.4 = 162 pixels. A divider moved by the user is reset on
			// every change of height.
			splitter.setDividerLocation(0.4D);
		}
	}
	
	/**
	 * Enables the buttons that let the user change or delete the selected medium.
	 */
	private void enableChangeAndDeleteButtons()
	{
		buttonPanel.getChangeButton().setEnabled(true);
		buttonPanel.getDeleteButton().setEnabled(true);
	}
	
	/**
	 * Disables the buttons that let the user change or delete the selected medium.
	 */
	private void disableChangeAndDeleteButtons()
	{
		buttonPanel.getChangeButton().setEnabled(false);
		buttonPanel.getDeleteButton().setEnabled(false);
	}

	/**
	 * Gibt das Panel zurueck, welches der User bedient, um die angezeigten Buecher gefiltern zu koennen.
	 * @return gibt das Panel zurueck, welches der User bedient, um die angezeigten Buecher gefiltern zu koennen.
	 */
	public BookSearchPanel getSearchPanel() {
		return searchPanel;
	}
	
	/**
	 * Setzt das Panel, welches der User bedient, um die angezeigten Buecher gefiltern zu koennen.
	 * @param searchPanel das Panel, welches der User bedient, um die angezeigten Buecher gefiltern zu koennen.
	 */
	public void setSearchPanel(BookSearchPanel searchPanel) {
		this.searchPanel = searchPanel;
	}

	/**
	 * Gibt das Table-Panel zurueck, das alle Buecher anzeigt.
	 * @return gibt das Table-Panel zurueck, das alle Buecher anzeigt.
	 */
	public MediathekTablePanel getMediathekTablePanel() {
		return mediathekTablePanel;
	}

	/**
	 * Setzt das Table-Panel, das alle Buecher anzeigt.
	 * @param mediathekTablePanel das Table-Panel, das alle Buecher anzeigt.
	 */
	public void setMediathekTablePanel(MediathekTablePanel mediathekTablePanel) {
		// Replacing the table panel does not change the split pane or the delete listener. Both
		// keep the panel made in initPanel.
		this.mediathekTablePanel = mediathekTablePanel;
	}

	/**
	 * Gibt das Panel zurueck, das zum Bearbeiten oder Erstellen von Buechern benutzt wird.
	 * @return gibt das Panel zurueck, das zum Bearbeiten oder Erstellen von Buechern benutzt wird.
	 */
	public MediumEditNewPanel getMediumEditNewPanel() {
		return mediumEditNewPanel;
	}

	/**
	 * Setzt das Panel, das zum Bearbeiten oder Erstellen von Buechern benutzt wird.
	 * @param mediumEditNewPanel das Panel, das zum Bearbeiten oder Erstellen von Buechern benutzt wird.
	 */
	public void setMediumEditNewPanel(MediumEditNewPanel mediumEditNewPanel) {
		// Replacing the edit panel does not change the split pane or the create and update
		// listeners. They keep the panel made in initPanel.
		this.mediumEditNewPanel = mediumEditNewPanel;
	}

	/**
	 * Gibt das MainFrame zurueck, in dem das Panel liegt.
	 * @return gibt das MainFrame zurueck, in dem das Panel liegt.
	 */
	public MainFrame getMotherFrame() {
		return motherFrame;
	}

	/**
	 * Setzt das MainFrame, in dem das Panel liegt.
	 * @param motherFrame das MainFrame, in dem das Panel liegt.
	 */
	public void setMotherFrame(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
	}
}
