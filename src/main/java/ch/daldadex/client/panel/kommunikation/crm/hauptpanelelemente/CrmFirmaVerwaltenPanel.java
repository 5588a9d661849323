package ch.daldadex.client.panel.kommunikation.crm.hauptpanelelemente;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.plzOrt.CityData;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Crm;

import info.clearthought.layout.TableLayout;

import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Das Panel mit den Eingabefeldern einer Firma und ihrer Ansprechperson.
 * 
 *
 */
public class CrmFirmaVerwaltenPanel extends JPanel implements TableLayoutBorderSize, ConnectionReturn, DaldaDexColor {
	/** Das Label für den Firmennamen */
	private MLJLabel labelFirmenname;
	
	/** Das Textfeld für den Firmenname unter dem Label */
	private JTextField feldFirmenname;
	
	/** Das Label der Firmastrasse */
	private MLJLabel labelFirmenstrasse;
	
	/** Das Textfeld für die Firmastrasse unter dem Label */
	private JTextField feldFirmenstrasse;
	
	/** Das Label für die Spalte Anrede */
	private MLJLabel labelAnrede;
	
	/** Das Listenfeld für die "Anrede:" */
	private JComboBox comboboxAnrede;
	
	/** Das Label für den Vornamen */
	private MLJLabel labelVorname;
	
	/** Das Textfeld für den Vornamen */
	private JTextField feldVorname;
	
	/** Das Label für die Spalte Nachname: */
	private MLJLabel labelNachname;
	
	/** Das Feld für den Nachnamen unter der Spalte Nachname: */
	private JTextField feldNachname;
	
	/** Das Label für die Spalte Email: */
	private MLJLabel labelEmail;
	
	/** Das Feld für den Email unter der Spalte Email: */
	private JTextField feldEmail;
	
	/** Das Label für die Spalte Telefon: */
	private MLJLabel labelTelefon;
	
	/** Das Feld für das Telefon unter der Spalte Telefon: */
	private JTextField feldTelefon;
	
	/** Das Label für die Spalte Anredeform: */
	private MLJLabel labelAnredeForm;
	
	/** Die JComboBox für die Spalte Anredeform: */
	private JComboBox comboboxAnredeForm;
	
	/** Das Label für die Bemerkung */
	private MLJLabel labelBemerkung;
	
	/** Der Scroller um das TextArea für die Bemerkung */
	private JScrollPane scrollerBemerkung;
	
	/** Das TextArea für die Bemerkung */
	private JTextArea textAreaBemerkung;
	
	/**
	 * Filled by feldPlz, which sits in column 7 of the second company row.
	 */
	private MLJLabel labelPlz;
	
	private MLJLabel labelOrtschaft;
	
	private JTextField feldPlz;
	
	private JTextField feldOrtschaft;
	
	/** Das Panel für die Firmendaten */
	private JPanel panelFirma;
	
	/** Das Panel für die Ansprechperson */
	private JPanel panelAnsprechperson;
	
	/** Die Firma, die im Formular steht (eine neue, bis eine gewählt wird) */
	private Crm crm = new Crm();
	
	/**
	 * Standardkonstruktor dieses Panels, hier werden alle Eigenschaften (Layout, Border etc.) gesetzt; 
	 */
	public CrmFirmaVerwaltenPanel(){

		//TableLayout auf dieses Panel setzen
		double[][] firmaSizes = {{4, 100, 6, 100, 6, 100, 6, 100, 6, 100, 4},
							{4, 22, 6, 22, 8}
							};
		
		// Both panels use the same five 100-pixel columns with 6-pixel gaps, so each is
		// 4+5*100+4*6+4 = 532 pixels wide and the fields line up. Components go in odd rows. Row 7
		// is 60 pixels high for the remark, so this panel is 184 pixels high and the company panel
		// 4+22+6+22+8 = 62.
		double[][] ansprechpersonSizes = {{4, 100, 6, 100, 6, 100, 6, 100, 6, 100, 4},
										  {4, 22, 6, 22, 6, 22, 6, 60, 6, 22, 8}
							};
		
		labelFirmenname = new MLJLabel("companyname");
		
		feldFirmenname = new JTextField();
		
		labelFirmenstrasse = new MLJLabel("street");
		feldFirmenstrasse = new JTextField("");
		
		labelAnrede = new MLJLabel("anrede");
		comboboxAnrede = new JComboBox<>();
		comboboxAnrede.setEditable(true);
		
		labelVorname = new MLJLabel("firstname");
		
		feldVorname = new JTextField();
		
		labelNachname = new MLJLabel("surname");
		feldNachname = new JTextField();
		
		labelTelefon = new MLJLabel("phone");
		feldTelefon = new JTextField();
		
		labelEmail = new MLJLabel("email");
		feldEmail = new JTextField();
		
		labelAnredeForm = new MLJLabel("anredeform");
		// The index is the Anredeform: 0 per Sie, 1 per Du
		comboboxAnredeForm = new JComboBox<>(new String[] {"Per Sie", "Per Du"});
		
		labelBemerkung = new MLJLabel("comment");

		textAreaBemerkung = new JTextArea();
		
		labelPlz = new MLJLabel("city");
		labelOrtschaft = new MLJLabel("place");
		
		feldPlz = new JTextField();
		feldOrtschaft = new JTextField();
		
		// Wrap long remarks at word boundaries, so the scroller only has to scroll vertically.
		textAreaBemerkung.setTabSize(2);
		textAreaBemerkung.setWrapStyleWord(true);
		textAreaBemerkung.setLineWrap(true);
		// The scroller, not the text area, is what goes into the layout.
		scrollerBemerkung = new JScrollPane(textAreaBemerkung);
		
		
		panelFirma = new JPanel();
		panelAnsprechperson = new JPanel();
		
		panelFirma.setLayout(new TableLayout( firmaSizes));
		panelAnsprechperson.setLayout(new TableLayout(ansprechpersonSizes));
		
		// Keep the panels opaque so that the background colour set at the end is actually painted.
		panelFirma.setOpaque(true);
		panelAnsprechperson.setOpaque(true);
		
		MLTitledBorder titledBorderFirma = new MLTitledBorder("company");
		MLTitledBorder titledBorderAnsprechperson = new MLTitledBorder("contact");
		panelFirma.setBorder(titledBorderFirma);
		panelAnsprechperson.setBorder(titledBorderAnsprechperson);
		//-------------------------------------- Firmendaten-panel
		panelFirma.add(labelFirmenname, "1,1");
		// The constraint "col1,row1,col2,row2" spans cells: columns 3 to 9 give 4*100+3*6 = 418
		// pixels for the name.
		panelFirma.add(feldFirmenname, "3,1, 9,1");
		panelFirma.add(labelFirmenstrasse, "1,3");
		// Second row: street in column 3, postal code label in column 5, postal code in 7, place
		// in 9.
		panelFirma.add(feldFirmenstrasse,"3,3");
		panelFirma.add(labelPlz, "5,3");
		panelFirma.add(feldPlz,"7,3");
		panelFirma.add(feldOrtschaft,"9,3");
		
		//------------------------------------- Ansprechpersonpanel
		panelAnsprechperson.add(labelAnrede, "1,1");
		panelAnsprechperson.add(comboboxAnrede, "3,1");
		panelAnsprechperson.add(labelAnredeForm, "5,1");
		panelAnsprechperson.add(comboboxAnredeForm, "7, 1");
			
		panelAnsprechperson.add(labelVorname, "1,3");
		panelAnsprechperson.add(feldVorname, "3,3");
		
		panelAnsprechperson.add(labelNachname,"5,3");
		panelAnsprechperson.add(feldNachname,"7,3");
		
		panelAnsprechperson.add(labelEmail, "1,5");
		panelAnsprechperson.add(feldEmail, "3,5");
		
		panelAnsprechperson.add(labelTelefon,"5,5");
		panelAnsprechperson.add(feldTelefon,"7,5");
		
		panelAnsprechperson.add(labelBemerkung, "1, 7");
		// The remark spans columns 3 to 7 of the 60-pixel row: 3*100+2*6 = 312 pixels wide.
		panelAnsprechperson.add(scrollerBemerkung, "3, 7, 7, 7");
		
		//Elemente zum Panel hinzu
		this.add(panelFirma);
		// This panel keeps the default FlowLayout of JPanel. The two bordered panels sit in one
		// row and wrap below each other when the width is too small for both.
		this.add(panelAnsprechperson);
		
		setBackground(PANEL_BACKGROUND);
		panelFirma.setBackground(PANEL_BACKGROUND);
		panelAnsprechperson.setBackground(PANEL_BACKGROUND);

	}

	/* (non-Javadoc)
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#setDialog(java.awt.Window)
	 */
	@Override
	public void setDialog(Window overElement) {
	}

	/* (non-Javadoc)
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#setData(java.lang.Object)
	 */
	@Override
	public void setData(Object data) {
		// Shows a company in the fields; its place comes from the cities of the BasisData.
		if (data instanceof Crm) {
			crm = (Crm) data;
			feldFirmenname.setText(crm.getCrmfirmenname());
			feldFirmenstrasse.setText(crm.getCrmfirmenstrasse());
			feldPlz.setText("");
			feldOrtschaft.setText("");
			try {
				for (CityData city : ((CityData) BasisData.getInstance().getBasisData(BasisData.CITY_DATA)).getObjects()) {
					if (city.getID().equals(String.valueOf(crm.getIdort()))) {
						feldPlz.setText(city.getPlz());
						feldOrtschaft.setText(city.getCityName());
					}
				}
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Laden der Ortschaften", exc);
			}
			comboboxAnrede.setSelectedItem(crm.getCrmanrede());
			comboboxAnredeForm.setSelectedIndex(crm.getCrmanredeform() == 1 ? 1 : 0);
			feldVorname.setText(crm.getCrmvorname());
			feldNachname.setText(crm.getCrmnachname());
			feldEmail.setText(crm.getCrmemail());
			feldTelefon.setText(crm.getCrmtelefon());
			textAreaBemerkung.setText(crm.getCrmbemerkung());
		}
	}

	/**
	 * The company in the fields, with the ID of the one shown; an unknown postal code and place
	 * give the place ID 0, no Anrede an empty one.
	 */
	public Crm getCrm() {
		String idort = BasisData.getInstance().getCityId(feldPlz.getText(), feldOrtschaft.getText());
		Object anrede = comboboxAnrede.getSelectedItem();
		return new Crm(crm.getID(), idort == null ? 0 : Integer.parseInt(idort), feldFirmenname.getText(),
				feldFirmenstrasse.getText(), anrede == null ? "" : anrede.toString(), feldVorname.getText(),
				feldNachname.getText(), feldEmail.getText(), feldTelefon.getText(),
				comboboxAnredeForm.getSelectedIndex(), crm.getCrmerfassungsdatum(), crm.getLastchange(),
				crm.getDeleted(), textAreaBemerkung.getText());
	}

	/* (non-Javadoc)
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#load()
	 */
	@Override
	public void load() {
	}

	/* (non-Javadoc)
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#getBounds()
	 */
	@Override
	public Rectangle getBounds() {
		return null;
	}


}
