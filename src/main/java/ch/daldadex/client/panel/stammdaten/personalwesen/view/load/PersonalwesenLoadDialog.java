/*
 * Builds and shows a modal dialog for picking a person whose Personalwesen data is then loaded.
 * The constructor lays out a label, a searchable person combo box and a row with load and close
 * buttons, then packs, centres and shows itself. The load button's LoadPersonalwesenListener is
 * given this dialog, and the getters below give it the chosen person's combo box and the capture
 * panel.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.view.load;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.personComboBox.PersonSearchComboBox;
import ch.daldadex.client.panel.stammdaten.personalwesen.event.LoadPersonalwesenListener;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.LoadButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

public class PersonalwesenLoadDialog extends MLJDialog implements
		TableLayoutBorderSize {

	private PersonalwesenCapture personalwesenCapture;

	private MLJLabel labelText;
	private PersonSearchComboBox personComboBox;
	private CloseButton closeButton;
	private LoadButton loadButton;

	/**
	 * Construct the modal dialog in which a person can be selected and
	 * loaded.
	 * 
	 * @param personalwesenCapture
	 */
	public PersonalwesenLoadDialog(PersonalwesenCapture personalwesenCapture) {
		super(personalwesenCapture.getMainFrame(), "loadPerson");
		this.personalwesenCapture = personalwesenCapture;
		double[][] size = { { 4, TableLayout.FILL, 200,
				6, 100, 4 },
				{ 4, 22, 6, 22, 22, 22,
						8 } };

		TableLayout layout = new TableLayout(size);
		this.setLayout(layout);

		labelText = new MLJLabel("selectPerson");

		this.personComboBox = new PersonSearchComboBox(
				personalwesenCapture.getMainFrame(), true);
		// load() runs before the dialog is shown, so the list is filled when the user first sees
		// it.
		this.personComboBox.load();
		DaldaDexPanel buttonPanel = new DaldaDexPanel(personalwesenCapture.getMainFrame());

		double[][] sizesButtonPanel = { { TableLayout.FILL, 100, 6, 100 },
				{ 22 } };
		TableLayout buttonLayout = new TableLayout(sizesButtonPanel);
		buttonPanel.setLayout(buttonLayout);
		buttonPanel.setBackground(this.getBackground());

		closeButton = new CloseButton();
		loadButton = new LoadButton(new LoadPersonalwesenListener(this));

		buttonPanel.add(loadButton, "1, 0");
		buttonPanel.add(closeButton, "3, 0");

		this.add(labelText, "1, 1, 4, 1");
		this.add(this.personComboBox, "1, 3, 4, 3");
		// The button panel spans columns 2 to 4 (200 + 6 + 100 = 306 pixels). Its own layout
		// spends 206 of those on the two buttons and the gap, so the leading FILL column takes the
		// remaining 100 and the buttons sit right-aligned.
		this.add(buttonPanel, "2, 5, 4, 5");
		new EscapeAndF1Event(this.personalwesenCapture, this);
		this.setResizable(false);
		// pack must come before setLocationRelativeTo so the final size is known when centring
		// over the capture panel.
		this.pack();
		this.setLocationRelativeTo(this.personalwesenCapture);
		this.setModal(true);
		// Because the dialog is modal, this call blocks until the dialog is closed, so the
		// constructor returns only after the user is done with it.
		this.setVisible(true);
	}

	public LoadButton getLoadButton() {
		return loadButton;
	}

	/**
	 * @return the personComboBox
	 */
	public PersonSearchComboBox getPersonComboBox() {
		return personComboBox;
	}

	public PersonalwesenCapture getPersonalwesenCapture() {
		return personalwesenCapture;
	}
}
