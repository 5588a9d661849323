/*
 * Collects the first name, surname and email of the first person during server installation. The
 * remaining required Person fields get fixed defaults, then the person is validated and saved
 * through DBConnection. After a successful save, the next page depends on whether the database
 * already holds a non-deleted company: with none, HauptfirmaServerInstallPanel follows, otherwise
 * LastInstallPanel with "Server". Validation failures are listed per field in a dialog and the
 * page stays open.
 */
package ch.daldadex.install.gui;

import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.net.exception.person.PersonValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.person.PersonValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Priority;

public class AccountServerInstallPanel extends JPanel implements ActionListener, TableLayoutInstallerSize, DaldaDexDefaults
{
	/**
	 * Loaded from a resource that sits beside this class.
	 */
	private ImageIcon iconClient = new ImageIcon(Toolkit.getDefaultToolkit().createImage(getClass().getResource("InstallerLogo.png")));

	/**
	 * Translated once at construction. The order (first name, surname, email) matches the column
	 * indexes 0, 1 and 2 read in actionPerformed.
	 */
	private final String[] tableTitles =
	{ LangLoader.getTranslation("firstname"), LangLoader.getTranslation("surname"), LangLoader.getTranslation("linkElEmail") };

	private MainFrameInstall motherFrame;
	private JPanel lastPanel;
	/**
	 * One instance is reused; each Next click overwrites its fields before saving again.
	 */
	private Person person;

	private JButton buttonZurueck, buttonWeiter, buttonAbbrechen;

	private JTable tableAccounts;

	public AccountServerInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel)
	{
		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;

		this.initView();

		this.person = new Person();
	}

	private void initView()
	{
		JPanel panelOben = new JPanel();
		JPanel panelLinks = new JPanel();

		JLabel labelBild = new JLabel(iconClient);
		JLabel labelTitel = new MLJLabel("installerCreatePerson");
		JLabel labelText = new MLJLabel("installerRightsMayBeLinked");

		this.buttonZurueck = new MLJButton("previousStep");
		this.buttonWeiter = new MLJButton("nextStep");
		this.buttonAbbrechen = new MLJButton("cancel");

		// One row only, and DefaultTableModel fills new cells with null. The cells are set to ""
		// so that the String casts and the validator get empty text, not null, when nothing is
		// typed.
		DefaultTableModel model = new DefaultTableModel(this.tableTitles, 1);

		model.setValueAt("", 0, 0);
		model.setValueAt("", 0, 1);
		model.setValueAt("", 0, 2);

		this.tableAccounts = new JTable(model);
		JScrollPane scrollAccountTable = new JScrollPane(tableAccounts);

		this.tableAccounts.setEnabled(true);

		labelTitel.setFont(COMPANY_FONT_BIG);
		labelTitel.setForeground(Color.BLACK);

		labelText.setFont(COMPANY_FONT);
		labelText.setForeground(Color.BLACK);

		panelOben.setBackground(Color.WHITE);
		panelLinks.setBackground(Color.WHITE);

		this.buttonZurueck.setMnemonic('Z');
		this.buttonWeiter.setMnemonic('W');

		this.buttonZurueck.addActionListener(this);
		this.buttonWeiter.addActionListener(this);
		this.buttonAbbrechen.addActionListener(this);

		// The logo takes columns 7 and 8 over rows 0 and 1. Row 3 (FILL) gives the table all
		// leftover height, and row 5 (24) holds the buttons.
		double[][] size =
		{
		{ 10, TableLayout.FILL, 92, 10, 92, 10, 50, 42, 10 },
		{ 26, 26, 20, TableLayout.FILL, 10, 24, 12 } };

		this.setLayout(new TableLayout(size));

		this.add(scrollAccountTable, "1, 3, 7, 3");
		this.add(labelBild, "7, 0, 8, 1");
		this.add(labelTitel, "1, 0, 1, 0");
		this.add(labelText, "1, 1, 4, 1");
		this.add(this.buttonZurueck, "2, 5");
		this.add(this.buttonWeiter, "4, 5");
		this.add(this.buttonAbbrechen, "6, 5, 7, 5");

		// Added last, so Swing paints it behind the title, text and logo as the white header
		// background.
		this.add(panelOben, "0, 0, 8, 1");
	}

	public void actionPerformed(ActionEvent event)
	{
		Object obj = event.getSource();

		// Separate ifs; a click's source matches at most one button.
		if (obj.equals(this.buttonZurueck))
		{
			this.motherFrame.setPanel(this.lastPanel);
		}

		if (obj.equals(this.buttonWeiter))
		{
			try
			{
				// A cell still in edit mode has not written its text to the model. editCellAt
				// first stops the active editor, which stores the pending value, then returns
				// false for the invalid cell -1, -1.
				if (this.tableAccounts.isEditing())
				{
					this.tableAccounts.editCellAt(-1, -1);
					this.tableAccounts.clearSelection();
				}

				// The casts rely on the cells holding Strings: either the initial "" or text from
				// the default editor.
				String vorname = (String) this.tableAccounts.getValueAt(0, 0);
				String nachname = (String) this.tableAccounts.getValueAt(0, 1);
				String email = (String) this.tableAccounts.getValueAt(0, 2);

				this.person.setVorname(vorname);
				this.person.setNachname(nachname);
				this.person.setEmail(email);

				// Fixed values for fields this page does not ask for. They are logged below as
				// defaults.
				String strasse = "0";
				int cityId = 1;
				int gender = 1;
				String geburtsdatum = "1990-1-1";

				this.person.setStreet(strasse);
				this.person.setCityID(cityId);
				this.person.setGender(gender);
				this.person.setGeburtsdatum(geburtsdatum);

				// A failed validation ends in the PersonValidationException catch below, before
				// anything is stored on the bean or saved.
				new PersonValidator(this.person);

				// Logs the entered values and the defaults at INFO, one per line.
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Person erstellen:" + System.lineSeparator() + "\tVorname: " + vorname + System.lineSeparator() + "\tNachname: " + nachname + System.lineSeparator() + "\tEmail: " + email + System.lineSeparator() + "\t----Gesetzte Defaultwerte----" + System.lineSeparator() + "\tStrasse: " + strasse + System.lineSeparator() + "\tCityID: " + cityId + System.lineSeparator() + "\tGender (M=1;W=0): " + gender + System.lineSeparator() + "\tGeburtsdatum " + geburtsdatum, null);

				// The person is placed on the frame's bean and flagged with XSOS.PREPARE_NEW_FLAG
				// before being passed to updateXSOS.
				this.motherFrame.getBean().setPerson(this.person);
				this.motherFrame.getBean().getPerson().setFlag(XSOS.PREPARE_NEW_FLAG);

				// Failure is recognised only by an DaldaDexException result. The page then stays
				// open, so the next click saves again.
				Object exc = ch.daldadex.server.sql.DBConnection.getInstance().updateXSOS(this.motherFrame.getBean().getPerson(), "Installation");

				if (exc instanceof DaldaDexException)
				{
					JOptionPane.showMessageDialog(this, "Fehler beim Hinzufügen der Person", "DB Fehler", JOptionPane.WARNING_MESSAGE);
				}
				else
				{
					// Counts only companies whose deleted column is 0.
					String companyRowCountQuery = "SELECT COUNT(*) FROM company WHERE company.deleted = 0;";
					Vector<String> companyRowCountVec = DBConnection.getInstance().getDataRow(companyRowCountQuery);
					// Parses the first column of the first row. For example, "0" leads to the
					// company page below. An empty result would make firstElement throw
					// NoSuchElementException, which this method does not catch.
					int companyRowCount = Integer.parseInt(companyRowCountVec.firstElement());

					if (companyRowCount < 1)
					{
						HauptfirmaServerInstallPanel hauptfirmaServerInstallPanel = new HauptfirmaServerInstallPanel(this.motherFrame, this);

						this.motherFrame.setPanel(hauptfirmaServerInstallPanel);
					}
					else
					{
						// This local shadows the lastPanel field. The new page gets this panel as
						// its previous one.
						LastInstallPanel lastPanel = new LastInstallPanel(this.motherFrame, this, "Server");

						this.motherFrame.setPanel(lastPanel);
					}
				}
			}
			catch (PersonValidationException exception)
			{
				List<InvalidField> invalidPersonFields = new ArrayList<InvalidField>();
				invalidPersonFields = exception.getInvalidFields();

				// Builds one block per field. For example, a field with two messages gives
				// "Email:\n    - first\n    - second\n", with the field name translated.
				String errorMessage = "";

				for (InvalidField invalidField : invalidPersonFields)
				{
					List<String> errorMessages = invalidField.getErrorMessages();
					errorMessage += invalidField.getTranslatedInvalidField() + ":\n";

					for (String fieldErrorMessage : errorMessages)
					{
						errorMessage += "    - " + fieldErrorMessage + "\n";
					}
				}

				JOptionPane.showMessageDialog(this, errorMessage, "Validierungs Fehler", JOptionPane.WARNING_MESSAGE);
			}
		}

		// The cancel page gets this panel as its previous one, so its Back button returns here
		// with the table still holding the typed values.
		if (obj.equals(this.buttonAbbrechen))
		{
			AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(this.motherFrame, this);
			this.motherFrame.setPanel(abbruchPanel);
		}
	}
}
