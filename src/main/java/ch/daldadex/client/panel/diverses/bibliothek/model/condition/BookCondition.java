package ch.daldadex.client.panel.diverses.bibliothek.model.condition;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * Zustand eines Buches der Mediathek, wie ConditionModel ihn anbietet: -1 (unbekannt), 1 bis 3.
 */
public class BookCondition {

	public static final int CONDITION_UNKNOWN = -1;
	public static final int CONDITION_NEW = 1;
	public static final int CONDITION_GOOD = 2;
	public static final int CONDITION_DAMAGED = 3;

	private int type;

	public BookCondition(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * Gibt das Wort zurueck, welches in der entsprechenden Sprache den Zustand typeTranslate hat
	 */
	public static String getTranslation(int typeTranslate) {
		switch (typeTranslate) {
			case CONDITION_NEW:
				return LangLoader.getTranslation("new");
			case CONDITION_GOOD:
				return LangLoader.getTranslation("good");
			case CONDITION_DAMAGED:
				return LangLoader.getTranslation("damaged");
			default:
				return LangLoader.getTranslation("unknown");
		}
	}
}
