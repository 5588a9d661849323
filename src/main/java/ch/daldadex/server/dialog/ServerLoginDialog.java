package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.together.gui.TableLayoutBorderSize;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Anmeldung am Serverfenster mit dem Login der Servereinstellungen (ServerData.daldadex). Nach
 * der Anmeldung wird das Hauptfenster gezeigt; Abbrechen beendet den Server.
 */
public class ServerLoginDialog extends JDialog implements ActionListener, TableLayoutBorderSize
{
    private MainFrame mother_frame;
    private JTextField field_username;
    private JPasswordField field_password;
    private JLabel label_error;
    private JButton button_login;
    private JButton button_cancel;

    public ServerLoginDialog(MainFrame mother_frame)
    {
	super(mother_frame);
	this.mother_frame = mother_frame;
	setTitle("DaldaDex Server Login");
	setModal(true);
	setSize(320, 170);
	setResizable(false);
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	getContentPane().setBackground(Color.WHITE);

	double size[][] =
		{
			{8, 100, 6, TableLayout.FILL, 8},
			{8, 22, 6, 22, 6, 22, 6, 24, 8}
		};

	field_username = new JTextField();
	field_password = new JPasswordField();
	label_error    = new JLabel();
	button_login   = new JButton("Login");
	button_cancel  = new JButton("Abbrechen");

	label_error.setForeground(Color.RED);
	field_password.addActionListener(this);
	button_login.addActionListener(this);
	button_cancel.addActionListener(this);
	getRootPane().setDefaultButton(button_login);
	addWindowListener(new WindowAdapter()
	{
	    public void windowClosing(WindowEvent e)
	    {
		ServerLoginDialog.this.mother_frame.terminateDaldaDexServer();
	    }
	});

	getContentPane().setLayout(new TableLayout(size));
	getContentPane().add(new JLabel("Loginname:"), "1, 1");
	getContentPane().add(field_username, "3, 1");
	getContentPane().add(new JLabel("Passwort:"), "1, 3");
	getContentPane().add(field_password, "3, 3");
	getContentPane().add(label_error, "1, 5, 3, 5");
	getContentPane().add(button_cancel, "1, 7");
	getContentPane().add(button_login, "3, 7");
    }

    public void actionPerformed(ActionEvent e)
    {
	if (e.getSource() == button_cancel)
	{
	    mother_frame.terminateDaldaDexServer();
	    return;
	}
	ServerSettingBean bean = ServerSettingBean.createServerSettingBean();
	if (bean != null && bean.getUsername().equals(field_username.getText())
		&& bean.getPassword().equals(new String(field_password.getPassword())))
	{
	    dispose();
	    mother_frame.setVisible(true);
	}
	else
	{
	    label_error.setText("Loginname oder Passwort falsch.");
	    field_password.setText("");
	}
    }
}
