/*
 * Builds the exam-management information view: a top row with an info label and, for admins only,
 * a learner search combo box, above a light-gray bordered container that stacks the module panel
 * over the exam panel. The constructor asks the main frame's connection whether the user is admin
 * for the main panel's ID. Only then does it create the combo box, load it and wire it to a change
 * listener that receives the main panel. clearAllFields delegates to the clear methods of both
 * child panels.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.informationen;

import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event.LernendeComboBoxChangeListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * <b>InformationenPanel</b>
 * <p>
 * Panel, welches die Informationen des Modules sowie der Pruefungen zu einem
 * Lernenden beinhalten.
 * 
 */
public class InformationenPanel extends JPanel implements
		TableLayoutBorderSize {

	private PruefungsverwaltungMainPanel mainPanel;

	private JPanel informationenContainerPanel;
	private MLJLabel labelInformation;
	private MLJLabel labelLernender;
	private LernendeSearchComboBox comboBoxLernende;
	private LernendeComboBoxChangeListener changeListenerLernendeComboBox;
	private TableLayout informationenContainerTableLayout;
	private TableLayout informationenPanelTableLayout;
	private ModulInformationenPanel modulInformationenPanel;
	private PruefungInformationenPanel pruefungInformationenPanel;

	public InformationenPanel(PruefungsverwaltungMainPanel mainPanel) {
		this.mainPanel = mainPanel;
		// Container grid: one fill column between 4 px margins; row 1 gets the module panel's
		// preferred height and row 3 gives the exam panel all remaining height.
		double[][] informationenContainerPanelSize = {
				{ 4, TableLayout.FILL, 4 },
				{ 4, TableLayout.PREFERRED,
						6, TableLayout.FILL,
						8 } };

		// Outer grid: column 1 fills, while columns 3 and 5 are fixed at 100 and 300 px for the
		// learner label and combo box. For example, at 800 px width the info label gets 800 - 420
		// = 380 px. Row 1 is 22 px high and row 3 fills.
		double[][] informationenPanelSize = {
				{
						4,
						TableLayout.FILL,
						6,
						100,
						6,
						300,
						4 },
				{ 4, 22, 6,
						TableLayout.FILL, 8 } };

		this.informationenPanelTableLayout = new TableLayout(
				informationenPanelSize);
		this.informationenContainerTableLayout = new TableLayout(
				informationenContainerPanelSize);
		this.informationenContainerPanel = new JPanel();
		this.labelInformation = new MLJLabel("infoLabel");

		this.modulInformationenPanel = new ModulInformationenPanel();
		this.pruefungInformationenPanel = new PruefungInformationenPanel();

		// Panel konfigurieren
		this.informationenContainerPanel.setBorder(new LineBorder(
				Color.LIGHT_GRAY));
		this.informationenContainerPanel.setOpaque(false);
		this.informationenContainerPanel
				.setLayout(this.informationenContainerTableLayout);
		this.informationenContainerPanel.add(this.modulInformationenPanel,
				"1,1");
		this.informationenContainerPanel.add(this.pruefungInformationenPanel,
				"1,3");

		// Defaultkonfiguration des Panels
		this.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.setLayout(this.informationenPanelTableLayout);

		this.add(labelInformation, "1,1");
		// Spans columns 1 to 5 of row 3, so the container stretches under the whole top row,
		// including the learner cells.
		this.add(this.informationenContainerPanel, "1,3,5,3");

		// For non-admins the three learner fields stay null and cells 3,1 and 5,1 stay empty,
		// though their 100 and 300 px widths are still reserved.
		if (mainPanel.getMainFrame().getConnection()
				.isAdminFor(mainPanel.getID())) {
			this.labelLernender = new MLJLabel("apprentice");
			this.comboBoxLernende = new LernendeSearchComboBox(
					mainPanel.getMainFrame(), false);
			this.changeListenerLernendeComboBox = new LernendeComboBoxChangeListener(
					mainPanel);

			this.labelLernender.setHorizontalAlignment(SwingConstants.RIGHT);

			// The listener is registered only after load() returns, so item events fired during
			// loading do not reach it.
			this.comboBoxLernende.load();
			this.comboBoxLernende
					.addItemListener(this.changeListenerLernendeComboBox);

			this.add(labelLernender, "3,1");
			this.add(this.comboBoxLernende, "5,1");
		}

	}

	public ModulInformationenPanel getModulInformationenPanel() {
		return modulInformationenPanel;
	}

	/**
	 * Only swaps the reference: the panel already added to the container stays on screen, while
	 * clearAllFields then acts on the new object.
	 */
	public void setModulInformationenPanel(
			ModulInformationenPanel modulInformationenPanel) {
		this.modulInformationenPanel = modulInformationenPanel;
	}

	public PruefungInformationenPanel getPruefungInformationenPanel() {
		return pruefungInformationenPanel;
	}

	public void setPruefungInformationenPanel(
			PruefungInformationenPanel pruefungInformationenPanel) {
		this.pruefungInformationenPanel = pruefungInformationenPanel;
	}

	/**
	 * The exam panel's clear also unchecks its boxes and empties the remarks area.
	 */
	public void clearAllFields() {
		this.modulInformationenPanel.clearModulInformationenFields();
		this.pruefungInformationenPanel.clearPruefungInformationenFields();
	}

}
