package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model.ModuleSemesterTableModel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModuleGewichtungDialog;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.apache.log4j.Priority;

/**
 * Dieser MouseListener wird benötigt, um ein Fenster zum Bearbeiten der Gewichtungen und Eigenschaften
 * des Moduls zu öffnen, wenn es in ein Semester gezogen wurde.
 *
 */
public class ModuleSemesterMouseListener implements MouseListener {
	private MainFrame motherFrame;

	private DefaultJTable tableSemesterModules;

	/**
	 * Fügt den MouseListener der Tabelle der Semester mit Modulen hinzu.
	 * @param motherFrame das gemeinsame Mutterfenster, um Dialoge anzuzeigen zu können
	 * @param tableSemesterModules die Tabelle mit den Modulen des Semesters
	 */
	public ModuleSemesterMouseListener(MainFrame motherFrame, DefaultJTable tableSemesterModules) {
		this.motherFrame = motherFrame;
		this.tableSemesterModules = tableSemesterModules;
	}

	@Override
	public void mousePressed(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Only a click count of exactly 2 opens the dialog; if no row is selected, the null from
	 * getSelectedModulelement is passed to the dialog as it is.
	 */
	@Override
	public void mouseClicked(MouseEvent mouseEvent) {
		//Bei einem Doppelklick auf ein Modulelement oeffnet sich das Gewichtungs-Fenster.
		if (mouseEvent.getClickCount() == 2) {
			Modulelement selectedModulelement = getSelectedModulelement(tableSemesterModules);
			new ModuleGewichtungDialog(motherFrame, tableSemesterModules,
					"settings", selectedModulelement);
		}
	}

	/**
	 * Liefert das aktuell selektierte Objekt, wenn es ein Modulelement ist, sonst <code>null</code>.
	 * @return das selektierte Objeket in der Tabelle
	 */
	private Modulelement getSelectedModulelement(DefaultJTable table) {
		// Every failure is logged and turned into null, so this method never throws to the mouse
		// handler.
		try {
			if (table.getSelectedRow() == -1) {
				return null;
			}
			@SuppressWarnings("unchecked")
			ModuleSemesterTableModel<Modulelement> tableModel =
				(ModuleSemesterTableModel<Modulelement>) table.getModel();
			// The view row is converted to the model row so that a sorted or filtered table still
			// yields the right module; column 0 holds the Modulelement.
			int row = table.convertRowIndexToModel(table.getSelectedRow());
			return (Modulelement) tableModel.getValueAt(row, 0);
		} catch (ClassCastException classCastException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Casten zu einem JTable hat nicht funktioniert.", classCastException);
			return null;
		} catch (NullPointerException nullPointer) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Objekt war null", nullPointer);
			return null;
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Es ist ein Fehler aufgetreten", exception);
			return null;
		}
	}
}
