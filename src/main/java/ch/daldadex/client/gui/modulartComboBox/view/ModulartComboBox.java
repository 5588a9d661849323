package ch.daldadex.client.gui.modulartComboBox.view;

import ch.daldadex.client.gui.modulartComboBox.model.ModulartComboBoxModel;
import ch.daldadex.client.gui.modulartComboBox.renderer.ModulartComboBoxRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;

import java.util.ArrayList;

import org.apache.log4j.Priority;

/**
 * ComboBox fuer die Modularten die auch zwischen den einzelnen user Interfaces
 * gleich sein soll.
 * 
 * 
 * 
 */
public class ModulartComboBox extends MLJComboBox {
	
	/**
	 * Erstellt eine neue ModulartComboBox mit dem Standardlayout.
	 */
	public ModulartComboBox() {
		this(new ModulartComboBoxModel());
	}
	
	/**
	 * Erstellt eine neue ModulartComboBox mit dem uebergebenen Model.
	 * 
	 * @param modulartComboBoxModel
	 *            Das Model, das die Daten der ComboBox hasten soll
	 */
	public ModulartComboBox(ModulartComboBoxModel modulartComboBoxModel) {
		// Setze Model und Renderer
		setRenderer(new ModulartComboBoxRenderer());
		
		// Hole alle Modularten von den BasisDaten
		try {
			// BasisData returns one Modulart for the key "MODULART", and its getObjects() holds
			// the actual entries.
			Modulart modulartFromServer = (Modulart) BasisData.getInstance().getBasisData("MODULART");
			ArrayList<Modulart> alleModularten = new ArrayList<Modulart>();
			
			// Without child objects the returned Modulart itself becomes the only entry, so the
			// list passed on is never empty.
			if (modulartFromServer.getObjects().size() != 0) {
				alleModularten = new ArrayList<Modulart>(modulartFromServer.getObjects());
			} else {
				alleModularten.add(modulartFromServer);
			}
			
			modulartComboBoxModel.setDataList(alleModularten);
			// The model is installed only after it was filled. If the lookup throws, only the log
			// entry is written and the passed model is not set.
			this.setModel(modulartComboBoxModel);
			
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					"Fehler beim Abfragen der Modularten von den BasisData", exception);
		}
	}
}
