/*
 * Modal Swing dialog that edits one existing account: the constructor loads the account types from
 * the database, shows the current values and lays the widgets out by fixed coordinates. Pressing
 * the OK button or Enter clears earlier marks and calls saveAccount, which checks for a duplicate
 * name, validates, writes an UPDATE for the non-deleted row with this accountID, reloads the
 * panel's table and closes. A validation failure is caught and goes first to markFields, which
 * colours the fields, and then to setValidationErrorMessage, which shows a warning. Cancel or
 * Escape closes without saving.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.accountsAdmin.BenutzerAccountPanel;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.exception.account.AccountValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.account.AccountValidator;
import ch.daldadex.together.renderer.DaldaDexComboBoxRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
 * The dialog is its own listener for both buttons and for key presses; accountID stays fixed for
 * the dialog's lifetime and selects the row that saveAccount updates.
 */
public class BenutzerAccountChangeAccountDialog extends JDialog implements ActionListener, KeyListener {

	/**
	 * Keys passed to markField; each value selects one case of its switch.
	 */
	public static final int ACCOUNT_NAME = 0;
	public static final int ACCOUNT_PASSWORD = 1;
	
	
	private BenutzerAccountPanel accountPanel;
	private String accountID;
	/**
	 * Flat result of the account type query, read as pairs: ids at even positions, names at odd
	 * ones. For example, [3, A, 5, B] shows A and B, and picking B (index 1) yields id get(2) = 5.
	 */
	private Vector<String> vecKontos;
	/**
	 * Written only by saveAccount from the duplicate lookup, then handed to AccountValidator.
	 */
	private boolean checkAccount;
	
	private BorderLayout layout;
	private JPanel panelCenter;
	private JPanel panelButtons;
	
	private JLabel labelPerson;
	private JLabel labelAccountName;
	private JLabel labelPassword;
	private JLabel labelKontoTyp;
	
	private JLabel labelPersonName;
	
	private JTextField fieldAccountname;
	private JTextField fieldPassword;
	
	private DaldaDexComboBoxRenderer kontoRenderer;
	private JComboBox<String> boxKontotyp;
	
	private FlowLayout layoutButtons;
	private JButton buttonOK;
	private JButton buttonCancel;


	/**
	 * name, accountName, pw and konto are the current values to display; konto is matched against
	 * the type names to preselect the combo box.
	 */
	public BenutzerAccountChangeAccountDialog(MainFrame motherFrame, BenutzerAccountPanel accountPanel, String accountID, String name, String accountName, String pw, String konto) {
		super(motherFrame);
		
		this.accountPanel = accountPanel;
		this.accountID = accountID;
		
		this.setTitle("Bestehender Account ändern");
		this.setResizable(false);
		this.setSize(340,180);
		this.setModal(true);
		this.addKeyListener(this);
		
		
		// Daten
		// Kontodaten holen
		this.vecKontos = DBConnection.getInstance().getDataRow("SELECT benutzerkontoid, benutzerkontoname FROM benutzerkonto;");
		// Holds only the names, in pair order, so combo index i corresponds to pair i of
		// vecKontos.
		Vector<String> listVecKontos = new Vector<String>();

		// alle zweiten Eintraege eines Paares (Kontonamen) werden gespeichert
		// d.h. alle Eintraege an der Stelle 1, 3, 5, ect.
		for (int i = 1 ; i < (this.vecKontos.size()+1); i+=2) {
			// i steps over the odd positions 1, 3, 5, …, taking the name half of each pair.
			listVecKontos.add(this.vecKontos.get(i));
		}
		
		
		// Komponenten
		this.layout = new BorderLayout();
		
		this.panelCenter = new JPanel();
		this.panelButtons = new JPanel();
		
		this.labelPerson = new JLabel("Person:");
		this.labelAccountName = new JLabel("Accountname:");
		this.labelPassword = new JLabel("Passwort:");
		this.labelKontoTyp = new JLabel("Kontotyp:");
		
		this.labelPersonName = new JLabel(name);
		this.fieldAccountname = new JTextField(accountName);
		this.fieldPassword = new JTextField(pw);
		// The combo box gets names only; saveAccount recovers the id from the selected index.
		this.boxKontotyp = new JComboBox<String>(listVecKontos);
		
		this.layoutButtons = new FlowLayout();
		this.buttonOK = new JButton("Ändern");
		this.buttonCancel = new JButton("Abbrechen");
		
		// bestehenden Accounttyp selektieren
		this.boxKontotyp.setSelectedItem(konto);
		
		// Farben vergeben
		this.labelPerson.setForeground(Color.BLACK);
		this.labelAccountName.setForeground(Color.BLACK);
		this.labelPassword.setForeground(Color.BLACK);
		this.labelKontoTyp.setForeground(Color.BLACK);
		this.labelPersonName.setForeground(Color.BLACK);
		
		// Listener
		this.buttonOK.addActionListener(this);
		this.buttonCancel.addActionListener(this);
		
		// Renderer fuer die Combobox
		this.boxKontotyp.setRenderer(new DaldaDexComboBoxRenderer());
		
		
		// Positionen
		this.labelPerson.setBounds(5,5,120,22);
		// Rows are 25 px apart (y = 5, 30, 55, 80), each 22 px high, and labels and inputs share
		// the same y.
		this.labelAccountName.setBounds(5,30,120,22);
		this.labelPassword.setBounds(5,55,120,22);
		this.labelKontoTyp.setBounds(5,80,120,22);
		
		this.labelPersonName.setBounds(120,5,200,22);
		this.fieldAccountname.setBounds(120,30,200,22);
		this.fieldPassword.setBounds(120,55,200,22);
		this.boxKontotyp.setBounds(120,80,200,22);
		
		// Panel ohne Layout, damit eigene Bounds-Position gesetzt werden koennen
		this.panelCenter.setLayout(null);
		// Komponenten hinzufuegen
		this.panelCenter.add(this.labelPerson);
		this.panelCenter.add(this.labelAccountName);
		this.panelCenter.add(this.labelPassword);
		this.panelCenter.add(this.labelKontoTyp);
		
		this.panelCenter.add(this.labelPersonName);
		this.panelCenter.add(this.fieldAccountname);
		this.panelCenter.add(this.fieldPassword);
		this.panelCenter.add(this.boxKontotyp);

		
				
		// Buttons setzen
		this.panelButtons.setLayout(this.layoutButtons);
		this.panelButtons.add(this.buttonOK);
		this.panelButtons.add(this.buttonCancel);
		
		// Layout zuweisen
		this.getContentPane().setLayout(this.layout);
		
		// Komponenten an ihren Platz packen
		this.getContentPane().add(this.panelCenter, BorderLayout.CENTER);
		this.getContentPane().add(this.panelButtons, BorderLayout.SOUTH);
	}
	
	/* ************************************************************************** */
	// Method
	
	
	// account speichern
	private void saveAccount() throws AccountValidationException {
		// Nothing is written before validation succeeds. If AccountValidator throws, the UPDATE,
		// the reload and dispose are skipped and the dialog stays open with its input.
		String accountName = this.fieldAccountname.getText();
		String password = this.fieldPassword.getText();
		int selectKonto = this.boxKontotyp.getSelectedIndex();
		// The selected index times two gives the position of that pair's id. For example, index 2
		// reads vecKontos.get(4).
		String idKonto = this.vecKontos.get((selectKonto*2));

		// account darf nicht ein zweitesmal erfasst werden
		this.checkAccount = DBConnection.getInstance().isAccountExisting(accountName,this.accountID);
		
		// Validierung
		new AccountValidator(accountName, this.checkAccount, password);

		// Hochkommas (im Passwort auch Backslashes) fuer das SQL-Literal maskieren
		String sqlAccountName = accountName.replace("'", "''");
		// Backslashes are doubled first, then quotes. For example, a'b\ becomes a''b\\. idKonto
		// and accountID are placed into the statement without quotes.
		String sqlPassword = password.replace("\\", "\\\\").replace("'", "''");
		
		// neue daten speichern
		DBConnection.getInstance().updateData("UPDATE account SET accountname = '" + sqlAccountName + "', " + "passwort" + " = '" + sqlPassword + "', " + "idbenutzerkonto" + " = " + idKonto +" WHERE " + "accountid" + " = " + this.accountID + " AND " + "deleted" + " = " + " 0 " + ";");
		
		// Account-Tabelle neu laden
		this.accountPanel.reloadAccountTable();
	
		// schliesse dialog
		this.dispose();
	}
	
	/**
	 * Casts the exception to AccountValidationException, which is the only type the catch blocks
	 * pass in. Field names "accountname" and "passwort" are mapped to their keys, and any other
	 * name marks nothing.
	 */
	private void markFields(XSOSValidationException exception) {
		List<InvalidField> invalidFields = new ArrayList<InvalidField>();
		
		AccountValidationException accountValidationException = (AccountValidationException) exception;
		List<InvalidField> invalidAccountFields = accountValidationException.getInvalidFields();
		
		for (InvalidField invalidField : invalidAccountFields) {
			invalidFields.add(invalidField);
		}
		
		for (InvalidField invalidField : invalidFields) {
			String invalidFieldName = invalidField.getInvalidField();

			if (invalidFieldName.equals("accountname")) {
				this.markField(ACCOUNT_NAME);
				
			} else if (invalidFieldName.equals("passwort")) {
				this.markField(ACCOUNT_PASSWORD);
				
			}
		}
	}
	
	
	/**
	 * Builds one text block: for each invalid field, its translated name, then each of its
	 * messages on an indented line. For example, one field with two messages gives "Name:\n    -
	 * m1\n    - m2\n". For any other exception type the list stays empty and the message is empty.
	 */
	private void setValidationErrorMessage(XSOSValidationException exception) {
		String errorMessage = "";
		
		List<InvalidField> invalidAccountFields = new ArrayList<InvalidField>();
		
		if (exception instanceof AccountValidationException) {
			AccountValidationException accountValidationException = (AccountValidationException) exception;
			invalidAccountFields = accountValidationException.getInvalidFields();
		
			
		}
		
		for (InvalidField invalidField : invalidAccountFields) {
			List<String> errorMessages = invalidField.getErrorMessages(); 
			
			errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
			for (String fieldErrorMessage : errorMessages) {
				errorMessage += "    - " + fieldErrorMessage + "\n";
			}
		}
		
		this.showMessageDialog(errorMessage, "validationError", JOptionPane.WARNING_MESSAGE);
	}
	
	
	/**
	 * Message and title are first looked up as translation keys; the raw text is shown when the
	 * lookup returns null or blank. That way a composed message or an untranslated key still
	 * appears.
	 */
	private void showMessageDialog(String message, String title, int messageType) {
		String errorMessage = LangLoader.getTranslation(message);
		String errorTitle = LangLoader.getTranslation(title);
		
		if (errorMessage == null || errorMessage.trim().equals("")) {
			errorMessage = message;
		}

		if (errorTitle == null || errorTitle.trim().equals("")) {
			errorTitle = title;
		}
		
		JOptionPane.showMessageDialog(this, errorMessage, errorTitle, messageType);
	}
	
	
	/**
	 * Marks a field by giving it the empty-field background; an unknown key is only logged as a
	 * warning.
	 */
	private void markField(int fieldKey) {
		switch (fieldKey) {
			case ACCOUNT_NAME: this.fieldAccountname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case ACCOUNT_PASSWORD: this.fieldPassword.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
				
			default: DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Ungültiger Wert für fieldKey", null);
				break;
		}
	}
	
	
	private void unmarkFields() {
		// Resets both fields before each save attempt, so that marks from an earlier failed
		// attempt do not remain after the input is corrected.
		this.fieldAccountname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.fieldPassword.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}
	
	
	/* ************************************************************************** */
	// Listener
	
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		// account aendern
		if (obj.equals(this.buttonOK)) {			
			// unmarkFields must run before saveAccount, because markFields only colours fields and
			// never clears the ones that became valid.
			try {
				this.unmarkFields();
				this.saveAccount();
			} catch (AccountValidationException accountValidationException) {
				this.markFields(accountValidationException);
				this.setValidationErrorMessage(accountValidationException);
			}
		}
		
		// dialog schliessen
		if (obj.equals(this.buttonCancel)) {
			// Closes without writing anything; earlier edits in the fields are discarded.
			this.dispose();
		}
	}
	
	public void keyPressed(KeyEvent e) {
		// Escape mirrors Cancel and Enter mirrors the OK button, using the same unmark, save and
		// catch sequence.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.dispose();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			try {
				this.unmarkFields();
				this.saveAccount();
			} catch (AccountValidationException accountValidationException) {
				this.markFields(accountValidationException);
				this.setValidationErrorMessage(accountValidationException);
			}
		}
	}
	/**
	 * Required by KeyListener; only keyPressed acts on keys.
	 */
	public void keyReleased(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}

}
