/*
 * A combo box for entering an e-mail address: it is editable, so text can be typed as well as
 * picked, and getText and setText read and set the selected item as plain text.
 */
package ch.daldadex.together.gui.email;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.renderer.DefaultDaldaDexListRenderer;

import javax.swing.JComboBox;

public class EmailField extends JComboBox
{
	
	private DefaultDaldaDexListRenderer renderer = new DefaultDaldaDexListRenderer();
	
	public EmailField(String tableName, String attrName) 
	{
		setRenderer(renderer);
		
		
		setBackground(DaldaDexColor.PANEL_BACKGROUND);
		setEditable(true);
	}

	
	/**
	 * Returns null when nothing is selected or typed.
	 */
	public String getText()
	{
		return (String) getSelectedItem();
	}
	
	public void setText(String s)
	{
		setSelectedItem(s);
	}
}
