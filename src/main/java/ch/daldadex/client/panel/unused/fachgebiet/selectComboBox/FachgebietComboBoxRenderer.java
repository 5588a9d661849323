package ch.daldadex.client.panel.unused.fachgebiet.selectComboBox;

import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class FachgebietComboBoxRenderer extends JLabel
		implements ListCellRenderer {

	public static final String DOUBLE_SPACING = "  ";
	
	private Color[] colors;
	
	
	public FachgebietComboBoxRenderer() {
		// Colors by level, darkest first. The last two are equal, so level 4 and levels 5 and up
		// look alike.
		colors = new Color[] { 
			new Color(82,142,198),
			new Color(115,162,206),
			new Color(140,178,214),
			new Color(181,203,231),
			new Color(214,227,239),
			new Color(214,227,239)
		};
	}
	
	public Component getListCellRendererComponent(
		         JList list,
		         Object value,            // value to display
		         int index,               // cell index
		         boolean isSelected,      // is the cell selected
		         boolean cellHasFocus)    // the list and the cell have the focus
	{
		// Without this the JLabel would not paint its background.
		setOpaque(true);
		
		// Other values leave the text and colors from the previous call.
		if(value instanceof Fachgebiet) {
			
			Fachgebiet fg = (Fachgebiet)value;
			
			setForeground(Color.BLACK);
			if(fg.getLevel() < 5) {
				setBackground(colors[fg.getLevel()]);
			} else {
				setBackground(colors[5]);
			}
			
	        String text = fg.getFachgebietname();
	        
	        //Spaces hinzuzufügen, damit es hierarchisch weiter nach Rechts geht.
	        for (int i=0; i < fg.getLevel(); i++) {
	          text = DOUBLE_SPACING + text;
	        }
	        
	        if(isSelected) {
	        	setBackground(Color.WHITE);
	        }
	        
	        if (index == -1) {  // do not indent when in text field
	          // trim also removes leading or trailing spaces that belong to the name.
	          text = text.trim();
	        }
	
	        setText(text);
		}

		return this;
	}
}
