package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.MainFunction;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Schickt den gewaehlten angemeldeten Clients eine Nachricht des Servers.
 */
public class ServerMessenger extends JDialog implements ActionListener, TableLayoutBorderSize, MainFunction
{
    private MainFrame mother_frame;
    private JList<String> list_users;
    private JTextArea area_message;
    private JLabel label_return;
    private JButton button_send;

    public ServerMessenger(MainFrame mother_frame)
    {
	super(mother_frame, "DaldaDex Messenger", true);
	this.mother_frame = mother_frame;
	setSize(500, 300);
	getContentPane().setBackground(Color.WHITE);

	double size[][] =
		{
			{4, 150, 6, TableLayout.FILL, 4},
			{4, TableLayout.FILL, 6, 22, 8}
		};

	list_users   = new JList<String>(mother_frame.getServer().getLoggedInUsers());
	area_message = new JTextArea();
	label_return = new JLabel();
	button_send  = new JButton("Senden");
	button_send.addActionListener(this);

	getContentPane().setLayout(new TableLayout(size));
	getContentPane().add(new JScrollPane(list_users), "1, 1");
	getContentPane().add(new JScrollPane(area_message), "3, 1");
	getContentPane().add(label_return, "1, 3");
	getContentPane().add(button_send, "3, 3");
    }

    public String getID()
    { return "001-002-004"; }

    public String getModuleName()
    { return "DaldaDex Messenger"; }

    public String getDescription()
    { return "Nachrichten an angemeldete Clients schicken."; }

    public String getContentInformations()
    { return null; }

    public void actionPerformed(ActionEvent e)
    {
	int count = mother_frame.getServer().sendMessage("Server", area_message.getText(),
		new Vector<String>(list_users.getSelectedValuesList()));
	label_return.setText(count + " Clients erreicht");
    }
}
