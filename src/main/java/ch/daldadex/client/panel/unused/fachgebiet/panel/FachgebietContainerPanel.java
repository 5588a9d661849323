/*
 * Lays out the Fachgebiet tree beside the edit form, with add, delete, save and close buttons
 * below them, and turns button clicks into requests over the main frame's connection. The tree and
 * edit panels come from getInstance, so every holder of them shares one tree and one form. A click
 * picks a Fachgebiet: the tree's current one flagged for deletion, or the form's contents for
 * saving. It sends that object with this panel as the ConnectionReturn and then reloads the form's
 * parent list. setData reloads the shared Fachgebiet basis data when it is given a Fachgebiet.
 */
package ch.daldadex.client.panel.unused.fachgebiet.panel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.unused.fachgebiet.tree.FachgebietTreePanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.AddButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Priority;

public class FachgebietContainerPanel extends DaldaDexPanel 
										implements ActionListener, ConnectionReturn {

	private TableLayout layout;
	
	private FachgebietTreePanel treePanel;
	private FachgebietEditPanel editPanel;
	
	private MLJButton buttonAdd;
	private MLJButton buttonDelete;
	private MLJButton buttonSave;
	private CloseButton closeButton;
	
	public FachgebietContainerPanel(MainFrame motherFrame) {
		super(motherFrame);
		
		// Column 1 and column 3 fill the width, and columns 5, 7, 9 and 11 are 100 pixels each.
		// Row 1 fills the height and row 5 is the 22-pixel button row, so the tree spans columns 1
		// to 5 and the form spans columns 7 to 11.
		double size[][] = {
				//Spalten für EditPanel
				{ 4, TableLayout.FILL, 6,
				  TableLayout.FILL, 6, 
				  100, 6, 100, 6, 
				  100, 6, 100, 4
				},
				//Reihen für EditPanel Grafik
				{ 4, TableLayout.FILL, 6,
				  22, 6, 22, 8
				}
		};
		
		layout = new TableLayout(size);
		
		//BaumPanel
        treePanel = FachgebietTreePanel.getInstance(motherFrame);

        //EditPanel
        editPanel = FachgebietEditPanel.getInstance(motherFrame);
        
        //Buttons
        buttonAdd = new AddButton(this);
        buttonDelete = new DeleteButton(this);
        buttonSave = new SaveButton(this);
        closeButton = new CloseButton();
        
		this.setLayout(layout);
		
		this.add(treePanel, "1, 1, 5, 1");
		this.add(editPanel, "7, 1, 11, 1");
		this.add(buttonAdd, "5,5");
		this.add(buttonDelete, "7,5");
		this.add(buttonSave, "9,5");
		this.add(closeButton, "11,5");
	}
	
	public void actionPerformed(ActionEvent actEvt) {
		// The object starts empty, so the add button, which only clears the form, still reaches
		// the send below with this new object.
		Fachgebiet fg = new Fachgebiet();
		if(actEvt.getSource().equals(buttonAdd)) {
			//Reset. 
			editPanel.clear();
		} else if(actEvt.getSource().equals(buttonDelete)) {
			// The tree's current selection is flagged for deletion and sent as it is.
			fg = treePanel.getCurrentFachgebiet();
			fg.setFlag(XSOS.DELETE_FLAG);
		} else if(actEvt.getSource().equals(buttonSave)) {
			fg = editPanel.getCurrentFG();
			
			if(fg.getFlag() == XSOS.NEW_FLAG) {
				// Only objects flagged as new are checked against the combo box's list, and a
				// match shows a warning and returns before anything is sent or reloaded.
				boolean exists = editPanel.fachgebietExists(fg);
								
				if(exists) {
					MLJOptionPane.showMessageDialog(
						this,
						"wronglyValue",
						"allreadyExisting",
						MLJOptionPane.WARNING_MESSAGE
					);
					
					return;
				}
			}
		}

		if(fg != null) {
			try {
				// A failed send is only printed, so the reload below still runs.
				motherFrame.getConnection().sendObject(fg, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Refreshes the edit panel's parent combo box from the basis data.
		this.load();
	}
	
	public void setData(Object data) {
		if(data instanceof Fachgebiet) {
			try {
				// A failed reload is logged at ERROR and otherwise ignored.
				BasisData.getInstance().loadBasisData("fachgebiet");
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim neu Laden der Fachgebiete.", exc);
			} 	
		}	
	}
	
	public void load() {
		editPanel.load();
	}
}
