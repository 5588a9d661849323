package ch.daldadex.together.interfaces;

/**
 * Interface for all models who have names
 **/
public interface PersonName {
	/**
	 * Implementations return the model's names combined in one string.
	 */
	public String getNames();
}
