/*
 * Edit form for one Fachgebiet, with a name field, a scrollable description area and a combo box
 * that chooses the parent. Only one instance exists, created by the first getInstance call.
 * currentFG holds the object being edited: setCurrentFG fills the fields from it, clear empties
 * the fields and drops it, and getCurrentFG writes the field contents back into it. When nothing
 * is held, getCurrentFG writes them into a new object flagged as new instead.
 */
package ch.daldadex.client.panel.unused.fachgebiet.panel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.unused.fachgebiet.selectComboBox.FachgebietComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJTextArea;
import ch.daldadex.together.ml.component.MLJTextField;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import javax.swing.JScrollPane;

public class FachgebietEditPanel extends DaldaDexPanel {

	private static FachgebietEditPanel instance;
	private Fachgebiet currentFG;
	
	private MLJLabel nameLabel;
	private MLJLabel beschreibungLabel;
	private MLJLabel parentLabel;
	
	private MLJTextField fgNameField;
	private MLJTextArea fgBeschreibungField;
	private FachgebietComboBox parentComboBox;
	
	private TableLayout layout;
	
	private FachgebietEditPanel(MainFrame motherFrame) {
		super(motherFrame);
		
		// Row 7 fills the height for the description, and rows 1, 5 and 9 hold the labels above
		// their 22-pixel fields.
		double SIZE[][] = {
			{ 4, TableLayout.FILL, 4},
			{ 4,
	          22, 6, 22, 6, //Name: Label, Feld 
	          22, 6, TableLayout.FILL, 6, //Beschreibung: Label, Feld
	          22, 6, 22, 6 //Parent: Label, Feld
			}
		};

		layout = new TableLayout(SIZE);
		this.setLayout(layout);
		
        nameLabel = new MLJLabel("fgName");
        beschreibungLabel = new MLJLabel("fgDesc");
        parentLabel = new MLJLabel("fgParent");
        
        fgNameField = new MLJTextField();
        fgBeschreibungField = new MLJTextArea();
        parentComboBox = new FachgebietComboBox(motherFrame);
        
		this.add(nameLabel, "1, 1");
		this.add(fgNameField, "1, 3");
		
		this.add(beschreibungLabel, "1, 5");
		this.add( new JScrollPane(fgBeschreibungField), "1, 7");
		
		this.add(parentLabel, "1, 9");
		this.add(parentComboBox, "1, 11");
	}
	
	public Fachgebiet getCurrentFG() {
		// With no parent selected the parent ID is null.
		Fachgebiet parent = parentComboBox.getSelectedFachgebiet();
		String id = parent == null ? null : parent.getID();
		if(currentFG == null) {
			// A fresh object gets ID "-1" and is kept in the field, so a second call without clear
			// takes the else branch.
			currentFG = new Fachgebiet("-1", id, fgNameField.getText(), fgBeschreibungField.getText());
			currentFG.setFlag(XSOS.NEW_FLAG);
		} else {
			//bestehendes Objekt
			currentFG.setFlag("-1".equals(currentFG.getID()) ? 3 : 4);
			currentFG.setFachgebietname(fgNameField.getText());
			currentFG.setFachgebietbemerkungen(fgBeschreibungField.getText());
			currentFG.setIdfachgebiet(id);
		}
		
		return currentFG;
	}
	
	/**
	 * currentFG must not be null, and the parent is selected through the combo box by its ID.
	 */
	public void setCurrentFG(Fachgebiet currentFG) {
		this.currentFG = currentFG;
		fgNameField.setText(currentFG.getFachgebietname());
		fgBeschreibungField.setText(currentFG.getFachgebietbemerkungen());
		
		parentComboBox.setSelectedFachgbeiet(currentFG.getIdfachgebiet());		
	}
	
	public void load() {
		parentComboBox.load();
	}
	
	public void clear() {
		fgNameField.setText("");
		fgBeschreibungField.setText("");
		
		// Index -1 clears the combo box selection.
		parentComboBox.setSelectedIndex(-1);
		
		// Dropping the object makes the next getCurrentFG build a new one.
		currentFG = null;
	}
	
	public boolean fachgebietExists(Fachgebiet fg) {
		// Relies on Fachgebiet equality through Vector.contains, checked against the list the
		// combo box last loaded.
		return parentComboBox.getFachgebiete().contains(fg);
	}
	
	/**
	 * motherFrame is used only on the first call, and later calls return the same panel whatever
	 * they pass.
	 */
	public static FachgebietEditPanel getInstance(MainFrame motherFrame) {
		if(instance == null) {
			instance = new FachgebietEditPanel(motherFrame);
		}
		
		return instance;
	}
}
