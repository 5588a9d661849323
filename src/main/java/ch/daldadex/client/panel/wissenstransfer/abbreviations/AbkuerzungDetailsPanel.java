/*
 * Edit form for a single Abkuerzung with fields for abbreviation, meaning and description. The
 * fields are filled from the record passed in, and getAbkuerzung writes the edited text back into
 * that same object and returns it. setAbkuerzung swaps in another record and refreshes the fields.
 */
package ch.daldadex.client.panel.wissenstransfer.abbreviations;

import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Abkuerzung;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.KeyListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
*
* Modulbezeichnung:        - DaldaDex Modul -
*                          daldadex_client
*
* Modulklasse:             AbkuerzungDetailsPanel
*
* Funktionsbeschreibung:   - Details der Abkürzung.
*
*
*
**/

public class AbkuerzungDetailsPanel extends JPanel
                                    implements TableLayoutBorderSize {

    // für bestehende Abkürzung oder durch new Abkuerzung()
    private Abkuerzung selectedAbkuerzung;

    // Layout
    private TableLayout layout;

    // Grafik
    private MLJLabel labelKuerzel;
    private MLJLabel labelBedeutung;
    private MLJLabel labelBeschreibung;
    private JTextField fieldKuerzel,
                       fieldBedeutung;
    private JTextArea areaBeschreibung;
    private JScrollPane scrollAreaBeschreibung;

/**
*
* Funktionsbeschreibung:   Konstruktor.
*
* Rückgabewerte:           void.
*
**/
    public AbkuerzungDetailsPanel() {
        // A fresh Abkuerzung gives getAbkuerzung an object to write into when a new entry is being
        // created.
        this(new Abkuerzung()); // Erstellen einer neuen Abkürzung
    }

/**
*
* Funktionsbeschreibung:   Konstruktor.
*
* Rückgabewerte:           void.
*
**/
    public AbkuerzungDetailsPanel(Abkuerzung selectedAbkuerzung) {
        // With null the fields simply stay empty.
        this.selectedAbkuerzung = selectedAbkuerzung; // kann null sein

        setBackground(Color.WHITE);
        // Labels sit in the 100-pixel column 1 and inputs span columns 3 to 7. The description
        // area spans rows 5 to 7, with row 7 filling the remaining height. Row 9 and the narrow
        // columns 5 and 7 receive no component in this class.
        double[][] size = {{4, 100, 6, TableLayout.FILL, 6, 100, 6, 100, 4},
                           {4, 22, 6, 22, 6, 22, 6, TableLayout.FILL, 6, 22, 8}};
        layout = new TableLayout(size);

        labelKuerzel = new MLJLabel("abbreviation");
        labelBedeutung = new MLJLabel("meaning");
        labelBeschreibung = new MLJLabel("description");

        fieldKuerzel = new JTextField();
        fieldBedeutung = new JTextField();
        areaBeschreibung = new JTextArea();
        scrollAreaBeschreibung = new JScrollPane(areaBeschreibung);

        areaBeschreibung.setTabSize(2);
        // Word-wrapped lines keep long descriptions inside the visible width without horizontal
        // scrolling.
        areaBeschreibung.setLineWrap(true);
        areaBeschreibung.setWrapStyleWord(true);

        // Infos der Abkürzung in GUI einfügen
        if (selectedAbkuerzung != null) {
            fieldKuerzel.setText(selectedAbkuerzung.getAbkuerzung());
            fieldBedeutung.setText(selectedAbkuerzung.getBedeutung());
            areaBeschreibung.setText(selectedAbkuerzung.getBeschreibung());
            // Puts the caret at the start so a long description opens scrolled to the top.
            areaBeschreibung.setCaretPosition(0);
        }

        setLayout(layout);

        add(labelKuerzel, "1, 1");
        add(labelBedeutung, "1, 3");
        add(labelBeschreibung, "1, 5");
        
        add(fieldKuerzel, "3, 1, 7, 1");
        add(fieldBedeutung, "3, 3, 7, 3");
        
        add(scrollAreaBeschreibung, "3, 5, 7, 7");
    }

/**
*
* Methodenbeschreibung:    Fügt einen KeyListener in die Grafikobjekte.
*
* Rückgabewerte:           void.
*
**/
    @Override
    public void addKeyListener(KeyListener keyListener) {
        // The listener is attached to the three input components instead of the panel itself, so
        // key presses are seen while typing in any field.
        fieldKuerzel.addKeyListener(keyListener);
        fieldBedeutung.addKeyListener(keyListener);
        areaBeschreibung.addKeyListener(keyListener);
    }

/**
*
* Methodenbeschreibung:    Setzt ein neues Abkuerzung-Objekt ein.
*
* Rückgabewerte:           void.
*
**/
    public void setAbkuerzung(Abkuerzung selectedAbkuerzung) {
        // Needs a non-null record, since its getters are called at once. Unlike the constructor,
        // the caret of the description area is not reset here.
        this.selectedAbkuerzung = selectedAbkuerzung;

        // Infos der Abkürzung in GUI einfügen
        fieldKuerzel.setText(selectedAbkuerzung.getAbkuerzung());
        fieldBedeutung.setText(selectedAbkuerzung.getBedeutung());
        areaBeschreibung.setText(selectedAbkuerzung.getBeschreibung());
    }

/**
*
* Methodenbeschreibung:    Liefert das Abkuerzung-Objekt mit den
*                          neuen Daten.
*
* Rückgabewerte:           das neue Abkuerzung-Objekt.
*
**/
    public Abkuerzung getAbkuerzung() {
        // manipuliere direkt das Abkuerzung-Objekt
        selectedAbkuerzung.setAbkuerzung(fieldKuerzel.getText());
        selectedAbkuerzung.setBedeutung(fieldBedeutung.getText());
        selectedAbkuerzung.setBeschreibung(areaBeschreibung.getText());
        // The returned object is the same instance given to the constructor or setAbkuerzung, so a
        // record taken from a shared list is changed in place.
        return selectedAbkuerzung;
    }
}
