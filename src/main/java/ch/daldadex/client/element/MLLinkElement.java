/*
 * Adds translation to LinkElement: the title and description given to the first constructor become
 * the text and tooltip keys, and LangLoader is registered only after the superclass has built the
 * element. Translated tooltip text replaces the description that mouseEntered hands to the level,
 * and getTitle translates the stored title on every call.
 */
package ch.daldadex.client.element;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import javax.swing.JPanel;

public class MLLinkElement extends LinkElement implements LanguageListener {
	protected LangLoader langLoader;
	
	private String key, tttKey;
	
	public MLLinkElement(MainFrame motherFrame, String title, String description, String icon, ClientControlLevel thisLevel, ClientControlLevel nextLevel, JPanel nextPanel, String soundPath)
	{
		super(motherFrame, title, description, icon, thisLevel, nextLevel, nextPanel, soundPath);
		
		//Bestimme Keys
		key = title;
		tttKey = description;
		
		langLoader = LangLoader.newInstance( this );
	}
	
	/**
	 * This constructor leaves key and tttKey null, so getKey and getToolTipTextKey return null for
	 * elements built this way unless setKey is called.
	 */
	public MLLinkElement(MainFrame motherFrame, String title, String description, String icon, String iconSelected, String iconLittle, ClientControlLevel thisLevel, ClientControlLevel nextLevel, JPanel nextPanel, String soundPath)
	{
		super(motherFrame, title, description, icon, iconSelected, iconLittle, thisLevel, nextLevel, nextPanel, soundPath);
		
		langLoader = LangLoader.newInstance( this );
	}
	
	public void setTranslatedText(String text) {
	}
	
	public String getKey() {
		return key;
	}
	
	public String getToolTipTextKey() {
		return tttKey;
	}
	
	public void setTranslatedToolTipText(String text) {
		setDescription( text );
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	public String getTitle() {
		LangLoader.getInstance();
		return LangLoader.getTranslation(title);
	}
}
