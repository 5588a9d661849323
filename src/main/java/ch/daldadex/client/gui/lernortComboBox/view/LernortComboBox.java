package ch.daldadex.client.gui.lernortComboBox.view;

import ch.daldadex.client.gui.lernortComboBox.model.LernortComboBoxModel;
import ch.daldadex.client.gui.lernortComboBox.renderer.LernortComboBoxRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;

import java.util.ArrayList;

import org.apache.log4j.Priority;

/**
 * Diese ComboBox dient dazu aus der Basisobjektliste die Lernorte abzurufen und dann anzuzeigen.
 * 
 * 
 * 
 */
public class LernortComboBox extends MLJComboBox {
	
	/**
	 * Erstellt eine neue ComboBox mit dem Standardlayout.
	 */
	public LernortComboBox() {
		this(new LernortComboBoxModel());
	}
	
	/**
	 * Erstellt eine neue Lernort-ComboBox.
	 * 
	 * @param lernortComboBoxModel
	 *            Das Model, das die Daten der ComboBox hasten soll
	 */
	public LernortComboBox(LernortComboBoxModel lernortComboBoxModel) {
		// Setze Model und Renderer
		setRenderer(new LernortComboBoxRenderer());
		
		// Hole alle Lernorte von den BasisDaten
		try {
			// BasisData returns one Lernort for the key "LERNORT", and its getObjects() holds the
			// actual entries.
			Lernort lernortFromServer = (Lernort) BasisData.getInstance().getBasisData("LERNORT");
			ArrayList<Lernort> alleLernorte = new ArrayList<Lernort>();
			
			// Without child objects the returned Lernort itself becomes the only entry, so the
			// list passed on is never empty.
			if (lernortFromServer.getObjects().size() != 0) {
				alleLernorte = new ArrayList<Lernort>(lernortFromServer.getObjects());
			} else {
				alleLernorte.add(lernortFromServer);
			}
			
			lernortComboBoxModel.setDataList(alleLernorte);
			// The model is installed only after it was filled. If the lookup throws, the log
			// entry is written and the passed model is set without data.
			this.setModel(lernortComboBoxModel);
			
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Abfragen der Lernorte von den BasisData", exc);
			this.setModel(lernortComboBoxModel);
		}
	}
}
