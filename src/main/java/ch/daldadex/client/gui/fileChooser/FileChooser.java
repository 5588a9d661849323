package ch.daldadex.client.gui.fileChooser;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.together.config.DaldaDexLogger;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.apache.log4j.Priority;

/**
 * A simple file chooser for selecting files.
 *
 */
public class FileChooser extends JFileChooser
{
	/**
	 * start directory
	 */
	private String defaultStartDirectory;
	
	/**
	 * Sets up a file chooser with a default start directory from the xml-file.
	 */
	public FileChooser()
	{
		super();
		
		// If the configured default path cannot be read, fall back to the user's home directory so
		// the chooser still has a start directory.
		try
		{
			this.defaultStartDirectory = ConfigXMLDomHandler.getInstance().getDefaultPath();
		}
		catch(Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Standardspeicherpfad konnte nicht geladen werden", exc);
			this.defaultStartDirectory = System.getProperty("user.home");
		}
		
		DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "geladener Pfad: \"" + this.defaultStartDirectory + "\"", null);
		
		// Exactly one regular file can be chosen, and without the accept-all filter only
		// explicitly set filters apply.
		setMultiSelectionEnabled(false);
		setFileSelectionMode(JFileChooser.FILES_ONLY);
		setCurrentDirectory(new File(this.defaultStartDirectory));
		setAcceptAllFileFilterUsed(false);
	}
	
	/**
	 * Sets up a file chooser with a default start directory from the xml-file.<br>
	 * You can choose a filefilter for the file chooser.
	 * @param fileFilter the desired file filter
	 * @throws NullPointerException is thrown if fileFilter is null
	 */
	public FileChooser(FileFilter fileFilter) throws NullPointerException
	{
		this();
		
		// The default setup has already run by the time a null filter throws.
		if(fileFilter != null)
			setFileFilter(fileFilter);
		else
		{
			throw new NullPointerException("FileFilter war null");
		}
	}
}
