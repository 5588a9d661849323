/*
 * Builds SAAJ request messages for the daldadex web service: fetching new observations and
 * multichecks for a firm, and adding, updating and deleting that firm's users. Each public builder
 * creates a fresh message, declares the xsi, xsd and SOAP-ENC prefixes on the envelope and adds
 * the security header. It then fills a body element in the service URL namespace with the firm id
 * and any payload. A SOAPException in the body step is logged with the partly built message and
 * gives a null return, while failures in the envelope or header step are only logged and the
 * message is still returned. createSoapConnection opens a SAAJ connection and, unlike the
 * builders, lets its exceptions propagate.
 */
package ch.daldadex.server.net.soap.xml;

import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.net.soap.helper.ImageHelper;
import ch.daldadex.server.net.soap.helper.SoapMessagePrinter;
import ch.daldadex.server.net.soap.helper.DaldaDexServiceCronjobLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Account;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.apache.log4j.Priority;

/**
 * Builds the requests for the daldadex web service. Each request carries a WS-Security UsernameToken
 * header with the firm id as user name and the firm password in plain text.
 */
public class SoapRequestCreator
{

	/**
	 * Namespace of the WS-Security elements in the header, each written with the wsse prefix.
	 */
	private static final String XML_SCHEMA_URL = "http://schemas.xmlsoap.org/ws/2003/06/secext";
	private static final String XML_ENCODING_URL = "http://schemas.xmlsoap.org/soap/encoding/";
	private static final String XML_PREFIX = "wsse";
	private static final String XML_XSI_URL = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String XML_XSD_URL = "http://www.w3.org/2001/XMLSchema";
	/**
	 * Declared on the envelope as SOAP-ENC and used as the encodingStyle of the user operations;
	 * the SOAP-ENC:arrayType attributes depend on that declaration.
	 */
	private static final String XML_SOAP_ENC_URL = "http://schemas.xmlsoap.org/soap/encoding/";

	/**
	 * The soapRequest argument is replaced by a new message before use. Its incoming value only
	 * matters if MessageFactory.newInstance fails, because that value is what gets logged.
	 */
	public static SOAPMessage createGetBeobachtungenSoapBody(SOAPMessage soapRequest, ServerSettingBean serverSettingBean)
	{
		try
		{
			MessageFactory factory = MessageFactory.newInstance();
			soapRequest = factory.createMessage();
			// The namespaces must be declared before the body is built, since later attribute
			// values such as xsd:int[] and SOAP-ENC:arrayType use these prefixes.
			soapRequest = addSOAPEnvelopeNamespaces(soapRequest);

			// add headers
			createSoapHeader(soapRequest, serverSettingBean);

			SOAPBody body = soapRequest.getSOAPBody();
			// The service URL doubles as the namespace URI of the operation element, which is
			// written with the ind prefix.
			QName bodyName = new QName(serverSettingBean.getDaldadexWSUrl(), "getNewBeobachtungenByFirma", "ind");
			SOAPBodyElement bodyElement = body.addBodyElement(bodyName);
			QName firmaId = new QName("firma_id");
			SOAPElement firmaElement = bodyElement.addChildElement(firmaId);
			// Concatenation with an empty string turns the firm id into text; for id 42 the body
			// carries firma_id with text 42.
			String firmaIdValue = "" + serverSettingBean.getFirmenId();
			firmaElement.addTextNode(firmaIdValue);
		}
		catch (SOAPException exception)
		{
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, SoapRequestCreator.class,
					"SoapRequestCreator.createGetBeobachtungenSoapBody(): " + SoapMessagePrinter.soapMessageToString(soapRequest), exception);
			return null;
		}

		return soapRequest;
	}

	/**
	 * Same layout as the observations request, differing only in the operation name.
	 */
	public static SOAPMessage createGetMultichecksSoapBody(SOAPMessage soapRequest, ServerSettingBean serverSettingBean)
	{
		try
		{
			MessageFactory factory = MessageFactory.newInstance();
			soapRequest = factory.createMessage();
			soapRequest = addSOAPEnvelopeNamespaces(soapRequest);

			// add headers
			createSoapHeader(soapRequest, serverSettingBean);

			SOAPBody body = soapRequest.getSOAPBody();
			QName bodyName = new QName(serverSettingBean.getDaldadexWSUrl(), "getNewMultichecksByFirma", "ind");
			SOAPBodyElement bodyElement = body.addBodyElement(bodyName);
			QName firmaId = new QName("firma_id");
			SOAPElement firmaElement = bodyElement.addChildElement(firmaId);
			String firmaIdValue = "" + serverSettingBean.getFirmenId();
			firmaElement.addTextNode(firmaIdValue);
		}
		catch (SOAPException exception)
		{
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, SoapRequestCreator.class,
					"SoapRequestCreator.createGetMultichecksSoapBody(): " + SoapMessagePrinter.soapMessageToString(soapRequest), exception);
			return null;
		}

		return soapRequest;
	}

	public static SOAPMessage createAddUsersByFirmaSoapBody(SOAPMessage soapRequest, Vector<Account> usersToCreate, ServerSettingBean serverSettingBean)
	{
		try
		{
			MessageFactory factory = MessageFactory.newInstance();
			soapRequest = factory.createMessage();
			soapRequest = addSOAPEnvelopeNamespaces(soapRequest);

			// add headers
			createSoapHeader(soapRequest, serverSettingBean);

			SOAPBody body = soapRequest.getSOAPBody();
			QName bodyName = new QName(serverSettingBean.getDaldadexWSUrl(), "addUsersByFirma", "ind");
			SOAPBodyElement bodyElement = body.addBodyElement(bodyName);
			// The attribute name is built by hand, so it relies on the envelope using the SOAP-ENV
			// prefix. The user operations are marked as SOAP-encoded, while the two fetch requests
			// are not.
			bodyElement.setAttribute("SOAP-ENV" + ":encodingStyle", XML_SOAP_ENC_URL);

			QName firmaIdQName = new QName("firma_id");
			SOAPElement firmaElement = bodyElement.addChildElement(firmaIdQName);
			String firmaIdValue = "" + serverSettingBean.getFirmenId();
			firmaElement.addTextNode(firmaIdValue);

			QName usersQName = new QName("users");
			SOAPElement usersElement = bodyElement.addChildElement(usersQName);
			// The users array is typed with the xel prefix, which is declared on this element
			// itself from the service namespace setting.
			usersElement.setAttribute("xsi:type", "xel:Users");
			usersElement.setAttribute("SOAP-ENC:arrayType", "xel:User[]");
			usersElement.setAttribute("xmlns:xel", serverSettingBean.getDaldadexWSNamespace());

			// An empty vector yields a users element with no items. Each account becomes one item
			// whose children appear in this fixed order.
			for (int i = 0; i < usersToCreate.size(); i++)
			{
				QName itemQName = new QName("item");
				SOAPElement itemElement = usersElement.addChildElement(itemQName);

				// accountid, accountname and passwort are passed as the strings returned, while
				// ort_id and geschlecht are turned into text by concatenation.
				addChildElementToSoapElement("accountid", usersToCreate.get(i).getID(), itemElement);
				addChildElementToSoapElement("accountname", usersToCreate.get(i).getAccountname(), itemElement);
				addChildElementToSoapElement("passwort", usersToCreate.get(i).getPasswort(), itemElement);
				addChildElementToSoapElement("vorname", usersToCreate.get(i).getPerson().getVorname(), itemElement);
				addChildElementToSoapElement("mittelname", usersToCreate.get(i).getPerson().getMiddlename(), itemElement);
				addChildElementToSoapElement("nachname", usersToCreate.get(i).getPerson().getNachname(), itemElement);
				addChildElementToSoapElement("strasse", usersToCreate.get(i).getPerson().getStreet(), itemElement);
				addChildElementToSoapElement("ort_id", "" + usersToCreate.get(i).getPerson().getIdort(), itemElement);
				addChildElementToSoapElement("email", usersToCreate.get(i).getPerson().getEmail(), itemElement);
				addChildElementToSoapElement("geschlecht", "" + usersToCreate.get(i).getPerson().getGender(), itemElement);
				// Every user sent through this builder is marked as not deleted.
				addChildElementToSoapElement("deleted", "0", itemElement);
				
				// The boolean apprentice flag is sent as 1 or 0.
				int isApprentice = 0;
				
				if (usersToCreate.get(i).getIsApprentice())
					isApprentice = 1;
					
				addChildElementToSoapElement("ist_lernender", "" + isApprentice, itemElement);

				byte[] userImageAsByteArray = usersToCreate.get(i).getPerson().getPersonFotoByteArray();
				// The foto element is written only when ImageHelper returns a non-null string, so
				// a user without a usable image has no foto child.
				String base64Image = ImageHelper.createBase64ImageFromByteArray(userImageAsByteArray);

				if (base64Image != null)
					addChildElementToSoapElement("foto", base64Image, itemElement);
			}
		}
		catch (SOAPException exception)
		{
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, SoapRequestCreator.class,
					"SoapRequestCreator.createAddUsersByFirmaSoapBody(): " + SoapMessagePrinter.soapMessageToString(soapRequest), exception);
			return null;
		}

		return soapRequest;
	}

	/**
	 * Builds the same user items as createAddUsersByFirmaSoapBody under the updateUsersByFirma
	 * operation, so a change to the item layout needs to be made in both methods.
	 */
	public static SOAPMessage createUpdateUsersByFirmaSoapBody(SOAPMessage soapRequest, Vector<Account> usersToUpdate,
			ServerSettingBean serverSettingBean)
	{
		try
		{
			MessageFactory factory = MessageFactory.newInstance();
			soapRequest = factory.createMessage();
			soapRequest = addSOAPEnvelopeNamespaces(soapRequest);

			// add headers
			createSoapHeader(soapRequest, serverSettingBean);

			SOAPBody body = soapRequest.getSOAPBody();

			QName bodyName = new QName(serverSettingBean.getDaldadexWSUrl(), "updateUsersByFirma", "ind");
			SOAPBodyElement bodyElement = body.addBodyElement(bodyName);
			bodyElement.setAttribute("SOAP-ENV" + ":encodingStyle", XML_SOAP_ENC_URL);

			QName firmaIdQName = new QName("firma_id");
			SOAPElement firmaElement = bodyElement.addChildElement(firmaIdQName);
			String firmaIdValue = "" + serverSettingBean.getFirmenId();
			firmaElement.addTextNode(firmaIdValue);

			QName usersQName = new QName("users");
			SOAPElement usersElement = bodyElement.addChildElement(usersQName);
			usersElement.setAttribute("xsi:type", "xel:Users");
			usersElement.setAttribute("SOAP-ENC:arrayType", "xel:User[]");
			usersElement.setAttribute("xmlns:xel", serverSettingBean.getDaldadexWSNamespace());

			for (int i = 0; i < usersToUpdate.size(); i++)
			{
				QName itemQName = new QName("item");
				SOAPElement itemElement = usersElement.addChildElement(itemQName);

				addChildElementToSoapElement("accountid", usersToUpdate.get(i).getID(), itemElement);
				addChildElementToSoapElement("accountname", usersToUpdate.get(i).getAccountname(), itemElement);
				addChildElementToSoapElement("passwort", usersToUpdate.get(i).getPasswort(), itemElement);
				addChildElementToSoapElement("vorname", usersToUpdate.get(i).getPerson().getVorname(), itemElement);
				addChildElementToSoapElement("mittelname", usersToUpdate.get(i).getPerson().getMiddlename(), itemElement);
				addChildElementToSoapElement("nachname", usersToUpdate.get(i).getPerson().getNachname(), itemElement);
				addChildElementToSoapElement("strasse", usersToUpdate.get(i).getPerson().getStreet(), itemElement);
				addChildElementToSoapElement("ort_id", "" + usersToUpdate.get(i).getPerson().getIdort(), itemElement);
				addChildElementToSoapElement("email", usersToUpdate.get(i).getPerson().getEmail(), itemElement);
				addChildElementToSoapElement("geschlecht", "" + usersToUpdate.get(i).getPerson().getGender(), itemElement);
				addChildElementToSoapElement("deleted", "0", itemElement);
				
				int isApprentice = 0;
				
				if (usersToUpdate.get(i).getIsApprentice())
					isApprentice = 1;
				
				addChildElementToSoapElement("ist_lernender", "" + isApprentice, itemElement);

				byte[] userImageAsByteArray = usersToUpdate.get(i).getPerson().getPersonFotoByteArray();
				String base64Image = ImageHelper.createBase64ImageFromByteArray(userImageAsByteArray);

				if (base64Image != null)
					addChildElementToSoapElement("foto", base64Image, itemElement);
			}
		}
		catch (SOAPException exception)
		{
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, SoapRequestCreator.class,
					"SoapRequestCreator.updateUsersByFirmaSoapBody(): " + SoapMessagePrinter.soapMessageToString(soapRequest), exception);
			return null;
		}

		return soapRequest;
	}

	/**
	 * Column 0 of each table row must hold the account id as a String. Any other type fails the
	 * cast with a ClassCastException, which is not caught here.
	 */
	public static SOAPMessage createDeleteUsersByFirmaSoapBody(SOAPMessage soapRequest, DefaultTableModel usersToDelete,
			ServerSettingBean serverSettingBean)
	{
		try
		{
			MessageFactory factory = MessageFactory.newInstance();
			soapRequest = factory.createMessage();
			soapRequest = addSOAPEnvelopeNamespaces(soapRequest);

			// add headers
			createSoapHeader(soapRequest, serverSettingBean);

			SOAPBody body = soapRequest.getSOAPBody();

			QName bodyName = new QName(serverSettingBean.getDaldadexWSUrl(), "deleteUsersByFirma", "ind");
			SOAPBodyElement bodyElement = body.addBodyElement(bodyName);
			bodyElement.setAttribute("SOAP-ENV" + ":encodingStyle", XML_SOAP_ENC_URL);

			QName firmaIdQName = new QName("firma_id");
			SOAPElement firmaElement = bodyElement.addChildElement(firmaIdQName);
			String firmaIdValue = "" + serverSettingBean.getFirmenId();
			firmaElement.addTextNode(firmaIdValue);

			QName usersQName = new QName("accountids");
			SOAPElement usersElement = bodyElement.addChildElement(usersQName);
			usersElement.setAttribute("xsi:type", "xel:Accountids");
			// Items are typed by this xsd:int[] declaration while their text is copied unchanged
			// from the table; the xsd prefix comes from the envelope declaration.
			usersElement.setAttribute("SOAP-ENC:arrayType", "xsd:int[]");
			usersElement.setAttribute("xmlns:xel", serverSettingBean.getDaldadexWSNamespace());

			for (int i = 0; i < usersToDelete.getRowCount(); i++)
			{
				QName itemQName = new QName("item");
				SOAPElement itemElement = usersElement.addChildElement(itemQName);
				itemElement.addTextNode((String) usersToDelete.getValueAt(i, 0));
			}
		}
		catch (SOAPException exception)
		{
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, SoapRequestCreator.class,
					"SoapRequestCreator.deleteUsersByFirmaSoapBody(): " + SoapMessagePrinter.soapMessageToString(soapRequest), exception);
			return null;
		}

		return soapRequest;
	}

	/**
	 * Adds an unqualified child holding one text node; used for every field of a user item.
	 */
	private static void addChildElementToSoapElement(String elementName, String elementValue, SOAPElement parentElement) throws SOAPException
	{
		QName elementQName = new QName(elementName);
		SOAPElement element = parentElement.addChildElement(elementQName);
		element.addTextNode(elementValue);
	}

	/**
	 * Firm id and password are turned into text before the message is touched, so a null password
	 * becomes the text null.
	 */
	private static void createSoapHeader(SOAPMessage soapRequest, ServerSettingBean serverSettingBean)
	{
		String firmenId = "" + serverSettingBean.getFirmenId();
		String password = "" + serverSettingBean.getFirmenPasswort();

		try
		{
			SOAPHeader header = soapRequest.getSOAPHeader();
			QName headerName = new QName(XML_SCHEMA_URL, "Security", XML_PREFIX);
			// The header element is attached to the message at once. If a later step fails, the
			// message keeps an empty Security element and the caller goes on with it.
			SOAPHeaderElement headerElement = header.addHeaderElement(headerName);
			QName headerUsernameToken = new QName(XML_SCHEMA_URL, "UsernameToken", XML_PREFIX);

			SOAPFactory sf = SOAPFactory.newInstance();
			// The token and its children are made by a separate SOAPFactory and attached only at
			// the end, once Username and Password are complete.
			SOAPElement usernameTokenElement = sf.createElement(headerUsernameToken);

			QName usernameQName = new QName(XML_SCHEMA_URL, "Username", XML_PREFIX);
			SOAPElement usernameElement = sf.createElement(usernameQName);
			usernameElement.addTextNode(firmenId);

			QName passwordQName = new QName(XML_SCHEMA_URL, "Password", XML_PREFIX);
			SOAPElement passwordElement = sf.createElement(passwordQName);
			// The PasswordText type means the firm password is placed as plain text inside the
			// header.
			passwordElement.setAttribute("Type", "wsse:PasswordText");
			passwordElement.addTextNode(password);

			usernameTokenElement.addChildElement(usernameElement);
			usernameTokenElement.addChildElement(passwordElement);

			headerElement.addChildElement(usernameTokenElement);

		}
		catch (SOAPException exception)
		{
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, SoapRequestCreator.class,
					"SoapRequestCreator.createSoapHeader(): " + SoapMessagePrinter.soapMessageToString(soapRequest), exception);
		}

	}

	/**
	 * Returns the same message it was given, with the prefixes declared on the envelope. On
	 * failure the message is returned unchanged apart from any attributes already set.
	 */
	private static SOAPMessage addSOAPEnvelopeNamespaces(SOAPMessage soapRequest)
	{
		try
		{
			SOAPPart soapPart = soapRequest.getSOAPPart();
			SOAPEnvelope soapEnvelope = soapPart.getEnvelope();
			soapEnvelope.setAttribute("xmlns:xsi", XML_XSI_URL);
			soapEnvelope.setAttribute("xmlns:xsd", XML_XSD_URL);
			soapEnvelope.setAttribute("xmlns:SOAP-ENC", XML_SOAP_ENC_URL);
		}
		catch (SOAPException exception)
		{
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, SoapRequestCreator.class,
					"SoapRequestCreator.addSOAPEnvelopeNamespaces(): " + SoapMessagePrinter.soapMessageToString(soapRequest), exception);
		}

		return soapRequest;
	}

	/**
	 * Each call opens a new connection from a new factory, and errors go to the caller instead of
	 * the log.
	 */
	public static SOAPConnection createSoapConnection() throws UnsupportedOperationException, SOAPException
	{
		SOAPConnectionFactory soapConnectionFactory = SOAPConnectionFactory.newInstance();
		return soapConnectionFactory.createConnection();
	}

}
