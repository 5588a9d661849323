package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.dialog.BewerbungenDateChooser;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Diese Klasse behandelt die Mausevents innerhalb des DateChoosers.<br>
 * Das Event wird benutzt um den Zeitraum des Praktikums bei den Bewerbungen zu speichern.<br><br>
 * Die Methode mouseClicked() fängt den ausgelösten Event ab, übernimmt die Einstellungen des Dialogs und aktualisiert die Rekrutierung
 * auf dem Server.<br><br>
 * Die verschiedenen auslösbaren Aktionen:
 * <ul>
 * 	<li> <b>delete:</b> Leert Start- und Enddatum im Dialog.</li>
 * 	<li> <b>save:</b> Übernimmt Start- und Enddatum aus dem Dialog.</li>
 * </ul>
 *
 * @see MouseAdapter
 */
public class BewerbungenDateMouseAdapter extends MouseAdapter
{

	/**
	 * Wird für die ausgewählte Spaltennummer verwendet.
	 */
	int column;
	
	/**
	 * Beinhaltet alle Informationen der ausgewählten Rekrutierung/Bewerbung.<br>
	 * Um die Kommunikation zum Server auszuführen.
	 */
	private Rekrutierung rekrutierung;
	/**
	 * Nimmt das Objekt vom BewerbungenDateChooser auf, das für die weitere Datenverarbeitung benötigt wird.
	 */
	private BewerbungenDateChooser bewerbungenDateChooser;
	
	/**
	 * Nimmt den Inhalt für die Art der Aktion auf, z.Bsp. save oder delete.
	 */
	private String aktion;
	
	/**
	 * Nimmt die Instanz des Hauptframes auf.
	 */
	private MainFrame motherFrame;
	
	
	/**
	 * Standard Konstruktor der Klasse, wird dazu benutzt, um das BewerbungenDateChooser Objekt, ein Rekrutierung Objekt
	 * und die Aktion zu speichern.
	 * @param bewerbungenDateChooser
	 * 	Das BewerbungenDateChooser Objekt wird gespeichert, damit später weitere Daten aus diesem Objekt geholt werden können.
	 * @param motherFrame
	 * 		Mit Hilfe des motherFrames kann auf diverse Informationen des Hauptfensters zugegriffen werden.
	 * @param rekrutierung
	 * 		Beinhaltet alle Informationen der ausgewählten Rekrutierung/Bewerbung<br>
	 * 		Um die Kommunikation mit dem Server auszuführen.
	 * @param aktion
	 * 		Gibt die jeweilige Aktion an, die hier aufgerufen wird (save oder delete).
	 */
	public BewerbungenDateMouseAdapter(BewerbungenDateChooser bewerbungenDateChooser, MainFrame motherFrame, Rekrutierung rekrutierung, String aktion)
	{
		// speichert ein Rekrutierung Objekt um Request an den Server schicken zu können.
		this.rekrutierung = rekrutierung;
		
		// speichert den Dialog mit den beiden Datumsfeldern
		this.bewerbungenDateChooser = bewerbungenDateChooser;
		
		// speichert die Aktion ab
		this.aktion = aktion;
		
		// speicher Instanz des Hauptframes
		this.motherFrame = motherFrame;
	}
	
	
	/**
	 * Nimmt das Event auf, schliesst den Dialog und sendet das Praktikumsdatum an den Server.
	 * 		
	 * @param mouseEvent
	 * 	Das Mausevent, das diesen Aufruf auslöst
	 */
	@Override
	public void mouseClicked(MouseEvent mouseEvent)
	{
		// Listener, über den die Rekrutierung aktualisiert wird.
		BewerbungenTableModelListener bewerbungenTableModelListener = new BewerbungenTableModelListener(motherFrame);
		
		// Startdatum des Praktikums
		String sStartDate = null;
		// Enddatum des Praktikums
		String sEndDate = null;
		
		// je nach Aktion.
		switch (aktion)
		{
			// Speichern wird die SaveAktion behandelt
			case "save":
				// Startdatum des Praktikums
				sStartDate = bewerbungenDateChooser.getStartDatum();
				// Enddatum des Praktikums
				sEndDate = bewerbungenDateChooser.getEndDatum();
			// Both dates are read while the dialog is still open, before the dispose below.
			break;
			
			// Löschen wird die DeleteAktion behandelt
			case "delete":
				// Startdatum auf "" setzen (leer).
				bewerbungenDateChooser.setStartDatum("");
				// Enddatum auf "" setzen (leer).
				bewerbungenDateChooser.setEndDatum("");
			// After "delete" both dates stay null, so the update below stores null for
			// Praktikumstart and Praktikumende, not the empty strings just put into the dialog.
			// Any other aktion value leaves the dialog as it is but also sends both dates as null.
			// aktion must not be null, since a switch on a null String throws
			// NullPointerException.
			break;
		}
		
		// schliesst den Dialog
		bewerbungenDateChooser.dispose();
		
		//versteckt
		bewerbungenDateChooser.setVisible(false);
		
		// Aktualisiert die Rekrutierung auf dem Server.
		bewerbungenTableModelListener.updateBewerbungsdossier(this.rekrutierung, sStartDate, sEndDate);
		
	}
	
}
