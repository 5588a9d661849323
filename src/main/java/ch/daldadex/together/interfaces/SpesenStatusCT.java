package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * This class is used to get the codetables for the status of an expense (Spesenposition)
 **/
public class SpesenStatusCT implements CodeTableList {

	/**
	 * The codes of {@link CodeTable} SPESENSTATUS_BEARBEITUNG to SPESENSTATUS_NEU.
	 */
	public static final SpesenStatusCT[] ALL_SPESENSTATUS = {
			new SpesenStatusCT(CodeTable.SPESENSTATUS_BEARBEITUNG, "6301spesenStatusBearbeitung"),
			new SpesenStatusCT(CodeTable.SPESENSTATUS_EINGEREICHT, "6302spesenStatusEingereicht"),
			new SpesenStatusCT(CodeTable.SPESENSTATUS_BEWILLIGT, "6303spesenStatusBewilligt"),
			new SpesenStatusCT(CodeTable.SPESENSTATUS_ABGELEHNT, "6304spesenStatusAbgelehnt"),
			new SpesenStatusCT(CodeTable.SPESENSTATUS_ABGERECHNET, "6305spesenStatusAbgerechnet"),
			new SpesenStatusCT(CodeTable.SPESENSTATUS_NEU, "6306spesenStatusNeu")};

	private int spesenStatusCT;
	private String translationKey;
	private String translation;

	public SpesenStatusCT(int spesenStatusCT, String translationKey) {
		this.spesenStatusCT = spesenStatusCT;
		this.translationKey = translationKey;
		this.translation = LangLoader.getTranslation(translationKey);
	}

	public String getTranslation() {
		return translation;
	}

	@Override
	public String getTranslationKey() {
		return translationKey;
	}

	@Override
	public int getCtValue() {
		return spesenStatusCT;
	}
}
