/*
 * Keeps a full list of cities and a filtered view that the combo box shows, narrowed by postal
 * code prefix or by ID prefix. The selection is held as an index into the view, so after each
 * refilter or placeholder insert the code calls setSelectedItem to point the index at the right
 * entry again. A placeholder with ID "-1" is put in front of the view after construction and
 * whenever a postal code prefix matches more than one city.
 */
package ch.daldadex.together.gui.plzOrt;

import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class CityComboModel
        extends DefaultComboBoxModel<CityData> {

    /**
     * The full, unfiltered list; both filter methods read only from here.
     */
    private Vector<CityData> vecData = new Vector<>(); 
    /**
     * The entries currently shown; getSize and getElementAt read only this list.
     */
    private Vector<CityData> viewData; 
    
    /**
     * Index into viewData, not vecData; it is -1 after setSelectedItem(null).
     */
    private int selectedIndex = 0;
    
    
    public CityComboModel(Vector<CityData> vecData) {
        super();
        
        // Copies the entries so that later changes to the caller's vector do not change the full
        // list.
        for (int i = 0; i < vecData.size(); i++) { 
            
            this.vecData.add(vecData.get(i)); 
            
        }
        
        viewData = new Vector<>();
        for (int i = 0; i < vecData.size(); i++) {
            viewData.add(vecData.get(i));
        }    

        // Puts the placeholder at index 0 and selects it, so a new model starts with "no
        // selection".
        addEmptyElement();
        
    }
    
    
    
    public void setData(Vector<CityData> vecData) { 
        
        // Unlike the constructor, this keeps the caller's vector by reference and adds no
        // placeholder.
        this.vecData = vecData; 
        
        this.viewData = new Vector<>(); 
        
        for (int i = 0; i < vecData.size(); i++) { 
            
            this.viewData.add(vecData.get(i)); 
        } 
        
        selectedIndex = 0; 
        fireContentsChanged(this, 0, getSize()); 
    }    

    public void setDataFromPLZ(String plz) { 
        
        viewData.removeAllElements(); 
        
        for (int i = 0; i < vecData.size(); i++) { 
            
            CityData cData = vecData.get(i); 
            
            if (cData.getPlz().startsWith(plz)) { 
                viewData.add(cData); 
            } 
        } 
        
        // If "30" matches three cities, the first is selected here, then the next step adds the
        // placeholder and selects that, giving four entries.
        if (viewData.size() > 0) { 
            
            setSelectedItem(viewData.get(0)); 
            fireContentsChanged(CityComboModel.this, 0, 1); 
        } 
        
        // With exactly one match the view has no placeholder and that city stays selected.
        if (viewData.size() > 1) { 
            addEmptyElement(); 
        } 
        
        // Listeners still learn that the view is empty, and getSelectedItem now returns null.
        if (viewData.size() == 0) { 
            fireContentsChanged(CityComboModel.this, 0, 0); 
        } 
    } 
    
    public void addEmptyElement() { 
         
        CityData noSelection = new CityData("-1","",LangLoader.getTranslation("titleNoSelection"),""); 
         
        viewData.insertElementAt(noSelection, 0);
        setSelectedItem(noSelection); 
             
        
    } 
    
    public void setDataFromID(String id) { 
        
        viewData.removeAllElements(); 
        
        for (int i = 0; i < vecData.size(); i++) { 
            
            CityData cData = vecData.get(i); 
            
            // Prefix matching on the ID: "12" keeps both "12" and "123".
            if (cData.getID().startsWith(id)) { 
                viewData.add(cData); 
            } 
        } 
        
        if (viewData.size() > 0) { 
            
            setSelectedItem(viewData.get(0)); 
            fireContentsChanged(CityComboModel.this, 0, 1); 
        } 
    } 
    @Override
    public Object getSelectedItem() { 
        
        // An empty view or a cleared selection gives null.
        if (viewData == null || viewData.size() == 0 || selectedIndex < 0) { 
            return null; 
        } 
        else { 
            // With exactly one entry that entry is returned unless the selection was cleared.
            if (viewData.size() != 1) { 
                return viewData.get(selectedIndex); 
            } else 
                return viewData.get(0); 
        } 
    }  
    
    @Override
    public void setSelectedItem(Object anItem) 
            throws IllegalArgumentException { 
        
        if(anItem instanceof CityData) { 
            
            CityData selectCity = (CityData) anItem; 
            
            for (int i = 0; i < viewData.size(); i++) { 
                
                CityData tempCity = viewData.get(i); 
                
                // Matching is by ID, not by identity, so a new CityData with the same ID selects
                // the listed entry; if no ID matches, selectedIndex is left unchanged.
                if (selectCity.getID().equals(tempCity.getID())) {  
                    selectedIndex = i; 
                    break;  
                } 
            } 
        } 
        
        else if(anItem instanceof String) { 
            
            String selectCityID = (String) anItem; 
            
            for (int i = 0; i < viewData.size(); i++) { 
                
                CityData tempCity = viewData.get(i); 
                
                if (selectCityID.equals(tempCity.getID())) {  
                    selectedIndex = i; 
                    break;  
                } 
            } 
        }  
        
        else if (anItem == null) { 
            selectedIndex = -1; 
        } 
        
        else { 
            // Every other type ends here. Null clears the selection above.
            throw new IllegalArgumentException("IllegalArgument: " + 
                    getClass().getName() + ".setSelectedItem(" + anItem.getClass().getTypeName() + " " + anItem.toString() + ")");
        }
        
        // Fired for the whole view even when the index did not change.
        fireContentsChanged(this, 0, getSize()); 
    }  
    
    @Override
    public int getSize() {
        // A null view is replaced with an empty vector, so the size is 0.
        if (viewData==null) {
            viewData = new Vector<>();
        }
        return viewData.size();
    } 
    @Override
    public CityData getElementAt(int index) {
        return viewData.get(index);
    } 
    
    @Override
    public void addElement(CityData cityData) {
        vecData.add(cityData);
        viewData.add(cityData);
    }  
    
    @Override
    public void insertElementAt(CityData cityData, int index) {
        // The same index is used in both lists.
        vecData.insertElementAt(cityData,index);
        viewData.insertElementAt(cityData,index);
    }
}
