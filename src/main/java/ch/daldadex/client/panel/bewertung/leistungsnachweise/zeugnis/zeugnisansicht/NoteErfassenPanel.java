/*
 * Shows one report grade row: a module label or, in free-form mode, a free text field, plus a
 * grade field, a status combo box, a dispensation remarks button and a "has mark" check box. The
 * constructor maps the Zeugnisnote's numeric status onto the combo index and sets field visibility
 * and enablement to match. Later combo changes run checkNotenstatusCombo, which applies the
 * reverse mapping and writes the status into the same Zeugnisnote. The grade text is copied into
 * the Zeugnisnote only when getZeugnisnote is called, with an empty field stored as "-1".
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event.AddCustomCourseListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event.DispensationButtonActionListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event.RemoveCustomCourseListener;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.NotenstatusCT;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnisnote;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>
 * Title:NoteErfassenPanel
 * </p>
 * 
 * <p>
 * Description: Panel in dem das Modulelement/Zeugnisnote (Notenstatus, Zeugnisbemerkung,
 * Dispensation) dargestellt wird
 * </p>
 */
public class NoteErfassenPanel extends JPanel implements TableLayoutBorderSize, DaldaDexColor, ActionListener{

	private JLabel modulNamePanel;
	private JTextField noteEintragenTextField;
	public MLJComboBox notenStatusComboBox;
	private MLJButton dispensationEinstellungenButton;

	// Allgemein
	private TableLayout layout;

	private Modulelement modulelement;
	private Zeugnisnote zeugnisnote;
	
	/**
	 * Shown only for status 2 and 3; it decides whether a grade may still be entered alongside
	 * that status.
	 */
	private MLJCheckBox hasMarkCheckBox;
	private JTextField customCourseDesc;

	public NoteErfassenPanel (Modulelement modulelement, DaldaDexPanel basePanel, Boolean change, boolean freeForm, boolean displayRemove, boolean removeChange, NotenerfassenMainPanel parent){
		this.setBackground(PANEL_BACKGROUND); 
		double[][] size = {{4, 200, -1, 12, 36, 12, 100, 12, 50, 4},
							 {4, 22, 8, 22, 8}
		};
		this.modulelement = modulelement;
		layout = new TableLayout(size);

		if (!freeForm) {
			// An empty abbreviation drops the parentheses, e.g. "Mathematik (MA)" versus
			// "Mathematik".
			if(!(this.modulelement.getAbkuerzung().equals(""))){
				setModulNamePanel(new JLabel(this.modulelement.getModulname() + " (" + this.modulelement.getAbkuerzung() + ")"));
			}
			else{
				setModulNamePanel(new JLabel(this.modulelement.getModulname()));
			}
		}
		
		hasMarkCheckBox = new MLJCheckBox("hasMark");
		hasMarkCheckBox.setBackground(PANEL_BACKGROUND);
		hasMarkCheckBox.setHorizontalAlignment(JLabel.RIGHT);
		hasMarkCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean isSelected = hasMarkCheckBox.isSelected();
				noteEintragenTextField.setEnabled(isSelected);
				// Unchecking also clears the stored note to "-1" right away, while checking only
				// re-enables the field and keeps the note until getZeugnisnote syncs it.
				if(!isSelected) {
					zeugnisnote.setNote("-1");
					noteEintragenTextField.setText("");
				}
				
			}
		});
		
		noteEintragenTextField = new JTextField();
		notenStatusComboBox = new MLJComboBox(NotenstatusCT.ALL_NOTENSTATUS_TYPES);
		notenStatusComboBox.setFocusable(false);
		dispensationEinstellungenButton = new MLJButton("remarks");
		dispensationEinstellungenButton.setVisible(false);
		
		if (freeForm) {
			// Free-form rows start with a new, empty Zeugnisnote instead of the module's own.
			zeugnisnote = new Zeugnisnote();
		}
		else {
			zeugnisnote = this.modulelement.getZeugnisnote();
		}
		// Status 0 is treated as status 1 and normalized to 1; combo index 0 stands for status 1,
		// index 1 for status 3 (dispensation) and index 2 for status 2. Any other status value
		// matches no branch.
		if(zeugnisnote.getNotenstatus() == 1 || zeugnisnote.getNotenstatus() == 0){
			notenStatusComboBox.setSelectedIndex(0);
			zeugnisnote.setNotenstatus(1);
			noteEintragenTextField.setEnabled(true);
			dispensationEinstellungenButton.setVisible(false);
			hasMarkCheckBox.setVisible(false);
			
			// "-1" marks "no grade" and is shown as an empty field.
			if(zeugnisnote.getNote().equals("-1")){
				noteEintragenTextField.setText("");
			}
			else{
				noteEintragenTextField.setText(zeugnisnote.getNote());
			}

		}
		else if(zeugnisnote.getNotenstatus() == 2){
			notenStatusComboBox.setSelectedIndex(2);
			dispensationEinstellungenButton.setVisible(false);
			zeugnisnote.setNotenstatus(2);
			hasMarkCheckBox.setVisible(true);
			if(zeugnisnote.getNote().equals("-1")) {
				hasMarkCheckBox.setSelected(false);
				noteEintragenTextField.setText("");
				noteEintragenTextField.setEnabled(false);
			} else {
				hasMarkCheckBox.setSelected(true);
				noteEintragenTextField.setText(zeugnisnote.getNote());
				noteEintragenTextField.setEnabled(true);
			}

		}
		else if(zeugnisnote.getNotenstatus() == 3){
			notenStatusComboBox.setSelectedIndex(1);
			dispensationEinstellungenButton.setVisible(true);
			// Cleared first and then refilled below if a grade other than "-1" exists.
			noteEintragenTextField.setText("");
			zeugnisnote.setNotenstatus(3);
			hasMarkCheckBox.setVisible(true);
			if(zeugnisnote.getNote().equals("-1")) {
				hasMarkCheckBox.setSelected(false);
				noteEintragenTextField.setText("");
				noteEintragenTextField.setEnabled(false);
			} else {
				hasMarkCheckBox.setSelected(true);
				noteEintragenTextField.setText(zeugnisnote.getNote());
				noteEintragenTextField.setEnabled(true);
			}
		}

		DispensationButtonActionListener dispensationActionListener = new DispensationButtonActionListener(this, basePanel);
		dispensationEinstellungenButton.addActionListener(dispensationActionListener);
		// Registered only after the initial setSelectedIndex calls, so loading the stored status
		// does not fire checkNotenstatusCombo, which would otherwise force the check box on or
		// clear the note.
		notenStatusComboBox.addActionListener(this);

		this.setLayout(layout);
		// Free-form rows get a "+" button to add a course; other rows show the module label and,
		// if displayRemove is set, a "-" button in the same column 8.
		if (freeForm) {
			customCourseDesc = new JTextField();
			this.add(customCourseDesc, "1,1,2,1");
			JButton addNew = new JButton("+");
			addNew.addActionListener(new AddCustomCourseListener(parent, this, basePanel));
			this.add(addNew, "8,1");
		}
		else {
			this.add(getModulNamePanel(), "1,1,2, 1");
			if (displayRemove) {
				JButton addRemove = new JButton("-");
				addRemove.addActionListener(new RemoveCustomCourseListener(parent, this, basePanel, removeChange));
				this.add(addRemove, "8,1");
			}
		}
		this.add(noteEintragenTextField, "4, 1");
		this.add(notenStatusComboBox, "6, 1");
		this.add(dispensationEinstellungenButton, "6, 3");
		this.add(hasMarkCheckBox, "2,3,4,1");
	}

	public void actionPerformed(ActionEvent e) {
		checkNotenstatusCombo();
	}

	/**
	 * Caps the height at the preferred height, so a parent that honors maximum sizes stretches the
	 * row only horizontally.
	 */
	public Dimension getMaximumSize(){
		Dimension d = super.getMaximumSize();
		return new Dimension(d.width, this.getPreferredSize().height);
	}

	private void checkNotenstatusCombo(){
		// Dispensation: the remarks button appears and the check box is forced on, but an existing
		// grade in the field is kept.
		if(notenStatusComboBox.getSelectedIndex() == 1){
			dispensationEinstellungenButton.setVisible(true);
			zeugnisnote.setNotenstatus(3);
			hasMarkCheckBox.setVisible(true);
			hasMarkCheckBox.setSelected(true);
			noteEintragenTextField.setEnabled(true);
		}
		else if(notenStatusComboBox.getSelectedIndex() == 2){
			noteEintragenTextField.setEnabled(false);
			dispensationEinstellungenButton.setVisible(false);
			noteEintragenTextField.setText("");
			zeugnisnote.setNote("-1");
			zeugnisnote.setNotenstatus(2);
			hasMarkCheckBox.setVisible(true);
			hasMarkCheckBox.setSelected(false);
		}
		else{
			// Any other index, including 0, is status 1; the field text is left unchanged.
			hasMarkCheckBox.setVisible(false);
			zeugnisnote.setNotenstatus(1);
			noteEintragenTextField.setEnabled(true);
			dispensationEinstellungenButton.setVisible(false);
		}
	}

	public Modulelement getModulelement() {
		return modulelement;
	}

	/**
	 * Has the side effect of syncing the note from the text field first, so callers always get the
	 * current entry; e.g. an empty field yields note "-1", and "4.5" is stored unchanged.
	 */
	public Zeugnisnote getZeugnisnote() {
		if(noteEintragenTextField.getText().equals("")){
			zeugnisnote.setNote("-1");
		}
		else{
			zeugnisnote.setNote(noteEintragenTextField.getText());
		}
		return zeugnisnote;
	}

	/**
	 * Replaces only the reference; the fields on screen are not refreshed from the new object.
	 */
	public void setZeugnisnote(Zeugnisnote zeugnisnote) {
		this.zeugnisnote = zeugnisnote;
	}

	public MLJButton getDispensationEinstellungenButton() {
		return dispensationEinstellungenButton;
	}

	public void setDispensationEinstellungenButton(MLJButton dispensationEinstellungenButton) {
		this.dispensationEinstellungenButton = dispensationEinstellungenButton;
	}

	public JTextField getNoteEintragenTextField() {
		return noteEintragenTextField;
	}

	public JLabel getModulNamePanel() {
		return modulNamePanel;
	}

	public void setModulNamePanel(JLabel modulNamePanel) {
		this.modulNamePanel = modulNamePanel;
	}
	
	public JTextField getCustomCourseDesc() {
		return customCourseDesc;
	}

	public void setCustomCourseDesc(JTextField customCourseDesc) {
		this.customCourseDesc = customCourseDesc;
	}

	public MLJComboBox getNotenStatusComboBox() {
		return notenStatusComboBox;
	}

	public void setNotenStatusComboBox(MLJComboBox notenStatusComboBox) {
		this.notenStatusComboBox = notenStatusComboBox;
	}
}
