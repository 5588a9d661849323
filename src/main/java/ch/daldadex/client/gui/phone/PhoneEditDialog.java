/*
 * Builds a small fixed-size dialog for editing one Phone, with a prefilled number field, a type
 * combo box preselected from the phone's type, and an OK button wired to
 * ChangePhoneActionListener. That listener reads the inputs through the getters, writes accepted
 * values back into the object returned by getPhoneToEdit, and calls markInvalidFields when
 * validation fails.
 */
package ch.daldadex.client.gui.phone;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.PhoneTypesCT;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.person.PhoneValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.renderer.MSTwebRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;

import info.clearthought.layout.TableLayout;

import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class PhoneEditDialog extends MLJDialog implements TableLayoutBorderSize, DaldaDexColor {

	private Phone phoneToEdit;
	private MLJComboBox boxPhoneTypes;
	private JTextField fieldPhoneNumber;

	public PhoneEditDialog(Phone phoneToEdit) {
		super("phoneNumberChange");
		this.phoneToEdit = phoneToEdit;
		setSize(350, 100);
		setResizable(false);

		// The columns are a 4 px border, a label column that fills the rest (-1 is TableLayout's
		// fill size), a 6 px gap, the 100 px number field, a 6 px gap, the 100 px combo and button
		// column, and a 4 px border. The rows are a border, a 22 px input row, a 12 px gap, a 22
		// px button row and an 8 px border.
		double[][] sizes = { { 4, -1, 6, 100, 6, 100, 4 },
				{ 4, 22, 12, 22, 8 } };
		TableLayout layout = new TableLayout(sizes);
		setLayout(layout);

		// Phone number
		MLJLabel labelPhoneNumbers = new MLJLabel("phoneNumber");
		fieldPhoneNumber = new JTextField();
		fieldPhoneNumber.setText(phoneToEdit.getPhonenumber());

		// Phone types
		boxPhoneTypes = new MLJComboBox(PhoneTypesCT.ALL_PHONE_TYPES);
		boxPhoneTypes.setBackground(PANEL_BACKGROUND);
		MSTwebRenderer phoneTypeRenderer = new MSTwebRenderer();
		boxPhoneTypes.setRenderer(phoneTypeRenderer);

		int comboBoxIndex = 0;
		for (PhoneTypesCT phoneTypeCT : PhoneTypesCT.ALL_PHONE_TYPES) {
			// Selects the entry whose code value equals the phone's type, and if none matches the
			// combo keeps its default selection. The phone's type must be non-null, since intValue
			// is called on it.
			if (phoneTypeCT.getCtValue() == phoneToEdit.getPhonetype().intValue()) {
				boxPhoneTypes.setSelectedIndex(comboBoxIndex);
				break;
			}
			comboBoxIndex++;
		}

		// Ok button
		MLJButton okButton = new MLJButton("ok");
		okButton.addActionListener(new ChangePhoneActionListener(this));

		add(labelPhoneNumbers, "1, 1");
		add(fieldPhoneNumber, "3, 1");
		add(boxPhoneTypes, "5, 1");
		add(okButton, "5, 3");

		// The button must already be added to the dialog here, or no root pane is found. As the
		// default button, it lets Enter trigger OK.
		JRootPane rootPane = SwingUtilities.getRootPane(okButton);
		rootPane.setDefaultButton(okButton);
	}

	public Phone getPhoneToEdit() {
		return this.phoneToEdit;
	}

	public MLJComboBox getBoxPhoneTypes() {
		return boxPhoneTypes;
	}

	public JTextField getFieldPhoneNumber() {
		return fieldPhoneNumber;
	}

	public void markInvalidFields(PhoneValidationException validationException) {
		// Resets the highlight first, so a field corrected since the last attempt stops looking
		// invalid. Only an invalid field named exactly phonenumber is highlighted again.
		fieldPhoneNumber.setBackground(PANEL_BACKGROUND);

		for (InvalidField invalidField : validationException.getInvalidFields()) {
			String invalidFieldName = invalidField.getInvalidField();

			if (invalidFieldName.equals("phonenumber")) {
				fieldPhoneNumber.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
		}
	}
}
