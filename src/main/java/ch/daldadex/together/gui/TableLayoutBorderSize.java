/*
 * Shared layout sizes as int constants: outer borders, gaps between cells, standard component
 * heights and widths, and the calendar panel size. FILL is the one double, at -1.0. Implementing
 * classes use these names unqualified.
 */
package ch.daldadex.together.gui;

public interface TableLayoutBorderSize {
	
	/**
	 * Top and bottom borders inside split panes are 16, wider than the plain 4 and 8.
	 */
	public static final int TOP_IN_SPLITPANE 			= 16;
	public static final int TOP							= 4;
	public static final int BOTTOM_IN_SPLITPANE 		= 16;
	public static final int BOTTOM						= 8;
	public static final int LEFT						= 4;
	public static final int RIGHT						= 4;
	public static final int HORIZONTAL					= 6;
	public static final int VERTICAL					= 6;
	public static final int GUI_HEIGHT					= 22;
	public static final int GUI_WIDTH					= 100;
	public static final int TEXTAREA_HEIGHT				= 60;
	public static final int VERTICAL_FOR_BUTTONS  		= 12;
	public static final int LIST_RENDERER_HEIGHT		= 18;
	public static final int DEFAULT_BUTTONS_HEIGHT		= 46;
	public static final int CALENDAR_PANEL_WIDTH		= 162;
	public static final int CALENDAR_PANEL_HEIGHT		= 145;
	public static final double FILL 					= -1.0;

}
