/*
 * Text area that paints a background colour and then an image behind its own text. Every
 * constructor stores an image, using the bundled resource named by imageFileName when none or null
 * is given. paintComponent fills the colour, draws the image at the top-left corner, and then lets
 * JTextArea paint the text on top.
 */
package ch.daldadex.together.gui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JTextArea;

@SuppressWarnings("serial")
public class DaldaDexBackgroundTextArea extends JTextArea
{
	private ImageIcon imageIcon						= null;
	private static final String imageFileName		= "JTextAreaBackgroundFinger.jpg";
	/**
	 * Only the (ImageIcon, Color) constructor replaces this default colour; all the other
	 * constructors keep it.
	 */
	private	Color background						= new Color(179, 221, 243);


	public DaldaDexBackgroundTextArea()
	{
		this(new ImageIcon( DaldaDexBackgroundTextArea.class.getResource(imageFileName)));
	}

	public DaldaDexBackgroundTextArea(String text)
	{
		super(text);

		imageIcon	= new ImageIcon(	DaldaDexBackgroundTextArea.class.getResource(imageFileName)	);
				
		// A non-opaque Swing component does not get its background filled by its UI delegate, so
		// the colour and image painted first stay visible under the text.
		setOpaque(false);
	}

	public DaldaDexBackgroundTextArea(ImageIcon imageIcon)
	{
		if(imageIcon == null)
			this.imageIcon	= new ImageIcon(	DaldaDexBackgroundTextArea.class.getResource(imageFileName)	);
		else
			this.imageIcon	= imageIcon;
		
		setOpaque(false);
	}

	public DaldaDexBackgroundTextArea(ImageIcon imageIcon, Color background)
	{
		this.background	= background;
		
		if(imageIcon == null)
			this.imageIcon	= new ImageIcon(	DaldaDexBackgroundTextArea.class.getResource(imageFileName)	);
		else
			this.imageIcon	= imageIcon;
				
		setOpaque(false);
	}

	public DaldaDexBackgroundTextArea(String text, ImageIcon imageIcon)
	{
		super(text);
		
		if(imageIcon == null)
			this.imageIcon	= new ImageIcon(	DaldaDexBackgroundTextArea.class.getResource(imageFileName)	);
		else
			this.imageIcon	= imageIcon;
		
		setOpaque(false);
	}
	
	public void paintComponent(Graphics g)
	{
		g.setColor(background);				
		// The filled rectangle is fixed at 2000 by 10000 pixels from the origin; it is not taken
		// from the component's size.
		g.fillRect(0, 0, 2000, 10000);
	    
		g.drawImage(imageIcon.getImage(), 0, 0, this);
	    				
	    super.paintComponent(g);
	}

}
