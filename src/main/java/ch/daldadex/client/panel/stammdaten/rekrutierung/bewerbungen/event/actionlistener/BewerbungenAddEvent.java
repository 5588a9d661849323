/*
 * Asks the user, in a modal OK/Cancel prompt, whether the new application belongs to a new person
 * or to an existing one, then opens the matching add dialog. The constructor stores the main panel
 * and reads its main frame once. That frame is the prompt's parent and is passed on, with the
 * panel, to whichever add dialog is chosen. Each action event builds the prompt panel from
 * scratch, so no selection carries over between clicks.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.BewerbungHinzufuegenGesamt;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.BewerbungHinzufuegenGesamtMitBestehenderPerson;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Erstellt den Bewerbung Hinzufügen Dialog.
 */
public class BewerbungenAddEvent implements ActionListener, TableLayoutBorderSize {

	private BewerbungenMainPanel mainPanel;
	private MainFrame motherFrame;

	/**
	 * Konstruktor mit {@link BewerbungenMainPanel} als Parameter
	 * 
	 * @param mainPanel
	 *            das {@link BewerbungenMainPanel}
	 */
	public BewerbungenAddEvent(BewerbungenMainPanel mainPanel) {
		this.mainPanel = mainPanel;
		// The frame is read once here, so every later click uses this same frame as parent.
		this.motherFrame = mainPanel.getMainFrame();
	}

	public void actionPerformed(ActionEvent e) {

		// Panel
		JPanel panel = new JPanel();

		// Label
		MLJLabel abfrage = new MLJLabel("abfrageBewerbungAdd");

		// Auswahlbox
		final MLJRadioButton neuePerson = new MLJRadioButton("neuePerson");
		final MLJRadioButton bestehendePerson = new MLJRadioButton("bestehendePerson");
		// The group makes the two radio buttons mutually exclusive, and preselecting neuePerson
		// below means one of them is always selected when the user confirms.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(bestehendePerson);

		buttonGroup.add(neuePerson);
		neuePerson.setSelected(true);
		neuePerson.setBackground(new Color(240, 240, 240));
		bestehendePerson.setBackground(new Color(240, 240, 240));

		// Layout
		double[][] size = { { 4.0, -1.0, 300.0, -1.0, 4.0 }, { 8.0, 22.0, 6.0, 22.0,
				6.0, 22.0, 8.0 } };
		// The sizes are column widths 4, fill, 300, fill, 4 and row heights 8, 22, 6, 22, 6, 22,
		// 8. Components sit in the 300 px column 2 on rows 1, 3 and 5, and the even rows are
		// spacing.
		TableLayout layout = new TableLayout(size);
		panel.setLayout(layout);

		// Komponenten hinzufügen
		panel.add(abfrage, "2,1");
		panel.add(neuePerson, "2,3");
		panel.add(bestehendePerson, "2,5");

		// Pressing Cancel or closing the window returns a value other than OK_OPTION, so both lead
		// to the plain return below.
		int result = JOptionPane.showConfirmDialog(motherFrame, panel, LangLoader.getTranslation("bewerbungAdd"), JOptionPane.OK_CANCEL_OPTION);

		// OK
		if (result == JOptionPane.OK_OPTION) {
			if (neuePerson.isSelected()) {
				// The instance is not kept; only the constructor call is used here.
				new BewerbungHinzufuegenGesamt(mainPanel, motherFrame);
			} else if (bestehendePerson.isSelected()) {
				new BewerbungHinzufuegenGesamtMitBestehenderPerson(mainPanel, motherFrame);
			}
		}
		// ABBRUCH
		else {
			return;
		}
	}
}
