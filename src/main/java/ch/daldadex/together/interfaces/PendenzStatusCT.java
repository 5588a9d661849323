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
	public static final int[] ALL_PENDENZSTATUS_ID = {CodeTable.PENDENZSTATUS_ENTWURF, CodeTable.PENDENZSTATUS_PENDENT, CodeTable.PENDENZSTATUS_IN_BEARBEITUNG, CodeTable.PENDENZSTATUS_ZURUECKGESTELLT, CodeTable.PENDENZSTATUS_ERLEDIGT, CodeTable.PENDENZSTATUS_STORNIERT};
    /**
     * Entries follow the order of the status comment above and of ALL_PENDENZSTATUS_ID, so index i
     * refers to the same code in both arrays.
     */
    public static final PendenzStatusCT[] ALL_STATUS = {new PendenzStatusCT(CodeTable.PENDENZSTATUS_ENTWURF, "6402pendenzstatus_entwurf"),
			new PendenzStatusCT(CodeTable.PENDENZSTATUS_PENDENT, "6403pendenzstatus_pendent"),
			new PendenzStatusCT(CodeTable.PENDENZSTATUS_IN_BEARBEITUNG, "6404pendenzstatus_in_bearbeitung"),
			new PendenzStatusCT(CodeTable.PENDENZSTATUS_ZURUECKGESTELLT, "6405pendenzstatus_zurueckgestellt"),
			new PendenzStatusCT(CodeTable.PENDENZSTATUS_ERLEDIGT, "6406pendenzstatus_erledigt"),
			new PendenzStatusCT(CodeTable.PENDENZSTATUS_STORNIERT, "6407pendenzstatus_storniert"),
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
