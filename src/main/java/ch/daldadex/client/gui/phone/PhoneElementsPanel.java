/*
 * Shows a person's phone numbers as an input field, a type combo box and a list. One
 * PhoneEventAdapter receives the field's actions and the key and mouse events, and uses the
 * getters to reach the components. Entered numbers become Phone objects flagged NEW_FLAG, and a
 * repeated number of the same type only selects the existing row. Each phone is kept both in the
 * list model that is shown and in the phonesFromPerson vector. addPhone and clearPhones keep the
 * two in step, and deletion only sets a flag.
 */
package ch.daldadex.client.gui.phone;

import ch.daldadex.client.event.PhoneEventAdapter;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.personalwesen.renderer.PhoneComboBoxRenderer;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.PhoneTypesCT;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.renderer.MSTwebRenderer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.util.Objects;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * PhoneElement Panel: Business logic for phone numbers<br>
 * Attention this GUI has a business logic behind! <br>
 */
public class PhoneElementsPanel extends JPanel implements DaldaDexColor, TableLayoutBorderSize {

	// TODO as best practice: private finals
	private MLJLabel labelPhoneNumbers;
	private MSTwebRenderer phoneTypeRenderer;
	private MLJComboBox boxPhoneTypes;
	private DefaultListModel<Phone> listPhoneModel;
	private Vector<Phone> phonesFromPerson = new Vector<Phone>();
	private JTextField fieldPhoneNumber;
	private JList<Phone> listPhoneNumbers;
	private JScrollPane scrollListPhoneNumbers;
	private MainFrame motherFrame;

	public PhoneElementsPanel(MainFrame motherFrame) {
		this.motherFrame = motherFrame;

		// Label column of 100 px, a filling number-field column and a 100 px combo column. The
		// second row fills and holds the list, spanning columns 2 to 4.
		double[][] size = { { 100, 6, -1, 6, 100 }, { 22, 6, -1 } };
		TableLayout layout = new TableLayout(size);
		setLayout(layout);
		setBackground(PANEL_BACKGROUND);

		labelPhoneNumbers = new MLJLabel("phoneNumbers");
		phoneTypeRenderer = new MSTwebRenderer();
		PhoneComboBoxRenderer phoneBoxRenderer = new PhoneComboBoxRenderer();

		fieldPhoneNumber = new JTextField();

		boxPhoneTypes = new MLJComboBox(PhoneTypesCT.ALL_PHONE_TYPES);
		boxPhoneTypes.setBackground(PANEL_BACKGROUND);
		boxPhoneTypes.setRenderer(phoneTypeRenderer);

		listPhoneModel = new DefaultListModel<Phone>();
		listPhoneNumbers = new JList<Phone>(listPhoneModel);
		listPhoneNumbers.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listPhoneNumbers.setCellRenderer(phoneBoxRenderer);

		scrollListPhoneNumbers = new JScrollPane(listPhoneNumbers);

		PhoneEventAdapter phoneAdapter = new PhoneEventAdapter(this);
		fieldPhoneNumber.addActionListener(phoneAdapter);
		boxPhoneTypes.addKeyListener(phoneAdapter);
		listPhoneNumbers.addKeyListener(phoneAdapter);
		fieldPhoneNumber.addKeyListener(phoneAdapter);

		// Add a mouse listener to the phone list
		listPhoneNumbers.addMouseListener(phoneAdapter);

		add(labelPhoneNumbers, "0,0");
		add(fieldPhoneNumber, "2,0");
		add(boxPhoneTypes, "4,0");
		add(scrollListPhoneNumbers, "2,2, 4,2");
	}

	public DefaultListModel<Phone> getListPhoneModel() {
		return this.listPhoneModel;
	}

	public MLJComboBox getBoxPhoneTypes() {
		return this.boxPhoneTypes;
	}

	public void setBoxPhoneTypes(MLJComboBox boxPhoneTypes) {
		this.boxPhoneTypes = boxPhoneTypes;
	}

	public JTextField getFieldPhoneNumbers() {
		return this.fieldPhoneNumber;
	}

	public JTextField getFieldPhoneNumber() {
		return this.fieldPhoneNumber;
	}

	public void setFieldPhoneNumber(JTextField fieldPhoneNumber) {
		this.fieldPhoneNumber = fieldPhoneNumber;
	}

	public JList<Phone> getListPhoneNumbers() {
		return this.listPhoneNumbers;
	}

	public void setListPhoneNumbers(JList<Phone> listPhoneNumbers) {
		this.listPhoneNumbers = listPhoneNumbers;
	}

	/**
	 * Like the other setters, this replaces only the field. The JList keeps the model it was built
	 * with, while addPhone and clearPhones then write to the new one.
	 */
	public void setListPhoneModel(DefaultListModel<Phone> listPhoneModel) {
		this.listPhoneModel = listPhoneModel;
	}

	public MainFrame getMotherFrame() {
		return this.motherFrame;
	}

	/**
	 * Adds temporally the phone element to this panel
	 * 
	 * @param phone
	 */
	public void addPhone(Phone phone) {
		listPhoneModel.addElement(phone);
		// The same Phone object goes into both collections, so a flag set through the vector is
		// also seen on the row shown in the list.
		phonesFromPerson.add(phone);
	}

	/**
	 * Clears all phone elements from this panel
	 */
	public void clearPhones() {
		listPhoneModel.clear();
		phonesFromPerson.clear();
	}

	public Vector<Phone> getPhonesFromPerson() {
		return this.phonesFromPerson;
	}

	/**
	 * Sets the delete flag on the first phone of this panel matching phoneToRemove
	 * 
	 * @param phoneToRemove
	 */
	public void setPhoneDeleteFlag(Phone phoneToRemove) {
		// Only the first phone matching both number and type is flagged, and the list still shows
		// it. Number equality calls equals on the stored number, so that number must be non-null,
		// while the type comparison tolerates nulls.
		for (Phone phone : phonesFromPerson) {
			if (phone.getPhonenumber().equals(phoneToRemove.getPhonenumber())
					&& Objects.equals(phone.getPhonetype(), phoneToRemove.getPhonetype())) {
				phone.setFlag(XSOS.DELETE_FLAG);
				break;
			}
		}
	}

	public void addPhoneToListIfNotAlreayExists(String telNumber) {
		// Check for existing entries including the phone type
		// The input must not consist of blanks only

		if (!Utils.isBlank(telNumber) && telNumber.length() > 1) {
			// Tool tip delete and Standard Background
			fieldPhoneNumber.setToolTipText("");
			fieldPhoneNumber.setBackground(PANEL_BACKGROUND);

			boolean isAlreadyInList = false;
			int i = 0;
			// The counter is declared outside the loop so that, after a break, it still holds the
			// matching row for the selection in the else branch.
			for (i = 0; i < listPhoneModel.size(); i++) {
				if (telNumber.equals(listPhoneModel.elementAt(i).getPhonenumber())) {
					// The stored type code minus 1011 is compared with the combo index. A stored
					// 1012 gives 1, so it counts as the same type only while index 1 is selected.
					int alterCtComboBoxTelefonTypWert = listPhoneModel.elementAt(i).getPhonetype().intValue() - 1011; // code offset
					int neuerCtComboBoxTelefonTypWert = boxPhoneTypes.getSelectedIndex();
					if (neuerCtComboBoxTelefonTypWert == alterCtComboBoxTelefonTypWert) {
						isAlreadyInList = true;
						break;
					}
				}
			}
			if (!isAlreadyInList) {
				// Phone number not exists

				// Insert the new phone
				int phoneIndex = boxPhoneTypes.getSelectedIndex();
				PhoneTypesCT phoneType = PhoneTypesCT.ALL_PHONE_TYPES[phoneIndex];

				// A new entry takes its type from the combo position in ALL_PHONE_TYPES and is
				// flagged NEW_FLAG before being added to both collections.
				Phone phoneXSOS = new Phone();
				phoneXSOS.setPhonenumber(telNumber);
				phoneXSOS.setPhonetype(phoneType.getCtValue());
				phoneXSOS.setFlag(XSOS.NEW_FLAG); // Flag from new entry
				addPhone(phoneXSOS);

				// Select the entered text
				fieldPhoneNumber.setSelectionStart(0);
				// Selecting the whole entered text lets the next typed number replace it directly.
				fieldPhoneNumber.setSelectionEnd(telNumber.length());
				setFieldPhoneNumber(fieldPhoneNumber);

			} else {
				// Phone number exists, select phone number in list
				listPhoneNumbers.setSelectedIndex(i);
			}
		} else {// empty input or only 1 char
			fieldPhoneNumber.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			fieldPhoneNumber.setToolTipText("Valid: [0-9]");
		}
	}

}
