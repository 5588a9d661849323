/*
 * Adds the shared Calibri fonts to the colour constants, which it inherits from DaldaDexColor.
 */
package ch.daldadex.together.graphics;

import java.awt.Font;

public interface DaldaDexDefaults extends DaldaDexColor {

	// Font
	final Font COMPANY_FONT = new Font("Calibri", Font.PLAIN, 12);
	final Font COMPANY_FONT_BIG = new Font("Calibri", Font.BOLD, 14);
	
}
