/*
 * Renders each entry of the sequence list with one reused, opaque JLabel. A Sequence is shown as
 * its table name followed by its last value in brackets, and any other value is shown with
 * toString.
 */
package ch.daldadex.server.gui.panel.dbSequences;

import ch.daldadex.server.sql.system.Sequence;
import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class SequencesListRenderer extends JLabel implements ListCellRenderer, DaldaDexColor {
	
	public SequencesListRenderer() {
		// Without opacity, the JLabel would not paint the background set per cell, and selection
		// would not show.
		setOpaque(true);
        setForeground(Color.BLACK);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		if (value != null) {
			if (value instanceof Sequence) {
				Sequence tempSequence = (Sequence) value;
				// A sequence with table name T and last value 42 reads "T [42]"; with no last
				// value it reads "T [NO VALUE]".
				if (tempSequence.getSeqLastValue() == null) {
					setText(tempSequence.getTableName() + " [NO VALUE]");
				} else {
					setText(tempSequence.getTableName() + " [" + tempSequence.getSeqLastValue() + "]");
				}
			} else {
				setText(value.toString());
			}
		}
		
		// DALDADEX_BLUE comes from the DaldaDexColor interface this class implements.
		setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
        setForeground(isSelected ? Color.BLACK : Color.BLACK);
        // The same label instance is returned for every cell, so text and colors must be set again
        // on each call.
        return this;
	}

}
