/*
 * Holds one key/value pair of a language file, plus static helpers that read, write and align such
 * files. save writes one key = value line per term; createTerms reads the file back either through
 * Properties, sorted by key, or line by line in file order. synchronizeFiles uses both forms to
 * make every translation file follow the keys of a base file.
 */
package ch.daldadex.server.gui.panel.language;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class LanguageTerm
{
	private String key;
	private String value;
	
	public LanguageTerm()
	{
		key = "";		
		value = "";
	}
	
	public LanguageTerm(String key, String value)
	{
		this.key	= key;		
		this.value	= value;
	}
	
	public static Vector<LanguageTerm> createTerms(Properties props)
	{
		Vector<LanguageTerm> vecReturn = new Vector<LanguageTerm>();
		
		Enumeration<?> enumList = props.propertyNames();
		
		int i=0;
		
		while(enumList.hasMoreElements())
		{
			String tempKey = (String) enumList.nextElement();
			String tempValue = props.getProperty(tempKey);
			
			vecReturn.add(new LanguageTerm(tempKey, tempValue));
			
			
			i++;
		}
		
		// Properties gives its names in no fixed order, so sorting by key gives the list and
		// synchronizeFiles a predictable order.
		Collections.sort(vecReturn, new LanguageSorter());
		
		return vecReturn;
	}
	
	public static Vector<LanguageTerm> createTerms(InputStream in) throws IOException
	{
		Vector<LanguageTerm> vecReturn = new Vector<LanguageTerm>();
		
		 BufferedReader br = new BufferedReader(new InputStreamReader(in));
		 String line = null;
		 
		 while((line = br.readLine()) != null)
		 {
			// Splits on the exact separator that save writes, space-equals-space; a line without
			// it becomes a key with an empty value, and only the text between the first and second
			// separator becomes the value.
			String[] lineData = line.split(" = "); 
			
			if(lineData.length == 1)
				vecReturn.add(new LanguageTerm(lineData[0].trim(), ""));
			else
				vecReturn.add(new LanguageTerm(lineData[0].trim(), lineData[1].trim()));
		 }
		 
		br.close();
		return vecReturn;
	}
	
	public static void sort(Vector<LanguageTerm> vec)
	{
		Collections.sort(vec, new LanguageSorter());
	}
	
	public static void save(Vector<LanguageTerm> vecTerm, File file) throws IOException
	{
		// Overwrites the file with the terms in vector order; close flushes the buffered lines.
		FileOutputStream fOut = new FileOutputStream(file);
		PrintWriter writer = new PrintWriter(fOut);
		
		for(int i=0; i<vecTerm.size(); i++)
		{
			LanguageTerm	term = vecTerm.get(i);
			
			writer.println(term.getKey() + " = " + term.getValue());
		}
		
		writer.close();
	}
	
	public static void synchronizeFiles(File pathNull, File pathDestination) throws IOException
	{
		File[] files = pathDestination.listFiles();
		Properties basisProps = new Properties();
		
		FileInputStream fIn = new FileInputStream(pathNull);
		basisProps.load(fIn);
		Vector<LanguageTerm> basisVec = LanguageTerm.createTerms(basisProps);
		
		for(int i=0; i<files.length; i++)
		{
			String fileName = files[i].getName();
			
			// Every plain file except null.txt and perubique.txt in the destination folder is
			// rewritten.
			if(files[i].isFile() && !fileName.equals("null.txt") && !fileName.equals("perubique.txt"))
			{
				FileInputStream tempIn = new FileInputStream(files[i]);
				
				
				Vector<LanguageTerm> oldTranslationVec = LanguageTerm.createTerms(tempIn); 
				
				for(int j=0; j<oldTranslationVec.size(); j++)
				{
					LanguageTerm oldTerm = oldTranslationVec.get(j);
					boolean hasKey = false;
					
					for(int b=0; b<basisVec.size(); b++)
					{
						LanguageTerm tempTerm = basisVec.get(b);
						
						if(oldTerm.getKey().equals(tempTerm.getKey()))
						{
							hasKey = true;
							b = basisVec.size();
						}
					}
					
					// Removing shifts later entries left, so j is decremented to check the entry
					// that moved into slot j.
					if(!hasKey)
					{
						Object removed = oldTranslationVec.remove(j);
						System.out.println("LanguageTerm.synchronizeFiles() gelöscht... " + removed + " ("+removed.getClass().getName()+")");
						j--;
					}
				}
				
				// Walks the base keys by position and inserts a blank term wherever the key at the
				// same position differs; e.g. base a, b, c against file a, c matches at 0, inserts
				// b at 1, then finds c at 2, giving a, b, c.
				for(int j=0; j<basisVec.size(); j++)
				{
					LanguageTerm nullTerm = basisVec.get(j);
					LanguageTerm langTerm = null;
					
					// Beyond the end of the file's entries, the comparison is made against a blank
					// term with an empty key.
					if(j >= oldTranslationVec.size())
						langTerm = new LanguageTerm();
					else
						langTerm = oldTranslationVec.get(j);
					
					
					if(!nullTerm.getKey().equals(langTerm.getKey()))
					{
						LanguageTerm tempTerm = new LanguageTerm(nullTerm.getKey(), "");
						oldTranslationVec.add(j, tempTerm);
					}
				}
				
				tempIn.close();
				
				LanguageTerm.save(oldTranslationVec, files[i]);
			}
		}
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}
	
	protected boolean isBefore(LanguageTerm otherTerm)
	{
		// Compares the hash codes of the two keys cut to their common length; e.g. abc against ab
		// compares ab with ab and returns false.
		int length = minLength(key, otherTerm.getKey());
		int valueA = key.substring(0, length).hashCode();
		int valueB = otherTerm.getKey().substring(0, length).hashCode();
		
		if(valueA < valueB)
			return true;
		else
			return false;
	}
	
	protected int minLength(String a, String b)
	{
		if(a.length() > b.length())
			return b.length();
		else
			return a.length();
	}
	
	public static boolean hasKey(Vector<LanguageTerm> vecElements, String key)
	{
		for(int i=0; i<vecElements.size(); i++)
		{
			LanguageTerm tempTerm = vecElements.get(i);
			
			if(tempTerm.getKey().equals(key))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Case-insensitive: returns the first index whose key equals, starts with or ends with the
	 * query, else -1; e.g. the query Title matches the key subtitle by its ending.
	 */
	public static int getKeyPosition(Vector<LanguageTerm> vecElements, String key)
	{
		key = key.toLowerCase();
		
		for(int i=0; i<vecElements.size(); i++)
		{
			LanguageTerm tempTerm = vecElements.get(i);
			String term = tempTerm.getKey().toLowerCase();
			
			if(term.equals(key) || term.startsWith(key) || term.endsWith(key))
				return i;
		}
		
		return -1;
	}
	
	public String toString()
	{
		return "Key: "+key+", Value: "+value;
	}
}
