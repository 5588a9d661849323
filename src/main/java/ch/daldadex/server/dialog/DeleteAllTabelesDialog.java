/*
 * Asks the user to confirm deleting all tables by typing an answer; the dialog only collects the
 * answer and deletes nothing itself. It is modal, so the caller's show() blocks until Enter in the
 * field, OK, Escape or the window's close button disposes it, and the caller then reads isDelete.
 * Closing with the window button first clears the field, so that path always reports false.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Dialog um das Löschen aller Datenbanktabellen zu bestätigen.
 */
public class DeleteAllTabelesDialog extends JDialog implements ActionListener, KeyListener, WindowListener
{
    private JLabel label_deleteall;
    private JTextField field_deleteall;
    private JButton button_deleteall;

    public DeleteAllTabelesDialog(MainFrame mother_Frame)
    {
	super(mother_Frame);

	setTitle("Alle Tabellen löschen");
	setModal(true);
	setSize( 300, 120 );
	setResizable(false);
	addKeyListener(this);
	addWindowListener(this);
	getContentPane().setBackground(Color.BLACK);

	label_deleteall  = new JLabel("Alle Tabellen löschen?");
	field_deleteall  = new JTextField();
	button_deleteall = new JButton("OK");

	// Enter in the text field also fires an ActionEvent, so typing the answer and pressing Enter
	// confirms just like the OK button.
	field_deleteall.addActionListener(this);
	button_deleteall.addActionListener(this);

	label_deleteall.setBounds(5,5,140,22);
	field_deleteall.setBounds(150,5,140,22);
	button_deleteall.setBounds(230,55,60,22);

	// Null layout: components are placed only by the absolute bounds set above.
	getContentPane().setLayout(null);
	getContentPane().add(label_deleteall);
	getContentPane().add(field_deleteall);
	getContentPane().add(button_deleteall);
    }

    public void actionPerformed(ActionEvent e)
    {
	Object obj = e.getSource();

	if(obj.equals(field_deleteall)) dispose();
	if(obj.equals(button_deleteall)) dispose();
    }

    public boolean isDelete()
    {
	String text = field_deleteall.getText();

	// The comparison ignores case, so "ja", "Ja" and "JA" all confirm; any other text, including
	// an empty field, means no.
	if(text.equalsIgnoreCase("JA")) return true;
	return false;
    }

    public void keyPressed(KeyEvent e) { if(e.getKeyCode()==KeyEvent.VK_ESCAPE) dispose(); }
    public void keyTyped(KeyEvent e) {}
    public void keyReleased(KeyEvent e) {}

    public void windowClosing(WindowEvent e)
    {
	field_deleteall.setText("");
	dispose();
    }

    public void windowOpened(WindowEvent e) {}
    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
}
