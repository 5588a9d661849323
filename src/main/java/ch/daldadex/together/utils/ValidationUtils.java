package ch.daldadex.together.utils;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;

import java.awt.Component;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Utility class to write validation data onto a dialog panel
 */
public class ValidationUtils {

	/**
	 * Shows a dialog to the user that there have been validation errors.
	 * 
	 * @param validationException the exception containing the validation errors.
	 * @param parentComponent the parent component to which the dialog should be attached.
	 */
	public static void showValidationErrorDialog(XSOSValidationException validationException, Component parentComponent) {
		String errorMessage = prepareErrorDialogMessage(validationException);
		JOptionPane.showMessageDialog(parentComponent, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Prepares the error message dialog content to a readable format.
	 * 
	 * @param validationException the exception containing the validation errors.
	 * @return the formatted error message.
	 */
	public static String prepareErrorDialogMessage(XSOSValidationException validationException) {
		String errorMessage = "";

		for (InvalidField invalidField : validationException.getInvalidFields()) {
			List<String> errorMessages = invalidField.getErrorMessages();

			errorMessage += invalidField.getTranslatedInvalidField() + ":" + '\n';
			for (String fieldErrorMessage : errorMessages) {
				errorMessage += "    - " + fieldErrorMessage + '\n';
			}
		}

		return errorMessage;
	}

}
