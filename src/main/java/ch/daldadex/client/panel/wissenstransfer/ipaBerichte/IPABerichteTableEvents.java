/*
 * Action bound to the table's Delete key. It converts the selected view row to its model row and
 * reads the report in column 0. When the event comes from a JTable whose action map holds a key
 * equal to the main panel's delete keystroke, it hands that report to deleteIpaBericht, which asks
 * for confirmation before deleting.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class IPABerichteTableEvents extends AbstractAction implements ActionListener {

	private IPABerichteMainClass ipaMainClass;

	public IPABerichteTableEvents(IPABerichteMainClass ipaBerichteMainClass) {
		//Konstruktor
		ipaMainClass = ipaBerichteMainClass;
		
		
	}

	public void actionPerformed(ActionEvent actionEvent) {
		
		DefaultJTable tempTable = ipaMainClass.getIpaBerichteTable();
		int row = tempTable.convertRowIndexToModel(tempTable.getSelectedRow());
		IPABerichteModel tableModel = (IPABerichteModel) tempTable.getModel();
		IpaBericht ipaBericht = (IpaBericht) tableModel.getValueAt(row, 0);

		Object source = actionEvent.getSource();
		if (source instanceof JTable) {
			JTable table = (JTable) source;
			Object[] keys = table.getActionMap().keys(); 
			
			for (Object key : keys) {
				KeyStroke keyStroke = (KeyStroke) key;
				
				if (keyStroke.equals(ipaMainClass.getDeleteKeyStroke())) {
					ipaMainClass.deleteIpaBericht(ipaBericht);
				}
			}
		}
	}
}
