/*
 * Builds the master-data menu, a list of link elements that each open a panel or a nested control
 * level. Which entries appear depends on the user's admin rights, checked through the mother
 * frame's connection against each module's ID: non-admins get a reduced personnel capture, and the
 * contract link is added only for admins. Elements are added in a fixed order, with the contract
 * entry between personnel and recruitment when present.
 */
package ch.daldadex.client.panel.stammdaten;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCaptureNormalUser;
import ch.daldadex.client.panel.stammdaten.rekrutierung.RekrutierungControlLevel;

/**
 * This class creates the first level of the program if
 * the user wants to enter master data.
 *
 * The only use of this level is that the user can choose the specific master data
 * which he wants to enter.
 */
public class StammdatenControlLevel extends ClientControlLevel {
    
    private MLLinkElement elementPersonalwesen;

    private MLLinkElement elementContract;

    private MLLinkElement elementRekrutierungControlLevel;

    private MLLinkElement elementGroup;

    public StammdatenControlLevel(MainFrame motherFrame,
            LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel) {
        super(motherFrame, leftList, daldadexPanel);

        PersonalwesenCapture personalwesenCapture = new PersonalwesenCapture(motherFrame);
        // The admin check uses the ID of the full capture panel; for a non-admin that instance is
        // replaced by the normal-user variant.
        boolean isAdminForPersonalwesen = motherFrame.getConnection().isAdminFor(personalwesenCapture.getID());
        if(isAdminForPersonalwesen == false) {
        	//Wenn der Benutzer kein Admin ist, so wird seinem Modul nur ein Kontaktwesen angezeigt.
        	//(Sprich die Kontaktdaten.)
        	personalwesenCapture = new PersonalwesenCaptureNormalUser(motherFrame);
        }
          
        elementPersonalwesen = new MLLinkElement(motherFrame, "linkElPersonalwesen",
                "linkElDescPersonalwesen", "Personalwesen.png", this, null,
                personalwesenCapture, "");
       
        // This instance serves only to read the module ID for the rights check; the link itself
        // gets a new ContractMainPanel.
        ContractMainPanel contractMainPanel = new ContractMainPanel(motherFrame);
        boolean isAdminForContractModul = motherFrame.getConnection().isAdminFor(contractMainPanel.getID());
        // For non-admins elementContract stays null, so it may only be added under the same check
        // below.
        if(isAdminForContractModul == true){
        	//Nicht jeder darf dieses modul sehen.
        	elementContract = new MLLinkElement(motherFrame, "linkElContract",
        			"linkElDescContract", "Vertrag.png", this, null, 
        			new ContractMainPanel(motherFrame), "");
        }

        // Unlike the other links, this one passes a nested RekrutierungControlLevel and null for
        // the panel, so choosing it opens a further menu level.
        elementRekrutierungControlLevel = new MLLinkElement(motherFrame, "linkElRekrutierung",
                "linkElDescRekrutierung", "Rekrutierung.jpg", this, new RekrutierungControlLevel(
                        motherFrame, leftList, daldadexPanel), null, "");
        
        elementGroup = new MLLinkElement(motherFrame, "linkElGroups","linkElDescGroups", "Group.png", 
        		this, null, new GruppeMainPanel(motherFrame), "");

        addElement(elementPersonalwesen);
        if( isAdminForContractModul == true){
        	//Nicht jeder darf dieses modul sehen.
        	addElement(elementContract);
        }
        addElement(elementRekrutierungControlLevel);
        addElement(elementGroup);
    }
}
