package ch.daldadex.client.panel.verwaltung.spesen.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.interfaces.SpesenStatusCT;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Diese Klasse stellte den ableitbaren TableCellRenderer der Verwaltungs-Spesen-Tabelle dar.
 * 
 *
 */
public class SpesenTableRenderer extends DefaultTableCellRenderer
{
	/**
	 * Column indices are compared with the view column passed to the renderer. Column 0 and any
	 * other index fall through to default and keep the text the superclass set.
	 */
	public static final int COLUMN_SPESENPOSITION_DATUM = 1;
	public static final int COLUMN_STATUS = 2;
	public static final int COLUMN_ART = 3;
	public static final int COLUMN_KONTO = 4;
	public static final int COLUMN_BETRAG = 5;
	public static final int COLUMN_FAHRTKOSTEN_BETRAG = 6;
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// This stays null when value is null, so a null cell gets no component from this renderer.
		MLJLabel label = null;
		// Falls value==null, wird kein Label zurückgegeben
		if (value != null)
		{
			// es muss sich um ein Spesen-Objekt handeln, damit dieser Renderer verwendet werden kann
			if (value instanceof Spesen)
			{
				// The cast relies on the superclass returning an MLJLabel.
				label = (MLJLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				
				// vorsichtshalber den Tooltip zurücksetzen...
				label.setToolTipText( null );
				
				// aktuelles Objekt in der Zelle der Tabelle
				Spesen spesenposition = (Spesen)value;
				
				// jenachdem, welche Spalte generiert wird, wird eine andere Aktion durchgeführt
				switch (column)
				{
					// die Art der Spesenposition wird in diese Spalte geschrieben
					case COLUMN_ART:
						label.setText(spesenposition.getArt());
						break;
					// nur das formatierte Datum der Spesenposition wird in diese Spalte geschrieben
					case COLUMN_SPESENPOSITION_DATUM:
						String spesenpositionDatum = Utils.formatDateString(spesenposition.getSpesenpositiondatum());
						label.setText(spesenpositionDatum);
						break;
					// der Betrag der Spesenposition der Fahrtkosten wird in diese Spalte rechtsbündig eingetragen
					case COLUMN_FAHRTKOSTEN_BETRAG:
						label.setText(spesenposition.getBetragkm());
						label.setHorizontalAlignment(SwingConstants.RIGHT);
						break;
					// der Betrag der Spesenposition wird in diese Spalte rechtsbündig eingetragen
					case COLUMN_BETRAG:
						label.setText(spesenposition.getBetrag());
						label.setHorizontalAlignment(SwingConstants.RIGHT);
						break;
					// in dieser Spalte wird der aktuelle Status der Spesenposition in der Sprache, in der das Programm eingestellt ist, 
					// eingetragen 
					case COLUMN_STATUS:
						SpesenStatusCT[] allSpesenStatus = SpesenStatusCT.ALL_SPESENSTATUS;
						for (SpesenStatusCT statusTmp : allSpesenStatus)
						{
							// The status is found by comparing its numeric CT value with each
							// entry of ALL_SPESENSTATUS. If no entry matches, the label keeps the
							// superclass text.
							if (statusTmp.getCtValue() == spesenposition.getStatusct())
							{
								label.setText(statusTmp.getTranslation());
								// Wenn die Spesenposition auf abgelehnt gesetzt wurde, wird dieser Eintrag rot markiert und
								// als Tooltip wird der Kommentar (bzw. Grund warum sie abgelehnt wurde) hinterlegt.
								if (spesenposition.getStatusct() == CodeTable.SPESENSTATUS_ABGELEHNT )
								{
									// A blank comment gives an empty tooltip and no red
									// background. Only a non-blank comment sets both the tooltip
									// and the colour.
									if( Utils.isBlank( spesenposition.getKommentar() ) )
									{
										label.setToolTipText( "" );
									}
									else
									{
										label.setToolTipText( spesenposition.getKommentar() );
										Color DALDADEX_RED = DaldaDexColor.DALDADEX_RED;
										label.setBackground( DALDADEX_RED );
									}
								}
								// This stops at the first matching status. The break after the
								// loop then leaves the switch.
								break;
							}
						}
						break;
					// in diese Spalte wird die Kontonummer/Spesenkontenart der Spesenposition eingetragen 
					case COLUMN_KONTO:
						label.setText(String.valueOf(spesenposition.getSpesenkontenart().getKontonummer()));
						break;
					default:
						break;
				}
			}
			else
			{
				// Any value other than Spesen fails loudly instead of rendering as an empty cell.
				throw new IllegalArgumentException("value muss vom Typ Spesen sein, d.h. in der JTable dieses Renderers dürfen sich nur Spesen-Objekte befinden.");
			}
		}
		
		return label;
	}
}
