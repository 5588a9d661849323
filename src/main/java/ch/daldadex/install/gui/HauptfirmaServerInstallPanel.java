/*
 * Builds the wizard page that sets up the main company. A preselected default option fills in
 * fixed sample data and locks the fields, while the custom option unlocks and clears them. On
 * Next, the field values go into one shared Company object, CompanyValidator checks them, and then
 * the final page is shown and the company is written through DBConnection. Validation errors are
 * gathered into one warning dialog. Back returns to the page given to the constructor, and Cancel
 * opens the abort page.
 */
package ch.daldadex.install.gui;

import ch.daldadex.server.gui.panel.firmen.validation.CompanyValidationException;
import ch.daldadex.server.gui.panel.firmen.validation.CompanyValidator;
import ch.daldadex.server.gui.panel.firmen.view.CityFieldWithEmptyElementForServer;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class HauptfirmaServerInstallPanel extends JPanel implements
		ActionListener, TableLayoutInstallerSize, DaldaDexDefaults {
	
	private final ImageIcon iconClient = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
		getClass().getResource("InstallerLogo.png")
));
	
	private MainFrameInstall motherFrame;
	/**
	 * This is the page that Back shows again; the constructor's caller supplies it.
	 */
	private JPanel lastPanel;
	
	private JPanel panelOben;
	
	private JLabel labelBild;
	private JLabel labelTitel;
	private JLabel labelText;
	
	private JButton buttonZurueck;
	private JButton buttonWeiter;
	private JButton buttonAbbrechen;
	
	private MLJRadioButton radioDefault;
	private MLJRadioButton radioCustom;
	private ButtonGroup buttonGroup;
	
	private MLJLabel labelCompanyname;
	private MLJLabel labelAddress;
	private MLJLabel labelPlzOrt;
	private MLJLabel labelEmail;
	private MLJLabel labelPhone;
	
	private JTextField fieldCompanyname;
	private JTextField fieldAddress;
	private CityFieldWithEmptyElementForServer fieldCity;
	private JTextField fieldEmail;
	private JTextField fieldPhone;
	
	/**
	 * A single Company is created in the constructor, and each Next press overwrites its fields
	 * through setHauptfirma, so a retry after a failed validation reuses the same object.
	 */
	private Company hauptfirma;
	

	public HauptfirmaServerInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {
		
		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;
		this.panelOben = new JPanel();
		
		this.labelBild = new JLabel(iconClient);
		this.labelTitel = new MLJLabel("hauptfirmaErstellen");
		this.labelText = new MLJLabel("hauptfirmaErstellenInfo");
		
		this.buttonZurueck = new MLJButton("previousStep");
		this.buttonWeiter = new MLJButton("nextStep");
		this.buttonAbbrechen = new MLJButton("cancel");
		
		this.radioDefault = new MLJRadioButton("createDefaultCompany");
		this.radioCustom = new MLJRadioButton("createCustomCompany");
		this.buttonGroup = new ButtonGroup();
		
		this.labelCompanyname = new MLJLabel("companyname");
		this.labelAddress = new MLJLabel("roomStreet");
		this.labelPlzOrt = new MLJLabel("city");
		this.labelEmail = new MLJLabel("email");
		this.labelPhone = new MLJLabel("phoneNumber");
		
		this.fieldCompanyname = new JTextField();
		this.fieldAddress = new JTextField();
		this.fieldCity = new CityFieldWithEmptyElementForServer(null);
		this.fieldEmail = new JTextField();
		this.fieldPhone = new JTextField();
		
		// Labels and fields start disabled to match radioDefault, which is selected further down;
		// the two states must agree.
		this.labelCompanyname.setEnabled(false);
		this.labelAddress.setEnabled(false);
		this.labelPlzOrt.setEnabled(false);
		this.labelEmail.setEnabled(false);
		this.labelPhone.setEnabled(false);
		
		this.fieldCompanyname.setEnabled(false);
		this.fieldAddress.setEnabled(false);
		
		// The city field is made of several child components, so each one is disabled here; the
		// radio handlers use enableField instead.
		for (Component cp : fieldCity.getComponents()) {
			cp.setEnabled(false);
		}
		
		this.fieldEmail.setEnabled(false);
		this.fieldPhone.setEnabled(false);
		
		// These sample values are set again in the radioDefault branch of actionPerformed, so both
		// places must change together.
		this.fieldCompanyname.setText("Example Company AG");
		this.fieldAddress.setText("Beispielstrasse 1");
		this.fieldCity.setSelectedCity("1141");
		this.fieldEmail.setText("info@company.example");
		this.fieldPhone.setText("+41 00 000 00 00");
		
		panelOben.setBackground(Color.WHITE);
		
		labelTitel.setFont(COMPANY_FONT_BIG);
		labelTitel.setForeground(Color.BLACK);
		labelText.setFont(COMPANY_FONT);
		labelText.setForeground(Color.BLACK);
		
		radioDefault.setOpaque(false);
		radioCustom.setOpaque(false);
		
		fieldCity.setOpaque(false);
		
		// The ButtonGroup makes the radios exclusive: selecting one clears the other.
		buttonGroup.add(radioDefault);
		buttonGroup.add(radioCustom);
		
		radioDefault.setSelected(true);
		radioCustom.setSelected(false);
		
		buttonZurueck.addActionListener(this);
		buttonZurueck.setMnemonic('Z');
		buttonWeiter.setMnemonic('W');
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);
		radioDefault.addActionListener(this);
		radioCustom.addActionListener(this);
		
		// There are ten columns and nineteen rows. Column 1 and row 16 (-1) fill the leftover
		// space, the form rows are 20 high with 10-high gaps, and the buttons sit in row 17, which
		// is 24 high.
		double[][] size = {  { 10, -1, 80, 92,10,92,10,50,42,10},
							 { 26,26,20,20,10,20,20,20,10,20,10,22
							,10,20,10,20,-1,24,12 }};
					 
		this.hauptfirma = new Company();
		
		this.setLayout(new TableLayout(size));
		
		this.add(radioDefault, "1, 3,8,3");
		this.add(radioCustom, "1, 5,8,5");
		this.add(labelCompanyname, "1, 7");
		this.add(labelAddress, "1,9");
		this.add(labelPlzOrt, "1,11");
		this.add(labelEmail, "1,13");
		this.add(labelPhone, "1,15");
		
		this.add(fieldCompanyname, "2, 7, 8, 7");
		this.add(fieldAddress, "2, 9, 8, 9");
		this.add(fieldCity, "2,11,8,11");
		this.add(fieldEmail, "2,13,8,13");
		this.add(fieldPhone, "2,15,8,15");
		
		// The image and the texts are added before panelOben, which covers columns 0-9 and rows
		// 0-1, so the white panel is painted behind them.
		this.add(labelBild, "8, 0, 9, 1");
		this.add(labelTitel, "1, 0, 4, 0");
		this.add(labelText, "1, 1, 8, 1");
		this.add(buttonZurueck, "3, 17");
		this.add(buttonWeiter, "5, 17");
		this.add(buttonAbbrechen, "7, 17, 8, 17");
		this.add(panelOben, "0, 0, 9, 1");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each if compares the source with a different component, so at most one branch runs per
		// event.
		Object obj = e.getSource();
		if(obj.equals(buttonZurueck)) {
			motherFrame.setPanel(lastPanel);
		}
		if (obj.equals(buttonWeiter)) {
			try {
				// The Company has to be filled from the fields before the validator sees it.
				setHauptfirma();
				
				// the constructor throws if the company is invalid
				@SuppressWarnings("unused")
				CompanyValidator validator = new CompanyValidator(hauptfirma);
				
				// This point is reached only if validation passed. The final page is shown, and
				// then the company is flagged and saved.
				LastInstallPanel lastPanel = new LastInstallPanel(
						motherFrame,
						this,
						"Server");
				motherFrame.setPanel(lastPanel);
				
				hauptfirma.setFlag(XSOS.PREPARE_NEW_FLAG);
				
				// The second argument names the caller, for example
				// "ch.daldadex.install.gui.HauptfirmaServerInstallPanel#actionPerformed".
				DBConnection.getInstance().updateXSOS(hauptfirma, this.getClass().getName() + "#" + "actionPerformed");
				
			} catch (CompanyValidationException exception) {
				
				// The message lists each invalid field followed by its errors. For example, a
				// field X with errors a and b gives "X:\n    - a\n    - b\n"; the next field's
				// block follows.
				List<InvalidField> invalidPersonFields = new ArrayList<InvalidField>();
				
				invalidPersonFields = exception.getInvalidFields();
				String errorMessage = "";
				
				for (InvalidField invalidField : invalidPersonFields) {
					List<String> errorMessages = invalidField.getErrorMessages();
					
					errorMessage += (invalidField.getInvalidField() + ":\n");
					
					for (String fieldErrorMessage : errorMessages) {
						errorMessage += ("    - " + fieldErrorMessage + "\n");
					}
				}
				JOptionPane.showMessageDialog(this, errorMessage, "Validierungs Fehler", JOptionPane.WARNING_MESSAGE);
			}
		}
		if (obj.equals(buttonAbbrechen)) {
			AbbruchInstallPanel abbruchPanel =
					new AbbruchInstallPanel(motherFrame, null);
			motherFrame.setPanel(abbruchPanel);
		}
		
		// Going back to the default option discards any custom input: the fields are locked again
		// and the sample values are restored.
		if (obj.equals(radioDefault)) {
			this.labelCompanyname.setEnabled(false);
			this.labelAddress.setEnabled(false);
			this.labelPlzOrt.setEnabled(false);
			this.labelEmail.setEnabled(false);
			this.labelPhone.setEnabled(false);
			
			this.fieldCompanyname.setEnabled(false);
			this.fieldAddress.setEnabled(false);
			this.fieldCity.enableField(false);
			this.fieldEmail.setEnabled(false);
			this.fieldPhone.setEnabled(false);
			
			this.fieldCompanyname.setText("Example Company AG");
			this.fieldAddress.setText("Beispielstrasse 1");
			this.fieldCity.setSelectedCity("1141");
			this.fieldEmail.setText("info@company.example");
			this.fieldPhone.setText("+41 00 000 00 00");
		}
		
		// Each action from radioCustom unlocks the fields and clears them, including the city
		// selection through resetField.
		if (obj.equals(radioCustom)) {
			this.labelCompanyname.setEnabled(true);
			this.labelAddress.setEnabled(true);
			this.labelPlzOrt.setEnabled(true);
			this.labelEmail.setEnabled(true);
			this.labelPhone.setEnabled(true);
			
			this.fieldCompanyname.setEnabled(true);
			this.fieldAddress.setEnabled(true);
			this.fieldCity.enableField(true);
			this.fieldEmail.setEnabled(true);
			this.fieldPhone.setEnabled(true);
			
			this.fieldCompanyname.setText("");
			this.fieldAddress.setText("");
			this.fieldCity.resetField();
			this.fieldEmail.setText("");
			this.fieldPhone.setText("");
		}
	}
	
	/**
	 * The text fields are copied as typed. Vacation days are fixed at 25, the company id is "0",
	 * the founding date is null and the relationship type id is 1. The CEO id comes from the
	 * bean's person, so getPerson() must not return null by the time Next is pressed.
	 */
	private void setHauptfirma() {
		hauptfirma.setCompanyname(fieldCompanyname.getText());
		hauptfirma.setAddress(fieldAddress.getText());
		hauptfirma.setVacationdays(25);
		hauptfirma.setIdcompany("0");
		hauptfirma.setFoundingdate(null);
		hauptfirma.setIdrelationshiptype(1);
		hauptfirma.setIdort(fieldCity.getSelectedCityId());
		hauptfirma.setEmail(fieldEmail.getText());
		hauptfirma.setPhone(fieldPhone.getText());
		hauptfirma.setIdceo(motherFrame.getBean().getPerson().getID());
	}
}
