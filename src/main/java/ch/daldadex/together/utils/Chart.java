/*
 * A read-only contract for one chart entry: a label and an integer value.
 */
package ch.daldadex.together.utils;

public interface Chart {
	public int getValue();

	public String getName();
}
