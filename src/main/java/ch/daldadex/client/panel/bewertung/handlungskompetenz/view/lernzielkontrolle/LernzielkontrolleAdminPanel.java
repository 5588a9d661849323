package ch.daldadex.client.panel.bewertung.handlungskompetenz.view.lernzielkontrolle;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.event.ApprenticeComboBoxListener;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.HandlungskompetenzenMainPanel;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import info.clearthought.layout.TableLayout;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Main container for the admin view to bewerte Handlungsziele
 *
 */
public class LernzielkontrolleAdminPanel extends DaldaDexPanel {

	private HandlungskompetenzenMainPanel handlungskompetenzenMainPanel;

	/** must be initialised, to call load.. methods from outside */
	private LernzielkontrollePanel lernzielkontrollePanel;

	private LernendeSearchComboBox apprenticeComboBox;

	/**
	 * Constructor of the LernzielkontrolleAdminPanel
	 * @param handlungskompetenzenMainPanel the main handlungskompetenz panel
	 */
	public LernzielkontrolleAdminPanel(
			HandlungskompetenzenMainPanel handlungskompetenzenMainPanel) {

		super(handlungskompetenzenMainPanel.getMainFrame());

		this.handlungskompetenzenMainPanel = handlungskompetenzenMainPanel;

		initPanel();

	}

	private void initPanel() {

		// The label sits in the 100 px column and the combo box in the 200 px column of the 22 px
		// row. The content panel uses row 3 onward.
		double[][] size = { { 4, 100, 6, 200, TableLayout.FILL, 4 },

		{ 4, 22, 6, TableLayout.FILL, 8 } };

		this.setLayout(new TableLayout(size));

		// components
		MLJLabel apprenticeLabel = new MLJLabel("apprentice");
		apprenticeComboBox = new LernendeSearchComboBox(motherFrame, true);
		// Plain UP and DOWN are mapped to "none" in the ancestor map. This stops arrow keys from
		// stepping the selection, since each step would fire an action event to
		// ApprenticeComboBoxListener.
		apprenticeComboBox.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false), "none");
		apprenticeComboBox.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false), "none");
		apprenticeComboBox.addActionListener(new ApprenticeComboBoxListener(handlungskompetenzenMainPanel, this));
		lernzielkontrollePanel = new LernzielkontrollePanel(
				handlungskompetenzenMainPanel);

		// adding components
		this.add(apprenticeLabel, "1, 1");
		this.add(apprenticeComboBox, "3, 1");

		// The span "0, 3, 4, 4" covers columns 0 to 4 and rows 3 to 4, so the content fills the
		// width except the last 4 px column.
		this.add(lernzielkontrollePanel, "0, 3, 4, 4");

	}

	public void load() {
		apprenticeComboBox.load();
	}

	public LernzielkontrollePanel getLernzielkontrollePanel() {
		return lernzielkontrollePanel;
	}

	public LernendeSearchComboBox getApprenticeComboBox() {
		return apprenticeComboBox;
	}

	/**
	 * Only the field is replaced. The combo box already added to the layout, with its listener,
	 * stays in place.
	 */
	public void setApprenticeComboBox(LernendeSearchComboBox apprenticeComboBox) {
		this.apprenticeComboBox = apprenticeComboBox;
	}

	/**
	 * @return the current selected apprentice, may return null
	 */
	public Apprentice getSelectedApprentice() {
		// This returns null when nothing is selected.
		return (Apprentice) apprenticeComboBox
				.getSelectedItem();
	}

	/**
	 * @param apprentice
	 *            the apprentice, which should be selected (maybe 'null' for an
	 *            empty selection)
	 */
	public void setSelectedApprentice(Apprentice apprentice) {
		apprenticeComboBox.setSelectedItem(apprentice);
	}

	/**
	 * Loading Apprentices into the ComboBox with pre selection
	 * 
	 * @param apprenticeToPreselect the apprentice to preselect
	 * 
	 */
	public void loadApprenticeComboBoxContent(Apprentice apprenticeToPreselect) {
		apprenticeComboBox.loadWithPreselect(apprenticeToPreselect);
	}

}
