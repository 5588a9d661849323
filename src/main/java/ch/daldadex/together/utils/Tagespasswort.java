package ch.daldadex.together.utils;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class Tagespasswort {

	public static final long MILLISECONDS_PER_DAY = 86400000;
	public static final long DAYS_TILL_1970       = 719163;

    public static String getDialbaTagespasswort(String version)
    {
      String pw = "";
      boolean pwNeu = false;
      long startwert  = 0;
      String num = "";
      if (version != null && version.length() > 0)
      {
        //Ziffernanteil holen
        for (int idx = 1; idx <= version.length(); idx++)
        {
        	char ordwert = version.charAt((int)idx-1);
          startwert += (long)(idx * idx * ordwert);
          if (Character.isDigit(ordwert))
              num += ordwert;
        }

        pwNeu = (num.substring(0,2).compareTo("15") >= 0);
      }

      //heutiges datum
      long tag = (long)((new Date().getTime() / MILLISECONDS_PER_DAY) + DAYS_TILL_1970);

      //aktuelles Datum in ein für den Algorithmus verträgliches Format wandeln
      long rechnen = tag + 380 + startwert;

      int faktor = 2;

      if (pwNeu)
      {
        faktor = (Integer.valueOf(String.valueOf(rechnen).substring(4,2))).intValue();
        faktor = (faktor * faktor) + 2;
      }

      rechnen = (rechnen * 938251L);
      rechnen = (rechnen / 6L);
      rechnen = (rechnen / 33L);
      rechnen = (rechnen / (long)faktor);

      String result = String.valueOf(Math.abs(rechnen) % 10000);

      pw = result;
      return pw;
    }

    public static String getDialbaTagespasswort(){
    	return getDialbaTagespasswort("");
    }
    
    public static Vector<Release> getAllVersions(){
    	Vector<Release> vecReturn = new Vector<Release>();
    	File path = new File("D:\\WS\\"); 
    	File[] files = path.listFiles();
    	for (int i = 0; i < files.length; i++)
    	  if (files[i].isDirectory()){
    		  if (files[i].getName().startsWith("WKat")){
    			Release newRelease = new Release();
    			String name = files[i].getName().substring(5,9);
    			newRelease.setReleaseFolder(name);
    			newRelease.setReleaseVersion("1"+name.substring(1,4));
    			if(name.substring(0,1).equalsIgnoreCase("0")){
        			name = "1"+name.substring(1,4);
    			}
    			name = name.substring(0,2) + "." + name.substring(2,3) + "." + name.substring(3,4);
    			newRelease.setReleaseNumber("V" + name);
    			vecReturn.add(newRelease);
    		  }
    		  
    	  }
    	return vecReturn; 
    }
    
}
