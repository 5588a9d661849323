/*
 * Orders Rekrutierung records for a table column chosen by header name, ascending when isSorted is
 * true and descending otherwise. Null records always sort after non-null ones in both directions.
 * Each column with its own case pulls a String from the record, its Bewerber or a related object
 * and compares with String.compareTo. The direction is flipped by swapping the operands.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen;

import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.util.Comparator;

public class BewerbungenComparator implements Comparator<Rekrutierung> {

	/**
	 * The column string must match one of these names exactly, since valueOf throws
	 * IllegalArgumentException for any other name.
	 */
	private enum HEADERNAMES {
		nr, action, adminstate, declinationreason, profession, specialization, receipttype, anrede, firstname, surname, street, city, canton, commMail, dateOfBirth, age, received, confirmation, interview, internship, declinationdate, dossiercomplete, dossierimpression, schoollevel, absence, behaviour, wantBMS, mc, remarks, documents
	}

	private String column;
	private boolean isSorted;
	/**
	 * Scratch fields reused by the firstname and surname cases; they keep the last compared pair
	 * between calls.
	 */
	private Person p1;
	private Person p2;

	public BewerbungenComparator(String column, boolean isSorted) {
		this.column = column;
		this.isSorted = isSorted;
	}

	@Override
	public int compare(Rekrutierung o1, Rekrutierung o2) {

		// Both null gives 0. A single null returns 1 or -1 before isSorted is consulted, so [null,
		// A] sorts to [A, null] in either direction.
		if (o1 == null && o2 == null) {
			return 0;
		} else if (o1 == null) {
			return 1;
		} else if (o2 == null) {
			return -1;
		}
		// Constants without a case here, such as city or remarks, fall to the default and sort by
		// ID.
		switch (HEADERNAMES.valueOf(column)) {
		case nr:
			String r1 = o1.getID();
			String r2 = o2.getID();
			if (isSorted) {
				return r1.compareTo(r2);
			} else {
				return r2.compareTo(r1);
			}
		case action:
			String a1 = String.valueOf(o1.getAktion());
			String a2 = String.valueOf(o2.getAktion());
			if (isSorted) {
				return a1.compareTo(a2);
			} else {
				return a2.compareTo(a1);
			}
		case adminstate:
			String s1 = String.valueOf(o1.getStatusadmin());
			String s2 = String.valueOf(o2.getStatusadmin());
			if (isSorted) {
				return s1.compareTo(s2);
			} else {
				return s2.compareTo(s1);
			}
		case profession:
			String pr1 = o1.getLehrberuf().getName();
			String pr2 = o2.getLehrberuf().getName();
			if (isSorted) {
				return pr1.compareTo(pr2);
			} else {
				return pr2.compareTo(pr1);
			}
		case firstname:
			p1 = o1.getBewerber();
			p2 = o2.getBewerber();
			String name1 = p1.getVorname();
			String name2 = p2.getVorname();
			if (isSorted) {
				return name1.compareTo(name2);
			} else {
				return name2.compareTo(name1);
			}
		case surname:
			p1 = o1.getBewerber();
			p2 = o2.getBewerber();
			String name3 = p1.getNachname();
			String name4 = p2.getNachname();
			if (isSorted) {
				return name3.compareTo(name4);
			} else {
				return name4.compareTo(name3);
			}
		// Uses the first Multicheck entry of each record; blank totals are replaced by "0" before
		// the string comparison.
		case mc:
			String mcp1 = o1.getMultichecks().get(0)
					.getGesamtpunktzahl();
			String mcp2 = o2.getMultichecks().get(0)
					.getGesamtpunktzahl();
			if (Utils.isBlank(mcp1)) {
				mcp1 = "0";
			}
			if (Utils.isBlank(mcp2)) {
				mcp2 = "0";
			}
			if (isSorted) {
				return mcp1.compareTo(mcp2);
			} else {
				return mcp2.compareTo(mcp1);
			}
		case canton:
			String c1 = o1.getOrt().getKanton();
			String c2 = o2.getOrt().getKanton();
			if (isSorted) {
				return c1.compareTo(c2);
			} else {
				return c2.compareTo(c1);
			}
		// Takes the capture date of the second Multicheck entry.
		case received:
			String e1 = o1.getMultichecks().get(1)
					.getErfassungsdatum();
			String e2 = o2.getMultichecks().get(1)
					.getErfassungsdatum();
			if (isSorted) {
				return e1.compareTo(e2);
			} else {
				return e2.compareTo(e1);
			}
		case dateOfBirth:
			String g1 = o1.getBewerber().getGeburtsdatum();
			String g2 = o2.getBewerber().getGeburtsdatum();
			if (isSorted) {
				return g1.compareTo(g2);
			} else {
				return g2.compareTo(g1);
			}
		// Compares the birth date strings, the same key as dateOfBirth.
		case age:
			String age1 = o1.getBewerber().getGeburtsdatum();
			String age2 = o2.getBewerber().getGeburtsdatum();
			if (isSorted) {
				return age1.compareTo(age2);
			} else {
				return age2.compareTo(age1);
			}
		case wantBMS:
			String bms1 = String.valueOf(o1.getMoechtebmsmachen());
			String bms2 = String.valueOf(o2.getMoechtebmsmachen());
			if (isSorted) {
				return bms1.compareTo(bms2);
			} else {
				return bms2.compareTo(bms1);
			}
		default:
			String rr1 = o1.getID();
			String rr2 = o2.getID();

			if (isSorted) {
				return rr1.compareTo(rr2);
			} else {
				return rr2.compareTo(rr1);
			}
		}
	}
}
