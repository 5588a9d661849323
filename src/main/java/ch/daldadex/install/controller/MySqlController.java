package ch.daldadex.install.controller;

import ch.daldadex.install.exception.IncompatibleMySqlArchitectureException;
import ch.daldadex.install.exception.MySqlHasToBeConfiguredException;
import ch.daldadex.install.exception.MySqlHasToBeUpdatedException;
import ch.daldadex.install.exception.MySqlIsCorrectInstalledConfiguredException;
import ch.daldadex.install.exception.MySqlIsNewerThanNeeded;
import ch.daldadex.install.exception.MySqlIsOlderThanNeeded;
import ch.daldadex.install.exception.MySqlPortHasToBeChangedException;
import ch.daldadex.install.exception.MySqlPortInUseException;
import ch.daldadex.install.exception.OldDataFileFoundException;
import ch.daldadex.install.model.MySqlVersion;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.utils.ConsoleException;
import ch.daldadex.together.utils.ConsoleUtils;
import ch.daldadex.together.utils.RegistryUtils;
import ch.daldadex.together.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Priority;

/**
 * The controller for the MySQL-Server installation
 */
public class MySqlController {
	
	//TODO: Refactor several Methods with a testVersion and localized Strings
	
	//Return value of compareMySqlVersionToRequiredVersion if the version can be updated
	public static final int VERSION_IS_UPDATEABLE = 3;
	
	/**
	 * The folder where normally the MySQL-Data resides 
	 */
	public static final File DATA_DIR = new File("C:\\ProgramData\\MySQL\\MySQL Server 5.6");
	
	/**
	 * The path to the MySQLInstaller console executable<br>
	 * Normally on 64-Bit systems the Installer should reside here.
	 */
	private static final String MYSQL_INSTALLER_PATH = "C:\\Program Files (x86)\\MySQL\\MySQL Installer\\MySQLInstallerConsole.exe";
	
	/**
	 * The key to the MySQL-Folder in the global registry
	 */	
	private static final String MYSQL_REGISTRY_PATH = "SOFTWARE\\Wow6432Node\\MySQL AB";
	
	/**
	 * The resource path for the MySQL Installer executable
	 */
	public static final String MYSQL_RESOURCE_PATH = "ch/daldadex/install/externalSoftware/mysql-installer-community-5.6.20.0.msi";
	
	/**
	 * Checks if the given MySQL-Server Version is configured.<br>
	 * If there is no MySQL-Server with the given version on the system it also returns false.
	 * @param mySqlServerVersion The version to search for and check if it is configured. This version must be installed on the system to return true.
	 * @return true if the MySQL is configured for DaldaDex. false if it is not configured or the version was not found.
	 */
	public boolean isMySqlConfigured(MySqlVersion mySqlServerVersion){
		DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Konfiguration von MySQL Version "+mySqlServerVersion.getVersion()+" wird überprüft.", null);
		// This is set once an entry with the same version string exists, even if its architecture
		// or port is wrong. So the "not found" log below appears only when no entry matched.
		boolean mySqlServerVersionWasFound=false;
		
		//Checks if there is a MySQL-Server running at all
		if (isMySqlPortInUse()){
			//Searches for the Version to check for
			for (MySqlVersion version : getAllInstalledMySqlVersions()){
				if (version.getVersion().equals(mySqlServerVersion.getVersion())){
					//Version was found. Someting has to be done with it
					mySqlServerVersionWasFound=true;
					//Checks if the MySQl is installed in 64 bit, which is the requirement for our server to run
					if (version.getArchitecture()==64){
						//Checks if the right port is used
						if (version.getPort()==3306){
							// Location must end with a path separator, since "bin" is appended
							// directly.
							String mysqlExecutablePath = version.getLocation()+"bin\\mysql.exe";
							//Tries to login with the daldadex user
							try {
								// The user and password must match those created by
								// installMySqlServer and configureMySqlWithRootUser. -equit makes
								// the client log in and exit at once, and success is judged only
								// by executeCommand not throwing.
								ConsoleUtils.executeCommand(true, "\""+mysqlExecutablePath+"\"", "-uxelhauser","-p" + DBConnection.PASSWORD,"-equit");
								DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "MySQL Version "+version.getVersion()+" ist richtig konfiguriert.", null);
								//If there is no exception thrown the MySQL was configured correctly.
								return true;
							} catch (ConsoleException | IOException | InterruptedException exc) {
								// A failed login does not stop the loop, so a later entry with the
								// same version is still tried.
								DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Der Login ist fehlgeschlagen. MySQL Version "+version.getVersion()+" ist nicht richtig konfiguriert.", null);
							}
							
						} else{
							DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "MySQL Version "+version.getVersion()+" läuft auf dem falschen Port ("+version.getPort()+").", null);
						}
					}else{
						DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Der MySQL-Server Version "+version.getVersion()+" weisst die falsche Architektur auf ("+version.getArchitecture()+"-Bit statt 64-Bit).", null);
					}
				}
			}
		}
		if (!mySqlServerVersionWasFound){
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "MySQL Version "+mySqlServerVersion.getVersion()+" konnte nicht gefunden werden. Konfiguration wurde nicht geprüft.", null);
		}
		// Reached when port 3306 is closed, no entry matched, or every matching entry failed a
		// check.
		return false;
	}
	
	/**
	 * Checks if the MySQL-Port (3306) is in use by another application
	 * @return true if the localhost-port 3306 is in use, else false.
	 */
	public boolean isMySqlPortInUse(){
		try {
			// The constructor connects at once. Any IOException, such as a refused connection,
			// counts as a free port.
			Socket clientocket = new Socket("127.0.0.1", 3306);
			clientocket.close();		
			// Once a connection was made, isConnected stays true after close, so any successful
			// connect counts as the port being in use.
			return clientocket.isConnected();
		} catch (IOException ioExc) {
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Es läuft kein Programm auf dem lokalen System, welches Port 3306 verwendet.", ioExc);
			return false;
		}
	}
	
	/**
	 * Checks if there is no MySQl installed which does not meet the system requirements, thus this installer can be installed.<br>
	 * If a usable version is installed in the required version, the method isMySqlConfigured(xyz) will be called.<br>
	 * To verify if the MySQL-Port is already used isMySqlPortInUse() is called.
	 * @return true if there is no MySQl installed which does not meet the system requirements, else one of the exceptions is thrown.
	 * @throws MySqlPortInUseException 
	 * @throws MySqlHasToBeConfiguredException 
	 * @throws MySqlIsCorrectInstalledConfiguredException 
	 * @throws MySqlHasToBeUpdatedException 
	 * @throws MySqlIsNewerThanNeeded 
	 * @throws MySqlIsOlderThanNeeded 
	 * @throws MySqlPortHasToBeChangedException 
	 * @throws IncompatibleMySqlArchitectureException 
	 * @throws OldDataFileFoundException 
	 */
	public boolean checkIfMySqlServerCanInstall() throws MySqlPortInUseException, MySqlHasToBeConfiguredException, MySqlIsCorrectInstalledConfiguredException, MySqlHasToBeUpdatedException, MySqlIsNewerThanNeeded, MySqlIsOlderThanNeeded, MySqlPortHasToBeChangedException, IncompatibleMySqlArchitectureException, OldDataFileFoundException, ConsoleException, IOException, InterruptedException, Exception{
		//TODO: Refactor this method to make it more clear and logic-optimized. Should remove some lines of code.
		//Gets the installed version, which fits the best requirements
		MySqlVersion bestFittingMySqlVersion = getBestFittingInstalledMySqlVersion();
		//Checks if there is a MySQL Server installed (even with only a similar version), which can be upgraded by the installation
		if (bestFittingMySqlVersion!=null){
			//Checks if the best version is installed in 64-bit
			if (bestFittingMySqlVersion.getArchitecture()==64){
				//Compares the installed version with the required version
				int versionRelationToDaldaDexMySqlVersion = compareMySqlVersionToRequiredVersion(bestFittingMySqlVersion);
				//If it is the same version, everything ok. But it has to be also checked if it is correctly configured
				if (versionRelationToDaldaDexMySqlVersion==0){
					// isMySqlConfigured reads the registry again and needs a listener on 3306. A
					// correct but stopped server is therefore reported as still to be configured.
					if (isMySqlConfigured(bestFittingMySqlVersion)){
						throw new MySqlIsCorrectInstalledConfiguredException("Es ist bereits dir richtige Version von MySQL installiert und konfiguriert.", bestFittingMySqlVersion);
					}
					//Showing the user the version is right, but still has to be configured
					throw new MySqlHasToBeConfiguredException("Es ist bereits dir richtige Version von MySQL installiert. Diese muss allerdings noch konfiguriert werden.", bestFittingMySqlVersion);
				}
				//If it can be updated
				if (versionRelationToDaldaDexMySqlVersion==MySqlController.VERSION_IS_UPDATEABLE){
					//The MySQL-Server has to be updated 
					throw new MySqlHasToBeUpdatedException("Es ist eine MySQL-Version installiert, welche auf die DaldaDex-Version upgedatet werden kann.", bestFittingMySqlVersion);
				}
				//If the version is newer than needed
				if (versionRelationToDaldaDexMySqlVersion==1){
					throw new MySqlIsNewerThanNeeded("Es ist eine MySQL-Version installiert, welche aktueller als die von DaldaDex benötigte Version ist.", bestFittingMySqlVersion);
				}
				//If the version is older than needed
				if (versionRelationToDaldaDexMySqlVersion==2){
					throw new MySqlIsOlderThanNeeded("Es ist eine MySQL-Version installiert, welche älter als die von DaldaDex benötigte Version ist und auch nicht von der DaldaDex-Installation upgedatet werden kann.", bestFittingMySqlVersion);
				}
				// Reached only if the comparison returns a value outside 0 to 3.
				throw new Exception("Die installierte Version ("+bestFittingMySqlVersion.toString()+") konnte nicht verglichen werden.");
			}
			// Also thrown when the architecture is -1, i.e. the location was in neither Program
			// Files folder.
			throw new IncompatibleMySqlArchitectureException("Es ist eine inkompatible Software-Architekturversion von MySQL installiert."
					+ "Statt eine 64-Bit-Anwendung ist eine "+bestFittingMySqlVersion.getArchitecture()+"-Bit-Anwendung installiert.", bestFittingMySqlVersion);
		}
		//No version runs on port 3306. Checks if an installed version in our range runs on another port
		for (MySqlVersion testVersion : getAllInstalledMySqlVersions()){
			// Together the two checks below throw for any version from 5.6 up to but not including
			// 5.7, e.g. a 5.6 server on port 3307. 5.5 or 5.7 entries fall through to the port and
			// data-folder checks.
			MySqlVersion minVersion = new MySqlVersion("5.6");
			MySqlVersion maxVersion = new MySqlVersion("5.7");
			//Checks if the version is not below the minimal version
			boolean isInLowerRange = Utils.compareVersions(minVersion.getVersion(),  testVersion.getVersion()) ==0
									|| Utils.compareVersions(minVersion.getVersion(),  testVersion.getVersion()) == 1;
			//Checks if the version is below the maximal version
			boolean isInUpperRange =  Utils.compareVersions(maxVersion.getVersion(),  testVersion.getVersion()) == 2; 
			
			// This throws when both range checks hold. The first matching entry ends the method.
			boolean canInstallOurMySqlServer = ! ( isInUpperRange  && isInLowerRange );
			if (!canInstallOurMySqlServer) {
				throw new MySqlPortHasToBeChangedException("Der Port des MySQL-Servers muss auf 3306 geändert werden.", testVersion);
			}
		}
		//There is no version installed. Now it checks if the port is already in use. If so, it informs the controller
		if (isMySqlPortInUse()){
			// Checked only after no MySQL entry was chosen from the registry, so a listener here
			// is not one of the registered servers.
			throw(new MySqlPortInUseException("Der MySQL-Port wird bereits verwendet. Bitte den entsprechenden Prozess beenden (es wurde kein MySQL-Server gefunden)."));
		}
		//There is no port at all in use
		//Now a check is needed if an 'old' data folder is found
		if (DATA_DIR.isDirectory()){
			// A leftover data folder at the fixed 5.6 path blocks the install, even with no server
			// registered.
			throw(new OldDataFileFoundException("Es wurde ein alter Data-Ordner einer MySQL installation gefunden.", DATA_DIR));
		}
		// true is the only outcome without an exception: no server chosen on 3306, no 5.6 entry on
		// another port, port free and no old data folder.
		return true;
	}
	
	/**
	 * Installs the MySQL-Server on the local Computer.<br>
	 * This method should only be called if isMySqlConfigured(xyz) and checkIfMySqlServerCanInstall() returned false. <br>
	 * This method can only be executed if the program is running with the proper privileges (normally administrator).<br>
	 * <b>It is build to work on a 64-bit-Operating System.</b>
	 * @throws ConsoleException 
	 * @throws InterruptedException 
	 * @throws IOException If writing the temporary file fails
	 */
	public void installMySqlServer(File downloadedMySQLFile) throws ConsoleException, IOException, InterruptedException, Exception {
		// The console installer must exist before the next command runs. This installs it only if
		// missing.
		this.installMySqlInstaller(downloadedMySQLFile);
		
		try {
			// The xelhauser password must match the one isMySqlConfigured logs in with, and port
			// 3306 is the port every check expects.
			ConsoleUtils.executeCommand(true, "\""+MySqlController.MYSQL_INSTALLER_PATH+"\"", "--action=install", "--nowait", "--product=mysql-server-5.6-winx64", "--config=mysql-server-5.6-winx64:passwd=CHANGE_ME_ROOT_PASSWORD","--config=mysql-server-5.6-winx64:openfirewall=true;port=3306;", "--user=mysql-server-5.6-winx64:name=xelhauser;host=localhost;role=DBA;password="+DBConnection.PASSWORD);
		} catch (ConsoleException | IOException | InterruptedException exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Der MySQL-Server konnte nicht installiert werden.", exc);
			throw(exc);
		}
		// This check needs the new server already listening on 3306, since isMySqlConfigured
		// returns false otherwise.
		if (!this.isMySqlConfigured(MySqlVersion.getDaldaDexMySqlVersion())){
			throw(new Exception("Der MySQL-Server wurde nicht richtig installiert oder konfiguriert."));
		}
	}
	
	/**
	 * This Methode updates the mysql server to the right version if it is compatible.<br>
	 * The function automatically installs also the installer if it is missing.<br>
	 * If this function is called, make sure that there is a proper MySQl-Server version installed (use getBestFittingInstalledMySqlVersion()). Also check the compare with compareMySqlVersionToRequiredVersion()
	 * @param downloadedMySQLFile Installer file for the installation
	 * @throws IOException If writing the temporary file fails
	 * @throws ConsoleException 
	 * @throws InterruptedException 
	 * @throws MySqlHasToBeConfiguredException 
	 */
	public void updateMySqlServer(File downloadedMySQLFile) throws ConsoleException, IOException, InterruptedException, MySqlHasToBeConfiguredException, Exception{
		//Gets the currently installed MySQL-Version on the local Machine
		MySqlVersion mySqlVersion = getBestFittingInstalledMySqlVersion();
		//Checks if this Version can be updated to our version
		if (this.compareMySqlVersionToRequiredVersion(mySqlVersion)==MySqlController.VERSION_IS_UPDATEABLE){
			//Prepares the installation of the Installer by extracting it into a temp file
			this.installMySqlInstaller(downloadedMySQLFile);
				
			try {
				//Upgrades the MySQL-Server
				ConsoleUtils.executeCommand(true, "\""+MySqlController.MYSQL_INSTALLER_PATH+"\"", "--action=upgrade", "--product=mysql-server-5.6-winx64", "--nowait");
			} catch (ConsoleException | IOException | InterruptedException exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Upgrade des MySQl-Servers konnte nicht abgeschlossen werden.", exc);
				throw(exc);
			}
			// The same xelhauser login as after a fresh install decides success. A failure is
			// reported as still needing configuration.
			if (!this.isMySqlConfigured(MySqlVersion.getDaldaDexMySqlVersion())) {
				throw new MySqlHasToBeConfiguredException("Es ist bereits dir richtige Version von MySQL installiert. Diese muss allerdings noch konfiguriert werden.", MySqlVersion.getDaldaDexMySqlVersion());
			}
			return;
		}
		// Also reached for exact, newer or too-old versions. With no best version, the comparison
		// fails earlier with a NullPointerException.
		throw new Exception("MySQL-Version "+mySqlVersion.getVersion()+" kann nicht von der DaldaDex-Installation upgedatet werden.");
	}
	
	/**
	 * Installs the MySQL-Installer if it is not yet present on the local host.
	 * @param downloadedMySQLFile The downloaded installer file, or null to use the bundled one
	 * @throws ConsoleException 
	 * @throws InterruptedException 
	 * @throws IOException If writing the temporary file fails
	 */
	private void installMySqlInstaller(File downloadedMySQLFile) throws ConsoleException, IOException, InterruptedException {
		// The presence of the console executable is the only test. If it exists, the passed file
		// is ignored and nothing runs.
		File installerPath = new File(MySqlController.MYSQL_INSTALLER_PATH);
		//Checks if the installer is already installed
		if (!installerPath.isFile()){
			File installerFile = null;
			try {
				if (downloadedMySQLFile==null){
					//Creates a temp file and trys to write the content of the bundled executable therein
					installerFile = File.createTempFile("mysql-installer-community-5.6.20.0", ".msi");
					// The extracted copy is removed only when the JVM exits, not when msiexec
					// finishes.
					installerFile.deleteOnExit();
					//The the input stream for the embedded Resources
					InputStream initialStream = this.getClass().getClassLoader().getResourceAsStream(MySqlController.MYSQL_RESOURCE_PATH);
					//Writes the resource into the temp file
					FileUtils.copyInputStreamToFile(initialStream, installerFile);
				} else{
					// A caller-supplied file is used as it is and never deleted here.
					installerFile = downloadedMySQLFile;
				}
				
				//Runs the completeted and downloaded MSI file in passive mode, so it installs the MySQL-Installer
				try {
					// /passive together with /qn keeps msiexec from waiting for user input.
					ConsoleUtils.executeCommand(true, "msiexec", "/i", installerFile.getAbsolutePath(), "/passive","/qn");
				} catch (ConsoleException | IOException | InterruptedException exc) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Der Install-Befehl für den MySQL-Installer konnte nicht durchgeführt werden.", exc);
					throw(exc);
				}
				
			} catch (IOException ioExc) {
				// Every IOException, from extraction or from msiexec, is rethrown. The extra log
				// entry is written only when the installer file exists on disk.
				if (installerFile!=null){
					if (installerFile.isFile()){
						DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Installer-File für den MySQL-Installer konnte nicht erzeugt werden.", ioExc);
					}
				}
				throw(ioExc);
			}
		}
		
	}
	
	/**
	 * Configures the MySQL-User for Daldadex
	 * @param mySqlServerVersion The version of the server to configure
	 * @param rootPassword The correct password of the user root
	 * @throws ConsoleException 
	 * @throws IOException 
	 * @throws InterruptedException 
	 */
	public void configureMySqlWithRootUser(MySqlVersion mySqlServerVersion, String rootPassword) throws ConsoleException, IOException, InterruptedException, Exception{
		DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "MySQL-"+mySqlServerVersion.getVersion()+" wird für DaldaDex konfiguriert.", null);
		//TODO: Check if the MySQl-Server was installed by the DaldaDex Installer, else throw exception of mysql root password is necesary
		
		//Searches for the installed server with the given version
		for (MySqlVersion version : this.getAllInstalledMySqlVersions()){
			// Only the first registry entry with this version is configured.
			if (version.getVersion().equals(mySqlServerVersion.getVersion())){
				String mysqlExecutablePath = version.getLocation()+"bin\\mysql.exe";
				
				String passwordParam="";
				// A null or empty root password leaves passwordParam empty, so no -p value is
				// passed.
				if (rootPassword!=null && rootPassword.length()>0){
					passwordParam="-p"+rootPassword;
				}
				
				//Tries to login with the root user and creates the daldadex user.
				//If the login does not work, the root password was wrong
				try {
					// Each statement runs as its own client call. A failing CREATE USER, e.g. for a
					// user left by an earlier attempt, is skipped, and a failing grant skips the
					// rest. The password must match the one isMySqlConfigured uses.
					try {
						ConsoleUtils.executeCommand(true, "\""+mysqlExecutablePath+"\"", "-uroot",passwordParam,"-eCREATE USER 'xelhauser'@'localhost' IDENTIFIED BY '" + DBConnection.PASSWORD + "';");
					} catch (ConsoleException userExistsExc) {
						DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Der Benutzer xelhauser konnte nicht erstellt werden.", userExistsExc);
					}
					ConsoleUtils.executeCommand(true, "\""+mysqlExecutablePath+"\"", "-uroot",passwordParam,"-eGRANT ALL ON xelhadb.* TO 'xelhauser'@'localhost';");
					ConsoleUtils.executeCommand(true, "\""+mysqlExecutablePath+"\"", "-uroot",passwordParam,"-eFLUSH PRIVILEGES;");
				} catch (ConsoleException | IOException | InterruptedException exc) {
					// Every failure is logged as a wrong root password, whatever its cause.
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Der Login ist fehlgeschlagen. Das Root-Passwort war falsch", exc);
					throw(exc);
				}
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "MySQL-"+mySqlServerVersion.getVersion()+" Konfiguration erfolgreich.", null);
				return;
			}
		}
		DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Konfiguration fehlgeschlagen! MySQl-Version "+mySqlServerVersion.getVersion()+" konnte auf dem System nicht gefunden werden.", null);
		// Thrown when no registry entry carries the given version string.
		throw (new Exception("Der Server mit der gesuchten Version wurde nicht gefunden und konnte nciht konfiguriert werden."));
	}
	
	/**
	 * Uninstalls the previously installed version of MySQL-Server
	 * @param version The version to uninstall.
	 * @throws ConsoleException 
	 * @throws IOException 
	 * @throws InterruptedException 
	 */
	@Deprecated
	/**
	 * This method executes the windows command line command: wmic product where "name='Xyz'" call uninstall /nointeractive
	 */
	public void uninstallMySqlServer(MySqlVersion version) throws ConsoleException, IOException, InterruptedException{
		DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Versuche den MySQL-Server mit der Version "+version.getVersion()+" zu deinstallieren.", null);
		//Searches for the Version to uninstall
		for (MySqlVersion installedVersion : getAllInstalledMySqlVersions()){
			// Every entry with this version string is uninstalled. There is no early return.
			if (installedVersion.getVersion().equals(version.getVersion())){
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Der Server-Ordner liegt unter "+installedVersion.getLocation(), null);
				//Trys to uninstall the server by using the wmic-command
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "MySQl-Version "+installedVersion.getVersion()+" wird nun deinstalliert.", null);
				try {
					// The product is matched by the entry's version name, which must equal the
					// name Windows lists for the installed product.
					ConsoleUtils.executeCommand(true, "wmic", "product", "where", "name='"+installedVersion.getVersionName()+"'", "call", "uninstall", "/nointeractive");
				} catch (ConsoleException | IOException | InterruptedException exc) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Beim Ausführen des Befehls zur Deinstallation ist ein Fehler aufgetreten.", exc);
					throw(exc);
				}
			}
		}
	}
	
	/**
	 * Searches for the best fitting version to return.<br>
	 * This method does call getAllInstalledMySqlVersions() to load all installed versions from the local system.
	 * @return the Version which best fits, should be MySql Version minimal 5.6. - Important if there are several version installed
	 */
	
	public MySqlVersion getBestFittingInstalledMySqlVersion(){
		return getBestFittingInstalledMySqlVersion(this.getAllInstalledMySqlVersions());
	}
	
	/**
	 * Searches for the best fitting version to return.
	 * @param allInstalledVersions The Installed MySql versions in the system
	 * @return the Version which best fits, should be MySql Version minimal 5.6. - Important if there are several version installed
	 */
	public MySqlVersion getBestFittingInstalledMySqlVersion(List<MySqlVersion> allInstalledVersions){
		//Variable with the MySQL Version which fits the best
		MySqlVersion bestFittingVersion = null;
		//Variable with the relation of the best fitting version to the required version
		int bestFittingVersionType = -1;
		
		// The list must not be null. An empty list, or one without any entry on port 3306, yields
		// null.
		if (allInstalledVersions.size()>0){
			//Searches through all installed MySQl versions to find the best fitting version for the installation
			for (MySqlVersion version : allInstalledVersions){
				/*
				 * Searches for the version with the right port.
				 * The most probably case is that there is only one version which was previously installed.
				 * If not, it searches for the best fitting copy.
				 */
				
				//Starts evaluating a version if the port is 3306, so how we probably have installed it
				if (version.getPort()==3306){
					// If there is no saved version yet, the current tested version is put in to have at least one version to compare with to find the best fit
					if(bestFittingVersion==null && version.getVersion()!="-1"){
						// The first entry on port 3306 is taken without ranking. Its type is what
						// later entries are measured against.
						bestFittingVersion=version;
						bestFittingVersionType=compareMySqlVersionToRequiredVersion(version);
					} else{
						int versionType = this.compareMySqlVersionToRequiredVersion(version);
						//Searches for the best fitting MySql version
						switch (versionType){
						case 0:
							//The installed version is exactly the wanted version. Done here!
							bestFittingVersion=version;
							bestFittingVersionType=versionType;
							break;
						case 1:
							//The installed version is newer than the wanted version.
							//But if the best fitting version is set exactly to that version, there is no newer version anymore
							//So this Test-version is ignored
							switch (bestFittingVersionType){
							case 0:
								break;
								
							//The temporar best fitting version is also newer than required
							//It is replaced if the tested version is closer to the required version
							case 1:
								// compareVersions(best, version) == 2 means version is older than
								// best, so the newer entry nearest the required version is kept.
								// With 5.7.1 kept, 5.7.0 replaces it.
								if (Utils.compareVersions(bestFittingVersion.getVersion(), version.getVersion()) == 2){
									bestFittingVersion=version;
									bestFittingVersionType=versionType;
								}
								break;
								
							//The best fitting version was older than required, the tested version is newer than required
							//It is set to the best version, as long as there is no better version found
							case 2:
								bestFittingVersion=version;
								bestFittingVersionType=versionType;
								break;
							}
							break;
						case 2:
							//The installed version is older than the required version
							//The best fitting version was older than required
							//If the new version is newer than the best one, the test version is set to the best fitting version
							if (bestFittingVersionType==2 && Utils.compareVersions(bestFittingVersion.getVersion(), version.getVersion()) == 1){
								bestFittingVersion=version;
								bestFittingVersionType=versionType;
							}
							break;
						case MySqlController.VERSION_IS_UPDATEABLE:
							MySqlVersion minUpdateableVersion = new MySqlVersion("5.6");
							//Checks if this Version can be updated to our version							
							boolean isUpdateable = Utils.compareVersions(minUpdateableVersion.getVersion(),  version.getVersion()) ==0
									|| Utils.compareVersions(minUpdateableVersion.getVersion(),  version.getVersion()) == 1;
							// For an entry already classed as 3 both conditions hold, so it always
							// becomes the best, whatever was kept before.
							if (isUpdateable && Utils.compareVersions(MySqlVersion.getDaldaDexMySqlVersion().getVersion(), version.getVersion()) == 2){
								bestFittingVersion=version;
								bestFittingVersionType=MySqlController.VERSION_IS_UPDATEABLE;
							}
							break;
						default:
							//The version was not evaluated
							break;
						}
						if (bestFittingVersionType==0){
							//The best fitting version was found, it don't make sense to search for a better version. So it skips the rest of the versions and just returns the result
							break;
						}
					}
				}
			}
		}
		return bestFittingVersion;
	}
	
	/**
	 * Searches through the registry to get all installed MySQL versions.<br>
	 * There will be only returned versions which can be accessed by this program, so you have to start the program as a administrator to get them all.
	 * @return a list of the installed MySQLVersions, holding only the entries read before an error if the registry could not be read
	 */
	public List<MySqlVersion> getAllInstalledMySqlVersions(){
		// Returns the entries found so far on any exception, and an empty list when no entry qualifies. Only keys
		// under Wow6432Node are listed.
		List<MySqlVersion> foundVersions = new ArrayList<MySqlVersion>();
		try {
			//Tries to read the Key-Name "SOFTWARE\Wow6432Node\MySQL AB" in HKEY_LOCAL_MACHINE (-2147483646)
			List<String> subKeys = RegistryUtils.readStringSubKeys(-2147483646, MySqlController.MYSQL_REGISTRY_PATH);
			//Checks the subKeys for MySQL-Server (32 and 64 bit)
			if (subKeys!=null){
				for (String subKey : subKeys){
					//Checks if it is a MySQL-Server
					if (subKey.startsWith("MySQL Server")){
						String currentPath = MySqlController.MYSQL_REGISTRY_PATH +"\\"+subKey;
						//Gets the version from the registry
						String foundVersion = RegistryUtils.readString(-2147483646, currentPath, "Version");
						if (foundVersion!=null){
							String location = RegistryUtils.readString(-2147483646, currentPath, "Location");
							String dataLocation = RegistryUtils.readString(-2147483646, currentPath, "DataLocation");
							
							// The value stays -1 when the location is in neither Program Files
							// folder. Such an entry then fails every 64-bit check.
							int architecture = -1;
							if (location!=null){
								//Evaluates the architecture, 64 bit Versions are installed into "\Program Files" while 32 bit versions are installed in "\Program Files (x86)"
								if (location.contains("\\Program Files\\")){
									architecture=64;
								}else if (location.contains("\\Program Files (x86)\\")){
									architecture=32;
								}
								
								
								//Checks if a program is even installed on the given path
								if (new File(location).isDirectory()){
									// Entries whose Location or DataLocation is not an existing
									// folder are dropped. Only the data-location cases are logged.
									if (dataLocation!=null){
										//Checks if a data location is specified, which has to be there normally
										if (new File(dataLocation).isDirectory()){
											//Searches for the port, used, to saves it also
											int port=-1;
											
											//Searches through the my.ini for the port the server is running on
											String myIniPath = dataLocation+"\\my.ini";
											
											// The port stays -1 when my.ini is missing, unreadable
											// or has no such line. Such an entry is never chosen
											// by getBestFittingInstalledMySqlVersion.
											File myIniFile = new File(myIniPath);
											try {
												FileReader fileReader = new FileReader(myIniFile);
												BufferedReader buffReader = new BufferedReader(fileReader);
												String line;
												
												try {
													while ((line = buffReader.readLine()) != null) {
														final String regex = "port=";
														// Only the first line starting exactly with 'port='
														// counts, whatever section it is in. 'port = 3306'
														// with spaces is not matched.
														if (line.startsWith(regex)){
															//Getting the port
															port = Integer.valueOf(line.substring(regex.length()));
															break;
														}
													}
												} catch (IOException ioExc) {
													DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das my.ini-File konnte nicht gelesen werden. Somit kann der Port vom MySQL-Server nicht ausgelesen werden.", ioExc);
												}
												// Closing the BufferedReader also closes the
												// FileReader. This runs after a normal read or a
												// read IOException.
												try{
													//Closes the stream after the input file was read
													buffReader.close();
												} catch (IOException ioExc){
													DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Der BufferedReader konnte nicht geschlossen werden.", ioExc);
												}
											} catch (FileNotFoundException fnfExc) {
												DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das my.ini-File konnte nicht gefunden werden. Somit kann der Port vom MySQL-Server nicht ausgelesen werden.", fnfExc);
											}
											DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "MySQl-Version "+foundVersion+" ("+architecture+" Bit, Port = "+port+")"+" wurde auf dem System gefunden.", null);
											
											//Adds the found Version to the list of installed versions on the system
											foundVersions.add(new MySqlVersion(foundVersion, architecture, location, dataLocation, subKey, port));
											
										}else{
											DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Der Ordner, welcher als Data-Location ( "+dataLocation+" ) angegeben ist existiert nicht.", null);
										}
									}else{
										DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Die Data-Location konnte nicht aus der Registry gelesen werden.", null);
									}
								}
							}else{
								DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "MySQl-Version "+foundVersion+" ("+architecture+" Bit)"+" wurde in der Windows-Registry, allerdings nicht unter dem als Location vermerktem Pfad '"+location+"' gefunden. Diese Version wird ignoriert. Es kann sein, dass der Registry-Eintrag fehlerhaft ist.", null);
							}
						}
					} else{
						DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), subKey + " wird übersprungen, da es sich nicht um einen MySQL-Server handelt.", null);
					}
				}
			}
			
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Beim Auslesen des Registrys ist ein Fehler aufgetreten.", exc);
			return foundVersions;
		}
		return foundVersions;
	}
	
	/**
	 * Compares the given Version to the Version, which DaldaDex needs to run
	 * @return 0 if the version is the needed version, 1 if the given version is newer than the required one, 2 if it is older than needed, 3 (VERSION_IS_UPDATEABLE) if it is older but can be updated
	 * @param testVersion The version to be compare with the required version
	 */
	public int compareMySqlVersionToRequiredVersion(MySqlVersion testVersion){
		try {
			// As used throughout this class, compareVersions(a, b) is 0 when equal, 1 when b is
			// newer than a and 2 when b is older. For example, if the required version were
			// 5.6.20, a test version of 5.6 gives 2 here and then 0 against the minimum 5.6, so 3
			// is returned. 5.5.40 gives 2 in both checks and stays 2.
			int returnVal = Utils.compareVersions(MySqlVersion.getDaldaDexMySqlVersion().getVersion(), testVersion.getVersion());
			//If the version is older than needed, it checks if the version can be updated with installer 
			if (returnVal==2){
				MySqlVersion minUpdateableVersion = new MySqlVersion("5.6");
				//Checks if this Version can be updated to our version				
				boolean isUpdateable = Utils.compareVersions(minUpdateableVersion.getVersion(),  testVersion.getVersion()) ==0
						|| Utils.compareVersions(minUpdateableVersion.getVersion(),  testVersion.getVersion()) == 1;
				if (isUpdateable){
					returnVal=MySqlController.VERSION_IS_UPDATEABLE;
				}
			}
			return returnVal;
		} catch (NullPointerException exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Die Übergebenen Version war null.", exc);
			throw(exc);
		}
	}

	/**
	 * Method to backup the DaldaDex MySQL Database
	 * @return true if the backup was successful, else false
	 * @param backupPath The folder to write the backup file into
	 */
	public boolean backupMySQLDatabase(File backupPath) throws IOException, InterruptedException {
		
	
	// The pattern has no ':', so the timestamp fits a Windows file name. Two backups in the same
	// second write to the same file, and '>' overwrites it.
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	Date date = new Date();
	
	String backupPathFull = backupPath.getAbsolutePath() + "\\backup-" + dateFormat.format(date) + ".sql";

	// This uses the first registry entry, whatever its version or port. An empty list throws
	// IndexOutOfBoundsException.
	String mysqlDumpExecutablePath = this.getAllInstalledMySqlVersions().get(0).getLocation() + "bin\\mysqldump.exe";
	String username = "root";
	// Must match the root password set by installMySqlServer.
	String password = "CHANGE_ME_ROOT_PASSWORD";
	

	// All databases are dumped, not only xelhadb. The '>' redirection needs a shell, hence cmd.exe
	// /c below.
	String executeCmd = "\"" + mysqlDumpExecutablePath + "\"" + " -u " + username + " -p" + password + " --opt --add-drop-database --add-drop-table --all-databases > " + "\"" + backupPathFull + "\"";
	
	//The password is masked in the log
	DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), executeCmd.replace(" -p" + password, " -p****"), null);
	
	String[] fullCommand = {"cmd.exe", "/c", executeCmd};
	
	Process runtimeProcess = Runtime.getRuntime().exec(fullCommand);	
	// Blocks until cmd.exe exits. Only its exit code decides the result.
	int processComplete = runtimeProcess.waitFor();

	if (processComplete == 0) 
	{		
		return true;
	} 
	else 
	{
		DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Backup failed to terminate", null);
		return false;
	}
	

}
}
