package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Diese Klasse ist der ListCellRenderer, der in der JList benutzt wird.
 */
public class ReaktivierenJListRenderer implements ListCellRenderer, DaldaDexColor
{

    /** Konstruktor. */
    public ReaktivierenJListRenderer()
    {

    }

    /**
     * Diese Methode wird benutzt, um ein JLabel-Object zurueckzugeben, das die zu benutzende Renderer-Componente enthaelt, mit welcher die Darstellung der JList bestimmt wird.
     * <p>
     * Angezeigt wird der Titel des <code>ArivaReaktivieren</code>-Objektes.
     * <p>
     * Die Farben fuer den <b>FOCUSED </b>-Fall sind die selben wie fuer den Normalfall, d.h. Es existiert keine Veraenderung beim Anklicken der Felder!
     *
     * @param list
     *            , the JList we're painting.
     * @param value
     *            , the value returned by list.getModel().getElementAt(index).
     * @param index
     *            , the cells index.
     * @param isSelected
     *            , true if the specfied cell was selected.
     * @param cellHasFocus
     *            , true if the specified cell has the focus.
     *
     * @return <code>null</code>, falls der Wert <code>null</code> ist, sonst ein Label mit der textuellen Darstellung des uebermittelten Objektes.
     *
     * @throws IllegalArgumentException
     *             Wenn <code>value</code> nicht ein ArivaReaktivieren-Objekt ist.
     */
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) throws IllegalArgumentException
    {
        // A null value returns null. Any other type than ArivaReaktivieren throws before a label
        // is created.
        MLJLabel label = null;

        // Wenn der Wert null ist, wird null zurueckgegeben
        if (value == null)
        {
            return label;
        }
        else if (value instanceof ArivaReaktivieren == false)
        {
            throw new IllegalArgumentException("value muss vom Typ ArivaReaktivieren sein, d.h. in der JList dieses Renderers d\u00fcrfen sich nur ArivaReaktivieren-Objekte befinden.");
        }

        // Zeichnet das Objekt in die JList
        label = new MLJLabel();
        // Only the title is shown. Focus has no effect on the look; selection alone switches to
        // white text on blue.
        ArivaReaktivieren reaktivieren = (ArivaReaktivieren) value;
        label.setText(reaktivieren.getArivaReaktivierenTitel());

        if (isSelected == true)
        {
            label.setForeground(Color.WHITE);
            label.setBackground(DaldaDexColor.BACKGROUND_COLOR_BLUE);
        }
        else
        {
            label.setForeground(DaldaDexColor.TEXT_COLOR);
            label.setBackground(Color.WHITE);
        }

        return label;
    }

}
