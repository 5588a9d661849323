package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.firmenComboBox.model.FirmaOrFiliale;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtKriterien;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event.SchnupperlehrberichtCreatorPanelEvents;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.creatorPanel.AdministrationPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.creatorPanel.BeurteilungenPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJTextArea;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrberichtPDFInfo;

import info.clearthought.layout.TableLayout;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JScrollPane;

import org.apache.log4j.Priority;

/**
 * Panel to create or edit a Schnupperlehrbericht
 */
public class SchnupperlehrberichtCreatorPanel extends DaldaDexPanel implements
        TableLayoutBorderSize, SchnupperlehrberichtKriterien {

    private MLJTextArea areaBemerkungen;
    private AdministrationPanel panelAdministration;
    private JButton buttonSave;
    private JButton closeButton;
    private MLJButton buttonTextChange;
    private MLJTextArea areaEmpfehlung;
    private boolean isEditMode;
    private String idSchnupperlehrberichtPDFInfo = null;
    private BeurteilungenPanel panelBewertungen;
    private SchnupperlehrBericht currentBericht;
    private SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo;
    public static final String ACTION_COMMAND_SAVE = "SAVE";
    public static final String ACTION_COMMAND_UPDATE = "UPDATE";
    public static final String ACTION_COMMAND_CANCEL = "CANCEL";
    public static final String ACTION_COMMAND_TEXTCHANGE = "TEXTCHANGE";

    /**
     * Constructor for the SchnupperlehrberichtCreatorPanel class
     *
     * @param mainPanel for which the SchnupperlehrberichtCreatorPanel is created
     * @param isEditMode true, if the SchnupperlehrberichtCreatorPanel will be modified and not created
     *                   false, if a new SchnupperlehrberichtCreatorPanel will be created
     */
    public SchnupperlehrberichtCreatorPanel(SchnupperlehrberichtMainPanel mainPanel, 
            boolean isEditMode) {
        super(mainPanel.getMainFrame());

        getMainFrame().getStartPanel();
        this.isEditMode = isEditMode;

        // Column widths come first, then row heights. A value of -1 is TableLayout.FILL and takes
        // the remaining space. The columns are 4-px borders, 200 px for the text-change button,
        // one filling column, and two 100-px button columns with 6-px gaps. The rows are 154 px
        // for the administration panel, a filling row for the ratings, two 120-px text areas and a
        // 22-px button row.
        double[][] sizes = {{4, 200, -1, 6, 100, 6, 100, 6, 4},
                        {4, 154, 6, -1, 6, 120, 6, 120, 6, 
                        22, 8}};

        TableLayout layout = new TableLayout(sizes);
        this.setLayout(layout);

        // An empty report is created so getCurrentBerichtData also works for a new report.
        // setBerichtData replaces it with the report being edited.
        currentBericht = new SchnupperlehrBericht();

        // One events object handles all three buttons and tells them apart by action command. The
        // commands set below must therefore match the ones the handler checks.
        SchnupperlehrberichtCreatorPanelEvents events = 
                new SchnupperlehrberichtCreatorPanelEvents(this, mainPanel);

        panelBewertungen = new BeurteilungenPanel();
        panelAdministration = new AdministrationPanel(mainPanel.getMainFrame(), isEditMode);
        areaEmpfehlung = new MLJTextArea();
        areaBemerkungen = new MLJTextArea();
        buttonTextChange = new MLJButton("adjustPDFInfo", KeyEvent.VK_D);
        buttonTextChange.addActionListener(events);
        buttonSave = new SaveButton(events);
        closeButton = new CancelButton(events);

        // SAVE is only the starting command. setBerichtData switches it to UPDATE for a report
        // that already has an ID.
        buttonSave.setActionCommand(ACTION_COMMAND_SAVE);
        closeButton.setActionCommand(ACTION_COMMAND_CANCEL);
        buttonTextChange.setActionCommand(ACTION_COMMAND_TEXTCHANGE);

        areaEmpfehlung.setBorder(BorderFactory.createTitledBorder(
                LangLoader.getTranslation("suggestionTitle")));
        areaBemerkungen.setBorder(BorderFactory.createTitledBorder(
                LangLoader.getTranslation("remarks")));

        JScrollPane panelBewertungenPane = new JScrollPane(panelBewertungen);
        JScrollPane panelAreaEmpfehlungPane = new JScrollPane(areaEmpfehlung);
        JScrollPane panelAreaBemerkungenPane = new JScrollPane(areaBemerkungen);

        panelAreaEmpfehlungPane.setOpaque(false);
        panelBewertungenPane.setOpaque(false);
        panelAreaBemerkungenPane.setOpaque(false);

        setBackground(PANEL_BACKGROUND);
        setSize(640, 850);
        // The constraints read "col1,row1,col2,row2". Every area spans columns 1 to 6, so it lines
        // up with the outer edges of the button row.
        add(panelAdministration, "1,1,6,1");
        add(panelBewertungenPane, "1,3,6,3");
        add(panelAreaEmpfehlungPane, "1,5,6,5");
        add(panelAreaBemerkungenPane, "1,7,6,7");
        add(buttonTextChange, "1,9");
        add(buttonSave, "4,9");
        add(closeButton, "6,9");
    }

    /**
     * Returns true, if the report will be modified
     *
     * @return true, if the report will be modified
     */
    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Sets isEditMode to true (> will be modified) / false (> will be created)
     *
     * @param isEditMode
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    /**
     * Loads kandidates and betreuer combo box data from the server and displays this into the
     * panelAdministration
     */
    public void load() {
        try {
            // Without a server connection nothing is loaded. Any failure is logged and swallowed,
            // and the combo boxes keep their previous content.
            if (getMainFrame().getConnection() != null) {
                // The logged-in person is preselected as Betreuer, and no Kandidat is preselected.
                Person loggedInPerson = motherFrame.getConnection().getAccount().getPerson();
                panelAdministration.loadBetreuerKandidatComboBox(loggedInPerson, null);
            }
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
        }  

    }

    /**
     * Loads kandidats and betreuer combo box data from the server and displays this into the
     * panelAdministration
     *
     * @param betreuerToPreselect to preselect in panelAdministration
     * @param kandidatToPreselect to preselect in panelAdministration
     */
    public void load(Person betreuerToPreselect, Person kandidatToPreselect) {
        try {
            if (getMainFrame().getConnection() != null) {
                panelAdministration.loadBetreuerKandidatComboBox(betreuerToPreselect,
                        kandidatToPreselect);
            }
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
        } 
    }

    /**
     * Displays the data of the given Schnupperlehrbericht in the panels of this panel
     *
     * @param bericht
     */
    public void setBerichtData(SchnupperlehrBericht bericht) {

        // The given object is kept, not copied. getCurrentBerichtData later writes the form values
        // back into this same instance.
        currentBericht = bericht;

        String id = currentBericht.getID();
        String startDatum = bericht.getStartdatum();
        String endDatum = bericht.getEnddatum();
        char[] arbeitsqualitaetcode = bericht.getArbeitsqualitaetsCode();
        char[] persoenlichkeitscode = bericht.getPersoenlichkeitsCode();
        char[] berufseignungscode = bericht.getBerufseignungsCode();
        char[] gesamteindruckscode = bericht.getGesamteindrucksCode();
        String empfehlungen = bericht.getEmpfehlung();
        String bemerkungen = bericht.getBemerkung();

        Lehrberuf lehrberuf = bericht.getLehrberuf();
        // The PDF info and its ID are stored so that an update keeps them, unless
        // setNewSchnupperlehrberichtPDFInfo replaces them.
        schnupperlehrberichtPDFInfo = bericht.getSchnupperlehrberichtPDFInfo();
        idSchnupperlehrberichtPDFInfo = bericht.getIdSchnupperlehrberichtPDFInfo();

        panelAdministration.setStartdatum(startDatum);
        panelAdministration.setEnddatum(endDatum);

        panelAdministration.setSelectedBeruf(lehrberuf);
        panelAdministration.setFachrichtung(bericht.getFachrichtung());

        // The Filiale ID comes before the company ID.
        panelAdministration.setSelectedBetrieb(bericht.getIdFiliale(), bericht.getIdCompany());

        panelBewertungen.getPanelArbeitsqualitaet().setCodeAuswahl(arbeitsqualitaetcode);
        panelBewertungen.getPanelPersoenlichkeit().setCodeAuswahl(persoenlichkeitscode);
        panelBewertungen.getPanelBerufseignung().setCodeAuswahl(berufseignungscode);
        panelBewertungen.getPanelGesamteindruck().setCodeAuswahl(gesamteindruckscode);

        setTextEmpfehlung(empfehlungen);
        setAreaBemerkungen(bemerkungen);

        this.repaint();

        // An ID of "-1" marks a report that is not yet stored and keeps SAVE. Every other ID, null
        // included, gets UPDATE.
        if ("-1".equals(id)) {
            buttonSave.setActionCommand(ACTION_COMMAND_SAVE);
        } else if (!"-1".equals(id)) {
            buttonSave.setActionCommand(ACTION_COMMAND_UPDATE);
        }
    }

    /**
     * Returns the current Schnupperlehrberichtdata
     *
     * @return the current Schnupperlehrberichtdata
     */
    public SchnupperlehrBericht getCurrentBerichtData() {

        // A value of 0 stands for "no Kandidat selected", and the same holds for the Betreuer
        // below. Integer.parseInt throws NumberFormatException for a non-numeric ID.
        int idKandidat = 0;
        Person kandidat = panelAdministration.getSelectedKandidat();
        if (kandidat != null) {
            idKandidat = Integer.parseInt(kandidat.getID());
        }

        int idBetreuer = 0;
        Person betreuer = panelAdministration.getSelectedBetreuer();
        if (betreuer != null) {
            idBetreuer = Integer.parseInt(betreuer.getID());
        }

        // Unlike Kandidat and Betreuer, the Fachrichtung and the Lehrberuf are dereferenced
        // without a null check. Both must be selected before this method is called.
        int fachrichtungId = Integer.parseInt(panelAdministration.getFachrichtung().getID());

        String startdatum = panelAdministration.getStartDatum();
        String enddatum = panelAdministration.getEndDatum();
        // The list must hold at least four codes, in the order Arbeitsqualitaet, Persoenlichkeit,
        // Berufseignung, Gesamteindruck. Indexes 0 to 3 are read below.
        ArrayList<String> allCodes = panelBewertungen.getAllCodes();

        String empfehlung = getTextEmpfehlung();
        String bemerkungen = getTextBemerkungen();

        Lehrberuf lehrberuf = panelAdministration.getSelectedLehrberuf();

        String company = panelAdministration.getSelectedBetrieb();

        // A Firma or Filiale must be selected. Either of its company or Filiale parts may be
        // absent, and that ID is then stored as 0.
        FirmaOrFiliale selectedFOF = panelAdministration.getFirmenComboBox().
                getSelectedFirmaOrFiliale();

        int idcompany = 0;
        int idfiliale = 0;

        if (selectedFOF.getCompany() != null) {
            idcompany = Integer.parseInt(selectedFOF.getCompany().getID());
        }

        if (selectedFOF.getFiliale() != null) {
            idfiliale = Integer.parseInt(selectedFOF.getFiliale().getID());
        }

        // All values are written into currentBericht and the same instance is returned. Calling
        // this method again overwrites that object.
        currentBericht.setIdkandidat(idKandidat);
        currentBericht.setStartdatum(startdatum);
        currentBericht.setEnddatum(enddatum);
        currentBericht.setIdbetreuer(idBetreuer);
        currentBericht.setIdFachrichtung(fachrichtungId);
        currentBericht.setIdLehrberuf(Integer.valueOf(lehrberuf.getID()));
        currentBericht.setArbeitsqualitaetscode(allCodes.get(0));
        currentBericht.setPersoenlichkeitscode(allCodes.get(1));
        currentBericht.setBerufseignungscode(allCodes.get(2));
        currentBericht.setGesamteindruckscode(allCodes.get(3));
        // The texts pass through Utils.makeJava both when they are shown and when they are stored.
        currentBericht.setEmpfehlung(Utils.makeJava(empfehlung));
        currentBericht.setBemerkung(Utils.makeJava(bemerkungen));
        currentBericht.setBetrieb(company);
        currentBericht.setIdCompany(idcompany);
        currentBericht.setIdFiliale(idfiliale);
        currentBericht.setSchnupperlehrberichtPDFInfo(schnupperlehrberichtPDFInfo);

        return currentBericht;
    }

    /**
     * Returns the id of the current SchnupperlehrberichtPDFInfo
     *
     * @return the id of the current SchnupperlehrberichtPDFInfo
     */
    public String getIdSchnupperlehrberichtPDFInfo() {
        return idSchnupperlehrberichtPDFInfo;
    }

    /**
     * Sets a new SchnupperlehrberichtPDFInfo
     *
     * @param schnupperlehrberichtPDFInfo to set
     */
    public void setNewSchnupperlehrberichtPDFInfo(SchnupperlehrberichtPDFInfo 
            schnupperlehrberichtPDFInfo) {
        // Replaces the PDF info that setBerichtData took from the report.
        this.schnupperlehrberichtPDFInfo = schnupperlehrberichtPDFInfo;
        this.idSchnupperlehrberichtPDFInfo = schnupperlehrberichtPDFInfo.getID();
    }

    /**
     * Returns the text of the bemerkungen in the TextArea areaBemerkungen
     *
     * @return the text of the bemerkungen in the TextArea areaBemerkungen
     */
    public String getTextBemerkungen() {
        return areaBemerkungen.getText();
    }

    /**
     * Sets the bemerkungen to the areaBemerkungen
     *
     * @param bemerkungen to set to the areaBemerkungen
     */
    public void setAreaBemerkungen(String bemerkungen) {
        // The stored text is converted with Utils.makeJava before it is displayed.
        areaBemerkungen.setText(Utils.makeJava(bemerkungen));
    }

    /**
     * Returns the text of the empfehlungen in the TextArea areaEmpfehlung
     *
     * @return the text of the empfehlungen in the TextArea areaEmpfehlung
     */
    public String getTextEmpfehlung() {
        return areaEmpfehlung.getText();
    }

    /**
     * Sets the empfehlungen to the areaEmpfehlung
     *
     * @param empfehlungen to set to the areaEmpfehlung
     */
    public void setTextEmpfehlung(String empfehlungen) {
        areaEmpfehlung.setText(Utils.makeJava(empfehlungen));
    }

    /**
     * Disables the button closeButton
     */
    public void disableButtonCancel() {
        closeButton.setEnabled(false);
    }

    /**
     * Returns the panelAdministration
     *
     * @return the panelAdministration
     */
    public AdministrationPanel getPanelAdministration() {
        return panelAdministration;
    }

    @Override
    public void setDialog(Window overElement) {
        
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public void setCodeAuswahl(char[] codeAuswahl) {
        
    }
}
