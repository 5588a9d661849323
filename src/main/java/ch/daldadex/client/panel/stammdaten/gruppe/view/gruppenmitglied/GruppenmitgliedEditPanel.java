/*
 * Edits one existing group membership: group and person are shown read-only, while the role name
 * and the admin flag can be changed. setGruppenmitgliedToEdit must run before getGruppenmitglied,
 * which writes the role text and the admin flag back onto that same object and returns it. The
 * admin flag is shown as a yes/no radio pair in one ButtonGroup.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;

import info.clearthought.layout.TableLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GruppenmitgliedEditPanel extends DaldaDexPanel
{

	private final String ML_LABEL_GRUPPE = "group";
	private final String ML_LABEL_PERSON = "groupperson";
	private final String ML_LABEL_ROLLE = "grouprole";
	private final String ML_LABEL_ADMIN = "groupadmin";

	private final String ML_RADIOBUTTON_YES = "yes";
	private final String ML_RADIOBUTTON_NO = "no";

	/**
	 * Set by setGruppenmitgliedToEdit and null until then, so calling getGruppenmitglied first
	 * throws a NullPointerException.
	 */
	private Gruppenmitglied gruppenmitgliedToEdit;

	private JTextField gruppeTextField;
	private JTextField personTextField;
	private JTextField rolleTextField;
	private JPanel radioPanel;
	private MLJRadioButton adminYesRadioButton;
	private MLJRadioButton adminNoRadioButton;

	/**
	 * Constructor.
	 * @param gruppeMainPanel panel for reference to mainFrame
	 */
	public GruppenmitgliedEditPanel(GruppeMainPanel gruppeMainPanel)
	{
		super(gruppeMainPanel.getMainFrame());
		initPanel();
	}

	//********** INIT **********//

	/**
	 * Appearance of the panel.
	 */
	private void initPanel()
	{

		// initialize panel
		double panelLayoutConstraints[][] =
		{
				{ 4, 100, 6, TableLayout.FILL, 4 },
				{ 16, 22, 6, 22, 6, 22, 6, 22, TableLayout.FILL, 8 } };
		// Columns are a 4 px margin, 100 px labels, a 6 px gap, fields filling the rest and a 4 px
		// margin; rows are a 16 px top margin, then four 22 px field rows separated by 6 px gaps.
		TableLayout layout = new TableLayout(panelLayoutConstraints);
		this.setLayout(layout);

		// ************* Labels *************//
		MLJLabel gruppeLabel = new MLJLabel(ML_LABEL_GRUPPE);
		MLJLabel personLabel = new MLJLabel(ML_LABEL_PERSON);
		MLJLabel rolleLabel = new MLJLabel(ML_LABEL_ROLLE);
		MLJLabel isAdminLabel = new MLJLabel(ML_LABEL_ADMIN);


		// ************* TextBoxes *************//
		gruppeTextField = new JTextField();
		// An existing membership keeps its group and person, so these fields only display them and
		// stay disabled.
		gruppeTextField.setEnabled(false);
		personTextField = new JTextField();
		personTextField.setEnabled(false);
		rolleTextField = new JTextField();
		addFieldControl(rolleTextField, Gruppenmitglied.getRollennameAttributeSize());

		// ************* RadioButtons *************//
		double sizesRadioPanel[][] =
		{
				{ 100, 6, 100 },
				{ 22 } };
		TableLayout layoutRadioPanel = new TableLayout(sizesRadioPanel);

		radioPanel = new JPanel();
		radioPanel.setLayout(layoutRadioPanel);
		radioPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		adminYesRadioButton = new MLJRadioButton(ML_RADIOBUTTON_YES);
		adminNoRadioButton = new MLJRadioButton(ML_RADIOBUTTON_NO);

		// The ButtonGroup keeps at most one of Yes and No selected, so selecting one clears the
		// other.
		ButtonGroup isAdminButtonGroup = new ButtonGroup();
		isAdminButtonGroup.add(adminYesRadioButton);
		isAdminButtonGroup.add(adminNoRadioButton);

		radioPanel.add(adminYesRadioButton, "0, 0");
		radioPanel.add(adminNoRadioButton, "2, 0");


		// ************* Adding the created components *************//
		add(gruppeLabel, "1, 1");
		add(gruppeTextField, "3, 1, 1, 1");

		add(personLabel, "1, 3");
		add(personTextField, "3, 3, 1, 3");

		add(rolleLabel, "1, 5");
		add(rolleTextField, "3, 5, 1, 5");

		add(isAdminLabel, "1, 7");
		add(radioPanel, "3, 7");

	}


/**
 * Set a Gruppenmitglied for editing.
 * @param mitgliedToEdit to edit
 */
public void setGruppenmitgliedToEdit(Gruppenmitglied mitgliedToEdit)
{
	this.gruppenmitgliedToEdit = mitgliedToEdit;

	gruppeTextField.setText(this.gruppenmitgliedToEdit.getGruppe().getGruppenname());
	personTextField.setText(this.gruppenmitgliedToEdit.getPerson().getNames());
	rolleTextField.setText(this.gruppenmitgliedToEdit.getRollenname());

	String isGruppeAdmin = this.gruppenmitgliedToEdit.getGruppenadmin();

	// Only the exact string "1" selects Yes; any other value, such as "0", selects No, and a null
	// flag throws here.
	if (isGruppeAdmin.equals("1"))
	{
		adminYesRadioButton.setSelected(true);
		adminNoRadioButton.setSelected(false);
	}
	else
	{
		adminYesRadioButton.setSelected(false);
		adminNoRadioButton.setSelected(true);
	}
}

/**
 * Return the changed Gruppenmitglied.
 * @return changed Gruppenmitglied
 */
public Gruppenmitglied getGruppenmitglied()
{
	String isGruppenadmin;
	// Maps the radio state back to the stored flag, Yes to "1" and anything else to "0", matching
	// the test in setGruppenmitgliedToEdit.
	if(adminYesRadioButton.isSelected()) isGruppenadmin = "1";
	else isGruppenadmin = "0";

	// The object given to setGruppenmitgliedToEdit is changed in place, so any other holder of
	// that reference sees the edits too.
	gruppenmitgliedToEdit.setGruppenadmin(isGruppenadmin);
	gruppenmitgliedToEdit.setRollenname(rolleTextField.getText());
	return gruppenmitgliedToEdit;
}



public JTextField getRolleTextField() {
	return rolleTextField;
}


/**
 * Builds a new array on each call, with Yes at index 0 and No at index 1.
 */
public MLJRadioButton[] getRoleRadioButtons() {
	MLJRadioButton [] roleRadioButtons =
	{
			adminYesRadioButton,
			adminNoRadioButton
	};

	return roleRadioButtons;
}

}
