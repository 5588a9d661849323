package ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.settings;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.together.interfaces.AbgabeintervallArbeitsjournaleCT;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;

import info.clearthought.layout.TableLayout;

import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * This class represents the place where the Personalwesen settings
 * (Abgabeintervall of the Arbeitsjournal) can be set.
 */
public class PersonalwesenCaptureSettings extends DaldaDexPanel {

	/**
	 * These are the multi language labels so that the captions are
	 * generated in different languages.
	 */
	private final String ML_LABEL_ABGABEINTERVALL = "intervallarbeitsjournal";
	/**
	 * These are the components which are used on this panel.
	 */
	private MLJComboBox abgabeintervallCombobox = new MLJComboBox(AbgabeintervallArbeitsjournaleCT.ALL_INTERVALS_WITH_EMPTY);
	/**
	 * Column and row sizes are in pixels; -1 in a size array is TableLayout.FILL, so column 7
	 * takes up any extra width.
	 */
	private TableLayout layout;
	private MLJLabel labelAbgabeintervall;
	private JPanel arbeitsjournalSettings;
	private boolean hasToBeUpdated = true;

	/**
	 * These are the module settings from the server.
	 */
	private Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungsWerte;

	/**
	 * The constructor creates the settings panel.
	 * 
	 * @param mainPanel
	 *            is the mother frame of this frame.
	 */
	public PersonalwesenCaptureSettings(PersonalwesenCapture mainPanel) {
		super(mainPanel.getMainFrame());
		getMainFrame().getStartPanel();

		// Cell "2, 3" is column 2 (100 px) and row 3 (22 px). The combobox spans columns 3 to 6,
		// which is 6 + 100 + 6 + 100 = 212 px wide.
		double size[][] = { { 4, 6, 100, 6, 100, 6, 100, -1, 6, 4 },
				{ 4, 22, 6, 22, 12, 22, 8 } };

		layout = new TableLayout(size);
		this.setLayout(layout);

		arbeitsjournalSettings = new JPanel();
		arbeitsjournalSettings.setBackground(PANEL_BACKGROUND);
		arbeitsjournalSettings.setBorder(BorderFactory.createTitledBorder("Arbeitsjournal"));
		
		labelAbgabeintervall = new MLJLabel(ML_LABEL_ABGABEINTERVALL);
		// Label and combobox are added before the titled panel that covers the same cells. Swing
		// paints earlier children on top, so adding the panel first would hide them.
		this.add(labelAbgabeintervall, "2, 3");
		this.add(abgabeintervallCombobox, "3, 3, 6, 3");
		this.add(arbeitsjournalSettings, "0, 1, 8, 4");
	}

	/**
	 * Copies the first module setting value from the server into the combobox. Any further values
	 * are ignored. A null or empty list clears the selection with index -1.
	 */
	public void setSelectedSettingsFields() {
		// stellt sicher, dass Daten vom Server existieren
		if (daldaDexModulEinstellungsWerte != null
				&& daldaDexModulEinstellungsWerte.size() > 0) {
			
			String wert = daldaDexModulEinstellungsWerte.get(0).getXelhamoduleinstellungwert();

			getAbgabeintervallCombobox().setSelectedItem(wert);

		} else {
			getAbgabeintervallCombobox().setSelectedIndex(-1);
		}
	}
	
	
	public MLJComboBox getAbgabeintervallCombobox() {
		return abgabeintervallCombobox;
	}

	/**
	 * Only the field changes. The panel keeps showing the combobox added in the constructor.
	 */
	public void setAbgabeintervallCombobox(MLJComboBox abgabeintervallCombobox) {
		this.abgabeintervallCombobox = abgabeintervallCombobox;
	}

	public Vector<DaldaDexModulEinstellungWert> getDaldaDexModulEinstellungsWerte() {
		return daldaDexModulEinstellungsWerte;
	}

	/**
	 * Storing the values does not update the combobox; call setSelectedSettingsFields afterwards.
	 */
	public void setDaldaDexModulEinstellungsWerte(
			Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungsWerte) {
		this.daldaDexModulEinstellungsWerte = daldaDexModulEinstellungsWerte;
	}

	public boolean getHasToBeUpdated() {
		return hasToBeUpdated;
	}

	public void setHasToBeUpdated(boolean hasToBeUpdated) {
		this.hasToBeUpdated = hasToBeUpdated;
	}
	
}
