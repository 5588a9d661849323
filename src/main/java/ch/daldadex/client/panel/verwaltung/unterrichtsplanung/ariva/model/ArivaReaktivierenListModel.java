/*
 * Keeps ArivaReaktivieren entries sorted by registering itself as its own data listener. Each
 * insertion fires intervalAdded, which re-sorts the whole list with ArivaReaktivierenComparator.
 * Sorting writes the elements back with setElementAt, which fires contentsChanged. That callback
 * does nothing, so a sort does not trigger another sort.
 */
package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.model;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.model.comparator.ArivaReaktivierenComparator;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;

import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ArivaReaktivierenListModel extends DefaultListModel<ArivaReaktivieren> implements ListDataListener
{

    /** comparator */
    private ArivaReaktivierenComparator arivaReaktivierenComparator = new ArivaReaktivierenComparator();
    
    /**
     * Constructor
     */
    public ArivaReaktivierenListModel()
    {
        addListDataListener(this);
    }
    
    
    /**
     * Add All ArivaReaktivieren to list
     * @param newValues newValues
     */
    public void addAll(List<ArivaReaktivieren> newValues)
    {
        for(ArivaReaktivieren reaktivieren : newValues)
        {
            // Each addElement fires intervalAdded, so the list is re-sorted after every single
            // element rather than once at the end.
            this.addElement(reaktivieren);
        }
    }
    
    /**
     * @return liefert die Liste aller Elemente
     */
    public List<ArivaReaktivieren> getElementList()
    {
        // Returns a new Vector copy, so sorting it leaves the model unchanged until the elements
        // are written back.
        Vector<ArivaReaktivieren> reaktivierenVec = new Vector<ArivaReaktivieren>();
        for(int i = 0; i < this.size(); i++)
        {
            reaktivierenVec.add(this.get(i));
        }

        return reaktivierenVec;
    }

    /**
     * Sortiert alle Elemente dieses Models
     */
    private void sort()
    {
        
        List<ArivaReaktivieren> sortedList = this.getElementList();
        sortedList.sort(arivaReaktivierenComparator);
        
        for(int i = 0; i < this.size(); i++)
        {
            // The sorted copy is written back position by position. The size has not changed, so
            // every index exists.
            this.setElementAt(sortedList.get(i), i);
        }
    }
    
    @Override
    public void contentsChanged(ListDataEvent e)
    {
        // nothing to do 
    }

    @Override
    public void intervalAdded(ListDataEvent e)
    {
        this.sort();
    }

    @Override
    public void intervalRemoved(ListDataEvent e)
    {
        // nothing to do
    }



}
