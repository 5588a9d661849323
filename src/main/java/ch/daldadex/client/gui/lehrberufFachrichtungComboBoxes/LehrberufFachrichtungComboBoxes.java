/*
 * Keeps a Lehrberuf combo box and a Fachrichtung combo box in step, so the second offers only the
 * Fachrichtungen whose Lehrberuf ID matches the Lehrberuf selected in the first. Two kinds of
 * events trigger this: action events from the Lehrberuf box, and intervalAdded events from either
 * box's model. Both paths rebuild the Fachrichtung entries from that box's full list, optionally
 * putting a "-" entry first. When nothing matches, a blank Fachrichtung is added and the box is
 * disabled. The shared isUpdating flag stops the model-event path from reacting to the entries it
 * adds itself.
 */
package ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.view.FachrichtungComboBox;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.view.LehrberufComboBox;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class LehrberufFachrichtungComboBoxes implements ActionListener,
        ListDataListener {
    private LehrberufComboBox lehrberufComboBox;
    private FachrichtungComboBox fachrichtungComboBox;
    /**
     * True only while intervalAdded rebuilds the Fachrichtung entries; adding entries may raise
     * more intervalAdded events on the models this object listens to, and the flag makes those
     * nested calls do nothing.
     */
    private boolean isUpdating = false;
    /**
     * When true, each rebuild puts a Fachrichtung named "-" first so the user can pick none; a
     * change only takes effect at the next rebuild.
     */
    private boolean allowEmptyFachrichtung = false;

    /**
     * Registers this object as action listener on both boxes and as list-data listener on both
     * models, which is what triggers the two sync paths below.
     */
    public LehrberufFachrichtungComboBoxes(final MainFrame mainFrame) {
        lehrberufComboBox = new LehrberufComboBox();
        fachrichtungComboBox = new FachrichtungComboBox();
        lehrberufComboBox.addActionListener(this);
        fachrichtungComboBox.addActionListener(this);
        lehrberufComboBox.getModel().addListDataListener(this);
        fachrichtungComboBox.getModel().addListDataListener(this);
    }

    public LehrberufComboBox getLehrberufComboBox() {
        return lehrberufComboBox;
    }

    public FachrichtungComboBox getFachrichtungComboBox() {
        return fachrichtungComboBox;
    }

    /**
     * Only actions from the Lehrberuf box are handled; actions from the Fachrichtung box fail the
     * first check and do nothing. With no Lehrberuf selected, the entries are left as they are,
     * but the enable state and the index-0 selection are still applied.
     */
    public void actionPerformed(final ActionEvent e) {
        Object source = e.getSource();
        if (source.equals(lehrberufComboBox)) {
            Lehrberuf selectedLehrberuf = (Lehrberuf) lehrberufComboBox
                    .getSelectedItem();
            if (selectedLehrberuf != null) {
                fachrichtungComboBox.removeAllFachrichtungen();
                if (allowEmptyFachrichtung) {
                    Fachrichtung emptyFachrichtung = new Fachrichtung();
                    emptyFachrichtung.setName("-");
                    fachrichtungComboBox.addFachrichtung(emptyFachrichtung);
                }
                // Keeps each Fachrichtung whose Lehrberuf ID equals the selected Lehrberuf's ID
                // parsed with Integer.valueOf, so a non-numeric ID throws NumberFormatException.
                // Example: with Lehrberuf ID "7", allowEmptyFachrichtung set and two
                // Fachrichtungen linked to 7, the box ends up holding "-" and those two, and "-"
                // is selected.
                for (Fachrichtung fachrichtung : fachrichtungComboBox
                        .getAllFachrichtungen())
                {
                    if (fachrichtung.getIdLehrberuf() == Integer
                            .valueOf(selectedLehrberuf.getID()))
                    {
                        fachrichtungComboBox.addFachrichtung(fachrichtung);
                    }
                }
            }
            // With no entries left, a blank Fachrichtung is added so the box is not empty, and the
            // box is disabled so it cannot be chosen.
            if (fachrichtungComboBox.getSelectionSize() > 0) {
                fachrichtungComboBox.setEnabled(true);
            } else {
                fachrichtungComboBox.addFachrichtung(new Fachrichtung());
                fachrichtungComboBox.setEnabled(false);
            }
            fachrichtungComboBox.setSelectedIndex(0);
        }
    }

    /**
     * Reacts only to additions, and only when not already inside its own rebuild. An addition to
     * the Lehrberuf model runs the same rebuild as actionPerformed. An addition to the
     * Fachrichtung model, when that box holds at least one entry, filters it again against the
     * current Lehrberuf selection.
     */
    public void intervalAdded(ListDataEvent e) {
        Object source = e.getSource();
        if (!isUpdating) {
            if (source.equals(lehrberufComboBox.getModel())) {
                isUpdating = true;
                Lehrberuf selectedLehrberuf = (Lehrberuf) lehrberufComboBox
                        .getSelectedItem();
                if (selectedLehrberuf != null) {
                    fachrichtungComboBox.removeAllFachrichtungen();
                    if (allowEmptyFachrichtung) {
                        Fachrichtung emptyFachrichtung = new Fachrichtung();
                        emptyFachrichtung.setName("-");
                        fachrichtungComboBox.addFachrichtung(emptyFachrichtung);
                    }
                    for (Fachrichtung fachrichtung : fachrichtungComboBox
                            .getAllFachrichtungen())
                    {
                        if (fachrichtung.getIdLehrberuf() == Integer
                                .valueOf(selectedLehrberuf.getID()))
                        {
                            fachrichtungComboBox.addFachrichtung(fachrichtung);
                        }
                    }
                }
                if (fachrichtungComboBox.getSelectionSize() > 0) {
                    fachrichtungComboBox.setEnabled(true);
                } else {
                    fachrichtungComboBox.addFachrichtung(new Fachrichtung());
                    fachrichtungComboBox.setEnabled(false);
                }
                fachrichtungComboBox.setSelectedIndex(0);
                isUpdating = false;
            } else if (source.equals(fachrichtungComboBox.getModel())
                    && fachrichtungComboBox.getSelectionFachrichtungen()
                            .size() > 0)
            {
                isUpdating = true;
                ArrayList<Fachrichtung> allFachrichtungen = fachrichtungComboBox
                        .getAllFachrichtungen();
                // Matches are gathered first and the entries are cleared and refilled only
                // afterwards. Entries with ID "-1" are dropped, and nothing is kept when no
                // Lehrberuf is selected.
                ArrayList<Fachrichtung> selectableFachrichtungen = new ArrayList<Fachrichtung>();
                for (Fachrichtung fachrichtung : allFachrichtungen) {
                    if (!fachrichtung.getID().equals("-1")) {
                        if (lehrberufComboBox.getSelectedItem() != null) {
                            if (fachrichtung.getIdLehrberuf() == Integer
                                    .valueOf(((Lehrberuf) lehrberufComboBox
                                            .getSelectedItem()).getID()))
                            {
                                selectableFachrichtungen.add(fachrichtung);
                            }
                        }
                    }
                }
                fachrichtungComboBox.removeAllFachrichtungen();
                if (allowEmptyFachrichtung) {
                    Fachrichtung emptyFachrichtung = new Fachrichtung();
                    emptyFachrichtung.setName("-");
                    fachrichtungComboBox.addFachrichtung(emptyFachrichtung);
                }
                for (Fachrichtung selectabeleFachrichtungen : selectableFachrichtungen) {
                    fachrichtungComboBox
                            .addFachrichtung(selectabeleFachrichtungen);
                }
                // Unlike the Lehrberuf path, an empty result selects the blank placeholder
                // directly instead of index 0.
                if (fachrichtungComboBox.getSelectionSize() > 0) {
                    fachrichtungComboBox.setEnabled(true);
                } else {
                    Fachrichtung emptyFachrichtung = new Fachrichtung();
                    fachrichtungComboBox.addFachrichtung(emptyFachrichtung);
                    fachrichtungComboBox.setSelectedItem(emptyFachrichtung);
                    fachrichtungComboBox.setEnabled(false);
                }
                // Reset last, so that later additions from outside are handled again.
                isUpdating = false;
            }
        }
    }

    public boolean isAllowingEmptyFachrichtung() {
        return allowEmptyFachrichtung;
    }

    public void setAllowEmptyFachrichtung(boolean allowEmptyFachrichtung) {
        this.allowEmptyFachrichtung = allowEmptyFachrichtung;
    }

    /**
     * Only additions drive the sync; content changes and removals are ignored.
     */
    public void contentsChanged(ListDataEvent e) {
        // nothing to do here
    }

    public void intervalRemoved(ListDataEvent e) {
        // nothing to do here
    }
}
