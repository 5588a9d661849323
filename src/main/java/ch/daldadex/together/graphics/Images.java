/*
 * Loads the dialog icons and the logo once, when the interface is initialised, from resources
 * found relative to the package of Images.
 */
package ch.daldadex.together.graphics;

import javax.swing.ImageIcon;

public interface Images {

	public static final ImageIcon INFORMATION_ICON = new ImageIcon(Images.class.getResource("Information.gif"));
	public static final ImageIcon QUESTION_ICON = new ImageIcon(Images.class.getResource("Question.gif"));
	public static final ImageIcon WARNING_ICON = new ImageIcon(Images.class.getResource("Warning.gif"));
	public static final ImageIcon ERROR_ICON = new ImageIcon(Images.class.getResource("Error.gif"));
	
	/**
	 * The relative path resolves to an images folder under this package, and both logo constants
	 * load the same resource.
	 */
	public static final ImageIcon LOGO_ORG = new ImageIcon(Images.class.getResource("images/nyplogo.png"));
	public static final ImageIcon NYP_LOGO = new ImageIcon(Images.class.getResource("images/nyplogo.png"));
}
