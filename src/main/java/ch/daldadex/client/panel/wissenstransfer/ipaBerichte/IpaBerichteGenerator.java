/*
 * Writes the given IPA reports as a table of candidate, date, points and grade into an A4 PDF with
 * header and footer page events, then adds page numbers. start first resolves the target: a file
 * path gets a .pdf ending when it lacks one, while a folder gets a translated default name,
 * counted up while that name is taken. It then opens the iText document and writer, lets
 * generateDataTable add the table, closes the document and returns the file from the numbering
 * step. Failures are logged and rethrown as PrinterException, except a NullPointerException, which
 * is rethrown as it is.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes.PraesentationAttributes;
import ch.daldadex.client.pdf.PDFConfigs;
import ch.daldadex.client.pdf.PDFFooter;
import ch.daldadex.client.pdf.PDFHeader;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Erzeugt eine PDF-Liste der IPA-Berichte.
 */
public class IpaBerichteGenerator implements PDFConfigs, Printer, PraesentationAttributes
{
	
	private Document document;
	private PdfWriter writer;
	
	/**
	 * Holds the reference passed to the constructor; the PDF rows follow its iteration order, and
	 * an empty vector gives a table with only the header row.
	 */
	private Vector<IpaBericht> ipaBericht;
	
	private Font tableTextFont;
	
	public IpaBerichteGenerator(Vector<IpaBericht> printableIpaBerichte)
	{
		this.ipaBericht = printableIpaBerichte;
		
		this.tableTextFont = PDFUtils.getFont(10, 8, BaseColor.BLACK);
	}
	
	/**
	 * speichert die Liste der IPA-Berichte als PDF ab.
	 * 
	 * @param filePath
	 *            Path
	 * @param type
	 *            Type
	 * @param loadTool
	 *            boolean
	 * @throws PrinterException
	 *             Ausnahme
	 * @throws NullPointerException
	 *             NullPointer Exception
	 */
	@Override
	public File start(File filePath, String type, boolean loadTool) throws PrinterException
	{
		try
		{
			// Ueberprueft ob File angegeben oder eine Datei erzeugt werden muss
			File pdf = null;
			
			// Ordner anlegen falls nicht vorhanden.
			if (!filePath.isDirectory() && !Utils.getFileType(filePath.getAbsolutePath()).equals("pdf")
					&& filePath.equals(new File(ConfigXMLDomHandler.getInstance().getDefaultPath())))
			{
				
				// Only the configured default folder is created here. Any other path that is not a
				// folder, such as a new name chosen via save-as, is written as a file below.
				filePath.mkdirs();
			}
			
			// Wenn ein File angegeben wurde, wird dieses auf die korrekte Endung
			// ueberprueft.
			if (!filePath.isDirectory())
			{
				
				// Adds the missing ending: for example "liste" becomes "liste.pdf", and "liste."
				// becomes "liste.pdf" rather than "liste..pdf".
				if (!Utils.getFileType(filePath.getAbsolutePath()).equals("pdf"))
				{
					String fileEnding = "pdf";
					if (!filePath.getAbsolutePath().endsWith("."))
					{
						
						fileEnding = "." + fileEnding;
					}
					filePath = new File(filePath.getAbsolutePath() + fileEnding);
				}
				
				pdf = filePath;
				
			}
			else
			{
				
				// Wenn kein File angegeben wurde, muss eines erzeugt werden.
				String location = filePath.getPath() + "//";
				// The translated list title serves as both the default file name and, further
				// down, the page header text.
				String filename = LangLoader.getTranslation("linkElIPABerichte");
				String path = location + filename + ".pdf";
				pdf = new File(path);
				
				if (pdf.isFile())
				{
					// Numbering starts at 2, so the first name tried after the plain one carries
					// "(2)", then "(3)", and so on until no file of that name exists.
					int incrementer = 2;
					
					while (pdf.isFile())
					{
						
						// These later candidates are built from the folder with the type argument
						// as their ending, while the first name always ends in ".pdf".
						pdf =
								new File(filePath, filename + "(" + incrementer + ")"
										+ type);
						incrementer++;
					}
				}
			}
			
			// Neues Dokument wird erzeugt.
			document =
					new Document(PageSize.A4, 90.0F, 28.0F, 80.0F, 130.0F);
			
			// Creating the file first lets a failure here be logged and reported as its own
			// PrinterException before any stream is opened; a path whose folder does not exist
			// fails at this step.
			if (!pdf.exists())
			{
				try
				{
					pdf.createNewFile();
				}
				catch (IOException ioExc)
				{
					
					DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
							"Das PDF-File (oder DaldaDex-Ordner) der IpaBerichte konnte nicht erzeugt werden!",
							ioExc);
					PrinterException printerException =
							new PrinterException(ioExc, 0);
					throw printerException;
				}
			}
			
			// If the path names a folder or can't be opened for writing, this throws
			// FileNotFoundException, handled by the matching catch below.
			FileOutputStream fOut = new FileOutputStream(pdf);
			
			// PDF wird geschrieben
			writer = PdfWriter.getInstance(document, fOut);
			
			// Header und Footer werden als Events, auf welche der Writer reagiert
			// hinzugefuegt.
			PDFHeader header =
					new PDFHeader(LangLoader.getTranslation("linkElIPABerichte"));
			PDFFooter footer = new PDFFooter();
			
			// iText keeps both handlers when setPageEvent is called a second time, so header and
			// footer each run on every page; they are set before open so the first page gets them
			// too.
			writer.setPageEvent(header);
			writer.setPageEvent(footer);
			
			// Content can be added only after open and must be complete before close, and page
			// numbers are added only after close, once the file has been written out.
			document.open();
			
			// Generiert die Tabelle mit Inhalt.
			this.generateDataTable();
			
			// Schliesst das Dokument.
			document.close();
			
			// Fuegt der PDF Seitenzahlen hinzu.
			pdf = PDFUtils.addPageNumbers(document, pdf.getPath(), "|", 1);
			
			return pdf;
		}
		catch (SecurityException securityException)
		{
			
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					"Die CheckWrite Methode des SecurityManagers l\u00e4sst den Zugriff auf das File nicht zu!",
					securityException);
			PrinterException printerException =
					new PrinterException(securityException, 0);
			throw printerException;
		}
		catch (FileNotFoundException fileNotFoundException)
		{
			
			DaldaDexLogger.getInstance().log(
					Priority.ERROR,
					this.getClass(),
					"Das file kann nicht ge\u00f6ffnet werden weil es A nicht existiert B ein Ordner ist C schon ge\u00f6ffnet ist.",
					fileNotFoundException);
			PrinterException printerException =
					new PrinterException(fileNotFoundException, 0);
			throw printerException;
		}
		catch (DocumentException documentException)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					documentException.getMessage(), documentException);
			PrinterException printerException =
					new PrinterException(documentException, 0);
			throw printerException;
		}
		catch (NullPointerException nullPointerException)
		{
			// A NullPointerException is rethrown unwrapped, unlike the other failures; this catch
			// must stay before the Exception catch, or the compiler rejects it as unreachable.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					nullPointerException.getMessage(), nullPointerException);
			throw nullPointerException;
		}
		catch (Exception exception)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					"Es ist ein Fehler aufgetreten.", exception);
			PrinterException printerException =
					new PrinterException(exception, 0);
			throw printerException;
		}
	}
	
	/**
	 * Hauptmethode fuer die Datenaufbereitung und Generierung der PDF-Datei.
	 * 
	 * @throws DocumentException
	 *             -Ausnahme
	 */
	private void generateDataTable() throws DocumentException
	{
		try
		{
			// Cells fill the table row by row, so the four cells per report line up only if
			// IPA_TABLE_WIDTH defines four columns.
			PdfPTable dataTable = new PdfPTable(PDFConfigs.IPA_TABLE_WIDTH);
			
			// keepTogether starts the table on a new page rather than splitting it, unless it is
			// too long for one page.
			dataTable.setKeepTogether(true);
			dataTable.setTotalWidth(document.getPageSize().getWidth());
			// Because the width is not locked, document.add lays the table out at 100 percent of
			// the text width between the margins, not at the total width set above.
			dataTable.setWidthPercentage(100);
			dataTable.setSpacingBefore(10);
			
			// Tabellenkopf wird eingefuegt.
			PdfPCell titleCandidateCell;
			
			// Ueberschrift Kandidat
			titleCandidateCell =
					PDFUtils.createCell(
							LangLoader.getTranslation("candidate"),
							true,
							Element.ALIGN_LEFT,
							tableTextFont,
							PDFConfigs.BACKGROUND_WHITE);
			
			// The four heading cells form the first row; titleRemarksCell holds the grade heading.
			dataTable.addCell(titleCandidateCell);
			
			PdfPCell titleDateCell;
			
			// Ueberschrift Datum
			titleDateCell =
					PDFUtils.createCell(
							LangLoader.getTranslation("date"),
							true,
							Element.ALIGN_LEFT,
							tableTextFont,
							PDFConfigs.BACKGROUND_WHITE);
			
			dataTable.addCell(titleDateCell);
			
			PdfPCell titlePointsCell;
			
			// Ueberschrift Bewertung (Punkte)
			titlePointsCell =
					PDFUtils.createCell(
							LangLoader.getTranslation("reachedPoints"),
							true,
							Element.ALIGN_LEFT,
							tableTextFont,
							PDFConfigs.BACKGROUND_WHITE);
			
			dataTable.addCell(titlePointsCell);
			
			PdfPCell titleRemarksCell;
			
			// Ueberschrift Note
			titleRemarksCell =
					PDFUtils.createCell(
							LangLoader.getTranslation("grade"),
							true,
							Element.ALIGN_LEFT,
							tableTextFont,
							PDFConfigs.BACKGROUND_WHITE);
			
			dataTable.addCell(titleRemarksCell);
			
			// Tabelleninhalt wird eingefuegt.
			for (IpaBericht ipabericht : ipaBericht)
			{
				
				// Kandidat-Spalte
				PdfPCell candidateCell =
						PDFUtils.createCell(
								ipabericht.getKandidat(),
								true,
								Element.ALIGN_LEFT,
								tableTextFont,
								PDFConfigs.BACKGROUND_WHITE);
				dataTable.addCell(candidateCell);
				
				// Datum-Spalte
				String datumValue = ipabericht.getIpadatum();
				
				PdfPCell dateCell =
						PDFUtils.createCell(
								datumValue,
								true,
								Element.ALIGN_LEFT,
								tableTextFont,
								PDFConfigs.BACKGROUND_WHITE);
				
				dataTable.addCell(dateCell);
				
				// Bewertung (Punkte) wird als String uebergeben.
				String pointsValue = Integer.toString(ipabericht.getBewertung());
				
				PdfPCell pointCell =
						PDFUtils.createCell(
								pointsValue,
								true,
								Element.ALIGN_LEFT,
								tableTextFont,
								PDFConfigs.BACKGROUND_WHITE);
				
				dataTable.addCell(pointCell);
				
				// Noten-Spalte, -1.0 steht fuer keine Note
				String remarkValue = Float.toString(ipabericht.getNote());
				
				// Float.toString(-1f) gives exactly "-1.0", so only that value turns into "-",
				// while a grade of 4.5 prints as "4.5".
				if (remarkValue.equals("-1.0"))
				{
					
					remarkValue = "-";
				}
				
				PdfPCell remarkCell =
						PDFUtils.createCell(
								remarkValue,
								true,
								Element.ALIGN_LEFT,
								tableTextFont,
								PDFConfigs.BACKGROUND_WHITE);
				
				dataTable.addCell(remarkCell);
				
			}
			
			// Tabelle wird hinzugefuegt
			document.add(dataTable);
		}
		catch (DocumentException documentException)
		{
			// Logs and rethrows, so start's DocumentException catch wraps it in a
			// PrinterException.
			DaldaDexLogger
					.getInstance()
					.log(Priority.WARN,
							this.getClass(),
							"Beim adden der Tabelle ist es zu einer DocumentException gekommen.",
							documentException);
			throw documentException;
		}
		
	}
	
}
