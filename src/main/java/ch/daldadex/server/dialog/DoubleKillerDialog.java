/*
 * Deletes rows whose value in a chosen column repeats, in a table picked from the database.
 * Picking a table fills the attribute combo with that table's column names and enables the delete
 * button. Pressing it reads the first column and the chosen column of every row through
 * getDataRow, compares the values and issues a DELETE keyed on the first column for each match.
 * The admin panel is then reloaded and the dialog closes. Escape and Abbrechen close without
 * changes, and F1 opens help for this module's ID.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBAttributeBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.renderer.DefaultDaldaDexListRenderer;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Dialog um Doppeleinträge aus der DB zu löschen.
 */
public class DoubleKillerDialog extends JDialog implements ActionListener, KeyListener, WindowListener, ItemListener, MainFunction
{
    private MainFrame mother_frame;
    /**
     * Shared instance, fetched once and used for the table list, the column metadata, the read and
     * the deletes.
     */
    private DBConnection connection;

    private JLabel label_table;
    private JLabel label_attribute;
    private JComboBox combo_table;
    private DefaultDaldaDexListRenderer combo_table_renderer;
    private JComboBox combo_attribute;
    private DefaultDaldaDexListRenderer combo_attribute_renderer;
    private JButton button_clear;
    private JButton button_close;

    public DoubleKillerDialog(MainFrame mother_frame)
    {
	super(mother_frame);

	this.mother_frame = mother_frame;

	connection = DBConnection.getInstance();

	setTitle("Duplikate löschen");
	setModal(true);
	setSize( 310, 150 );
	setResizable(false);
	addKeyListener(this);
	addWindowListener(this);
	getContentPane().setBackground(Color.WHITE);

	label_table              = new JLabel("Tabelle");
	label_attribute          = new JLabel("Attribut");
	// The table list is read once, when the dialog is built.
	combo_table              = new JComboBox(connection.getAllTables());
	combo_table_renderer     = new DefaultDaldaDexListRenderer();
	combo_attribute          = new JComboBox();
	combo_attribute_renderer = new DefaultDaldaDexListRenderer();
	button_clear             = new JButton("Löschen");
	button_close             = new JButton("Abbrechen");

	label_table.setForeground(Color.BLACK);
	label_attribute.setForeground(Color.BLACK);
	combo_table.setBackground(Color.WHITE);
	combo_attribute.setBackground(Color.WHITE);
	combo_table.setRenderer(combo_table_renderer);
	combo_attribute.setRenderer(combo_attribute_renderer);
	// Stays disabled until a table is picked, because only then does the attribute combo hold
	// entries.
	button_clear.setEnabled(false);

	combo_table.addKeyListener(this);
	combo_attribute.addKeyListener(this);
	// Only the table combo has an item listener; changing the attribute selection triggers
	// nothing.
	combo_table.addItemListener(this);
	button_clear.addActionListener(this);
	button_close.addActionListener(this);

	label_table.setBounds(10,10,140,22);
	label_attribute.setBounds(160,10,140,22);
	combo_table.setBounds(10,40,140,22);
	combo_attribute.setBounds(160,40,140,22);
	button_clear.setBounds(90,90,100,22);
	button_close.setBounds(200,90,100,22);

	getContentPane().setLayout(null);
	getContentPane().add(label_table);
	getContentPane().add(label_attribute);
	getContentPane().add(combo_table);
	getContentPane().add(combo_attribute);
	getContentPane().add(button_clear);
	getContentPane().add(button_close);
    }

    public String getID()
    { return "001-001-005"; }

    public String getModuleName()
    { return "Double Killer"; }

    public String getDescription()
    { return "Mit Hilfe dieser Funktion können Doppeleinträge in der DB entfernt werden."; }

    public String getContentInformations()
    { return null; }

    public void itemStateChanged(ItemEvent e)
    {
	Object obj = e.getSource();

	if(obj.equals(combo_table))
	{
	    // ItemEvents arrive for both deselection and selection, so this block can run twice per
	    // change; clearing first keeps the list from collecting columns of an earlier table.
	    combo_attribute.removeAllItems();

	    String selectTable = (String)combo_table.getSelectedItem();
	    Vector<DBAttributeBean> vTemp = connection.getAllTableAttributeMetaData(selectTable);

	    for (int i=0; i<vTemp.size(); i++)
	    {
		DBAttributeBean bean = vTemp.get(i);
		combo_attribute.addItem(bean.getAttributeName());
	    }

	    button_clear.setEnabled(true);
	}
    }

    public void actionPerformed(ActionEvent e)
    {
	Object obj = e.getSource();

	if(obj.equals(button_clear))
	{
	    String tabelle  = (String)combo_table.getSelectedItem();
	    String attribut = (String)combo_attribute.getSelectedItem();
	    // The key column is the first attribute in metadata order; rows are deleted by their value
	    // in this column.
	    String id_name  = (String)combo_attribute.getItemAt(0);
	    String statement;
	    // When a schema name exists, the SELECT qualifies the table as schema.table.
	    String schema = DBConnection.getInstance().getSchemaName(tabelle);
	    if(schema==null)
		statement = "SELECT " + id_name + ", " + attribut + " FROM " + tabelle + ";";
	    else
		statement = "SELECT " + id_name + ", " + attribut + " FROM " + schema + "." + tabelle + ";";

	    // Die Zeilen enthalten abwechselnd ID und Wert
	    Vector<String> vAll = connection.getDataRow(statement);

	    // Each pass consumes one pair: i points at the ID, ++i moves to its value, and the loop
	    // increment moves on to the next ID. Example with pairs (1,a), (2,b), (3,a): row 1 finds a
	    // later "a" and is deleted, rows 2 and 3 find no later match, so the last occurrence of
	    // each value remains.
	    for(int i=0; i<vAll.size(); i++)
	    {
		String last_index = vAll.get(i);
		String value      = vAll.get(++i);

		// j starts on the next ID and ++j steps onto its value, so only values are compared, never
		// IDs; a row with several later duplicates gets one DELETE for each match.
		for(int j=i+1; j<vAll.size(); j++)
		{
		    ++j;
		    if(value.equals(vAll.get(j)))
		    {
			connection.updateData("DELETE FROM " + tabelle + " WHERE " + id_name + " = " + last_index + ";");
		    }
		}
	    }

	    // Reloads the admin panel, when one exists, so it no longer shows the deleted rows.
	    if(mother_frame.getAdminPanel() != null) mother_frame.getAdminPanel().reloadData();

	    dispose();
	}

	if(obj.equals(button_close))
	{
	    dispose();
	}
    }

    public void keyPressed(KeyEvent e)
    {
	if(e.getKeyCode()==KeyEvent.VK_ESCAPE) {
	    dispose();
	}
	if(e.getKeyCode()==KeyEvent.VK_F1) {
	    mother_frame.setActualHelpURL(getID());
	    HelpMainDialog mainHelpDlg = new HelpMainDialog(mother_frame);
	    mainHelpDlg.show(this);
	}
    }

    public void keyTyped(KeyEvent e) {}
    public void keyReleased(KeyEvent e) {}

    public void windowClosing(WindowEvent e) { dispose(); }
    public void windowOpened(WindowEvent e) {}
    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
}
