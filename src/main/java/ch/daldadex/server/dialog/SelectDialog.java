package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.MainFunction;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Dialog fuer eine SELECT-Abfrage: das Resultat wird als Tabelle angezeigt.
 */
public class SelectDialog extends JDialog implements ActionListener, KeyListener, TableLayoutBorderSize, MainFunction
{
    private JTextField field_statement;
    private JTable table_result;
    private JLabel label_return;
    private JButton button_select;

    public SelectDialog(MainFrame mother_frame, String statement)
    {
	super(mother_frame);
	setTitle("SELECT");
	setModal(true);
	setSize(700, 450);
	setResizable(true);
	addKeyListener(this);
	getContentPane().setBackground(Color.WHITE);

	double size[][] =
		{
			{4,  100, 6, TableLayout.FILL, 6,   100, 4},
			{4,   22, 6, TableLayout.FILL, 6,    22, 8}
		};

	field_statement = new JTextField(statement);
	table_result    = new JTable();
	label_return    = new JLabel();
	button_select   = new JButton("OK");

	field_statement.addKeyListener(this);
	field_statement.addActionListener(this);
	button_select.addActionListener(this);

	getContentPane().setLayout(new TableLayout(size));
	getContentPane().add(new JLabel("Statement:"), "1, 1");
	getContentPane().add(field_statement, "3, 1");
	getContentPane().add(button_select, "5, 1");
	getContentPane().add(new JScrollPane(table_result), "1, 3, 5, 3");
	getContentPane().add(label_return, "1, 5, 5, 5");
    }

    public String getID()
    { return "001-001-005"; }

    public String getModuleName()
    { return "SELECT"; }

    public String getDescription()
    { return "Modul um eine SELECT-Abfrage auszuführen."; }

    public String getContentInformations()
    { return null; }

    /** Fuehrt das Statement aus und zeigt das Resultat oder den Fehler. */
    public void actionPerformed(ActionEvent e)
    {
	try
	{
	    table_result.setModel(DBConnection.getInstance().getSelectData(field_statement.getText()));
	    label_return.setText(table_result.getRowCount() + " Zeilen");
	}
	catch (Exception exc)
	{
	    label_return.setText(exc.toString());
	}
    }

    public void keyPressed(KeyEvent e)
    {
	if(e.getKeyCode() == KeyEvent.VK_ESCAPE) dispose();
    }

    public void keyTyped(KeyEvent e) {}
    public void keyReleased(KeyEvent e) {}
}
