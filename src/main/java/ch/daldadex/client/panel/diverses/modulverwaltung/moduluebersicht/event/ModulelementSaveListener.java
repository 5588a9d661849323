package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.ModulelementManager;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.exception.ModulelementValidationException;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.validator.ModulelementServerSideValidator;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.validator.ModulelementValidator;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModulEditNewPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Untermodul;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Priority;

/**
 * Speichert das Modul des Dialogs: Eingaben pruefen, beim Server pruefen lassen, ob das Modul
 * mit dieser Abkuerzung, diesem Release und diesen Lehrberufen schon besteht (Flag 422), dann
 * einfuegen (Flag 23, ACTION_COMMAND_SAVE) oder aendern (Flag 24, ACTION_COMMAND_UPDATE).
 */
public class ModulelementSaveListener implements ActionListener, ConnectionReturn {

	private ModulEditNewPanel modulEditNewPanel;

	private Modulelement modulelementToSave;

	private int saveFlag;

	public ModulelementSaveListener(ModulEditNewPanel modulEditNewPanel) {
		this.modulEditNewPanel = modulEditNewPanel;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		saveFlag = ModulEditNewPanel.ACTION_COMMAND_UPDATE.equals(actionEvent.getActionCommand()) ? 24 : 23;
		Modulelement modulelement = modulEditNewPanel.getModulelementData();

		DnDDoubleJListModel<Lehrberuf> lehrberufModel = (DnDDoubleJListModel<Lehrberuf>) modulEditNewPanel
				.getLehrberufListPanel().getRightList().getModel();
		modulelement.setLehrberufe(new Vector<Lehrberuf>(lehrberufModel.getElements()));
		Vector<Untermodul> untermodule = new Vector<Untermodul>();
		for (Modulelement untermodulElement : modulEditNewPanel.getUntermodulPanel().getAllSelectedModules()) {
			Untermodul untermodul = new Untermodul();
			untermodul.setIduntermodul(Integer.parseInt(untermodulElement.getID()));
			untermodule.add(untermodul);
		}
		modulelement.setUntermodule(untermodule);

		try {
			new ModulelementValidator(modulelement);
			modulEditNewPanel.unmarkAllFields();
			modulelementToSave = modulelement;
			Modulelement check = new ModulelementServerSideValidator().getModulelementToSendToServer(modulelement);
			modulEditNewPanel.getMainFrame().getConnection().sendObject(check, this);
		} catch (ModulelementValidationException validationException) {
			modulEditNewPanel.markInvalidFields(validationException);
			ValidationUtils.showValidationErrorDialog(validationException, modulEditNewPanel);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Das Modul konnte nicht gespeichert werden", e);
			MLJOptionPane.showMessageDialog(modulEditNewPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Antwort der serverseitigen Pruefung (Flag 422).
	 */
	@Override
	public void setData(Object data) {
		final ModulelementValidationException validationException;
		try {
			validationException = new ModulelementServerSideValidator().checkResultFromServerSideValidation(data);
		} catch (IllegalArgumentException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Die Pruefung beim Server ist fehlgeschlagen", e);
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (validationException != null) {
					modulEditNewPanel.markInvalidFields(validationException);
					ValidationUtils.showValidationErrorDialog(validationException, modulEditNewPanel);
					return;
				}
				try {
					modulelementToSave.setFlag(saveFlag);
					new ModulelementManager(modulEditNewPanel.getMainFrame(), modulEditNewPanel.getOverviewPanel())
							.saveModuleElement(modulelementToSave);
					modulEditNewPanel.dispose();
				} catch (Exception e) {
					MLJOptionPane.showMessageDialog(modulEditNewPanel, "dataNotSave", "titleDataNotSaved",
							JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}

	@Override
	public void setDialog(Window overElement) {
	}

	@Override
	public void load() {
	}

	@Override
	public Rectangle getBounds() {
		return modulEditNewPanel.getBounds();
	}
}
