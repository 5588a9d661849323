/*
 * JFileChooser preset for picking one file: folders can't be selected and the accept-all filter is
 * removed. It can open in a given start directory. The second constructor adds a filter that must
 * be given.
 */
package ch.daldadex.together.gui;

import ch.daldadex.together.config.DaldaDexLogger;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.apache.log4j.Priority;

public class FileChooser extends JFileChooser{
	
	public FileChooser(String defaultStartDirectory){
		super();
		setMultiSelectionEnabled(false);
		setFileSelectionMode(JFileChooser.FILES_ONLY);
		setAcceptAllFileFilterUsed(false);
		// A null directory keeps the chooser's default start directory and only logs that.
		if(defaultStartDirectory!=null){
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "geladener Pfad: \"" + defaultStartDirectory + "\"" , null);
			setCurrentDirectory(new File(defaultStartDirectory));
			
		}
		else{
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Es wurde kein Pfad angegeben. Der Standardpfad wurde geladen." , null);
		}
	}
	
	
	public FileChooser(FileFilter fileFilter, String defaultStartDirectory) throws NullPointerException{
		this(defaultStartDirectory);
		// The base setup has already run when a null filter throws here.
		if(fileFilter !=null){
			setFileFilter(fileFilter);
		}
		else{
			throw new NullPointerException("FileFilter war null");
		}

	}
		
	
}
