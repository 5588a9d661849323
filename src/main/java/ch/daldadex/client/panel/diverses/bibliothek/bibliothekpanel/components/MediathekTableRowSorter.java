/*
 * Installs comparators for table columns 1 to 7 that order books by name, author, price, ISBN-10,
 * ISBN-13, translated product type and current borrower. Each comparator takes whole Buch objects,
 * so these columns must hold Buch instances for sorting to work.
 */
package ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.interfaces.ProductTypesCT;
import ch.daldadex.together.xsos.manipulateXSOS.Ausleihe;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.util.Comparator;

import javax.swing.table.TableModel;

public class MediathekTableRowSorter extends DefaultTableRowSorter {

	public MediathekTableRowSorter(TableModel tableModel) {

		super(tableModel);

		// Names are lowercased first, so "apple" sorts before "Banana".
		setComparator(1, new Comparator<Buch>() {
			@Override
			public int compare(Buch medium1, Buch medium2) {
				return medium1.getName().toLowerCase().compareTo(medium2.getName().toLowerCase());
			}
		});

		setComparator(2, new Comparator<Buch>() {
			@Override
			public int compare(Buch medium1, Buch medium2) {
				return medium1.getAutor().toLowerCase().compareTo(medium2.getAutor().toLowerCase());
			}
		});

		setComparator(3, new Comparator<Buch>() {
			@Override
			public int compare(Buch medium1, Buch medium2) {
				// Prices are parsed as floats, so "9.5" sorts before "10". A price string that
				// does not parse makes compare throw NumberFormatException.
				Float preis1 = Float.parseFloat(medium1.getPreis());
				Float preis2 = Float.parseFloat(medium2.getPreis());

				return preis1.compareTo(preis2);
			}
		});

		setComparator(4, new Comparator<Buch>() {
			@Override
			public int compare(Buch medium1, Buch medium2) {
				// ISBNs are compared as plain strings, case-sensitive.
				return medium1.getIsbn10().compareTo(medium2.getIsbn10());
			}
		});

		setComparator(5, new Comparator<Buch>() {
			@Override
			public int compare(Buch medium1, Buch medium2) {
				return medium1.getIsbn13().compareTo(medium2.getIsbn13());
			}
		});

		setComparator(6, new Comparator<Buch>() {
			@Override
			public int compare(Buch medium1, Buch medium2) {
				// Books are ordered by the translated product-type text, so the order follows the
				// label rather than the ct value.
				return ProductTypesCT.getProductTypeTranslationByCtValue(medium1.getProduktartct()).compareTo(
						ProductTypesCT.getProductTypeTranslationByCtValue(medium2.getProduktartct()));
			}
		});

		setComparator(7, new Comparator<Buch>() {
			@Override
			public int compare(Buch medium1, Buch medium2) {
				// A book without a current loan or borrower counts as having no person. In
				// ascending order it sorts before lent books, and two such books compare equal.
				// Lent books compare by lowercased "vorname nachname".
				Person person1 = null;
				Person person2 = null;

				Ausleihe ausleihe1 = medium1.getAktuelleAusleihe();
				Ausleihe ausleihe2 = medium2.getAktuelleAusleihe();

				if(ausleihe1 != null)
					person1 = ausleihe1.getAktuellerAusleiher();
				if(ausleihe2 != null)
					person2 = ausleihe2.getAktuellerAusleiher();

				if(person1 != null && person2 != null)
					return (person1.getVorname().toLowerCase() + " " + person1.getNachname().toLowerCase()).compareTo(person2.getVorname().toLowerCase() + " " + person2.getNachname().toLowerCase());
				else if(person1 != null && person2 == null)
					return 1;
				else if(person2 != null && person1 == null)
					return -1;
				else
					return 0;
			}
		});
	}
}
