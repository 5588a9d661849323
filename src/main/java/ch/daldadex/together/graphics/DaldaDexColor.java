/*
 * Shared colour constants: each brand colour is an AWT Color, and most also have a six-digit hex
 * string with the same RGB values, such as 82, 164, 202 and "52A4CA", for code that needs text
 * rather than a Color.
 */
package ch.daldadex.together.graphics;

import java.awt.Color;

public interface DaldaDexColor {

	Color DALDADEX_BLUE = new Color(82, 164, 202);
	String DALDADEX_BLUE_X = "52A4CA";
	
	Color DALDADEX_LIGHT_BLUE = new Color(218, 221, 246);
	String DALDADEX_LIGHT_BLUE_X = "DADDF6";
	
	Color DALDADEX_GREEN = new Color(189, 215, 90);
	String DALDADEX_GREEN_X = "BDD75A";
	
	Color DALDADEX_LIGHT_GREEN = new Color(222, 235, 181);
	String DALDADEX_LIGHT_GREEN_X = "DEEBB5"; 
	
	Color DALDADEX_RED = new Color(239, 48, 33);
	String DALDADEX_RED_X = "EF3021";
	
	Color PANEL_BACKGROUND = Color.WHITE;
	
	Color TEXT_COLOR = Color.BLACK;
	Color TEXT_COLOR_X = Color.BLACK;
	
	Color JTEXTCOMPONENT_EMPTY_BACKGROUND = new Color(231, 223, 107);
	
	Color TEXT_RENDERER_SELECTION_COLOR = Color.WHITE;
	
	Color BACKGROUND_COLOR_BLUE = new Color(115, 162, 206);
	
	Color BACKGROUND_COLOR_LIGHT_BLUE = new Color(214, 227, 239);
	
	Color BACKGROUND_COLOR_BROWN = new Color(222, 207, 181);
	
	Color BACKGROUND_COLOR_LIGHT_BROWN = new Color(247, 239, 231);
	
	/**
	 * Color.ORANGE has RGB 255, 200, 0, which is what the hex string below encodes.
	 */
	Color DALDADEX_ADMIN_ORANGE = Color.ORANGE;
	String DALDADEX_ADMIN_ORANGE_X = "FFC800";
}
