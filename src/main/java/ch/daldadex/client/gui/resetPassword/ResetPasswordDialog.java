/*
 * Builds a modal dialog that asks for a username, prefilled from the login dialog, and offers send
 * and cancel buttons. A single ResetPasswordEvents instance is registered as the window, key,
 * mouse and action listener, and it reaches the widgets and the login dialog through this class's
 * getters. The constructor ends by showing the dialog, so the caller's constructor call returns
 * only once the dialog is closed. The isExist flag starts true and the listener clears it when the
 * window closes.
 */
package ch.daldadex.client.gui.resetPassword;

import ch.daldadex.client.element.DrawnButtons;
import ch.daldadex.client.gui.LoginDialog;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.resetPassword.events.ResetPasswordEvents;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJTextArea;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class ResetPasswordDialog extends JDialog implements TableLayoutBorderSize, DaldaDexDefaults
{

	// GUI-ELEMENTS
	private JLabel labelBenutzername;

	private JTextArea labelBeschreibung;

	private JTextField fieldBenutzername;

	private DrawnButtons buttonOK;

	private DrawnButtons buttonAbbrechen;

	/**
	 * Stays true while the dialog is open; ResetPasswordEvents.windowClosed sets it to false, so
	 * callers can check whether this dialog has been closed.
	 */
	private Boolean isExist = true;

	private LoginDialog loginDialog;

	// Hartkodierte Konstanten
	private final double WIDTH_LABEL_BENUTZER = 85d;

	/**
	 * This one listener is reused for every event kind, so any new handler logic belongs in
	 * ResetPasswordEvents.
	 */
	private final ResetPasswordEvents events;

	// Konstruktoren
	public ResetPasswordDialog(LoginDialog loginDialog)
	{

		// Modality must be set before setVisible at the end, because it is what makes that call
		// block until dispose.
		this.setModal(true);
		this.loginDialog = loginDialog;
		// Einbindung des Windowlisteners
		this.events = new ResetPasswordEvents(this);
		// DISPOSE_ON_CLOSE below makes the title-bar close button dispose the dialog, which fires
		// windowClosed on this listener and clears isExist.
		this.addWindowListener(this.events);
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle(LangLoader.getTranslation("resetPassword"));
		this.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this
				.setIconImage(Toolkit.getDefaultToolkit().createImage(
						MainFrame.class.getResource("images/ClientLogo.gif")));
		this.addKeyListener(this.events);
		this.getContentPane().addKeyListener(this.events);
		// Columns are a 4px border, the 85px label column, 100px, a fill column (-1), 100px and a
		// 4px border. Rows are 22px rows separated by 12px gaps. The buttons sit in columns 2 and
		// 4, so the fill column 3 is the space between them.
		double[][] layout =
			{
					{ 4, WIDTH_LABEL_BENUTZER, 100, -1, 100, 4 },
					{ 4, 22, 12, 22, 12, 22, 8 } };

		// GUI-Elemente erstellen
		this.labelBeschreibung = new MLJTextArea("passwordResetDescription");
		this.labelBenutzername = new MLJLabel("username");
		// Copies the login dialog's current username text, so loginDialog must not be null.
		this.fieldBenutzername = new JTextField(loginDialog.getFieldBenutzername().getText());
		this.buttonOK = new DrawnButtons(LangLoader.getTranslation("send"), 20, DALDADEX_BLUE,
				new Color(3, 50, 94));
		this.buttonAbbrechen = new DrawnButtons(LangLoader.getTranslation("cancel"), 12,
				DALDADEX_BLUE, new Color(3, 50, 94));

		// GUI-Elemente Formatieren
		this.labelBeschreibung.setWrapStyleWord(true);
		this.labelBeschreibung.setLineWrap(true);
		this.labelBeschreibung.setOpaque(false);
		this.labelBeschreibung.setEditable(false);
		this.labelBeschreibung.setFocusable(false);
		this.getContentPane().setBackground(PANEL_BACKGROUND);
		this.labelBenutzername.setFont(COMPANY_FONT);
		this.labelBenutzername.setForeground(Color.BLACK);
		this.fieldBenutzername.setFont(new Font("Arial", Font.BOLD, 12));
		this.buttonOK.setFont(COMPANY_FONT);
		this.buttonAbbrechen.setFont(COMPANY_FONT);
		this.labelBeschreibung.setFont(COMPANY_FONT);

		// Listener hinzufügen
		this.fieldBenutzername.addActionListener(this.events);

		// The DrawnButtons are driven by mouse events, and clicks are handled in mouseClicked
		// rather than through action events.
		this.buttonOK.addMouseListener(this.events);
		this.buttonAbbrechen.addMouseListener(this.events);

		this.fieldBenutzername.addKeyListener(this.events);
		this.buttonOK.addKeyListener(this.events);
		this.buttonAbbrechen.addKeyListener(this.events);

		// Layout erstellen
		TableLayout tableLayout = new TableLayout(layout);
		// JDialog forwards setLayout and add to its content pane, so the constraint strings below
		// refer to the TableLayout cells.
		this.setLayout(tableLayout);

		// GUI-Elemente zum Layout hinzufügen
		this.add(this.labelBeschreibung, "1, 1, 4, 1");
		this.add(this.labelBenutzername, "1, 3");
		this.add(this.fieldBenutzername, "2, 3, 4, 3");
		this.add(this.buttonOK, "2, 5");
		this.add(this.buttonAbbrechen, "4, 5");

		// The row heights sum to 4+22+12+22+12+22+8 = 102px, leaving the rest of the 130px for the
		// window decorations. The fixed columns use 293px of the 350px width, and the fill column
		// gets what remains after the insets.
		this.setSize(350, 130);
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		// Because the dialog is modal, this blocks until the dialog is disposed.
		this.setVisible(true);

	}

	/** Zeigt ein Popup mit Titel, Nachricht und Icon an. */
	public void createPopup(final String titel, final String message, final int icon)
	{

		// The parent is a new, never-shown JDialog rather than this dialog. showMessageDialog
		// blocks until the user dismisses the message.
		JDialog dialogPopup = new JDialog();

		JOptionPane.showMessageDialog(dialogPopup, message, titel, icon);

	}

	// ////////// Getter/Setter //////////
	public JTextField getFieldBenutzername()
	{
		return this.fieldBenutzername;
	}

	/**
	 * Setters replace only the field. The component already added to the layout and its registered
	 * listeners stay as they are.
	 */
	public void setFieldBenutzername(JTextField fieldBenutzername)
	{
		this.fieldBenutzername = fieldBenutzername;
	}

	public DrawnButtons getButtonOK()
	{
		return this.buttonOK;
	}

	public void setButtonOK(DrawnButtons buttonOK)
	{
		this.buttonOK = buttonOK;
	}

	public DrawnButtons getButtonAbbrechen()
	{
		return this.buttonAbbrechen;
	}

	public void setButtonAbbrechen(DrawnButtons buttonAbbrechen)
	{
		this.buttonAbbrechen = buttonAbbrechen;
	}

	public LoginDialog getLoginDialog()
	{
		return loginDialog;
	}

	public void setLoginDialog(LoginDialog loginDialog)
	{
		this.loginDialog = loginDialog;
	}

	public Boolean getIsExist()
	{
		return isExist;
	}

	public void setIsExist(Boolean isExist)
	{
		this.isExist = isExist;
	}

}
