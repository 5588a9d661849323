package ch.daldadex.client.panel.verwaltung.arbeitsjournal;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;

/**
 * Extends DaldaDexColor so the state colours are taken from its palette. Implementing classes reach
 * every constant unqualified.
 */
public interface ArbeitsjournalStateColors extends DaldaDexColor {

	/** A red colour that indicates that there is something missing. */
	public static final Color MISSING_COLOR = DALDADEX_RED;

	/**
	 * A light green colour that indicates that this weekly has been checked.
	 */
	public static final Color CHECKED_COLOR = DALDADEX_LIGHT_GREEN;

	/**
	 * A green colour that indicates that people have commented this weekly.
	 */
	public static final Color COMMENTED_COLOR = DALDADEX_GREEN;

	/** A light blue colour that indicates that people have entered data. */
	public static final Color ENTERED_COLOR = BACKGROUND_COLOR_LIGHT_BLUE;

	/**
	 * A neutral colour that indicates that nothing has been entered so far.
	 */
	public static final Color EMPTY_COLOR = PANEL_BACKGROUND;

}
