package ch.daldadex.together.utils;

import ch.daldadex.together.io.FileHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class SMSXMLReader {

	private String returnValue;
	private File file;
	private Element code;
	private Element desc;
	
	public SMSXMLReader(String returnValue) throws Exception{
		this.returnValue = returnValue;
		file = FileHandler.getFile("SMSReturn.xml");
		if (!file.isFile()){
			file.createNewFile();
		}
		
		FileOutputStream fOut = new FileOutputStream(file);
		PrintWriter writer = new PrintWriter( fOut );
		String[] lines = returnValue.split("\n");
		for ( int i = 0; i < lines.length; i++ )
			writer.println( lines[i] + "\n" );
		writer.close();
		fOut.close();

		SAXBuilder builder = new SAXBuilder();
		// no external entities or DTDs from the server response
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		builder.setExpandEntities(false);
		Document doc = builder.build( file );
		Element root = doc.getRootElement();
		code = root.getChild("ErrorCode");
		desc = root.getChild("ErrorDescription");
	}
	
	public String getCodeValue(){
		return code.getValue();
	}
	
	public String getDescriptionValue(){
		return desc.getValue();
	}
	
	public boolean isOK(){
		String s = code.getValue();
		if(s.equals("1")){
			return true;
		}else{
			return false;
		}
	}
	
	public String getReturnValue(){
		return returnValue;
	}
	
}
