package ch.daldadex.install;

import ch.daldadex.install.gui.MainFrameInstall;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.ConsoleException;
import ch.daldadex.together.utils.ConsoleUtils;
import ch.daldadex.together.utils.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLDecoder;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.log4j.Priority;

/**
 * Entry point of the installer. Unless the first argument is "isAdmin", it writes a VBScript that
 * starts this jar again with "runas" and that argument, then returns without opening the GUI
 * itself.
 */
public class DaldaDexInstallerMainClass {

	/**
	 * Start the installer
	 */
	public DaldaDexInstallerMainClass() {
		MainFrameInstall mainFrame = new MainFrameInstall();
		mainFrame.setLocationRelativeTo(null);
		mainFrame.setVisible(true);
	}

	/**
	 * Start point of the program
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			// Set the look and feel in accordance to the runtime environment
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			// WriteLog-Entry
			String params = " ";
			// The result starts and ends with a space, e.g. args {"a", "b"} gives " a b ".
			for (String param : args) {
				params += param + " ";
			}
			DaldaDexLogger.getInstance().log(Priority.INFO, DaldaDexInstallerMainClass.class, "Parameter: [" + params + "]", null);
			/*
			 * Check if the program has been launched with adminAccess. If yes,
			 * it passes the following parameter to the main class. The main
			 * class recognizes it and starts the installation. If no, it will
			 * open a new instance with the parameter and close itself. This
			 * instance with the parameter will run with admin access.
			 */

			if (args.length > 0 && args[0].equals("isAdmin")) {
				// First WriteLog-Entry for run with admin access.
				DaldaDexLogger.getInstance().log(Priority.INFO, DaldaDexInstallerMainClass.class, "Installation wurde erfolgreich mit Admin-Rechten gestartet.", null);
				// Start the Installation.
				new DaldaDexInstallerMainClass();
			} else {

				/*
				 * First get the version and check if a manifest exists (via
				 * the method getDaldaDexVersion()) to check if the .jar has been
				 * started.
				 */

				try {
					String daldaDexVersion = Utils.getDaldaDexVersion();
					// WriteLog-Entry
					DaldaDexLogger.getInstance().log(Priority.INFO, DaldaDexInstallerMainClass.class, "Es wird versucht, die Installation für DaldaDex V." + daldaDexVersion + " mit Admin-Rechten zu starten.", null);
					/*
					 * Create a .vbs script that launches the installer with
					 * admin privileges.
					 */

					try {
						// Java_home-Path
						String javaPath = System.getProperty("java.home");
						// Jar-Path
						String path = DaldaDexInstallerMainClass.class.getProtectionDomain().getCodeSource().getLocation().getPath();
						// The code source path is URL-encoded, e.g. a space appears as %20, so it
						// is decoded before being used as a file path.
						String jarPath = URLDecoder.decode(path, "UTF-8");
						File jarFile = new File(jarPath);
						String workingDir = System.getProperty("user.dir");

						// Create new Temp-File
						File tempFile = File.createTempFile("DaldaDexInstallation", ".vbs");

						// Write something to the temp-.vbs-File.
						FileWriter fileOut = new FileWriter(tempFile);
						// Inside a VBScript string literal a doubled quote is one quote, so each
						// path ends up quoted and paths with spaces stay one argument. The last
						// argument 0 asks ShellExecute to hide the window.
						String skript = "Set UAC = CreateObject(\"Shell.Application\")\r\n\t" + 
						// Execute Java-Executable with:
										"UAC.ShellExecute \"\"\"" + javaPath + "\\bin\\java.exe\"\"\", " + 
						// Execute with this parameter:
										"\"-jar \"\"" + jarFile.getAbsolutePath() + "\"\" isAdmin\", " + 
						// working-directory:
										"\"\"\"" + workingDir + "\"\"\", " + 
						// Start with admin-rights:
										"\"runas\", 0";
						fileOut.write(skript);
						fileOut.flush();
						// The writer is closed before cscript runs so the script is complete on
						// disk.
						fileOut.close();
						DaldaDexLogger.getInstance().log(Priority.INFO, DaldaDexInstallerMainClass.class, "Folgendes Skript wurde in \"" + tempFile.getAbsolutePath() + "\" geschrieben:\r\n\t" + skript, null);

						// Execute the script
						try {
							// The script is removed in the finally block whether or not cscript
							// succeeded.
							ConsoleUtils.executeCommand(true, "cscript", tempFile.getAbsolutePath());
							DaldaDexLogger.getInstance().log(Priority.INFO, DaldaDexInstallerMainClass.class, "Skript wurde gestartet.", null);
						} catch (ConsoleException | IOException | InterruptedException exc) {
							DaldaDexLogger.getInstance().log(Priority.ERROR, DaldaDexInstallerMainClass.class, "Fehler beim ausführen des .vbs-Scripts", exc);
						} finally {
							if (tempFile.delete()) {
								DaldaDexLogger.getInstance().log(Priority.INFO, DaldaDexInstallerMainClass.class, "Temp-File wurde gelöscht.", null);
							} else {
								// When the file cannot be deleted now, deleteOnExit removes it
								// when this JVM ends.
								DaldaDexLogger.getInstance().log(Priority.INFO, DaldaDexInstallerMainClass.class, "Temp-File konnte nicht gelöscht "
														+ "werden. Es wird das deleteOnExit-Flag gesetzt.", null);
								tempFile.deleteOnExit();
							}
						}

					} catch (IOException ioExc) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, DaldaDexInstallerMainClass.class, "Fehler beim erstellen des .vbs-Scripts", ioExc);
					}
				} catch (NoManifestException noManExc) {
					String message = "Die Installation wurde nicht aus dem .jar gestartet.";
					/*
					 * Show an error-message if the program has not been run as
					 * jar.
					 */
					DaldaDexLogger.getInstance().log(Priority.ERROR, DaldaDexInstallerMainClass.class, message, noManExc);
					// This dialog is the only visible feedback when the installer is started
					// outside a jar; everything else goes to the log.
					JOptionPane.showMessageDialog(null, message + "\n" + "Bitte kompiliere mit Gradle das .jar und führe die Installation\n" + "mit diesem aus.", "Fehler", JOptionPane.ERROR_MESSAGE);
				}
			}
		} catch (Exception exc) {
			/*
			 * Log all remaining Exceptions here.
			 */
			DaldaDexLogger.getInstance().log(Priority.ERROR, DaldaDexInstallerMainClass.class, "Fehler im main()", exc);
		}
	}
}
