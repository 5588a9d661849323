package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.filterAndSorter;

import ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes.PraesentationAttributes;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import java.util.Vector;

import javax.swing.RowFilter;

/**
 * Mit dem <code>PraesentationTableFilter</code> erscheinen nach der Benutzerauswahl der Filterkriterien nur noch die
 * gewünschten Präsentationen in der Tabelle.<br>
 * Der Autor muss mit der ausgewählten Person übereinstimmen; das Semester muss mit dem ausgewählten Semester
 * übereinstimmen (0 bei fehlendem Semester, -1 bei leerem String für alle Semester); das Fachgebiet muss Teil oder
 * übereinstimmen mit dem ausgewählten Fachgebiet
 * 
 */
public class PraesentationTableFilter extends RowFilter<Object, Object> implements PraesentationAttributes {
	
	/** Mögliche Filter */
	private Person autor;
	/**
	 * semesterText is the trimmed combo text or null. semester keeps its last parsed value while
	 * semesterText is null and starts at 0.
	 */
	private String semesterText;
	private int semester;
	private Fachgebiet fachgebiet;
	private Vector<Fachgebiet> fachgebiete;
	
	/**
	 * Prüft die ausgewählten Filter und die Daten der einzelnen Präsentation. Liefert true, wenn die Präsentation
	 * nicht allen Filtern entspricht; der Filter wird darum negiert verwendet
	 */
	@Override
	public boolean include(RowFilter.Entry<? extends Object, ? extends Object> entry) {

		// Daten der aktuellen Präsentation
		Praesentation currentPraesentation = (Praesentation) entry.getValue(0);
		// Column 0 of every row must hold the Praesentation object itself.
		int currentSemester = currentPraesentation.getSemester();
		Person currentAutor = currentPraesentation.getAutor();
		Fachgebiet currentFachgebiet = currentPraesentation.getFachgebiet();	
		
		// Auslesen des Semesters aus dem String nur, wenn etwas eingetroffen ist
		if (semesterText != null) {
			// Empty text means all semesters (-1). Otherwise the text must be a decimal integer,
			// or parseInt throws NumberFormatException.
			if (semesterText.isEmpty()) {
				// bedeutet, dass alle Semester angezeigt werden
				semester = -1;
			} else {
				semester = Integer.parseInt(semesterText);
			}
		}
		
		// Returns true as soon as any criterion fails. The listener wraps this filter in
		// RowFilter.notFilter so only rows meeting all criteria stay visible.
		return !isAutor(autor, currentAutor) || !isCorrectSemester(semester, currentSemester) ||
				!isFachgebietPartOf(fachgebiet, currentFachgebiet);
	}
	
	/**
	 * Setzt alle Filter, falls sich etwas geändert hat
	 */
	public void setFilterOptions(Person autor, String semesterText, Fachgebiet fachgebiet, 
			Vector<Fachgebiet> sortedFachgebiete) {

		this.autor = autor;
		// Trimming lets " 3 " parse as 3 and makes blank-only text count as empty, that is, all
		// semesters.
		this.semesterText = semesterText != null ? semesterText.trim() : null;
		this.fachgebiet = fachgebiet;
		this.fachgebiete = sortedFachgebiete;
	}
	
	/**
	 * Kontrolliert, ob die ausgewählte Person mit der aktuellen übereinstimmt
	 */
	public boolean isAutor(Person autor, Person currentAutor) {
	
		boolean isAutor = false;	
		
		if (autor != null) {
			
			String autorID = autor.getID();
			// The ID "-1" selects every author. A null author matches no row, and otherwise
			// Person.equals decides.
			if (autorID.equals("-1")) {
				// alle Autoren können angezeigt werden
				isAutor = true;
			} 
			else if (autor.equals(currentAutor)) {		
				isAutor = true;
			} 
		}
		return isAutor;
	}
	
	/**
	 * Kontrolliert, ob das ausgewählte Semester mit dem aktuellen übereinstimmt
	 */
	public boolean isCorrectSemester(int semester, int currentSemester) {
		
		boolean isCorrectSemester = false;		
		
		// Semester -1 matches every row and 0 matches none. Any other value must equal the row's
		// semester.
		if (semester != 0) {
			if (semester == -1) {
				// alle Semester können angezeigt werden
				isCorrectSemester = true;
			} else {
				isCorrectSemester = (semester == currentSemester);
			}
		}
		
		return isCorrectSemester;
	}
	
	/**
	 * Kontrolliert ob das ausgewählte Fachgebiet mit dem aktuellen übereinstimmt oder enthalten ist. Verschiedene Level
	 * der Fachgebiete werden berücksichtigt. Darum müssen immer mögliche zutreffende Fachgebiete gesucht werden
	 */
	public boolean isFachgebietPartOf(Fachgebiet selectedFachgebiet, Fachgebiet praesentationFachgebiet) {
		
		boolean isPartOf = false;
		
		// A null selection matches no row.
		if (selectedFachgebiet != null) {
			if (praesentationFachgebiet.equals(selectedFachgebiet)) {
				isPartOf = true;
			} else {
				// Level des gewählten Fachgebietes
				int selectedLevel = selectedFachgebiet.getLevel();		
				// Anzahl der zu durchsuchenden Fachgebiete	
				int sizeOfFachgebiete = fachgebiete.size();		
				// Alle zutreffenden Fachgebiete	
				Vector<Fachgebiet> possibleFachgebiet = new Vector<Fachgebiet>();
				
				// Matches are the selected entry plus the entries after it up to the next one
				// whose level is at most the selected level. Example: selection at index 3 with
				// level 1, indices 4 and 5 with level 2, index 6 with level 1 gives indices 3 to
				// 5. A level-0 selection takes all following entries.
				int count = fachgebiete.indexOf(selectedFachgebiet);	
				// Das gewählte Fachgebiet hinzufügen
				possibleFachgebiet.add(selectedFachgebiet);
				
				// Durchiterieren, bis ein Level, welches kleiner oder gleich dem des gewählten Fachgebietes ist, gefunden wurde
				for (int i = count+1; i < sizeOfFachgebiete; i++) {
					Fachgebiet tempFachgebiet = fachgebiete.get(i);
					int tempFachgebietLevel = tempFachgebiet.getLevel();
					// bei Level 0 werden alle folgenden Fachgebiete übernommen
					if (selectedLevel >= tempFachgebietLevel && selectedLevel != 0) break;
					possibleFachgebiet.add(tempFachgebiet);
				}
				
				// Membership uses Fachgebiet.equals.
				isPartOf = possibleFachgebiet.contains(praesentationFachgebiet);
			}
		}
		
		return isPartOf;
	}

}
