/*
 * Makes the left image list follow language changes: it registers with LangLoader when built and
 * redraws its images on each translated text, offering no text or tooltip keys.
 */
package ch.daldadex.client.element;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

public class MLLeftImageLastLinkList extends LeftImageLastLinkList implements LanguageListener {
	public MLLeftImageLastLinkList()
	{
		LangLoader.newInstance(this);
	}
	
	public void setTranslatedText(String text) {
		drawImages();
	}
	
	public String getKey() {
		return null;
	}
	
	public void setTranslatedToolTipText(String text) {
	}
	
	public String getToolTipTextKey() {
		return null;
	}
}
