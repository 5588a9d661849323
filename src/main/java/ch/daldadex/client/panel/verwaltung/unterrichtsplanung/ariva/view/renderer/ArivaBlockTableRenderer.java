package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Diese Klasse ist der TableCellRenderer, der in dem <code>ArivaLoadDialog</code> benutzt wird.
 */
public class ArivaBlockTableRenderer implements TableCellRenderer
{
    /** Konstante, die diese Spalte als die "title" Spalte identifiziert. */
    private static final int COLUMN_TITLE = 0;
    /** Konstante, die diese Spalte als die "description" Spalte identifiziert. */
    private static final int COLUMN_DESCRIPTION = 1;

    /**
     * Diese Methode wird benutzt, um ein JLabel-Object zurueckzugeben, das die zu benutzende Renderer-Componente enthaelt, mit welcher die Darstellung der JTable bestimmt wird.
     * <p>
     * Die ArivaBlock-spezifischen Daten werden dabei hervorgesucht; Text und Farben werden nur gesetzt, wenn der ArivaBlock eine ID hat.
     * <p>
     * Die Farben fuer den <b>FOCUSED </b>-Fall sind die selben wie fuer den Normalfall, d.h. Es existiert keine Veraenderung beim Anklicken der Felder!
     *
     * @throws IllegalArgumentException
     *             Wenn <code>value</code> nicht ein ArivaBlock-Objekt ist.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) throws IllegalArgumentException
    {
        // A null cell value gives back null instead of a label.
        MLJLabel label = null;
        if (value == null)
        {
            return label;
        }
        else
        {
            label = new MLJLabel();
            // Opaque, so the background colours set below are actually painted. A 3 px empty
            // border lies on every side.
            label.setOpaque(true);
            label.setBorder(new EmptyBorder(3, 3, 3, 3));
        }

        String title;
        String description;

        // Falls es sich bei dem value-Objekt, welcher aus der TableModel herausgeholt
        // wurde, nicht ein ArivaBlock-Objekt ist, wird eine IllegalArgumentException ausgeloest
        if (value instanceof ArivaBlock)
        {
            ArivaBlock arivaBlock = (ArivaBlock) value;
            // A block without an ID gets an empty label with default colours. Text and colours are
            // set only when the ID is non-null.
            if (arivaBlock.getID() != null)
            {
                // Column 0 shows the title and column 1 the description. Any further column is
                // left blank but still gets the selection colours.
                switch (column)
                {
                case COLUMN_TITLE:
                {
                    title = arivaBlock.getArivablocktitel();
                    label.setText(title);
                    break;

                }

                case COLUMN_DESCRIPTION:
                {
                    description = arivaBlock.getArivablockbeschreibung();
                    label.setText(description);
                    break;
                }
                default:
                {
                    break;
                }
                }
                // Only selection changes the colours: white on blue when selected, text colour on
                // white otherwise. Focus is ignored.
                if (isSelected)
                {
                    label.setForeground(Color.WHITE);
                    label.setBackground(DaldaDexColor.BACKGROUND_COLOR_BLUE);
                }
                else
                {
                    label.setForeground(DaldaDexColor.TEXT_COLOR);
                    label.setBackground(Color.WHITE);
                }
            }
        }
        else
        {
            // A wrong value type fails at paint time, not when it is added to the model.
            throw new IllegalArgumentException("value muss vom Typ ArivaBlock sein, d.h. in der JTable dieses Renderers d\u00fcrfen sich nur ArivaBlock-Objekte befinden.");
        }
        return label;
    }

}
