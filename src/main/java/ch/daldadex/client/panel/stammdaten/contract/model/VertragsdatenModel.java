/*
 * Moves contract data in both directions between a Vertragsdaten record and the three contract tab
 * panels, and pre-fills the training-company fields from a Company or a Filiale. One instance is
 * created lazily by getInstance, and the three panels must be handed in through their setters
 * before any fill, read or clear method runs, because all of those methods use the panel fields
 * without a null check. Loading a company record clears every tab and then fills it. Loading a
 * branch record fills only the school tab and the pay part of the detail tab on top of what is
 * already shown. getVertragsdatenFromGUI builds a fresh record from the current widget state, with
 * one private reader per tab writing into the shared vertragsdaten field.
 */
package ch.daldadex.client.panel.stammdaten.contract.model;

import ch.daldadex.client.panel.stammdaten.contract.view.ContractLernenderBetriebPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractSchulischeBildungPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractVertragsdetailPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.AuszahlungsZyklusCT;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Vertragsdaten;

import org.apache.log4j.Priority;

/**
 * The VertragsdatenModel manages the data from the backend and the frontend
 * (GUI). It is a singleton because only one instance should exist
 */
public class VertragsdatenModel implements DaldaDexColor {
    // Singleton --> nur ein Exemplar soll existieren
    private static VertragsdatenModel vertragsdatenModel;

    // Alle verwendeten Panels
    private ContractLernenderBetriebPanel      contractLernenderBetriebPanel;
    /**
     * Like the other two panel fields, this stays null until its setter is called, and every
     * method that fills, reads or clears a tab dereferences it directly.
     */
    private ContractSchulischeBildungPanel     contractSchulischeBildungPanel;
    private ContractVertragsdetailPanel        contractVertragsdetailPanel;
    // Vertragsdaten
    private Vertragsdaten vertragsdaten;
    /**
     * Written only as a side effect of getVertragsdatenFromGUI, which copies the e-mail text field
     * of the first tab here. It stays null until that method has run and afterwards holds the text
     * of the most recent read.
     */
    private String email;

    /**
     * Only stored and handed back by its getter and setter; no other method in this class reads
     * it.
     */
    private Person         person;

    /**
     * Like person, this is only stored and returned here; the fill and read methods never touch
     * it.
     */
    private Apprentice     apprForPDF;

    // Returns the singleton instance
    public static VertragsdatenModel getInstance() throws Exception {
        // The first call creates the instance and every later call returns that same object, so
        // the panels registered on it are shared by all callers.
        if (vertragsdatenModel == null) {
            vertragsdatenModel = new VertragsdatenModel();

        }
        return vertragsdatenModel;
    }

    /**
     * The panel gets the raw date string through its own setter, while the visible date field
     * shows the version produced by Utils.formatDateString, so the two can differ in format.
     */
    public void setGeburtsdatum(String geburtsdatum) {
        contractLernenderBetriebPanel.setGeburtsdatum(geburtsdatum);
        contractLernenderBetriebPanel.getFieldDateOfBirth().getDateField().setText(Utils.formatDateString(geburtsdatum));
    }

    /**
     * The method set all the field with the content of the selected company
     * @param company
     * company selected
     * @param filiale
     * branch of the company selected
     */
    public void setLehrbetriebsdaten(Company company, Filiale filiale){

        // Exactly one of the two arguments is expected to be null. Without a branch, company name,
        // address, city, phone and e-mail come from the company. Without a company, only name,
        // address and city come from the branch, and phone and e-mail keep their previous text. If
        // both are given, no field changes.
        if(filiale == null){
            contractLernenderBetriebPanel.getFieldFirma().setText(company.getCompanyname());
            contractLernenderBetriebPanel.getFieldStrasse().setText(company.getAddress());
            contractLernenderBetriebPanel.getCityField().setSelectedCity(company.getIdort());
            contractLernenderBetriebPanel.getFieldTelefonnummer().setText(company.getPhone());
            contractLernenderBetriebPanel.getFieldEmail().setText(company.getEmail());
        } else if (company == null){
            // The branch path fills the same name, street and city widgets as the company path, so
            // clearLehrbetriebsdaten resets either source.
            contractLernenderBetriebPanel.getFieldFirma().setText(filiale.getFilialenname());
            contractLernenderBetriebPanel.getFieldStrasse().setText(filiale.getAddress());
            // The branch's city id is converted with Integer.toString before the same
            // setSelectedCity call the company path makes with getIdort directly.
            contractLernenderBetriebPanel.getCityField().setSelectedCity(Integer.toString(filiale.getIdort()));
        }

    }

    /**
     * Clearing first matters because every fill step skips null or zero values, so without it
     * those widgets would keep data from a previously loaded record.
     */
    public void setVertragsdatenFirmaInPanels(Vertragsdaten vertragsdaten) {
        // Zuerst Datensaetze loeschen
        clearAllVertragsdaten();
        // Alle Daten setzen
        fillDataInElememtsTabLernenderBetrieb(vertragsdaten);
        fillDataInElememtsTabSchulischeBildung(vertragsdaten);
        // Passing false fills every section of the detail tab, including hours, holidays,
        // insurance shares and number of copies.
        fillDataInElememtsTabVertragsdetail(vertragsdaten,false);
    }

    /**
     * Unlike the company variant, this neither clears the tabs nor touches the first tab. With the
     * flag true, only wages, payout cycles and the 13th-salary choice of the detail tab are
     * overwritten, and hours, holidays, insurance and copies keep their current values.
     */
    public void setVertragsdatenFilialeInPanels(Vertragsdaten vertragsdaten) {
        fillDataInElememtsTabSchulischeBildung(vertragsdaten);
        fillDataInElememtsTabVertragsdetail(vertragsdaten, true);

    }

    /**
     * Only the value 1 selects the yes button; 0, negative or any other number selects no.
     */
    public void setBMSOfApprentice(int bms) {
        if (bms == 1)
            contractSchulischeBildungPanel.getRadioButtonBMSJa().setSelected(true);
        else
            contractSchulischeBildungPanel.getRadioButtonBMSNein().setSelected(true);
    }


    /**
     * Copies the first tab's values from the record; the company fields are handled separately by
     * setLehrbetriebsdaten.
     */
    private void fillDataInElememtsTabLernenderBetrieb(Vertragsdaten vertragsdaten) {
        Integer anzahlFachleute    = vertragsdaten.getAnzahlfachleute();
        int     stellenProzent     = vertragsdaten.getStellenprozent();
        int     probezeitlaenge    = vertragsdaten.getProbezeitlaenge();

        // A null count leaves the text field as it is, which after clearAllVertragsdaten means
        // empty.
        if (anzahlFachleute != null)
            contractLernenderBetriebPanel.getFieldAnzahlfachleute().setText(anzahlFachleute.toString());
        // The record stores the percentage as an int and the field receives it divided by 100,
        // e.g. 80 becomes 0.8; getVertragsdatenTabLernenderBetrieb multiplies by 100 again on the
        // way back.
        contractLernenderBetriebPanel.getFieldStellenProzent().setValue(stellenProzent/100.0);
        contractLernenderBetriebPanel.getFieldProbezeit().setValue(probezeitlaenge);
        contractLernenderBetriebPanel.getFieldAusbildungsort().setText(vertragsdaten.getAusbildungsort());

        // true selects the yes button and false the no button, so exactly one of the pair ends up
        // selected.
        if (vertragsdaten.getVerbund())
            contractLernenderBetriebPanel.getRadioButtonVerbundJa().setSelected(true);
        else
            contractLernenderBetriebPanel.getRadioButtonVerbundNein().setSelected(true);
    }



    /**
     * Fills the school tab; used by both the company and the branch load paths.
     */
    private void fillDataInElememtsTabSchulischeBildung(Vertragsdaten vertragsdaten) {
        String berufsfachschule    = vertragsdaten.getBerufsfachschule();
        String unterrichtssprache  = vertragsdaten.getUnterrichtssprache();


        contractSchulischeBildungPanel.getFieldBerufsfachschule().setText(berufsfachschule);
        // Only the exact strings "Deutsch" and "Französisch" select a button. Null or any other
        // text leaves the current choice, which after clearAllVertragsdaten is German.
        if (unterrichtssprache != null) {
            if (unterrichtssprache.equals("Deutsch"))
                contractSchulischeBildungPanel.getRadioButtonUnterrichtsspracheDeutsch().setSelected(true);
            else if (unterrichtssprache.equals("Französisch"))
                contractSchulischeBildungPanel.getRadioButtonUnterrichtsspracheFranzösisch().setSelected(true);
        }
        // For each cost item, true means the company pays and selects the Lehrbetrieb button,
        // while false selects the Lernender button; the three checks below follow the same
        // mapping.
        if (vertragsdaten.getReisespesen())
            contractSchulischeBildungPanel.getRadioButtonReisespesenLehrbetrieb().setSelected(true);
        else
            contractSchulischeBildungPanel.getRadioButtonReisespesenLernender().setSelected(true);

        if (vertragsdaten.getVerpflegung())
            contractSchulischeBildungPanel.getRadioButtonVerpflegungLehrbetrieb().setSelected(true);
        else
            contractSchulischeBildungPanel.getRadioButtonVerpflegungLernender().setSelected(true);

        if (vertragsdaten.getUnterkunft())
            contractSchulischeBildungPanel.getRadioButtonUnterkunftLehrbetrieb().setSelected(true);
        else
            contractSchulischeBildungPanel.getRadioButtonUnterkunftLernender().setSelected(true);

        if (vertragsdaten.getSchulmaterial())
            contractSchulischeBildungPanel.getRadioButtonSchulmaterialLehrbetrieb().setSelected(true);
        else
            contractSchulischeBildungPanel.getRadioButtonSchulmaterialLernender().setSelected(true);

    }

    /**
     * With onlyDatasetFiliale true, only the four yearly wages, their payout cycles and the
     * 13th-salary choice are written.
     */
    private void fillDataInElememtsTabVertragsdetail(Vertragsdaten vertragsdaten, boolean onlyDatasetFiliale) {
        Double lohnbildungsjahreins                = vertragsdaten.getLohnbildungsjahreins();
        int    auszahlungsctjahreins               = vertragsdaten.getAuszahlungsctjahreins();
        Double lohnbildungsjahrzwei                = vertragsdaten.getLohnbildungsjahrzwei();
        int    auszahlungsctjahrzwei               = vertragsdaten.getAuszahlungsctjahrzwei();
        Double lohnbildungsjahrdrei                = vertragsdaten.getLohnbildungsjahrdrei();
        int    auszahlungsctjahrdrei               = vertragsdaten.getAuszahlungsctjahrdrei();
        Double lohnbildungsjahrvier                = vertragsdaten.getLohnbildungsjahrvier();
        int    auszahlungsctjahrvier               = vertragsdaten.getAuszahlungsctjahrvier();

        // A null wage leaves the text field unchanged. Otherwise the text is the Double's default
        // string form, e.g. 1200 shows as "1200.0", which Double.valueOf reads back unchanged.
        if (lohnbildungsjahreins != null)
            contractVertragsdetailPanel.getFieldBildungsjahr1().setText(""+lohnbildungsjahreins);
        // A cycle value of 0 is treated as unset and leaves the combo box as it is (index 0 after
        // clearing). Any other value is mapped to a combo index through
        // AuszahlungsZyklusCT.getIndexByCT, the inverse of the getCTByIndex call used when
        // reading.
        if (auszahlungsctjahreins != 0)
            contractVertragsdetailPanel.getComboboxAuszahlungsjahr1().setSelectedIndex(AuszahlungsZyklusCT.getIndexByCT(auszahlungsctjahreins));
        if (lohnbildungsjahrzwei != null)
            contractVertragsdetailPanel.getFieldBildungsjahr2().setText(""+lohnbildungsjahrzwei);
        if (auszahlungsctjahrzwei != 0)
            contractVertragsdetailPanel.getComboboxAuszahlungsjahr2().setSelectedIndex(AuszahlungsZyklusCT.getIndexByCT(auszahlungsctjahrzwei));
        if (lohnbildungsjahrdrei != null)
            contractVertragsdetailPanel.getFieldBildungsjahr3().setText(""+lohnbildungsjahrdrei);
        if (auszahlungsctjahrdrei != 0)
            contractVertragsdetailPanel.getComboboxAuszahlungsjahr3().setSelectedIndex(AuszahlungsZyklusCT.getIndexByCT(auszahlungsctjahrdrei));
        if (lohnbildungsjahrvier != null)
            contractVertragsdetailPanel.getFieldBildungsjahr4().setText(""+lohnbildungsjahrvier);
        if (auszahlungsctjahrvier != 0)
            contractVertragsdetailPanel.getComboboxAuszahlungsjahr4().setSelectedIndex(AuszahlungsZyklusCT.getIndexByCT(auszahlungsctjahrvier));

        // These values are fetched for both record kinds but only used below when the record comes
        // from the company.
        Double stundenprowoche                     = vertragsdaten.getStundenprowoche();
        Double arbeitstageprowoche                 = vertragsdaten.getArbeitstageprowoche();
        Double ferienimjahreins                    = vertragsdaten.getFerienimjahreins();
        Double ferienimjahrzwei                    = vertragsdaten.getFerienimjahrzwei();
        Double ferienimjahrdrei                    = vertragsdaten.getFerienimjahrdrei();
        Double ferienimjahrvier                    = vertragsdaten.getFerienimjahrvier();

        // A null 13th-salary flag leaves both radio buttons as they are; true or false selects yes
        // or no.
        if (vertragsdaten.getDreizentermonatslohn() != null) {
            if (vertragsdaten.getDreizentermonatslohn())
                contractVertragsdetailPanel.getRadiobutton13MonatslohnJa().setSelected(true);
            else
                contractVertragsdetailPanel.getRadiobutton13MonatslohnNein().setSelected(true);
        }

        // Dieser Abschnitt wird nur ausgefuehrt, wenn der Datensatz von der Firma geholt wurde
        if (!onlyDatasetFiliale) {

            // Each null value in this block skips its field, so after clearAllVertragsdaten that
            // field stays empty.
            if (stundenprowoche != null)
                contractVertragsdetailPanel.getFieldStundenProWoche().setText(""+stundenprowoche);
            if (arbeitstageprowoche != null)
                contractVertragsdetailPanel.getFieldArbeitstageProWoche().setText(""+arbeitstageprowoche);
            if (ferienimjahreins != null)
                contractVertragsdetailPanel.getFieldFerienImJahr1().setText(""+ferienimjahreins);
            if (ferienimjahrzwei != null)
                contractVertragsdetailPanel.getFieldFerienImJahr2().setText(""+ferienimjahrzwei);
            if (ferienimjahrdrei != null)
                contractVertragsdetailPanel.getFieldFerienImJahr3().setText(""+ferienimjahrdrei);
            if (ferienimjahrvier != null)
                contractVertragsdetailPanel.getFieldFerienImJahr4().setText(""+ferienimjahrvier);

            // The four insurance shares are stored as ints and shown divided by 100, e.g. 50
            // becomes 0.5. getVertragsdatenTabVertragsdetailAbschnittVersicherungen multiplies by
            // 100 and rounds on the way back.
            contractVertragsdetailPanel.getFieldAnteilBetriebNBU().setValue(vertragsdaten.getAnteilbetriebnbu()/100.0);
            contractVertragsdetailPanel.getFieldAnteilLernenderNBU().setValue(vertragsdaten.getAnteillernendernbu()/100.0);
            contractVertragsdetailPanel.getFieldAnteilBetriebKTG().setValue(vertragsdaten.getAnteilbetriebktg()/100.0);
            contractVertragsdetailPanel.getFieldAnteilLernenderKTG().setValue(vertragsdaten.getAnteillernenderktg()/100.0);

            if (vertragsdaten.getKrankentaggeld())
                contractVertragsdetailPanel.getRadiobuttonKrankentaggeldJa().setSelected(true);
            else
                contractVertragsdetailPanel.getRadiobuttonKrankentaggeldNein().setSelected(true);

            // The count is always written, as its plain int text such as "3", with no null or zero
            // check.
            contractVertragsdetailPanel.getFieldVertragsexemplare().setText(""+vertragsdaten.getVertragsexemplare());

        }
    }

    /**
     * The three tab readers must run after the new record is created, because they write into the
     * vertragsdaten field rather than returning values. Fields whose widgets are empty, or whose
     * text cannot be parsed, are not set and keep whatever a new Vertragsdaten holds.
     */
    public Vertragsdaten getVertragsdatenFromGUI() {
        // A new object on each call keeps values from an earlier read out of the result; the
        // returned record stays referenced by this model until the next call replaces it.
        vertragsdaten = new Vertragsdaten();

        getVertragsdatenTabLernenderBetrieb();
        getVertragsdatenTabSchulischeBildung();
        getVertragsdatenTabVertragsdetail();

        return vertragsdaten;
    }

    /**
     * Reads the first tab into the shared record and also refreshes the email field.
     */
    private void getVertragsdatenTabLernenderBetrieb() {
        // The e-mail is kept only in this model, not in the record, and getEmail returns it.
        email = contractLernenderBetriebPanel.getEmailTextField().getText();
        String anzahlFachleute = contractLernenderBetriebPanel.getFieldAnzahlfachleute().getText();
        if (!anzahlFachleute.equals("")) {
            int anzahlfachleute;
            try {
                // Apostrophes are removed before parsing so that a value typed as 1'200 is read as
                // 1200.
                anzahlFachleute = anzahlFachleute.replaceAll("'", "");
                anzahlfachleute = Integer.parseInt(anzahlFachleute);
            } catch (NumberFormatException exc) {
                // Text that still is not an integer is logged and stored as 0, so a bad entry
                // becomes a count of zero rather than being left unset. Empty text skips the
                // setter entirely.
                anzahlfachleute = 0;
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    "Fehlerhafte Eingabe im Feld Anzahl Fachleute. Nur Zahlenwerte erlaubt", exc);
            }
            vertragsdaten.setAnzahlfachleute(anzahlfachleute);
        }
        // The field may hold an Integer or a Double. An Integer n is taken as n times 100, so 1
        // becomes 100. Any other type leaves the percentage unset.
        Object objStellenProzent = contractLernenderBetriebPanel.getFieldStellenProzent().getValue();
        if (objStellenProzent instanceof Integer) {
            int stellenProzent = ((Integer)objStellenProzent).intValue() * 100;
            vertragsdaten.setStellenprozent(stellenProzent);
        } else if (objStellenProzent instanceof Double) {
            // Rounding, not truncation, turns the fraction into the stored int, e.g. 0.8 gives 80
            // and 0.125 gives 12.5, which rounds to 13.
            double doubleStellenProzent = ((Double)objStellenProzent).doubleValue() * 100;
            int stellenProzent = (int)Math.round(doubleStellenProzent);
            vertragsdaten.setStellenprozent(stellenProzent);
        }

        // The probation value is cast straight to Integer, which matches the Integer the fill and
        // clear methods put into this field.
        int probezeitlaenge = ((Integer)contractLernenderBetriebPanel.getFieldProbezeit().getValue()).intValue();
        vertragsdaten.setProbezeitlaenge(probezeitlaenge);

        String ausbildungsort = contractLernenderBetriebPanel.getFieldAusbildungsort().getText();
        // An empty training place is left unset, while a non-empty text is stored as typed.
        if (!ausbildungsort.equals("")) {
            vertragsdaten.setAusbildungsort(ausbildungsort);
        }

        // Whichever button is selected, the flag is always set: yes gives true and everything else
        // false.
        if (contractLernenderBetriebPanel.getRadioButtonVerbundJa().isSelected())
            vertragsdaten.setVerbund(true);
        else
            vertragsdaten.setVerbund(false);
    }

    /**
     * The school name is stored even when empty, unlike the training place on the first tab.
     */
    private void getVertragsdatenTabSchulischeBildung() {
        String berufsfachschule = contractSchulischeBildungPanel.getFieldBerufsfachschule().getText();
        vertragsdaten.setBerufsfachschule(berufsfachschule);

        // If neither language button is selected, the language stays unset in the new record.
        if (contractSchulischeBildungPanel.getRadioButtonUnterrichtsspracheDeutsch().isSelected()) {
            vertragsdaten.setUnterrichtssprache("Deutsch");
        } else if (contractSchulischeBildungPanel.getRadioButtonUnterrichtsspracheFranzösisch().isSelected()) {
            vertragsdaten.setUnterrichtssprache("Französisch");
        }

        // For each of the four cost items, true is stored only when the company (Lehrbetrieb)
        // button is selected.
        if (contractSchulischeBildungPanel.getRadioButtonReisespesenLehrbetrieb().isSelected())
            vertragsdaten.setReisespesen(true);
        else
            vertragsdaten.setReisespesen(false);

        if (contractSchulischeBildungPanel.getRadioButtonVerpflegungLehrbetrieb().isSelected())
            vertragsdaten.setVerpflegung(true);
        else
            vertragsdaten.setVerpflegung(false);

        if (contractSchulischeBildungPanel.getRadioButtonUnterkunftLehrbetrieb().isSelected())
            vertragsdaten.setUnterkunft(true);
        else
            vertragsdaten.setUnterkunft(false);

        if (contractSchulischeBildungPanel.getRadioButtonSchulmaterialLehrbetrieb().isSelected())
            vertragsdaten.setSchulmaterial(true);
        else
            vertragsdaten.setSchulmaterial(false);
    }

    /**
     * Runs the three section readers and then parses the number of copies, all writing into the
     * same shared record.
     */
    private void getVertragsdatenTabVertragsdetail() {
        getVertragsdatenTabVertragsdetailAbschnittEntschaedigungBruttolohn();
        getVertragsdatenTabVertragsdetailAbschnittArbeitszeitFerien();
        getVertragsdatenTabVertragsdetailAbschnittVersicherungen();

        String strVertragsexemplare = contractVertragsdetailPanel.getFieldVertragsexemplare().getText();
        if (!strVertragsexemplare.equals("")) {
            int vertragsexemplare;
            try {
                // Unlike the specialist count, apostrophes are not removed here, so 1'000 fails to
                // parse. A parse failure is logged and stored as 0, and empty text leaves the
                // count unset.
                vertragsexemplare = Integer.parseInt(strVertragsexemplare);
            } catch (NumberFormatException exc) {
                vertragsexemplare = 0;
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    "Fehlerhafte Eingabe im Feld Vertragsexemplare. Nur Zahlenwerte erlaubt", exc);
            }
            vertragsdaten.setVertragsexemplare(vertragsexemplare);
        }
    }

    /**
     * Reads the four yearly wages, their payout cycles and the 13th-salary choice.
     */
    private void getVertragsdatenTabVertragsdetailAbschnittEntschaedigungBruttolohn() {
        String lohnbildungsjahreins = contractVertragsdetailPanel.getFieldBildungsjahr1().getText();
        String lohnbildungsjahrzwei = contractVertragsdetailPanel.getFieldBildungsjahr2().getText();
        String lohnbildungsjahrdrei = contractVertragsdetailPanel.getFieldBildungsjahr3().getText();
        String lohnbildungsjahrvier = contractVertragsdetailPanel.getFieldBildungsjahr4().getText();

        // Empty text leaves a wage unset. Non-numeric text is not caught here, so the
        // NumberFormatException from Double.valueOf leaves getVertragsdatenFromGUI without a
        // result.
        if (!lohnbildungsjahreins.isEmpty()) {
            vertragsdaten.setLohnbildungsjahreins(Double.valueOf(lohnbildungsjahreins));
        }
        if (!lohnbildungsjahrzwei.isEmpty()) {
            vertragsdaten.setLohnbildungsjahrzwei(Double.valueOf(lohnbildungsjahrzwei));
        }
        if (!lohnbildungsjahrdrei.isEmpty()) {
            vertragsdaten.setLohnbildungsjahrdrei(Double.valueOf(lohnbildungsjahrdrei));
        }
        if (!lohnbildungsjahrvier.isEmpty()) {
            vertragsdaten.setLohnbildungsjahrvier(Double.valueOf(lohnbildungsjahrvier));
        }

        int auszahlungsctjahreinsIndex = contractVertragsdetailPanel.getComboboxAuszahlungsjahr1().getSelectedIndex();
        int auszahlungsctjahrzweiIndex = contractVertragsdetailPanel.getComboboxAuszahlungsjahr2().getSelectedIndex();
        int auszahlungsctjahrdreiIndex = contractVertragsdetailPanel.getComboboxAuszahlungsjahr3().getSelectedIndex();
        int auszahlungsctjahrvierIndex = contractVertragsdetailPanel.getComboboxAuszahlungsjahr4().getSelectedIndex();

        // Every cycle is always stored, even index 0, so a cleared combo box yields
        // getCTByIndex(0) rather than an unset value.
        vertragsdaten.setAuszahlungsctjahreins(AuszahlungsZyklusCT.getCTByIndex(auszahlungsctjahreinsIndex));
        vertragsdaten.setAuszahlungsctjahrzwei(AuszahlungsZyklusCT.getCTByIndex(auszahlungsctjahrzweiIndex));
        vertragsdaten.setAuszahlungsctjahrdrei(AuszahlungsZyklusCT.getCTByIndex(auszahlungsctjahrdreiIndex));
        vertragsdaten.setAuszahlungsctjahrvier(AuszahlungsZyklusCT.getCTByIndex(auszahlungsctjahrvierIndex));

        // The flag is always set: true only when the yes button is selected.
        if (contractVertragsdetailPanel.getRadiobutton13MonatslohnJa().isSelected())
            vertragsdaten.setDreizentermonatslohn(true);
        else
            vertragsdaten.setDreizentermonatslohn(false);
    }

    /**
     * Parses hours, working days and the four yearly holiday counts as doubles.
     */
    private void getVertragsdatenTabVertragsdetailAbschnittArbeitszeitFerien() {
        String stundenProWoche = contractVertragsdetailPanel.getFieldStundenProWoche().getText();
        if (!stundenProWoche.equals("")) {
            try {
                // A parse failure is logged and the value is simply not set, with no fallback 0 as
                // the integer fields have. The same applies to the five fields below.
                vertragsdaten.setStundenprowoche(Double.parseDouble(stundenProWoche));
            } catch (NumberFormatException exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    "Fehlerhafte Eingabe im Feld Stunden pro Woche. Nur Double Wert erlaubt", exc);
            }
        }

        String arbeitstageProWoche = contractVertragsdetailPanel.getFieldArbeitstageProWoche().getText();
        if (!arbeitstageProWoche.equals("")) {
            try {
                vertragsdaten.setArbeitstageprowoche(Double.parseDouble(arbeitstageProWoche));
            } catch (NumberFormatException exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    "Fehlerhafte Eingabe im Feld Arbeitstage pro Woche. Nur Double Wert erlaubt", exc);
            }
        }

        String ferienimjahr1 = contractVertragsdetailPanel.getFieldFerienImJahr1().getText();
        if (!ferienimjahr1.equals("")) {
            try {
                vertragsdaten.setFerienimjahreins(Double.parseDouble(ferienimjahr1));
            } catch (NumberFormatException exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    "Fehlerhafte Eingabe im Feld Ferien im Jahr 1. Nur Double Wert erlaubt", exc);
            }
        }

        String ferienimjahr2 = contractVertragsdetailPanel.getFieldFerienImJahr2().getText();
        if (!ferienimjahr2.equals("")) {
            try {
                vertragsdaten.setFerienimjahrzwei(Double.parseDouble(ferienimjahr2));
            } catch (NumberFormatException exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    "Fehlerhafte Eingabe im Feld Ferien im Jahr 2. Nur Double Wert erlaubt", exc);
            }
        }

        String ferienimjahr3 = contractVertragsdetailPanel.getFieldFerienImJahr3().getText();
        if (!ferienimjahr3.equals("")) {
            try {
                vertragsdaten.setFerienimjahrdrei(Double.parseDouble(ferienimjahr3));
            } catch (NumberFormatException exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    "Fehlerhafte Eingabe im Feld Ferien im Jahr 3. Nur Double Wert erlaubt", exc);
            }
        }

        String ferienimjahr4 = contractVertragsdetailPanel.getFieldFerienImJahr4().getText();
        if (!ferienimjahr4.equals("")) {
            try {
                vertragsdaten.setFerienimjahrvier(Double.parseDouble(ferienimjahr4));
            } catch (NumberFormatException exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    "Fehlerhafte Eingabe im Feld Ferien im Jahr 4. Nur Double Wert erlaubt", exc);
            }
        }
    }

    /**
     * Each of the four shares follows the same conversion: an Integer n is stored as n times 100,
     * and otherwise the value is taken as a Double, multiplied by 100 and rounded.
     */
    private void getVertragsdatenTabVertragsdetailAbschnittVersicherungen() {
        Object objAnteilBetriebNBU = contractVertragsdetailPanel.getFieldAnteilBetriebNBU().getValue();
        // The defaults from clearAllVertragsdaten take this branch for the company shares: Integer
        // 1 is stored as 100.
        if (objAnteilBetriebNBU instanceof Integer) {
            int anteilBetriebNBU = ((Integer)objAnteilBetriebNBU).intValue() * 100;
            vertragsdaten.setAnteilbetriebnbu(anteilBetriebNBU);
        } else {
            // The rounded long is turned back into a Double only to be cast to int, e.g. 0.333
            // gives 33.3, which rounds to 33, and the 0.0 default gives 0.
            objAnteilBetriebNBU = (double)Math.round(((Double)objAnteilBetriebNBU).doubleValue()*100);
            double anteilBetriebNBU = ((Double)objAnteilBetriebNBU).doubleValue();
            vertragsdaten.setAnteilbetriebnbu((int)anteilBetriebNBU);
        }

        Object objAnteilLernenderNBU = contractVertragsdetailPanel.getFieldAnteilLernenderNBU().getValue();
        if (objAnteilLernenderNBU instanceof Integer) {
            int anteilLernenderNBU = ((Integer)objAnteilLernenderNBU).intValue() * 100;
            vertragsdaten.setAnteillernendernbu(anteilLernenderNBU);
        } else {
            objAnteilLernenderNBU = (double)Math.round(((Double)objAnteilLernenderNBU).doubleValue()*100);
            double anteilLernenderNBU = ((Double)objAnteilLernenderNBU).doubleValue();
            vertragsdaten.setAnteillernendernbu((int)anteilLernenderNBU);
        }

        Object objAnteilBetriebKTG = contractVertragsdetailPanel.getFieldAnteilBetriebKTG().getValue();
        if (objAnteilBetriebKTG instanceof Integer) {
            int anteilBetriebKTG = ((Integer)objAnteilBetriebKTG).intValue() * 100;
            vertragsdaten.setAnteilbetriebktg(anteilBetriebKTG);
        } else {
            objAnteilBetriebKTG = (double) Math.round(((Double) objAnteilBetriebKTG).doubleValue() * 100);
            double anteilBetriebKTG = ((Double) objAnteilBetriebKTG).doubleValue();
            vertragsdaten.setAnteilbetriebktg((int) anteilBetriebKTG);
        }

        Object objAnteilLernenderKTG = contractVertragsdetailPanel.getFieldAnteilLernenderKTG().getValue();
        if (objAnteilLernenderKTG instanceof Integer) {
            int anteilLernenderKTG = ((Integer)objAnteilLernenderKTG).intValue() * 100;
            vertragsdaten.setAnteillernenderktg(anteilLernenderKTG);
        } else {
            objAnteilLernenderKTG = (double)Math.round(((Double)objAnteilLernenderKTG).doubleValue()*100);
            double anteilLernenderKTG = ((Double)objAnteilLernenderKTG).doubleValue();
            vertragsdaten.setAnteillernenderktg((int)anteilLernenderKTG);
        }

        // Krankentaggeld is true only when the yes button is selected; otherwise false is stored.
        if (contractVertragsdetailPanel.getRadiobuttonKrankentaggeldJa().isSelected())
            vertragsdaten.setKrankentaggeld(true);
        else
            vertragsdaten.setKrankentaggeld(false);
    }

    /**
     * Resets the three contract tabs to their start values. It does not touch the company fields,
     * which clearLehrbetriebsdaten resets, or the BMS buttons.
     */
    public void clearAllVertragsdaten() {
        // ContractLernenderBetriebPanel
        contractLernenderBetriebPanel.getFieldAnzahlfachleute().setText("");
        // The default is a Double, so reading it back goes through the rounding branch of the
        // percentage reader.
        contractLernenderBetriebPanel.getFieldStellenProzent().setValue(5.0); // default
        // This must stay an Integer, because getVertragsdatenTabLernenderBetrieb casts the
        // probation value to Integer.
        contractLernenderBetriebPanel.getFieldProbezeit().setValue(3);
        contractLernenderBetriebPanel.getFieldAusbildungsort().setText("");
        contractLernenderBetriebPanel.getRadioButtonVerbundJa().setSelected(true);

        // ContractSchulischeBildungPanel
        contractSchulischeBildungPanel.getFieldBerufsfachschule().setText("");
        // Default choices: German teaching language, the learner pays the four school-related cost
        // items, and collaborative training is set to yes.
        contractSchulischeBildungPanel.getRadioButtonUnterrichtsspracheDeutsch().setSelected(true);
        contractSchulischeBildungPanel.getRadioButtonReisespesenLernender().setSelected(true);
        contractSchulischeBildungPanel.getRadioButtonVerpflegungLernender().setSelected(true);
        contractSchulischeBildungPanel.getRadioButtonUnterkunftLernender().setSelected(true);
        contractSchulischeBildungPanel.getRadioButtonSchulmaterialLernender().setSelected(true);

        // ContractVertragsdetailsPanel
        contractVertragsdetailPanel.getFieldBildungsjahr1().setText("");
        // Index 0 is also what the fill method leaves in place when a record's payout cycle is 0.
        contractVertragsdetailPanel.getComboboxAuszahlungsjahr1().setSelectedIndex(0);
        contractVertragsdetailPanel.getFieldBildungsjahr2().setText("");
        contractVertragsdetailPanel.getComboboxAuszahlungsjahr2().setSelectedIndex(0);
        contractVertragsdetailPanel.getFieldBildungsjahr3().setText("");
        contractVertragsdetailPanel.getComboboxAuszahlungsjahr3().setSelectedIndex(0);
        contractVertragsdetailPanel.getFieldBildungsjahr4().setText("");
        contractVertragsdetailPanel.getComboboxAuszahlungsjahr4().setSelectedIndex(0);
        // The 13th salary defaults to yes.
        contractVertragsdetailPanel.getRadiobutton13MonatslohnJa().setSelected(true);

        contractVertragsdetailPanel.getFieldStundenProWoche().setText("");
        contractVertragsdetailPanel.getFieldArbeitstageProWoche().setText("");
        contractVertragsdetailPanel.getFieldFerienImJahr1().setText("");
        contractVertragsdetailPanel.getFieldFerienImJahr2().setText("");
        contractVertragsdetailPanel.getFieldFerienImJahr3().setText("");
        contractVertragsdetailPanel.getFieldFerienImJahr4().setText("");

        // The company shares default to Integer 1, which the insurance reader turns into 100.
        contractVertragsdetailPanel.getFieldAnteilBetriebNBU().setValue(1); // default
        contractVertragsdetailPanel.getFieldAnteilBetriebKTG().setValue(1); // default
        // The learner shares default to Double 0.0, which the insurance reader rounds to 0.
        contractVertragsdetailPanel.getFieldAnteilLernenderNBU().setValue(0.0); // default
        contractVertragsdetailPanel.getFieldAnteilLernenderKTG().setValue(0.0); // default

        // Three contract copies are preset and read back as the integer 3.
        contractVertragsdetailPanel.getFieldVertragsexemplare().setText("3"); // default

    }

    /**
     * Undoes setLehrbetriebsdaten by emptying name, street, phone and e-mail and resetting the
     * city selector.
     */
    public void clearLehrbetriebsdaten(){
        // Empty all fields of the training company
        contractLernenderBetriebPanel.getFieldFirma().setText("");
        contractLernenderBetriebPanel.getFieldStrasse().setText("");
        // The city widget is reset through its own resetField rather than a text setter, matching
        // the setSelectedCity call used to fill it.
        contractLernenderBetriebPanel.getCityField().resetField();
        contractLernenderBetriebPanel.getFieldTelefonnummer().setText("");
        contractLernenderBetriebPanel.getFieldEmail().setText("");
    }

    // Getters und Setters

    public ContractLernenderBetriebPanel getContractLernenderBetriebPanel() {
        return contractLernenderBetriebPanel;
    }

    /**
     * This and the other two panel setters must be called before any fill, read or clear method is
     * used.
     */
    public void setContractLernenderBetriebPanel(ContractLernenderBetriebPanel contractLernenderBetriebPanel) {
        this.contractLernenderBetriebPanel = contractLernenderBetriebPanel;
    }

    public ContractSchulischeBildungPanel getContractSchulischeBildungPanel() {
        return contractSchulischeBildungPanel;
    }

    public void setContractSchulischeBildungPanel(ContractSchulischeBildungPanel contractSchulischeBildungPanel) {
        this.contractSchulischeBildungPanel = contractSchulischeBildungPanel;
    }

    public ContractVertragsdetailPanel getContractVertragsdetailPanel() {
        return contractVertragsdetailPanel;
    }

    public void setContractVertragsdetailPanel(ContractVertragsdetailPanel contractVertragsdetailPanel) {
        this.contractVertragsdetailPanel = contractVertragsdetailPanel;
    }
    /**
     * Returns the e-mail captured by the last getVertragsdatenFromGUI call, or null if none has
     * run.
     */
    public String getEmail() {
        return email;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Apprentice getApprForPDF() {
        return apprForPDF;
    }

    /**
     * The stored apprentice is only kept for retrieval through getApprForPDF; nothing in this
     * class reads it.
     */
    public void setApprForPDF(Apprentice apprForPDF) {
        this.apprForPDF = apprForPDF;
    }


}
