/*
 * Renders each cell of a table whose cells hold SchnupperlehrBericht objects. The inherited
 * renderer first prepares an MLJLabel, then the column index decides which part of the report
 * becomes the label text, and finally unselected cells of reports whose supervisor is not an
 * apprentice get an orange background. The COLUMN_ constants tie column positions to that switch,
 * so a reordered table model has to change them as well.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.renderer;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtKriterien;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer für die Tabelle mit allen Schnupperlehrberichten
 */

public class SchnupperlehrberichtTableRenderer extends DefaultTableCellRenderer {
    
    public static final int COLUMN_KANDIDAT = 1;
    
    public static final int COLUMN_DATE = 2;
    
    public static final int COLUMN_BETREUER = 3;
    
    public static final int COLUMN_FACHRICHTUNG_LEHRBERUF = 4;
    
    public static final int COLUMN_GESAMTEINDRUCK = 5;
    
    /**
     * Setzt den Inhalt für jeden Cell dieser Tabelle.
     * <code>value</code> muss vom Typ SchnupperlehrBericht sein.
     * <p>
     * Bei Zell-Selektion wird kein Hintergrund gesetzt.<br>
     * Ist der Betreuer kein Lehrling, hat die Zelle orangen Hintergrund.
     * 
     * @return Das bearbeite Label zurück.
     */
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        MLJLabel label = null;
        
        if (value != null) {
            // The cast to MLJLabel relies on the inherited renderer returning that type. It runs
            // before the type check, so a wrong value type fails only after this call.
            label = (MLJLabel) super.getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
            
            if (! (value instanceof SchnupperlehrBericht))
                throw new IllegalArgumentException("value muss vom Typ SchnupperlehrBericht sein, d.h. " +
                        "in der JTable dieses Renderers dürfen sich nur SchnupperlehrBericht-Objekte befinden.");
            
            // get data object schnupperlehrbericht from table
            final SchnupperlehrBericht bericht = (SchnupperlehrBericht) value;
            
            // set text depending on column
            int[] gesamteindruck;

            // The column index is matched against the constants above. Column 0 and any index past
            // 5 match no case and keep the text the inherited renderer set.
            switch (column) {
            case COLUMN_KANDIDAT:
                label.setText(bericht.getSchnupperkandidat().getNames());
                break;
                
            case COLUMN_DATE:
                final String dates = 
                    Utils.formatDateString(bericht.getStartdatum()) + " - " + Utils.formatDateString(bericht.getEnddatum());
                label.setText(dates);
                break;
                
            case COLUMN_BETREUER:
                label.setText(bericht.getBetreuer().getNames());
                break;
            
            case COLUMN_FACHRICHTUNG_LEHRBERUF:
                final String lehrberufName = bericht.getLehrberuf().getName();
                
                String fachrichtungName = bericht.getFachrichtung().getName();
                // A missing specialty name is shown as '-', so such a report reads like 'Lehrberuf
                // / -'.
                if (fachrichtungName == null) {
                    fachrichtungName = "-";
                }
                label.setText(lehrberufName + " / " + fachrichtungName);
                break;
                
            case COLUMN_GESAMTEINDRUCK:
                final String gesamteindruckCode = bericht.getGesamteindruck();
                // The overall-impression code is turned into a char array and then an int array.
                // The entry at index 1, not index 0, picks the translation key in
                // GESAMTEINDRUCK_KRITERIEN, so the converted array needs at least two entries or
                // the lookup throws an index error.
                gesamteindruck = Utils.makeCharArrayToIntArray(gesamteindruckCode.toCharArray());
                label.setText(LangLoader.getTranslation(SchnupperlehrberichtKriterien.
                        GESAMTEINDRUCK_KRITERIEN[gesamteindruck[1]]));
                break;
                
            }
            
            // set background color of the cell depending on value
            if (!isSelected && !bericht.isBetreuerApprentice()) {
                // Selected cells are never recoloured here. Only unselected cells of reports whose
                // supervisor is not an apprentice turn orange.
                label.setBackground(DaldaDexColor.DALDADEX_ADMIN_ORANGE);
            }
        }
        
        return label;
    }
    
} // ###### END CLASS SchnupperlehrberichtTableRenderer ########
