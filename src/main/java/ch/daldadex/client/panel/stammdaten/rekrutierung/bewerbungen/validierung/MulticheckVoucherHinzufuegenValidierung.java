/*
 * Checks the voucher code typed into the add dialog. If the code is missing or malformed, one
 * exception is thrown that carries every invalid field collected. The constructor runs the check,
 * so creating the object is the whole validation.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.validierung;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher.MulticheckVoucherAddDialog;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;

public class MulticheckVoucherHinzufuegenValidierung {

	/**
	 * Collects invalid fields from each check and is thrown only after all checks have run.
	 */
	private MulticheckVoucherHinzufuegenValidationException multicheckVoucherHinzufuegenValidationException = new MulticheckVoucherHinzufuegenValidationException();

	public MulticheckVoucherHinzufuegenValidierung(MulticheckVoucherAddDialog multicheckVoucherAddDialog, Multicheckvoucher multicheckvoucher) throws MulticheckVoucherHinzufuegenValidationException {

		this.validateVoucherCode(multicheckVoucherAddDialog);

		if (this.multicheckVoucherHinzufuegenValidationException.hasInvalidFields()) {
			throw this.multicheckVoucherHinzufuegenValidationException;
		}

	}

	private void validateVoucherCode(MulticheckVoucherAddDialog multicheckVoucherAddDialog) {
		InvalidField invalidVoucherCodeField = new InvalidField("multicheckvouchercode");

		// Null or empty text gets only the mustBeFilledOut message, so the format message is never
		// added on top of it.
		if (multicheckVoucherAddDialog.getVoucherCodeT().getText() == null || multicheckVoucherAddDialog.getVoucherCodeT().getText().equals("")) {
			invalidVoucherCodeField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			// The code needs five hex groups of 8, 4, 4, 4 and 12 digits joined by hyphens, in
			// either letter case. For example, 1a2b3c4d-0000-ABCD-ef01-23456789abcd passes, but
			// the same code with a surrounding space fails.
			if(!multicheckVoucherAddDialog.getVoucherCodeT().getText().matches("^[0-9a-fA-F]{8}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{12}$")){
				invalidVoucherCodeField.addErrorMessage(LangLoader.getTranslation("wrongvoucherformat") + "\nRichtiges Format: \n "+
						"XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX");
			}
		}

		if (invalidVoucherCodeField.hasErrorMessages()) {
			this.multicheckVoucherHinzufuegenValidationException.addInvalidField(invalidVoucherCodeField);
		}
	}
}
