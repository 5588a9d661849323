/*
 * Logging facade for SOAP client work, built around the configured server settings and writing
 * through the cronjob logger. It records plain info lines, an error naming the configured service
 * URL when the service cannot be reached, and full request or response dumps only when the
 * settings enable them. It also inspects a response body for a fault, logs it and turns it into a
 * DaldaDexSoapFault, passing codes 400, 500 and 400500 to SoapErrorXmlParser for details.
 */
package ch.daldadex.server.net.soap.helper;

import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.net.soap.model.DaldaDexSoapFault;
import ch.daldadex.server.net.soap.xml.SoapErrorXmlParser;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import org.apache.log4j.Priority;

public class SoapMessageLogger {
	/**
	 * Compared with equals against the raw fault code, so the prefix must match exactly.
	 */
	private static final String SOAP_INTERNAL_ERROR_CODE = "SOAP-ENV:Server";
	
	private ServerSettingBean serverSettingBean;

	public SoapMessageLogger(ServerSettingBean serverSettingBean) {
		this.serverSettingBean = serverSettingBean;
	}

	public void logInfoMessage(String infoMessage) {
		DaldaDexServiceCronjobLogger.getInstance().log(Priority.INFO, this.getClass(), infoMessage, null);
	}

	public void logSoapServiceNotReachable() {
		DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, this.getClass(),
				"Der SOAP-Service mit der URL " + this.serverSettingBean.getDaldadexWSUrl()
						+ " war nicht erreichbar. Entweder haben Sie keine Internetverbindung oder der SOAP-Service Server ist down.",
				null);
	}
	
	public void logSoapMessage(SOAPMessage soapMessageToLog, boolean isSoapRequest) {
		// When this setting is off, the message is never serialized at all.
		if (this.serverSettingBean.getShouldLogSoapRequestResponse()) {
			String infoMessage;
			
			if (isSoapRequest) {
				infoMessage = "SOAP-Request: ";
			}
			else {
				infoMessage = "SOAP-Response: ";
			}
			
			// The printer yields an empty string on failure, in which case only the label is
			// logged.
			infoMessage = infoMessage + SoapMessagePrinter.soapMessageToString(soapMessageToLog);
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.INFO, this.getClass(), infoMessage, null);
		}
	}
	
	/**
	 * Returns null when the body holds no fault; otherwise a fault object that carries at least
	 * the code.
	 */
	public DaldaDexSoapFault checkAndLogSOAPFault(SOAPBody soapBody, String logName) {
		DaldaDexSoapFault daldaDexSoapFault = null;
		
		if (soapBody.hasFault()) {
			SOAPFault soapFault = soapBody.getFault();
			String faultCode = soapFault.getFaultCode();
			
			daldaDexSoapFault = new DaldaDexSoapFault(faultCode);

			if (faultCode.equals(SoapMessageLogger.SOAP_INTERNAL_ERROR_CODE)) {
				// For this code the fault object keeps only its code, with no sub codes or object
				// ids.
				DaldaDexServiceCronjobLogger.getInstance().log(Priority.WARN, this.getClass(), logName + ": Internal Error beim SOAP-Service. Weitere Informationen sind im Logfile des SOAP-Webservice zu finden.", null);
			}
			else {
				if (faultCode.equals("400") ||
						faultCode.equals("500") ||
						faultCode.equals("400500")) {
					// Replaces the object built above, so the returned fault is whatever the
					// parser builds.
					daldaDexSoapFault = SoapErrorXmlParser.parseValidationOrExceptionError(soapFault);
				}
				
				// getChildNodes counts text nodes as well as elements, so index 3 depends on the
				// exact node layout of the fault.
				DaldaDexServiceCronjobLogger.getInstance().log(Priority.WARN, this.getClass(), logName + ": SOAPFault mit Code " + faultCode+ ", Fault-Details: " + soapFault.getChildNodes().item(3).getTextContent(), null);
			}
		}
		
		return daldaDexSoapFault;
	}
}
