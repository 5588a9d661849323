package ch.daldadex.client.panel.wissenstransfer.praesentationen;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes.PraesentationAttributes;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download.HandlePraesentationAfterDownload;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.filterAndSorter.PraesentationFileFilter;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.OverwriteFileChooser;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * This class enables the preparation of a Praesentation-Object for the upload to the server as well as handling the download after receiving the file from the server.
 */
public class PraesentationManager implements PraesentationAttributes, ConnectionReturn
{
	/**
	 * Every message key added to errorMessages ends with this separator, e.g.
	 * "praesentationNameInvalidRegex:".
	 */
	public static final String REGEX_SPLITTER = ":";

	/**
	 * Message keys from the is...Valid checks. They pile up across calls until clearErrorMessages
	 * is called.
	 */
	private Vector<String> errorMessages;
	private String savepath;
	/**
	 * Path of the file written last. null means nothing was saved in the current download run.
	 */
	private String lastsavedFile;
	// link to a Class, which decides what to do with the file
	private HandlePraesentationAfterDownload handlePraesentationAfterDownload;

	// static reference to itself or null
	private static PraesentationManager instanceOfPraesentationManager;
	
	/**
	 * If the configured default path cannot be read, this falls back to the user's home directory,
	 * so a config failure still leaves a directory to save into.
	 */
	private PraesentationManager()
	{
		try
		{
			savepath = ConfigXMLDomHandler.getInstance().getDefaultPath();
		}
		catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Standardspeicherpfad konnte nicht geladen werden", exc);
			savepath = System.getProperty("user.home");
		}
		errorMessages = new Vector<String>();
	}
	
	/**
	 * Created on the first call. All callers share this one instance, so they also share
	 * errorMessages and the download handler set by sendDownloadRequest.
	 */
	public static PraesentationManager getInstanceOfPraesentationManager()
	{
		if (instanceOfPraesentationManager == null)
		{
			instanceOfPraesentationManager = new PraesentationManager();
		}
		return instanceOfPraesentationManager;
	}

	/**
	 * Sends a Praesentation over the given server connection for upload to the database.
	 *
	 * @param praesentationToUpload Praesentation to upload
	 * @param serverConnection Connection to the server
	 */
	public void uploadPraesentation(Praesentation praesentationToUpload, ServerConnection serverConnection) throws Exception
	{
		// The flag is set before sending. The server's reply comes back through setData on this
		// object.
		praesentationToUpload.setFlag(XSOS.PREPARE_NEW_FLAG);
		serverConnection.sendObject(praesentationToUpload, this);
	}

	/**
	 * Saves the files contained in the given praesentation-objects
	 *
	 * @param praesentationsToDownload Praesentations whose files are saved
	 * @param savepath Default path, where to save the file
	 */

	public void downloadPraesentation(Vector<Praesentation> praesentationsToDownload, String savepath) throws IOException
	{
		// Reset first so that the success message below reflects only files written in this run.
		this.setLastFile(null);
		int numberOfFiles = praesentationsToDownload.size();
		File praesentationFile = null;
		//is set to true when only one file is downloaded. (Here the OverwriteFileChooser opens up)
		boolean openFileChooser = false;
		// Iterate through all available files
		for (int i = 0; i < numberOfFiles; i++)
		{
			Praesentation praesentation = praesentationsToDownload.get(i);
			// The chooser is forced only when there is a single file. With several files, a
			// chooser appears only for a file that already exists.
			if (numberOfFiles == 1)
			{
				openFileChooser = true;
			}
			//get the file to download and open an OverwriteFileChooser, if there is only one file to download
			praesentationFile = validatePraesentationFile(savepath, praesentation, openFileChooser);
			// null means the user cancelled. This presentation is skipped and the rest continue.
			if (praesentationFile != null)
			{
				// Save file to user directory under its original name
				FileOutputStream fOut = new FileOutputStream(praesentationFile);
				byte[] fileToDownload = praesentation.getPraesentationsdatei();
				fOut.flush();
				fOut.write(fileToDownload);
				fOut.close();
				this.setLastFile(praesentationFile.getPath());
			}
		}
		// handle the files (open paths etc.)
		if (this.lastsavedFile != null)
		{
			// With several files the target directory is opened instead of a single file.
			if (numberOfFiles > 1)
			{
				handlePraesentationAfterDownload.openFile(savepath);
			}
			else if (numberOfFiles == 1)
			{
				String lastsavedFile = this.getLastFile();
				handlePraesentationAfterDownload.openFile(lastsavedFile);
			}
			// show success message
			handlePraesentationAfterDownload.showSuccessMessage(LangLoader.getTranslation("praesentationDownloadSuccess"));
		}
	}

	private String getLastFile()
	{
		return lastsavedFile;
	}

	private void setLastFile(String path)
	{
		this.lastsavedFile = path;
	}

	/**
	 * Prepare a Praesentation-object before requesting a Download-Request to the server
	 *
	 * @param praesentationIDs IDs of praesentations to download
	 * @param serverConnection Handle to the server connection
	 * @param instanceOfFileDownloader HandlePraesentationAfterDownload which handles the files after the download
	 */
	public void sendDownloadRequest(Vector<String> praesentationIDs, ServerConnection serverConnection,
	 HandlePraesentationAfterDownload instanceOfFileDownloader) throws Exception
	{
		// Stored before sending, because downloadPraesentation and the error path in setData use
		// this handler when the reply arrives.
		this.handlePraesentationAfterDownload = instanceOfFileDownloader;
		Praesentation request = new Praesentation();
		// Check if there are multiple files that needs to be downloaded
		int numbers = praesentationIDs.size();
		// More than one ID is sent as one multiple-download request. An empty vector reaches
		// firstElement, which throws NoSuchElementException.
		if (numbers > 1)
		{
			request.setMultipleDownloadFlag(praesentationIDs);
		}
		else
		{
			String id = praesentationIDs.firstElement();
			request.setID(id);
			// Set corresponding XSOS-Flag
			request.setFlag(Praesentation.GET_SELECT_FILE_FLAG);
		}
		serverConnection.sendObject(request, this);
	}

	@Override
	public void setDialog(Window overElement)
	{
	}

	@Override
	public void load()
	{
	}

	/**
	 * Check if the given file header is corresponding the original praesentation name + correct file type.
	 * If it is not true the user will get an OverwriteFileChooser window
	 * where the user can choose the destination path.
	 * If the file already exists, the user will be asked,
	 * if the file should overwritten or not.
	 *
	 * @param downloadDirectory is the default location where the files should
	 *                          be saved to
	 * @param praesentation represents the Praesentation which needs to be validated
	 * @param open true if the OverwriteFileChooser should open up
	 * @return File Object representing the File to download
	 * (name and path are already validated)
	 */
	private File validatePraesentationFile(String downloadDirectory, Praesentation praesentation, boolean open)
	{
		// Separators are replaced so that name and type stay a single path component inside
		// downloadDirectory.
		String name = withoutPathSeparators(praesentation.getPraesentationsname());
		String dateityp = withoutPathSeparators(praesentation.getPraesentationsdateityp());
		// use default save path (to a user directory)
		// assign default file header
		File fileToDownload = new File(downloadDirectory + "//" + name + "." + dateityp);
		if (open)
		{
			// open a FileChooser to specify the directory and the name (if not ok)
			PraesentationFileFilter filter = new PraesentationFileFilter();
			OverwriteFileChooser fileChooser = new OverwriteFileChooser(downloadDirectory,
			 "[\\w-_.ÄÖÜäöüÀÈÉàéè ]{3,}");
			fileChooser.setFileFilter(filter);
			fileChooser.setAcceptAllFileFilterUsed(false);
			fileChooser.setSelectedFile(fileToDownload);
			int answer = fileChooser.showSaveDialog(null);
			// Any answer other than approve or cancel, such as an error, keeps the default file
			// built above.
			switch (answer)
			{
				// return directory and filename from the filechooser
				case JFileChooser.APPROVE_OPTION:
					File selectedFile = fileChooser.getSelectedFile();
					String selectedFileName = selectedFile.getName();
					// if the user did not override the extension of the file name
					if (!selectedFileName.endsWith("." + dateityp))
					{
						// append the extension to the chosen file name
						fileToDownload = new File(selectedFile.getParent() + "//" + selectedFileName + "." + dateityp);
						// Example: with type "pdf" and the entered name "bericht", the path is
						// the chosen folder/bericht.pdf. Only this appended path is checked for
						// existence.
						if (fileToDownload.exists())
						{
							// Confirm Dialog, if the user really wants to overwrite the file
							answer = JOptionPane.showConfirmDialog(null, LangLoader.getTranslation("fileAlreadyExists"),
							 LangLoader.getTranslation("fileAlreadyExistsTitle"), JOptionPane.YES_NO_OPTION);
							// retry, if answer is not ok
							if (answer != JOptionPane.YES_OPTION)
							{
								// The entered name replaces the presentation's name, so the
								// reopened chooser suggests it. This repeats until the user
								// approves a name, agrees to overwrite or cancels.
								praesentation.setPraesentationsname(selectedFileName);
								String currentDirectoryPath = fileChooser.getCurrentDirectory().getPath();
								fileToDownload = this.validatePraesentationFile(currentDirectoryPath, praesentation, open);
							}
						}
					}
					else
					{
						// correct extension matched, use the file name from the FileChooser
						fileToDownload = selectedFile;
					}
					break;

				case JFileChooser.CANCEL_OPTION:
					// in order to not save the file, assign a null-object to the file
					fileToDownload = null;
					break;
			}
		}
		// if the filechooser should not open up, there is already a check if the file already exists
		else if (fileToDownload.exists())
		{
			// An existing file is not overwritten silently on this path. The chooser is opened so
			// the user decides.
			fileToDownload = this.validatePraesentationFile(downloadDirectory, praesentation, true);
		}
		return fileToDownload;	// is null, when no file should be saved
	}

	/**
	 * Replaces path separators so that the given part stays a single file name component.
	 *
	 * @param part part of a file name
	 * @return the part without path separators, or null if part is null
	 */
	private static String withoutPathSeparators(String part)
	{
		if (part == null)
		{
			return null;
		}
		// Example: "a/b\c" becomes "a_b_c". The last replace also covers a platform separator
		// other than slash or backslash.
		return part.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
	}

	public Vector<String> getErrorMessage()
	{
		return errorMessages;
	}

	public void clearErrorMessages()
	{
		errorMessages.clear();
	}

	/**
	 * Just a check to ensure a valid Person-object
	 *
	 * @param autor Person to check
	 * @return true if there is a valid Person to be selected
	 */
	public boolean isAutorValid(Person autor)
	{
		// Initialize with false
		boolean isValid = false;
		// A null author and the placeholder with ID "-1" both add the same message key and return
		// false.
		if (autor != null)
		{
			String id = autor.getID();
			// Check ID
			if ("-1".equals(id))
			{
				// "-1"-Autor is selected, which is a pseudo-object to ensure valid Selection
				isValid = false;
				// Set message in msg-array
				errorMessages.add("praesentationAutorIsNotSelected:");
			}
			else
			{
				isValid = true;
			}
		}
		else
		{
			// Set message in msg-array
			errorMessages.add("praesentationAutorIsNotSelected:");
		}
		return isValid;
	}

	/**
	 * Just a check to ensure a valid Name for a Praesentation object to be saved
	 *
	 * @param name Name of a Praesentation object
	 * @return true if the name is valid (not null, not empty + valid regular expression)
	 */
	public boolean isPraesentationNameValid(String name)
	{
		boolean isValid = false;
		if (name != null)
		{
			if (!name.isEmpty())
			{
				// Allows word characters, hyphen, the listed umlauts and accents and spaces, but
				// no dot. "Kurs 1" passes and "Kurs.1" fails.
				Pattern pattern = Pattern.compile("[\\w-_ÄÖÜäöüÀÈÉàéè ]{1,}");
				Matcher matcher = pattern.matcher(name);
				isValid = matcher.matches();
				if (!isValid)
				{
					// Set message in msg-array
					errorMessages.add("praesentationNameInvalidRegex:");
				}

			}
			else
			{
				// Set message in msg-array
				errorMessages.add("praesentationNameIsEmptyOrNull:");
			}
		}
		else
		{
			// Set message in msg-array
			errorMessages.add("praesentationNameIsEmptyOrNull:");
		}
		return isValid;
	}

	/**
	 * Just a check to ensure a valid Remark for a Praesentation object to be saved
	 *
	 * @param bemerkungen Remarks of a Praesentation object
	 * @return true if bemerkungen is valid (not null, not empty + valid regular expression)
	 */
	public boolean areBemerkungenValid(String bemerkungen)
	{
		boolean isValid = false;
		if (bemerkungen != null)
		{
			if (!bemerkungen.isEmpty())
			{
				// Broader than the name pattern. It also allows . , ! ? ( ) and /.
				Pattern pattern = Pattern.compile("[\\w-_.,!?()/ÄÖÜäöüÀÈÉàéè ]{1,}");
				Matcher matcher = pattern.matcher(bemerkungen);
				isValid = matcher.matches();
				if (!isValid)
				{
					// Set message in msg-array
					errorMessages.add("praesentationBemerkungenInvalidRegex:");
				}

			}
			else
			{
				// Set message in msg-array
				errorMessages.add("praesentationBemerkungenAreEmptyOrNull:");
			}
		}
		else
		{
			// Set message in msg-array
			errorMessages.add("praesentationBemerkungenAreEmptyOrNull:");
		}
		return isValid;
	}


	/**
	 * Just a check to ensure a valid file for a Praesentation object to be saved
	 *
	 * @param praesentationToUpload File of type Praesentation
	 * @return true if praesentationToUpload is valid (not null, not too big)
	 */
	public boolean isPraesentationDateiValid(File praesentationToUpload)
	{
		boolean isValid = false;
		if (praesentationToUpload != null)
		{
			// File.length() returns 0 for a file that does not exist, so such a file passes the
			// size check.
			long size = praesentationToUpload.length();
			if (size <= Praesentation.getPraesentationsdateiAttributeSize())
			{
				isValid = true;
			}
			else
			{
				// Set message in msg-array
				errorMessages.add("praesentationDateiIsTooBig:");
			}
		}
		else
		{
			// Set message in msg-array
			errorMessages.add("praesentationDateiIsNull:");
		}
		return isValid;
	}

	@Override
	public void setData(Object o)
	{
		// Objects that are not a Praesentation are ignored.
		if (o instanceof Praesentation)
		{
			Praesentation response = (Praesentation) o;
			int flag = response.getFlag();
			try
			{
				// Replies with flag 41 or 42 are both saved into savepath the same way. Any other
				// flag is ignored.
				switch (flag) {
					// Download praesentation
					case Praesentation.GET_SELECT_FILE_FLAG:
						Vector<Praesentation> praesentation = response.getObjects();
						this.downloadPraesentation(praesentation, savepath);
						break;
					case Praesentation.GET_MULTIPLE_FILES_FLAG:
						Vector<Praesentation> praesentations = response.getObjects();
						this.downloadPraesentation(praesentations, savepath);
						break;
				}
			}
			catch (IOException ioe)
			{
				// Only IOException is caught here. The user sees the translated message followed
				// by the exception text.
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Präsentation(en) konnte(n) nicht heruntergeladen werden. " +
				 "(XSOS-Flag): " + response.getFlag(), ioe);
				handlePraesentationAfterDownload.showErrorMessage(LangLoader.getTranslation("praesentationNotDownloaded") +
				 LangLoader.getTranslation("reason") + ": " + ioe.getMessage());
			}
		}
	}

	public boolean isRatingValid(float bewertung)
	{
		boolean isValid = false;
		// 0 is rejected with a message and -1 is accepted as it is. Any other value must match the
		// pattern as text, and a failure there adds no message.
		if (bewertung != 0)
		{
			if (bewertung != -1)
			{
				String bewertungText = String.valueOf(bewertung);
				// Matched against the String.valueOf form. 4.5f gives "4.5" and passes. 7.0f gives
				// "7.0" and 4.25f gives "4.25", and both fail.
				Pattern pattern = Pattern.compile("[1-6]{1,1}+.[0-9]{1,1}");
				Matcher matcher = pattern.matcher(bewertungText);
				isValid = matcher.matches();
			}
			else {
				isValid = true;
			}
		}
		else
		{
			// Set message in msg-array
			errorMessages.add("praesentationInvalidRating:");
		}
		return isValid;
	}

	@Override
	public Rectangle getBounds() {
		return null;
	}
}
