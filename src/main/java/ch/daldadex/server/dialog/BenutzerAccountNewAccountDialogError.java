/*
 * Shows a small modal error dialog with the translated "userExists" message and an OK button.
 * Clicking OK, or pressing Enter or Escape while the dialog or the button has focus, disposes it.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog shown when the user account already exists
 * 
 */

public class BenutzerAccountNewAccountDialogError extends JDialog implements ActionListener, KeyListener,
		TableLayoutBorderSize
{
	private MLJLabel labelErrorMessage;
	private JButton buttonOK;
	private JPanel panel;
	private TableLayout layout;
	private BenutzerAccountNewAccountDialog accountPanel;

	public BenutzerAccountNewAccountDialogError(MainFrame motherFrame)
	{
		super(motherFrame);
		this.accountPanel = accountPanel;
		setTitle("Benutzer existiert schon");
		setResizable(false);
		setSize(250, 130);
		setModal(true);
		addKeyListener(this);

		// Columns are 14, 70, 78, 83 and 4 pixels wide, and rows are 4, FILL, 12, 26 and 8 pixels
		// high. The label spans columns 1 to 3 in the stretching row, and the button sits alone in
		// the middle column of the 26-pixel row.
		double[][] layoutArray =
		{	{
			14,
			70,
			78,
			83,
			4
		},
		{
			4,
			TableLayout.FILL,
			12,
			26,
			8
		}};

		labelErrorMessage = new MLJLabel("userExists");
		buttonOK = new JButton("OK");
		panel = new JPanel();
		layout = new TableLayout(layoutArray);

		labelErrorMessage.setForeground(Color.BLACK);

		buttonOK.addActionListener(BenutzerAccountNewAccountDialogError.this);

		panel.setLayout(layout);
		this.setContentPane(panel);
		panel.add(labelErrorMessage, "1, 1, 3, 1");
		panel.add(buttonOK, "2, 3");
		// The key listener is also added to the button, since key events go to the focused
		// component, so Enter and Escape still work while the button has focus.
		buttonOK.addKeyListener(BenutzerAccountNewAccountDialogError.this);
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			dispose();
		}
	}

	public void keyReleased(KeyEvent e)
	{}

	public void keyTyped(KeyEvent e)
	{}

	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();

		if (obj.equals(buttonOK))
		{
			dispose();
		}
	}
}
