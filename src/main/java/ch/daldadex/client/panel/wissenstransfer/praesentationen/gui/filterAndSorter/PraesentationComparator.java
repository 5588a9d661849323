package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.filterAndSorter;

import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import java.util.Comparator;

/**
 * Der <code>PraesentationComparator</code> bestimmt, wie die Inhalte der Spalten miteinander verglichen werden.
 * Sind die Inhalte einsilbig, können die Strings direkt verglichen werden, sind sie mehrsilbig oder vom Typ Object,
 * müssen sie zuerst auf ihren Parameter herunter gebrochen werden.<br>
 * Vom Typ String ist der Präsentationsname und das Datum.<br>
 * Mehrsilbige Strings sind das Fachgebiet. Namen der Autoren sind Objekte vom Typ <code>Person</code>.
 * 
 */
public class PraesentationComparator implements Comparator<Praesentation> {
	
	/** Die Spalte, für welche die Sortierkriterien bestimmt werden sollen */
	private int column;
	
	/**
	 * Konstruktor des <code>PraesentationComparator</code>
	 * 
	 * @param column Die Spalte, in welcher die Inhalte sortiert werden sollen
	 */
	public PraesentationComparator(int column) {
		
		this.column = column;
	}

	/**
	 * Vergleicht die Inhalte der übergebenen Spalte. Diese können in verschiedene Typen vorliegen
	 */
	@Override
	public int compare(Praesentation praesentation1, Praesentation praesentation2) {

		// Column numbers must match the table model's column order. An unknown column compares as
		// equal and leaves the order unchanged.
		switch (column) {
		case 0:
			// IDs are compared as numbers, so "9" sorts before "10". An ID that is not a decimal
			// integer throws NumberFormatException.
			Integer id1 = Integer.parseInt(praesentation1.getID());
			Integer id2 = Integer.parseInt(praesentation2.getID());	
			return id1.compareTo(id2);
			
		case 1:
			String name1 = praesentation1.getPraesentationsname();
			String name2 = praesentation2.getPraesentationsname();	
			return name1.compareTo(name2);
			
		case 2:
			// Authors are ordered by the text of getNames, not by Person identity.
			String autor1 = praesentation1.getAutor().getNames();
			String autor2 = praesentation2.getAutor().getNames();
			return autor1.compareTo(autor2);
			
		case 3:
			String date1 = praesentation1.getDatum();
			String date2 = praesentation2.getDatum();
			// Dates are compared as text, character by character, not as calendar values.
			return date1.compareTo(date2);
			
		case 4:
			String fachgebiet1 = praesentation1.getFachgebiet().getFachgebietname();
			String fachgebiet2 = praesentation2.getFachgebiet().getFachgebietname();
			return fachgebiet1.compareTo(fachgebiet2);
			
		case 5:
			Integer semester1 = praesentation1.getSemester();
			Integer semester2 = praesentation2.getSemester();
			// Semester, size and rating are compared numerically through their boxed types.
			return semester1.compareTo(semester2);
			
		case 6:
			Long size1 = praesentation1.getPraesentationsdateigroesse();
			Long size2 = praesentation2.getPraesentationsdateigroesse();
			return size1.compareTo(size2);
			
		case 7:
			Float rating1 = praesentation1.getBewertung();
			Float rating2 = praesentation2.getBewertung();
			return rating1.compareTo(rating2);
							
		default:
			return 0;
		}
	}
}
