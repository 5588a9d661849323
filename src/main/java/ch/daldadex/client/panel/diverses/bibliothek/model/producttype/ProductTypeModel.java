package ch.daldadex.client.panel.diverses.bibliothek.model.producttype;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Das Modell für die Produktarten, welche in der Mediathek ausgewählt werden können.
 *
 */
public class ProductTypeModel extends AbstractListModel implements ComboBoxModel{

	private Vector<ProductType> productTypes = new Vector<ProductType>();
	private ProductType selected;
	
	/**
	 * befuellt das Modell mit allen Produktarten.
	 */
	public ProductTypeModel(){
		// The order here is the display order. The book type comes first and becomes the default.
		productTypes.add(new ProductType(ProductType.PRODUCT_BOOK));
		productTypes.add(new ProductType(ProductType.PRODUCT_HARDWARE));
		productTypes.add(new ProductType(ProductType.PRODUCT_SOFTWARE));
		
		// Sets selected to the book type. Afterwards it is never null, so getSelectedTypeID cannot
		// throw.
		setSelectedItem(getElementAt(0));//der erste Typ wird als Standardauswahl gewaehlt
	}
	
	@Override
	public Object getElementAt(int pos) {
		return productTypes.get(pos);
	}

	@Override
	public int getSize() {
		return productTypes.size();
	}

	@Override
	public Object getSelectedItem() {
		return selected;
	}
	
	/**
	 * 
	 * @return die Zahl des Produkttyps
	 */
	public int getSelectedTypeID(){
		return selected.getType();
	}
	
	@Override
	public void setSelectedItem(Object obj) {
		if(obj instanceof ProductType){
			ProductType type = (ProductType)obj;
			if(productTypes.contains(type)){
				this.selected = type;	
			}
		}
		fireContentsChanged(this, 0, getSize()-1);
	}

}
