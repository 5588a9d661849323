package ch.daldadex.client.panel.verwaltung.spesen.view;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

/**
 * Comparators for columns 1 to 6 receive whole Spesen objects and compare one field of each.
 */
public class SpesenTableRowSorter extends DefaultTableRowSorter {
	
	/**
	 * Konstruktur setzt den TableModdel der Tabelle und jeweils Komperatoren für Spalten, welche diese benötigen.
	 * 
	 * @param tableModel Sortiertes Model
	 */
	public SpesenTableRowSorter(TableModel tableModel) {
		super(tableModel);
		
		// Wenn die Tabelle nach Datum sortieren soll, werden die Datums-Strings geparst und verglichen.
		setComparator(1, new Comparator<Spesen>() {
			@Override
			public int compare(Spesen spesen1, Spesen spesen2) {
				// A fresh formatter per call, so no parsing state is shared between comparisons.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date date1;
				Date date2;
				
				try {
					date1 = format.parse(spesen1.getSpesenpositiondatum());
					date2 = format.parse(spesen2.getSpesenpositiondatum());
				} catch (ParseException e) {
					// If either date cannot be parsed, both count as equal. "2020-01-05" vs "x"
					// gives 0.
					return 0;
				}

				return date1.compareTo(date2);
			}
		});
		
		// Sortiert nach dem Status.
		setComparator(2, new Comparator<Spesen>() {
			@Override
			public int compare(Spesen spesen1, Spesen spesen2) {
				if (spesen1.getStatusct() == spesen2.getStatusct()) {
					return 0;
				} else if (spesen1.getStatusct() > spesen2.getStatusct()) {
					return 1;
				}
				
				return -1;
			}
		});
		
		// Sortiert nach der Art.
		setComparator(3, new Comparator<Spesen>() {
			@Override
			public int compare(Spesen spesen1, Spesen spesen2) {
					// Case-insensitive, so "bahn" and "Bahn" compare equal. Art must not be null.
					return spesen1.getArt().toLowerCase().compareTo(spesen2.getArt().toLowerCase()); 
			}
		});
		
		// Sortiert nach der Kontenart.
		setComparator(4, new Comparator<Spesen>() {
			@Override
			public int compare(Spesen spesen1, Spesen spesen2) {
				if (spesen1.getIdspesenkontenart() == spesen2.getIdspesenkontenart()) {
					return 0;
				} else if (spesen1.getIdspesenkontenart() > spesen2.getIdspesenkontenart()) {
					return 1;
				}
				
				return -1;
			}
		});
		
		// Wenn die Tabelle nach dem Betrag sortiert werden muss, rechnet der Comperator den String in ein Float um.
		setComparator(5, new Comparator<Spesen>() {
			@Override
			public int compare(Spesen spesen1, Spesen spesen2) {
				Float betrag1;
				Float betrag2;
				
				try {
					// An unparseable or null amount sorts before a parseable one. "abc" vs "12.5"
					// gives -1, and "12.5" vs "abc" gives 1.
					betrag1 = Float.parseFloat(spesen1.getBetrag());
				} catch (Exception e) {
					try {
						Float.parseFloat(spesen2.getBetrag());
					} catch (Exception e2) {
						return 0;
					}
					return -1;
				}
				
				try {
					betrag2 = Float.parseFloat(spesen2.getBetrag());
				} catch (Exception e) {
					return 1;
				}
				
				// Numeric order, so "9" sorts before "10".
				return betrag1.compareTo(betrag2);
			}
		});
		
		// Wenn die Tabelle nach dem KM-Betrag sortiert werden muss, rechnet der Comperator den String in ein Float um.
		setComparator(6, new Comparator<Spesen>() {
			@Override
			public int compare(Spesen spesen1, Spesen spesen2) {
				Float betrag1;
				Float betrag2;
				
				try {
					betrag1 = Float.parseFloat(spesen1.getBetragkm());
				} catch (Exception e) {
					try {
						Float.parseFloat(spesen2.getBetragkm());
					} catch (Exception e2) {
						return 0;
					}
					return -1;
				}
				
				try {
					betrag2 = Float.parseFloat(spesen2.getBetragkm());
				} catch (Exception e) {
					return 1;
				}
				
				return betrag1.compareTo(betrag2);
			}
		});
	}
}
