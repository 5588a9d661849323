/*
 * Serves a read-only table of exams: setDataVector swaps the backing list and signals that all
 * rows changed, getRowCount sizes the table from that list, and getValueAt reads one exam per row,
 * with the title in column 0 and the date in column 1.
 */
package ch.daldadex.client.panel.stammdaten.human.beans.beansModels;

import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Exam;

import java.util.Vector;

/**
 * Kleines Table Model für Prüfungen.
 */
public class ExamTableModel extends MLDefaultTableModel
{
    /**
     * Backing rows, one exam per table row; setDataVector may set it to null, and getRowCount then
     * repairs it.
     */
    private Vector<Exam> vecExams;

    public ExamTableModel(String[] columnNames, int rowCount)
    {
        super(columnNames, rowCount);
        vecExams = new Vector<Exam>();

    }

    /**
     * Setzt den Datenvektor.
     * @param dataVector
     */
    public void setDataVector(Vector dataVector)
    {
        vecExams = dataVector;
        // Signals the change only after the list is swapped, so a table that re-reads its rows
        // sees the new data.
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
        // A null list, as after setDataVector(null), becomes empty so the table shows zero rows;
        // the rowCount given to the constructor plays no part in this count.
        if (vecExams == null)
        {
            vecExams = new Vector<Exam>();
        }

        return vecExams.size();
    }

    @Override
    public Object getValueAt(int row, int column)
    {
        Exam exam = vecExams.get(row);

        switch (column)
        {
            case 0:
                return exam.getTitle();

            case 1:
                return exam.getDate();
        }

        // Any column other than 0 or 1 falls back to the title.
        return exam.getTitle();
    }

}
