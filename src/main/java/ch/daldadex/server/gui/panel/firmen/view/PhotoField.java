/*
 * A gray-bordered label that shows a picture scaled to 116 pixels high and keeps its raw bytes. A
 * picture arrives through setPhoto with a byte array, by dropping files, which are read and passed
 * to setPhoto, or by a double click that opens a file chooser and loads the chosen file.
 * getImageBytes returns the bytes stored last.
 */
package ch.daldadex.server.gui.panel.firmen.view;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.io.PhotoFileFilter;
import ch.daldadex.together.utils.Utils;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.List;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.apache.log4j.Priority;

public class PhotoField extends JLabel implements DaldaDexColor, MouseListener{
	
	/**
	 * Owner of the file chooser dialog in mouseClicked; this class itself never assigns it.
	 */
	protected MainFrame motherFrame;
	/**
	 * Raw bytes of the current picture, or null when none is set; the array is stored and returned
	 * as is, without copying.
	 */
	private byte[] imageBytes;

	public PhotoField(){
		super();
		setHorizontalAlignment(JLabel.CENTER);
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		
		// A JLabel is not opaque by default, so without this the background color would not be
		// painted.
		setOpaque(true);
		setBackground(PANEL_BACKGROUND);
		
		addMouseListener(this);
		
        this.setDropTarget(new DropTarget(){
			
			@Override
			public synchronized void drop(DropTargetDropEvent evt) {
                try {
                    evt.acceptDrop(DnDConstants.ACTION_COPY);
                    // If the drop carries no file list, getTransferData throws, and the catch
                    // below only logs it.
                    List<File> droppedFiles = (List)evt.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    for (File file : droppedFiles) {
                    	// Each file goes through setPhoto in turn, so with several dropped files
                    	// the last one stays shown and stored.
                    	setPhoto(Files.readAllBytes(new File(file.getAbsolutePath()).toPath()));
                    }
                } catch (Exception exc) {
                	DaldaDexLogger.getInstance().log(Priority.WARN, PhotoField.class, "der Drag & Drop beim Firmenlogo schlug fehl!", exc);
                }
            }		
		});	
	}


	/**
	 * Null or empty input clears icon and bytes. Otherwise the bytes are wrapped in a SerialBlob,
	 * turned into an ImageIcon and scaled to 116 pixels high, the width -1 keeping the aspect
	 * ratio: a 400x200 image becomes 232x116.
	 */
	public void setPhoto(byte[] companyPhoto){		
		if(companyPhoto != null && companyPhoto.length > 0){
			try {		
				// Stored before the conversion, so when a caught exception follows, imageBytes
				// holds the new bytes while the previous icon stays shown.
				this.imageBytes = companyPhoto;
				ImageIcon companyImage = Utils.convertBlobToImageIcon(new SerialBlob(companyPhoto));
				setIcon(new ImageIcon(companyImage.getImage().getScaledInstance(-1, 116, java.awt.Image.SCALE_SMOOTH)));
			} catch (SerialException e){
				DaldaDexLogger.getInstance().log(Priority.WARN, PhotoField.class, "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer SerialException!", e);
			} catch (IOException e) {
				DaldaDexLogger.getInstance().log(Priority.WARN, PhotoField.class, "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer IOException!", e);
			} catch (SQLException e) {
				DaldaDexLogger.getInstance().log(Priority.WARN, PhotoField.class, "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer SQLException!", e);
			} catch (NullPointerException e) {
				DaldaDexLogger.getInstance().log(Priority.WARN, PhotoField.class, "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer NullPointerException!", e);
			}
		} else {
			setIcon(null);
			this.imageBytes = null;
		}
	}

	public byte[] getImageBytes(){
		return this.imageBytes;
	}
	
	@Override
	public void mouseClicked(MouseEvent e){
		Object obj = e.getSource();
		// Only clicks on this label with a click count above one open the chooser.
		if (obj.equals(this) && e.getClickCount() > 1){
			JFileChooser fileChooser = new JFileChooser(new File("C:\\"));
			fileChooser.setFileFilter(new PhotoFileFilter());
			/* Anzeigen des File Choosers */
			int returnValue = fileChooser.showOpenDialog(motherFrame);
			if (returnValue == JFileChooser.APPROVE_OPTION) {
				File selectedImagePath =  fileChooser.getSelectedFile();
				try{
					// The icon is built from the file path, and the bytes are read afterwards. If
					// that read throws, the new icon and tooltip are already set while imageBytes
					// keeps its old value.
					ImageIcon companyImage = new ImageIcon(selectedImagePath.getCanonicalPath());
					setIcon(new ImageIcon(companyImage.getImage().getScaledInstance(-1, 116, java.awt.Image.SCALE_SMOOTH)));
					setToolTipText(selectedImagePath.toString());
					imageBytes = Utils.getBytesFromFile(selectedImagePath);
				} catch (Exception exc){
					DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(),"File konnte nicht geladen werden (PhotoField.mouseClicked())",exc);
					exc.printStackTrace();
				}
			}
		}
		
	}

	@Override
	public void mousePressed(MouseEvent arg0) {
		// hier findet nichts statt
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {
		// hier findet nichts statt
	}


	@Override
	public void mouseEntered(MouseEvent arg0) {
		// hier findet nichts statt
	}

	@Override
	public void mouseExited(MouseEvent arg0) {
		// hier findet nichts statt
	}
}
