/*
 * Checks a Phone's number and type while it is being constructed, and collects every failure into
 * one shared PhoneValidationException. That exception is thrown only after both checks have run.
 * Each check builds an InvalidField from its field name and the caller's label key, and appends
 * translated messages to it. The field is added to the shared exception only when it actually
 * received a message. The label key must be stored before the checks run, because both of them
 * read it.
 */
package ch.daldadex.together.net.validation.person;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.PhoneTypesCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.person.PhoneValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.PhoneNumberValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;

import com.google.i18n.phonenumbers.NumberParseException;

import org.apache.log4j.Priority;

public class PhoneValidator
{
   private PhoneValidationException phoneValidationException = new PhoneValidationException();

   /** Property-file-Value */
   private String                   phoneNumberLabelLLKey;

   public PhoneValidator(Phone phone, String phoneNumberLabelLLKey) throws PhoneValidationException
   {
      this.phoneNumberLabelLLKey = phoneNumberLabelLLKey;
      // Both checks always run before anything is thrown, so a bad number and a bad type are
      // reported in the same exception.
      validatePhoneNumber(phone);
      validatePhoneType(phone);

      if (getPhoneValidationException().hasInvalidFields())
         throw getPhoneValidationException();
   }

   private void validatePhoneNumber(Phone phone)
   {
      var invalidField = new InvalidField("phonenumber", phoneNumberLabelLLKey);
      try
      {
         // 1. Test Länge
         if (phone.getPhonenumber().length() > Phone.getPhonenumberAttributeSize())
         {
            invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
            invalidField.setInvalidValue(phone.getPhonenumber());
         }
         // 2. Test Format
         var phoneNumberValidator = new PhoneNumberValidator(phone
               .getPhonenumber());
         // This format check runs even when the length check has already failed, so an overlong
         // number that is also invalid carries two messages.
         if (!phoneNumberValidator.isValid())
         {
            invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
            invalidField.setInvalidValue(phone.getPhonenumber());
         }
      }
      catch (NumberParseException numberParseException)
      {
         // A number the parser rejects outright gets the same message as one that parses but is
         // not a valid number.
         invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
         invalidField.setInvalidValue(phone.getPhonenumber());
      }
      catch (NullPointerException nullPointerException)
      {
         DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Objekt war null!", nullPointerException);
         // A NullPointerException, for example from a null phone number, is logged and rethrown
         // rather than reported as an invalid field.
         throw nullPointerException;
      }

      if (invalidField.hasErrorMessages())
      {
         phoneValidationException.addInvalidField(invalidField);
      }
   }

   private void validatePhoneType(Phone phone)
   {
      var invalidField = new InvalidField("phonetype", phoneNumberLabelLLKey);
      var phoneTypeIsInAllPhoneTypes = false;
      for (int phoneType : PhoneTypesCT.ALL_PHONE_TYPES_ID)
      {
         // The flag is only ever set to true and never reset, so a match with any listed id is
         // enough to pass.
         if (phone.getPhonetype().intValue() == phoneType)
            phoneTypeIsInAllPhoneTypes = true;
      }
      if (!phoneTypeIsInAllPhoneTypes)
      {
         invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
         invalidField.setInvalidValue(String.valueOf(phone.getPhonetype()));
      }
      if (invalidField.hasErrorMessages())
         phoneValidationException.addInvalidField(invalidField);
   }

   public PhoneValidationException getPhoneValidationException()
   {
      return phoneValidationException;
   }

   /**
    * Replacing the exception after construction drops the fields that the constructor's checks
    * recorded in the previous object.
    */
   public void setPhoneValidationException(PhoneValidationException phoneValidationException)
   {
      this.phoneValidationException = phoneValidationException;
   }
}
