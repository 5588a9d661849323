/*
 * Fills a bundled PDF form template with data from a training report and writes the filled form to
 * the file passed to start. start opens the template, stamps onto the output file, and then runs
 * four fill steps in order: general details, competence justifications and grades, ratings of
 * goals from the previous semester, and goal texts grouped by category. The root tree node given
 * to the constructor is the shared source that every fill step reads; the main panel supplies only
 * the company and trainer entries. Checkbox field names for grades are not written literally but
 * read by reflection from String constants in BildungsberichtPdfExportDefinition, whose names are
 * built from a prefix, an item ID and a letter. Each failure is logged and turned into a
 * PrinterException with code 0.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.pdf;

import ch.daldadex.client.panel.bewertung.bildungsbericht.pdf.model.BildungsberichtPdfExportDefinition;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtTreeNode;
import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsbericht;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Priority;

public class BildungsberichtGenerator implements Printer, PDFConfigs,
BildungsberichtPdfExportDefinition {

	/**
	 * Read only by generateGeneralInformation, for the selected company and the trainer text.
	 */
	private BildungsberichtMainPanel mainPanel;
	/**
	 * Supplies the report itself, the remark nodes at child indexes 6, 8 and 9, and both lists of
	 * goal competences.
	 */
	private	BildungsberichtRootTreeNode	bildungsberichtRootTreeNode;

	public BildungsberichtGenerator (BildungsberichtMainPanel mainPanel, BildungsberichtRootTreeNode bildungsberichtRootTreeNode)
	{
		this.mainPanel = mainPanel;
		this.bildungsberichtRootTreeNode = bildungsberichtRootTreeNode;

	}


	/**
	 * Leaves the type and loadTool arguments unused, and returns a new File built from the output
	 * file's path string.
	 */
	@Override
	public File start(File file, String type, boolean loadTool)		throws PrinterException
	{


		PdfReader pdfReader = null;
		PdfStamper stamper = null;


		try {

			pdfReader = new PdfReader("ch/daldadex/client/panel/bewertung/bildungsbericht/pdf/BildungsberichtTemplate.pdf");
			pdfReader.removeUsageRights();
			// The '\0' version argument keeps the template's PDF version, and true selects append
			// mode, so the changes are written as an incremental update after the template's
			// original bytes.
			stamper = new PdfStamper(pdfReader, new FileOutputStream(file),
					'\0', true);
			AcroFields fields = stamper.getAcroFields();


			/**
			 * generate the PDF form.
			 */
			generateGeneralInformation(fields, bildungsberichtRootTreeNode.getBildungsbericht());
			// When two steps write the same field name, the later setField wins, so keep the order
			// of these calls in mind when changing which fields each step writes.
			generateKompetenzenInformation(fields, bildungsberichtRootTreeNode.getBildungsbericht());
			GenerateBewertungLehrlingsleistungsZiele(fields);
			generateLehrlingleistungszieleInformation(fields);


			// The finally block below runs on success as well, so on this path both objects are
			// closed a second time there.
			pdfReader.close();
			stamper.close();

		} catch (FileNotFoundException fileNotFoundException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					this.getClass(), "Das File wurde nicht gefunden oder " +
					"kein Zugriff!",
					fileNotFoundException);
			throw new PrinterException(fileNotFoundException, 0);
		} catch (DocumentException documentException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					this.getClass(), "Beim schreiben des Dokumentes ist ein" +
					" Fehler aufgetreten!",
					documentException);
			throw new PrinterException(documentException, 0);
		} catch (IOException iOException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					this.getClass(), "Fehler beim Schreiben!",
					iOException);
			throw new PrinterException(iOException, 0);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					this.getClass(), "Es ist ein Fehler aufgetreten!",
					exception);
			throw new PrinterException(exception, 0);
		} finally {
			// If a close here throws, the exception raised in this block replaces any exception
			// already propagating from the try or catch blocks.
			try {
				if (pdfReader != null) {
					pdfReader.close();
				}
				if (stamper != null) {
					stamper.close();
				}
			} catch (DocumentException documentException) {
				DaldaDexLogger.getInstance().log(Priority.ERROR,
						this.getClass(), "Beim schreiben des Dokumentes ist" +
						" ein Fehler aufgetreten!",
						documentException);
				throw new PrinterException(documentException, 0);
			} catch (IOException iOException) {
				DaldaDexLogger.getInstance().log(Priority.ERROR,
						this.getClass(), "Fehler beim Schreiben!",
						iOException);
				throw new PrinterException(iOException, 0);
			}
		}
		return new File(file.toString());
	}


	/**
	 * Writes the apprentice's name, company, trainer, semester checkbox, profession, agreements,
	 * miscellaneous remarks and meeting date. A NullPointerException from any missing object along
	 * the way is logged and rethrown as PrinterException.
	 */
	private void generateGeneralInformation(AcroFields fields,
			Bildungsbericht bildungsbericht)
	throws IOException, DocumentException, PrinterException {

		try {

			fields.setField("Text2", bildungsbericht.getApprentice().getPerson().getNames());

			// If no company is selected, getSelectedItem returns null and the toString call ends
			// in the NullPointerException handler below.
			String lehrbetrieb = mainPanel.getLehrbetriebComboBox().getSelectedItem().toString();
			fields.setField("Text1", lehrbetrieb);

			String ausbildner = mainPanel.getAusbildnerTextField().getText();
			fields.setField("Text4", ausbildner);

			int berichtSemester = bildungsbericht.getBerichtsemester();

			// Only semesters 1 to 8 tick a box: semester 3 sets "Kontrollkästchen3" to "Ja". Any
			// other value leaves all eight boxes as they are in the template.
			switch (berichtSemester) {
			case 1:
				fields.setField("Kontrollk\u00e4stchen1", "Ja");
				break;

			case 2:
				fields.setField("Kontrollk\u00e4stchen2", "Ja");
				break;

			case 3:
				fields.setField("Kontrollk\u00e4stchen3", "Ja");
				break;

			case 4:
				fields.setField("Kontrollk\u00e4stchen4", "Ja");
				break;

			case 5:
				fields.setField("Kontrollk\u00e4stchen5", "Ja");
				break;

			case 6:
				fields.setField("Kontrollk\u00e4stchen6", "Ja");
				break;

			case 7:
				fields.setField("Kontrollk\u00e4stchen7", "Ja");
				break;

			case 8:
				fields.setField("Kontrollk\u00e4stchen8", "Ja");
				break;

			default:
				break;
			}

			// Profession and specialisation are joined with one space into a single text field.
			String lehrberuf = bildungsbericht.getApprentice()
					.getFachrichtung().getLehrberuf().getName();
			lehrberuf += " " + bildungsbericht.getApprentice().getFachrichtung().getName();
			fields.setField("Text3", lehrberuf);

			// Relies on child 8 of the root being the agreements node. A node of another type
			// raises a ClassCastException, which is not caught here and reaches the general
			// handler in start.
			BildungsberichtTreeNode<?> abmachungen = (BildungsberichtTreeNode<?>) this
			.bildungsberichtRootTreeNode.getChild(8);

			String abmachungenText = abmachungen.getBildungsberichtBemerkung();
			fields.setField("Text70", abmachungenText);


			BildungsberichtTreeNode<?> diverses = (BildungsberichtTreeNode<?>) this
			.bildungsberichtRootTreeNode.getChild(9);

			String diversesText = diverses.getBildungsberichtBemerkung();
			fields.setField("Text71", diversesText);

			// wenn kein Besprechungsdatum gesetzt ist, das aktuelle Datum nehmen
			if (bildungsbericht.getDatumbesprechung() == null
					|| bildungsbericht.getDatumbesprechung().trim().equals("")) {
				// A date that is null, empty or only whitespace falls back to the current date
				// from Utils.getDate.
				fields.setField("Text72", Utils.getDate());
			} else {
				fields.setField("Text72", bildungsbericht.getDatumbesprechung());
			}

		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					this.getClass(), "Ein Objekt war null!",
					nullPointerException);
			throw new PrinterException(nullPointerException, 0);
		}

	}

	/**
	 * For each competence, writes its justification text into the field named by its PDF mapping,
	 * then ticks one grade checkbox per sub-competence. There is no local handler, so every
	 * exception, including a null justification text, propagates to start.
	 */
	private void generateKompetenzenInformation(AcroFields fields,
			Bildungsbericht bildungsbericht)
	throws IOException, DocumentException, PrinterException,
	IllegalArgumentException, IllegalAccessException,
	NoSuchFieldException, SecurityException {


		for (Kompetenz kompetenz : bildungsbericht.getKompetenzen().getObjects()) {

			// Empty justifications are skipped, which leaves the template's field content in
			// place.
			if (!kompetenz.getBegruendungText().equals("")) {
				fields.setField(kompetenz.getBildungsberichtpdfmap(), kompetenz.getBegruendungText());
			}

			for (Unterkompetenz unterkompetenz : kompetenz.getUnterkompetenzen()) {

				/**
				 * Evaluation for the normal grades
				 */
				if (unterkompetenz.getBewertung()	>= 0) {

					String unterkompetenzID	= unterkompetenz.getID();

					// Grades 0 to 4 map to the letters A, B, C, D and D, so grades 3 and 4 tick
					// the same box. For grade 1 and ID x, the constant name is "K_x_B". Negative
					// grades are filtered out above, and grades above 4 tick nothing.
					switch (unterkompetenz.getBewertung()) {

					case 0:
						/**
						 * output for the normal grades
						 */
						String kontrollID = "K_" + unterkompetenzID + "_A";
						// Reads a static String constant by name, which is why get takes null. A
						// missing constant throws NoSuchFieldException, and the whole export then
						// fails in start.
						String fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					case 1:
						/**
						 * output for the normal grades
						 */
						kontrollID = "K_" + unterkompetenzID + "_B";

						fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					case 2:
						/**
						 * output for the normal grades
						 */
						kontrollID = "K_" + unterkompetenzID + "_C";

						fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					case 3:
						/**
						 * output for the normal grades
						 */
						kontrollID = "K_" + unterkompetenzID + "_D";

						fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					case 4:
						/**
						 * output for the normal grades
						 */
						kontrollID = "K_" + unterkompetenzID + "_D";

						fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					default:
						break;
					}
				}

				/**
				 * Evaluation for the custom grades
				 */
				if (unterkompetenz.getBewertungCustom() >= 0) {

					// A custom grade overrides the normal one: all of the sub-competence's boxes
					// are first set to "Nein", which clears any tick set just above, and then
					// exactly one box is set to "Ja".
					String unterkompetenzID = unterkompetenz.getID();

					/**
					 * Reset the grade field
					 */
					String kontrollID = "K_" + unterkompetenzID + "_A";
					String fieldName = (String) BildungsberichtPdfExportDefinition.class
					.getDeclaredField(kontrollID).get(null);

					fields.setField(fieldName, "Nein");

					/**
					 * Reset the grade field
					 */
					kontrollID = "K_" + unterkompetenzID + "_B";
					String fieldName2 = (String) BildungsberichtPdfExportDefinition.class
					.getDeclaredField(kontrollID).get(null);

					fields.setField(fieldName2, "Nein");

					/**
					 * Reset the grade field
					 */
					kontrollID = "K_" + unterkompetenzID + "_C";
					String fieldName3 = (String) BildungsberichtPdfExportDefinition.class
					.getDeclaredField(kontrollID).get(null);

					fields.setField(fieldName3, "Nein");

					/**
					 * Reset the grade field
					 */
					kontrollID = "K_" + unterkompetenzID + "_D";
					String fieldName4 = (String) BildungsberichtPdfExportDefinition.class
					.getDeclaredField(kontrollID).get(null);

					fields.setField(fieldName4, "Nein");

					/**
					 * Reset the grade field
					 */
					kontrollID = "K_" + unterkompetenzID + "_D";
					String fieldName5 = (String) BildungsberichtPdfExportDefinition.class
					.getDeclaredField(kontrollID).get(null);

					fields.setField(fieldName5, "Nein");

					// Same letter mapping as the normal grade: fieldName4 and fieldName5 name the
					// same D box, so custom grades 3 and 4 give the same result.
					switch (unterkompetenz.getBewertungCustom()) {

					case 0:
						fields.setField(fieldName, "Ja");
						break;

					case 1:
						fields.setField(fieldName2, "Ja");
						break;

					case 2:
						fields.setField(fieldName3, "Ja");
						break;

					case 3:
						fields.setField(fieldName4, "Ja");
						break;

					case 4:
						fields.setField(fieldName5, "Ja");
						break;

					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Appends each goal's remark to one of seven category texts chosen by the goal's numeric ID 1
	 * to 7, placing a newline before every entry. For example, two goals with ID 4 and remarks "a"
	 * and "b" give "\na\nb" in Text66. Goals with other IDs are ignored.
	 */
	private void generateLehrlingleistungszieleInformation(AcroFields fields)
	throws IOException, DocumentException, PrinterException {
		try {
			String betrieblicheBildungsziele = "";
			String schulischeBildungsziele = "";
			String bildungszieleDerUek = "";
			String sachkompetenz = "";
			String methodenkompetenz = "";
			String sozialkompetenz = "";
			String personlichkeitsKompetenz = "";

			for (Zielkompetenz zielkompetenz : this.bildungsberichtRootTreeNode.getZielkompetenzen()) {

				// A non-numeric ID throws NumberFormatException, which is not caught here and
				// reaches the general handler in start.
				switch (Integer.valueOf(zielkompetenz.getID()).intValue()) {

				case 1:
					betrieblicheBildungsziele += "\n";
					betrieblicheBildungsziele += zielkompetenz.getBildungsberichtBemerkung();
					break;

				case 2:
					schulischeBildungsziele += "\n";
					schulischeBildungsziele += zielkompetenz.getBildungsberichtBemerkung();
					break;

				case 3:
					bildungszieleDerUek += "\n";
					bildungszieleDerUek += zielkompetenz.getBildungsberichtBemerkung();
					break;

				case 4:
					sachkompetenz += "\n";
					sachkompetenz += zielkompetenz.getBildungsberichtBemerkung();
					break;

				case 5:
					methodenkompetenz += "\n";
					methodenkompetenz += zielkompetenz.getBildungsberichtBemerkung();
					break;

				case 6:
					sozialkompetenz += "\n";
					sozialkompetenz += zielkompetenz.getBildungsberichtBemerkung();
					break;

				case 7:
					personlichkeitsKompetenz += "\n";
					personlichkeitsKompetenz += zielkompetenz.getBildungsberichtBemerkung();
					break;

				default:
					break;
				}
			}

			// Every category field is written even when it is empty, so unused categories
			// overwrite the template's field content with an empty string.
			fields.setField("Text63", betrieblicheBildungsziele);
			fields.setField("Text64", schulischeBildungsziele);
			fields.setField("Text65", bildungszieleDerUek);
			fields.setField("Text66", sachkompetenz);
			fields.setField("Text67", methodenkompetenz);
			fields.setField("Text68", sozialkompetenz);
			fields.setField("Text69", personlichkeitsKompetenz);


			// Relies on child 6 of the root holding the goal remarks.
			BildungsberichtTreeNode<?> zieleBemerkungen = (BildungsberichtTreeNode<?>) this
			.bildungsberichtRootTreeNode.getChild(6);

			String zieleBemerkungenText = zieleBemerkungen.getBildungsberichtBemerkung();
			fields.setField("Text62", zieleBemerkungenText);
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					this.getClass(), "Ein Objekt war null!",
					nullPointerException);
			throw new PrinterException(nullPointerException, 0);
		}
	}

	/**
	 * Ticks the trainer's rating checkbox for each goal of the previous semester, using constant
	 * names of the form "LEHRMEISTER_" plus the goal ID plus a letter. Ratings 0 to 4 map to A, B,
	 * C, D and D.
	 */
	private void GenerateBewertungLehrlingsleistungsZiele(AcroFields fields)
	throws IllegalArgumentException, IllegalAccessException,
	NoSuchFieldException, SecurityException, IOException,
	DocumentException, PrinterException {
		try {
			for (Zielkompetenz zielkompetenz : this.bildungsberichtRootTreeNode.getZielkompetenzenOldSemester()) {

				// Negative ratings leave the goal's boxes untouched.
				if ((zielkompetenz.getBewertungBildungsbericht() >= 0))
				{
					String zielkompetenzID = zielkompetenz.getID();

					switch (zielkompetenz.getBewertungBildungsbericht()) {

					case 0:

						String kontrollID = "LEHRMEISTER_" + zielkompetenzID + "_A";
						String fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					case 1:

						kontrollID = "LEHRMEISTER_" + zielkompetenzID + "_B";

						fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					case 2:

						kontrollID = "LEHRMEISTER_" + zielkompetenzID + "_C";

						fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					case 3:

						kontrollID = "LEHRMEISTER_" + zielkompetenzID + "_D";

						fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					case 4:

						// Rating 4 reuses the D box, the same as rating 3.
						kontrollID = "LEHRMEISTER_" + zielkompetenzID + "_D";

						fieldName = (String) BildungsberichtPdfExportDefinition.class
						.getDeclaredField(kontrollID).get(null);

						fields.setField(fieldName, "Ja");

						break;

					default:
						break;
					}
				}
			}
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					this.getClass(), "Ein Objekt war null!",
					nullPointerException);
			// Only a NullPointerException is wrapped here; reflection exceptions pass through to
			// start.
			throw new PrinterException(nullPointerException, 0);
		}
	}

}
