/*
 * Combo-box editor for the column read by getDossiervollstaendig: it sets selectedID from the
 * row's Rekrutierung before the base class creates and preselects the box.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor;

import ch.daldadex.together.interfaces.RekrutierungCT;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.Component;

import javax.swing.JTable;

public class BewerbungenTableCellEditorForDossierVollstaendig extends BewerbungenBasisklasseTableCellEditorCT {
    public BewerbungenTableCellEditorForDossierVollstaendig(RekrutierungCT[] codeTableItems) {
        super(codeTableItems);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        // check if the value contains a Rekrutierung object
        if (value instanceof Rekrutierung) {
            // Any other value type leaves selectedID holding the code from the previous edit.
            selectedID = ((Rekrutierung) value).getDossiervollstaendig();
        }

        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
}
