/*
 * Shows an applicant's multicheck results as label pairs in a TableLayout panel. The first
 * constructor fills a fixed grid with the total score of the recruitment's first multicheck. The
 * second constructor starts from a layout holding only a top margin row and adds a birthdate row.
 * setIndividualMulticheckPoints then appends rows for each multicheck through addRow, which grows
 * the layout one labelled row at a time.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckpunktzahl;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class BewerbungenMulticheckPanel extends JPanel implements
		TableLayoutBorderSize, DaldaDexColor {

	private Rekrutierung rekrutierung;
	private Multicheck multicheck;

	// -----------------------
	// Die Bewerbungselemente
	// -----------------------

	private MLJLabel labelTitelLehrberuf;
	private MLJLabel labelAnzeigeLehrberuf;

	private MLJLabel labelTitelGesamptpunktzahl;
	private MLJLabel labelTitelKategorie;
	private MLJLabel labelTitelPunktzahl;

	private MLJLabel labelAnzeigeKategorie;
	private MLJLabel labelAnzeigePunktzahl;

	private JLabel labelAnzeigeGesamtpunktzahl;

	/**
	 * Der Konstruktor
	 * 
	 */
	public BewerbungenMulticheckPanel(Rekrutierung rekrutierung,
			Multicheck multicheck) {

		// Initialisiere die lokalen Objekte mit den uebergebenen Objekten
		this.rekrutierung = rekrutierung;
		this.multicheck = multicheck;
		this.setBackground(PANEL_BACKGROUND);

		// ------------------------------------
		// Erstellen des TableLayouts
		// ------------------------------------
		double[][] sizes = {
				{ 4, 100, 6, 100, 6, 100, 4 },
				{ 4, 22, 6, 22, 6, 22, 6, 22,
						6, 22, 6, 22, 6, 22, 6,
						22, 6, 22, 6, 60, 8 } };
		TableLayout layout = new TableLayout(sizes);
		this.setLayout(layout);

		// ------------------------------------
		// Erstellen der Komponenten
		// ------------------------------------
		this.labelTitelGesamptpunktzahl = new MLJLabel("mc");
		this.labelAnzeigeGesamtpunktzahl = new JLabel();
		// Only the first entry of getMultichecks() is read, so the recruitment must carry at least
		// one multicheck before this constructor runs.
		String multicheckgesPunktzahl = rekrutierung.getMultichecks().get(0)
				.getGesamtpunktzahl();
		// A blank total is shown as "-", so the value label never stays empty.
		if (!Utils.isBlank(multicheckgesPunktzahl)) {
			labelAnzeigeGesamtpunktzahl.setText(multicheckgesPunktzahl);
		} else {
			labelAnzeigeGesamtpunktzahl.setText("-");
		}

		// Row 3 is the second 22-pixel row of the grid, and row 1 is left empty.
		this.add(labelTitelGesamptpunktzahl, "1,3");
		this.add(labelAnzeigeGesamtpunktzahl, "3,3");

	}

	/**
	 * Konstruktor der Profilansicht: zeigt das Geburtsdatum des Bewerbers; die einzelnen
	 * Multichecks folgen mit setIndividualMulticheckPoints.
	 */
	public BewerbungenMulticheckPanel(String geburtsdatum) {
		this.setBackground(PANEL_BACKGROUND);
		// The layout begins with a single 4-pixel margin row and has two columns: a 200-pixel
		// title and a value that fills the rest; addRow appends all further rows.
		this.setLayout(new TableLayout(new double[][] { { 4, 200, 6, TableLayout.FILL, 4 }, { 4 } }));
		addRow(new MLJLabel("birthdate"), Utils.isBlank(geburtsdatum) ? "-" : Utils.formatDateString(geburtsdatum));
	}

	/**
	 * Zeigt je Multicheck Datum, Lehrberuf, Gesamtpunktzahl und die Punktzahl jedes Gebiets.
	 */
	public void setIndividualMulticheckPoints(Vector<Multicheck> multichecks) {
		// Each multicheck adds a heading row (date, plus the job name if one is set), a total row
		// with an empty title, and one row per test area; a multicheck with 3 areas adds 5 rows.
		for (Multicheck mc : multichecks) {
			String datum = Utils.isBlank(mc.getDurchfuehrungsdatum()) ? "-" : Utils.formatDateString(mc.getDurchfuehrungsdatum());
			addRow(new MLJLabel("mc"), datum + (mc.getLehrberuf() != null ? " - " + mc.getLehrberuf().getName() : ""));
			addRow(new JLabel(""), Utils.isBlank(mc.getGesamtpunktzahl()) ? "-" : mc.getGesamtpunktzahl());
			if (mc.getPunktzahlenFromAllGebiete() != null) {
				for (Multicheckpunktzahl punktzahl : mc.getPunktzahlenFromAllGebiete()) {
					String gebiet = punktzahl.getMultichecktestgebiet() != null ? punktzahl.getMultichecktestgebiet().getName() : "";
					addRow(new JLabel(gebiet), punktzahl.getPunktzahl());
				}
			}
		}
		// Rows may be added after the panel is already shown, so the layout is recomputed here.
		revalidate();
	}

	private void addRow(JLabel title, String value) {
		TableLayout layout = (TableLayout) getLayout();
		// The new row goes at the current row count; after the second constructor this is row 1,
		// the 6-pixel gap takes row 2, and the next call starts at row 3.
		int row = layout.getNumRow();
		layout.insertRow(row, 22);
		layout.insertRow(row + 1, 6);
		this.add(title, "1," + row);
		this.add(new JLabel(value), "3," + row);
	}

}
