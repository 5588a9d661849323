/*
 * Turns a SOAPFault from the daldadex service into a DaldaDexSoapFault. The entry method reads the
 * top-level fault code and the detail text, then picks a parser by that code. Code 400 sends the
 * detail to the validation parser and 500 to the exception parser. Code 400500 splits the detail
 * and runs both parsers on the same result object, validation first. Each parser reads its text as
 * its own XML document, adds its faultcode as a sub fault code and, for the object-level sub
 * codes, adds object ids whose database flags are not to be updated. A parse failure is logged and
 * ends that parser early, keeping whatever it had already added.
 */
package ch.daldadex.server.net.soap.xml;

import ch.daldadex.server.net.soap.helper.DaldaDexServiceCronjobLogger;
import ch.daldadex.server.net.soap.model.DaldaDexSoapFault;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPFault;

import org.apache.log4j.Priority;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the detail text of a SOAP fault into a DaldaDexSoapFault. It records each sub fault code and
 * the object ids whose database flags must not be updated.
 */
public class SoapErrorXmlParser
{

	// Error codes
	public static final String SOAP_ERROR_CODE_VALIDATION = "400";
	public static final String SOAP_ERROR_CODE_EXCEPTION = "500";
	/**
	 * Combined code: the detail holds a validation part followed by a part that starts with the
	 * exception tag.
	 */
	public static final String SOAP_ERROR_CODE_VALIDATION_EXCEPTION = "400500";

	// Sub fault codes
	public static final String SOAP_VALIDATION_ERROR_CODE_OBJECT = "4002";
	/**
	 * The errorobjects lists are read only for these sub codes; any other sub code is recorded but
	 * adds no object ids.
	 */
	public static final String SOAP_EXCEPTION_ERROR_CODE_OBJECT = "5002";

	// Validation
	private static final String SOAP_VALIDATION_ERROR_FIELD_ACCOUNTID = "accountid";
	/**
	 * Together with the accountid field, this error code keeps an object off the do-not-update
	 * list in parseValidationError.
	 */
	private static final String SOAP_VALIDATION_ERROR_FIELD_CODE_EXIST = "40026";

	// Exception
	private static final String SOAP_EXCEPTION_TAG = "<exception>";

	/**
	 * Any other top-level code, such as 404, skips every branch and returns a fault that holds
	 * only that code, with no sub codes or object ids.
	 */
	public static DaldaDexSoapFault parseValidationOrExceptionError(SOAPFault soapFaultToParse)
	{
		String faultCode = soapFaultToParse.getFaultCode();
		DaldaDexSoapFault daldadexSoapFault = new DaldaDexSoapFault(faultCode);

		// The detail is the value of the first child of the fault's child node at index 3, a plain
		// string that the parsers below read as a separate XML document.
		String soapFaultDetailXmlString = soapFaultToParse.getChildNodes().item(3).getFirstChild().getNodeValue();

		if (faultCode.equals(SOAP_ERROR_CODE_VALIDATION))
		{
			daldadexSoapFault = SoapErrorXmlParser.parseValidationError(soapFaultDetailXmlString, daldadexSoapFault);
		}
		else if (faultCode.equals(SOAP_ERROR_CODE_EXCEPTION))
		{
			daldadexSoapFault = SoapErrorXmlParser.parseExceptionError(soapFaultDetailXmlString, daldadexSoapFault);
		}
		else if (faultCode.equals(SOAP_ERROR_CODE_VALIDATION_EXCEPTION))
		{
			daldadexSoapFault = SoapErrorXmlParser.parseValidationAndExceptionError(soapFaultDetailXmlString, daldadexSoapFault);
		}

		return daldadexSoapFault;
	}

	/**
	 * Splits at the first occurrence of the exception tag. If the tag starts at index 120,
	 * characters 0 to 119 go to the validation parser and the rest, tag included, to the exception
	 * parser. Both calls extend the same fault object, so the validation sub code is added before
	 * the exception sub code.
	 */
	private static DaldaDexSoapFault parseValidationAndExceptionError(String faultDetails, DaldaDexSoapFault daldaDexSoapFaultToExtend)
	{
		int startIndexOfException = faultDetails.indexOf(SOAP_EXCEPTION_TAG);
		String validationPartOfError = faultDetails.substring(0, startIndexOfException);
		String exceptionPartOfError = faultDetails.substring(startIndexOfException);

		daldaDexSoapFaultToExtend = SoapErrorXmlParser.parseValidationError(validationPartOfError, daldaDexSoapFaultToExtend);
		daldaDexSoapFaultToExtend = SoapErrorXmlParser.parseExceptionError(exceptionPartOfError, daldaDexSoapFaultToExtend);

		return daldaDexSoapFaultToExtend;
	}

	private static DaldaDexSoapFault parseValidationError(String faultDetails, DaldaDexSoapFault daldaDexSoapFaultToExtend)
	{
		try
		{
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// fault details need no DTD; rejecting it keeps external entities out
			documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document xmlDocument = documentBuilder.parse(new InputSource(new StringReader(faultDetails)));
			xmlDocument.getDocumentElement().normalize();

			// Reads the first faultcode element below the root and records it before any object
			// handling, so the sub code is kept even if the errorobjects part fails later.
			String faultcode = ((Element) xmlDocument.getFirstChild()).getElementsByTagName("faultcode").item(0).getFirstChild().getTextContent();
			daldaDexSoapFaultToExtend.addSubFaultCode(faultcode);

			if (faultcode.equals(SOAP_VALIDATION_ERROR_CODE_OBJECT))
			{
				NodeList errorObjects = ((Element) xmlDocument.getFirstChild()).getElementsByTagName("errorobjects").item(0).getChildNodes();

				// Each child of errorobjects is taken as one object that carries an id and an
				// errors list.
				for (int i = 0; i < errorObjects.getLength(); i++)
				{
					int objectId = Integer.parseInt(((Element) errorObjects.item(i)).getElementsByTagName("id").item(0).getFirstChild().getTextContent());
					
					NodeList errors = ((Element) errorObjects.item(i)).getElementsByTagName("errors").item(0).getChildNodes();
					
					// An object is added only if it has at least one error and none of its errors
					// is accountid with code 40026. A match breaks the loop with the flag false,
					// even when earlier errors had set it true. Example: (name, 4001) then
					// (accountid, 40026) ends false, so that object's flags may still be updated.
					boolean hasValidationErrorToNotUpdateFlag = false;

					for (int j = 0; j < errors.getLength(); j++)
					{
						Element node = (Element) errors.item(j);

						String errorField = node.getElementsByTagName("field").item(0).getFirstChild().getTextContent();
						String errorCode = node.getElementsByTagName("errorcode").item(0).getFirstChild().getTextContent();

						if (errorField.equals(SOAP_VALIDATION_ERROR_FIELD_ACCOUNTID) && errorCode.equals(SOAP_VALIDATION_ERROR_FIELD_CODE_EXIST))
						{
							hasValidationErrorToNotUpdateFlag = false;
							break;
						}
						else
						{
							hasValidationErrorToNotUpdateFlag = true;
						}
					}
					
					if (hasValidationErrorToNotUpdateFlag)
					{
						daldaDexSoapFaultToExtend.addObjectIdToNotUpdateDbFlags(objectId);
					}
				}
			}
		}
		catch (Exception exception)
		{
			// Any failure lands here, including a missing element, a non-numeric id or a failed
			// cast. The fault is then returned with whatever was added before the failure, and the
			// caller gets no signal beyond this log entry.
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, SoapErrorXmlParser.class,
					"DaldaDexServiceCronjob.parseValidationError(): unerwartete Exception ist aufgetreten. Detail-Teil des SOAP-Fault konnte nicht geparst werden.",
					exception);
		}

		return daldaDexSoapFaultToExtend;
	}

	private static DaldaDexSoapFault parseExceptionError(String faultDetails, DaldaDexSoapFault daldaDexSoapFaultToExtend)
	{
		try
		{
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// fault details need no DTD; rejecting it keeps external entities out
			documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document xmlDocument = documentBuilder.parse(new InputSource(new StringReader(faultDetails)));
			xmlDocument.getDocumentElement().normalize();

			String faultcode = ((Element) xmlDocument.getFirstChild()).getElementsByTagName("faultcode").item(0).getFirstChild().getTextContent();
			daldaDexSoapFaultToExtend.addSubFaultCode(faultcode);

			// Unlike the validation case, every object listed under this sub code is added without
			// looking at its individual errors.
			if (faultcode.equals(SOAP_EXCEPTION_ERROR_CODE_OBJECT))
			{
				NodeList errorObjects = ((Element) xmlDocument.getFirstChild()).getElementsByTagName("errorobjects").item(0).getChildNodes();

				for (int i = 0; i < errorObjects.getLength(); i++)
				{
					int objectId = Integer.parseInt(((Element) errorObjects.item(i)).getElementsByTagName("id").item(0).getFirstChild().getTextContent());
					daldaDexSoapFaultToExtend.addObjectIdToNotUpdateDbFlags(objectId);
				}
			}
		}
		catch (Exception exception)
		{
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, SoapErrorXmlParser.class,
					"DaldaDexServiceCronjob.parseExceptionError(): unerwartete Exception ist aufgetreten. Detail-Teil des SOAP-Fault konnte nicht geparst werden.",
					exception);
		}

		return daldaDexSoapFaultToExtend;
	}

}
