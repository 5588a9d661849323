package ch.daldadex.together.net.validation.account;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.account.AccountValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.util.regex.Pattern;

/**
 * Validates an account name and password, optionally together with the person
 * the account is assigned to. Collects all invalid fields and throws them as one
 * {@link AccountValidationException}.
 */
public class AccountValidator 
{
	/**
	 * One exception instance collects the invalid fields of every check, so a caller gets all
	 * problems in a single throw instead of only the first.
	 */
	private AccountValidationException accountValidationException = new AccountValidationException();
	/**
	 * Character class of everything except letters, digits, dot, underscore and hyphen. One match
	 * anywhere means the name has a disallowed character; for example, "max müller" fails on both
	 * the space and the umlaut.
	 */
	private static final String ACCOUNTNAME_PATTERN = "[^A-Za-z0-9._-]";
	private Pattern pattern;
	
	//Validate only account name and password
	public AccountValidator(String accountName, boolean accountExistsInDb, String password)
			throws AccountValidationException
	{
		// Both checks run before anything is thrown, so name and password errors are reported
		// together. Neither argument may be null, because isEmpty() and length() would throw a
		// NullPointerException.
		validateAccountname(accountName, accountExistsInDb);
		validateAccountPassword(password);
		
		if(accountValidationException.hasInvalidFields())
			throw accountValidationException;
	}
	//Validate account name and password together with the assigned person
	public AccountValidator(String accountName, boolean accountExistsInDb, String password, Person assignedPerson)
			throws AccountValidationException
	{
		// The person check runs first, so its invalid field is added before the name and password
		// fields.
		validatePerson(assignedPerson);
		validateAccountname(accountName, accountExistsInDb);
		validateAccountPassword(password);
		
		if(accountValidationException.hasInvalidFields())
			throw accountValidationException;
	}
	
	private void validatePerson(Person assignedPerson) throws AccountValidationException
	{
		InvalidField invalidPerson = new InvalidField("idperson", "person");
		
		// A missing person, a person without an ID, and the ID "-1" all count as nothing selected.
		if(assignedPerson == null || assignedPerson.getID() == null || assignedPerson.getID().equals("-1"))
			invalidPerson.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		
		if(invalidPerson.hasErrorMessages())
			accountValidationException.addInvalidField(invalidPerson);
	}
	
	/**
	 * Always: AccountName must not be empty
	 * Always: AccountName must not be longer than the allowed attribute size
	 * Always: AccountName must not contain special characters see {@link ACCOUNTNAME_PATTERN}
	 * If the account already exists: name is rejected
	 * @param accountName
	 * @param accountExistsInDb true if an account with this name already exists
	 * @throws AccountValidationException
	 */
	private void validateAccountname(String accountName, boolean accountExistsInDb) throws AccountValidationException
	{
		InvalidField invalidAccountname = new InvalidField("accountname", "accountName");
		
		//AccountName must not be empty
		if(accountName.isEmpty())
		{
			invalidAccountname.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		//AccountName must not be bigger than the allowed attribute size
		if(accountName.length() > Account.getAccountnameAttributeSize())
		{
			invalidAccountname.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan50Chars"));
		}
		
		//AccountName must not have special characters
		//The pattern matches any character that is not allowed in an accountname
		pattern = Pattern.compile(ACCOUNTNAME_PATTERN);
		// find() rather than matches(): a single disallowed character is enough. An empty name
		// passes here and is caught by the emptiness check instead.
		if(pattern.matcher(accountName).find())
		{
			invalidAccountname.addErrorMessage(LangLoader.getTranslation("accountNameIllegalChars"));
		}
		
		//If accountName already exists, accountName must be different
		if(accountExistsInDb)
		{
			// The existence flag comes from the caller, and this check does no lookup of its own.
			// Its message is added next to any format errors.
			invalidAccountname.addErrorMessage(LangLoader.getTranslation("accountNameExists")); 
		}
		if(invalidAccountname.hasErrorMessages())
			accountValidationException.addInvalidField(invalidAccountname);
	}
	
	private void validateAccountPassword(String password) throws AccountValidationException
	{
		InvalidField accountPassword = new InvalidField("passwort", "password");
		
		//Password must not be empty
		if(password.isEmpty())
		{
			accountPassword.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		// An empty password gets both messages, because length 0 is also below 3. Exactly 3
		// characters is accepted.
		if(password.length() < 3)
		{
			accountPassword.addErrorMessage(LangLoader.getTranslation("mustBeBiggerThan3Chars"));
		}
		
		if(accountPassword.hasErrorMessages())
			accountValidationException.addInvalidField(accountPassword);
	}
}
