/*
 * Table model that refuses editing of every cell; its constructors only forward the data and
 * titles, or the column names and row count, to DefaultTableModel.
 */
package ch.daldadex.together.model;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class TableNotEditableModel extends DefaultTableModel {

    public TableNotEditableModel(String[][] data, String[] title) {
        super(data, title);
    }

    public TableNotEditableModel(Vector<String> title, int tabs) {
        super(title, tabs);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
