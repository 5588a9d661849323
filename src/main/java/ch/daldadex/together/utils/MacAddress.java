package ch.daldadex.together.utils;

import ch.daldadex.together.config.DaldaDexLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Die Klasse gibt die MAC-Adresse des Windows System zurueck
 */
public class MacAddress {
	
	private Vector<String> vData = null;
	private File search = null;
	
	public MacAddress() {
		String sTemp = "";
		// Filled in the constructor. If ipconfig cannot be run or read, the error is logged and
		// the vector keeps whatever lines were read, possibly none.
		vData = new Vector<String>();
		
		File fileWin2000 = new File("C:\\WINNT\\system32\\ipconfig.exe");
		File fileXP = new File("C:\\Windows\\system32\\ipconfig.exe");
		
		try {
			// Es wird versucht, ob die Datei in der Standard-Lage ist
			Process ipconfig = null;
			// The two fixed system paths are tried first. Only then is the whole C: drive
			// searched, then D:.
			if (fileWin2000.isFile()) {
				ipconfig = Runtime.getRuntime().exec("C:\\WINNT\\system32\\ipconfig.exe /all");
			} else if (fileXP.isFile()) {
				ipconfig = Runtime.getRuntime().exec("C:\\Windows\\system32\\ipconfig.exe /all");
			} else {
				File c = new File("C://");
				File d = new File("D://");
				
				if (c.isDirectory()) {
					// C:\\ ist ein gültiges Verzeichnis
					searchRecursiv(c);
					// The search does not stop at the first hit, so search holds the last
					// ipconfig.exe found in listing order.
					if (search != null) {
						ipconfig = Runtime.getRuntime().exec(search.getAbsolutePath() + " /all");
					} else {
						// Die Datei wurde auf C:\\ nicht gefunden
						searchRecursiv(d);
						ipconfig = Runtime.getRuntime().exec(search.getAbsolutePath() + " /all");
					}
				} else if (d.isDirectory()) {
					// C:\\ ist ungültig, evtl. D:\\ jedoch gültig
					searchRecursiv(d);
					ipconfig = Runtime.getRuntime().exec(search.getAbsolutePath() + " /all");
				}
			}
			
			// If neither drive is a directory, ipconfig is still null here. The resulting
			// exception ends in the catch below.
			InputStreamReader reader = new InputStreamReader(ipconfig.getInputStream());
			
			BufferedReader readAllData = new BufferedReader(reader);
			while ((sTemp = readAllData.readLine()) != null) {
				sTemp = sTemp.trim();
				// Lines are trimmed and blank ones dropped, so each entry starts with its label.
				if (!sTemp.equals("\n") && !sTemp.equals("")) {
					vData.add(sTemp);
				}
			}
		} catch (Exception exc) {
			DaldaDexLogger
			    .getInstance()
			    .log(
			        Priority.ERROR,
			        getClass(),
			        "Fehler beim Lesen der Daten aus der IP-Config. Vermutlich unbekannter Pfad",
			        exc);
		}
		
	}
	
	/**
	 * Diese methode wird aufgerufen, Hauptsachlich, wenn eine Methode von dieser Klasse den Systempfad der Datei
	 * "ipconfig.exe" nicht finden kann.
	 * 
	 * Sie nutzt die Recursivitaet, um die Datei "ipconfig.exe" zu finden.
	 * 
	 * @param f
	 *            File, welches geoeffnet wurde.
	 * 
	 */
	private void searchRecursiv(File f) {
		// Visits every file below f. A hit only ends the current call, so the walk goes on.
		if (f.isDirectory()) {
			File[] array = f.listFiles();
			for (int i = 0; i < array.length; i++) {
				searchRecursiv(array[i]);
			}
		} else {
			if (f.getName().equals("ipconfig.exe")) {
				search = f;
				return;
			}
		}
	}
	
	/**
	 * Weil diese Klasse der MacAdresse Rohdaten liefert, sind diese hier zurueckgegeben.
	 * 
	 * @return
	 */
	public Vector<String> getAllData() {
		return vData;
	}
	
	/**
	 * Diese Methode stellt die Mac-Adresse anhand der Rohdaten fest, indem sie den String mit der MAC-Adresse aus der
	 * ipconfig.exe betrachtet.
	 * 
	 * @return String mit der Mac-Adresse.
	 */
	public String getMACAddress() {
		try {
			for (int i = 0; i < vData.size(); i++) {
				String sWord = vData.get(i);
				// Accepts the German and the English label. The first matching line, usually the
				// first adapter listed, wins.
				if (sWord.startsWith("Physikalische Adresse") || sWord.startsWith("Physical Address")) {
					for (int j = 0; j < sWord.length(); j++) {
						char cTemp = sWord.charAt(j);
						if (cTemp == ':') {
							// Skips the colon and the following space. "Physical Address . . : X"
							// gives "X". If the colon is the last character, substring throws and
							// null is returned.
							return sWord.substring(j + 2, sWord.length()).trim();
						}
					}
				}
			}
		} catch (Exception exc) {
			return null;
		}
		
		return null;
	}
	
	/**
	 * Gibt den Host-Namen des Rechners aus den Rohdaten zurueck.
	 * 
	 * @return String mit dem Host-Namen des Rechners.
	 */
	public String getReqNumber() {
		for (int i = 0; i < vData.size(); i++) {
			String sWord = vData.get(i);
			// Only the English label is recognised. Null means no such line.
			if (sWord.startsWith("Host Name")) {
				for (int j = 0; j < sWord.length(); j++) {
					char cTemp = sWord.charAt(j);
					if (cTemp == ':') {
						// Unlike getMACAddress, there is no catch here. A colon at the very end
						// makes substring throw to the caller.
						return sWord.substring(j + 2, sWord.length()).trim();
					}
				}
			}
		}
		
		return null;
	}
}
