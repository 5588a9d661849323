/*
 * Checks every field of a trial period report and collects all failures before reporting them.
 * Constructing a ProbezeitberichtValidator is the whole check. The constructor calls each private
 * validate method in turn. Each method builds an InvalidField and adds translated messages to it,
 * and it appends that field to the shared exception only if it got any messages. When every check
 * has run, the exception is thrown if it holds at least one invalid field, so the caller sees all
 * problems at once rather than only the first.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.validation;

import ch.daldadex.client.panel.bewertung.probezeitbericht.exception.ProbezeitberichtValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import java.text.ParseException;

public class ProbezeitberichtValidator 
{
	/**
	 * Initialised before the constructor body runs, so it already exists when the checks add to
	 * it; every check writes into this one instance.
	 */
	ProbezeitberichtValidationException probezeitberichtValidationException = new ProbezeitberichtValidationException();

	/**
	 * Returns normally only when no check added an invalid field; no check stops the others, and
	 * the call order below is the order in which fields are added.
	 */
	public ProbezeitberichtValidator(Probezeitbericht trialPeriodReport) throws ProbezeitberichtValidationException
	{
		validateApprenticeId(trialPeriodReport);
		validateBerufsbildnerId(trialPeriodReport);
		validateOverallimpression(trialPeriodReport);
		validateFachkompetenzbewertung(trialPeriodReport);
		validateFachkompetenztext(trialPeriodReport);
		validateMethodenkompetenzbewertung(trialPeriodReport);
		validateMethodenkompetenztext(trialPeriodReport);
		validateSozialkompetenzbewertung(trialPeriodReport);
		validateSozialkompetenztext(trialPeriodReport);
		validateSelbstkompetenzbewertung(trialPeriodReport);
		validateSelbstkompetenztext(trialPeriodReport);
		validateConclusion(trialPeriodReport);
		validateComment(trialPeriodReport);
		validateDiscussionDate(trialPeriodReport);
		
		// throw exception if there's invalid fields
		if (getTrialPeriodReportValidationException().hasInvalidFields())
		{
			// The instance that collected every check's fields is thrown as a whole.
			throw getTrialPeriodReportValidationException();
		}		
	}

	private void validateApprenticeId(Probezeitbericht trialPeriodReport)
	{
		// Only the exact value -1 counts as no apprentice chosen; 0 or -2, for example, pass this
		// check.
		InvalidField invalidField = new InvalidField("idapprentice", "apprentice");
		// just make a comparison because trialPeriodReport.getIdapprentice() can't be null
		if (trialPeriodReport.getIdapprentice() == -1)
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}
		
		// A field is added only when it carries a message, so a fully valid report leaves
		// hasInvalidFields false and nothing is thrown.
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}
	}

	private void validateBerufsbildnerId(Probezeitbericht trialPeriodReport)
	{
		// Same rule as the apprentice id: only -1 means no trainer was chosen.
		InvalidField invalidField = new InvalidField("idberufsbildner", "apprenticeTrainer");
		// just make a comparison because trialPeriodReport.getIdberufsbildner() can't be null
		if (trialPeriodReport.getIdberufsbildner() == -1)
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}
	}
	
	private void validateOverallimpression(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("overallimpression", "overallImpression");
		// The comparison is strictly greater, so a text exactly as long as the attribute size
		// passes and one char longer fails.
		if(trialPeriodReport.getOverallimpression().length() >  Probezeitbericht.getOverallimpressionAttributeSize())
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}
	}
	
	private void validateFachkompetenzbewertung(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("fachkompetenzbewertung");
		// Ratings accept 0 to 3. The value -1 means nothing was chosen and gives mustBeSelected,
		// and any other value, such as 4 or -2, gives invalidValue.
		switch (trialPeriodReport.getFachkompetenzbewertung())
		{
			case -1:
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
				break;
				
			// Cases 0 to 3 fall through to one break and add no message.
			case 0:
			case 1:
			case 2:
			case 3:
				break;
				
			default:
				invalidField.addErrorMessage(LangLoader.getTranslation("invalidValue"));
				break;
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}	
	}
	
	private void validateFachkompetenztext(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("fachkompetenztext");
		// Same length rule as the overall impression, with the limit from its own attribute size.
		if(trialPeriodReport.getFachkompetenztext().length() >  Probezeitbericht.getFachkompetenztextAttributeSize())
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}
	}
	
	private void validateMethodenkompetenzbewertung(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("methodenkompetenzbewertung");
		// Same 0 to 3 scale and -1 marker as the Fachkompetenz rating.
		switch (trialPeriodReport.getMethodenkompetenzbewertung())
		{
			case -1:
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
				break;
				
			case 0:
			case 1:
			case 2:
			case 3:
				break;
				
			default:
				invalidField.addErrorMessage(LangLoader.getTranslation("invalidValue"));
				break;
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}	
	}
	
	private void validateMethodenkompetenztext(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("methodenkompetenztext");
		// Same length rule, checked against the Methodenkompetenz text size.
		if(trialPeriodReport.getMethodenkompetenztext().length() >  Probezeitbericht.getMethodenkompetenztextAttributeSize())
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}
	}
	
	private void validateSozialkompetenzbewertung(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("sozialkompetenzbewertung");
		// Same 0 to 3 scale and -1 marker as the other ratings.
		switch (trialPeriodReport.getSozialkompetenzbewertung())
		{
			case -1:
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
				break;
				
			case 0:
			case 1:
			case 2:
			case 3:
				break;
				
			default:
				invalidField.addErrorMessage(LangLoader.getTranslation("invalidValue"));
				break;
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}	
	}
	
	private void validateSozialkompetenztext(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("sozialkompetenztext");
		// Same length rule, checked against the Sozialkompetenz text size.
		if(trialPeriodReport.getSozialkompetenztext().length() >  Probezeitbericht.getSozialkompetenztextAttributeSize())
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}
	}
	
	private void validateSelbstkompetenzbewertung(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("selbstkompetenzbewertung");
		// Same 0 to 3 scale and -1 marker as the other ratings.
		switch (trialPeriodReport.getSelbstkompetenzbewertung())
		{
			case -1:
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
				break;
				
			case 0:
			case 1:
			case 2:
			case 3:
				break;
				
			default:
				invalidField.addErrorMessage(LangLoader.getTranslation("invalidValue"));
				break;
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}	
	}
	
	private void validateSelbstkompetenztext(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("selbstkompetenztext");
		// Same length rule, checked against the Selbstkompetenz text size.
		if(trialPeriodReport.getSelbstkompetenztext().length() >  Probezeitbericht.getSelbstkompetenztextAttributeSize())
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}
	}
	
	private void validateConclusion(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("conclusion");
		// The conclusion uses the same 0 to 3 range and -1 marker as the ratings.
		switch (trialPeriodReport.getConclusion())
		{
			case -1:
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
				break;
				
			case 0:
			case 1:
			case 2:
			case 3:
				break;
				
			default:
				invalidField.addErrorMessage(LangLoader.getTranslation("invalidValue"));
				break;
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}	
	}
	
	private void validateComment(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("comment");
		// Same strictly greater length rule, checked against the comment attribute size.
		if (trialPeriodReport.getComment().length() > Probezeitbericht.getCommentAttributeSize())
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}
	}

	private void validateDiscussionDate(Probezeitbericht trialPeriodReport)
	{
		InvalidField invalidField = new InvalidField("discussiondate", "discussionDate");
		// The date is checked only if one was entered or the report is marked as discussed, so an
		// empty date on an undiscussed report passes.
		if(!trialPeriodReport.getDiscussiondate().isEmpty() || trialPeriodReport.isProbezeitberichtdiscussed())
		{
			// Reached only for a discussed report, because a non-empty date takes the else branch.
			if (trialPeriodReport.getDiscussiondate().isEmpty())
			{
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			}
			else
			{
				try
				{
					// The parsed value is discarded; only whether parsing throws decides the
					// result.
					Utils.parseToDate(trialPeriodReport.getDiscussiondate());
				}
				catch (ParseException parseEx)
				{
					// For example, a non-empty text that Utils.parseToDate rejects ends up here
					// even if the report is not marked as discussed.
					invalidField.addErrorMessage(LangLoader.getTranslation("invalidValue"));
				}
			}
		}
		
		if (invalidField.hasErrorMessages())
		{
			probezeitberichtValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * The constructor uses this to decide whether to throw; after a successful construction it
	 * returns an exception with no invalid fields.
	 */
	public ProbezeitberichtValidationException getTrialPeriodReportValidationException() {
		return probezeitberichtValidationException;
	}

	/**
	 * Every check runs inside the constructor, so replacing the instance afterwards changes only
	 * what the getter returns, not any validation already done.
	 */
	public void setTrialPeriodReportValidationException(ProbezeitberichtValidationException trialPeriodReportValidationException) {
		this.probezeitberichtValidationException = trialPeriodReportValidationException;
	}
}
