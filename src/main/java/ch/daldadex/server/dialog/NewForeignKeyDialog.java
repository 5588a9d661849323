package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.gui.TableLayoutBorderSize;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Legt in einer Tabelle einen Fremdschluessel (Spalte ID&lt;Tabelle&gt;) auf eine andere Tabelle an.
 */
public class NewForeignKeyDialog extends JDialog implements ActionListener, TableLayoutBorderSize
{
    private String tableName;
    private JComboBox<String> combo_table;
    private JTextField field_comment;
    private JButton button_ok;

    public NewForeignKeyDialog(MainFrame mother_frame, String tableName)
    {
	super(mother_frame, "Neuer Fremdschlüssel: " + tableName, true);
	this.tableName = tableName;
	setSize(400, 150);
	getContentPane().setBackground(Color.WHITE);

	double size[][] =
		{
			{8, 100, 6, TableLayout.FILL, 8},
			{8, 22, 6, 22, 6, 24, 8}
		};

	combo_table   = new JComboBox<String>(DBConnection.getInstance().getAllTables());
	field_comment = new JTextField();
	button_ok     = new JButton("OK");
	button_ok.addActionListener(this);

	getContentPane().setLayout(new TableLayout(size));
	getContentPane().add(new JLabel("Tabelle:"), "1, 1");
	getContentPane().add(combo_table, "3, 1");
	getContentPane().add(new JLabel("Kommentar:"), "1, 3");
	getContentPane().add(field_comment, "3, 3");
	getContentPane().add(button_ok, "3, 5");
    }

    public void actionPerformed(ActionEvent e)
    {
	DBConnection.getInstance().newForeignKey(tableName, (String) combo_table.getSelectedItem(), field_comment.getText());
	dispose();
    }
}
