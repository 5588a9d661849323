/*
 * Draws each file entry of the list with one reused label that shows the system icon and the file
 * name, blue with white text when selected and white with the text color otherwise.
 */
package ch.daldadex.together.gui.fileListPanelDragAndDrop.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.filechooser.FileSystemView;

/**
 * 
 * Renderer for the entries of the file list
 */
public class FileListRenderer extends JLabel implements ListCellRenderer, DaldaDexColor {

	public FileListRenderer() {
		super();
		// Opaque is needed, or the background colors set for each cell would not be painted.
		this.setOpaque(true);
		this.setForeground(Color.BLACK);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// A null value returns the label unchanged, so it still shows the last rendered entry.
		if (value != null) {
			if (value instanceof File) {
				File file = (File)value;
				Icon icon = FileSystemView.getFileSystemView().getSystemIcon(file);	
				this.setIcon(icon);			
				this.setText(file.getName());
				if(isSelected){
					setForeground(Color.WHITE);
					setBackground(BACKGROUND_COLOR_BLUE);
		        }else{
		        	setForeground(TEXT_COLOR);
		        	setBackground(Color.WHITE);
		        }	
			} else {
				this.setText("Wrong value in " + this.getClass().getName());
			}
		}
		return this;
	}
}
