package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model.ModulplanUebersichtTableModel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulplanEditNewPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulplanuebersichtPanel;
import ch.daldadex.client.utils.Utils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import org.apache.log4j.Priority;

/**
 * Die Aktionen und der MouseListener der Modulplan-Uebersicht.
 * Bei einem Doppelklick wird der Modulplan dann bearbeitet.
 *
 */
public class ModulplanUebersichtTableEvents extends AbstractAction implements ActionListener, MouseListener {

	private ModulplanuebersichtPanel modulplanUebersicht;

	private KeyStroke keyStroke;

	/**
	 * Der MouseListener der Tabelle der Modulplanuebersicht.
	 *
	 * @param modulplanUebersicht das Fenster, wo der MouseListener verwendet wird
	 * @param keyStroke der KeyStroke, mit dem die Aktion in der Tabelle ausgeloest wird
	 */
	public ModulplanUebersichtTableEvents(
			ModulplanuebersichtPanel modulplanUebersicht, KeyStroke keyStroke) {
		this.modulplanUebersicht = modulplanUebersicht;
		this.keyStroke = keyStroke;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The selection is read before the source is checked, so a failed lookup logs and warns
		// even for menu item events.
		Modulplan modulplan = getSelectedModulplan(modulplanUebersicht.getTableModulplanuebersicht());
		Object source = actionEvent.getSource();
		if (source instanceof MLJMenuItem) {
			// Menueeintraege werden hier nicht behandelt.
		} else if (source instanceof JTable) {
			// For table key actions, the keystroke given at construction decides between opening
			// and deleting, not the event itself; each keystroke needs its own instance.
			if (this.keyStroke.equals(modulplanUebersicht.getEnterKeyStroke())) {
				openModulplanErfassen(modulplan);
			} else if (this.keyStroke.equals(modulplanUebersicht.getDeleteKeyStroke())) {
				modulplanUebersicht.deleteModulplan(modulplan);
			}
		} else if (source instanceof MLJButton) {
			// Wenn ein Button ausgewaehlt wird, so muessen verschiedene Methoden
			// aufgerufen werden.
			MLJButton buttonSource = (MLJButton) source;
			if (buttonSource.equals(modulplanUebersicht.getButtonPanel().getChangeButton())) {
				openModulplanErfassen(modulplan);
			} else if (buttonSource.equals(modulplanUebersicht.getButtonPanel().getAddButton())) {
				// Add always opens an empty editor with a null Modulplan, whatever is selected.
				new ModulplanEditNewPanel(modulplanUebersicht.getMainFrame(), modulplanUebersicht, null);
			} else if (buttonSource.equals(modulplanUebersicht.getButtonPanel().getDeleteButton())) {
				// With no row selected, null is passed to deleteModulplan.
				modulplanUebersicht.deleteModulplan(modulplan);
			}
		}
	}

	/**
	 * Diese Methode wird aufgerufen, wenn in die Tabelle geklickt wird.
	 *
	 * @param mouseEvent MouseEvent, welches den Klick signalisiert
	 */
	@Override
	public void mouseClicked(MouseEvent mouseEvent) {
		if (mouseEvent.getClickCount() == 2) {
			//Doppelklick fuer ein Modulplan
			Modulplan modulplan = getSelectedModulplan(this
					.modulplanUebersicht.getTableModulplanuebersicht());
			openModulplanErfassen(modulplan);
		} else if (mouseEvent.getClickCount() == 1) {
			//Einfacher Klick
			JTable tableModulplanuebersicht = this.modulplanUebersicht.getTableModulplanuebersicht();
			// This listener only enables the change and delete buttons; a click that leaves no row
			// selected does not disable them.
			if (tableModulplanuebersicht.isRowSelected(tableModulplanuebersicht.getSelectedRow())) {
				//Wenn ein Modulplan selektiert ist.
				this.modulplanUebersicht.getButtonPanel().getChangeButton().setEnabled(true);
				this.modulplanUebersicht.getButtonPanel().getDeleteButton().setEnabled(true);
			}
		}
	}

	/**
	 * Liefert das aktuell selektierte Objekt, wenn es ein Modulplan ist, sonst <code>null</code>.
	 * @param table welche Tabelle verwendet wird
	 * @return das selektierte Objeket in der Tabelle
	 */
	protected Modulplan getSelectedModulplan(JTable table) {
		try {
			if (table.getSelectedRow() == -1) {
				return null;
			}
			ModulplanUebersichtTableModel tableModel = (ModulplanUebersichtTableModel) table.getModel();
			// The view row is converted to the model row so that sorting or filtering still
			// returns the clicked Modulplan from column 0.
			int row = table.convertRowIndexToModel(table.getSelectedRow());
			return (Modulplan) tableModel.getValueAt(row, 0);
		} catch (ClassCastException classCastException) {
			// Every failure is logged, shown as a warning and turned into null;
			// openModulplanErfassen then also shows its own error for that null.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Casten zu einem JTable hat nicht " +
					"funktioniert. Das Rechtsklick-Menue wurde anders angewandt als gedacht", classCastException);
			Messager.showWarning(Utils.getMainFrame(table), table,
					"error", "loadError", JOptionPane.ERROR_MESSAGE);
			return null;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Objekt war null", nullPointerException);
			Messager.showWarning(Utils.getMainFrame(table), table,
					"error", "loadError", JOptionPane.ERROR_MESSAGE);
			return null;
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Es ist ein Fehler aufgetreten", exception);
			Messager.showWarning(Utils.getMainFrame(table), table,
					"error", "loadError", JOptionPane.ERROR_MESSAGE);
			return null;
		}
	}

	/**
	 * Oeffnet das Fenster, um einen Modulplan zu erfassen.
	 *
	 * @param modulplan Modulplan, der im Panel erscheinen soll
	 */
	protected void openModulplanErfassen(Modulplan modulplan) {
		// Null means either nothing is selected or the lookup failed; in both cases the user gets
		// the "noItemOfTableIsSelected" message instead of an editor.
		if (modulplan != null) {
			new ModulplanEditNewPanel(modulplanUebersicht.getMainFrame(), modulplanUebersicht, modulplan);

		} else {
			JOptionPane.showMessageDialog(modulplanUebersicht,
					LangLoader.getTranslation("noItemOfTableIsSelected"), LangLoader.getTranslation("error"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}


}
