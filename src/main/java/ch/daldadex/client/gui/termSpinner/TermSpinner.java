package ch.daldadex.client.gui.termSpinner;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

/**
 * Die TermSpinner Klasse lässt die Auswahl einer gültigen Termnummer zu. Über das Setzen der Minimumnummer
 * werden kleinere Termnummern aus der Auswahl entfernt.
 *
 *
 * @category GUI
 */
public class TermSpinner extends JSpinner {
	
	private static final long serialVersionUID = 2318398378673838507L;
	
	/**
	 * Nutzt ein TermSpinnerModel
	 */
	private TermSpinnerModel spinnerTermModel = new TermSpinnerModel();
	
	
	/**
	 * Setzt das Model und sorgt dafür, dass der Editor nicht editierbar ist.
	 */
	public TermSpinner() {
		setModel(spinnerTermModel);
		// This cast holds for the editors JSpinner creates for a SpinnerListModel, which extend
		// DefaultEditor.
		JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor)this.getEditor();
		JFormattedTextField textField = editor.getTextField();
		// Values can only be chosen with the arrows, so getNumber never sees typed text.
		textField.setEditable(false);
	}
	
	
	/**
	 * Setzt den Wert mit dem das Model Array beginnen soll. Siehe TermSpinnerModel -> setMinimum
	 */
	public void setMinimum(int min) {
		spinnerTermModel.setMinimum(min);
	}

	
}
