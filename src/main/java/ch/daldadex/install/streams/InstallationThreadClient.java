package ch.daldadex.install.streams;

import ch.daldadex.install.controller.ClientJarController;
import ch.daldadex.install.controller.ClientXMLConfigController;
import ch.daldadex.install.gui.InstallClientInstallPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.NoManifestException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Priority;

/**
 * Thread, welcher für die Installation der Clientsoftware verantwortlich
 * ist. Hier werden alle nötigen Dateien kopiert und an den richtigen
 * Ort befördert.
 */
public class InstallationThreadClient implements Runnable{
	
	/** Das GUI-Objekt */
	private InstallClientInstallPanel panel;
	
	/** Das Bean-Objekt */
	private InstallDataBean bean;
	
	/** Der Thread für die Installation */
	private Thread prozess;
	
	/** Angabe ob der Thread noch laufen soll*/
	private boolean run = true;
	
	
	/**
	 * Konstruktor für den Installationsthread auf der Clientseite
	 * 
	 * 
	 * @param panel das GUI-Objekt
	 * @param bean das Bean-Objekt
	 */
	public InstallationThreadClient(InstallClientInstallPanel panel, InstallDataBean bean){
		//Übernehmen von GUI und bean
		this.panel = panel;
		this.bean = bean;
		
		//Erzeugen des prozesses
		this.prozess = new Thread(this);
		
		//Und danach starten
		this.prozess.start();
			
		
	}//end constructor

	@Override
	public void run() {
		//Logger
		DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Installation gestartet",null);
		
		//Aktuelles Verzeichnis
		File sourcePath;
		
		//Endverzeichnis
		File endPath;
		
		//Einsprungspunkt des Threads
		while(this.run){
			//DaldaDex-Ordnererkennung
			try {
				// Resolves the working directory to a canonical path; an IOException here lands in
				// the catch below and ends the thread before anything is copied.
				sourcePath = new File(".").getCanonicalFile();
				// The client folder is always placed directly under the save path the user chose.
				endPath = new File(this.bean.getSavePath().getAbsolutePath()+"/DaldaDex_Client");
				// A plain file with this name also fails this check, so mkdirs then fails and the
				// installation stops.
				if(!endPath.isDirectory()){
					//Erzeugen der Ordner im gewählten Speicherpfad
					if(!endPath.mkdirs()) {
						//Fehlermeldung ausgeben, da der Ordner nicht korrekt erstellt wurde
						this.panel.addProtocolText(LangLoader.getTranslation("installerErrorCreatingFolder")+" "+endPath.getAbsolutePath());
						// Clearing run and continuing re-checks the loop condition, so the thread
						// ends here; the same pattern is used for every fatal step below.
						this.run=false;
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), LangLoader.getTranslation("installerErrorCreatingFolder")+endPath.getAbsolutePath(), null);
						continue;
					}//end if
					else {
						DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DaldaDex Ordner erzeugt.", null);
					}//end else
				}//end if 
				else {
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Den DaldaDex Ordner gibt es bereits. Pfad: "+endPath.getAbsolutePath(), null);
				}
				
				//Protokollausgabe
				this.panel.loadBar();
				this.panel.addProtocolText("- "+LangLoader.getTranslation("installerFoldersCreated"));
				
			} catch (IOException ioe) {
				//Fehler beim Anfordern des aktuellen Verzeichnis
				this.panel.addProtocolText(LangLoader.getTranslation("installerFolderCreationError"));
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler bei der DaldaDex-Ordnererkennung/-erzeugung",ioe);
				this.run = false;
				continue;
			}//end catch

			//Datei-Handler für die Installation
			InstallFileHandler ifh;
			// The source is the canonical working directory found above.
			ifh = new InstallFileHandler(sourcePath, endPath);
			
			//Erzeugung der Einstellungsdatei
			ifh.createClientSettings(endPath, this.bean);
			
			//Config.xml aus der Vorlage erzeugen und mit den Angaben aus dem Bean fuellen
			try {
				File configFile = new File(endPath, "Config.xml");
				if (!configFile.isFile()) {
					FileUtils.copyInputStreamToFile(getClass().getClassLoader().getResourceAsStream("ch/daldadex/install/internalSoftware/Config.xml"), configFile);
				}
				ClientXMLConfigController.getInstance(configFile, false, this.bean, true);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Config.xml konnte nicht geschrieben werden.", exc);
			}
			
			//Protokollausgabe
			this.panel.loadBar();
			this.panel.addProtocolText("- "+LangLoader.getTranslation("installerUserSettingsCreated"));
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), LangLoader.getTranslation("installerUserSettingsCreated"), null);
			
			//DaldaDex-Jar-Dateien
			try {
				// The jar is copied into the DaldaDex_Client folder; a missing manifest aborts like
				// an I/O error.
				ClientJarController jarcontroller = new ClientJarController(endPath.getAbsolutePath());
				jarcontroller.copyCorrespondingJar();
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Die Client-Jar-Datei wurde kopiert. " + endPath.getAbsolutePath(), null);
			} catch (IOException |NoManifestException ioException ) {
				this.panel.addProtocolText(LangLoader.getTranslation("installerErrorCopyJars"));
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Kopieren der Client-Jar-Datei!" + endPath.getAbsolutePath(), ioException);
				this.run = false;
				continue;
			}//end catch
			//Erzeugen der Zielordner
			File languagePath = new File(this.bean.getSavePath().getAbsolutePath() + "/DaldaDex_Together/Language");
			if(!languagePath.isDirectory()) {
				languagePath.mkdirs();
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Language Ordner wurde erstellt.",null);
			}
			else {
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Language Ordner existiert bereits.",null);
			}
			File clientPath = new File(this.bean.getSavePath().getAbsolutePath() + "/DaldaDex_Client/DaldaDexHelp");
			if(!clientPath.isDirectory()) {
				clientPath.mkdirs();
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "DaldaDexHelp Ordner wurde erstellt.",null);
			}else {
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "DaldaDexHelp Ordner existiert bereits.",null);
			}
			File ICHPath = new File(this.bean.getSavePath().getAbsolutePath() + "/DaldaDex_Client/ICH");
			if(!ICHPath.isDirectory()) {
				ICHPath.mkdirs();
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "ICH Ordner wurde erstellt.",null);
			}else {
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "ICH Ordner existiert bereits.",null);
			}
			try {
				//Kopiere die eingebetteten Dateien aus dem Installer-Jar in die Zielordner
				CodeSource src = getClass().getProtectionDomain().getCodeSource();
				
			    // Without a code source nothing is copied; only a warning is shown, and the later
			    // steps still run.
			    if (src != null) {
			      URL jar = src.getLocation();
			      ZipInputStream zip = new ZipInputStream(jar.openStream());

			      // Entries are visited once, in archive order, and each is sorted by name prefix
			      // into one target folder.
			      ZipEntry e = zip.getNextEntry();
			      while (e != null) {
			        String name = e.getName();
			        if (name.startsWith("ch/daldadex/install/internalSoftware/language/")) {
			        	// Directory entries end in a slash, so their file name is empty and they
			        	// only produce the log line in the else branch. Subfolders are flattened,
			        	// and files with the same name overwrite each other.
			        	String filename = FilenameUtils.getName(name);
			        	if(!filename.equals("")) {
				        	// The content is read through the class loader by entry name, not from
				        	// the zip stream.
				        	InputStream initialStream = getClass().getClassLoader().getResourceAsStream(name);
				        	
				        	File targetLanguageFile = new File(languagePath.getAbsolutePath()+"/"+ filename);
				        	
				        	// An existing file at the target is overwritten.
				        	FileUtils.copyInputStreamToFile(initialStream, targetLanguageFile);
				        	DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Language File "+filename+" wurde erstellt.",null);
			        	}
			        	else {
			        		DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Language File "+filename+" konnte nicht erstellt werden.",null);
			        	}
			        } else if (name.startsWith("ch/daldadex/install/internalSoftware/client")) {
			        	String filename = FilenameUtils.getName(name);
			        	if(!filename.equals("")) {
			        		InputStream initialStream = getClass().getClassLoader().getResourceAsStream(name);
				        	File targetLanguageFile = new File(clientPath.getAbsolutePath()+"/"+ filename);
				        	
				        	FileUtils.copyInputStreamToFile(initialStream, targetLanguageFile);
				        	DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Client File "+filename+" wurde erstellt.",null);
			        	}
			        	else {
			        		DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Client File "+filename+" konnte nicht erstellt werden. "  ,null);
			        	}
			        	
			        }else if (name.startsWith("ch/daldadex/install/internalSoftware/ICH")) {
			        	String filename = FilenameUtils.getName(name);
			        	if(!filename.equals("")) {
			        		InputStream initialStream = getClass().getClassLoader().getResourceAsStream(name);
				        	File targetLanguageFile = new File(ICHPath.getAbsolutePath()+"/"+ filename);
				        	
				        	FileUtils.copyInputStreamToFile(initialStream, targetLanguageFile);
				        	DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "ICH File wurden erstellt.",null);
			        	}
			        	else {
			        		DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "ICH File konnte nicht erstellt werden.",null);
			        	}
			        	
			        }else if (name.startsWith("ch/daldadex/install/gui/ClientLogo.ico")) {
			        	String filename = FilenameUtils.getName(name);
			        	if(!filename.equals("")) {
				        	InputStream initialStream = getClass().getClassLoader().getResourceAsStream(name);
				        	
				        	File targetLanguageFile = new File(endPath.getAbsolutePath()+"/"+ filename);
				        	
				        	FileUtils.copyInputStreamToFile(initialStream, targetLanguageFile);
				        	DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Client Logo File wurde erstellt.",null);
			        	}
			        	else {
			        		DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Client Logo File konnte nicht erstellt werden.",null);
			        	}
			        	
			        }else if (name.startsWith("/DaldaDex_Together/Language/deutsch.txt")) {
			        	String filename = FilenameUtils.getName(name);
			        	if(!filename.equals("")) {
				        	InputStream initialStream = getClass().getClassLoader().getResourceAsStream(name);
				        	// This file is written to the top of the client folder, not into the
				        	// Language folder.
				        	File targetLanguageFile = new File(endPath.getAbsolutePath()+"/"+ filename);
				        	FileUtils.copyInputStreamToFile(initialStream, targetLanguageFile);
				        	DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Deutsches Sprachfile wurde erstellt.",null);
			        	}
			        	else {
			        		DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Deutsches Sprachfile konnte nicht erstellt werden.",null);
			        	}
		        		}
			        // Advances to the next entry; null ends the loop.
			        e = zip.getNextEntry();
			      }
			    } else {
			      //CodeSource nicht verfügbar
			      DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "CodeSource wurde beim installieren nicht gefunden",null);
			      this.panel.addProtocolText(LangLoader.getTranslation("installerCodeSourceNotFound"));
			    }
			
				
			} catch (IOException ioException) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim kopieren der Sprachdateien!", ioException);
				this.panel.addProtocolText(LangLoader.getTranslation("installerErrorCopyLanguageFiles"));
				this.run = false;
				continue;
			}catch (NullPointerException nullPointerException) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim kopieren der Sprachdateien!", nullPointerException);
				this.panel.addProtocolText(LangLoader.getTranslation("installerErrorCopyLanguageFiles"));
				this.run = false;
				continue;
			}//end catch
			
			//Protokollausgabe
			this.panel.loadBar();
			this.panel.addProtocolText("- "+LangLoader.getTranslation("installerCreatedLanguageFiles"));
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Sprachdateien wurden installiert", null);
			
			//Protokollausgabe für die Hilfedateien
			this.panel.loadBar();
			this.panel.addProtocolText("- "+LangLoader.getTranslation("installerCopiedHelp"));
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Hilfe wurde kopiert", null);
			
			//Installation beendet
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Installation beendet", null);
			
			//Endlosschlaufe
			while(this.run) {
				// After a successful pass, the thread stays in this loop and advances the bar
				// every 10 ms until it is interrupted.
				this.panel.loadBar();
				try {
					Thread.sleep(10);
				}catch(InterruptedException ie) {
					this.run = false;
				}//end catch
			}//end while
		}//end while
		
		
	}//end run
	
	
	/**
	 * Beenden des Installationsvorganges. Dabei werden alle gemachten
	 * Änderungen wieder rückgängig gemacht, inklusive dem löschen der
	 * installierten Dateien.
	 */
	public void beenden() {
		//Thread stoppen
		this.run = false;
		// Wakes the thread if it is sleeping.
		this.prozess.interrupt();
		this.prozess = null;
		
		DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Die Installation wurde abgebrochen.", null);
		
		//Löschen der erzeugten Dateien aus dem Installationsordner
		try {
			// Deletes the client folder created under the chosen save path, including everything
			// inside it. Failures are only logged.
			this.removeAll(new File(this.bean.getSavePath(), "DaldaDex_Client"));
		}catch(Exception exc) {
			//Fehler wird nur protokolliert
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Löschen der Dateien, die durch die Installation erstellt wurden.", exc);
		}//end catch
	}//end beenden
	
	
	
	
	/**
	 * Methode, um den ganzen Inhalt eines Ordners (inkl. Unterordner) zu löschen
	 * 
	 * 
	 * @param path der Pfad
	 * @return ob das Löschen erfolgreich war
	 */
	protected boolean removeAll(File path) {
		//Init
		boolean erfolg = false;
		
		//Ist es ein Verzeichnis
		if(path.isDirectory()) {
			//Array erzeugen mit allen Dateien
			File[] array = path.listFiles();
			
			//Alle Dateien rekursiv zerstören
			for(int i = 0 ; i < array.length ; i++) {
				// Stops at the first failed deletion. Later entries and this directory are then
				// left in place.
				erfolg = this.removeAll(array[i]);
				if(erfolg!=true) return erfolg;
			}//end for
			
			//Jetzt noch das Verzeichnis selber löschen
			erfolg=path.delete();
		}//end if
		
		else {
			//Ist es eine Datei
			if(path.isFile()) {
				// A path that is neither a file nor a directory, such as one that does not exist,
				// returns false.
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Lösche '"+path+"'", null);
				erfolg=path.delete();
				
			}//end if
		}//end else
		
		return erfolg;
	}//end removeAll

}//end class InstallationThreadClient
