package ch.daldadex.together.utils;

import ch.daldadex.together.config.DaldaDexLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.Priority;

public class SMS {

	private String userkey = "YOUR_USERKEY";
	private String password = "YOUR_PASSWORD";
	private String absender = "0041790000000";
	private String xmlURL = "http://xml1.aspsms.com:5061/xmlsvr.asp";
	private String content;
	
	private int idsms;
	private String number;
	private String message;
	private int flashing;
	private String URLDeliveryNotification;
	private String URLNonDeliveryNotification;
	
	public SMS(){
		content = "";
	}
	
	public SMS(int idsms, String number, String message, int flashing, String URLDeliveryNotification, String URLNonDeliveryNotification){
		if(number.length() < 5){
			number = absender;
		}else if(number.startsWith("07")){
			number = "0041" + number.substring(1, number.length());
		}
		this.idsms = idsms;
		this.number = number;
		this.message = message;
		this.flashing = flashing;
		this.URLDeliveryNotification = URLDeliveryNotification;
		this.URLNonDeliveryNotification = URLNonDeliveryNotification;
		content = getContent();
	}
	
	public String send(int idsms, String number, String message, int flashing, String URLDeliveryNotification, String URLNonDeliveryNotification){
		
		if(number.length() < 5){
			number = absender;
		}else if(number.startsWith("07")){
			number = "0041" + number.substring(1, number.length());
		}
		this.idsms = idsms;
		this.number = number;
		this.message = message;
		this.flashing = flashing;
		this.URLDeliveryNotification = URLDeliveryNotification;
		this.URLNonDeliveryNotification = URLNonDeliveryNotification;
		content = getContent();
		
		
		try
		{ URL aspsmsURL = new URL(xmlURL);
		URLConnection aspsmsCon = aspsmsURL.openConnection();
		aspsmsCon.setRequestProperty("Content-Type","text/xml");
		aspsmsCon.setDoOutput(true);
		aspsmsCon.setDoInput(true);
		PrintWriter out = new PrintWriter (new OutputStreamWriter(aspsmsCon.getOutputStream(), "ISO-8859-1"));
		char[] buffer = new char[10240];
		buffer = content.toCharArray();
		out.write(buffer, 0, content.length());
		out.close();
		
		String xmlResult = "";
		BufferedReader in = new BufferedReader (new
			InputStreamReader(aspsmsCon.getInputStream()));
		String inputLine = null;
		while ((inputLine = in.readLine()) != null)
		{
			xmlResult = xmlResult + inputLine;
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "SMS.send(): " + inputLine , null);
		}
		in.close();
		return xmlResult;
		}
		catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "SMS konnte nicht verschickt werden!", exc);
			return exc.getMessage();
		}
	}
	
	public String send(){
		String xmlResult = "";
		try
		{ URL aspsmsURL = new URL(xmlURL);
		URLConnection aspsmsCon = aspsmsURL.openConnection();
		aspsmsCon.setRequestProperty("Content-Type","text/xml");
		aspsmsCon.setDoOutput(true);
		aspsmsCon.setDoInput(true);
		PrintWriter out = new PrintWriter (new OutputStreamWriter(aspsmsCon.getOutputStream(), "ISO-8859-1"));
		char[] buffer = new char[10240];
		buffer = content.toCharArray();
		out.write(buffer, 0, content.length());
		out.close();
		
		BufferedReader in = new BufferedReader (new
			InputStreamReader(aspsmsCon.getInputStream()));
		String inputLine = null;
		while ((inputLine = in.readLine()) != null)
		{
			xmlResult = xmlResult + inputLine;
			System.out.println(inputLine);
		}
		in.close();
		}
		catch (Exception exc)
		{System.out.println(exc.getMessage());
		return exc.getMessage();
		}
		return xmlResult;
	}

	public void setIDSMS(String idsms){
		this.idsms = Integer.parseInt(idsms);
	}	
	
	public void setSaveable(boolean saveable){
		if (saveable){
			this.flashing = 0; 
		}else{
			this.flashing = 1;
		}
	}
	
	public String getContent(){
		content = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\r\n" +
		  "<aspsms>\r\n"+
		  "<Userkey>" 				+ escapeXml(userkey) 		 	+ "</Userkey>\r\n"+
		  "<Password>" 				+ escapeXml(password)			+ "</Password>\r\n"+
		  "<Originator>"			+ escapeXml(absender)			+ "</Originator>\r\n"+
		  "<Recipient>\r\n"+
		  "<PhoneNumber>" 			+ escapeXml(number) 		 	+ "</PhoneNumber>\r\n"+
		  "<TransRefNumber>" 		+ idsms 		 				+ "</TransRefNumber>\r\n"+
		  "</Recipient>\r\n"+
		  "<MessageData>" 			+ escapeXml(message) 		 	+ "</MessageData>\r\n"+
		  "<FlashingSMS>" 			+ flashing 	 					+ "</FlashingSMS>\r\n"+
		  "<URLDeliveryNotification>" + escapeXml(URLDeliveryNotification) 	+ "id=</URLDeliveryNotification>\r\n"+
		  "<URLNonDeliveryNotification>" + escapeXml(URLNonDeliveryNotification)	+ "id=</URLNonDeliveryNotification>\r\n"+
		  "<Action>SendTextSMS</Action>\r\n" +
		  "</aspsms>\r\n";	
		return content;
	}
	
	private static String escapeXml(String value){
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++){
			char c = s.charAt(i);
			switch (c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
