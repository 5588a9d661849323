package ch.daldadex.client.panel.diverses.modulbaukasten;

import java.awt.Color;

public interface Styles {

	/**the color that should be used in the menu.*/
	public static final Color MENU_COLOR	= DaldadexFarben.NYP_BLUE_DARK;
	/**
	 * Each style points at a palette color, so changing an entry in DaldadexFarben changes every
	 * style that uses it.
	 */
	public static final Color SEARCH_PANEL_COLOR = DaldadexFarben.NYP_BLUE_BRIGHTEST;

	public static final Color DETAILS_COLOR = DaldadexFarben.NYP_BLUE_BRIGHTEST;

	public static final Color SELECTION_EVEN 	= DaldadexFarben.NYP_BLUE_MIDDLE;
		public static final Color SELECTION_ODD 	= DaldadexFarben.NYP_BLUE_DARK;
		public static final Color SELECTION_HOVER	= DaldadexFarben.NYP_BLUE_BRIGHT;

	public static final Color CONTEXTMENU_COLOR	= DaldadexFarben.NYP_BLUE_BRIGHTEST;
}
