/*
 * Loads the person chosen in the load dialog's combo box into the capture view and closes the
 * dialog; an empty or placeholder selection is refused with a translated warning and the dialog
 * stays open.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.event;

import ch.daldadex.client.panel.stammdaten.personalwesen.view.load.PersonalwesenLoadDialog;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Verantwortlich für das Laden der im Dialog ausgewählten Person.
 * 
 */
public class LoadPersonalwesenListener implements ActionListener {

	private PersonalwesenLoadDialog loadDialog;

	/**
	 * Konstruktor - übergibt den Lade-Dialog.
	 * 
	 * @param loadDialog
	 */
	public LoadPersonalwesenListener(PersonalwesenLoadDialog loadDialog) {
		this.setLoadDialog(loadDialog);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		// Events from any other source are ignored.
		if (obj.equals(getLoadDialog().getLoadButton())) {
			Person selectedPerson = (Person) loadDialog.getPersonComboBox().getSelectedItem();
			// Null, a null ID and the ID "-1" all count as no choice; for example, an entry with
			// ID "-1" shows the selectPerson warning instead of loading.
			if (selectedPerson == null || selectedPerson.getID() == null || selectedPerson.getID().equals("-1")) {
				String errorMessage = LangLoader.getTranslation("selectPerson");
				JOptionPane.showMessageDialog(loadDialog, errorMessage, LangLoader
						.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
			} else {
				// The view is filled before the dialog is disposed; on the warning path neither
				// happens.
				loadDialog.getPersonalwesenCapture().loadPersonToEdit(selectedPerson);
				loadDialog.dispose();
			}
		}
	}

	public PersonalwesenLoadDialog getLoadDialog() {
		return loadDialog;
	}

	public void setLoadDialog(PersonalwesenLoadDialog loadDialog) {
		this.loadDialog = loadDialog;
	}
}
