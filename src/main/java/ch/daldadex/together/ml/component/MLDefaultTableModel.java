package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * This class is the same as {@link DefaultTableModel}, but implements {@link LanguageListener} so it can be localized.
 * 
 * @see javax.swing.table.DefaultTableModel
 * @see javax.swing.table.TableModel
 */
public class MLDefaultTableModel extends DefaultTableModel implements LanguageListener {

    /**
     * Manages the language specific translations for this object.
     */
    private LangLoader langLoader;

    /**
     * The columnNames needed to reproduce the column info in case the locale changes.
     */
    private String[] columnNames;

    /**
     * Returns a default {@code MLDefaultTableModel} with a given {@code columnNames} with translation keys as the
     * columnNames and a given {@code numRows}.
     * 
     * @param columnNames An {@code Array} with the translation keys for the columnNames
     * @param numRows The number of rows this table shall model
     */
    public MLDefaultTableModel(String[] columnNames, int numRows) {
        // The keys become the initial column identifiers. Headers are still shown translated
        // because getColumnName looks each key up.
        super(columnNames, numRows);
        this.columnNames = columnNames;
        langLoader = LangLoader.newInstance(this);
    }

    /**
     * Returns the translated column's name according the key at column position as in the {@code Array} in the
     * constructor.
     * 
     * @see javax.swing.table.DefaultTableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int column) {
        // column must be below the length of the key array given to the constructor. A key with no
        // translation is shown in angle brackets, so key "name" gives "<name>".
        String s = langLoader.getValue(columnNames[column]);
        if (s == null) {
            return "<" + columnNames[column] + ">";
        }
        return s;
    }

    /**
     * Translates the column names of the model, keeping the contained data.
     */
    @Override
    public void setTranslatedText(String text) {
        // The text argument is ignored; every column key is translated again.
        String[] translated = new String[columnNames.length];
        for (int i = 0; i < columnNames.length; i++) {
            translated[i] = langLoader.getValue(columnNames[i]);
        }
        // A shallow copy of the rows is set aside and the model emptied before the identifiers
        // change. The same row objects are then put back in their old order.
        Vector<?> rows = (Vector<?>) dataVector.clone();
        dataVector.clear();
        setColumnIdentifiers(translated);
        for (int i = 0; i < rows.size(); i++) {
            ((Vector) dataVector).add(rows.get(i));
        }
        // Rows added straight to dataVector fire no event, so one data change is fired at the end.
        fireTableDataChanged();
    }

    /**
     * Replaces the current {@code dataVector} instance variable with the new {@code Vector} of rows, {@code dataVector}.
     * The column keys given in the constructor are used as the column identifiers. The first row in {@code dataVector}
     * becomes the contents of the first row in the table, the second row in {@code dataVector} becomes the contents of
     * the second row and so on.
     * 
     * @see javax.swing.table.DefaultTableModel#setDataVector(java.util.Vector, java.util.Vector)
     */
    public void setDataVector(Vector<Vector<String>> dataVector) {
        // The untranslated keys become the identifiers, matching the constructor.
        Vector<String> vecTitles = new Vector<String>();
        for (int i = 0; i < columnNames.length; i++) {
            vecTitles.add(columnNames[i]);
        }
        super.setDataVector(dataVector, vecTitles);
    }

    /**
     * Adds the rows of the given {@code Vector} to the existing data vector.
     * 
     * @param dataVector The {@code Vector} containing the rows to add
     */
    public void addData(Vector<?> dataVector) {
        // Rows are appended as given, without adjusting their length, so each row should already
        // have one cell per column.
        ((Vector) this.dataVector).addAll(dataVector);
        fireTableDataChanged();
    }

    /**
     * Clears off the contained values.
     */
    public void clear() {
        // Empties the rows but keeps the columns, then fires a single data change.
        this.dataVector.clear();
        fireTableDataChanged();
    }

    /**
     * Not supported.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getKey()
     */
    @Override
    public String getKey() {
        return "";
    }

    /**
     * Not supported.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#getToolTipTextKey()
     */
    @Override
    public String getToolTipTextKey() {
        return null;
    }

    /**
     * Not supported.
     * 
     * @see ch.daldadex.together.ml.basicClasses.LanguageListener#setTranslatedToolTipText(java.lang.String)
     */
    @Override
    public void setTranslatedToolTipText(String text) {
        // ignored
    }

}
