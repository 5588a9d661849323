/*
 * Turns the entry fields of one NoteErfassenPanel into a new custom course row. The name, grade,
 * status and dispensation text go into a fresh Modulelement and Zeugnisnote. A new
 * NoteErfassenPanel for that element is inserted into the main panel's panel of other courses, and
 * the entry fields are then cleared for the next course.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NoteErfassenPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NotenerfassenMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnisnote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener/Action Listener für Notenerfassungskomponente, welches dem übergebenen JPanel alle Funktionalitäten gibt,
 * um sonstige Kurse für das Zeugnis erfassen zu können.
 */
public class AddCustomCourseListener implements ActionListener {

    private NotenerfassenMainPanel notenerfassenMainPanel = null;
    private NoteErfassenPanel noteErfassenPanel = null;
    private DaldaDexPanel basePanel = null;

    public AddCustomCourseListener(NotenerfassenMainPanel notenerfassenMainPanel,
            NoteErfassenPanel noteErfassenPanel, DaldaDexPanel basePanel) {
        this.notenerfassenMainPanel = notenerfassenMainPanel;
        this.noteErfassenPanel = noteErfassenPanel;
        this.basePanel = basePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Modulelement modulElement = new Modulelement();

        // -- Modulelement erstellen
        modulElement.setModulname(noteErfassenPanel.getCustomCourseDesc().getText());

        Zeugnisnote zeugnisNote = new Zeugnisnote();

        // -- Notenwert
        if (noteErfassenPanel.getNoteEintragenTextField().getText().trim().equals("")) {
            // A blank or whitespace-only grade is stored as "-1" instead of an empty string.
            zeugnisNote.setNote("-1");
        } else {
            zeugnisNote.setNote(noteErfassenPanel.getNoteEintragenTextField().getText().trim());
        }

        // -- Notenstatus (Index der ComboBox auf Statuswert abbilden)
        int selectedIndex = noteErfassenPanel.getNotenStatusComboBox().getSelectedIndex();
        // Maps the combo box position to a status code: index 0 gives 1, index 1 gives 3 and index
        // 2 gives 2. Any other index, such as -1 when nothing is selected, falls back to 1.
        switch (selectedIndex) {
        case 0:
            zeugnisNote.setNotenstatus(1);

            break;
        case 1:
            zeugnisNote.setNotenstatus(3);

            break;
        case 2:
            zeugnisNote.setNotenstatus(2);

            break;
        default:
            zeugnisNote.setNotenstatus(1);

            break;
        }

        // Dispensationsbeschreibung
        zeugnisNote.setDispensationsbeschreibung(noteErfassenPanel.getZeugnisnote().getDispensationsbeschreibung());

        // -- Zeugnisnotenobjekt dem Kurselement anhängen
        modulElement.setZeugnisnote(zeugnisNote);

        // -- Das neu erstellte Panel dem Panel mit den sonstigen Kursen hinzufügen
        int indexToInsert = notenerfassenMainPanel.getSonstigeNotenPanel().getComponentCount() - 1;
        // The new row goes just before the panel's current last component, so with 4 components it
        // is added at index 3 and the component that was last stays last. With no components the
        // index is -1, which AWT treats as appending at the end.
        notenerfassenMainPanel.getSonstigeNotenPanel()
                .add(new NoteErfassenPanel(modulElement, basePanel, Boolean.valueOf(false), false, true, false,
                        notenerfassenMainPanel), indexToInsert);

        // -- Gesamtes Feld leeren
        noteErfassenPanel.getNoteEintragenTextField().setText("");
        noteErfassenPanel.getCustomCourseDesc().setText("");
        noteErfassenPanel.getNotenStatusComboBox().setSelectedIndex(0);
        // The entry panel's dispensation text is cleared only after it was copied into the new
        // Zeugnisnote; clearing it earlier would lose it for the new course, and clearing it at
        // all keeps the next custom course from inheriting it.
        noteErfassenPanel.getZeugnisnote().setDispensationsbeschreibung("");

        // -- Panel der sonstigen Noten neu aufbauen
        notenerfassenMainPanel.getSonstigeNotenPanel().updateUI();
    }

}
