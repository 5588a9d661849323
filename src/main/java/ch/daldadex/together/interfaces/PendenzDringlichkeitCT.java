package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * Codetable for managing Pendenz dringlichkeitCT
 **/
public class PendenzDringlichkeitCT implements CodeTableList {

	/**
	 * Positions here do not match ALL_PENDENZDRINGLICHKEITEN, which lists 6411 first, so look
	 * entries up by code rather than by index.
	 */
	public static final int[] ALL_PENDENZDRINGLICHKEITEN_ID = {CodeTable.PENDENZDRINGLICHKEIT_NORMAL, CodeTable.PENDENZDRINGLICHKEIT_NIEDRIG, CodeTable.PENDENZDRINGLICHKEIT_HOCH};
	/**
	 * Ordered from low through normal to high urgency, following the codes 6411 to 6413.
	 */
	public static final PendenzDringlichkeitCT[] ALL_PENDENZDRINGLICHKEITEN =
			{new PendenzDringlichkeitCT(CodeTable.PENDENZDRINGLICHKEIT_NIEDRIG, "6411pendenzdringlichkeit_niedrig"),
					new PendenzDringlichkeitCT(CodeTable.PENDENZDRINGLICHKEIT_NORMAL, "6412pendenzdringlichkeit_normal"),
					new PendenzDringlichkeitCT(CodeTable.PENDENZDRINGLICHKEIT_HOCH, "6413pendenzdringlichkeit_hoch")};
	

	
	// FIELDS
	// ***************************************************************************//
	/**
	 * represents the different urgencies of pendencies.
	 * Can be:
	 * <ul>
	 * <li>6411pendenzdringlichkeit_niedrig</li>
	 * <li>6412pendenzdringlichkeit_normal</li>
	 * <li>6413pendenzdringlichkeit_hoch</li>
	 * </ul>
	 */
	private int pendenzDringlichkeitCT;
	private String translationKey;
	private String translation;
	// ***************************************************************************//
	
	// CONSTRUCTOR
	// ***************************************************************************//
	/**
	 * Constructor for PendenzDringlichkeitCT
	 * 
	 * @param pendenzDringlichkeitCT
	 *            The {@link #pendenzDringlichkeitCT}
	 * @param translationKey
	 *            The {@link #translationKey}
	 */
	public PendenzDringlichkeitCT(int pendenzDringlichkeitCT, String translationKey) {
		this.pendenzDringlichkeitCT = pendenzDringlichkeitCT;
		this.translationKey = translationKey;
		// Translation is resolved once here, and the class offers no setter to change it later.
		this.translation = LangLoader.getTranslation(translationKey);
	}
	// ***************************************************************************//

	// GETTERS AND SETTERS
	// ***************************************************************************//
	/**
	 * Getter for the {@link #pendenzDringlichkeitCT}
	 * 
	 * @return The {@link #pendenzDringlichkeitCT}
	 */
	public int getPendenzDringlichkeitCT() {
		return pendenzDringlichkeitCT;
	}

	/**
	 * Getter for the {@link #translation}
	 * 
	 * @return The {@link #translation}
	 */
	public String getTranslation() {
		return translation;
	}

	@Override
	public String getTranslationKey() {
		return translationKey;
	}
	// ***************************************************************************//

	@Override
	public int getCtValue() {
		// Returns the stored code, so the high entry gives 6413.
		return pendenzDringlichkeitCT;
	}


}
