/*
 * Renders the cells of a table whose values are all Multicheckvoucher objects. The superclass
 * builds the label for the cell, and the column index then decides which voucher field becomes its
 * text. The code and the first and last name are shown as plain strings. The amount is shown with
 * two decimals and right-aligned, and the assignment date is formatted through Utils. A voucher
 * without a person gets empty name cells.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.renderer;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JTable;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

/**
 * Renderer, welcher die Darstellung der einzelnen Zellen gesteuert.
 * 
 */
public class MulticheckVoucherTableRenderer extends DefaultTableCellRenderer
{

    /**
     * These constants are matched against the view column index that the JTable passes in, so the
     * cases follow columns by their display position. Index 0 and any index above 5 fall to the
     * default branch and keep whatever the superclass label shows.
     */
    public static final int COLUMN_VOUCHERCODE = 1;

    public static final int COLUMN_VOUCHERBETRAG = 2;

    public static final int COLUMN_VORNAME = 3;

    public static final int COLUMN_NACHNAME = 4;

    public static final int COLUMN_ZUWEISUNGSDATUM = 5;


    /**
     * {@inheritDoc}
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
        // Stays null when value is null, so an empty cell returns null instead of a component.
        MLJLabel label = null;

        if (value != null)
        {

            // A non-voucher value stops rendering with an exception instead of producing a label
            // from the wrong type.
            if (!(value instanceof Multicheckvoucher))
            {
                throw new IllegalArgumentException(
                        "value muss vom Typ Multicheckvoucher sein, "
                        + "d.h. in der JTable dieses Renderers dürfen sich nur Multicheckvoucher-Objekte befinden.");
            }

            // The cast relies on the superclass returning an MLJLabel. Its selection and focus
            // handling are kept, and only the text and alignment are set below.
            label = (MLJLabel) super.getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);

            Multicheckvoucher multicheckvoucher = (Multicheckvoucher) value;

            /*
             * Abfrage, welche Spalte aktuell gesetzt wird. Passend zur Spalte wird dem Label ein
             * Value zugedacht.
             */
            switch (column)
            {

                case COLUMN_VOUCHERCODE:
                    label.setText(multicheckvoucher.getVouchercode());
                    break;


                case COLUMN_VOUCHERBETRAG:
                    // The pattern "#.00" forces two fraction digits and leaves the integer part
                    // optional. For example, 12.5 becomes "12.50" and 0.5 becomes ".50".
                    DecimalFormat myFormatter = new DecimalFormat("#.00");
                    String formatOfAmount = myFormatter.format(multicheckvoucher
                            .getVoucherbetrag());

                    label.setText(formatOfAmount);
                    label.setHorizontalAlignment(SwingConstants.RIGHT);

                    break;


                case COLUMN_VORNAME:
                    if (multicheckvoucher.getPerson() != null)
                    {
                        label.setText(multicheckvoucher.getPerson().getVorname());
                    }
                    else
                    {
                        label.setText("");
                    }
                    break;


                case COLUMN_NACHNAME:
                    if (multicheckvoucher.getPerson() != null)
                    {
                        label.setText(multicheckvoucher.getPerson().getNachname());
                    }
                    else
                    {
                        label.setText("");
                    }
                    break;


                case COLUMN_ZUWEISUNGSDATUM:
                    // Only a non-empty date is formatted. Null or "" goes straight to setText, so
                    // the cell shows no date.
                    if (multicheckvoucher.getZuweisungsdatum() != null
                            && !multicheckvoucher.getZuweisungsdatum().equals(""))
                    {
                        try
                        {
                            String formatOfDate = Utils.formatTimestamp(multicheckvoucher
                                    .getZuweisungsdatum());
                            label.setText(formatOfDate);
                        }
                        catch (ParseException e)
                        {
                            // When parsing fails, the error is logged and setText is not called,
                            // so the label keeps the text set by the superclass call.
                            DaldaDexLogger
                                    .getInstance().log(
                                            Priority.ERROR,
                                            getClass(),
                                            "LastChange konnte nicht geparst werden",
                                            e);
                        }
                    }
                    else
                    {
                        label.setText(multicheckvoucher.getZuweisungsdatum());
                    }
                    break;

                default:
                    break;
            }
        }

        return label;
    }
}
