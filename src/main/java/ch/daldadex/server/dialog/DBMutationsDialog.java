/*
 * Lets the user type or pick an SQL statement, run it through the shared DBConnection instance and
 * see whether it worked. The constructor builds three templates that name the table selected in
 * the admin panel and puts them in an editable combo box. Pressing OK sends the combo's current
 * text to updateData, which writes errors into the text area, then sets the result label and asks
 * the admin panel to reload. Escape closes the dialog and F1 opens help under the same module ID
 * that getID returns.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.renderer.DefaultDaldaDexListRenderer;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Dialog um die Datenbank zu mutieren. ( INSERT, UPDATE, DELETE )
 */
public class DBMutationsDialog extends JDialog implements ActionListener, KeyListener, WindowListener, TableLayoutBorderSize, MainFunction
{
    private MainFrame mother_frame;

    private TableLayout layout;

    private JLabel label_statement;
    private DefaultDaldaDexListRenderer combo_renderer;
    private JComboBox combo_statement;
    private JTextArea area_error;
    private JScrollPane scrollarea_error;
    private JLabel label_return;
    private JButton button_mutation;
    /**
     * Holds exactly three templates in the order INSERT, UPDATE, DELETE; the combo box is built
     * from this array, so it must be filled before the combo is created.
     */
    private String[] statements = new String[3];

    public DBMutationsDialog(MainFrame mother_frame, String statement)
    {
	super(mother_frame);

	// Placeholder that stays in the templates when there is no frame or no admin panel, for
	// example when the dialog is built with a null frame.
	String tabellen_name = "<tabelle>";

	if(mother_frame != null && mother_frame.getAdminPanel() != null)
	{
	    tabellen_name = mother_frame.getAdminPanel().getSelectedTable();
	}

	statements[0] = "INSERT INTO " + tabellen_name + " ()"
		+ " VALUES ()" + ";";

	statements[1] = "UPDATE " + tabellen_name
		+ " SET " + ";";

	statements[2] = "DELETE FROM " + tabellen_name
		+ " WHERE attribut = "
		+ ";";

	this.mother_frame = mother_frame;

	// A non-null statement replaces only the INSERT template, so it becomes the first and
	// preselected entry.
	if(statement != null) statements[0] = statement;

	setTitle("Datenbank mutieren (INSERT, UPDATE, DELETE)");
	setModal(true);
	setSize( 500, 180 );
	setResizable(true);
	addKeyListener(this);
	addWindowListener(this);
	getContentPane().setBackground(Color.WHITE);

	// Columns and rows alternate gaps and cells, so the odd indices 1, 3 and 5 are the usable
	// cells named in the constraint strings below; index 3 fills the remaining space in both
	// directions.
	double size[][] =
		{
			{4,  100, 6, TableLayout.FILL, 6,   100, 4},
			{4,   22, 6, TableLayout.FILL, 6,    22, 8}
		};

	layout = new TableLayout(size);

	label_statement  = new JLabel("Statement:");
	combo_renderer   = new DefaultDaldaDexListRenderer();
	combo_statement  = new JComboBox(statements);
	area_error       = new JTextArea();
	scrollarea_error = new JScrollPane(area_error);
	label_return     = new JLabel();
	button_mutation  = new JButton("OK");

	combo_statement.setBackground(Color.WHITE);
	// Editable so the user can type a statement; getSelectedItem then returns the typed text
	// rather than a list entry.
	combo_statement.setEditable(true);
	combo_statement.setRenderer(combo_renderer);
	label_statement.setForeground(Color.BLACK);
	label_return.setForeground(Color.BLACK);

	combo_statement.addKeyListener(this);
	button_mutation.addActionListener(this);
	// Disabled so the user can't edit the error output; updateData writes its messages into this
	// area.
	area_error.setEnabled(false);

	getContentPane().setLayout( layout );
	getContentPane().add(label_statement, "1, 1");
	getContentPane().add(combo_statement, "3, 1, 5, 1");
	getContentPane().add(scrollarea_error, "3, 3, 5, 3");
	getContentPane().add(label_return, "1, 5, 3, 5");
	getContentPane().add(button_mutation, "5, 5");
    }

    public String getID()
    { return "001-001-006"; }

    public String getModuleName()
    { return "DB mutieren"; }

    public String getDescription()
    { return "Modul um INSERT, UPDATE oder DELETE ausführen zu können."; }

    public String getContentInformations()
    { return null; }

    public void actionPerformed(ActionEvent e)
    {
	Object obj = e.getSource();

	if(obj.equals(button_mutation))
	{
	    // Each run appends the executed text to the combo list, so an earlier statement can be
	    // picked again; running the same text twice lists it twice.
	    String statement = (String)combo_statement.getSelectedItem();
	    combo_statement.addItem(statement);
	    boolean ok = DBConnection.getInstance().updateData( statement, area_error );

	    if(ok)
		label_return.setText("Statement erfolgreich ausgeführt.");
	    else
		label_return.setText("Fehler in Statement entdeckt!");

	    // Refreshes the admin panel so its table view shows the effect of the statement.
	    if(mother_frame.getAdminPanel() != null) mother_frame.getAdminPanel().reloadData();
	}
    }

    public void keyPressed(KeyEvent e)
    {
	System.out.println("Event: " + e.getKeyCode());
	if(e.getKeyCode() == KeyEvent.VK_ESCAPE) dispose();
	else if(e.getKeyCode()==KeyEvent.VK_F1) {
	    mother_frame.setActualHelpURL("001-001-006");
	    HelpMainDialog mainHelpDlg = new HelpMainDialog(mother_frame);
	    mainHelpDlg.show(this);
	}
    }

    public void keyTyped(KeyEvent e) {}
    public void keyReleased(KeyEvent e) {}

    public void windowClosing(WindowEvent e)
    {
	// Puts the selection back on the first template before the dialog is disposed.
	combo_statement.setSelectedIndex(0);
	dispose();
    }

    public void windowOpened(WindowEvent e) {}
    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
}
