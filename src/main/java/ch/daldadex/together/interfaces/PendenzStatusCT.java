package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * This class is used to get the codetables for Pendenz status
 **/
public class PendenzStatusCT implements CodeTableList {

	// ENTWURF - DRAFT - BROUILLON
	// PENDENT - PENDING - EN ATTENTE
	// IN BEARBEITUNG - IN PROGRESS - EN TRAITEMENT
	// ZURUECKGESTELLT - ON HOLD - EN SOUFFRANCE
	// ERLEDIGT - COMPLETED - TERMINEE
	// STORNIERT - REVOKED - DISPENSEE
	public static final int[] ALL_PENDENZSTATUS_ID = {6402, 6403, 6404, 6405, 6406, 6407};
    /**
     * Entries follow the order of the status comment above and of ALL_PENDENZSTATUS_ID, so index i
     * refers to the same code in both arrays.
     */
    public static final PendenzStatusCT[] ALL_STATUS = {new PendenzStatusCT(6402, "6402pendenzstatus_entwurf"),
			new PendenzStatusCT(6403, "6403pendenzstatus_pendent"),
			new PendenzStatusCT(6404, "6404pendenzstatus_in_bearbeitung"),
			new PendenzStatusCT(6405, "6405pendenzstatus_zurueckgestellt"),
			new PendenzStatusCT(6406, "6406pendenzstatus_erledigt"),
			new PendenzStatusCT(6407, "6407pendenzstatus_storniert"),
			};
	
	

	// FIELDS
	// ***************************************************************************//
	/**
	 * represents the status of a pendency
	 */
	private int pendenzStatusCT;
	private String translationKey;
	private String translation;
	// ***************************************************************************//

	// CONSTRUCTOR
	// ***************************************************************************//
	/**
	 * Constructor for PendenzStatusCT
	 * 
	 * @param pendenzStatusCT
	 *            The {@link #pendenzStatusCT}
	 * @param translationKey
	 *            The {@link #translationKey}
	 */
	public PendenzStatusCT(int pendenzStatusCT, String translationKey) {
		this.pendenzStatusCT = pendenzStatusCT;
		this.translationKey = translationKey;
		// Translation is resolved once here, and the class offers no setter to change it later.
		this.translation = LangLoader.getTranslation(translationKey);

	}
	// ***************************************************************************//

	// GETTERS AND SETTERS
	// ***************************************************************************//
	/**
	 * Getter for the {@link #pendenzStatusCT}
	 * 
	 * @return The {@link #pendenzStatusCT}
	 */
	public int getPendenzStatusCT() {
		return pendenzStatusCT;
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
		// Returns the stored code, the same value as getPendenzStatusCT.
		return pendenzStatusCT;
	}


}
