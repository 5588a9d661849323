/*
 * Checks a stored phone number with libphonenumber; each isValid call parses the current value, so
 * setPhoneNumber changes what the next check sees.
 */
package ch.daldadex.together.net.validation;

import ch.daldadex.together.config.DaldaDexLogger;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import org.apache.log4j.Priority;

public class PhoneNumberValidator {

	private String phoneNumber;

	public PhoneNumberValidator(String phoneNumber) {
		this.setPhoneNumber(phoneNumber);
	}

	public boolean isValid() throws NumberParseException {
		try {
			PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

			// second parameter is just the default value
			Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(this.getPhoneNumber(), "CH");

			// The region "CH" applies only when the number has no international prefix;
			// isValidNumber then checks the parsed number against the patterns of its country.
			return phoneNumberUtil.isValidNumber(phoneNumber);
		} catch(NumberParseException numberParseException) {
			// Parse failures are logged at ERROR level and then rethrown, so callers must still
			// handle NumberParseException.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Parsen der Telefonnummer!", numberParseException);
			
			throw numberParseException;
		}
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

}
