package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils;

import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

/**
 * Static grade helpers for nodes of the Modul/Pruefungen tree.
 */
public class ModulPruefungenUtils {

	/**
	 * calculates the average grade (gewichteter Notendurchschnitt) for all
	 * children of the given treeNode, if the treeNode represents a module, or
	 * for all siblings of the given treeNode including itself, if the
	 * treeNode represents a pruefung. The result is rounded to 0.5.
	 * 
	 * @param modulPruefungenTreeNode
	 * @return average grade
	 */
	public static double calculateAverageNote(
			ModulPruefungenTreeNode modulPruefungenTreeNode) {
		double sumGewichteteNoten = 0.0;
		double sumGewichtungen = 0.0;
		double modulnote;
		double roundedModulnote;
		Pruefung pruefung = new Pruefung();

		// On a module node, all of its children are read as Pruefungen. On a Pruefung node, all
		// children of its parent are read, so the node itself is included.
		if (modulPruefungenTreeNode.getModulelement() != null) { // modulName
																	// selected
			for (int i = 0; i < modulPruefungenTreeNode.getChildCount(); i++) {
				pruefung = ((ModulPruefungenTreeNode) modulPruefungenTreeNode
						.getChildAt(i)).getPruefung();
				sumGewichteteNoten += pruefung.getNote()
						* pruefung.getGewichtung();
				sumGewichtungen += pruefung.getGewichtung();
			}
		} else { // pruefungName selected

			// getSiblingCount equals the parent's child count, so the loop covers every child of
			// the parent once.
			for (int i = 0; i < modulPruefungenTreeNode.getSiblingCount(); i++) {
				pruefung = ((ModulPruefungenTreeNode) modulPruefungenTreeNode
						.getParent().getChildAt(i)).getPruefung();
				sumGewichteteNoten += pruefung.getNote()
						* pruefung.getGewichtung();
				sumGewichtungen += pruefung.getGewichtung();
			}
		}
		// Example: Note 5 with weight 2 and Note 4 with weight 1 give 14 / 3 = 4.667. If all
		// weights are zero, this yields NaN.
		modulnote = sumGewichteteNoten / sumGewichtungen;
		// round to nearest 0.5:
		roundedModulnote = (double) Math.round(modulnote * 2) / 2;

		// Example: 4.667 * 2 = 9.33, which rounds to 9, giving 4.5. A value of 4.2 becomes 8.4,
		// then 8, then 4.0.
		return roundedModulnote;
	}

	/**
	 * round the note to two decimals behind the comma
	 * 
	 * @param note
	 * @return the rounded note
	 */
	public static double roundTwoDecimals(Double note) {

		// Example: 4.456 * 100 = 445.6, which rounds to 446, giving 4.46. A null argument fails on
		// unboxing.
		note = (double) Math.round(note * 100) / 100;

		return note;

	}

}
