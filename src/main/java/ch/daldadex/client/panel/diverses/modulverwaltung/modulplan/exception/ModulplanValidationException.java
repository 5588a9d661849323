/*
 * Validation exception that collects semester numbers; addSemesterWithoutModulzuteilung appends in
 * call order and keeps duplicates, and the getter returns the live list itself.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

import java.util.ArrayList;
import java.util.List;

public class ModulplanValidationException extends XSOSValidationException {
	private List<Integer> semestersWithoutModulzuteilung = new ArrayList<Integer>();

	public void addSemesterWithoutModulzuteilung(int semester) {
		semestersWithoutModulzuteilung.add(semester);
	}

	public List<Integer> getSemestersWithoutModulzuteilung() {
		return semestersWithoutModulzuteilung;
	}
}
