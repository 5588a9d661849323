/*
 * Fills the form fields of a bundled apprenticeship-contract PDF template with data from an
 * Apprentice, its Person and three contract panels, and writes the result to a new file. The
 * constructor only stores its inputs. start picks a free output name, opens the template through a
 * PdfReader and a PdfStamper that writes to that file, runs the section fillers in a fixed order,
 * then closes stamper and reader. The fillers share the fields person, acroFields and wohnort,
 * which start sets first, so they only work inside a start call. Failures are logged and rethrown
 * as PrinterException, except NullPointerException, which is rethrown as it is.
 */
package ch.daldadex.client.panel.stammdaten.contract.pdf;

import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractLernenderBetriebPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractSchulischeBildungPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractVertragsdetailPanel;
import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.NiederlassungCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Language;
import ch.daldadex.together.xsos.manipulateXSOS.Ort;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.interfaces.CodeTable;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Vector;

import org.apache.log4j.Priority;

public class ContractPDFPrinter extends PdfPageEventHelper implements Printer, PDFConfigs
{
	/**
	 * Name der Quelle der DALDADEX Lernendenvertrag-Vorlage
	 */
	private static final String	SOURCE_FILE_NAME	= "lv-template-2016.pdf";

	/**
	 * Set once by the constructor; start reads the person, the contract start and end and the
	 * Fachrichtung from it.
	 */
	private Apprentice							apprentice;
	/**
	 * Taken from apprentice on each start call; every field filler reads it.
	 */
	private Person									person;
	private ContractLernenderBetriebPanel			contractLernenderBetriebPanel;
	private ContractSchulischeBildungPanel			contractSchulischeBildungPanel;
	private ContractVertragsdetailPanel				contractVertragsdetailPanel;

	/**
	 * A4 document with margins of 90 left, 28 right, 60 top and 100 bottom points, created anew on
	 * each start call. It is opened and closed around the filling, while the form values reach the
	 * output only through pdfStamper.
	 */
	Document										document;
	private PdfReader								pdfReader;
	private PdfStamper								pdfStamper;
	/**
	 * Form fields of the stamper's output, addressed by the template's field names; check-box
	 * fields are set to the value Ja.
	 */
	AcroFields										acroFields;
	/**
	 * Postcode and place name of the person's first Ort, joined by one space, built in
	 * setFieldsLernendePerson and reused as the representatives' address, so that method must run
	 * before setFieldsGesetzlicheVertretung.
	 */
	String											wohnort;

	/**
	 * Stores the apprentice and the three panels that supply the form values; contractMainClass is
	 * only checked for null and not kept. The panels are not checked, so a null panel only shows
	 * up later as a NullPointerException inside start.
	 */
	public ContractPDFPrinter(Apprentice apprentice, ContractNewPanel contractMainClass,
			ContractLernenderBetriebPanel contractLernenderBetriebPanel, ContractSchulischeBildungPanel contractSchulischeBildungPanel,
			ContractVertragsdetailPanel contractVertragsdetailPanel) throws NullPointerException
	{
		if (apprentice != null && contractMainClass != null)
		{
			this.apprentice = apprentice;
			this.contractLernenderBetriebPanel = contractLernenderBetriebPanel;
			this.contractSchulischeBildungPanel = contractSchulischeBildungPanel;
			this.contractVertragsdetailPanel = contractVertragsdetailPanel;
		}
		else
		{
			// The same message is used when it is contractMainClass that is null.
			NullPointerException nullPointerException = new NullPointerException("Apprentice darf nicht leer sein.");
			throw nullPointerException;
		}
	}

	/**
	 * Fuellt die Formularfelder der Vorlage aus und schreibt den Lehrvertrag in
	 * eine neue Datei im angegebenen Ordner.
	 */
	@Override
	public File start(File filePath, String type, boolean loadTool) throws PrinterException
	{
		// Each call rebuilds the document, reader, stamper and form fields from scratch, so
		// repeated calls on one instance produce separate files.
		try
		{

			File pdf = null;
			person = apprentice.getPerson();

			String vertragsstart = apprentice.getVertragsstart();
			// The year in the file name is the first four characters of the contract start; a
			// shorter string throws StringIndexOutOfBoundsException, which the generic handler
			// wraps, and a null start reaches the NullPointerException handler.
			String vertragsstartJahr = vertragsstart.substring(0, 4);
			document = new Document(PageSize.A4, 90, 28, 60, 100);

			// Target name is Lehrvertrag-<year>-<Nachname>-<Vorname>.pdf inside filePath.
			String location = filePath.getPath() + "//";

			String path = location + "Lehrvertrag-" + vertragsstartJahr + "-" + person.getNachname() + "-" + person.getVorname() + ".pdf";
			pdf = new File(path);

			// A free name gets an empty file created up front; mkdir creates only the last
			// directory level, so a missing grandparent directory makes createNewFile fail with an
			// IOException.
			if (!pdf.exists())
			{
				try
				{
					if (!pdf.getParentFile().isDirectory()) pdf.getParentFile().mkdir();
					pdf.createNewFile();
				}
				catch (IOException ioExc)
				{
					DaldaDexLogger
							.getInstance()
							.log(Priority.WARN, this.getClass(),
									"Der Lehrvertrag (oder DaldaDex-Ordner) konnte nicht erzeugt werden!", ioExc);
					PrinterException printerException = new PrinterException(ioExc, 0);
					throw printerException;
				}
			}
			else
			{
				// Freien Dateinamen mit fortlaufender Nummer suchen
				int incrementer = 2;
				// Tries the suffixes (2), (3) and so on until the name is not an existing file;
				// with the plain name and (2) both present, the loop ends on (3). These candidates
				// use the type argument as extension and are not created here, the
				// FileOutputStream below creates the chosen one.
				while (pdf.isFile())
				{
					pdf = new File(filePath.getAbsolutePath()
							+ "//Lehrvertrag-" + vertragsstartJahr + "-" + person.getNachname() + "-" + person.getVorname() + "(" + incrementer + ")" + type);
					incrementer++;
				}
			}

			// getResource resolves the name relative to this class's package, so the template must
			// lie beside the class on the classpath.
			pdfReader = new PdfReader(getClass().getResource(SOURCE_FILE_NAME));
			// Drops the template's extended usage rights so they do not conflict with the field
			// edits the stamper writes.
			pdfReader.removeUsageRights();
			// The stamper copies the template into the chosen file and takes every field value;
			// the output is written when it is closed.
			pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(pdf));

			document.open();

			acroFields = pdfStamper.getAcroFields();

			// Sections follow the form's order; a later setField on the same name replaces an
			// earlier value, which matters because setFieldsGesetzlicheVertretung can overwrite
			// the apprentice's PLZ/Ort.
			setFieldLehrberuftyp();
			setFieldsLehrbetrieb();
			setFieldsLernendePerson();
			setFieldsGesetzlicheVertretung();
			setFieldsBerufsbezeichnung();
			setFieldsAngabenZumLehrbetrieb();
			setFieldsSchulischeBildung();
			setFieldsEntschaedigung();
			setFieldsArbeitszeitFerien();
			setFieldsVersicherungen();
			// The copy count is written exactly as typed in the panel.
			acroFields.setField("14 Anzahl Exemplare", contractVertragsdetailPanel.getFieldVertragsexemplare().getText());
			document.close();
			// Closing the stamper writes the filled form to pdf; the reader is closed only after
			// that.
			pdfStamper.close();
			pdfReader.close();
			return pdf;
		}
		catch (SecurityException securityException)
		{
			// Raised for example by File.exists, createNewFile or FileOutputStream when a security
			// manager denies access to the path.
			DaldaDexLogger.getInstance().log(
					Priority.ERROR,
					this.getClass(),
					"Die CheckWrite Methode des SecurityManagers lässt den Zugriff auf das File nicht zu!",
					securityException);
			PrinterException printerException = new PrinterException(securityException, 0);
			throw printerException;
		}
		catch (FileNotFoundException fileNotFoundException)
		{
			// FileOutputStream throws this when the chosen file cannot be opened for writing.
			DaldaDexLogger
					.getInstance()
					.log(Priority.ERROR,
							this.getClass(),
							"Das file kann nicht geöffnet werden weil es A nicht existiert B ein Ordner ist C schon geöffnet ist.",
							fileNotFoundException);
			PrinterException printerException = new PrinterException(fileNotFoundException, 0);
			throw printerException;
		}
		catch (NullPointerException nullPointerException)
		{
			// This handler rethrows the original exception unwrapped, so callers see missing data
			// such as null names, dates, combo selections or panel values as a
			// NullPointerException.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		}
		catch (Exception exception)
		{
			// Takes everything else, for example an IndexOutOfBoundsException from missing Orte or
			// languages, a ClassCastException from panel values, or iText's DocumentException, and
			// wraps it with code 0.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Es ist ein Fehler aufgetreten.", exception);
			PrinterException printerException = new PrinterException(exception, 0);
			throw printerException;

		}
	}

	/**
	 * Ticks at most one training-type box from the Lehrberuf code; for the type ANDERE the
	 * Lehrberuf name also goes into the free-text field, and a code outside the four listed leaves
	 * every box empty.
	 */
	private void setFieldLehrberuftyp() throws IOException, DocumentException
	{
		int lehrberuftypCT = person.getLehrberuf().getLehrberuftypct();
		if (lehrberuftypCT == CodeTable.LEHRBERUF_TYP_EFZ) acroFields.setField("BG mit eidg. Fähigkeitszeugnis", "Ja");
		else if (lehrberuftypCT == CodeTable.LEHRBERUF_TYP_EBA) acroFields.setField("BG mit eidg. Berufsattest", "Ja");
		else if (lehrberuftypCT == CodeTable.LEHRBERUF_TYP_VERKUERZTE_BERUFLICHE_GRUNDBILDUNG) acroFields.setField("Verkürzte BG", "Ja");
		else if (lehrberuftypCT == CodeTable.LEHRBERUF_TYP_ANDERE)
		{
			acroFields.setField("andere BG (ankreuzen)", "Ja");
			acroFields.setField("andere (Text)", person.getLehrberuf().getName());
		}

	}

	/**
	 * Company data comes straight from the panel's text fields; PLZ/Ort is looked up in BasisData
	 * by the id selected in the city field.
	 */
	private void setFieldsLehrbetrieb() throws IOException, DocumentException
	{
		acroFields.setField("01 LB Name", contractLernenderBetriebPanel.getFieldFirma().getText());
		acroFields.setField("01 LB Strasse", contractLernenderBetriebPanel.getFieldStrasse().getText());
		acroFields.setField("01 LB PLZ/Ort", BasisData.getInstance().getCityById(contractLernenderBetriebPanel.getCityField().getSelectedCityId()));
		acroFields.setField("01 LB Tel.-Nr", contractLernenderBetriebPanel.getFieldTelefonnummer().getText());
		acroFields.setField("01 LB E-Mail", contractLernenderBetriebPanel.getFieldEmail().getText());
	}

	/**
	 * Needs at least two Orte, index 0 for the residence and index 1 for canton and Heimatort, and
	 * at least one language; fewer entries throw an IndexOutOfBoundsException.
	 */
	private void setFieldsLernendePerson() throws IOException, DocumentException
	{
		this.wohnort = person.getOrte().get(0).getPlz() + " " + person.getOrte().get(0).getOrtsname();
		acroFields.setField("02 LP Name", person.getNachname());
		acroFields.setField("02 LP Vorname", person.getVorname());
		acroFields.setField("02 LP Strasse", person.getStreet());
		acroFields.setField("02 LP PLZ/Ort", this.wohnort);
		acroFields.setField("02 LP Geb.-Datum", Utils.formatDateString(person.getGeburtsdatum()));
		// Die erste Sprache gilt als Muttersprache
		String motherlanguage = person.getLanguages().get(0).getLanguagename();
		// Only the listed names tick a box; Englisch and Andere both use the other box, with
		// Englisch or an empty string as its text, and any unlisted name leaves the mother-tongue
		// section blank.
		if (motherlanguage != null)
		{
			if (motherlanguage.equals("Deutsch")) acroFields.setField("02 LP Muttersprache d", "Ja");
			else if (motherlanguage.equals("Englisch"))
			{
				acroFields.setField("02 LP Muttersprache andere (ankreuzen)", "Ja");
				acroFields.setField("02 LP Muttersprache andere (Text)", "Englisch");
			}
			else if (motherlanguage.equals("Französisch")) acroFields.setField("02 LP Muttersprache f", "Ja");
			else if (motherlanguage.equals("Italienisch")) acroFields.setField("02 LP Muttersprache i", "Ja");
			else if (motherlanguage.equals("Andere"))
			{
				acroFields.setField("02 LP Muttersprache andere (ankreuzen)", "Ja");
				acroFields.setField("02 LP Muttersprache andere (Text)", "");
			}
			else if (motherlanguage.equals("Rätromanisch")) acroFields.setField("02 LP Muttersprache rät", "Ja");
		}

		// Gender code 1 ticks the male box; every other value ticks the female box.
		if (person.getGender() == 1) acroFields.setField("02 LP Geschlecht m", "Ja");
		else acroFields.setField("02 LP Geschlecht f", "Ja");

		Vector<Phone> phoneNumbers = person.getPhoneNumbers();
		// Only mobile and private numbers are used; when several phones share a type, the last one
		// in the vector wins because each setField replaces the earlier value.
		for (Phone selectedPhoneNumber : phoneNumbers)
		{
			int phoneNumberType = selectedPhoneNumber.getPhonetype();
			if (phoneNumberType == CodeTable.PHONE_MOBILE) acroFields.setField("02 LP Mobile", selectedPhoneNumber.getPhonenumber());
			else if (phoneNumberType == CodeTable.PHONE_PRIVATE) acroFields.setField("02 LP Tel.-Nr", selectedPhoneNumber.getPhonenumber());
		}

		acroFields.setField("02 LP E-Mail", person.getEmail());

		acroFields.setField("02 LP AHV-Nr", person.getAhvnummer());
		acroFields.setField("02 LP Kanton", person.getOrte().get(1).getKanton());
		acroFields.setField("02 LP Heimatort", person.getOrte().get(1).getOrtsname());

		// Staat stays empty when no home country is set.
		if (person.getHeimatland() != null) acroFields.setField("02 LP Staat", person.getHeimatland().getName());

		int niederlassungCT = person.getNiederlassungCT();
		// Any status other than C ticks the other box and writes the translated label of that
		// status, found through NiederlassungCT and LangLoader.
		if (niederlassungCT == CodeTable.NIEDERLASSUNG_C) acroFields.setField("02 LP Niederlassung C", "Ja");
		else 
		{
			acroFields.setField("02 LP Niederlassung andere (ankreuzen)", "Ja");
			String strNiederlassung= NiederlassungCT.getTranslationKeyByCT(niederlassungCT);
			acroFields.setField("02 LP anderer Status (Text)", LangLoader.getTranslation(strNiederlassung));
		}
	}

	/**
	 * Both names present fill GV1 as female from the Vertreterin data and GV2 as male from the
	 * Vertreter data; one name present fills only GV1 with the matching gender; both empty leave
	 * section 03 blank. Both name getters must return non-null strings, since equals is called on
	 * them.
	 */
	private void setFieldsGesetzlicheVertretung() throws IOException, DocumentException
	{
		if (!person.getNamegesvertreterin().equals("") && !person.getNamegesvertreter().equals(""))
		{
			acroFields.setField("03 GV1 Name", person.getNachnamegesvertreterin());
			acroFields.setField("03 GV1 Vorname", person.getNamegesvertreterin());
			// Both representatives get the apprentice's street and wohnort as their address.
			acroFields.setField("03 GV1 Strasse", person.getStreet());
			acroFields.setField("03 GV1 PLZ/Ort", this.wohnort);
			acroFields.setField("03 GV1 Tel.-Nr", person.getTelefongesvertreterin());
			acroFields.setField("03 GV1 Geschlecht f", "Ja");

			acroFields.setField("03 GV2 Vorname", person.getNamegesvertreter());
			acroFields.setField("03 GV2 Name", person.getNachnamegesvertreter());
			acroFields.setField("03 GV2 Strasse", person.getStreet());
			acroFields.setField("03 GV2 PLZ/Ort", this.wohnort);
			acroFields.setField("03 GV2 Tel.-Nr", person.getTelefongesvertreter());
			acroFields.setField("03 GV2 Geschlecht m", "Ja");
		}
		else if (!person.getNamegesvertreterin().equals("") && person.getNamegesvertreter().equals(""))
		{
			acroFields.setField("03 GV1 Vorname", person.getNamegesvertreterin());
			acroFields.setField("03 GV1 Name", person.getNachnamegesvertreterin());
			acroFields.setField("03 GV1 Strasse", person.getStreet());
			// With a single representative, the place comes from a BasisData lookup of the
			// person's city id instead of wohnort.
			acroFields.setField("03 GV1 PLZ/Ort", BasisData.getInstance().getCityById(Integer.toString(person.getCityID())));
			// Also replaces the apprentice's own PLZ/Ort, written earlier from wohnort, with this
			// lookup; the other single-representative branch leaves it unchanged.
			acroFields.setField("02 LP PLZ/Ort", BasisData.getInstance().getCityById(Integer.toString(person.getCityID())));
			acroFields.setField("03 GV1 Tel.-Nr", person.getTelefongesvertreterin());
			acroFields.setField("03 GV1 Geschlecht f", "Ja");
		}
		else if (person.getNamegesvertreterin().equals("") && !person.getNamegesvertreter().equals(""))
		{
			acroFields.setField("03 GV1 Name", person.getNachnamegesvertreter());
			acroFields.setField("03 GV1 Vorname", person.getNamegesvertreter());
			acroFields.setField("03 GV1 Strasse", person.getStreet());
			acroFields.setField("03 GV1 PLZ/Ort", BasisData.getInstance().getCityById(Integer.toString(person.getCityID())));
			acroFields.setField("03 GV1 Tel.-Nr", person.getTelefongesvertreter());
			acroFields.setField("03 GV1 Geschlecht m", "Ja");
		}
	}

	/**
	 * Only these three exact job names fill the title; any other Lehrberuf name leaves 04
	 * Berufsbezeichnung empty, while the dates and the probation period are still written.
	 */
	private void setFieldsBerufsbezeichnung() throws IOException, DocumentException
	{
		String berufKV = "Kaufmännische/r Angestellte/r EFZ";
		String berufInformatiker = "Informatiker/in EFZ";
		String berufDetailHandel = "Detailhandelsfachfrau/mann EFZ";


		// For the commercial job the Fachrichtung is appended to the title after a space, whereas
		// the informatics job puts it in its own field; both need apprentice.getFachrichtung to be
		// set.
		if (person.getLehrberuf().getName().equals(berufKV)) acroFields.setField("04 Berufsbezeichnung", berufKV + " " + apprentice.getFachrichtung().getName());
		else if (person.getLehrberuf().getName().equals(berufInformatiker))
		{
			acroFields.setField("04 Berufsbezeichnung", berufInformatiker);
			acroFields.setField("04 Fachrichtung/Branche/Schwerpunkt", apprentice.getFachrichtung().getName());
		}
		else if (person.getLehrberuf().getName().equals(berufDetailHandel)) acroFields.setField("04 Berufsbezeichnung", berufDetailHandel);
		acroFields.setField("04 Bildungsdauer vom", Utils.formatDateString(apprentice.getVertragsstart()));
		acroFields.setField("04 Bildungsdauer bis und mit", Utils.formatDateString(apprentice.getVertragsende()));
		// The probation value must not be null; its toString is written unchanged.
		acroFields.setField("04 Dauer Probezeit", contractLernenderBetriebPanel.getFieldProbezeit().getValue().toString());
	}

	private void setFieldsAngabenZumLehrbetrieb() throws IOException, DocumentException
	{
		// The selected Berufsbildner must be a Person; with nothing selected, getNachname throws a
		// NullPointerException.
		Person berufsbildner = (Person) contractLernenderBetriebPanel.getComboboxBerufsbildner().getSelectedItem();
		acroFields.setField("05 BerufsbildnerIn Name", berufsbildner.getNachname());
		acroFields.setField("05 BerufsbildnerIn Vorname", berufsbildner.getVorname());
		acroFields.setField("05 BerufsbildnerIn Beruf", contractLernenderBetriebPanel.getFieldBeruf().getText());
		acroFields.setField("05 BerufsbildnerIn Geb-Datum", Utils.formatDateString(contractLernenderBetriebPanel.getGeburtsdatum()));
		acroFields.setField("05 Fachleute Anzahl", contractLernenderBetriebPanel.getFieldAnzahlfachleute().getText());
		// The panel holds the share as a Double fraction: 0.8 becomes 80.0 after moving the point
		// two places and 80 after the int cast, while 0.575 gives 57.5 and then 57 because the
		// cast truncates. BigDecimal.valueOf uses the double's decimal string, so 0.29 yields 29,
		// where 0.29 * 100 in plain double arithmetic would truncate to 28.
		double stellenProzent = ((Double) contractLernenderBetriebPanel.getFieldStellenProzent().getValue());
		acroFields.setField("05 Fachleute Stellen%", "" + (int) BigDecimal.valueOf(stellenProzent).movePointRight(2).doubleValue());
		acroFields.setField("05 Ausbildungsort (separat)", contractLernenderBetriebPanel.getFieldAusbildungsort().getText());

		if (contractLernenderBetriebPanel.getRadioButtonVerbundJa().isSelected()) acroFields.setField("05 Lehrbetriebsverbund ja", "Ja");
		else acroFields.setField("05 Lehrbetriebsverbund nein", "Ja");

	}

	private void setFieldsSchulischeBildung() throws IOException, DocumentException
	{
		acroFields.setField("06 Berufsfachschule", contractSchulischeBildungPanel.getFieldBerufsfachschule().getText());

		// If neither language button is selected, no teaching-language box is ticked; each pair
		// below always ticks one box and falls back to the nein or LP/GV side.
		if (contractSchulischeBildungPanel.getRadioButtonUnterrichtsspracheDeutsch().isSelected()) acroFields.setField("06 Unterrichtssprache deutsch", "Ja");
		else if (contractSchulischeBildungPanel.getRadioButtonUnterrichtsspracheFranzösisch().isSelected())
			acroFields.setField("06 Unterrichtssprache französisch", "Ja");

		if (contractSchulischeBildungPanel.getRadioButtonBMSJa().isSelected()) acroFields.setField("06 Berufsmaturitätsunterricht ja", "Ja");
		else acroFields.setField("06 Berufsmaturitätsunterricht nein", "Ja");

		if (contractSchulischeBildungPanel.getRadioButtonReisespesenLehrbetrieb().isSelected()) acroFields.setField("06 Reisespesen LB", "Ja");
		else acroFields.setField("06 Reisespesen LP/GV", "Ja");

		if (contractSchulischeBildungPanel.getRadioButtonVerpflegungLehrbetrieb().isSelected()) acroFields.setField("06 Verpflegung LB", "Ja");
		else acroFields.setField("06 Verpflegung LP/GV", "Ja");

		if (contractSchulischeBildungPanel.getRadioButtonUnterkunftLehrbetrieb().isSelected()) acroFields.setField("06 Unterkunft LB", "Ja");
		else acroFields.setField("06 Unterkunft LP/GV", "Ja");

		if (contractSchulischeBildungPanel.getRadioButtonSchulmaterialLehrbetrieb().isSelected()) acroFields.setField("06 Schulmaterial LB", "Ja");
		else acroFields.setField("06 Schulmaterial LP/GV", "Ja");
	}

	private void setFieldsEntschaedigung() throws IOException, DocumentException
	{
		// Each year writes its wage text and ticks month, week or hour by comparing the combo
		// selection with the translated label; a selection matching none ticks nothing, and a null
		// selection throws a NullPointerException.
		String selectedAuszahlungszyklusJahr1 = (String) contractVertragsdetailPanel.getComboboxAuszahlungsjahr1().getSelectedItem();
		String selectedAuszahlungszyklusJahr2 = (String) contractVertragsdetailPanel.getComboboxAuszahlungsjahr2().getSelectedItem();
		String selectedAuszahlungszyklusJahr3 = (String) contractVertragsdetailPanel.getComboboxAuszahlungsjahr3().getSelectedItem();
		String selectedAuszahlungszyklusJahr4 = (String) contractVertragsdetailPanel.getComboboxAuszahlungsjahr4().getSelectedItem();

		acroFields.setField("07 1. Jahr Lohn in Fr", contractVertragsdetailPanel.getFieldBildungsjahr1().getText());
		if (selectedAuszahlungszyklusJahr1.equals(LangLoader.getTranslation("6501auszahlungsZyklusMonat"))) acroFields.setField("07 1. Jahr pro Mt", "Ja");
		else if (selectedAuszahlungszyklusJahr1.equals(LangLoader.getTranslation("6502auszahlungsZyklusWoche"))) acroFields.setField(
				"07 1. Jahr pro Wo", "Ja");
		else if (selectedAuszahlungszyklusJahr1.equals(LangLoader.getTranslation("6503auszahlungsZyklusStunde"))) acroFields.setField(
				"07 1. Jahr pro Std", "Ja");

		acroFields.setField("07 2. Jahr Lohn in Fr", contractVertragsdetailPanel.getFieldBildungsjahr2().getText());
		if (selectedAuszahlungszyklusJahr2.equals(LangLoader.getTranslation("6501auszahlungsZyklusMonat"))) acroFields.setField("07 2. Jahr pro Mt", "Ja");
		else if (selectedAuszahlungszyklusJahr2.equals(LangLoader.getTranslation("6502auszahlungsZyklusWoche"))) acroFields.setField(
				"07 2. Jahr pro Wo", "Ja");
		else if (selectedAuszahlungszyklusJahr2.equals(LangLoader.getTranslation("6503auszahlungsZyklusStunde"))) acroFields.setField(
				"07 2. Jahr pro Std", "Ja");

		acroFields.setField("07 3. Jahr Lohn in Fr", contractVertragsdetailPanel.getFieldBildungsjahr3().getText());
		if (selectedAuszahlungszyklusJahr3.equals(LangLoader.getTranslation("6501auszahlungsZyklusMonat"))) acroFields.setField("07 3. Jahr pro Mt", "Ja");
		else if (selectedAuszahlungszyklusJahr3.equals(LangLoader.getTranslation("6502auszahlungsZyklusWoche"))) acroFields.setField(
				"07 3. Jahr pro Wo", "Ja");
		else if (selectedAuszahlungszyklusJahr3.equals(LangLoader.getTranslation("6503auszahlungsZyklusStunde"))) acroFields.setField(
				"07 3. Jahr pro Std", "Ja");

		acroFields.setField("07 4. Jahr Lohn in Fr", contractVertragsdetailPanel.getFieldBildungsjahr4().getText());
		if (selectedAuszahlungszyklusJahr4.equals(LangLoader.getTranslation("6501auszahlungsZyklusMonat"))) acroFields.setField("07 4. Jahr pro Mt", "Ja");
		else if (selectedAuszahlungszyklusJahr4.equals(LangLoader.getTranslation("6502auszahlungsZyklusWoche"))) acroFields.setField(
				"07 4. Jahr pro Wo", "Ja");
		else if (selectedAuszahlungszyklusJahr4.equals(LangLoader.getTranslation("6503auszahlungsZyklusStunde"))) acroFields.setField(
				"07 4. Jahr pro Std", "Ja");

		if (contractVertragsdetailPanel.getRadiobutton13MonatslohnJa().isSelected()) acroFields.setField("07 13. Monatslohn ja", "Ja");
		else acroFields.setField("07 13. Monatslohn nein", "Ja");
	}

	private void setFieldsArbeitszeitFerien() throws IOException, DocumentException
	{
		// Hours, days and holidays are copied as typed, without any check that they are numbers.
		acroFields.setField("08 Arbeitsstunden pro Wo", contractVertragsdetailPanel.getFieldStundenProWoche().getText());
		acroFields.setField("08 Arbeitstage pro Wo", contractVertragsdetailPanel.getFieldArbeitstageProWoche().getText());
		acroFields.setField("09 Ferien 1. Jahr", contractVertragsdetailPanel.getFieldFerienImJahr1().getText());
		acroFields.setField("09 Ferien 2. Jahr", contractVertragsdetailPanel.getFieldFerienImJahr2().getText());
		acroFields.setField("09 Ferien 3. Jahr", contractVertragsdetailPanel.getFieldFerienImJahr3().getText());
		acroFields.setField("09 Ferien 4. Jahr", contractVertragsdetailPanel.getFieldFerienImJahr4().getText());
	}

	/**
	 * All four shares use the same conversion: an Integer is written unchanged, and anything else
	 * is unboxed as a Double fraction and scaled by 100, so 12 stays 12 and 0.35 becomes 35. A
	 * null value throws a NullPointerException and any other number type a ClassCastException,
	 * both at the unboxing cast.
	 */
	private void setFieldsVersicherungen() throws IOException, DocumentException
	{
		// Ganze Zahlen sind bereits Prozentwerte, Dezimalwerte sind Anteile von 1
		Object objAnteilBetriebNBU = contractVertragsdetailPanel.getFieldAnteilBetriebNBU().getValue();
		if (objAnteilBetriebNBU instanceof Integer) acroFields.setField("11 NBU-Vers. LB %", String.valueOf((Integer) objAnteilBetriebNBU));
		else
		{
			double anteilBetriebNBU = BigDecimal.valueOf((double) objAnteilBetriebNBU).movePointRight(2).doubleValue();
			acroFields.setField("11 NBU-Vers. LB %", String.valueOf((int) anteilBetriebNBU));
		}

		Object objAnteilLernenderNBU = contractVertragsdetailPanel.getFieldAnteilLernenderNBU().getValue();
		if (objAnteilLernenderNBU instanceof Integer) acroFields.setField("11 NBU-Vers. LP/GV %", String.valueOf((Integer) objAnteilLernenderNBU));
		else
		{
			double anteilLernenderNBU = BigDecimal.valueOf((double) objAnteilLernenderNBU).movePointRight(2).doubleValue();
			acroFields.setField("11 NBU-Vers. LP/GV %", String.valueOf((int) anteilLernenderNBU));
		}

		Object objAnteilBetriebKTG = contractVertragsdetailPanel.getFieldAnteilBetriebKTG().getValue();
		if (objAnteilBetriebKTG instanceof Integer) acroFields.setField("11 Krankentaggeld LB %", String.valueOf((Integer) objAnteilBetriebKTG));
		else
		{
			double anteilBetriebKTG = BigDecimal.valueOf((double) objAnteilBetriebKTG).movePointRight(2).doubleValue();
			acroFields.setField("11 Krankentaggeld LB %", String.valueOf((int) anteilBetriebKTG));
		}

		Object objAnteilLernenderKTG = contractVertragsdetailPanel.getFieldAnteilLernenderKTG().getValue();
		if (objAnteilLernenderKTG instanceof Integer) acroFields.setField("11 Krankentaggeld LP/GV %", String.valueOf((Integer) objAnteilLernenderKTG));
		else
		{
			double anteilLernenderKTG = BigDecimal.valueOf((double) objAnteilLernenderKTG).movePointRight(2).doubleValue();
			acroFields.setField("11 Krankentaggeld LP/GV %", String.valueOf((int) anteilLernenderKTG));
		}

		// The sick-pay insurance box is ticked independently of the percentages above.
		if (contractVertragsdetailPanel.getRadiobuttonKrankentaggeldJa().isSelected()) acroFields.setField("11 Krankentaggeld-Vers. vereinbart ja", "Ja");
		else acroFields.setField("11 Krankentaggeld-Vers. vereinbart nein", "Ja");
	}
}
