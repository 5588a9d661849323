package ch.daldadex.client.gui.termSpinner;

import ch.daldadex.together.utils.Utils;

import java.util.Vector;

import javax.swing.SpinnerListModel;

/**
 * Das TermSpinnerModel ist ein SpinnerListModel welches lediglich nummerische Werte enthalten kann.
 * 
 * Ein TermSpinnerModel kann mittels der setMinimum Methode einen Mindestwert setzen; kleinere Werte
 * werden als mögliche Auswahl ausgeblendet. Ein leerer String wird im TermSpinner als leerer Wert
 * gerendert.
 * 
 * 
 * @category GUI
 */
@SuppressWarnings("serial")
public class TermSpinnerModel extends SpinnerListModel {
	
	/**
	 * Konstante, welche identifiziert, dass ein leerer Wert auszuwählen ist.
	 */
	public final String EMPTY_LABEL_STRING = " ";
	/**
	 * Enthält die gültigen Semesterwerte der Auswahl.
	 */
	private Vector<String> values = Utils.getSemestersWithOneEmpty();
	
	/**
	 * Erstellt ein TermSpinnerModel.
	 */
	public TermSpinnerModel() {
		// This replaces the default list of SpinnerListModel, and the first value becomes the
		// current one.
		setList(values);
	}

	
	/**
	 * Liefert den aktuellen Wert als Zahl, beim leeren Wert 0.
	 */
	public Integer getNumber() {
		// Hole Default wert
		String stringValue = (String) super.getValue();
		
		// Leeres Label?
		if(stringValue.equals(EMPTY_LABEL_STRING))
			return 0;
		
		// Sonst parse Wert in eine Nummer
		// This is reached only for non-empty labels. A non-numeric value would already have thrown
		// NumberFormatException.
		return Integer.parseInt(stringValue);
	}
	
	
	/**
	 * Setter Methode um das MindestSemester zu setzen.
	 * Zusätzlich wird der String Vector neu gesetzt.
	 * 
	 * Für min 0 wird die Liste mit einem leeren Wert verwendet, d.h. es wird kein spezieller Wert identifiziert!
	 */
	public void setMinimum(int min) {
		if(min == 0) {
			values = Utils.getSemestersWithOneEmpty();
		}else {
			values = Utils.getSemestersWithMinimum(min);
		}
		// setList resets the current value to the first element, so the previous selection is
		// lost. An empty list throws IllegalArgumentException.
		setList(values);
	}

}
