/*
 * Builds a Vertrag contract from the values of three contract panels, completes it with data of
 * the apprentice or apprentices found on the server, and saves it through a ContractManager.
 * getVertragFromGUI creates a fresh Vertrag and fills it section by section from the
 * Vertragsdetail, Berufsbildner, Lernender/Betrieb and Schulische Bildung inputs.
 * setApprenticeFromServer supplies the server result, and getLernenderData then copies person,
 * training and parent data into the same Vertrag and calls saveVertrag. These calls must run in
 * that order, since getLernenderData reads both the stored Vertrag and the stored apprentice
 * vector.
 */
package ch.daldadex.client.panel.stammdaten.contract.model;

import ch.daldadex.client.panel.stammdaten.contract.ContractManager;
import ch.daldadex.client.panel.stammdaten.contract.observer.ContractInsertObserver;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractLernenderBetriebPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractMainPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractSchulischeBildungPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractVertragsdetailPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.AuszahlungsZyklusCT;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;
import ch.daldadex.together.interfaces.CodeTable;

import java.util.Vector;

import org.apache.log4j.Priority;

public class VertragModel implements DaldaDexColor
{
	/**
	 * Input panels read by the getVertragTab methods; they are set once in the constructor and
	 * never replaced.
	 */
	private ContractLernenderBetriebPanel contractLernenderBetriebPanel;
	private ContractSchulischeBildungPanel contractSchulischeBildungPanel;
	private ContractVertragsdetailPanel contractVertragsdetailPanel;
	
	/**
	 * Contract under construction: replaced by a new instance on each getVertragFromGUI call, then
	 * changed further by getLernenderData; null until the first getVertragFromGUI call.
	 */
	private Vertrag vertrag;
	/**
	 * Fixed at construction; when false, getLernenderData registers a ContractInsertObserver
	 * before saving.
	 */
	private boolean isCheckboxChecked;
	private ContractMainPanel mainPanel;
	
	private Apprentice lernender;
	/**
	 * Apprentices returned by the server; one element means a single apprentice, two or more mean
	 * a paired contract, of which only the first two are used.
	 */
	private Vector<Apprentice> apprenticesOnServer;
	
	// Tab Lernender Betrieb
	private String betrieb;
	/**
	 * These fields only hold the last value read from the panels; each is overwritten on every
	 * getVertragFromGUI call.
	 */
	private String strasse;
	private int stadt;
	private String telefonnummer;
	private String email;
	private Person berufsbildner;
	private String beruf;
	private String geburtsDatum;
	private String anzahlFachleute;
	private Double stellenProzent;
	private int probezeit;
	private String ausbildungsort;
	private boolean verbund;
	
	// Tab Schulische Bildung
	private String berufsfachschule;
	private boolean berufsmaturitaet;
	private String unterrichtssprache;
	private boolean reisespesen;
	private boolean verpflegung;
	private boolean unterkunft;
	private boolean schulmaterial;
	
	
	/**
	 * Only stores references; no panel value is read until getVertragFromGUI runs.
	 */
	public VertragModel(ContractLernenderBetriebPanel contractLernenderBetriebPanel,
						ContractSchulischeBildungPanel contractSchulischeBildungPanel,
						ContractVertragsdetailPanel contractVertragsdetailPanel,
						ContractMainPanel contractMainPanel,
						boolean isCheckboxChecked)
	{
		this.contractLernenderBetriebPanel = contractLernenderBetriebPanel;
		this.contractSchulischeBildungPanel = contractSchulischeBildungPanel;
		this.contractVertragsdetailPanel = contractVertragsdetailPanel;
		this.mainPanel = contractMainPanel;
		this.isCheckboxChecked = isCheckboxChecked;
	}	
	
	/**
	 * Each call discards the previous contract and fills a new one from the four input sections;
	 * an exception not caught inside a section, such as a non-numeric salary, escapes to the
	 * caller and leaves this.vertrag only partly filled.
	 */
	public Vertrag getVertragFromGUI()
	{
		this.vertrag = new Vertrag();
		
		getVertragTabVertragsdetail();
		getBerufsbildner();
		getVertragTabLernenderBetrieb();
		getVertragTabSchulischeBildung();

		return this.vertrag;
	}
	
	/**
	 * Wir bekommen einen Vector mit Apprenticeobjekten zurück.
	 * Je nach Anzahl Elemente wurde entweder ein Lernender(pro Eintrag) oder ein Paarlehrvertrag gefunden.
	 * @param contractManager 
	 */
	public void getLernenderData(ContractManager contractManager)
	{
		// Requires a prior getVertragFromGUI call and a vector with at least one element; an empty
		// vector throws IndexOutOfBoundsException at get(0). With a single apprentice appr2 stays
		// null.
		Apprentice appr1 = null;
		Apprentice appr2 = null;
		if (apprenticesOnServer.size() >= 2) // Es wurde ein Paarlehrvertrag gefunden
		{
			appr1 = apprenticesOnServer.get(0);
			appr2 = apprenticesOnServer.get(1);
		}
		else
		{
			appr1 = apprenticesOnServer.get(0);
		}
		
		// All personal data below comes from the first apprentice's person; the second apprentice
		// supplies only a phone number.
		Person person = appr1.getPerson();

		// Training data: branch id, profession id taken via the branch, and the contract start and
		// end as the training period.
		vertrag.setIdfachrichtung(appr1.getFachrichtungid());
		vertrag.setIdlehrberuf(appr1.getFachrichtung().getIdLehrberuf());
		vertrag.setBildungsdauervon(appr1.getVertragsstart());
		vertrag.setBildungsdauerbis(appr1.getVertragsende());

		// Overwrites the idperson taken from the apprentice combobox in
		// getVertragTabLernenderBetrieb.
		vertrag.setIdperson(appr1.getIdperson());
		
		person.setID(String.valueOf(appr1.getIdperson()));
		
		// Both 0 and -1 count as no branch or company, so for them the setter is skipped; for
		// example getIdcompany() returning -1 leaves the contract's company id untouched.
		if (person.getIdfiliale() != 0 && person.getIdfiliale() != -1)
		{
			vertrag.setIdfiliale(person.getIdfiliale());
		}
		
		if (person.getIdcompany() != 0 && person.getIdcompany() != -1)
		{
			vertrag.setIdcompany(person.getIdcompany());
		}
		
		vertrag.setIdfiliale(person.getIdfiliale());
		vertrag.setLernenderahv(person.getAhvnummer());
		vertrag.setLernendergeburtstag(person.getGeburtsdatum());

		// Gender code 1 maps to true; every other code, including 0, maps to false.
		if(person.getGender() == 1)
		{
			vertrag.setLernendergeschlecht(true);
		}
		else
		{
			vertrag.setLernendergeschlecht(false);
		}

		vertrag.setLernenderidheimatort(person.getIdheimatort());
		vertrag.setLernenderidlanguage(person.getIdMotherlanguage());
		vertrag.setLernenderidnation(person.getIdheimatland());
		vertrag.setLernenderidort(person.getIdort());
		vertrag.setLernendermail(person.getEmail());
		
		if (apprenticesOnServer.size() == 2)
		{
			// Lernender mit Paarlehrvertrag kann auch 2 Telefonnummern haben
			// Nur 1 Telefonnr + Mobiletelefonnr können dem Lernenden zugeteilt werden
			// Telefontyp 1011 = Mobile, 1012 = Telefon
		
			if (person.getPhoneNumbers().get(0).getPhonetype().intValue() == CodeTable.PHONE_MOBILE)
			{
				vertrag.setLernendermobile(person.getPhoneNumbers().get(0).getPhonenumber());
				if (appr2 != null)
				{
					vertrag.setLernendertelefon(appr2.getPerson().getPhoneNumbers().get(0).getPhonenumber());
				}
			}
			else if (person.getPhoneNumbers().get(0).getPhonetype().intValue() == CodeTable.PHONE_PRIVATE)
			{
				vertrag.setLernendertelefon(person.getPhoneNumbers().get(0).getPhonenumber());
				if (appr2 != null)
				{
					vertrag.setLernendermobile(appr2.getPerson().getPhoneNumbers().get(0).getPhonenumber());
				}
			}
		}
		
		vertrag.setLernenderstrasse(person.getStreet());
		vertrag.setLernendergeburtstag(person.getGeburtsdatum());
		vertrag.setNiederlassungct(person.getNiederlassungCT());
		
		// Parent one always gets gender flag true and parent two false, regardless of the person
		// data.
		vertrag.setElternteileinsvorname(person.getNamegesvertreter());
		vertrag.setElternteileinsnachname(person.getNachnamegesvertreter());
		vertrag.setElternteileinstelefon(person.getTelefongesvertreter());
		vertrag.setElternteileinsgeschlecht(true);
		
		vertrag.setElternteilzweivorname(person.getNamegesvertreterin());
		vertrag.setElternteilzweinachname(person.getNachnamegesvertreterin());
		vertrag.setElternteilzweitelefon(person.getTelefongesvertreterin());
		vertrag.setElternteilzweigeschlecht(false);
		
		// With the checkbox unchecked, a new observer bound to the main panel is created and added
		// on each call, before saveVertrag, so it is registered when saving runs; with the box
		// checked the contract is saved without one.
		if(isCheckboxChecked == false)
		{
			ContractInsertObserver observer = new ContractInsertObserver(mainPanel);
			contractManager.addObserver(observer);
		}
		contractManager.saveVertrag(vertrag);
	}
	
	private void getBerufsbildner()
	{
		// getSelectedItem returns null when no trainer is chosen, which skips every Berufsbildner
		// setter; a selected item that is not a Person throws ClassCastException.
		berufsbildner = (Person) this.contractLernenderBetriebPanel.getComboboxBerufsbildner().getSelectedItem();
		if(berufsbildner != null)
		{
			vertrag.setBerufsbildnervorname(berufsbildner.getVorname());
			vertrag.setBerufsbildnernachname(berufsbildner.getNachname());
			beruf = this.contractLernenderBetriebPanel.getFieldBeruf().getText();
			// Blank text leaves the setter uncalled instead of storing an empty profession.
			if(beruf.equals("")==false)
			{
				vertrag.setBerufsbildnerberuf(beruf);
			}
			// A null date string is not stored.
			geburtsDatum = this.contractLernenderBetriebPanel.getFieldDateOfBirth().getDateField().getSqlDateString();
			if(geburtsDatum != null)
			{
				vertrag.setBerufsbildnergeburtstag(geburtsDatum);
			}
		}
	}

	private void getVertragTabLernenderBetrieb()
	{
		// The selected apprentice is dereferenced without a null check, so one must be selected;
		// it is also kept for getLernender.
		this.lernender = (Apprentice) this.contractLernenderBetriebPanel.getApprenticeComboBox().getSelectedItem();
		if (lernender.getPerson() != null)
		{
			vertrag.setIdperson(lernender.getIdperson());
			vertrag.setLernendervorname(lernender.getPerson().getVorname());
			vertrag.setLernendernachname(lernender.getPerson().getNachname());
		}
		
		// The company name is stored even when empty, unlike the optional fields below.
		betrieb = this.contractLernenderBetriebPanel.getFieldFirma().getText();
		vertrag.setFirmenname(betrieb);
		
		telefonnummer = this.contractLernenderBetriebPanel.getTelefonnummerTextField().getText();
		if(telefonnummer.equals("") == false)
		{
			vertrag.setFirmentelefonnr(telefonnummer);
		}
		
		strasse = this.contractLernenderBetriebPanel.getStrasseTextField().getText();
		if(strasse.equals("") == false)
		{
			vertrag.setFirmenstrasse(strasse);
		}
		
		email = this.contractLernenderBetriebPanel.getEmailTextField().getText();
		if(email.equals("") == false)
		{
			vertrag.setFirmenmail(email);
		}
		
		// The selected city id text is trimmed and parsed; non-numeric text throws
		// NumberFormatException out of getVertragFromGUI, and id 0 leaves the company city unset.
		stadt = Integer.parseInt(this.contractLernenderBetriebPanel.getCityField().getSelectedCityId().trim());
		if(stadt != 0)
		{
			vertrag.setFirmenidort(stadt);
		}
		
		anzahlFachleute = contractLernenderBetriebPanel.getFieldAnzahlfachleute().getText();
		// Apostrophes used as digit grouping are removed before parsing, so "1'200" becomes 1200;
		// an empty field stores 0, and any other non-digit throws NumberFormatException.
		anzahlFachleute = anzahlFachleute.replaceAll("'", "");
		if (anzahlFachleute.equals("")==false)
		{
			int intAnzahlFachleute = Integer.parseInt(anzahlFachleute);
			vertrag.setAnzahlfachleute(intAnzahlFachleute);
		}
		else
		{
			vertrag.setAnzahlfachleute(0);
		}
		
		// The field value must be a Double holding a fraction; it is scaled to percent and
		// truncated, so 0.8 gives 80.0 and then 80, while 0.0 leaves the setter uncalled.
		stellenProzent = (Double) contractLernenderBetriebPanel.getFieldStellenProzent().getValue()*100;
		if (stellenProzent != 0.0)
		{
			vertrag.setStellenprozent(stellenProzent.intValue());
		}
		
		// Cast and unboxed directly, so the value must be a non-null Integer; 0 means no probation
		// length is stored.
		probezeit = (Integer) contractLernenderBetriebPanel.getFieldProbezeit().getValue();
		if (probezeit != 0)
		{
			vertrag.setProbezeitlaenge(probezeit);
		}
		
		ausbildungsort = contractLernenderBetriebPanel.getFieldAusbildungsort().getText();
		if (ausbildungsort.equals("") == false)
		{
			vertrag.setAusbildungsort(ausbildungsort);
		}
		
		if (contractLernenderBetriebPanel.getRadioButtonVerbundJa().isSelected() == true)
		{
			verbund = true;
		}
		else
		{
			verbund = false;
		}
		
		vertrag.setVerbund(verbund);
	}
	
	
	private void getVertragTabSchulischeBildung()
	{
		berufsfachschule = contractSchulischeBildungPanel.getFieldBerufsfachschule().getText();
		if (berufsfachschule.equals("") == false)
		{
			vertrag.setBerufsfachschule(berufsfachschule);
		}
		
		// In this radio group and each one below, only the named button being selected yields
		// true; any other state, including no selection, yields false.
		if (contractSchulischeBildungPanel.getRadioButtonBMSJa().isSelected() == true)
		{
			berufsmaturitaet = true;
		}
		else
		{
			berufsmaturitaet = false;
		}
		
		vertrag.setBerufsmaturitaet(berufsmaturitaet);
		
		if (contractSchulischeBildungPanel.getRadioButtonUnterrichtsspracheDeutsch().isSelected() == true)
		{
			// Any selection other than Deutsch, including none, stores the text Französisch.
			unterrichtssprache = "Deutsch";
		}
		else
		{
			unterrichtssprache = "Französisch";
		}
		
		vertrag.setUnterrichtsprachect(unterrichtssprache);
		
		if (contractSchulischeBildungPanel.getRadioButtonReisespesenLehrbetrieb().isSelected() == true)
		{
			reisespesen = true;
		}
		else
		{
			reisespesen = false;
		}
		
		vertrag.setReisespesen(reisespesen);
		
		if (contractSchulischeBildungPanel.getRadioButtonVerpflegungLehrbetrieb().isSelected() == true)
		{
			verpflegung = true;
		}
		else
		{
			verpflegung = false;
		}
		
		vertrag.setVerpflegung(verpflegung);
		
		if (contractSchulischeBildungPanel.getRadioButtonUnterkunftLehrbetrieb().isSelected() == true)
		{
			unterkunft = true;
		}
		else
		{
			unterkunft = false;
		}
		
		vertrag.setUnterkunft(unterkunft);
		
		if (contractSchulischeBildungPanel.getRadioButtonSchulmaterialLehrbetrieb().isSelected() == true)
		{
			schulmaterial = true;
		}
		else
		{
			schulmaterial = false;
		}
		
		vertrag.setSchulmaterial(schulmaterial);
	}
	
	
	/**
	 * Runs the three subsections first, then reads the number of contract copies.
	 */
	private void getVertragTabVertragsdetail()
	{
		getVertragTabVertragsdetailAbschnittEntschaedigungBruttolohn();

		getVertragTabVertragsdetailAbschnittArbeitszeitFerien();

		getVertragTabVertragsdetailAbschnittVersicherungen();
		
		// Unlike the working-time fields, a non-numeric entry is logged and still stored, as 0, so
		// "zwei" gives setVertragsexemplare(0); an empty field skips the setter.
		String strVertragsexemplare = contractVertragsdetailPanel.getFieldVertragsexemplare().getText();
		if (strVertragsexemplare.equals("") == false)
		{
			int vertragsexemplare = 0;
			try
			{
				vertragsexemplare = Integer.parseInt(strVertragsexemplare);
			}
			catch (NumberFormatException exc)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehlerhafte Eingabe im Feld Vertragsexemplare. Nur Zahlenwerte erlaubt", exc);
			}
			vertrag.setVertragsexemplare(vertragsexemplare);
		}
	}
	
	/**
	 * Salary fields are parsed with Double.valueOf and no catch, so text such as "1'000" throws
	 * NumberFormatException to the caller; empty fields are skipped.
	 */
	private void getVertragTabVertragsdetailAbschnittEntschaedigungBruttolohn()
	{		
		String lohnbildungsjahreins = this.contractVertragsdetailPanel.getFieldBildungsjahr1().getText();
		String lohnbildungsjahrzwei = this.contractVertragsdetailPanel.getFieldBildungsjahr2().getText();
	    String lohnbildungsjahrdrei = this.contractVertragsdetailPanel.getFieldBildungsjahr3().getText();
	    String lohnbildungsjahrvier = this.contractVertragsdetailPanel.getFieldBildungsjahr4().getText();

	    if(lohnbildungsjahreins.isEmpty() == false)
	    {
			vertrag.setLohnbildungsjahreins(Double.valueOf(lohnbildungsjahreins));
		}
	    if(lohnbildungsjahrzwei.isEmpty() == false)
	    {
			vertrag.setLohnbildungsjahrzwei(Double.valueOf(lohnbildungsjahrzwei));
	    }
	    if(lohnbildungsjahrdrei.isEmpty() == false)
	    {
			vertrag.setLohnbildungsjahrdrei(Double.valueOf(lohnbildungsjahrdrei));
	    }
	    if(lohnbildungsjahrvier.isEmpty() == false)
	    {
			vertrag.setLohnbildungsjahrvier(Double.valueOf(lohnbildungsjahrvier));
    	}
		
	    // Each payment combobox index is turned into a code by AuszahlungsZyklusCT.getCTByIndex,
	    // so the order of combobox entries must match that lookup.
	    int auszahlungsctjahreinsIndex = contractVertragsdetailPanel.getComboboxAuszahlungsjahr1().getSelectedIndex();
		int auszahlungsctjahrzweiIndex = contractVertragsdetailPanel.getComboboxAuszahlungsjahr2().getSelectedIndex();
		int auszahlungsctjahrdreiIndex = contractVertragsdetailPanel.getComboboxAuszahlungsjahr3().getSelectedIndex();
		int auszahlungsctjahrvierIndex = contractVertragsdetailPanel.getComboboxAuszahlungsjahr4().getSelectedIndex();
	    
	    vertrag.setAuszahlungctjahreins(AuszahlungsZyklusCT.getCTByIndex(auszahlungsctjahreinsIndex));
	    vertrag.setAuszahlungctjahrzwei(AuszahlungsZyklusCT.getCTByIndex(auszahlungsctjahrzweiIndex));
	    vertrag.setAuszahlungctjahrdrei(AuszahlungsZyklusCT.getCTByIndex(auszahlungsctjahrdreiIndex));
	    vertrag.setAuszahlungctjahrvier(AuszahlungsZyklusCT.getCTByIndex(auszahlungsctjahrvierIndex));

	    
	    if (contractVertragsdetailPanel.getRadiobutton13MonatslohnJa().isSelected() == true)
	    {
	    	vertrag.setDreizehntermonatslohn(true);
	    }
	    else
	    {
	    	vertrag.setDreizehntermonatslohn(false);
	    }
	}
	
	private void getVertragTabVertragsdetailAbschnittArbeitszeitFerien()
	{
		// Each field below is optional: empty text skips the setter, and non-numeric text is
		// logged and also skips it, so the contract keeps whatever value it already had.
		String stundenProWoche = contractVertragsdetailPanel.getFieldStundenProWoche().getText();
		if (stundenProWoche.equals("") == false)
		{
			try
			{
				vertrag.setStundenprowoche(Double.parseDouble(stundenProWoche));
			}
			catch (NumberFormatException exc)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehlerhafte Eingabe im Feld Stunden pro Woche. Nur Double Wert erlaubt", exc);
			}
		}
		
		String arbeitstageProWoche = contractVertragsdetailPanel.getFieldArbeitstageProWoche().getText();
		if (arbeitstageProWoche.equals("") == false)
		{
			try
			{
				vertrag.setArbeitstageprowoche(Double.parseDouble(arbeitstageProWoche));
			}
			catch (NumberFormatException exc)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehlerhafte Eingabe im Feld Arbeitstage pro Woche. Nur Double Wert erlaubt", exc);
			}
		}
		
		String ferienimjahr1 = contractVertragsdetailPanel.getFieldFerienImJahr1().getText();
		if (ferienimjahr1.equals("") == false)
		{
			try
			{
				vertrag.setFerienimjahreins(Double.parseDouble(ferienimjahr1));
			}
			catch (NumberFormatException exc)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehlerhafte Eingabe im Feld Ferien im Jahr 1. Nur Double Wert erlaubt", exc);
			}
		}
		
		String ferienimjahr2 = contractVertragsdetailPanel.getFieldFerienImJahr2().getText();
		if (ferienimjahr2.equals("") == false)
		{
			try
			{
				vertrag.setFerienimjahrzwei(Double.parseDouble(ferienimjahr2));
			}
			catch (NumberFormatException exc)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehlerhafte Eingabe im Feld Ferien im Jahr 2. Nur Double Wert erlaubt", exc);
			}
		}
		
		String ferienimjahr3 = contractVertragsdetailPanel.getFieldFerienImJahr3().getText();
		if (ferienimjahr3.equals("") == false)
		{
			try
			{
				vertrag.setFerienimjahrdrei(Double.parseDouble(ferienimjahr3));
			}
			catch (NumberFormatException exc)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehlerhafte Eingabe im Feld Ferien im Jahr 3. Nur Double Wert erlaubt", exc);
			}
		}
		
		String ferienimjahr4 = contractVertragsdetailPanel.getFieldFerienImJahr4().getText();
		if (ferienimjahr4.equals("") == false)
		{
			try
			{
				vertrag.setFerienimjahrvier(Double.parseDouble(ferienimjahr4));
			}
			catch (NumberFormatException exc)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehlerhafte Eingabe im Feld Ferien im Jahr 4. Nur Double Wert erlaubt", exc);
			}
		}
	}
	
	/**
	 * Each share field may yield an Integer or a Double; both are scaled by 100 and stored as int,
	 * so Integer 1 gives 100 and Double 0.255 gives 25.5, truncated to 25. Any other type throws
	 * ClassCastException in the else branch, and null throws NullPointerException there when
	 * unboxed.
	 */
	private void getVertragTabVertragsdetailAbschnittVersicherungen()
	{
		Object objAnteilBetriebNBU = contractVertragsdetailPanel.getFieldAnteilBetriebNBU().getValue();
		if (objAnteilBetriebNBU instanceof Integer)
		{
			int anteilBetriebNBU = ((Integer) objAnteilBetriebNBU) * 100;
			vertrag.setAnteilbetriebnbu(anteilBetriebNBU);
		}
		else
		{
			double anteilBetriebNBU = ((Double) objAnteilBetriebNBU) * 100;
			vertrag.setAnteilbetriebnbu((int)anteilBetriebNBU);
		}
		
		Object objAnteilLernenderNBU = contractVertragsdetailPanel.getFieldAnteilLernenderNBU().getValue();
		if (objAnteilLernenderNBU instanceof Integer)
		{
			int anteilLernenderNBU = ((Integer) objAnteilLernenderNBU) * 100;
			vertrag.setAnteillernendernbu(anteilLernenderNBU);
		}
		else
		{
			double anteilLernenderNBU = ((Double) objAnteilLernenderNBU) * 100;
			vertrag.setAnteillernendernbu((int)anteilLernenderNBU);
		}

		Object objAnteilBetriebKTG = contractVertragsdetailPanel.getFieldAnteilBetriebKTG().getValue();
		if (objAnteilBetriebKTG instanceof Integer)
		{
			int anteilBetriebKTG = ((Integer) objAnteilBetriebKTG) * 100;
			vertrag.setAnteilbetriebktg(anteilBetriebKTG);
		}
		else
		{
			double anteilBetriebKTG = ((Double) objAnteilBetriebKTG) * 100;
			vertrag.setAnteilbetriebktg((int)anteilBetriebKTG);
		}
		
		Object objAnteilLernenderKTG = contractVertragsdetailPanel.getFieldAnteilLernenderKTG().getValue();
		if (objAnteilLernenderKTG instanceof Integer)
		{
			int anteilLernenderKTG = ((Integer) objAnteilLernenderKTG) * 100;
			vertrag.setAnteillernenderktg(anteilLernenderKTG);
		}
		else
		{
			double anteilLernenderKTG = ((Double) objAnteilLernenderKTG) * 100;
			vertrag.setAnteillernenderktg((int)anteilLernenderKTG);
		}

		if (contractVertragsdetailPanel.getRadiobuttonKrankentaggeldJa().isSelected() == true)
	    {
	    	vertrag.setKrankentaggeld(true);
	    }
	    else
	    {
	    	vertrag.setKrankentaggeld(false);
	    }
	}
	
	
	/**
	 * Must be called before getLernenderData, which indexes into this vector.
	 */
	public void setApprenticeFromServer(Vector<Apprentice> app)
	{
		apprenticesOnServer = app;
	}
	
	/**
	 * Returns the apprentice selected at the last getVertragFromGUI call, or null before the first
	 * one.
	 */
	public Apprentice getLernender()
	{
		return lernender;
		
	}
}
