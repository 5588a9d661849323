/*
 * Shows the selected module's abbreviation, grade, name, learning location, module type and
 * weighting as six labelled, read-only text fields inside a titled border. The constructor builds
 * a fixed grid, places each label and field, then makes every text field child non-editable. Other
 * code fills the fields through the getters, and clearModulInformationenFields empties them by
 * walking the panel's direct children.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.informationen;

import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;

import info.clearthought.layout.TableLayout;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * <b>ModulInformationenPanel</b>
 * <p>
 * Panel, welches die Informationen des ausgewählten Modules anzeigt.
 * 
 */
public class ModulInformationenPanel extends JPanel implements
		TableLayoutBorderSize {

	private TableLayout modulInformationenPanelTableLayout;
	private MLJLabel labelAbkuerzung;
	private JTextField textFieldAbkuerzung;
	private MLJLabel labelNote;
	private JTextField textFieldNote;
	private MLJLabel labelModulname;
	private JTextField textFieldModulname;
	private MLJLabel labelLernort;
	private JTextField textFieldLernort;
	private MLJLabel labelModulart;
	private JTextField textFieldModulart;
	private MLJLabel labelGewichtung;
	private JTextField textFieldGewichtung;

	private MLTitledBorder modulInformationenPanelTitledBorder;

	public ModulInformationenPanel() {

		// 13 columns: labels in column 1, fields from column 3, a fill column 5, a zero-width
		// column 7, then columns 9 and 11 for the grade label and field. Fixed widths total 438 px
		// plus the fill. Five 22 px rows at indices 1, 3, 5, 7 and 9 give 4 + 5*22 + 4*6 + 8 = 146
		// px before borders. That is the height the parent's preferred-size row gives this panel.
		double[][] modulInformationenPanelSize = {
				{ 4, 100,
						6, 100,
						6, TableLayout.FILL,
						6, 0,
						6, 100,
						6, 100,
						4 },
				{ 4, 22, 6, 22,
						6, 22, 6,
						22, 6, 22, 8 } };

		this.modulInformationenPanelTableLayout = new TableLayout(
				modulInformationenPanelSize);

		this.labelAbkuerzung = new MLJLabel("abbreviation");
		this.textFieldAbkuerzung = new JTextField();
		this.labelNote = new MLJLabel("noten");
		this.textFieldNote = new JTextField();
		this.labelModulname = new MLJLabel("modulname");
		this.textFieldModulname = new JTextField();
		this.labelLernort = new MLJLabel("lernort");
		this.textFieldLernort = new JTextField();
		this.labelModulart = new MLJLabel("modulArt");
		this.textFieldModulart = new JTextField();
		this.labelGewichtung = new MLJLabel("gewichtung");
		this.textFieldGewichtung = new JTextField();
		this.modulInformationenPanelTitledBorder = new MLTitledBorder(
				"moduleLabel");

		// Right-aligned so the grade label sits next to its field in column 11 rather than
		// drifting left in column 9.
		this.labelNote.setHorizontalAlignment(SwingConstants.RIGHT);

		this.setOpaque(false);
		this.setBorder(BorderFactory.createCompoundBorder(new EmptyBorder(10,
				10, 10, 10), this.modulInformationenPanelTitledBorder));
		this.setLayout(this.modulInformationenPanelTableLayout);

		this.add(this.labelAbkuerzung, "1,1");
		this.add(this.textFieldAbkuerzung, "3,1");
		this.add(this.labelNote, "9,1");
		this.add(this.textFieldNote, "11,1");
		this.add(this.labelModulname, "1,3");
		// Spanning 3 to 5 joins 100 + 6 px with the fill column, so the longer texts get the
		// stretchable width.
		this.add(this.textFieldModulname, "3,3,5,3");
		this.add(this.labelLernort, "1,5");
		this.add(this.textFieldLernort, "3,5,5,5");
		this.add(this.labelModulart, "1,7");
		this.add(this.textFieldModulart, "3,7,5,7");
		this.add(this.labelGewichtung, "1,9");
		this.add(this.textFieldGewichtung, "3,9");

		// TextFelder nicht edierbar
		for (Component component : this.getComponents())
			if (component instanceof JTextField)
				((JTextField) component).setEditable(false);
	}

	public JTextField getTextFieldAbkuerzung() {
		return textFieldAbkuerzung;
	}

	/**
	 * Setters only swap the reference. The originally added field stays on screen, and
	 * clearModulInformationenFields still clears it because it walks the actual children.
	 */
	public void setTextFieldAbkuerzung(JTextField textFieldAbkuerzung) {
		this.textFieldAbkuerzung = textFieldAbkuerzung;
	}

	public JTextField getTextFieldNote() {
		return textFieldNote;
	}

	public void setTextFieldNote(JTextField textFieldNote) {
		this.textFieldNote = textFieldNote;
	}

	public JTextField getTextFieldModulname() {
		return textFieldModulname;
	}

	public void setTextFieldModulname(JTextField textFieldModulname) {
		this.textFieldModulname = textFieldModulname;
	}

	public JTextField getTextFieldLernort() {
		return textFieldLernort;
	}

	public void setTextFieldLernort(JTextField textFieldLernort) {
		this.textFieldLernort = textFieldLernort;
	}

	public JTextField getTextFieldModulart() {
		return textFieldModulart;
	}

	public void setTextFieldModulart(JTextField textFieldModulart) {
		this.textFieldModulart = textFieldModulart;
	}

	public JTextField getTextFieldGewichtung() {
		return textFieldGewichtung;
	}

	public void setTextFieldGewichtung(JTextField textFieldGewichtung) {
		this.textFieldGewichtung = textFieldGewichtung;
	}

	public void clearModulInformationenFields() {

		// Reaches all six text fields because each is a direct child; labels fail the type test
		// and are left alone.
		for (Component component : this.getComponents())
			if (component instanceof JTextField)
				((JTextField) component).setText("");

	}

}
