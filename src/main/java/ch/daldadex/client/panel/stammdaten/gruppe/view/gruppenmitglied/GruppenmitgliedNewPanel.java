package ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.gruppeComboBox.model.GruppeComboBoxModelFirstEmpty;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBoxFirstEmpty;
import ch.daldadex.client.gui.personComboBox.PersonSearchComboBox;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.imageComboBox.view.ImageComboBoxEditorComponent;
import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Form for a new group member. The group and person combo boxes are shown only to users with admin
 * rights for the main panel's ID.
 */
public class GruppenmitgliedNewPanel extends DaldaDexPanel
{

	private final String ML_LABEL_GRUPPE = "group";
	private final String ML_LABEL_PERSON = "groupperson";
	private final String ML_LABEL_ROLLE = "grouprole";
	private final String ML_LABEL_ADMIN = "groupadmin";

	private final String ML_RADIOBUTTON_YES = "yes";
	private final String ML_RADIOBUTTON_NO = "no";

	private GruppeMainPanel gruppeMainPanel;

	private PersonSearchComboBox personComboBox;
	private JTextField rolleTextField = new JTextField();
	private MLJRadioButton adminYesRadioButton;
	private MLJRadioButton adminNoRadioButton;
	private GruppeComboBoxFirstEmpty gruppeComboBox;

//	variables, that are needed if the admin rights are missing (in this case: the resp. comboBoxes will not be displayed)
	private JTextField dummyGruppeTextField = new JTextField();
	private JTextField dummyPersonTextField = new JTextField();



	/**
	 * Constructor.
	 * @param gruppeMainPanel panel for reference to mainFrame
	 */
	public GruppenmitgliedNewPanel(GruppeMainPanel gruppeMainPanel)
	{
		// Assigned before initPanel, which asks gruppeMainPanel for the ID used in the admin
		// check.
		super(gruppeMainPanel.getMainFrame());
		this.gruppeMainPanel = gruppeMainPanel;
		initPanel();
	}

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
		TableLayout layout = new TableLayout(panelLayoutConstraints);
		setLayout(layout);

		// ************* Labels *************//
		MLJLabel gruppeLabel = new MLJLabel(ML_LABEL_GRUPPE);
		MLJLabel personLabel = new MLJLabel(ML_LABEL_PERSON);
		MLJLabel rolleLabel = new MLJLabel(ML_LABEL_ROLLE);
		MLJLabel isAdminLabel = new MLJLabel(ML_LABEL_ADMIN);

		// ************* ComboBoxes *************//
		gruppeComboBox = new GruppeComboBoxFirstEmpty(motherFrame);

		personComboBox = new PersonSearchComboBox(motherFrame, true);

		// ************* TextBoxes *************//
		addFieldControl(rolleTextField, Gruppenmitglied.getRollennameAttributeSize());

		// ************* RadioButtons *************//
		double sizesRadioPanel[][] =
		{
				{ 100, 6, 100 },
				{ 22 } };
		TableLayout layoutRadioPanel = new TableLayout(sizesRadioPanel);

		JPanel radioPanel = new JPanel();
		radioPanel.setLayout(layoutRadioPanel);
		radioPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		adminYesRadioButton = new MLJRadioButton(ML_RADIOBUTTON_YES);
		adminNoRadioButton = new MLJRadioButton(ML_RADIOBUTTON_NO);
		// No is the default, and resetForm restores the same state.
		adminNoRadioButton.setSelected(true);

		ButtonGroup isAdminButtonGroup = new ButtonGroup();
		isAdminButtonGroup.add(adminYesRadioButton);
		isAdminButtonGroup.add(adminNoRadioButton);

		radioPanel.add(adminYesRadioButton, "0, 0");
		radioPanel.add(adminNoRadioButton, "2, 0");

		// *********** Adding the created components ************//

		//checks for admin rights and adds components accordingly
		add(gruppeLabel, "1, 1");
		// Rights are checked once, at construction. Without them the combo boxes still exist but
		// are not shown, and role and admin inputs are disabled.
		if(super.getMainFrame().getConnection().isAdminFor(gruppeMainPanel.getID())){
			add(gruppeComboBox, "3, 1, 1, 1");
			add(personComboBox, "3, 3, 1, 3");
		}
		else{
			//just add textFields and disable them
			add(dummyGruppeTextField, "3, 1, 1, 1");
			add(dummyPersonTextField, "3, 3, 1, 3");
			dummyGruppeTextField.setEnabled(false);
			dummyPersonTextField.setEnabled(false);
			rolleTextField.setEnabled(false);
			// Relies on getRoleRadioButtons returning exactly the two buttons created above.
			for(int i = 0; i < 2; i++) this.getRoleRadioButtons()[i].setEnabled(false);
		}


		add(personLabel, "1, 3");

		add(rolleLabel, "1, 5");
		add(rolleTextField, "3, 5, 1, 5");

		add(isAdminLabel, "1, 7");
		add(radioPanel, "3, 7");
	}

	/**
	 * Loads the GruppeComboBox.
	 */
	public void loadGruppeComboBox()
	{

		// the model must be independent from the model of other comboBoxes:
		GruppeComboBoxModelFirstEmpty modelOfListGruppeComboBox = gruppeMainPanel.getGruppeComboBoxModel();
		GruppeComboBoxModelFirstEmpty copyOfListModel = new GruppeComboBoxModelFirstEmpty(modelOfListGruppeComboBox);

		gruppeComboBox.setModel(copyOfListModel);
	}

	/**
	 * Loads the PersonComboBox.
	 */
	public void loadPersonComboBox()
	{
		personComboBox.load();
	}

	/**
	 * Insert the form data into an Gruppenmitglied XSOS-object.
	 * WARNING performs no validation!
	 * @return the Gruppenmitglied object with the form data.
	 */
	public Gruppenmitglied getGruppenmitglied()
	{

		Gruppenmitglied gruppenmitgliedToCreate = new Gruppenmitglied();

		// Unlike the person, a missing group is not handled here. A group must be selected and its
		// ID must parse as an int, otherwise this throws.
		Gruppe selectedGruppe = gruppeComboBox.getSelectedGruppe();
		String selectedGruppeId = selectedGruppe.getID();
		int gruppeIdAsInt = Integer.parseInt(selectedGruppeId);
		gruppenmitgliedToCreate.setIdgruppe(gruppeIdAsInt);

		Person selectedPerson = (Person) personComboBox.getSelectedItem();

		// only set the person id if a person is selected
		if(selectedPerson != null){
			String selectedPersonId = selectedPerson.getID();
			int personIdAsInt = Integer.parseInt(selectedPersonId);
			gruppenmitgliedToCreate.setIdperson(personIdAsInt);
		}



		String isGruppenadmin;
		// Same "1"/"0" encoding the edit panel reads back.
		if(adminYesRadioButton.isSelected()) isGruppenadmin = "1";
		else isGruppenadmin = "0";
		gruppenmitgliedToCreate.setGruppenadmin(isGruppenadmin);

		String inputTextRolle = rolleTextField.getText();
		gruppenmitgliedToCreate.setRollenname(inputTextRolle);
		return gruppenmitgliedToCreate;
	}

	/**
	 * Reset the form.
	 */
	public void resetForm()
	{
		rolleTextField.setText("");
		adminYesRadioButton.setSelected(false);
		adminNoRadioButton.setSelected(true);

		//create a clean copy of the list_model of gruppe
		loadGruppeComboBox();

		// A fresh Person is selected rather than null to clear the person choice.
		Person emptyPerson = new Person();
		personComboBox.setSelectedItem(emptyPerson);
	}

	/**
	 * Mark all fields of the form as valid.
	 */
	public void unmarkAllInvalidFields()
	{
		// The casts assume the group combo uses an XSOSComboRenderer and the person combo an
		// ImageComboBoxEditorComponent.
		@SuppressWarnings("rawtypes")
		XSOSComboRenderer comboBoxRenderer = (XSOSComboRenderer) gruppeComboBox.getRenderer();
		comboBoxRenderer.setIsInvalidField(false);

		ImageComboBoxEditorComponent comboBoxEditor = (ImageComboBoxEditorComponent) personComboBox.getEditor();
		comboBoxEditor.unmarkAsInvalidField();

	}

	/**
	 * Marks all fields that are invalid according to the exception thrown by the server.
	 * @param exception Exception from server.
	 */
	public void markInvalidFields(XSOSValidationException exception)
	{
		// unmark all fields
		@SuppressWarnings("rawtypes")
		XSOSComboRenderer gruppeComboBoxRenderer = (XSOSComboRenderer) gruppeComboBox.getRenderer();
		gruppeComboBoxRenderer.setIsInvalidField(false);

		ImageComboBoxEditorComponent comboBoxEditor = (ImageComboBoxEditorComponent) personComboBox.getEditor();
		comboBoxEditor.unmarkAsInvalidField();


		// Marks from a previous attempt are cleared first. "idgruppe" marks the group, "idperson"
		// the person, and "idgruppe-idperson" (the pair) marks both. Other field names are
		// ignored.
		for (InvalidField invalidField : exception.getInvalidFields())
		{
			String invalidFieldName = invalidField.getInvalidField();

			// mark invalid input in the gui
			if (invalidFieldName.equals("idgruppe"))
			{
				gruppeComboBoxRenderer.setIsInvalidField(true);
			}
			else if (invalidFieldName.equals("idperson"))
			{
				personComboBox.markAsInvalidField();
			}
			else if (invalidFieldName.equals("idgruppe-idperson")){
				gruppeComboBoxRenderer.setIsInvalidField(true);
				personComboBox.markAsInvalidField();
			}
		}
		// The renderer flag only shows once the combo box is painted again.
		repaint();
	}


	/**
	 * Show a dialog that informs the user that he has made a mistake in the form.
	 * @param exception Exception from server.
	 */
	public void showValidationErrorMessage(XSOSValidationException exception)
	{
		String errorMessage = ValidationUtils.prepareErrorDialogMessage(exception);
		JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}




	/**
	 * Always Yes at index 0, No at index 1; initPanel indexes them this way.
	 */
	public MLJRadioButton[] getRoleRadioButtons() {
		MLJRadioButton [] roleRadioButtons =
		{
				adminYesRadioButton,
				adminNoRadioButton
		};

		return roleRadioButtons;
	}


	public GruppeComboBoxFirstEmpty getGruppeComboBox() {
		return gruppeComboBox;
	}


}
