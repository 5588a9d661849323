package ch.daldadex.client.panel.unused.ipaBerichte;

import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class DoubleClickSelection extends MouseAdapter {

	private JTable ipaBerichteTable;
	private DetailPanel detailPanel;
	
	/**
	 * Der Konstruktor benoetigt einen Verweis auf die Tabelle, damit die
	 * Representation weitergereicht werden kann, an das Detailpanel
	 * gereicht wird. 
	 * 
	 * @param ipaBerichteTable
	 * @param detailPanel
	 */
	public DoubleClickSelection(JTable ipaBerichteTable, DetailPanel detailPanel){
		this.ipaBerichteTable = ipaBerichteTable;
		this.detailPanel = detailPanel;
	}
	
	public void mouseClicked(MouseEvent evt){
		// Acts on the 2nd, 4th and further even clicks of a series, not on single clicks.
		if(evt.getClickCount() % 2 == 0){
			
			int row = ipaBerichteTable.getSelectedRow();
			// Column 0 suffices because the model returns the whole IpaBericht for every column.
			Object selectedObject = ipaBerichteTable.getValueAt(row, 0);
			
			if(selectedObject instanceof IpaBericht){
				IpaBericht bericht = (IpaBericht)selectedObject;
				detailPanel.setIpaBericht(bericht);
			}
		}
	}
	
}
