/*
 * Admin form for creating a school module from a number, name, version, lesson count and two
 * domain codes picked from combo boxes. Pressing save runs addSchulModule. If actionFieldControl
 * accepts the input, it copies the values into a Schulmodul bean flagged NEW_FLAG and sends it
 * over the main frame's connection with this panel as receiver. When the send raises no exception,
 * the text fields are cleared for the next entry. Replies passed to setData are ignored, and load
 * requests nothing.
 */
package ch.daldadex.client.panel.unused.certificateManagement.admin;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Schulmodul;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

public class AddSchoolModulPanel extends DaldaDexPanel implements TableLayoutBorderSize, ConnectionReturn, ActionListener {

	private TableLayout layout;
	
	private MLJLabel numberLabel;
	private JTextField numberField;
	
	private MLJLabel nameLabel;
	private JTextField nameField;
	
	private MLJLabel versionLabel;
	private JTextField versionField;
	
	private MLJLabel lektionenLabel;
	private JTextField lektionenField;
	
	private MLJLabel fachgebietLabel;
	private JComboBox fachgebietCombo;
	private NotenFachGebietRenderer fachgebietRenderer;
	
	private MLJLabel notengebietLabel;
	private JComboBox notengebietCombo;
	private NotenFachGebietRenderer notengebietRenderer;
	
	private MLJButton speichernButton;
	
	public AddSchoolModulPanel(MainFrame overFrame) {
		super(overFrame);
		//layout init
		double[][] size = {
				// 		side   labels	 gap		fields		button	side
				        {4, 	   100,		6,		-1,		  100,		4},
				// 		side   six rows of components separated by gaps, filler, button row, side
						{4, 	   22,		6,		22,		  6,	22,		  6, 22,		  6, 22,		  6, 	22,		  -1,	22,		  8}
						};
		// Column 1 holds the labels, columns 3 to 4 the fields, and column 4 alone the button.
		// Rows 1, 3, 5, 7, 9 and 11 hold the six inputs, and filler row 12 stretches so the save
		// button in row 13 stays at the bottom.
		layout = new TableLayout(size);
		
		
		
		//components init
		numberLabel = new MLJLabel("number");
		numberField = new JFormattedTextField();
		
		nameLabel = new MLJLabel("moduleName");
		nameField = new JFormattedTextField();
		
		versionLabel = new MLJLabel("version"); 
		versionField = new JFormattedTextField();
		
		lektionenLabel = new MLJLabel("lessonsAmmount"); 
		lektionenField = new JFormattedTextField();
		
		fachgebietLabel = new MLJLabel("businessDomain");
		fachgebietCombo = new JComboBox(getFachGebietVector());
		fachgebietRenderer = new NotenFachGebietRenderer();
		
		notengebietLabel = new MLJLabel("gradeDomain");
		notengebietCombo = new JComboBox(getNotenGebietVector());
		notengebietRenderer = new NotenFachGebietRenderer();
		
		speichernButton = new MLJButton("save");
		
		//components handling init
		addFieldControl(nameField, Schulmodul.getModulnameAttributeSize(), true);
		addFieldControl(versionField, Schulmodul.getVersionAttributeSize());
		fachgebietCombo.setRenderer(fachgebietRenderer);
		notengebietCombo.setRenderer(notengebietRenderer);
		speichernButton.addActionListener(this);
		
		
		//add components to panel
		setLayout(layout);
		add(numberLabel, "1, 1");
		add(numberField, "3, 1, 4, 1");
		
		add(nameLabel, "1, 3");
		add(nameField, "3, 3, 4, 3");
		
		add(versionLabel, "1, 5");
		add(versionField, "3, 5, 4, 5");
		
		add(lektionenLabel, "1, 7");
		add(lektionenField, "3, 7, 4, 7");
		
		add(fachgebietLabel, "1, 9");
		add(fachgebietCombo, "3, 9, 4, 9");
		
		add(notengebietLabel, "1, 11");
		add(notengebietCombo, "3, 11, 4, 11");
		
		add(speichernButton, "4, 13");
		
	}
	
	private void addSchulModule() {
		// Nothing is built or sent unless the inherited field check passes.
		if (actionFieldControl()) {
			Schulmodul sm = new Schulmodul();

			String modulnummer = numberField.getText();
			String modulname = nameField.getText();
			String version = versionField.getText();
			String lektionen = lektionenField.getText();
			// The combos hold Integer items, so toString gives digits that parseInt reads back
			// below, e.g. 12 becomes "12" and then 12 again.
			String fachgebietct = fachgebietCombo.getSelectedItem().toString();
			String notengebietct = notengebietCombo.getSelectedItem().toString();
			
			//modulnummer
			if (!modulnummer.isEmpty() && modulnummer.matches("[0-9]{0,10}")) {
				sm.setModulnummer(Integer.parseInt(modulnummer));
			}
			//lektionen
			if (!lektionen.isEmpty() && lektionen.matches("[0-9]{0,10}")) {
				sm.setLektionen(Integer.parseInt(lektionen));
			}
			//modulname
			sm.setModulname(modulname);
			//version
			sm.setVersion(version);
			//fachgebiet
			sm.setFachgebietct(Integer.parseInt(fachgebietct));
			//notengebiet
			sm.setNotengebietct(Integer.parseInt(notengebietct));
			// The clears come after sendObject, so if the send throws, the typed input stays for
			// another try.
			try {
				//flag for add a schoolModule
				sm.setFlag(XSOS.NEW_FLAG);
				//send the bean
				getMainFrame().getConnection().sendObject(sm, this);
				//clear all fields
				numberField.setText("");
				nameField.setText("");
				versionField.setText("");
				lektionenField.setText("");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		if (src.equals(speichernButton)) {
			addSchulModule();
		}
		
	}

	/**
	 * These are the fixed business domain codes 11, 12 and 13, displayed through
	 * NotenFachGebietRenderer.
	 */
	private Vector<Integer> getFachGebietVector() {
		Vector<Integer> mtBean = new Vector<Integer>();
		
		mtBean.add(Integer.valueOf(11));
		mtBean.add(Integer.valueOf(12));
		mtBean.add(Integer.valueOf(13));
		
		return mtBean;		
	}
	
	/**
	 * This list holds the same codes plus 0, so the grade domain can take 0 where the business
	 * domain cannot.
	 */
	private Vector<Integer> getNotenGebietVector() {
		Vector<Integer> mtBean = new Vector<Integer>();
		mtBean.add(Integer.valueOf(11));
		mtBean.add(Integer.valueOf(12));
		mtBean.add(Integer.valueOf(13));
		mtBean.add(Integer.valueOf(0));
		return mtBean;		
	}
	
	@Override
	public void setData(Object data) {
		// Nothing to do :)
	}

	@Override
	public void load() {
		// Nothing to do :)
	}

}
