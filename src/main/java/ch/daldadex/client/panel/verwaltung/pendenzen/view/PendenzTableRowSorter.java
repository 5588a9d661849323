/*
 * Sets a comparator on each Pendenz column of the table. The comparators take whole Pendenz
 * objects, because every cell holds the full object rather than a column value. Each comparator
 * derives its own sort key, so the sort order can differ from the displayed text. The column
 * indexes come from the renderer's constants, and the panel creates a new instance on every
 * refresh.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.view;

import ch.daldadex.client.panel.verwaltung.pendenzen.renderer.PendenzTableRenderer;
import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.interfaces.PendenzDringlichkeitCT;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

/**
 * Row sorter for the Pendenz table with one comparator per displayed column.
 */
public class PendenzTableRowSorter extends DefaultTableRowSorter {

	public PendenzTableRowSorter(TableModel tableModel) {
		super(tableModel);
		// Sorts on the string "first-name last-name" in lowercase, so rows order by first name
		// first and case is ignored.
		setComparator(PendenzTableRenderer.COLUMN_ERFASSER, new Comparator<Pendenz>() {
			@Override
			public int compare(Pendenz pendenz1, Pendenz pendenz2) {
				String erfasser1 = pendenz1.getErfasser().getVorname() + " " + pendenz1.getErfasser().getNachname();
				String erfasser2 = pendenz2.getErfasser().getVorname() + " " + pendenz2.getErfasser().getNachname();
				return (erfasser1.toLowerCase()).compareTo(erfasser2.toLowerCase());
			}
		});
		setComparator(PendenzTableRenderer.COLUMN_PENDENZTITEL, new Comparator<Pendenz>() {
			@Override
			public int compare(Pendenz pendenz1, Pendenz pendenz2) {
				String titel1 = pendenz1.getTitel();
				String titel2 = pendenz2.getTitel();
				return (titel1.toLowerCase()).compareTo(titel2.toLowerCase());
			}
		});
		// Orders by the stored int status code, not by the translated label shown in the cell.
		setComparator(PendenzTableRenderer.COLUMN_PENDENZSTATUS, new Comparator<Pendenz>() {
			@Override
			public int compare(Pendenz pendenz1, Pendenz pendenz2) {
				// status von Pendenz wird in int hinterlegt
				if (pendenz1.getStatus() == pendenz2.getStatus()) {
					return 0;
				} else if (pendenz1.getStatus() > pendenz2.getStatus()) {
					return 1;
				} else {
					return -1;
				}
			}
		});
		// Parses the raw due date with yyyy-MM-dd, unlike the dd.MM.yyyy text shown in the cell,
		// so the order is chronological. If either date fails to parse, the pair counts as equal.
		setComparator(PendenzTableRenderer.COLUMN_ZUERLEDIGENBIS, new Comparator<Pendenz>() {
			@Override
			public int compare(Pendenz pendenz1, Pendenz pendenz2) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				try {
					Date date1 = format.parse(pendenz1.getZuerledigenbis());
					Date date2 = format.parse(pendenz2.getZuerledigenbis());
					return date1.compareTo(date2);
				} catch (ParseException e) {
					return 0;
				}
			}
		});
		// Orders urgency by the translated text in lowercase, so the order is alphabetical in the
		// current language rather than by urgency level. If several entries match, the last match
		// wins.
		setComparator(PendenzTableRenderer.COLUMN_PENDENZDRINGLICHKEIT, new Comparator<Pendenz>() {
			@Override
			public int compare(Pendenz pendenz1, Pendenz pendenz2) {
				String dringlichkeit1 = null;
				String dringlichkeit2 = null;
				for (PendenzDringlichkeitCT pendenzDringlichkeitCT : PendenzDringlichkeitCT.ALL_PENDENZDRINGLICHKEITEN) {
					if (pendenzDringlichkeitCT.getCtValue() == pendenz1.getDringlichkeit()) {
						dringlichkeit1 = pendenzDringlichkeitCT.getTranslation();
					}
				}
				for (PendenzDringlichkeitCT pendenzDringlichkeitCT : PendenzDringlichkeitCT.ALL_PENDENZDRINGLICHKEITEN) {
					if (pendenzDringlichkeitCT.getCtValue() == pendenz2.getDringlichkeit()) {
						dringlichkeit2 = pendenzDringlichkeitCT.getTranslation();
					}
				}
				return (dringlichkeit1.toLowerCase()).compareTo(dringlichkeit2.toLowerCase());
			}
		});
		// Same name ordering as the author column, applied to the receiver.
		setComparator(PendenzTableRenderer.COLUMN_EMPFAENGER, new Comparator<Pendenz>() {
			@Override
			public int compare(Pendenz pendenz1, Pendenz pendenz2) {
				String empfänger1 = pendenz1.getEmpfaenger().getVorname() + " " + pendenz1.getEmpfaenger().getNachname();
				String empfänger2 = pendenz2.getEmpfaenger().getVorname() + " " + pendenz2.getEmpfaenger().getNachname();
				return (empfänger1.toLowerCase()).compareTo(empfänger2.toLowerCase());
			}
		});
	}

}
