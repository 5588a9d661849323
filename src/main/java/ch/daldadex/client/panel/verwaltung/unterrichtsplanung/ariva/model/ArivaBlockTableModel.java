package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.model;

import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;

/**
 * Rows are ArivaBlock objects stored directly in dataVector, instead of one vector per row.
 */
public class ArivaBlockTableModel extends MLDefaultTableModel
{

    public static final String[] COLUMN_NAMES = new String[] { "arivablocktitel", "arivablockbeschreibung" };
    
    /**
     * Constructor.
     */
    public ArivaBlockTableModel()
    {
        // Two columns from COLUMN_NAMES, starting with zero rows.
        super(COLUMN_NAMES, 0);
    }
    
    /**
     * Sorgt dafür, dass ein neues Element in die Tabelle aufgenommen wird.
     * 
     * @param arivaBlock der Ariva Block
     */
    public void addElement(ArivaBlock arivaBlock)
    {
        // fireTableDataChanged refreshes the whole table after each single add.
        ((java.util.Vector) this.dataVector).add(arivaBlock);
        fireTableDataChanged();
    }
    
    /**
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int row, int column)
    {
        // dirty hack
        return dataVector.get(row);
    }

    /**
     * Holt das Ariva Block an der Stelle row
     * @param row row
     * @return der Ariva Block
     */
    public ArivaBlock getArivaBlock(int row)
    {
        // The cast holds as long as rows enter only through addElement.
        return (ArivaBlock) ((java.util.Vector) this.dataVector).get(row);
    }
    
    /**
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable(int row, int column)
    {
        // Read-only: no cell can be edited.
        return false;
    }
    
    /**
     * Leert die Tabelle
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void clear()
    {
        this.dataVector.clear();
        fireTableDataChanged();
    }

}
