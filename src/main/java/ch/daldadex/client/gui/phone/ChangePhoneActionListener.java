/*
 * Handles the OK button of the phone edit dialog by copying the entered number and selected type
 * into a scratch Phone, validating it, normalizing the number and validating again. Only when both
 * checks pass does it hide the dialog and write number and type into the Phone the dialog was
 * opened with. On a validation failure the dialog stays open, the bad field is highlighted and an
 * error dialog is shown.
 */
package ch.daldadex.client.gui.phone;

import ch.daldadex.together.interfaces.PhoneTypesCT;
import ch.daldadex.together.net.exception.person.PhoneValidationException;
import ch.daldadex.together.net.validation.person.PhoneValidator;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChangePhoneActionListener implements ActionListener {
	private PhoneEditDialog phoneEditDialog;

	public ChangePhoneActionListener(PhoneEditDialog phoneEditDialog) {
		this.phoneEditDialog = phoneEditDialog;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		Phone phoneToEdit = new Phone();

		phoneToEdit.setPhonenumber(phoneEditDialog.getFieldPhoneNumber().getText());
		int selectedPhoneTypeIndex = phoneEditDialog.getBoxPhoneTypes().getSelectedIndex();
		// The selected index is used directly as a position in ALL_PHONE_TYPES, which works
		// because the dialog filled its combo box from that same array.
		phoneToEdit.setPhonetype(PhoneTypesCT.ALL_PHONE_TYPES[selectedPhoneTypeIndex].getCtValue());

		try {
			// This call will throw an exception if any validation error is occurred
			new PhoneValidator(phoneToEdit, "phoneNumber");

			// Normalize the phone number format
			phoneToEdit.setPhonenumber(Utils.formatPhoneNumber(phoneToEdit.getPhonenumber()));

			// The formatted number is checked again, so a value that formatting turns invalid
			// still stops the save.
			new PhoneValidator(phoneToEdit, "phoneNumber");

			if (phoneToEdit.getID().equals("-1")) {
				phoneToEdit.setFlag(XSOS.NEW_FLAG);
			} else {
				phoneToEdit.setFlag(XSOS.UPDATE_FLAG);
			}

			phoneEditDialog.setVisible(false);

			// Set new values
			Phone phoneToSave = phoneEditDialog.getPhoneToEdit();
			// Writes into the dialog's own Phone object, so any holder of that reference sees the
			// edit, and its flag becomes UPDATE_FLAG whatever the scratch object's flag was.
			phoneToSave.setPhonenumber(phoneToEdit.getPhonenumber());
			phoneToSave.setPhonetype(phoneToEdit.getPhonetype());
			phoneToSave.setFlag(XSOS.UPDATE_FLAG);
		} catch (PhoneValidationException validationException) {
			phoneEditDialog.markInvalidFields(validationException);
			ValidationUtils.showValidationErrorDialog(validationException, phoneEditDialog);
		}
	}
}
