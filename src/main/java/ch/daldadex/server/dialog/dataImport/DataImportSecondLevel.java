/*
 * Second step of a data-import wizard, shown inside the import dialog in place of the first step.
 * The constructor reads the delimited file chosen in DataImportFirstLevel: its first line becomes
 * the column titles and every later line becomes cells in one flat row-major vector, which fills a
 * read-only preview table. The "new table" radio shows only the preview. The other radio loads the
 * columns of an existing database table and shows two reorderable lists, file entries and database
 * columns, which must be equally long before "next" builds DataImportThirdlyLevel. That later step
 * reads the titles, data, both list models and the table name back through the public getters.
 */
package ch.daldadex.server.dialog.dataImport;

import ch.daldadex.server.dialog.HelpMainDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBAttributeBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.model.TableNotEditableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Priority;

/**
 * A JLabel serves as a plain container with absolute positioning, and it is itself the action, key
 * and mouse listener for all of its child components.
 */
public class DataImportSecondLevel
    extends JLabel
    implements ActionListener, KeyListener, MouseListener
{
    private ImageIcon             iconArrowUp;
    private ImageIcon             iconArrowDown;
    private ImageIcon             iconArrowAdd;

    private MainFrame             motherFrame;
    private DataImportDialog      importDlg;
    private DataImportFirstLevel  firstLevel;

    /**
     * vecTitle holds one entry per header column. vecData holds every data cell in row order, and
     * each line is padded or cut to exactly vecTitle.size() cells, so its length is always a
     * multiple of that size.
     */
    private Vector<String>        vecTitle;
    private Vector<String>        vecData;

    private MLJRadioButton        radioNewTable;
    private JRadioButton          radioRealTable;
    private ButtonGroup           radioGroup;
    private JComboBox             boxTables;

    /**
     * Sized once in the constructor to the number of data rows and never resized, so the preview
     * always shows the file as it was read.
     */
    private TableNotEditableModel tableModel;
    private JTable                table;
    private JScrollPane           scrollTabel;

    private JButton               buttonUpFile;
    private JButton               buttonAddFile;
    private JButton               buttonDownFile;
    private ModelFileListRenderer modelFileRenderer;
    /**
     * Holds ImportEntry objects: file columns in header order, plus any blank or constant-value
     * entries the user inserts. Its order is matched position by position against modelDatabase.
     */
    private DefaultListModel      modelFile;
    private JList                 listFile;
    private JScrollPane           scrollListFile;
    /**
     * Filled by loadSelectedTable with column names of the chosen database table; the add button
     * can also insert blank ImportEntry objects here.
     */
    private DefaultListModel      modelDatabase;
    private JList                 listDatabase;
    private JScrollPane           scrollListDatabase;
    private JButton               buttonUpDatabase;
    private JButton               buttonAddDatabase;
    private JButton               buttonDownDatabase;

    private MLJButton             buttonZurueck;
    private MLJButton             buttonWeiter;

    @SuppressWarnings("unchecked")
    public DataImportSecondLevel(MainFrame motherFrame, DataImportDialog importDlg,
        DataImportFirstLevel firstLevel)
    {
        this.motherFrame = motherFrame;
        this.importDlg = importDlg;
        this.firstLevel = firstLevel;

        this.addKeyListener(this);

        this.vecTitle = new Vector<String>();
        this.vecData = new Vector<String>();

        this.iconArrowUp = new ImageIcon(DataImportSecondLevel.class.getResource("ArrowUp.gif"));
        this.iconArrowDown = new ImageIcon(DataImportSecondLevel.class
            .getResource("ArrowDown.gif"));
        this.iconArrowAdd = new ImageIcon(DataImportSecondLevel.class.getResource("Add.gif"));

        // Any failure here is only logged, and the panel is still built from whatever was read so
        // far. This covers a missing file, or an empty file, where readLine returns null and split
        // throws.
        try
        {
            FileReader in = new FileReader(firstLevel.getFileName());
            BufferedReader br = new BufferedReader(in);

            String sep = firstLevel.getSeparator();
            // String.split treats the separator as a regular expression, so separators such as "|"
            // or "." match differently than the literal character.
            String[] titles = br.readLine().split(sep);
            for(int i = 0; i < titles.length; i++)
                this.vecTitle.add(titles[i]);

            int size = this.vecTitle.size();
            String temp;
            while((temp = br.readLine()) != null)
            {
                // Blank lines are skipped so they do not create rows made only of padding.
                if(temp.length() == 0)
                    continue;
                // The limit keeps a line from yielding more cells than there are titles. With 3
                // titles, "a;b;c;d" becomes ["a","b","c;d"], and the surplus stays in the last
                // cell.
                String[] tempArr = temp.split(sep, size);
                for(int i = 0; i < tempArr.length; i++)
                    this.vecData.add(tempArr[i]);
                // Short lines are padded with empty strings. With 3 titles, "a;b" adds "a", "b"
                // and "", which keeps vecData aligned to whole rows.
                for(int i = tempArr.length; i < size; i++)
                    this.vecData.add("");
            }
        }
        catch(Exception exc)
        {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                "Fehler DataImportSecondLevel(): " + exc.toString(), exc);
        }

        this.radioNewTable = new MLJRadioButton("newTable", true);
        this.radioRealTable = new JRadioButton();
        this.radioGroup = new ButtonGroup();
        // The combo box lists every table the database connection reports; its selection drives
        // loadSelectedTable.
        this.boxTables = new JComboBox(DBConnection.getInstance().getAllTables());

        this.buttonUpFile = new JButton(this.iconArrowUp);
        this.buttonAddFile = new JButton(this.iconArrowAdd);
        this.buttonDownFile = new JButton(this.iconArrowDown);

        // The row count is cells divided by titles, e.g. 6 cells over 3 titles gives 2 rows. The
        // isEmpty check avoids a division by zero when the header could not be read.
        this.tableModel = new TableNotEditableModel(this.vecTitle, this.vecTitle.isEmpty() ? 0
            : this.vecData.size() / this.vecTitle.size());
        this.table = new JTable(tableModel);
        this.scrollTabel = new JScrollPane(this.table);

        this.modelFileRenderer = new ModelFileListRenderer();
        this.modelFile = new DefaultListModel();
        this.listFile = new JList(this.modelFile);
        this.scrollListFile = new JScrollPane(this.listFile);

        this.modelDatabase = new DefaultListModel();
        this.listDatabase = new JList(this.modelDatabase);
        this.scrollListDatabase = new JScrollPane(this.listDatabase);

        this.buttonUpDatabase = new JButton(this.iconArrowUp);
        this.buttonAddDatabase = new JButton(this.iconArrowAdd);
        this.buttonDownDatabase = new JButton(this.iconArrowDown);

        this.buttonZurueck = new MLJButton("back");
        this.buttonWeiter = new MLJButton("next");

        // A header is typed INT only if the whole title parses as an int, e.g. "42" becomes INT
        // while "Name" or "4.2" stay STRING. The entry's position is the column index i.
        for(int i = 0; i < this.vecTitle.size(); i++)
        {
            String temp = this.vecTitle.get(i);
            String type = ImportEntry.STRING;
            
            try
            {
                Integer.parseInt(temp);
                type = ImportEntry.INT;
            }
            catch(Exception exc)
            {
            }

            this.modelFile.addElement(new ImportEntry(temp, i, true, type));
        }
        // Pre-selecting the first entry lets the up, down and add buttons work without a click
        // first.
        this.listFile.setSelectedIndex(0);

        {
            int i;
            int col;
            int row;

            i = 0;
            col = 0;
            row = 0;

            // Walks the flat vector and wraps to the next row after the last column. With 3
            // titles, i=2 writes (row 0, col 2), col becomes -1 then 0 and row becomes 1, so i=3
            // writes (row 1, col 0).
            while(i < this.vecData.size())
            {
                this.tableModel.setValueAt(this.vecData.get(i), row, col);
                if(col == this.vecTitle.size() - 1)
                {
                    col = -1;
                    row++;
                }

                i++;
                col++;
            }
        }

        this.listFile.setToolTipText("Doppelklick --> Default Value, Shift+Doppelklick --> Datatype");
        this.listFile.setCellRenderer(this.modelFileRenderer);
        this.listFile.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.listDatabase.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The combo box stays disabled while "new table" is selected; the radioRealTable handler
        // enables it.
        this.boxTables.setEditable(false);
        this.boxTables.setEnabled(false);

        // The database-side buttons are disabled here and never re-enabled below, although the
        // real-table mode makes them visible.
        this.buttonUpDatabase.setEnabled(false);
        this.buttonAddDatabase.setEnabled(false);
        this.buttonDownDatabase.setEnabled(false);

        // Set all Listeners
        // First set all radiobutton in groups
        this.radioGroup.add(radioNewTable);
        this.radioGroup.add(radioRealTable);

        this.listFile.addMouseListener(this);
        
        this.buttonUpFile.addKeyListener(this);
        this.buttonAddFile.addKeyListener(this);
        this.buttonDownFile.addKeyListener(this);
        this.listFile.addKeyListener(this);
        this.scrollListFile.addKeyListener(this);
        this.listDatabase.addKeyListener(this);
        this.scrollListDatabase.addKeyListener(this);
        this.radioNewTable.addKeyListener(this);
        this.radioRealTable.addKeyListener(this);
        this.buttonZurueck.addKeyListener(this);
        this.buttonWeiter.addKeyListener(this);
        this.table.addKeyListener(this);
        this.buttonUpDatabase.addKeyListener(this);
        this.buttonAddDatabase.addKeyListener(this);
        this.buttonDownDatabase.addKeyListener(this);

        this.buttonUpFile.addActionListener(this);
        this.buttonAddFile.addActionListener(this);
        this.buttonDownFile.addActionListener(this);
        this.radioNewTable.addActionListener(this);
        this.radioRealTable.addActionListener(this);
        this.boxTables.addActionListener(this);
        this.buttonZurueck.addActionListener(this);
        this.buttonWeiter.addActionListener(this);
        this.buttonUpDatabase.addActionListener(this);
        this.buttonAddDatabase.addActionListener(this);
        this.buttonDownDatabase.addActionListener(this);

        // Set the dimension of each component of the label
        this.buttonUpFile.setBounds(110, 120, 17, 29);
        this.buttonAddFile.setBounds(111, 162, 15, 15);
        this.buttonDownFile.setBounds(110, 192, 17, 29);
        this.radioNewTable.setBounds(110, 20, 100, 22);
        this.radioRealTable.setBounds(220, 20, 20, 22);
        this.boxTables.setBounds(250, 20, 220, 22);
        this.scrollTabel.setBounds(110, 53, 360, 159);
        this.scrollListFile.setBounds(129, 120, 155, 101);
        this.scrollListDatabase.setBounds(296, 120, 155, 101);
        this.buttonZurueck.setBounds(260, 255, 100, 22);
        this.buttonWeiter.setBounds(370, 255, 100, 22);
        this.buttonUpDatabase.setBounds(454, 120, 17, 29);
        this.buttonAddDatabase.setBounds(455, 162, 15, 15);
        this.buttonDownDatabase.setBounds(454, 192, 17, 29);

        // The mapping lists and their buttons start hidden because the dialog opens in "new table"
        // mode.
        this.buttonUpFile.setVisible(false);
        this.buttonAddFile.setVisible(false);
        this.buttonDownFile.setVisible(false);
        this.scrollListFile.setVisible(false);
        this.scrollListDatabase.setVisible(false);
        this.buttonUpDatabase.setVisible(false);
        this.buttonAddDatabase.setVisible(false);
        this.buttonDownDatabase.setVisible(false);

        // Add all components to this label
        this.setLayout(null);
        this.add(this.radioNewTable);
        this.add(this.radioRealTable);
        this.add(this.boxTables);
        this.add(this.buttonUpFile);
        this.add(this.buttonAddFile);
        this.add(this.buttonDownFile);
        this.add(this.scrollTabel);
        this.add(this.scrollListFile);
        this.add(this.scrollListDatabase);
        this.add(this.buttonUpDatabase);
        this.add(this.buttonAddDatabase);
        this.add(this.buttonDownDatabase);
        this.add(this.buttonZurueck);
        this.add(this.buttonWeiter);
    }

    /**
     * Replaces the database list with the columns of the table currently selected in the combo
     * box. Each primary-key column is added only if the user answers yes to the prompt; all other
     * columns are always added.
     */
    private void loadSelectedTable()
    {
        this.modelDatabase.removeAllElements();
        
        String stringTable = (String) this.boxTables.getSelectedItem();
        Vector<DBAttributeBean> vecDB = DBConnection.getInstance().getAllTableAttributeMetaData(
            stringTable);

        for(int i = 0; i < vecDB.size(); i++)
        {
            DBAttributeBean bean = vecDB.get(i);
            if(bean.isPrimaryKey())
            {
                // The prompt appears once per primary-key column, and again each time the table is
                // reloaded.
                int iReturn = JOptionPane.showConfirmDialog(MainFrame.getInstance(),
                    "Soll die ID mitgeschrieben werden. (DB2 normalerweise Nein!)",
                    "Primary Key", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

                if(iReturn == JOptionPane.YES_OPTION)
                    this.modelDatabase.addElement(bean.getAttributeName());
            }
            else
                this.modelDatabase.addElement(bean.getAttributeName());
        }

        // Selects the first column so the reorder buttons have a target; on an empty list nothing
        // becomes selected.
        this.listDatabase.setSelectedIndex(0);
    }

    // Several getter to get some internal stuff outside of this class
    public Vector<String> getTitle()
    {
        return this.vecTitle;
    }

    public Vector<String> getData()
    {
        return this.vecData;
    }

    /**
     * For a new table the name comes from the first step; otherwise it is the combo box selection,
     * so the result depends on the radio state at the time of the call.
     */
    public String getTableName()
    {
        if(this.radioNewTable.isSelected())
            return this.firstLevel.getTableName();
        else
            return (String) this.boxTables.getSelectedItem();
    }

    public DefaultListModel getFileModel()
    {
        return this.modelFile;
    }

    public DefaultListModel getDatabaseModel()
    {
        return this.modelDatabase;
    }
    
    // Implementation of the different Listener

    // ActionListener
    public void actionPerformed(ActionEvent e)
    {

        Object obj = e.getSource();

        // "New table" mode restores the full-height preview and hides the mapping widgets. The
        // lists keep their contents, so switching back and forth does not reset the file-side
        // ordering.
        if(obj.equals(this.radioNewTable))
        {
            this.scrollTabel.setBounds(110, 53, 360, 159);
            this.buttonUpFile.setVisible(false);
            this.buttonAddFile.setVisible(false);
            this.buttonDownFile.setVisible(false);
            this.scrollListFile.setVisible(false);
            this.scrollListDatabase.setVisible(false);
            this.boxTables.setEnabled(false);

            this.buttonUpDatabase.setVisible(false);
            this.buttonAddDatabase.setVisible(false);
            this.buttonDownDatabase.setVisible(false);

            this.revalidate();
            this.updateUI();
        }
        if(obj.equals(this.radioRealTable))
        {
            // The preview shrinks to 61 pixels high so the two lists, placed from y=120, fit
            // beneath it.
            this.scrollTabel.setBounds(110, 53, 360, 61);
            this.buttonUpFile.setVisible(true);
            this.buttonAddFile.setVisible(true);
            this.buttonDownFile.setVisible(true);
            this.scrollListFile.setVisible(true);
            this.scrollListDatabase.setVisible(true);
            this.boxTables.setEnabled(true);

            this.buttonUpDatabase.setVisible(true);
            this.buttonAddDatabase.setVisible(true);
            this.buttonDownDatabase.setVisible(true);

            // The database list is reloaded each time this radio fires, which replaces any
            // reordering done earlier.
            this.loadSelectedTable();

            this.revalidate();
            this.updateUI();
        }
        if(obj.equals(this.buttonUpFile))
        {
            int index = this.listFile.getSelectedIndex();
            // Moving up means removing the entry and reinserting it one place earlier. The
            // selection follows it so that repeated clicks keep moving the same entry.
            if(index > 0)
            {
                Object oTemp = this.modelFile.remove(index);
                this.modelFile.add(index - 1, oTemp);

                this.listFile.setSelectedIndex(index - 1);
            }
        }
        if(obj.equals(this.buttonAddFile))
        {
            // Inserts a blank entry just after the selection. With nothing selected,
            // getSelectedIndex is -1, so the entry goes in at the top.
            int index = this.listFile.getSelectedIndex() + 1;
            this.modelFile.add(index, new ImportEntry());
            this.listFile.setSelectedIndex(index);
        }
        if(obj.equals(this.buttonDownFile))
        {
            int index = this.listFile.getSelectedIndex();
            // Index 0 up to size-2 can move down; the last entry and "no selection" (-1) are
            // ignored.
            if(index >= 0 && index < this.modelFile.size() - 1)
            {
                Object oTemp = this.modelFile.remove(index);
                this.modelFile.add(index + 1, oTemp);

                this.listFile.setSelectedIndex(index + 1);
            }
        }
        if(obj.equals(this.buttonUpDatabase))
        {
            int index = this.listDatabase.getSelectedIndex();
            if(index > 0)
            {
                Object oTemp = this.modelDatabase.remove(index);
                this.modelDatabase.add(index - 1, oTemp);

                this.listDatabase.setSelectedIndex(index - 1);
            }
        }
        if(obj.equals(this.buttonAddDatabase))
        {
            // Same insertion rule as on the file side: after the selection, or at the top when
            // nothing is selected.
            int index = this.listDatabase.getSelectedIndex() + 1;
            this.modelDatabase.add(index, new ImportEntry());
            this.listDatabase.setSelectedIndex(index);
        }
        if(obj.equals(this.buttonDownDatabase))
        {
            int index = this.listDatabase.getSelectedIndex();
            if(index >= 0 && index < this.modelDatabase.size() - 1)
            {
                Object oTemp = this.modelDatabase.remove(index);
                this.modelDatabase.add(index + 1, oTemp);

                this.listDatabase.setSelectedIndex(index + 1);
            }
        }
        if(obj.equals(this.boxTables))
        {
            this.loadSelectedTable();
        }
        // Back hands the dialog back to the existing first-step panel, so its settings are kept.
        if(obj.equals(this.buttonZurueck))
        {
            this.importDlg.clearLabel(this.firstLevel);
        }
        if(obj.equals(this.buttonWeiter))
        {
            // The two lists are paired by index, so both must have the same number of entries.
            // Otherwise a warning is shown and the wizard stays on this step.
            if(this.modelFile.size() != this.modelDatabase.size())
                Messager.showWarning(this.motherFrame, "error", "importDataNotCorrect", 0);
            else
            {
                DataImportThirdlyLevel thirdly = new DataImportThirdlyLevel(this.motherFrame,
                    this.importDlg, this, this.radioNewTable.isSelected());
                this.importDlg.clearLabel(thirdly);
            }
        }
    }

    // KeyListener
    public void keyPressed(KeyEvent e)
    {
        Object obj = e.getSource();
        int code = e.getKeyCode(); 
        
        // Delete removes the selected file entry. Entries removed this way come back only when
        // this step is rebuilt.
        if(obj.equals(this.listFile))
        {
            if(code == KeyEvent.VK_DELETE)
            {
                int index = this.listFile.getSelectedIndex();
                if(index >= 0)
                    this.modelFile.remove(index);
            }
        }
        
        // Escape and F1 are handled whichever registered component has focus, which is why the key
        // listener is attached to nearly every child.
        if(code == KeyEvent.VK_ESCAPE)
            this.importDlg.dispose();
        if(code == KeyEvent.VK_F1)
        {
            this.motherFrame.setActualHelpURL("001-002-009");
            HelpMainDialog mainHelpDlg = new HelpMainDialog(this.motherFrame);
            mainHelpDlg.show(this.importDlg);
        }
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
    }

    // MouseListener
    public void mouseClicked(MouseEvent e)
    {
        Object obj = e.getSource();
        int count = e.getClickCount();

        if(obj.equals(this.listFile))
        {
            if(count >= 2)
            {
                // Shift+double-click changes only the type of the selected entry and keeps its
                // value and file position. Empty or cancelled input leaves the entry unchanged.
                if(e.isShiftDown())
                {
                    int index = this.listFile.getSelectedIndex();
                    ImportEntry entry = (ImportEntry) this.listFile.getSelectedValue();

                    String eingabe = JOptionPane.showInputDialog(this, "Default Type:");
                    if(eingabe != null && eingabe.length() > 0)
                    {
                        entry.setType(eingabe);

                        // The entry is written back into the model so that the list fires a change
                        // event and repaints the edited row.
                        this.modelFile.set(index, entry);
                    }
                }
                else
                {
                    int index = this.listFile.getSelectedIndex();

                    String eingabe = JOptionPane.showInputDialog(this, "Default Value:");
                    // A plain double-click replaces the selected entry with a constant: position
                    // -1 and not from file. Empty or cancelled input puts a blank entry in its
                    // place instead.
                    if(eingabe != null && eingabe.length() != 0)
                        this.modelFile.set(index, new ImportEntry(eingabe, -1, false));
                    else
                        this.modelFile.set(index, new ImportEntry());
                }
            }
        }
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    // Internal class for storing the imported entry
    public class ImportEntry
    {
        /**
         * Type constants used when typing file columns; detected columns get INT or STRING.
         */
        public static final String INT     = "INT";
        public static final String STRING  = "STRING";
        public static final String TEXT    = "TEXT";

        /**
         * value is what the lists display. position is the source column index, or -1 for inserted
         * entries. isFromFile tells file columns apart from constants or blanks.
         */
        private String             value;
        private int                position;
        private boolean            isFromFile;
        private String             type;

        // Constructor
        public ImportEntry()
        {
            // A blank entry holds a single space, so the list row still has visible height.
            this.setValue(" ");
            this.position = -1;
            this.isFromFile = false;
            this.type = "String";
        }

        public ImportEntry(String value, int position, boolean isFromFile)
        {
            this.setValue(value);
            this.position = position;
            this.isFromFile = isFromFile;
            this.type = "String";
        }

        public ImportEntry(String value, int position, boolean isFromFile, String type)
        {
            this.setValue(value);
            this.position = position;
            this.isFromFile = isFromFile;
            this.type = type;
        }

        // Getter and Setter methods
        public String getValue()
        {
            return this.value;
        }

        public void setValue(String value)
        {
            // Every single quote is doubled, the SQL convention for quotes inside string literals:
            // "O'Neil" is stored as "O''Neil". Every constructor goes through this method, so
            // getValue always returns the doubled form.
            this.value = value.replaceAll("'", "''");
        }

        public int getPosition()
        {
            return this.position;
        }

        public boolean isFromFile()
        {
            return this.isFromFile;
        }

        public String getType()
        {
            return this.type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        // Overriding the toString() method
        public String toString()
        {
            // JList shows entries through toString, so the list shows the stored value, quotes
            // doubled.
            return this.value;
        }
    }
}
