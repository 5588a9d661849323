/*
 * Draws every table cell with one shared label: for a report it shows candidate, date, rating or
 * grade by column index, and it colors the background by selection.
 */
package ch.daldadex.client.panel.unused.ipaBerichte;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class IPABerichteRenderer extends JLabel implements TableCellRenderer {

	public IPABerichteRenderer(){
		super();
		// Opaque so the background color set below is painted, since a JLabel is transparent by
		// default.
		setOpaque(true);
	}

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

    	if(value instanceof IpaBericht){
    		IpaBericht ipabericht = (IpaBericht)value;
    		switch(column){
    			case 0: setText(ipabericht.getKandidat());
    			        setHorizontalAlignment(JLabel.LEFT);
    			break;
    			case 1: String erfassung = ipabericht.getIpadatum();
    			        setText(erfassung);	    			
		    			setHorizontalAlignment(JLabel.LEFT);
    			break;
    			// A rating of -1 gives an empty cell rather than the number.
    			case 2: if(ipabericht.getBewertung() == -1){
    				        setText("");
    			        }
		    			else{
		    			    setText(String.valueOf(ipabericht.getBewertung()));    
		    			}
    			        setHorizontalAlignment(JLabel.CENTER);
		    	break;
    			case 3: setText(String.valueOf(ipabericht.getNote()));
                        setHorizontalAlignment(JLabel.CENTER);
			    break;
    		}
    	}

    	// Set for every cell, including non-report values, so the shared label never keeps the
    	// color of the last cell drawn.
    	setBackground(isSelected ? DaldaDexColor.BACKGROUND_COLOR_BLUE : DaldaDexColor.PANEL_BACKGROUND);
    	return this;
    }
	
}
