/*
 * Callback through which SearchIPProcess reports whether an address could be opened.
 */
package ch.daldadex.install.dialog;

public interface SearchIPProcessInterface
{
	public abstract void finding(String ip, boolean found);
}
