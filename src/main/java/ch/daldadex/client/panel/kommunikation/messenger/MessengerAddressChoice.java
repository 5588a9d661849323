/*
 * Modal dialog that lists the given client names with a checkbox renderer and returns the chosen
 * ones to the owning MessengerPanel. Pressing load maps the selected list indices back to names,
 * passes them to setSelectedClients and disposes the dialog. Because the dialog is modal, the
 * caller's setVisible returns only after that. Escape closes without calling back, so the panel's
 * selection stays as it was.
 */
package ch.daldadex.client.panel.kommunikation.messenger;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.renderer.CheckBoxListCellRenderer;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 *
 * Einfaches Modul um den Empfänger(n) auszuwählen.
 *
 */
public class MessengerAddressChoice extends MLJDialog implements ActionListener, KeyListener, TableLayoutBorderSize {

    private MessengerPanel overPanel;
    /**
     * Same vector that backs the list, so list indices map directly onto entries here.
     */
    private Vector<String> clientNames;
    private TableLayout layout;
    private MLJLabel labelClients;
    private CheckBoxListCellRenderer renderer;
    private JList<String> listClients;
    private JScrollPane scrollListClients;
    private MLJButton buttonLoad;

    /** Konstruktor der Komponente */
    public MessengerAddressChoice(MainFrame motherFrame, MessengerPanel overPanel, Vector<String> clientNames) {

        super(motherFrame, "loggedClients");
        this.overPanel = overPanel; // Verweis auf Vorläufer //
        this.clientNames = clientNames;
        this.setSize(280, 240);
        this.setModal(true);
        this.setResizable(false);
        this.getContentPane().setBackground(Color.WHITE);
        this.addKeyListener(this);

        // The list fills the stretching row and spans both columns; the load button sits below it
        // in the fixed 100-pixel column.
        double[][] size = {
            {4.0, -1.0, 100.0, 4.0}, // Columns
            {4.0, 22.0, 6.0, -1.0, 6.0, 22.0, 8.0} // Rows
        };
        layout = new TableLayout(size);
        labelClients = new MLJLabel("selectClients");
        renderer = new CheckBoxListCellRenderer();
        listClients = new JList<String>(clientNames);
        scrollListClients = new JScrollPane(listClients);
        buttonLoad = new MLJButton("load");

        // KeyListener und ActionListener hinzufuegen //
        listClients.setCellRenderer(renderer);
        listClients.addKeyListener(this);
        scrollListClients.addKeyListener(this);
        buttonLoad.addKeyListener(this);
        buttonLoad.addActionListener(this);

        getContentPane().setLayout(layout);
        getContentPane().add(labelClients, "1, 1");
        getContentPane().add(scrollListClients, "1, 3, 2, 3");
        getContentPane().add(buttonLoad, "2, 5");
    }

    /** Die Aktionen des Panels. */
    public void actionPerformed(ActionEvent e) {

        Object obj = e.getSource(); // hole Quelle der Action //

        // BUTTON LADEN //
        if (obj.equals(buttonLoad)) {

            // Indices come back in ascending order, so names keep list order. With nothing
            // selected, the array is empty and an empty vector is passed on, which the panel
            // treats as all clients.
            int selected[] = listClients.getSelectedIndices(); // liste aller Indices mit Selektionen //
            Vector<String> vReturn = new Vector<String>();
            for (int i = 0; i < selected.length; i++) {
                String client = clientNames.get(selected[i]);
                vReturn.add(client); // muss clientName sein //
            }
            // The callback runs before dispose, so the panel's state is already updated when its
            // modal setVisible returns.
            overPanel.setSelectedClients(vReturn);
            this.dispose(); // Fenster schliessen //
        }

    }

    /** Aktionen der Tasten. */
    public void keyPressed(KeyEvent event) {

        int code = event.getKeyCode();

        // wenn ESCAPE gedrueckt wurde, so das Fenster schliessen //
        if (code == KeyEvent.VK_ESCAPE) {
            // Escape disposes without a callback, leaving the panel's earlier recipients
            // unchanged.
            this.dispose();
        }

    }

    /** Aktionen der Tasten. */
    public void keyReleased(KeyEvent event) {
    }

    /** Aktionen der Tasten. */
    public void keyTyped(KeyEvent event) {
    }
}
