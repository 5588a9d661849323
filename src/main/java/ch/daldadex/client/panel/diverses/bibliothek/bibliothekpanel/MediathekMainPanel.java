package ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.bibliothek.MediathekManager;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.MediathekTablePanel;
import ch.daldadex.client.panel.diverses.bibliothek.pdf.BibliothekInventur;
import ch.daldadex.client.panel.diverses.bibliothek.pdf.MediathekDetailPrint;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

import info.clearthought.layout.TableLayout;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 *
 * MediathekMainPanel ist das Hauptpanel fuer die Verwaltung der Mediathek
 *
 */
public class MediathekMainPanel extends DaldaDexPanel implements
		MainFunction, ConnectionReturn,Observer, Printable {
    /*
     * Objekt_BibliothekInventur
     */
    private BibliothekInventur inventurListe;

	/**
	 * Das MediamainPanel beinhaltet ein MedienPanel
	 */
	private MediathekPanel mediathekPanel;
		
	/**
	 * die Breite des Frames
	 */
	private static final int FRAME_WIDTH = 650;

	/**
	 * die Hoehe des Frames
	 */
	private static final int FRAME_HEIGHT = 650;

	/**
	 * Vector, der alle Buecher vom DaldaDex-Server beinhaltet.
	 */
	private Vector<Buch> allBuecher;
	
	/**
	 * Buch, das im GUI der Mediathek vorselektiert werden soll, nachdem die Buecher vom DaldaDex-Server geladen wurde.
	 */
	private Buch buchToPreselectInTable;

	/**
	 * Erstellt das Hauptpanel der Mediathek.
	 * @param motherFrame das MainFrame, in dem das Panel angezeigt wird
	 */
	public MediathekMainPanel(MainFrame motherFrame) {
		super(motherFrame);
		this.setSize(FRAME_WIDTH, FRAME_HEIGHT);
		
		// Margins are 4 pixels left, right and top and 8 at the bottom, and the MediathekPanel
		// fills cell 1,1.
		double[][] size = {{4,TableLayout.FILL,4},{4,TableLayout.FILL,8}};
		mediathekPanel = new MediathekPanel(this);
		this.setLayout(new TableLayout(size));
		this.add(mediathekPanel, "1,1");
		new EscapeAndF1Event(this);
	}

	/**
	 * @see ch.daldadex.together.interfaces.MainFunction#load()
	 */
	public void load()
	{
		// A new manager is made on every load, so this panel is the only observer that gets the
		// reply to this request.
		MediathekManager mediamanager = new MediathekManager(motherFrame);
		// The edit panel is loaded before the request is sent, whether or not the request then
		// succeeds.
		this.mediathekPanel.getMediumEditNewPanel().load();
		try {
			mediamanager.getAllBuecher(this);
		} catch (Exception exception) {
			// On failure the table keeps its old content, and allBuecher stays as it was, which is
			// null on the first load.
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Beim Laden der Media beim DaldaDex-Server ist ein Fehler aufgetreten.",
					exception);
			MLJOptionPane.showMessageDialog(this,
					"unableToLoadData", "errorCantLoadData",
					JOptionPane.ERROR_MESSAGE);
		}
		
	}
	
	/**
	 * Gibt das Buch zurueck, das im GUI der Mediathek vorselektiert werden soll, nachdem die Buecher vom DaldaDex-Server geladen
	 * wurde.
	 * @return gibt das Buch zurueck, das im GUI der Mediathek vorselektiert werden soll, nachdem die Buecher vom DaldaDex-Server geladen
	 * wurde.
	 */
	public Buch getBuchToPreselectInTable() {
		return buchToPreselectInTable;
	}

	/**
	 * Setzt das Buch, das im GUI der Mediathek vorselektiert werden soll, nachdem die Buecher vom DaldaDex-Server geladen wurde.
	 * @param buchToPreselectInTable das Buch, das im GUI der Mediathek vorselektiert werden soll, nachdem die Buecher vom DaldaDex-Server geladen
	 * wurde.
	 */
	public void setBuchToPreselectInTable(Buch buchToPreselectInTable) {
		this.buchToPreselectInTable = buchToPreselectInTable;
	}

	/**
	 * Gibt alle Buecher zurueck, die im Mediathek-GUI angezeigt werden.
	 * @return alle Buecher, die im Mediathek-GUI angezeigt werden.
	 */
	public Vector<Buch> getAllBuecher() {
		return allBuecher;
	}
	
	/**
	 * Die Main function ID.
	 * Mediathekansicht = 002-034-001;
	 * 
	 * @see ch.daldadex.together.interfaces.MainFunction#getID()
	 */
	public String getID() {
		return "002-034-001";
	}

	/**
	 * return Mediathek
	 * @see ch.daldadex.together.interfaces.MainFunction#getModuleName()
	 */
	public String getModuleName() {
		return "Mediathek";
	}

	/**
	 * @see ch.daldadex.together.interfaces.MainFunction#getDescription()
	 */
	public String getDescription() {
		return "Verwaltung von ausleihbaren Gegenst\u00e4nden in unserer Mediathek";
	}

	public boolean isPrintable(int type) {
		// Only print type 0 is supported.
		if (type == 0)
		  return true;
		else
		  return false;
	}
	
	/**
	* Gibt den Drucker zurueck: die Inventurliste aller Buecher, wenn kein Buch selektiert ist,
	* sonst den Detaildruck des selektierten Buches.
	*/
	public Printer getPrinter(int onlyPrinter) { 
		// The onlyPrinter argument is not used. What gets printed depends only on the selection in
		// the table.
		MediathekTablePanel mediathekTablePanel = this.mediathekPanel.getMediathekTablePanel();
		Buch mediumToPrint = mediathekTablePanel.getSelectedBuch();
		if (mediumToPrint == null)
		{
			// The inventory list is built from the table's sorted books and kept in inventurListe.
			// A new one is made on every call.
			ArrayList<Buch> allBooks = mediathekTablePanel.getAllBooksSortet();
			this.inventurListe = new BibliothekInventur(allBooks);
			return this.inventurListe;
		}
		return new MediathekDetailPrint(mediumToPrint);
	}
	
	@Override
	/**
	 * Sets the Data from the DaldaDex-Server
	 */
	public void setData(Object data) {
		// not used - use observable instead
	}
	
	@Override
	/**
	 * wird uerberschrieben, da dieses Modul auf die asynchronen Returns vom DaldaDex-Server be Clientseitigen Anfragen direkt mit this.observer lauscht
	 */
	public void update(Observable observable, Object dataFromManager)
    {
		if (dataFromManager instanceof Vector && observable instanceof MediathekManager)
		{
			// This is an unchecked cast. The manager sends a Vector only for flag 13 replies, and
			// those hold Buch entries.
			this.allBuecher = (Vector<Buch>)dataFromManager;
			this.mediathekPanel.refreshMediathekTable(this.allBuecher, this.buchToPreselectInTable);
			// The panel unregisters after the first book list, so later replies on this manager no
			// longer refresh the table. The next load registers the panel again on a new manager.
			observable.deleteObserver(this);
		}
		else
		{
			// Any other update, such as a single Buch or a Person, only logs an error and leaves
			// the table unchanged.
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					this.getClass(),
					"Fehler beim Laden der Gruppen. Der Observer des GruppeOverviewPanel wurde entweder vom falschen Observable benachrichtigt oder die falschen Daten vom Observable geliefert.",
					null);
		}
		
    }
}
