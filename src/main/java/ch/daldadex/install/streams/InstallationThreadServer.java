package ch.daldadex.install.streams;

import ch.daldadex.database.controller.DatabaseController;
import ch.daldadex.install.controller.MySqlController;
import ch.daldadex.install.controller.ServerJarController;
import ch.daldadex.install.exception.IncompatibleMySqlArchitectureException;
import ch.daldadex.install.exception.MySqlHasToBeConfiguredException;
import ch.daldadex.install.exception.MySqlHasToBeUpdatedException;
import ch.daldadex.install.exception.MySqlIsCorrectInstalledConfiguredException;
import ch.daldadex.install.exception.MySqlIsNewerThanNeeded;
import ch.daldadex.install.exception.MySqlIsOlderThanNeeded;
import ch.daldadex.install.exception.MySqlPortHasToBeChangedException;
import ch.daldadex.install.exception.MySqlPortInUseException;
import ch.daldadex.install.exception.OldDataFileFoundException;
import ch.daldadex.install.gui.InstallServerInstallPanel;
import ch.daldadex.install.model.MySqlVersion;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.NoManifestException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.CodeSource;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.UIManager;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Priority;

/**
 * Runs the server installation steps on a background thread: check, download, install or update
 * MySQL, then set up the DaldaDex files. Progress goes to the panel's bar and protocol text.
 */
public class InstallationThreadServer implements Runnable{

	private InstallServerInstallPanel panel;
	private InstallDataBean bean;
	private Thread prozess;
	private boolean run = true;
	private ProgressMonitor mySqlDownloadDialog;
	private File mySqlDownloadedInstaller;
	
	private static final String MYSQL_DOWNLOAD_URL = "https://cdn.mysql.com/Downloads/MySQLInstaller/mysql-installer-community-5.6.20.0.msi";
	private static final int MYSQL_DOWNLOAD_DEFAULT_BUFFER_SIZE = 4096;
	
	/**
	 * In this enum all possible status for the MySQL download are saved.
	 */
	private enum MySQLDownloadStatus {
		/**
		 * This status is used if the MySQL Server was downloaded or there is a copy in the jar file.
		 */
		SUCCESSFUL,
		/**
		 * This status is used if the user does not accept the download.
		 */
		NOT_ACCEPTED,
		/**
		 * This status is used if the user cancels the MySQL Server download.
		 */
		CANCELLED;
	}
	
	public InstallationThreadServer(InstallServerInstallPanel panel, InstallDataBean bean){
		this.panel = panel;
		this.bean = bean;
		
		// Construction starts the installation at once on its own thread. The caller does not call
		// run().
		prozess = new Thread(this);
		prozess.start();
	}
	
	@Override
	public void run(){
		
		DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Installation gestartet", null);	
				
		// The body runs once. A failure sets run to false and breaks out, and success breaks out
		// after the bar loop below.
		while(run){
			
			try{
				
				// Check if MySQL is able to install
				if(checkIfMySqlServerCanInstall() == false)
				{
					panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLErrorMessage"));
					run = false;
				}
				else{
					
					try {
						// Download MySQL if needed
						MySQLDownloadStatus mySqlDownloadStatus = downloadMySqlIfRequired();
						
						// Check if the MySQL Download was successful
						if(mySqlDownloadStatus.equals(MySQLDownloadStatus.NOT_ACCEPTED))
						{
							panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLDenied"));
							run = false;
						}
						else if(mySqlDownloadStatus.equals(MySQLDownloadStatus.CANCELLED))
						{
							panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLCanceled"));
							run = false;
						}
						else
						{
							// Install MySQL
							if(installMySqlServer() == false)
							{
								panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLFailed"));
								run = false;
							}
							else
							{
								panel.loadBar();
								panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLSucceeded"));
								
								// Install the rest of the components needed for the server
								if(installDaldaDexThings() == false){
									run = false;
								}
							}
						}
						
					} catch (IOException exception) {
						
						panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLDLFailed"));
						run = false;
					}				
				}
			}
			catch(MySqlHasToBeConfiguredException configExc)
			{
				// Try to configure the MySQL Server and install the rest of the components needed for the server
				configureMySqlServer(new MySqlController(),configExc.getMySqlVersion());
				
				if(installDaldaDexThings() == false){
					run = false;
				}
			}
			catch (MySqlHasToBeUpdatedException updateExc)
			{
							
				// Ask user if the old MySQL Server version should be updated
				if(askUserToUpdateOldMySqlVersion(updateExc) == true)
				{
					try{
						// Download MySQL if needed
						MySQLDownloadStatus mySqlDownloadStatus = downloadMySqlIfRequired();
						
						// Check if the MySQL Download was successful
						if(mySqlDownloadStatus.equals(MySQLDownloadStatus.NOT_ACCEPTED))
						{
							panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLDenied"));
							run = false;
						}
						else if(mySqlDownloadStatus.equals(MySQLDownloadStatus.CANCELLED))
						{
							panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLCanceled"));
							run = false;
						}
						else
						{
							
							// Update MySQL
							if(updateMySqlServer() == false)
							{
								panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLUpdateFailed"));
								run = false;
							}
							else
							{
								panel.loadBar();
								panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLSucceeded"));
								
								// Install DaldaDex things
								if(installDaldaDexThings() == false){
									run = false;
								}
		
							}	
						}
					}
					catch (IOException exception)
					{
						panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLUpdateFailed"));
						run = false;
					}
				}
				else
				{
					run = false;
				}
			}
			catch(MySqlIsNewerThanNeeded newerExc)
			{
				// Ask user if the newer MySQL Server version should be used
				if(askUserToUseNewerMySqlVersion(newerExc) == true)
				{
					// Configure MySQL Server with the user configuration
					configureMySqlServer(new MySqlController(),newerExc.getMySqlVersion());

					// Install the rest of the components needed for the server
					if(installDaldaDexThings() == false){
						run = false;
					}
				}
				else
				{
					run = false;
				}
			}
			catch(MySqlIsCorrectInstalledConfiguredException MySqlCorrectInstalledExc)
			{
				
				//If MySql Server is installed and configured correctly
				//Take a Backup from the database of MySQL
				createMySQLBackup();
				// Install the rest of the components needed for the server
				if(installDaldaDexThings() == false){
					run = false;
				}
			}
			
			// If there was an error during the installation, the while loop will be ended
			if(run == false)
			{
				break;
			}
		
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Installation beendet", null);
			
			// The installation is successful, the loading bar is filled up until "weiter" is enabled
			// (the bar runs from 0 to 100), then the loop ends
			for(int step = 0; step <= 100 && run; step++){
				panel.loadBar();
				try{
					Thread.sleep(10);
				}
				catch(InterruptedException ie){}
			}
			break;
		}

		// Show the installation protocol of the installation to the user
		if(run == true)
		{
			panel.addProtocolText("\n" + LangLoader.getTranslation("installerFinishedSuccessfully"));
		}
		else
		{
			panel.addProtocolText("\n" + LangLoader.getTranslation("installerFinishedServer"));
		}
	}
	
	private void createMySQLBackup(){
		
		// Backups go under <save path>/DaldaDex_Server/backupSQL. This runs only when MySQL is
		// already installed and configured correctly, and before installDaldaDexThings calls
		// migrate().
		File backupPath = new File(bean.getSavePath().getAbsolutePath() + "/DaldaDex_Server/backupSQL");
		if(backupPath != null){
				if(!backupPath.isDirectory()){
					backupPath.mkdirs();
				}
		}
		
		panel.loadBar();
		panel.addProtocolText("- " + LangLoader.getTranslation("installerFoldersCreated"));
		
    	MySqlController mySqlController = new MySqlController();
    	
    	//Save copy of MySql database to the installation directory under DaldaDex_Server/backupSQL
    	
    	try{
			
    		if(mySqlController.backupMySQLDatabase(backupPath)){
	    		panel.loadBar();
	    		panel.addProtocolText("- " + LangLoader.getTranslation("databaseBackupSuccess"));
    		}
    		else{
    			panel.loadBar();
	    		panel.addProtocolText("- " + LangLoader.getTranslation("databaseBackupError"));
    		}
    		
    	}catch(Exception exception){
			
			//Backup Error
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Backup der Datenbank fehlgeschlagen", exception);
			panel.addProtocolText("- " + LangLoader.getTranslation("databaseBackupError"));;
		}
	}
	
	private boolean installDaldaDexThings(){

		File sourcePath, endPath;

		// endPath is assigned only inside this try, and an IOException returns false, so it is
		// always set below.
		try{
			sourcePath = new File(".").getCanonicalFile();
			endPath =new File(bean.getSavePath().getAbsolutePath() + "/DaldaDex_Server");
			if(endPath != null){
				if(!endPath.isDirectory()){
					endPath.mkdirs();
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DaldaDex Ordner erzeugt.", null);
				}
				else {
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Den DaldaDex Ordner gibt es bereits. Pfad: " + endPath.getAbsolutePath(), null);
				}
				panel.loadBar();
				panel.addProtocolText("- " + LangLoader.getTranslation("installerFoldersCreated"));
			}
		}
		catch(IOException ioe){
			panel.addProtocolText(LangLoader.getTranslation("installerFolderCreationError"));
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler bei der DaldaDex-Ordnererkennung/-erzeugung", ioe);	
			return false;
		}
		
		//Install database with all the needed tables and columns:
		DatabaseController databaseController = new DatabaseController();
		// A failed migration is only reported, and the remaining steps still run.
		try
		{
			databaseController.migrate();
			panel.addProtocolText("- " + LangLoader.getTranslation("installerDatabaseCreated"));
		}
		catch(Exception exception)
		{
			panel.addProtocolText("- " + LangLoader.getTranslation("installerDatabaseError"));
		}
				
		// Writes the server settings taken from the bean into the DaldaDex_Server folder.
		InstallFileHandler fileHandler = new InstallFileHandler(sourcePath, endPath);
		fileHandler.createServerSettings(endPath, bean);					
		panel.loadBar();
		panel.addProtocolText("- " + LangLoader.getTranslation("installerUserSettingsCreated"));
	
		try{
			// Errors from copying the jar stop the installation, unlike a failed migration.
			ServerJarController serverJarController = new ServerJarController(endPath.getAbsolutePath());	
			serverJarController.copyCorrespondingJar();
			
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Die Client-Jar-Datei wurde kopiert. " + endPath.getAbsolutePath(), null);
		}
		catch(IOException ioExc){
			panel.addProtocolText(LangLoader.getTranslation("installerErrorCopyJars"));
			
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "IOException beim Kopieren der jar-Datei!", ioExc);

			return false;
		} catch (NoManifestException noManifestExc) {
			panel.addProtocolText(LangLoader.getTranslation("installerErrorCopyManifest"));
			
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Manifest wurde nicht gefunden!", noManifestExc);
			
			return false;
		}

		panel.loadBar();
		panel.addProtocolText("- " + LangLoader.getTranslation("installerCopiedMainFiles"));
		
		
		File languageFolder = new File(bean.getSavePath().getAbsolutePath() + "/DaldaDex_Together/Language");
		if(!languageFolder.isDirectory()){
			languageFolder.mkdirs();
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Language Ordner wurde erstellt.", null);
		}
		else {
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Language Ordner existiert bereits.", null);
		}
		
		File serverHelpFolder = new File(bean.getSavePath().getAbsolutePath() + "/DaldaDex_Server/DaldaDexServerHelp");
		if(!serverHelpFolder.isDirectory()){
			serverHelpFolder.mkdirs();
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DaldaDexServerHelp Ordner wurde erstellt.", null);
		}
		else {
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DaldaDexServerHelp Ordner existiert bereits.", null);
		}
		
		try {
			
			CodeSource src = getClass().getProtectionDomain().getCodeSource();

			if (src != null) {
				
			    URL jar = src.getLocation();
			    ZipInputStream zip;

				zip = new ZipInputStream(jar.openStream());

				   // Walks every entry of the archive this class was loaded from and copies the
				   // bundled language files, help files and server icon.
				   for(ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {

				     String name = e.getName();

				     if(name.startsWith("ch/daldadex/install/internalSoftware/language/")){

				    	 String fileName = FilenameUtils.getName(name);
				    	 // Directory entries end in "/", so FilenameUtils.getName returns "" for
				    	 // them. For example, the folder entry
				    	 // "ch/daldadex/install/internalSoftware/language/" itself lands in the else
				    	 // branch and logs an error.
				    	 if(!fileName.equals("")){
				    		 InputStream initialStream = getClass().getClassLoader().getResourceAsStream(name);
				    		 // Files are copied flat by file name, so any subfolders under the
				    		 // prefix are not kept.
				    		 File destinationFile = new File(languageFolder.getAbsolutePath() + "/" + fileName);
				    		 FileUtils.copyInputStreamToFile(initialStream, destinationFile);
				    		 DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Language File "+fileName+" wurde erstellt.", null);
				    	 }
				    	 else {
				    		DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Language File "+fileName+" konnte nicht erstellt werden.", null);
				    	 }
				    	 
				     }
				     else if(name.startsWith("ch/daldadex/install/internalSoftware/server/DaldaDexServerHelp")){

				    	 String fileName = FilenameUtils.getName(name);
				    	 if(!fileName.equals("")){
				    		 InputStream initialStream = getClass().getClassLoader().getResourceAsStream(name);
				    		 File destinationFile = new File(serverHelpFolder.getAbsolutePath() + "/" + fileName);
				    		 FileUtils.copyInputStreamToFile(initialStream, destinationFile);
				    		 DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DaldaDexServerHelp File "+fileName+" wurde erstellt.", null);
				    	 }
				    	 else {
				    		DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DaldaDexServerHelp File "+ fileName +" konnte nicht erstellt werden. ", null);
				    	 }	
				     }
				     else if(name.startsWith("ch/daldadex/install/gui/ServerLogo.ico")){

				    	 String fileName = FilenameUtils.getName(name);
				    	 if(!fileName.equals("")){
				    		 InputStream initialStream = getClass().getClassLoader().getResourceAsStream(name);
				    		 File destinationFile = new File(endPath.getAbsolutePath() + "/" + fileName);
				    		 FileUtils.copyInputStreamToFile(initialStream, destinationFile);
				    		 DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "ServerLogo Icon " + fileName +" wurde erstellt.", null);
				    	 }
				    	 else {
				    		DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "ServerLogo Icon " + fileName + " konnte nicht erstellt werden. ", null);
				    	 }	
				     }
				     
				 }

			}
			else{
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "CodeSource wurde nicht gefunden.", null);
				panel.addProtocolText(LangLoader.getTranslation("installerCodeSourceNotFound"));
			}
						    
		} catch (IOException ioException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim kopieren der Language-Files!", ioException);
			panel.addProtocolText(LangLoader.getTranslation("installerErrorCopyLanguageFiles"));
			return false;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim kopieren der Language-Files!", nullPointerException);
			panel.addProtocolText(LangLoader.getTranslation("installerErrorCopyLanguageFiles"));
			return false;
		}

		panel.loadBar();
		panel.addProtocolText("- " + LangLoader.getTranslation("installerCreatedLanguageFiles"));
		
		panel.loadBar();
		panel.addProtocolText("- " + LangLoader.getTranslation("installerCopiedHelp"));
			
		return true;
		
	}

	/**
	 * Checks whether MySQL can be installed.
	 * @return true if MySQL can be installed
	 * @throws MySqlIsCorrectInstalledConfiguredException This exception is thrown if the correct version of MySQL is installed and configured!
	 */
	private boolean checkIfMySqlServerCanInstall() throws MySqlHasToBeConfiguredException, MySqlHasToBeUpdatedException, MySqlIsNewerThanNeeded, MySqlIsCorrectInstalledConfiguredException
	{
		MySqlController controller = new MySqlController();

		try
		{
			if(controller.checkIfMySqlServerCanInstall() == false)
			{
				return false;
			}
		}
		catch(OldDataFileFoundException dataDirFoundExc)
		{
			JOptionPane.showMessageDialog(panel, LangLoader.getTranslation("installerOldSQL") + " \"" + dataDirFoundExc.getDataDirFile().getAbsolutePath() + "\".",
					LangLoader.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		catch(MySqlPortInUseException exception)
		{
			// 3306 is the MySQL default port, the one this installer expects the server to use.
			JOptionPane.showMessageDialog(panel, LangLoader.getTranslation("installerDeactivateProgram") + ": " + 3306,
					LangLoader.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		catch(MySqlHasToBeConfiguredException configExc)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Der MySQL Server muss konfiguriert werden.", null);
			throw configExc;
		}
		catch(MySqlHasToBeUpdatedException updateExc)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Der MySQL Server muss geupdated werden. MySQL Server Version: " + updateExc.getMySqlVersion(),
					null);
			throw updateExc;
		}
		catch(MySqlIsNewerThanNeeded newerExc)
		{
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Die installierte MySQL Server Version ist neuer als Benötigt. MySQL Server Version: " + newerExc.getMySqlVersion(),
					null);
			throw newerExc;
		}
		catch(MySqlIsOlderThanNeeded exception)
		{
			JOptionPane.showMessageDialog(
					panel,
					LangLoader.getTranslation("installerSQLVersion")
							+ " "
							+ exception.getMySqlVersion().getVersion()
							+ " ("
							+ exception.getMySqlVersion().getArchitecture()
							+ LangLoader.getTranslation("installerSQLOld"),
					LangLoader.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Die installierte MySQL Server Version ist zu alt. MySQL Server Version: " + exception.getMySqlVersion(), null);
			return false;
		}
		catch(IncompatibleMySqlArchitectureException exception)
		{
			JOptionPane.showMessageDialog(panel, LangLoader.getTranslation("installerSQL64"),
					LangLoader.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "MySQL Server ist mit der falschen Architektur installiert (32-Bit statt 64-Bit). MySQL Server Version: " + exception.getMySqlVersion(),null);
			return false;
		}
		catch(MySqlPortHasToBeChangedException exception)
		{
			JOptionPane.showMessageDialog(	
					panel,
							LangLoader.getTranslation("installerSQLVersion")
							+ exception.getMySqlVersion().getVersion()
							+ LangLoader.getTranslation("installerSQLDisables")
							+ exception.getMySqlVersion().getPort()
							+ " "
							+ LangLoader.getTranslation("installerInsteadOf") + " " + 3306 + ".\n"
							+ LangLoader.getTranslation("installerChangePort")
			);
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Der Port des MySQL Servers muss geändert werden.", null);
			return false;
		}
		catch(MySqlIsCorrectInstalledConfiguredException exception)
		{
			// Forward the MySqlIsCorrectInstalledConfiguredException
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Der MySQL Server ist korrekt installiert und konfiguriert.", null);
			// Rethrown so that run() takes its backup-then-install branch. The outcomes that run()
			// handles itself are rethrown the same way, every other one is turned into false or a
			// dialog here.
			throw exception;
		}
		catch(Exception exception)
		{
			// Any other exception from the check, runtime ones included, is logged and treated as
			// "cannot install".
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), LangLoader.getTranslation("installerSQLCheckFailed"), exception);
			return false;
		}
		
		return true;
	}
	
	private boolean askUserToUseNewerMySqlVersion(MySqlIsNewerThanNeeded newerExc)
	{
		int answer = JOptionPane.showConfirmDialog(
				panel,
				LangLoader.getTranslation("installerSQLVersion") 
				+ " " 
				+ newerExc.getMySqlVersion().getVersion() 
				+ " " 
				+ LangLoader.getTranslation("installerIsInstalled") 
				+ "" 
				+ LangLoader.getTranslation("installerIsUpperToDate") 
				+ "" 
				+ LangLoader.getTranslation("installerErrorsMayOccur") 
				+ LangLoader.getTranslation("installerRecommendedVersion") 
				+ " " 
				+ newerExc.getMySqlVersion().getVersion() 
				+ " " 
				+ LangLoader.getTranslation("installerUseAnyways"),
				LangLoader.getTranslation("installerUseNewerVersion"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		
		// 0 is JOptionPane.YES_OPTION. Closing the dialog returns CLOSED_OPTION (-1), which counts
		// as a refusal.
		if(answer == 0)
		{
			// Use this MySQL Version
			// Configure MySQL
			configureMySqlServer(new MySqlController(),newerExc.getMySqlVersion());
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Die neuere MySQL Server Version wird verwendet. MySQL Server Version: " + newerExc.getMySqlVersion(), null);
			return true;
		}
		
		// The user denies using this MySQL version or has cancel the dialog
		DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Der User will die neuere MySQL Server Version nicht verwenden. MySQL Server Version: " + newerExc.getMySqlVersion(), null);
		return false;
	}
	
	private boolean askUserToUpdateOldMySqlVersion(MySqlHasToBeUpdatedException updateExc)
	{
		int answer = JOptionPane.showConfirmDialog(
				panel,
				LangLoader.getTranslation("installerShouldVersion") + " " 
						+ updateExc.getMySqlVersion().getVersion() 
						+ " " 
						+ LangLoader.getTranslation("installerGetUpdated"), 
				LangLoader.getTranslation("installerSQLUpdate"), JOptionPane.OK_CANCEL_OPTION);
		
		// 0 is JOptionPane.OK_OPTION. Cancel or closing the dialog counts as a refusal.
		if(answer == JOptionPane.OK_OPTION)
		{
			// Update MySQL
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Der MySQL Server wird geupdatet. MySQL Server Version: " + updateExc.getMySqlVersion(), null);
			return true;
		}
		
		// The user denies the update of the MySQL version or has cancel the dialog
		DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Der User will die MySQL Server Version nicht updaten. MySQL Server Version: " + updateExc.getMySqlVersion(), null);
		return false;
	}
	
	/**
	 * This method ensures that the MySQL installer will be downloaded if needed.
	 * @return The status of the MySQl download
	 * @throws IOException This exception is thrown if errors during the MySQL Server download or during the creation of the temporary installer file will occur
	 */
	private MySQLDownloadStatus downloadMySqlIfRequired() throws IOException
	{
		// Starts as NOT_ACCEPTED and is changed only by a completed download or by a bundled
		// installer.
		MySQLDownloadStatus downloadStatus = MySQLDownloadStatus.NOT_ACCEPTED;
		
		// When the jar bundles the installer, mySqlDownloadedInstaller is not assigned here and
		// keeps its earlier value, which is null on a first run.
		if(doesInstallerContainsMySQL() == false)
		{
			// Ask user if he wants to download the MySQL Server
			int answer = JOptionPane.showConfirmDialog(panel, LangLoader.getTranslation("installerShouldStartDownload"),
					LangLoader.getTranslation("installerDownloadInstall"), JOptionPane.YES_NO_OPTION);

			if(answer == JOptionPane.YES_OPTION)
			{
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Der Benutzer stimmt dem Download des MySQL Servers zu.", null);
				
				// Create temporary file for the MySQl Server installation file
				mySqlDownloadedInstaller = File.createTempFile("mysql-installer-community-5.6.20.0", ".msi");
				mySqlDownloadedInstaller.deleteOnExit();
				
				//Update Log
				panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLDownloading"));
				
				//Create DownloadDialog
				mySqlDownloadDialog = new ProgressMonitor(panel, LangLoader.getTranslation("installerSQLDownloading"), LangLoader.getTranslation("installerSQLDownload"),0,100);
				// ProgressMonitor builds its dialog lazily on a later setProgress call, so this
				// key still applies when set after construction.
				UIManager.put("ProgressMonitor.progressText",LangLoader.getTranslation("installerSQLDownload"));
				mySqlDownloadDialog.setProgress(0);
				
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "MySQL Server wird heruntergeladen.", null);
				
				// Start the download process
				FileOutputStream outputStream = null;
				InputStream mysqlServerInputStream = null;
				try
				{
					outputStream = FileUtils.openOutputStream(mySqlDownloadedInstaller);

					byte[] buffer = new byte[MYSQL_DOWNLOAD_DEFAULT_BUFFER_SIZE];
					int bytesRead = -1;
					long totalBytesRead = 0;
					int percentCompleted = 0;

					// The size comes from its own connection, opened before the stream that
					// carries the download.
					long mySQLFileSize = getMySQLFileSize();

					mysqlServerInputStream = new URL(MYSQL_DOWNLOAD_URL).openStream();

					while ((bytesRead = mysqlServerInputStream.read(buffer)) != -1)
					{
						if (mySqlDownloadDialog.isCanceled())
						{
							// The user cancelled the download process
							DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), LangLoader.getTranslation("installerDownloadCanceled"), null);
							
							if (mysqlServerInputStream != null)
							{
								mysqlServerInputStream.close();
							}

							if (outputStream != null)
							{
								outputStream.close();
							}
							
							// The finally block below still runs after this return.
							return MySQLDownloadStatus.CANCELLED;
						}

						outputStream.write(buffer, 0, bytesRead);

						totalBytesRead += bytesRead;
						// totalBytesRead is a long, so the product is computed in long before
						// dividing, with no int overflow on large files. Example: 2,000,000 of
						// 8,000,000 bytes gives 200,000,000 / 8,000,000 = 25 percent.
						percentCompleted = (int) (totalBytesRead * 100 / mySQLFileSize);
						mySqlDownloadDialog.setProgress(percentCompleted);
						String message = String
								.format(LangLoader.getTranslation("installerProgress") + ": %d%%\n", percentCompleted);
						// The note repeats the same percentage as text for the dialog.
						mySqlDownloadDialog.setNote(message);
					}

					// The download of the MySQL Server file was successful
					downloadStatus = MySQLDownloadStatus.SUCCESSFUL;
				}
				catch (IOException downloadException)
				{
					// Error during the download of MySQL or the creation of the temporary installer file
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Beim Download vom Server von MySQL oder bei der Erstellung des temporären Installationsfiles von MySQL trat ein Fehler auf.",downloadException);
					// Rethrown after logging so that run() can report the download failure to the
					// user.
					throw downloadException;
				}
				finally 
				{
					// Close the stream and output
					if (mysqlServerInputStream != null)
					{
						mysqlServerInputStream.close();
					}

					if (outputStream != null)
					{
						outputStream.close();
					}
					
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Der Download vom MySQL Server ist abgeschlossen.",	null);	
				}
			}
			else
			{
				// If the user won't download the MySQL server
				downloadStatus = MySQLDownloadStatus.NOT_ACCEPTED;
			}
		}
		else
		{
			// There is a copy of the MySQL Server installer file inside the jar file
			downloadStatus = MySQLDownloadStatus.SUCCESSFUL;
		}
		
		// Return the download status of the MySQL Server
		return downloadStatus;
	}
	
	/**
	 * This method measure the size of the MySQL Installer file.
	 * @return The size of the MySQL Installer file in Bytes.
	 * @throws IOException Is thrown if an error occurred while establishing the connection.
	 */
	private int getMySQLFileSize() throws IOException
	{
		URL url = new URL(MYSQL_DOWNLOAD_URL);
		URLConnection urlConnection = url.openConnection();
		urlConnection.connect();
		
		// getContentLength returns -1 when the server sends no length.
		return urlConnection.getContentLength();
	}
	
	private boolean installMySqlServer()
	{
		MySqlController controller = new MySqlController();
		
		panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLInstalling"));
		boolean success = false;		
	
		try
		{
			// Any failure is dropped without logging, and the caller reports installerSQLFailed.
			controller.installMySqlServer(mySqlDownloadedInstaller);
			success = true;
		}
		catch(Exception exception)
		{	
				
		}
		
		return success;
	}
	
	private boolean updateMySqlServer()
	{
		MySqlController controller = new MySqlController();
		
		panel.addProtocolText("- " + LangLoader.getTranslation("installerSQLUpdating"));
		
		boolean success = false;		
	
		try
		{
			controller.updateMySqlServer(mySqlDownloadedInstaller);
			success = true;
		}
		catch(Exception exception)
		{	
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Der MySQL Server konnte nicht aktualisiert werden.", exception);	
		}

		return success;
	}
	
	private boolean configureMySqlServer(MySqlController controller, MySqlVersion mySqlVersion)
	{
		boolean success = false;
		
		if(controller.isMySqlConfigured(mySqlVersion))
		{
			success = true;
		}
		else
		{
			int answer = JOptionPane.showConfirmDialog(
					panel,
					LangLoader.getTranslation("installerShouldVersion") + " " 
							+ mySqlVersion.getVersion() 
							+ " " 
							+ LangLoader.getTranslation("installerBeConfigurated"), 
					LangLoader.getTranslation("installerSQLConfiguration"), JOptionPane.OK_CANCEL_OPTION);

			// 0 is OK_OPTION. On cancel, success stays false and nothing is configured.
			if (answer == JOptionPane.OK_OPTION)
			{
				// Configure MySQL
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Der Benutzer stimmt der Konfiguration des MySQL Servers zu.", null);
				
				String message = LangLoader.getTranslation("installerEnterRootPassword") + " " 
						 + mySqlVersion.getVersion();

				// A successful configureMySqlWithRootUser leaves this loop. Cancelling the input
				// dialog returns null, which leaves the loop with success false, and a failed
				// attempt changes the message to ask for a retype.
				while(true)
				{
					String rootPw = JOptionPane.showInputDialog(panel, message, LangLoader.getTranslation("installerEnterPassword"), JOptionPane.QUESTION_MESSAGE);
					
					// Leave the loop if the user has canceled the input of his password
					if(rootPw == null)
					{
						break;
					}
					
					// See if the user has canceled the input of his password
					if(rootPw != null)
					{
						try
						{
							// Configure MySQL with the root user
							controller.configureMySqlWithRootUser(mySqlVersion, rootPw);
							success = true;
							break;
						}
						catch(Exception exception)
						{
							message = LangLoader.getTranslation("installerError") 
								 + LangLoader.getTranslation("installerPleaseRetype") 
								 + " "
								+ mySqlVersion.getVersion();
						}
					}					
				}
			}			
		}
		
		return success;
	}
	
	public static boolean doesInstallerContainsMySQL() {
		
		// A bundled installer at this resource path makes the download prompt unnecessary.
		if(MySqlController.class.getClassLoader().getResource("ch/daldadex/install/externalSoftware/mysql-installer-community-5.6.20.0.msi") != null) return true;
		return false;
	}
	

	/**
	 * This method ends the thread which executes the installation steps.
	 */
	public void beenden(){
		// Clears run and interrupts the worker. The thread reference is dropped afterwards.
		run = false;
		prozess.interrupt();
		prozess = null;
	}
}
