/*
 * Shows one exam's name, grade, date, weighting, repeat and final-exam flags and remarks, all
 * read-only, inside a titled border. The constructor builds the grid, places the components and
 * hides the panel. It then blocks editing by walking the direct children and making one explicit
 * call for the remarks area. Callers fill the components through the getters.
 * clearPruefungInformationenFields resets the same children and the remarks text but leaves
 * visibility unchanged.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.informationen;

import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * <b>PruefungInformationenPanel</b>
 * <p>
 * Panel, welches die Informationen zur jeweiligen Pruefung darstellt.
 * 
 */
public class PruefungInformationenPanel extends JPanel implements
		TableLayoutBorderSize {

	private TableLayout pruefungInformationenPanelTableLayout;
	private MLJLabel labelPruefungsname;
	private JTextField textFieldPruefungsname;
	private MLJLabel labelNote;
	private JTextField textFieldNote;
	private MLJLabel labelDatum;
	private JTextField textFieldDatum;
	private MLJLabel labelGewichtung;
	private JTextField textFieldGewichtung;

	private MLJCheckBox checkBoxWiederholungspruefung;
	private MLJCheckBox checkBoxabschlusspruefung;

	private MLJLabel labelBemerkungen;
	private JTextArea textAreaBemerkungen;

	private JScrollPane scrollPaneBemerkungen;
	private MLTitledBorder pruefungInformationenPanelTitledBorder;

	public PruefungInformationenPanel() {
		// Uses the same 13-column widths as the module panel, so labels and fields line up between
		// the two stacked panels. Its 15 rows add two more 22 px rows and end in a fill row at
		// index 13.
		double[][] pruefungInformationenPanelSize = {
				{ 4, 100,
						6, 100,
						6, TableLayout.FILL,
						6, 0,
						6, 100,
						6, 100,
						4 },
				{ 4, 22, 6, 22,
						6, 22, 6,
						22, 6, 22,
						6, 22, 6,
						TableLayout.FILL, 8 } };

		this.pruefungInformationenPanelTableLayout = new TableLayout(
				pruefungInformationenPanelSize);
		this.labelPruefungsname = new MLJLabel("pruefungsname");
		this.textFieldPruefungsname = new JTextField();
		this.labelNote = new MLJLabel("note");
		this.textFieldNote = new JTextField();
		this.labelDatum = new MLJLabel("datum");
		this.textFieldDatum = new JTextField();
		this.labelGewichtung = new MLJLabel("weighting");
		this.textFieldGewichtung = new JTextField();
		this.checkBoxWiederholungspruefung = new MLJCheckBox(
				"wiederholungspruefung");
		this.checkBoxabschlusspruefung = new MLJCheckBox("abschlussprüfung");
		this.labelBemerkungen = new MLJLabel("remarks");
		this.textAreaBemerkungen = new JTextArea();
		this.scrollPaneBemerkungen = new JScrollPane(this.textAreaBemerkungen);
		this.pruefungInformationenPanelTitledBorder = new MLTitledBorder("exam");

		this.labelNote.setHorizontalAlignment(SwingConstants.RIGHT);
		// Non-opaque so the check boxes show the background behind this non-opaque panel instead
		// of painting their own.
		this.checkBoxWiederholungspruefung.setOpaque(false);
		this.checkBoxabschlusspruefung.setOpaque(false);
		// Wraps at word boundaries, so long remarks flow downward within the fixed width and do
		// not need horizontal scrolling.
		this.textAreaBemerkungen.setLineWrap(true);
		this.textAreaBemerkungen.setWrapStyleWord(true);
		this.textAreaBemerkungen.setBackground(new Color(240, 240, 240));
		this.scrollPaneBemerkungen.setBorder(new LineBorder(new Color(171, 173,
				179)));

		// Starts hidden, so the information container shows only the module panel until other code
		// makes this panel visible.
		this.setVisible(false);
		this.setOpaque(false);
		this.setBorder(BorderFactory.createCompoundBorder(new EmptyBorder(10,
				10, 10, 10), this.pruefungInformationenPanelTitledBorder));
		this.setLayout(this.pruefungInformationenPanelTableLayout);

		this.add(this.labelPruefungsname, "1,1");
		this.add(this.textFieldPruefungsname, "3,1,5,1");
		this.add(this.labelNote, "9,1");
		this.add(this.textFieldNote, "11,1");
		this.add(this.labelDatum, "1,3");
		this.add(this.textFieldDatum, "3,3");
		this.add(this.labelGewichtung, "1,5");
		this.add(this.textFieldGewichtung, "3,5");
		// The check boxes take columns 3 to 5 with column 1 empty, since each box carries its own
		// text.
		this.add(this.checkBoxWiederholungspruefung, "3,7,5,7");
		this.add(this.checkBoxabschlusspruefung, "3,9,5,9");
		this.add(this.labelBemerkungen, "1,11");
		// Spans rows 11 to 13, that is 22 + 6 px plus the fill row, so the remarks box grows with
		// the panel's height.
		this.add(this.scrollPaneBemerkungen, "3,11,5,13");

		// TextFelder und Checkboxes sind nicht edierbar.
		for (Component component : this.getComponents())
			if (component instanceof JTextField)
				((JTextField) component).setEditable(false);
			else if (component instanceof JCheckBox)
				((JCheckBox) component).setEnabled(false);

		// Needed because the text area sits inside the scroll pane, so it is not a direct child
		// and the loop above never reaches it.
		this.textAreaBemerkungen.setEditable(false);

	}

	public JTextField getTextFieldPruefungsname() {
		return textFieldPruefungsname;
	}

	public void setTextFieldPruefungsname(JTextField textFieldPruefungsname) {
		this.textFieldPruefungsname = textFieldPruefungsname;
	}

	public JTextField getTextFieldNote() {
		return textFieldNote;
	}

	public void setTextFieldNote(JTextField textFieldNote) {
		this.textFieldNote = textFieldNote;
	}

	public JTextField getTextFieldDatum() {
		return textFieldDatum;
	}

	public void setTextFieldDatum(JTextField textFieldDatum) {
		this.textFieldDatum = textFieldDatum;
	}

	public JTextField getTextFieldGewichtung() {
		return textFieldGewichtung;
	}

	public void setTextFieldGewichtung(JTextField textFieldGewichtung) {
		this.textFieldGewichtung = textFieldGewichtung;
	}

	public MLJCheckBox getCheckBoxWiederholungspruefung() {
		return checkBoxWiederholungspruefung;
	}

	/**
	 * Like the other setters, this only swaps the reference; the box already added stays displayed
	 * and is what the clear loop resets.
	 */
	public void setCheckBoxWiederholungspruefung(
			MLJCheckBox checkBoxWiederholungspruefung) {
		this.checkBoxWiederholungspruefung = checkBoxWiederholungspruefung;
	}

	public MLJCheckBox getCheckBoxabschlusspruefung() {
		return checkBoxabschlusspruefung;
	}

	public void setCheckBoxabschlusspruefung(
			MLJCheckBox checkBoxabschlusspruefung) {
		this.checkBoxabschlusspruefung = checkBoxabschlusspruefung;
	}

	public JTextArea getTextAreaBemerkungen() {
		return textAreaBemerkungen;
	}

	public void setTextAreaBemerkungen(JTextArea textAreaBemerkungen) {
		this.textAreaBemerkungen = textAreaBemerkungen;
	}

	/**
	 * Unchecks through setSelected, which changes the state even though the boxes are disabled.
	 * The text area is cleared separately below because it is not a direct child.
	 */
	public void clearPruefungInformationenFields() {

		// Textfelder und Checkboxen zurücksetzen
		for (Component component : this.getComponents())
			if (component instanceof JTextField)
				((JTextField) component).setText("");
			else if (component instanceof JCheckBox)
				((JCheckBox) component).setSelected(false);

		this.textAreaBemerkungen.setText("");
	}

}
