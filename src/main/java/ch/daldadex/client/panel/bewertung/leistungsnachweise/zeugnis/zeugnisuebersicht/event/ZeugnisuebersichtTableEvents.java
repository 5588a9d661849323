/*
 * Handles mouse and button input of the Zeugnis overview table and turns it into calls on the
 * ZeugnisManager. Handlers first resolve the selected row to its Zeugnis through
 * getSelectedZeugnis. The change button, a double click and qualifying table actions open that
 * Zeugnis for editing, the delete button prepares its deletion, and the add button starts a new
 * one. A single click on a selected row enables the buttons; for users who are not admins of the
 * panel, deletion is then limited by the Zeugnis control status.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NotenerfassenMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.ZeugnisManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.model.ZeugnisuebersichtTableModel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisContentUebersicht;
import ch.daldadex.client.utils.Utils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import org.apache.log4j.Priority;

/**
 * Ereignisse der Zeugnisübersichtstabelle für Maus und Tastatur.
 * Für Ereignisse auf den Button gebraucht.
 *
 */

public class ZeugnisuebersichtTableEvents extends AbstractAction implements ActionListener, MouseListener, ConnectionReturn{

	private MainFrame motherFrame;
	private ZeugnisContentUebersicht zeugnisContentUebersicht;
	private NotenerfassenMainPanel notenErfassenMainPanel;
	private ZeugnisManager zeugnisManager;

	public ZeugnisuebersichtTableEvents(ZeugnisContentUebersicht zeugnisContentUebersicht, MainFrame mainFrame, ZeugnisManager zeugnisManager){
		this.zeugnisContentUebersicht = zeugnisContentUebersicht;
		this.motherFrame = mainFrame;
		this.zeugnisManager = zeugnisManager;
	}
	
	/**
	 * The Zeugnis is resolved before the source is examined and is null when no row is selected;
	 * that null is passed on unchanged to openZeugnisErfassen or prepareToDeleteZeugnis.
	 */
	public void actionPerformed(ActionEvent actionEvent){
		Zeugnis zeugnis = getSelectedZeugnis(zeugnisContentUebersicht.getTableZeugnis());
		
		Object source = actionEvent.getSource();
		if(source instanceof JTable) {
			JTable table = (JTable) source;
			Object[] keys = table.getActionMap().keys();
			
			for(Object object:keys) {
				KeyStroke keyStroke = (KeyStroke)object;
				if(keyStroke.getKeyCode() == KeyEvent.VK_ENTER) {
					zeugnisManager.openZeugnisErfassen(zeugnis, new Vector<>());
				}
				
			}
		} else if(source instanceof MLJButton) {
			MLJButton buttonSource = (MLJButton) source;
			// Buttons are matched with equals against the button panel's own instances, so an
			// MLJButton from elsewhere triggers nothing.
			if (buttonSource.equals(zeugnisContentUebersicht.getButtonPanel().getChangeButton())) {
				zeugnisManager.openZeugnisErfassen(zeugnis, new Vector<>());
			} else if (buttonSource.equals(zeugnisContentUebersicht.getButtonPanel().getDeleteButton())) {
				zeugnisManager.prepareToDeleteZeugnis(zeugnis);
			} else if (buttonSource.equals(zeugnisContentUebersicht.getButtonPanel().getAddButton())) {
				zeugnisManager.newZeugnisErfassen();
			}
		}
	}
	
	@Override
	public void mouseClicked(MouseEvent mouseEvent){
		// Click counts of three or more match neither branch and do nothing.
		if (mouseEvent.getClickCount() == 2) {
			Zeugnis zeugnis = getSelectedZeugnis(zeugnisContentUebersicht.getTableZeugnis());
			zeugnisManager.openZeugnisErfassen(zeugnis, new Vector<>());
		} else if (mouseEvent.getClickCount() == 1) {
			// Buttons nur freigeben, wenn eine Reihe selektiert ist
			if (zeugnisContentUebersicht.getTableZeugnis().isRowSelected(zeugnisContentUebersicht.getTableZeugnis().getSelectedRow())) {
				zeugnisContentUebersicht.getButtonPanel().getChangeButton().setEnabled(true);
				zeugnisContentUebersicht.getButtonPanel().getDeleteButton().setEnabled(true);
				zeugnisContentUebersicht.getButtonPanel().getAddButton().setEnabled(true);
				Zeugnis zeugnis = getSelectedZeugnis(zeugnisContentUebersicht.getTableZeugnis());
				// Runs after all three buttons were enabled, so it can only switch delete back
				// off.
				enableOrDisableGUIElements(zeugnis);
			}
		}
		
		
		
	}
	
	/**
	 * Admins of the panel keep delete enabled. For others, status 0 enables delete, statuses 1 to
	 * 4 disable it, and any other value leaves it enabled as mouseClicked set it.
	 */
	private void enableOrDisableGUIElements(Zeugnis zeugnis) {
		if (!zeugnisContentUebersicht.getMainFrame().getConnection().isAdminFor(zeugnisContentUebersicht.getZeugnisuebersichtMainPanel().getID())) {
			switch (zeugnis.getZeugniskontrollstatus()) {
			case 0:
				zeugnisContentUebersicht.getButtonPanel().getDeleteButton().setEnabled(true);
				break;
			case 1:
				zeugnisContentUebersicht.getButtonPanel().getDeleteButton().setEnabled(false);
				break;
			case 2:
				zeugnisContentUebersicht.getButtonPanel().getDeleteButton().setEnabled(false);
				break;
			case 3:
				zeugnisContentUebersicht.getButtonPanel().getDeleteButton().setEnabled(false);
				break;
			case 4:
				zeugnisContentUebersicht.getButtonPanel().getDeleteButton().setEnabled(false);
				break;
			default:
				break;
			}
		}
	}
	
	public void mouseEntered(MouseEvent arg0) {
		
	}
	
	public void mouseExited(MouseEvent arg0) {
	
	}
	
	public void mousePressed(MouseEvent arg0) {
		
	}
	
	public void mouseReleased(MouseEvent arg0) {
		
	}
	
	/**
	 * Returns the Zeugnis behind the selected view row, or null when nothing is selected or the
	 * lookup fails. Failures are logged and shown as a load warning instead of being thrown. The
	 * view index must be converted: if the filter hides model rows 0 to 2, view row 0 is model row
	 * 3.
	 */
	public Zeugnis getSelectedZeugnis(JTable table) {
		try {
			if(table.getSelectedRow() == -1) {//Es wurde nicht angeklickt, da auf keiner Reihe
				return null;			
			}
			ZeugnisuebersichtTableModel tableModel = (ZeugnisuebersichtTableModel) table.getModel();
			// The data vector holds Zeugnis objects directly rather than row vectors, hence the
			// cast of the element.
			return (Zeugnis) ((Vector) tableModel.getDataVector()).get(table.convertRowIndexToModel(table.getSelectedRow()));
		} catch(ClassCastException classCastException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Casten zu einem JTable hat nicht funktioniert. Das Rechtsklick-Menue wurde anders angewandt als gedacht. In der Klasse ZeugnisuebersichtTableEvent", classCastException);
			Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", 0);
		} catch(NullPointerException nullPointer) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Objekt war null.", nullPointer);
			Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", 0);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Es ist ein Fehler aufgetreten.", exception);
			Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", 0);
		}
		return null;

	}

	@Override
	public Rectangle getBounds() {
		return null;
	}

	@Override
	public void load() {
		
	}

	@Override
	public void setData(Object data) {
		
	}

	@Override
	public void setDialog(Window overElement) {
		
	}
}
