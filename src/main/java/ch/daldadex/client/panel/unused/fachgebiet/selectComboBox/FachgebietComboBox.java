/*
 * Combo box listing the Fachgebiete from the shared basis data, ordered as a tree and drawn by a
 * renderer that indents and colours each entry by its level. load rebuilds the list and the model
 * and runs once from the constructor, while setData and setDialog do nothing.
 */
package ch.daldadex.client.panel.unused.fachgebiet.selectComboBox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;

import java.awt.Window;
import java.util.Vector;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

public class FachgebietComboBox extends JComboBox implements ConnectionReturn {

	private MainFrame motherFrame;
	private Vector<Fachgebiet> fachgebiete;
	
	public FachgebietComboBox(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
		
		setRenderer(new FachgebietComboBoxRenderer());
		
		this.load();
	}
	
	public void setData(Object data) {
		//keine Aktionen zulässig
	}

	public void setDialog(Window overElement) {
		//wird hier nicht benötigt
	}

	public void load() {
		try {
			Fachgebiet fg = ((Fachgebiet)BasisData.getInstance().getBasisData("fachgebiet"));
			
			fachgebiete = new Vector<Fachgebiet>();
			
			// If the basis data object has child objects they form the list, otherwise the object
			// itself is the only entry.
			if(fg.getObjects().size() != 0) {
				fachgebiete = fg.getObjects();
			} else {
				fachgebiete.add(fg);
			}
			
			// The new model puts the list into tree order and starts with no selection.
			setModel(new FachgebietComboBoxModel(fachgebiete));
			
			if(getModel().getSize() > 0) {
			}
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim laden der Fachgebiete aus den BasisData", exc);
		}
	}
	
	public Fachgebiet getSelectedFachgebiet() {
		return (Fachgebiet)getSelectedItem();
	}
	
	public void setSelectedFachgbeiet(String id){
		//zeigt das Fachgebiet mit der übergebenen ID an
		if(getModel() instanceof FachgebietComboBoxModel) {
			((FachgebietComboBoxModel)getModel()).setSelectedID(id);
			
			repaint();
		}
	}

	/**
	 * Returns the list as loaded, not the tree-ordered vector held by the model.
	 */
	public Vector<Fachgebiet> getFachgebiete() {
		return this.fachgebiete;
	}
}
