/*
 * Builds the client's main screen: a table-laid-out panel with a company title, a link list, a
 * document view, a center area holding the current control level, a clock, the user's timestamps
 * and a logo. The constructor reads the company name and logo path from the config XML, tries
 * fetchLogo to get a branch or company logo from BasisData, scales the chosen logo to fit its
 * cell, and advances the intro window as it goes. load sends a Timerecord request with this panel
 * as receiver, and the reply arrives in setData, which appends the timestamps to a label.
 * exchangeControlLevel swaps the center content when navigation moves to another level.
 */
package ch.daldadex.client.panel;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.element.AnalogClock;
import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLeftImageLastLinkList;
import ch.daldadex.client.element.TemporaryDocumentStorageView;
import ch.daldadex.client.gui.IntroWindow;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.pdf.PDFUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Timerecord;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import com.itextpdf.text.BadElementException;

import info.clearthought.layout.TableLayout;

import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

/*
 * 0, 0, 1, 3 = TITEL
 * 0, 4, 1, 4 = LINKER MENUE BALKEN
 * 3, 2, 4, 2 = DOKUMENTE
 * 2, 4, 5, 4 = 1. LEVEL PANEL
 * 0, 5, 1, 7 = CLOCK
 * 3, 6 = ZEITSTEMPEL
 * 4, 6 = LOGO
 */
public class DaldaDexLevelPanel extends JPanel implements TableLayoutBorderSize, ConnectionReturn, Observable {

	protected MainFrame motherFrame;
	private JComboBox<Timerecord> timerecordBox = new JComboBox<Timerecord>();
	/**
	 * LOGOWIDTH and LOGOHEIGHT size column 4 and row 6 of the outer layout and are also the bounds
	 * passed when scaling the logo.
	 */
	private static int LOGOWIDTH = 200;
	private static int LOGOHEIGHT = 120;

	/**
	 * Static, so every instance shares it: the constructor and fetchLogo overwrite it, and a later
	 * panel starts from whatever logo an earlier one left.
	 */
	public static ImageIcon companyLogo = new ImageIcon(MainFrame.class.getResource("images/logo_nyp.png"));

	public final static Font DALDADEX_TITLE_FONT = new Font(DaldaDexDefaults.COMPANY_FONT.getFamily(), Font.BOLD, 70);

	private TableLayout layout;

	private JLabel labelFirmTitle;

	private TableLayout centerLayout;
	private JPanel panelCenter;
	private AnalogClock analogClock;

	private JLabel labelFirmenLogo;
	private JLabel stempelzeitenListe;

	private TemporaryDocumentStorageView documentView;

	private LeftImageLastLinkList linkList;

	private FirstClientControlLevel firstLevel;

	/**
	 * Set to true by setData for any non-null reply, including one that is not a Timerecord.
	 */
	private Boolean dataRecevied = false;

	public DaldaDexLevelPanel(MainFrame motherFrame, IntroWindow intro) {

		this.motherFrame = motherFrame;
		this.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		// Column 3 and row 4 fill the leftover space, so the center panel spanning columns 2 to 5
		// of row 4 grows with the window while the logo cell stays 200 by 120.
		double[][] size = {
				{ /* 0 */4,
						/* 1 */200,
						/* 2 */20,
						/* 3 */TableLayout.FILL,
						/* 4 */LOGOWIDTH,
						/* 5 */ 20 },

				{ /* 0 */4,
						/* 1 */31,
						/* 2 */50,
						/* 3 */35,
						/* 4 */TableLayout.FILL,
						/* 5 */ 10,
						/* 6 */ LOGOHEIGHT,
						/* 7 */ 10 } };
		// The center grid leaves a 40-pixel left margin and a 60-pixel top margin around cell 1,1,
		// where the current control level sits.
		double[][] sizeCenter = {
				{ /* 0 */40,
						/* 1 */ TableLayout.FILL,
						/* 2 */ 20 },

				{ /* 0 */60,
						/* 1 */ TableLayout.FILL,
						/* 2 */ -10 } };

		// The constructor calls intro.plus() five times, once after each larger construction step.
		intro.plus();
		layout = new TableLayout(size);

		// If the config cannot be read, the handler stays null, and the panel keeps the name "NYP"
		// and the bundled logo without scaling it.
		ConfigXMLDomHandler xmlHandler=null;
		try {
			xmlHandler = ConfigXMLDomHandler.getInstance();
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),"Config-XML kann nicht gelesen werden.",exc);
		}
		String companyName = "NYP";
		if(xmlHandler!=null){
			companyName = xmlHandler.getCompanyName();
			String logoPfad = xmlHandler.getCompanyLogo();
			ImageIcon tempIcon = new ImageIcon(logoPfad);
			
			// A logo found through BasisData wins; the configured file is used only when fetchLogo
			// found none and the file loaded, since ImageIcon reports height -1 for an image that
			// failed to load.
			boolean fetchLogo=fetchLogo();
			
			if(fetchLogo == false){
				if(tempIcon!=null && tempIcon.getIconHeight() != -1){
					companyLogo = tempIcon;
				}
			}
			
			float[] sizes = null;
					
		    // getScaledDimension returns a width and height pair bounded by LOGOWIDTH and
		    // LOGOHEIGHT; when conversion fails the pair stays null and the logo is kept at its
		    // own size.
		    Image logo = companyLogo.getImage();
		    com.itextpdf.text.Image image = null;
		    if (logo != null) {
		        try {
		            image = com.itextpdf.text.Image.getInstance(logo, null);
		            sizes = PDFUtils.getScaledDimension(image, LOGOWIDTH, LOGOHEIGHT);
		        } catch (BadElementException | IOException exception) {
	    			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
	    					"Logo Size Conversion Error in " + this.getClass(), null);
		        }
		        // Ohne berechnete Grösse bleibt das Logo unskaliert
		        if (sizes != null) {
					companyLogo = new ImageIcon(logo.getScaledInstance((int)sizes[0], (int)sizes[1],Image.SCALE_SMOOTH));
		        }
		    }			
		}
		// The title shows at most three characters, so a name such as "Beispiel" becomes "Bei";
		// shorter names are kept whole.
		if(companyName != null && companyName.length()>3){
			companyName = companyName.substring(0, 3);
		}
		labelFirmTitle = new JLabel(companyName);
		centerLayout = new TableLayout(sizeCenter);
		panelCenter = new JPanel();
		analogClock = new AnalogClock(motherFrame); // OPTIONAL, wenn nötig
		labelFirmenLogo = new JLabel(companyLogo);
		stempelzeitenListe = new JLabel();
		documentView = new TemporaryDocumentStorageView(motherFrame); // OPTIONAL WENN NÖTIG

		intro.plus();

		linkList = new MLLeftImageLastLinkList();

		intro.plus();
		// The first level receives the shared link list and this panel so its sub-levels can call
		// exchangeControlLevel; controlRights then removes menu entries the user has no rights for
		// before the level is shown.
		firstLevel = new FirstClientControlLevel(motherFrame, linkList, this);
		firstLevel.controlRights(firstLevel);
		intro.plus();

		labelFirmTitle.setOpaque(true);
		labelFirmTitle.setHorizontalAlignment(SwingConstants.CENTER);
		labelFirmTitle.setFont(DALDADEX_TITLE_FONT);
		labelFirmTitle.setForeground(DaldaDexColor.PANEL_BACKGROUND);
		labelFirmTitle.setBackground(DaldaDexColor.BACKGROUND_COLOR_BLUE);

		panelCenter.setBackground(DaldaDexColor.BACKGROUND_COLOR_LIGHT_BROWN);
		panelCenter.setLayout(centerLayout);
		panelCenter.add(firstLevel, "1, 1");

		// Each constraint string is a "col1, row1, col2, row2" cell range, as listed in the class
		// comment.
		this.setLayout(layout);
		this.add(labelFirmTitle, "0, 0, 1, 3");
		this.add(linkList, "0, 4, 1, 4");
		this.add(documentView, "3, 2, 4, 2");
		this.add(panelCenter, "2, 4, 5, 4");
		this.add(analogClock, "0, 5, 1, 7");
		this.add(stempelzeitenListe, "3, 6");
		this.add(labelFirmenLogo, "4, 6");

		// load runs after stempelzeitenListe has been added, because the reply writes into that
		// label.
		load();
		intro.plus();
	}

	public TemporaryDocumentStorageView getTemporaryDocumentStorageView() {
		return documentView;
	}

	/**
	 * A null level is ignored and the current content stays; removeAll keeps a single level in
	 * cell 1,1, and updateUI refreshes the panel.
	 */
	public void exchangeControlLevel(ClientControlLevel level) {
		if (level != null) {
			panelCenter.removeAll();
			panelCenter.add(level, "1, 1");
			panelCenter.updateUI();
		}
	}

	@Override
	public void load() {
		try {
			// A non-numeric ID makes parseInt throw, which is logged as a warning and no request
			// is sent; a NullPointerException from a missing connection or account is logged and
			// rethrown to the caller, here the constructor.
			String idperson = motherFrame.getConnection().getUserAccount().getID();
			Timerecord checkins = new Timerecord();
			checkins.setIdperson(Integer.parseInt(idperson));
			// Abfrage der Zeitstempel der Person
			checkins.setFlag(Timerecord.TIMELOG_FLAG);
			// Passing this as the receiver is what routes the answer into setData.
			this.motherFrame.getConnection().sendObject(checkins, this);

		} catch (NullPointerException npe) {
			DaldaDexLogger.getInstance().log(
					Priority.ERROR,
					this.getClass(),
					"Es wurde ein Null Wert zurückgegeben, es konnten keine Zeitstempel geladen werden.",
					npe);
			throw npe;
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Die Arbeitszeiten des heutigen Tages konnten nicht geladen werden.", exc);
		}
	}

	@Override
	public void setData(Object data) {
		// A reply that is not a Timerecord leaves the label unchanged.
		if (data != null) {
			if (data instanceof Timerecord) {
				Timerecord timerec = (Timerecord) data;
				Vector<Timerecord> timerecAlle = timerec.getObjects();
				// Model für Combobox/Jlist auf die Timerecords setzen
				timerecordBox.setModel(new DefaultComboBoxModel<Timerecord>(timerecAlle));

				// Timestempel Ausgabe in JLabel

				int totalElements = timerecAlle.size();
				// With an empty list, the single record's own timestamp is shown; characters 11
				// through 15 are kept, which in a value printed as yyyy-MM-dd HH:mm:ss is the
				// HH:mm part.
				if (totalElements == 0) {
					String timerecAlleOutput = "" + timerec.getWorktimestamp();

					if (timerecAlleOutput.length() != 0) {
						timerecAlleOutput = timerecAlleOutput.substring(11, 16);
						// Text is appended to whatever the label already holds, so each further
						// reply adds to the existing entries.
						stempelzeitenListe.setText(stempelzeitenListe.getText()
								+ "<html><font color='green'>" + timerecAlleOutput + "</font><html> ");
					}
				} else if (totalElements > 0) {
					for (int index = 0; index < totalElements; index++) {
						String timerecAlleOutput = "" + timerecAlle.get(index).getWorktimestamp();
						timerecAlleOutput = timerecAlleOutput.substring(11, 16);
						// (index + 1) & 1 is 0 for odd indexes, so entries alternate green, red,
						// green: three stamps show green / red / green.
						if (((index + 1) & 1) == 0) {
							stempelzeitenListe.setText(stempelzeitenListe.getText()
									+ "<html><font color='red'>" + timerecAlleOutput + "</font><html> ");
						} else {
							stempelzeitenListe.setText(stempelzeitenListe.getText()
									+ "<html><font color='green'>" + timerecAlleOutput + "</font><html> ");
						}
						// The " / " separator goes only between entries, never after the last one.
						if (totalElements - 1 > index)
							stempelzeitenListe.setText(stempelzeitenListe.getText() + " / ");
					}

				}
				stempelzeitenListe.updateUI();
			}
			dataRecevied = true;
		}
	}

	@Override
	public Rectangle getBounds() {
		return super.getBounds();
	}

	@Override
	public void addListener(InvalidationListener arg0) {

	}

	@Override
	public void removeListener(InvalidationListener arg0) {

	}

	@Override
	public void setDialog(Window overElement) {
		}

	/**
	 * Returns true only when a branch or company logo from BasisData was decoded into companyLogo.
	 * An account whose company and branch IDs are both 0 is treated as company 1. The method polls
	 * BasisData every 100 ms until the needed company or branch is present, blocking the calling
	 * thread. A branch logo is used when present; otherwise it walks up the company chain, and
	 * finally tries company 1. Decoding errors are logged at DEBUG and leave the result false.
	 */
	private boolean fetchLogo() {
		boolean isLogoloaded = false;

		Company company = new Company();
		Filiale filiale = new Filiale();

		int companyId = 0;
		int filialeId = 0;

		// Prüfe, ob es um Holding/Firma geht,
		if (motherFrame.getConnection().getUserAccount().getIdcompany() == 0
				&& motherFrame.getConnection().getUserAccount().getIdfiliale() == 0) {
			companyId = 1;
		} else {
			companyId = motherFrame.getConnection().getUserAccount().getIdcompany();
			filialeId = motherFrame.getConnection().getUserAccount().getIdfiliale();
		}

		// Warten, bis BasisData die Company geladen hat
		if (companyId != 0) {
			// There is no time limit; an interruption is logged and the polling simply continues.
			while (BasisData.getInstance().getCompanyById(String.valueOf(companyId)) == null) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException exception) {
					DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(),
							"ERROR WITH IMAGE CONVERSION" + exception, null);
				}
			}
			company = BasisData.getInstance().getCompanyById(String.valueOf(companyId));
		}
		// Warten, bis BasisData die Filiale geladen hat
		if (filialeId != 0) {
			while (BasisData.getInstance().getFilialeById(String.valueOf(filialeId)) == null) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException exception) {
				}
			}
			filiale = BasisData.getInstance().getFilialeById(String.valueOf(filialeId));
			// With a branch, company becomes its parent, so a branch without its own logo falls
			// back to the parent's chain below.
			company = filiale.getUebergordneteFirma();
		}

		// Setze Filiale-Logo

		if (filiale.getFilialenlogoByteArray() != null && filialeId != 0) {
			try {
				if (filiale.getFilialenlogoByteArray() != null) {
					ByteArrayInputStream in = new ByteArrayInputStream(filiale.getFilialenlogoByteArray());
					BufferedImage imgBufferedImage;
					imgBufferedImage = ImageIO.read(in);
					companyLogo = new ImageIcon(imgBufferedImage);
					isLogoloaded = true;
				}
			} catch (IOException exception) {
				DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(),
						"ERROR WITH IMAGE CONVERSION" + exception, null);
			}
			// Setze Company-Logo und wenn keins zugewiesen iteriere nach
			// oben, bis die höchste Konzern-Ebene erreicht ist.
		} else {
			try {
				// Walks upward until a company has a logo or ID 1 is reached: company 7 without a
				// logo goes to its parent, say 3, and then to 1, where the loop stops even if 1
				// has no logo.
				while (company.getFirmenlogoByteArray() == null && Integer.parseInt(company.getID()) != 1) {
					company = superCompany(company);
				}

				if (company.getFirmenlogoByteArray() != null) {
					ByteArrayInputStream in = new ByteArrayInputStream(company.getFirmenlogoByteArray());
					BufferedImage imgBufferedImage;
					imgBufferedImage = ImageIO.read(in);
					companyLogo = new ImageIcon(imgBufferedImage);
					isLogoloaded = true;
				} else {
					company = BasisData.getInstance().getCompanyById(String.valueOf("1"));
					if (company.getFirmenlogoByteArray() != null) {
						ByteArrayInputStream in = new ByteArrayInputStream(company.getFirmenlogoByteArray());
						BufferedImage imgBufferedImage;
						imgBufferedImage = ImageIO.read(in);
						companyLogo = new ImageIcon(imgBufferedImage);
						isLogoloaded = true;
					} else {
						isLogoloaded = false;
					}

				}
			} catch (IOException exception) {
				DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(),
						"ERROR WITH IMAGE CONVERSION" + exception, null);
			}
		}
		return isLogoloaded;
	}

	/**
	 * Looks up the parent company by the stored idcompany of a branch or company; any other type
	 * yields null.
	 */
	private Company superCompany(AbstractXSOS<?> xsos) {
		if (xsos instanceof Filiale) {
			Filiale filiale = (Filiale) xsos;
			return BasisData.getInstance().getCompanyById("" + filiale.getIdcompany());
		} else if (xsos instanceof Company) {
			Company company = (Company) xsos;
			return BasisData.getInstance().getCompanyById("" + company.getIdcompany());
		}
		return null;
	}
}
