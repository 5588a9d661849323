package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.models;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

/**
 * TableModel für die Präsentationsübersicht
 */
public class PraesentationTableModel extends DefaultTableModel
{

    /**
     * Attribut stores the column names
     */
    public static final String[] COLUMNS =
	{ "praesentationName", "author", "date", "businessDomain", "semester", "size", "rating" };

    /**
     * Attribut for constant value to store the column index
     */
    public static final int COLUMN_NAME = 1;

    /**
     * Attribut for constant value to store the column index
     */
    public static final int COLUMN_AUTHOR = 2;

    /**
     * Attribut for constant value to store the column index
     */
    public static final int COLUMN_UPLOADDATE = 3;

    /**
     * Attribut for constant value to store the column index
     */
    public static final int COLUMN_BUSINESSDOMAIN = 4;

    /**
     * Attribut for constant value to store the column index
     */
    public static final int COLUMN_SEMESTER = 5;

    /**
     * Attribut for constant value to store the column index
     */
    public static final int COLUMN_SIZE = 6;

    /**
     * Attribut for constant value to store the column index
     */
    public static final int COLUMN_RATING = 7;

    /**
     * Attribute for rating
     */
    private boolean showRating;

    /**
     * Konstruktor
     * 
     * @param showRating
     *            ob die Bewertung angezeigt wird
     */
    public PraesentationTableModel(boolean showRating)
    {
	// COLUMNS holds keys, not display text. The COLUMN_ constants run one above the matching
	// position in COLUMNS: COLUMN_NAME is 1, while "praesentationName" sits at COLUMNS[0].
	super(COLUMNS);
	// The overview panel passes its admin flag here, so ratings are tied to admin mode.
	this.showRating = showRating;
    }
}
