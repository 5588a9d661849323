/*
 * Editable combo box listing every font family name in the local graphics environment, on white,
 * with a DaldaDexFontRenderer that shows each name in its own font, plain, at 12 points.
 */
package ch.daldadex.together.gui;

import java.awt.Color;
import java.awt.GraphicsEnvironment;

import javax.swing.JComboBox;

/**
 * @see DaldaDexFontRenderer
 */
public class DaldaDexFontBox extends JComboBox
{
	//~ Instance fields --------------------------------------------------------

	private DaldaDexFontRenderer renderer;

	//~ Constructors -----------------------------------------------------------

	/**
	 * Creates a new DaldaDexFontBox object.
	 */
	public DaldaDexFontBox()
	{
		super(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		
		setEditable(true);
		setBackground(Color.WHITE);
		
		renderer	= new DaldaDexFontRenderer();
		setRenderer(renderer);				
	}
}
