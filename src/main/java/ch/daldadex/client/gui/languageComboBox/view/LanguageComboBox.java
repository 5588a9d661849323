package ch.daldadex.client.gui.languageComboBox.view;

import ch.daldadex.client.gui.languageComboBox.model.LanguageComboBoxModel;
import ch.daldadex.client.gui.languageComboBox.renderer.LanguageComboBoxRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Language;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

/**
 * Eine Combobox, mit der eine Sprache ausgewaehlt werden kann.
 */
public class LanguageComboBox extends JComboBox<Language> {

	/**
	 * Der Konstruktor, der eine Combobox erzeugt und bei dem die Sprachen geladen werden
	 */
	public LanguageComboBox() {
		this(new LanguageComboBoxModel());
	}

	/**
	 * Der Konstruktor, mit dem das Model uebergeben wird
	 * 
	 * @param model
	 *            Das Model, das die Combobox befuellt
	 */
	public LanguageComboBox(LanguageComboBoxModel model) {
		super();

		setModel(model);
		setRenderer(new LanguageComboBoxRenderer());

		// Laed alle darstellbaren Sprachen
		try {
			// The "LANGUAGE" entry of BasisData must be a Language whose getObjects() supplies the
			// list. Any failure, including a wrong type, is logged, and the box keeps the model's
			// current content.
			Language allLangauges = (Language) BasisData.getInstance().getBasisData("LANGUAGE");
			// The model is read back from the box, so a subclass model such as
			// LanguageComboBoxModelFirstEmpty runs its own setDataList.
			LanguageComboBoxModel localModel = (LanguageComboBoxModel)getModel();
			localModel.setDataList(allLangauges.getObjects());
		} catch (Exception exception) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.ERROR, getClass(),
							"Sprachen konnten nicht von BasisData geladen werden",
							exception);
		}
	}
}
