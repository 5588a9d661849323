/*
 * Holds questions for a read-only table: setNewDataVector replaces the list and fires a data
 * change, and every cell returns the whole question object of its row.
 */
package ch.daldadex.client.panel.stammdaten.human.beans.beansModels;

import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Frage;

import java.util.Vector;

public class FrageTableModel extends MLDefaultTableModel
{
    private Vector<Frage> vecFrage;


    public FrageTableModel(String[] columnNames, int rowCount)
    {
        super(columnNames, rowCount);
        vecFrage = new Vector<Frage>();

    }

    public void setNewDataVector(Vector<Frage> vecFrage)
    {
        this.vecFrage = vecFrage;
        super.fireTableDataChanged();
    }

    @Override
    public boolean isCellEditable(int row, int column)
    {
        return false;
    }

    @Override
    public int getRowCount()
    {
        // A null list passed to setNewDataVector is replaced here by an empty one, giving zero
        // rows.
        if (vecFrage == null)
        {
            vecFrage = new Vector<Frage>();
        }

        return vecFrage.size();
    }

    @Override
    public Object getValueAt(int row, int column)
    {
        // The column is ignored, so each column of a row gets the same Frage object.
        return vecFrage.get(row);
    }

}
