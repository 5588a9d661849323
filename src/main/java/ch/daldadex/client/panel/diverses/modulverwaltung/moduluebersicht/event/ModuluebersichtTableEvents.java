package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModulEditNewPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModuluebersichtPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Die Aktionen (Buttons, Enter, Delete) und der MouseListener der Moduluebersicht.
 * Hinzufuegen und Aendern oeffnen den ModulEditNewPanel, Loeschen geht ueber das Panel.
 */
@SuppressWarnings("serial")
public class ModuluebersichtTableEvents extends AbstractAction implements MouseListener {

	private ModuluebersichtPanel moduluebersicht;

	private KeyStroke keyStroke;

	public ModuluebersichtTableEvents(ModuluebersichtPanel moduluebersicht) {
		this(moduluebersicht, null);
	}

	public ModuluebersichtTableEvents(ModuluebersichtPanel moduluebersicht, KeyStroke keyStroke) {
		this.moduluebersicht = moduluebersicht;
		this.keyStroke = keyStroke;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		Object source = actionEvent.getSource();
		Modulelement modulelement = getSelectedModulelement();
		if (source instanceof JTable && keyStroke != null) {
			if (keyStroke.equals(moduluebersicht.getEnterKeyStroke())) {
				openModulelement(modulelement);
			} else if (keyStroke.equals(moduluebersicht.getDeleteKeyStroke()) && modulelement != null) {
				moduluebersicht.deleteModulelement(modulelement);
			}
		} else if (source == moduluebersicht.getButtonPanel().getAddButton()) {
			new ModulEditNewPanel(moduluebersicht.getMainFrame(), moduluebersicht, null);
		} else if (source == moduluebersicht.getButtonPanel().getChangeButton()) {
			openModulelement(modulelement);
		} else if (source == moduluebersicht.getButtonPanel().getDeleteButton()) {
			if (modulelement != null) {
				moduluebersicht.deleteModulelement(modulelement);
			} else {
				showNothingSelected();
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent mouseEvent) {
		JTable table = moduluebersicht.getTableModulelement();
		if (table.getSelectedRow() != -1) {
			moduluebersicht.getButtonPanel().getChangeButton().setEnabled(true);
			moduluebersicht.getButtonPanel().getDeleteButton().setEnabled(true);
			if (mouseEvent.getClickCount() == 2) {
				openModulelement(getSelectedModulelement());
			}
		}
	}

	/**
	 * @return das selektierte Modulelement (Spalte 0 des Models) oder null
	 */
	private Modulelement getSelectedModulelement() {
		JTable table = moduluebersicht.getTableModulelement();
		if (table.getSelectedRow() == -1) {
			return null;
		}
		int row = table.convertRowIndexToModel(table.getSelectedRow());
		return (Modulelement) table.getModel().getValueAt(row, 0);
	}

	private void openModulelement(Modulelement modulelement) {
		if (modulelement != null) {
			new ModulEditNewPanel(moduluebersicht.getMainFrame(), moduluebersicht, modulelement);
		} else {
			showNothingSelected();
		}
	}

	private void showNothingSelected() {
		JOptionPane.showMessageDialog(moduluebersicht, LangLoader.getTranslation("noItemOfTableIsSelected"),
				LangLoader.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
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
