/*
 * Serializes a SOAPMessage to text through an in-memory stream, using the platform default
 * charset. Any failure during writing is swallowed and yields an empty string.
 */
package ch.daldadex.server.net.soap.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.soap.SOAPMessage;

public class SoapMessagePrinter {
	public static String soapMessageToString(SOAPMessage soapMessage) {
		String soapMessageAsString = "";
		ByteArrayOutputStream byteOutputStream = null;
		try {
			byteOutputStream = new ByteArrayOutputStream();
			soapMessage.writeTo(byteOutputStream);

			// Reached only after writeTo succeeds, so a failed write returns "" and never partial
			// output.
			soapMessageAsString = byteOutputStream.toString();
		} catch (Exception exception) {
		} finally {
			try {
				if (byteOutputStream != null) {
					byteOutputStream.close();
				}
			}
			catch (IOException ioe) {
			}
		}
		return soapMessageAsString;
	}
}
