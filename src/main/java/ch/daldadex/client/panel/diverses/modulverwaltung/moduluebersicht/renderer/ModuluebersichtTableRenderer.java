package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.renderer;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.awt.Component;

import javax.swing.JTable;

import org.apache.log4j.Priority;

/***********************************************
 * ModuluebersichtTableRenderer
 *
 * Renderer für die TabelleModulübersicht.
 ***********************************************/
public class ModuluebersichtTableRenderer extends DefaultTableCellRenderer {
	
	/** COLUMN_MODULNAME */
	public static final int COLUMN_MODULNAME = 1;
	
	/** COLUMN_MODULNUMMER */
	public static final int COLUMN_MODULNUMMER = 2;

	/** COLUMN_MODULVERSION */
	public static final int COLUMN_MODULVERSION = 3;
	
	/** COLUMN_LERNORT */
	public static final int COLUMN_LERNORT = 4;

	/** COLUMN_MODULART */
	public static final int COLUMN_MODULART = 5;

	/*
	 * !ÜBERSCHRIEBENE METHODE!
	 *
	 * Diese Methode wird zum Rendern der Zelle benötigt. In dieser
	 * wird detailiert beschrieben, was schlussendlich auf dem Bildschirm
	 * sichtbar wird. 
	 *
	 * @param table JTable welche gerendert werden soll 
	 * @param value Der aktuelle Wert der Zelle, welche gerendert werden soll
	 * @param isSelected Ob der Wert selektiert ist
	 * @param hasFocus Ob die Zelle den Focus hat
	 * @param row Wo sich die Zelle auf der Tabelle befindet (Zeile)
	 * @param column Wo sich die Zelle auf der Tabelle befindet (Spalte)
	 * @return Component welche das gerenderte Objekt enthält
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// For a null cell value, no superclass call is made and the method returns null.
		MLJLabel label = null;
		
		if (value != null) {
			// AC - Obere Methode aufrufen und Label-Komponente holen
			label = (MLJLabel)super.getTableCellRendererComponent(
					table, value, isSelected, hasFocus, row, column);
			
			// Any non-null value that is not a Modulelement throws an IllegalArgumentException
			// while painting.
			if (value instanceof Modulelement) {
				Modulelement modulelement = (Modulelement)value;
				
				// AC - Darf nur aufgerufen werden, wenn auch ein Objekt im Feld der Tabelle verlinkt ist
				if (modulelement.getID() != null) {
					// Texts are set only for elements with an ID. Otherwise the label keeps the
					// text the superclass gave it.
					String modulname;
					String modulart;
					String lernort;
					String modulnummer;
					String modulversion;
					
					// AC - Objecte nach Spaltennummer gesondert behandeln
					switch (column) {
					// The column number is compared with the constants 1 to 5. Any other column,
					// for example 0, keeps the superclass text.
					case COLUMN_MODULNAME: // AC - Modulname auslesen
						modulname = (modulelement).getModulname();
						label.setText(modulname);
						break;
	
					case COLUMN_MODULART: // AC - Modulart auslesen
						
						// A missing Modulart makes this call throw. The cell then shows an empty
						// text, and a warning is logged each time the cell is painted.
						try {
							modulart = (modulelement).getModulart().getModulartname();
						} catch (Exception e) {
							modulart = "";
							// AC - Aktuell ist hier keine Behandlung nötig. Entweder es ist
							//		 	ein Modulart im Objekt gespeichert, oder es ist keins vorhanden.
							DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Modulart im Modulelement ist leer", e);
						}
						label.setText(modulart);
						break;
	
					case COLUMN_LERNORT: // AC - Lernort auslesen
						
						// As with Modulart: a missing Lernort shows an empty text and logs a
						// warning on every repaint.
						try {
							lernort = (modulelement).getLernort().getLernortsname();
						} catch (Exception e) {
							lernort = "";
							// AC - Aktuell ist hier keine Behandlung nötig. Entweder es ist
							//		 	ein Lernort im Objekt gespeichert, oder es ist keins vorhanden.
							DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Lernort im Modulelement ist leer", e);
						}
						label.setText(lernort);
						break;
					
					case COLUMN_MODULNUMMER: // AC - Modulnummer auslesen
						modulnummer = (modulelement).getAbkuerzung();
						label.setText(modulnummer);
						break;
					
					case COLUMN_MODULVERSION:
						modulversion = (modulelement).getVersion();
						label.setText(modulversion);
						break;
					}
				}
			} else {
				// The message of this exception is shown to whoever adds a wrong object type to
				// the table.
				throw new IllegalArgumentException("value muss vom Typ Modulelement sein, d.h. in der " +
						"JTable dieses Renderers dürfen sich nur Modulplan-Objekte befinden.");
			}
		}
		
		// AC - Erstelltes Label zurückgeben
		return label;
	}

}
