package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.dialog.BewerbungenDateChooser;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.model.BewerbungenModel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.BewerbungenUebersichtPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.BewerbungenJPopupMenu;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.BewerbungenProfilMitTabs;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.time.CalendarDialog;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.apache.log4j.Priority;

/**
 * Behandelt die Maus- und Tastaturevents der Bewerbungstabelle und führt die entsprechenden Aktionen aus.
 *
 */
public class BewerbungenTableEvents extends MouseAdapter implements KeyListener
{
	
	// Doppelklick
	private static final int DOUBLE_CLICK = 2;
	
	/**
	 * Einmaliges klicken, Events die beim einfachen klicken verwendet werden können.
	 */
	private static final int ONE_CLICK = 1;
	
	// Das MainFrame
	private MainFrame motherFrame;

	// Objekt des Panels
	private BewerbungenUebersichtPanel uebersichtPanel;
	
	/**
	 * Enthält ein Bewerbungsobjekt (Rekrutierung). Im Konstruktor nicht initialisiert. Wird beim Auslösen des Events gefüllt.
	 */
	private Rekrutierung rekrutierung;
	
	/**
	 * Multicheck-Objekt, das im Konstruktor übergeben wird.
	 */
	public Multicheck multicheck;
	
	
	
	/**
	 * PopupMenu für Bearbeiten und anderes.
	 */
	private BewerbungenJPopupMenu bewerbungenPopupMenu;
	
	
	
	/**
	 * In der Klasse wird hauptsächlich das Anklicken der Tabelle behandelt, abgefangen und die entsprechenden Arbeiten in die Wege geleitet.<br>
	 * Es wird überprüft in welche Komponente geklickt wird, welche Art der Interaktion durchgeführt wird (Rechtsklick/Linksklick) und dann das
	 * Entsprechende ausgelöst.
	 * <br><br>
	 * Zudem wird das PopupMenu initiert und der Tabelle zugefügt.
	 * 
	 * @param mainPanel
	 * 		Enthält das MainPanel.
	 * @param motherFrame
	 * 		Objekt des Hauptframes, z.Bsp. für die Kommunikation mit dem DaldaDexServer.
	 * @param uebersichtsPanel
	 * 		Referenz auf das UebersichtsPanel mit der Bewerbungstabelle.
	 * @param multicheck
	 * 		Multicheck-Objekt.
	 */
	public BewerbungenTableEvents(BewerbungenMainPanel mainPanel, MainFrame motherFrame, BewerbungenUebersichtPanel uebersichtsPanel, Multicheck multicheck)
	{
		// Hauptframe (Objekt)
		this.motherFrame = motherFrame;
		// Referenz auf das UebersichtsPanel
		this.uebersichtPanel = uebersichtsPanel;
		// Multicheck-Objekt
		this.multicheck = multicheck;
		
		// One popup menu per instance is shared by all rows. The Rekrutierung it acts on is passed
		// with each open call.
		bewerbungenPopupMenu = new BewerbungenJPopupMenu(uebersichtsPanel, motherFrame);
		// As the component popup menu, Swing can also show it on the platform popup trigger,
		// besides the explicit open in mousePressed.
		uebersichtPanel.getTableBewerbungen().setComponentPopupMenu(bewerbungenPopupMenu);

	}

	/**
	 * Behandelt das Drücken einer Maustaste in der Tabelle (nicht im Tabellenkopf).<br>
	 * Bei einem Rechtsklick wird die angeklickte Zeile ausgewählt und das PopupMenu für die Bewerbung dieser Zeile geöffnet.
	 * @param event
	 * 		Das Event des Mausklicks.
	 */
	@Override
	public void mousePressed(MouseEvent event)
	{
		// hole die Tabelle
		JTable tableRekrutierung = uebersichtPanel.getTableBewerbungen();
	
		// gedrückte Maustaste
		int button = event.getButton();

		// nur wenn nicht auf den Tabellenkopf geklickt wurde
		if (event.getSource() != tableRekrutierung.getTableHeader())
		{
		
			// aktuelle Position auf der Tabelle.
			Point point = event.getPoint();
			
			// Quelle wo hingedrückt wurde.
			JTable tableSource = (JTable) event.getSource();
			
			
			
			/**
			 * Gibt die Zeile an wo gedrückt wurde, -1 wenn keine Zeile getroffen wurde.
			 */
			int row = tableSource.rowAtPoint(event.getPoint());
			
			
			
			/**
			 * Gibt die Spalte an wo gedrückt wurde, -1 wenn keine Spalte getroffen wurde.
			 */
			int column = tableSource.columnAtPoint(event.getPoint());

			
			// wurde der rechte Mausbutton gedrückt
			if (button == 3)
			{
				// Ermittle die Zeile wo das PopupMenü aufgehen soll
				int aktuelleZeile = tableRekrutierung.rowAtPoint(point);
				
				// In Spalte 0 steht das Rekrutierungs-Objekt der Zeile.
				Rekrutierung selectedRekrutierung = (Rekrutierung) tableRekrutierung.getModel().getValueAt(aktuelleZeile, 0);

				// wenn die Zeile noch nicht ausgewählt ist, dann setze die ausgewählte Zelle
				if (!tableRekrutierung.isRowSelected(row))
				{
					// ändere Selection auf die ausgewählte Zelle
					tableRekrutierung.changeSelection(row, column, false, false);
				}
				
				// setzte Flag für Bewerbung bearbeiten.
				try
				{
					// This uses the field set by the last mouseClicked or showCalendarDialog, not
					// the row under the pointer; the popup gets selectedRekrutierung instead.
					// Before the first click the field is null, and the NullPointerException is
					// swallowed below.
					rekrutierung.setFlag(Rekrutierung.SUPERSELECT_FLAG);
				} catch (Exception exc)
				{
					// Fehler wird bewusst ignoriert, z.Bsp. wenn noch keine Rekrutierung gesetzt ist.
				}

				// wenn eine Zeile getroffen wurde
				if (aktuelleZeile > -1)
					// setzte die Auswahl auf die Zeile wohin gedrückt wurde.
					tableRekrutierung.setRowSelectionInterval(tableRekrutierung.rowAtPoint(event.getPoint()), tableRekrutierung.rowAtPoint(event.getPoint()));

				// Anderenfalls hebe die Auswahl auf
				else
					tableRekrutierung.clearSelection();

				// ausgewählte Zeile
				int rowindex = tableRekrutierung.getSelectedRow();

				// wenn keine Zeile ausgewählt ist
				if (rowindex < 0)
				{
					// Reached when the click hit no row and the selection was cleared above, so no
					// popup opens.
					return;
				}

				
				/*
				 * Öffnet das PopupMenu mit dem Rekrutierungsobjekt der Zeile.
				 */
				bewerbungenPopupMenu.open(event, selectedRekrutierung);
			}

		}
		
		
	}

	/**
	 * Behandelt die Klicks von der Tabelle: Doppelklicks öffnen je nach Spalte die entsprechenden Dialoge oder sortieren,
	 * ein einfacher Klick auf die E-Mail-Spalte öffnet den Mail-Client.
	 * @param mouseClick
	 * 				Das Event des Mausklicks.
	 */
	@Override
	public void mouseClicked(MouseEvent mouseClick)
	{
		
		/**
		 * Anzahl der Klicks.
		 */
		int clicks = mouseClick.getClickCount();
		
		/**
		 * enthält die Referenz auf die Tabelle
		 */
		JTable tableRekrutierung = uebersichtPanel.getTableBewerbungen();
		
		/**
		 * Gibt die Zeile an welche angeklickt wurde.
		 */
		int row = tableRekrutierung.getSelectedRow();
		
		
		/**
		 * Gibt die Spalte an welche angeklickt wurde.
		 */
		int column = tableRekrutierung.getSelectedColumn();
		
		// Rekrutierung der angeklickten Zelle
		rekrutierung = (Rekrutierung) tableRekrutierung.getModel().getValueAt(row, column);
		
		// wenn aktuell am editieren ist
		if (tableRekrutierung.isEditing())
		{
			// stoppe das Editor-Feld
			tableRekrutierung.getCellEditor().stopCellEditing();
		}

		// wenn es ein Doppelklick war
		if (clicks == DOUBLE_CLICK)
		{
			// und wenn auf den Tablekopf (die Beschreibung der Column) geklickt wurde
			if (mouseClick.getSource() == tableRekrutierung.getTableHeader())
			{
				// hole die Spalte, in der etwas geklickt wurde
				int selectedHeaderColumn = tableRekrutierung.columnAtPoint(mouseClick.getPoint());

				// rufe Methode zum Sortieren auf mit konkretem Paramter der Column (nummer)
				sortSelectedHeader(selectedHeaderColumn);

			}

			else
			{
				// Klick auf die Spalte 0 öffnet das Profil der Bewerbung
				if (column == 0)
				{
					// Column 0 holds the row's Rekrutierung object. The dialog is only
					// constructed; no reference to it is kept here.
					new BewerbungenProfilMitTabs(rekrutierung, motherFrame);

				}

				// Klick auf eine der Datumsspalten
				else if (column == 16 || column == 17 || column == 18)
				{
					// und zeige auf dieser Spalte den Kalender
					showCalendarDialog(row, column);
				}
				else if (column == 19)
				{
					/**
					 * enthält den Spaltennamen für den BewerbungenDateChooser
					 */
					String columnName = null;
					
					// The visible header text of column 19 is passed on, so renaming that header
					// changes what the date chooser receives. As with the profile, only the
					// constructor is called.
					columnName = tableRekrutierung.getColumnName(column);
					
					new BewerbungenDateChooser(motherFrame, columnName, rekrutierung);
				}

			}
		}

		// Einfacher Klick auf die Spalte mit der E-Mail-Adresse
		else if (clicks == ONE_CLICK && column == 13)
		{
			/**
			 * Empfänger der Mail.
			 */
			String emailTo = rekrutierung.getBewerber().getEmail();
			
			/**
			 * der Betreff der Mail.
			 */
			String emailSubject = "";
			
			/**
			 * Text der Mail
			 */
			String emailMessage = "";
			
			// Only the recipient is filled, from the Bewerber of the clicked row's Rekrutierung.
			// Subject and text are empty, and the last two arguments are null.
			try
			{
				Utils.sendMail(emailSubject, emailMessage, emailTo, null, null);
			}
			// aufnehmen exception wenn fehler is
			catch (Exception exception)
			{
				// A failing mail client is only logged; the user gets no message from here.
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Öffnen des Mail-Clients", exception);
			}
		}
		
	}

	/**
	 * Zeigt einen Kalenderdialog an und speichert das gewählte Datum in der entsprechenden Datumsspalte, sofern es sich geändert hat.
	 * @param row
	 * 		Zeile der angeklickten Zelle.
	 * @param column
	 * 		Spalte der angeklickten Zelle.
	 */
	public void showCalendarDialog(int row, int column)
	{
		
		// This re-reads the cell and overwrites the field set in mouseClicked. The cell at row and
		// column must hold a Rekrutierung.
		rekrutierung = (Rekrutierung) uebersichtPanel.getTableBewerbungen().getModel().getValueAt(row, column);
		
		
		/**
		 * Startwert für den Kalenderdialog.
		 */
		String sDatum = "";
		
		// The calendar always starts empty, not with the cell's current date. The position
		// subtracts a fixed 90 from each screen dimension: on a 1920x1080 screen the top-left
		// corner lands at (915, 495).
		CalendarDialog cd = new CalendarDialog(sDatum);
		
		// holt die Bildschirmauflösung
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Setzt das Fenster in die Mitte
		cd.setLocation((screenSize.width - 90) / 2, (screenSize.height - 90) / 2);

		// Sichtbar machen
		cd.setVisible(true);

		// Zieht das Datum aus dem Kalendar
		String datumNeu = cd.getsDatum();
		
		// wenn das Datum leer ist, nimm es als 0000-00-00 an
		if (Utils.isBlank(datumNeu))
			datumNeu = "0000-00-00";
		
		
		
		/**
		 * Objekt des BewerbungTableModelListener für den Update.
		 */
		BewerbungenTableModelListener bewerbungenTableModelListener = new BewerbungenTableModelListener(motherFrame);
		
		// nur speichern, wenn sich das Datum geändert hat
		switch (column)
		{
			// Eingangsdatum
			case 16:
				// A blank choice became "0000-00-00" above, so clearing a date already stored as
				// that string sends nothing. In every case the server is contacted only when the
				// value differs.
				if (!datumNeu.equals(rekrutierung.getEingangsdatum()))
					bewerbungenTableModelListener.updateBewerbungsdossier(rekrutierung, datumNeu, column);
			break;
			
			// Bestätigung
			case 17:
				if (!datumNeu.equals(rekrutierung.getBestaetigung()))
					bewerbungenTableModelListener.updateBewerbungsdossier(rekrutierung, datumNeu, column);
			break;
			// Interview
			case 18:
				if (!datumNeu.equals(rekrutierung.getInterview()))
					bewerbungenTableModelListener.updateBewerbungsdossier(rekrutierung, datumNeu, column);
			// Columns other than 16 to 18 save nothing; mouseClicked calls this only for those
			// three.
			break;
			}
		
		}

	/**
	 * In dieser Methode wird eine selektierte Spalte der Tabelle sortiert. Die Spalte wird anhand des übergebenen Parameters definiert.<br>
	 * Voraussetzung ist ein Doppelklick auf den Columnheader, wird in der mouseClicked Methode durchgeführt.
	 * 
	 * @param selectedHeaderColumn
	 *            Beinhaltet die Spaltenposition, welche die Tabelle definiert.
	 */
	public void sortSelectedHeader(int selectedHeaderColumn)
	{
		// das Model der Tabelle holen
		BewerbungenModel tableModel = (BewerbungenModel) this.uebersichtPanel.getTableBewerbungen().getModel();
		
		// nach dem Namen der gewählten Spalte sortieren
		tableModel.sort(BewerbungenModel.COLUMN_NAMES[selectedHeaderColumn]);

	}

	/**
	 * Beinhaltet die Tastenberühungsevents. Für die interne Handhabung noch nicht implementiert.
	 * 
	 * @param keyPressed
	 *            Beinhaltet die Taste, welche gedückt wurde.
	 */
	@Override
	public void keyPressed(KeyEvent keyPressed)
	{
		// hole Tastencode.
		keyPressed.getKeyCode();
	}

	/**
	 * Es muss die Tabelle geholt werden um ihre Eigenschaften zu beurteilen oder editieren zu können.
	 * @return Gibt eine Referenz auf die Tabelle zurück.
	 */
	public JTable getTableBewerbungen()
	{
		// Gibt die Referenz auf die Tabelle
		return uebersichtPanel.getTableBewerbungen();
	}

	
	/**
	 * Key events are not acted on; keyPressed only reads the key code.
	 */
	@Override
	public void keyReleased(KeyEvent keyEvent)
	{}

	
	@Override
	public void keyTyped(KeyEvent keyEvent)
	{}

}
