package ch.daldadex.client.panel.diverses.bibliothek.model.producttype;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * Produktart einer Position in der Mediathek
 *
 */
public class ProductType {

	/**
	 * Type IDs 1 to 3. ProductTypeModel offers exactly these three.
	 */
	public static final int PRODUCT_BOOK = 1;
	public static final int PRODUCT_HARDWARE = 2;
	public static final int PRODUCT_SOFTWARE = 3;
	
	private int type;
	
	public ProductType(int type){
		setType(type);
	}
	
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * Gibt das Wort zurück, welches in der entsprechenden Sprache die ID typeTranslate hat
	 * @param typeTranslate eine ID, die festlegt, welches Wort gebraucht werden soll
	 */
	public static String getTranslation(int typeTranslate){
		// Any ID other than the three constants returns the text under the key "wronglyValue".
		String translation = LangLoader.getInstance().getValue("wronglyValue");
		switch(typeTranslate){
			case ProductType.PRODUCT_BOOK:
				translation = LangLoader.getTranslation("book");
				break;
			case ProductType.PRODUCT_HARDWARE:
				translation = LangLoader.getTranslation("hardware");
				break;
			case ProductType.PRODUCT_SOFTWARE:
				translation = LangLoader.getTranslation("software");
				break;
		}
		return translation;
	}
}
