/*
 * Provides a modal dialog for creating a user account by choosing a person, an account name, a
 * password and an account type. The constructor loads account types from the database and
 * pre-fills the account name. The person combo box fills itself through its own load call. The OK
 * button and the Enter key both clear earlier error marks and then call createNewAccount. That
 * method validates the input, inserts a row, reloads the account table of the owning panel and
 * closes the dialog. When validation fails, the exception is routed to markFields and to
 * setValidationErrorMessage, which colour the failing fields and show a translated warning.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.accountsAdmin.BenutzerAccountPanel;
import ch.daldadex.server.gui.personComboBox.PersonSearchComboBox;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.exception.account.AccountValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.account.AccountValidator;
import ch.daldadex.together.renderer.DaldaDexComboBoxRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Class for the dialog to create a new user account
 * 
 */
public class BenutzerAccountNewAccountDialog extends JDialog implements ActionListener, KeyListener, ItemListener
{
	// CONSTANS
	public static final int ACCOUNT_NAME = 0;
	/**
	 * Together with ACCOUNT_NAME, this is a key accepted by markField; any other int only produces
	 * a logged warning.
	 */
	public static final int ACCOUNT_PASSWORD = 1;

	// FIELDS
	private BenutzerAccountPanel accountPanel;
	/**
	 * Flat query results: the person rows hold three values each (id, first name, last name), and
	 * the account-type rows hold two (id, name).
	 */
	private Vector<String> vecPersons, vecKontos;
	/**
	 * Result of the latest existence check for the typed account name, passed on to the validator.
	 */
	private boolean checkAccount;

	// GUI
	private BorderLayout layout;
	private JPanel panelCenter, panelButtons;
	private JLabel labelPerson, labelAccountName, labelPassword, labelKontoTyp;
	private PersonSearchComboBox boxPerson;
	private JTextField fieldAccountname, fieldPassword;
	private DaldaDexComboBoxRenderer kontoRenderer;
	private JComboBox boxKontotyp;
	private FlowLayout layoutButtons;
	private JButton buttonOK, buttonCancel;
	private MainFrame motherFrame;

	/**
	 * Creates the dialog to add a new user account.
	 */
	@SuppressWarnings("unchecked")
	public BenutzerAccountNewAccountDialog(MainFrame motherFrame, BenutzerAccountPanel accountPanel)
	{
		super(motherFrame);

		this.accountPanel = accountPanel;
		setTitle("Neuer Account hinzufügen");
		setResizable(false);
		setSize(400, 180);
		setModal(true);
		addKeyListener(this);

		StringBuffer statment = new StringBuffer();
		statment.append("SELECT ");
		statment.append("personid");
		statment.append(", ");
		statment.append("vorname");
		statment.append(", ");
		statment.append("nachname");
		statment.append(" FROM ");
		statment.append("person");
		statment.append(" ORDER BY ");
		statment.append("vorname");
		statment.append(";");
		vecPersons = DBConnection.getInstance().getDataRow(statment.toString());
		Vector<String> listVecPersons = new Vector<String>();
		for (int i = 1; i < vecPersons.size(); i += 3)
		{
			listVecPersons.add(vecPersons.get(i) + " " + vecPersons.get(i + 1));
		}
		vecKontos = DBConnection.getInstance().getDataRow(
				"SELECT benutzerkontoid, benutzerkontoname FROM benutzerkonto;");
		Vector<String> listVecKontos = new Vector<String>();
		// Takes every second value starting at index 1, so the combo box lists only the type
		// names, in query order. Item k therefore has its id at index 2k.
		for (int i = 1; i < vecKontos.size() + 1; i += 2)
		{
			listVecKontos.add(vecKontos.get(i));
		}
		layout = new BorderLayout();
		panelCenter = new JPanel();
		panelButtons = new JPanel();
		labelPerson = new JLabel("Person:");
		labelAccountName = new JLabel("Accountname:");
		labelPassword = new JLabel("Passwort:");
		labelKontoTyp = new JLabel("Kontotyp:");
		boxPerson = new PersonSearchComboBox(motherFrame, false);
		boxPerson.load();
		fieldAccountname = new JTextField();
		fieldPassword = new JTextField("123");
		kontoRenderer = new DaldaDexComboBoxRenderer();
		boxKontotyp = new JComboBox(listVecKontos);
		layoutButtons = new FlowLayout();
		buttonOK = new JButton("Erstellen");
		buttonCancel = new JButton("Abbrechen");

		// Pre-fills the name from the first person row, ordered by first name. The rule matches
		// itemStateChanged: "Anna Muster" becomes "an.muster".
		if (vecPersons.size() > 0)
		{
			String vorname = vecPersons.get(1);
			// A one-letter first name is kept as it is, without lowercasing; an empty one yields
			// ".nachname".
			if (vorname.length() > 1)
			{
				vorname = vecPersons.get(1).substring(0, 2)
						.toLowerCase();
			}
			String nachname = vecPersons.get(2).toLowerCase();
			fieldAccountname.setText(vorname + "." + nachname);
		}

		labelPerson.setForeground(Color.BLACK);
		labelAccountName.setForeground(Color.BLACK);
		labelPassword.setForeground(Color.BLACK);
		labelKontoTyp.setForeground(Color.BLACK);

		boxKontotyp.setRenderer(kontoRenderer);
		boxPerson.addItemListener(this);
		buttonOK.addActionListener(this);
		buttonCancel.addActionListener(this);
		labelPerson.setBounds(5, 5, 120, 22);
		labelAccountName.setBounds(5, 30, 120, 22);
		labelPassword.setBounds(5, 55, 120, 22);
		labelKontoTyp.setBounds(5, 80, 120, 22);
		boxPerson.setBounds(120, 5, 270, 22);
		fieldAccountname.setBounds(120, 30, 270, 22);
		fieldPassword.setBounds(120, 55, 270, 22);
		boxKontotyp.setBounds(120, 80, 270, 22);

		// The null layout makes the setBounds calls above decide the positions, in a label column
		// at x=5 and a field column at x=120.
		panelCenter.setLayout(null);
		panelCenter.add(labelPerson);
		panelCenter.add(labelAccountName);
		panelCenter.add(labelPassword);
		panelCenter.add(labelKontoTyp);
		panelCenter.add(boxPerson);
		panelCenter.add(fieldAccountname);
		panelCenter.add(fieldPassword);
		panelCenter.add(boxKontotyp);

		panelButtons.setLayout(layoutButtons);
		panelButtons.add(buttonOK);
		panelButtons.add(buttonCancel);

		// Components zu ContentPane hinzufügen
		getContentPane().setLayout(layout);
		getContentPane().add(panelCenter, BorderLayout.CENTER);
		getContentPane().add(panelButtons, BorderLayout.SOUTH);
	}

	/**
	 * Validates the user account information. If it is valid, inserts the
	 * account into the database and reloads the account table.
	 * 
	 * @throws AccountValidationException
	 */
	private void createNewAccount() throws AccountValidationException
	{
		String accountName = fieldAccountname.getText();
		String password = fieldPassword.getText();
		Person selectedPerson = (Person) boxPerson.getSelectedItem();
		int selectKonto = boxKontotyp.getSelectedIndex();
		// The selected combo index maps back to the id stored just before its name; for example,
		// index 2 reads vecKontos.get(4), the id of the third row.
		String idKonto = vecKontos.get(selectKonto * 2);
		checkAccount = DBConnection.getInstance().isAccountExisting(accountName);
		// Validation happens in the validator's constructor. If it throws, control leaves here, so
		// the insert, the table reload and dispose never run and the dialog stays open.
		new AccountValidator(accountName, checkAccount, password, selectedPerson);

		DBConnection.getInstance().updateData(
				"INSERT INTO account (accountname, passwort, idperson, idbenutzerkonto) VALUES " + "('"
						+ accountName.replace("'", "''") + "', '" + password.replace("\\", "\\\\").replace("'", "''") + "', "
						+ selectedPerson.getID() + ", " + idKonto + ")" + ";");
		// The table is refreshed before the dialog closes, so the owning panel shows the new
		// account.
		accountPanel.reloadAccountTable();
		dispose();
	}

	/**
	 * Marks the invalid fields
	 * 
	 * @param exception
	 */
	private void markFields(XSOSValidationException exception)
	{

		// Copies the invalid fields into a local list and then maps each known column name to its
		// input. Names other than "idperson", "accountname" and "passwort" are ignored.
		List<InvalidField> invalidFields = new ArrayList<InvalidField>();
		AccountValidationException accountValidationException = (AccountValidationException) exception;
		List<InvalidField> invalidAccountFields = accountValidationException.getInvalidFields();
		for (InvalidField invalidField : invalidAccountFields)
		{
			invalidFields.add(invalidField);
		}

		for (InvalidField invalidField : invalidFields)
		{
			String invalidFieldName = invalidField.getInvalidField();
			if (invalidFieldName.equals("idperson"))
			{
				boxPerson.markAsInvalidField();
			}
			if (invalidFieldName.equals("accountname"))
			{
				this.markField(BenutzerAccountNewAccountDialog.ACCOUNT_NAME);
			} else if (invalidFieldName.equals("passwort"))
			{
				this.markField(BenutzerAccountNewAccountDialog.ACCOUNT_PASSWORD);
			}

		}
	}

	/**
	 * Adds a error message for each invalid field.
	 * 
	 * @param exception
	 */
	private void setValidationErrorMessage(XSOSValidationException exception)
	{
		String errorMessage = "";
		List<InvalidField> invalidAccountFields = new ArrayList<InvalidField>();

		// For any other exception type the list stays empty, and the dialog is shown with an empty
		// message.
		if (exception instanceof AccountValidationException)
		{
			AccountValidationException accountValidationException = (AccountValidationException) exception;
			invalidAccountFields = accountValidationException.getInvalidFields();
		}

		for (InvalidField invalidField : invalidAccountFields)
		{
			List<String> errorMessages = invalidField.getErrorMessages();
			// Builds one block per field, e.g. "Passwort:\n    - zu kurz\n", by putting each error
			// message on its own indented line.
			errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
			for (String fieldErrorMessage : errorMessages)
			{
				errorMessage += "    - " + fieldErrorMessage + "\n";
			}
		}
		// The whole composed text is passed as a translation key, so normally the fallback in
		// showMessageDialog shows it unchanged. The title "validationError" is looked up as a key.
		showMessageDialog(errorMessage, "validationError", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Shows a message in a JOptionPane with the given title
	 * 
	 * @param message
	 */
	private void showMessageDialog(String message, String title, int messageType)
	{
		String errorMessage = LangLoader.getTranslation(message);
		String errorTitle = LangLoader.getTranslation(title);
		// A null or blank translation falls back to the raw text, so the dialog never shows an
		// empty message or title.
		if (errorMessage == null || errorMessage.trim().equals(""))
		{
			// Die Fehlermeldung scheint nicht übersetzt worden zu sein
			// Die generierte Fehlermeldung wird verwendet
			errorMessage = message;
		}
		if (errorTitle == null || errorTitle.trim().equals(""))
		{
			// Der Titel scheint nicht übersetzt worden zu sein
			// Der Standard-Titel wird verwendet
			errorTitle = title;
		}
		JOptionPane.showMessageDialog(this, errorMessage, errorTitle, messageType);
	}

	/**
	 * Marks the field for the given key
	 */
	private void markField(int fieldKey)
	{
		switch (fieldKey)
		{
			case BenutzerAccountNewAccountDialog.ACCOUNT_NAME:
				fieldAccountname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case BenutzerAccountNewAccountDialog.ACCOUNT_PASSWORD:
				fieldPassword.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			default:
				// An unknown key changes no colour; it is only logged as a warning.
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Ungültiger Wert für fieldKey", null);
				break;
		}
	}

	/**
	 * Unmarks the invalid fields
	 */
	private void unmarkFields()
	{
		// Resets all three inputs to the normal background, so that after a new attempt only the
		// fields failing that attempt stay marked.
		boxPerson.unmarkAsInvalidField();
		fieldAccountname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		fieldPassword.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

	/**
	 * Handles the actions on the buttons
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();

		if (obj.equals(buttonOK))
		{
			try
			{
				// Unmarking must come first; otherwise marks from a previous failed attempt would
				// stay on fields that are now valid.
				this.unmarkFields();
				createNewAccount();
			} catch (AccountValidationException accountValidationException)
			{
				this.markFields(accountValidationException);
				setValidationErrorMessage(accountValidationException);
			}
		}

		if (obj.equals(buttonCancel))
		{
			dispose();
		}
	}

	/**
	 * Handles the keyEvents (e.g Enter, ESC)
	 */
	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			dispose();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			try
			{
				this.unmarkFields();
				// Enter follows the same path as the OK button, and Escape the same as Cancel.
				// These only work while the dialog itself receives the key events, because the
				// listener is registered only on the dialog.
				createNewAccount();
			} catch (AccountValidationException accountValidationException)
			{
				this.markFields(accountValidationException);
				setValidationErrorMessage(accountValidationException);
			}
		}
	}

	/**
	 * Fills the TextField automatically from Personcombobox
	 */
	public void itemStateChanged(ItemEvent e)
	{
		Object obj = e.getSource();
		String accountName;
		// Selecting an item fires a DESELECTED event for the old item and a SELECTED event for the
		// new one. Reacting only to SELECTED builds the name once per change.
		if (e.getStateChange() == ItemEvent.SELECTED && obj.equals(boxPerson))
		{
			Person selectedPerson = (Person) boxPerson.getSelectedItem();
			String vorname = selectedPerson.getVorname();
			String nachname = selectedPerson.getNachname();
			if (vorname.length() > 1)
			{
				vorname = vorname.substring(0, 2).toLowerCase();
			}
			nachname = nachname.toLowerCase();
			accountName = vorname + "." + nachname;
			// Overwrites any account name typed by hand, using the same two-letter rule as the
			// constructor, e.g. "Peter Meier" gives "pe.meier".
			fieldAccountname.setText(accountName);
		}

	}

	/**
	 * Empty because the KeyListener interface requires it; only keyPressed reacts to keys.
	 */
	public void keyTyped(KeyEvent e)
	{}

	public void keyReleased(KeyEvent e)
	{}
}
