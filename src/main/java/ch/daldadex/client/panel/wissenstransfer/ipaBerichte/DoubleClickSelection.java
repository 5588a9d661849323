/*
 * Loads the table's selected report into the detail panel on a double click. It reads column 0 of
 * the selected view row and passes the value to DetailPanel.setIpaBericht.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class DoubleClickSelection extends MouseAdapter {

	private JTable ipaBerichteTable;
	private DetailPanel detailPanel;
	
	public DoubleClickSelection(JTable ipaBerichteTable, DetailPanel detailPanel){
		this.ipaBerichteTable = ipaBerichteTable;
		this.detailPanel = detailPanel;
	}
	
	@Override
	public void mouseClicked(MouseEvent evt){
		// Any even click count counts, so a quadruple click loads the report twice.
		if (evt.getClickCount() % 2 == 0) {	
			int row = ipaBerichteTable.getSelectedRow();
			Object selectedObject = ipaBerichteTable.getValueAt(row, 0);
			// A cell value that is not an IpaBericht is ignored.
			if (selectedObject instanceof IpaBericht) {
				IpaBericht bericht = (IpaBericht) selectedObject;
				detailPanel.setIpaBericht(bericht);
			}
		}
	}
}
