/*
 * Hosts the expense module as a tab pane holding the overview panel, plus an expense-account-type
 * combo box and the print path that turns selected approved positions into a settlement PDF. load
 * preselects the logged-in account's person in the overview's employee combo, then loads the
 * account-type combo. getPrinter proceeds only if the selected person has an IBAN, the overview
 * tab is showing, the approved/billed filter is set and rows are selected. It then marks approved
 * positions as billed on copies, builds the PDF generator, sends the copies to SpesenManager and
 * reloads the overview.
 */
package ch.daldadex.client.panel.verwaltung.spesen.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.spesenkontenartComboBox.model.SpesenkontenartComboBoxModelFirstEmpty;
import ch.daldadex.client.gui.spesenkontenartComboBox.view.SpesenkontenartComboBox;
import ch.daldadex.client.panel.verwaltung.spesen.SpesenManager;
import ch.daldadex.client.panel.verwaltung.spesen.pdf.SpesenabrechnungPDFGenerator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.xsos.manipulateXSOS.Spesenkontenart;
import ch.daldadex.together.interfaces.CodeTable;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;

import java.awt.Component;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class SpesenMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, Observer, Printable {
	
	private static final String ML_TAB_OVERVIEW                                  = "spesenTabOverview";
	public static final String ML_TAB_SPESEN_NEW                                 = "spesenTabNew";
	public static final String ML_TAB_SPESEN_CHANGE                              = "spesenTabChange";
	public static final String ML_TAB_SPESEN_ABLEHNEN                            = "spesenTabAblehnen";

	/**
	 * Festlegen wie das Datum formatiert werden soll
	 */
	public static final String DATE_TIME_PATTERN                                 = "yyyy-MM-dd";
	
	/**
	 * Initial panel size in pixels, applied once in the constructor.
	 */
	private static final int FRAME_WIDTH                                         = 900;
	private static final int FRAME_HEIGHT                                        = 700;

	private MLJTabbedPane spesenTabPane;
	private SpesenOverviewPanel spesenOverviewPanel;
	private Vector<Spesenkontenart> spesenKontenarten;
	private SpesenkontenartComboBox spesenkontenartComboBox;

	public SpesenMainPanel(MainFrame motherFrame) {
		super(motherFrame);
		this.setSize(FRAME_WIDTH, FRAME_HEIGHT);
		
		// The tab pane gets a 4 px margin on the left, right and top and 8 px at the bottom; the
		// FILL cell at column 1, row 1 takes the rest.
		double size[][] =
		{
		{	4.0,
			TableLayoutConstants.FILL,
			4.0,
			},
		{	4.0,
			TableLayoutConstants.FILL,
			8.0,
			}
		};
		this.setLayout(new TableLayout(size));
		
		// Not placed in this panel's layout; other code reaches it through
		// getSpesenkontenartComboBox, and load fills it.
		this.spesenkontenartComboBox = new SpesenkontenartComboBox(motherFrame, new SpesenkontenartComboBoxModelFirstEmpty(), null);
				
		this.spesenTabPane = new MLJTabbedPane();
		// The overview receives this panel so it can call getID for its admin checks and hand this
		// panel to its action listeners.
		this.spesenOverviewPanel = new SpesenOverviewPanel(this);
		this.spesenTabPane.addTab(ML_TAB_OVERVIEW, spesenOverviewPanel);

		this.add(spesenTabPane, "1, 1");
		
		new EscapeAndF1Event(this);
	}

	public String getID() {
		// Fixed module ID; the overview panel passes it to isAdminFor to decide admin rights.
		return "002-038-001";
	}
	
	public String getModuleName() {
		return "Spesen";
	}

	public String getDescription() {
		return "Über dieses Modul können Spesen eingereicht und administriert werden";
	}
	
	public void setData(Object data) {
	}

	/**
	 * Requires a connection whose account has a person, since that person is read without checks.
	 */
	public void load() {
		this.spesenOverviewPanel.getAngestellteComboBox().loadWithPreselect(this.motherFrame.getConnection().getAccount().getPerson());
		this.spesenkontenartComboBox.load();
	}

	public void update(Observable o, Object objFromServer) {
	}
	
	/**
	 * Only print type 0 is supported; any other type returns false.
	 */
	public boolean isPrintable(int type) {
		boolean isPrintable = false;
		if(type == 0) {
			isPrintable = true;
		}

		return isPrintable;
	}

	/**
	 * Returns the PDF generator, or null after a warning dialog. getSelectedPerson must already
	 * hold a PersonManager result, because its IBAN is read before any other check.
	 */
	public Printer getPrinter(int type) {
		
		if(spesenOverviewPanel.getSelectedPerson().getIban() != null && !spesenOverviewPanel.getSelectedPerson().getIban().equals("")){
			
			Component selectedComponent = this.spesenTabPane.getSelectedComponent();
			
			if(selectedComponent instanceof SpesenOverviewPanel) {
				if(spesenOverviewPanel.isBewilligtAbgerechnetFilterSet()) {
					Vector<Spesen> selectedSpesenpositionen = this.spesenOverviewPanel.getSpesenTablePanel().getSelectedSpesenpositionen();
						
					// An empty selection shows a warning and falls through to the null return
					// after the tab check.
					if(selectedSpesenpositionen.size() > 0) {
	
						this.spesenOverviewPanel.getBewilligtAbgerechnetRadioButton().setSelected(true);
						
						Person personOfSpesenabrechnung = this.spesenOverviewPanel.getSelectedPerson();
						Vector<Spesen> selectedSpesenpositionenToUpdate = new Vector<Spesen>();
						Vector<Spesen> spesenpositionenToPrintInPDF = new Vector<Spesen>();
						// Approved positions are copied with status ABGERECHNET and go into both
						// lists, leaving the originals unchanged; all others go into the PDF as
						// they are. Example: three selected rows, two approved and one already
						// billed, give two updates and three PDF rows.
						for(Spesen spesenposition : selectedSpesenpositionen) {
							//statusct BEWILLIGT (6303) wird geändert auf ABGERECHNET (6305)
							if(spesenposition.getStatusct() == CodeTable.SPESENSTATUS_BEWILLIGT) {
								Spesen spesenpositionCopy = new Spesen(
									spesenposition.getID(),
									spesenposition.getArt(),
									spesenposition.getBelegnummer(),
									spesenposition.getBetrag(),
									spesenposition.getAnzahlkm(),
									spesenposition.getBetragkm(),
									spesenposition.getSpesenpositiondatum(),
									spesenposition.getEingereichtdatum(),
									spesenposition.getBewilligtdatum(),
									spesenposition.getKommentar(), 
									CodeTable.SPESENSTATUS_ABGERECHNET, 
									spesenposition.getIdspesenkontenart(),
									spesenposition.getIdperson(),
									spesenposition.getLastchange(),
									spesenposition.getDeleted()
								);
	
								// The constructor takes only the account-type ID, so the
								// account-type object is copied across separately.
								spesenpositionCopy.setSpesenkontenart(spesenposition.getSpesenkontenart());
								selectedSpesenpositionenToUpdate.add(spesenpositionCopy);
								spesenpositionenToPrintInPDF.add(spesenpositionCopy);
							} else {
								spesenpositionenToPrintInPDF.add(spesenposition);
							}
						}
						
						// Built before the updates are sent, but returned only if every update
						// succeeds.
						SpesenabrechnungPDFGenerator pdfGenerator = new SpesenabrechnungPDFGenerator(spesenpositionenToPrintInPDF, personOfSpesenabrechnung);
						
						//abgerechnete Spesenposition mit DB abgleichen
						SpesenManager spesenManager = new SpesenManager(getMainFrame());
						
						for(Spesen spesenToUpdate : selectedSpesenpositionenToUpdate) {
							try {
								spesenManager.updateSpesen(spesenToUpdate, this);
							} catch (Exception exception) {
								DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exception.getMessage(), exception);
								
								// Stops at the first failing update; the error is logged, no
								// dialog is shown and no PDF is returned.
								return null;
							}
						}
	
						// Reloading switches the status radios to Eingereicht or
						// Bearbeitung/Abgelehnt, so the next line restores the approved/billed
						// filter that the table refresh reads.
						this.spesenOverviewPanel.loadSpesenFromSelectedPerson();
						this.spesenOverviewPanel.getBewilligtAbgerechnetRadioButton().setSelected(true);
						
						return pdfGenerator;
					} else {
						MLJOptionPane.showMessageDialog(this.spesenOverviewPanel, "cantPrintSpesenabrechnungPDFNoSelection", "failPDFTitle", JOptionPane.WARNING_MESSAGE);
					}
				} else {
					MLJOptionPane.showMessageDialog(this.spesenOverviewPanel, "cantPrintSpesenabrechnungOnlyForApprovedBilledPDF", "failPDFTitle", JOptionPane.WARNING_MESSAGE);
					
					return null;
				}
			} else {
				// Reached when a tab other than the overview is selected.
				MLJOptionPane.showMessageDialog(this.spesenOverviewPanel, "cantPrintSpesenPDF", "failPDFTitle", JOptionPane.WARNING_MESSAGE);
			}
			
			return null;
		} else {
			
			MLJOptionPane.showMessageDialog(this.spesenOverviewPanel, "cantPrintSpesenabrechnungWithoutIbanPDF", "failPDFTitle", JOptionPane.WARNING_MESSAGE);
			
			return null;
		}
	}
	
	public MLJTabbedPane getSpesenTabbedPane() {
		return this.spesenTabPane;
	}
	
	public SpesenkontenartComboBox getSpesenkontenartComboBox() {
		return this.spesenkontenartComboBox;
	}

	public Vector<Spesenkontenart> getSpesenKontenarten() {
		return spesenKontenarten;
	}
	public SpesenOverviewPanel getSpesenOverviewPanel() {
		return spesenOverviewPanel;
	}
}
