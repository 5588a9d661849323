package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.load;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.ArivaManager;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.TableArivaBlockEvents;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.keyStroke.KeyStrokeEnterActionListener;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.model.ArivaBlockTableModel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.observer.LoadDialogObserver;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.ArivaMainPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.renderer.ArivaBlockTableRenderer;
import ch.daldadex.together.event.EnterEvent;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.LoadButton;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;

import info.clearthought.layout.TableLayout;

import java.awt.Color;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

/**
 * Modal dialog that lists the ArivaBlock objects in a single-selection table and offers a load
 * button and a close button.
 */
public class ArivaLoadDialog extends MLJDialog implements TableLayoutBorderSize
{
    /** Das uebergeordnete <code>ArivaMainPanel</code>. */
    private ArivaMainPanel motherPanel;
    /** Diese Tabelle zeigt die ArivaBloecke an. */
    private JTable tableArivaBlocks;
    /** Model fuer die Tabelle, die die ArivaBloecke anzeigt. */
    private ArivaBlockTableModel arivaBlockTableModel;
    /** Mit dieser Klasse werden die Daten in der JTable formattiert. */
    private ArivaBlockTableRenderer arivaBlocksTableRenderer;
    /** Enter-Konstante. */
    private KeyStroke keyStrokeEnter;
    /** Button fuer das Laden des ArivaBlock-Objektes. */
    private LoadButton loadButton;
    /** Button fuer das Abbrechen / Schliessen des Fensters. */
    private CloseButton closeButton;

    /** Konstruktor, erhaelt die Referenz zum <code>ArivaMainPanel</code>. */
    public ArivaLoadDialog(ArivaMainPanel motherPanel)
    {
        super(motherPanel.getMainFrame(), "arivaLoadDialogTitle");

        this.motherPanel = motherPanel;

        this.setModal(true);

        // LAYOUT definieren
        double[][] sizes = { { 4, 100, TableLayout.FILL, 100, 6, 100, 4 }, { 4, 44, TableLayout.FILL, 6, 22, 8 } };
        // Columns are 4, 100, FILL, 100, 6, 100 and 4 px. The button panel spans columns 3 to 5,
        // which is 100 + 6 + 100 = 206 px, matching the button panel's own 100, 6, 100 grid.
        TableLayout layout = new TableLayout(sizes);
        this.setLayout(layout);

        // JTABLE initialisieren
        this.arivaBlockTableModel = new ArivaBlockTableModel();
        this.arivaBlocksTableRenderer = new ArivaBlockTableRenderer();
        this.tableArivaBlocks = new JTable(this.arivaBlockTableModel);
        this.tableArivaBlocks.setBackground(Color.WHITE);
        // Registered for Object.class, so this renderer draws every column. It throws for any cell
        // value that is not an ArivaBlock, so the model must hold only ArivaBlock objects.
        this.tableArivaBlocks.setDefaultRenderer(Object.class, this.arivaBlocksTableRenderer);
        this.tableArivaBlocks.setRowSelectionAllowed(true);
        this.tableArivaBlocks.getTableHeader().setReorderingAllowed(false);
        // Only one row can be selected, so loading always acts on a single block.
        this.tableArivaBlocks.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The same listener handles mouse events on the table and the load button's action, so
        // both paths share one loading logic.
        TableArivaBlockEvents loadArivaBlockListener = new TableArivaBlockEvents(this);
        this.tableArivaBlocks.addMouseListener(loadArivaBlockListener);

        // Registriert das Betaetigen der Enter-Taste
        new EnterEvent(this.tableArivaBlocks, new KeyStrokeEnterActionListener(this));

        JScrollPane scrollTable = new JScrollPane(this.tableArivaBlocks);
        scrollTable.getViewport().setBackground(Color.WHITE);

        // Der Panel, welcher die Buttons enthaelt
        DaldaDexPanel buttonPanel = new DaldaDexPanel(motherPanel.getMainFrame());
        double sizesButtonPanel[][] =
        { { 100, 6, 100 }, { 22 } };
        TableLayout buttonLayout = new TableLayout(sizesButtonPanel);
        buttonPanel.setLayout(buttonLayout);
        // Der Button fuer das Laden eines ArivaBlock-Objektes
        this.loadButton = new LoadButton(loadArivaBlockListener);
        // Zu Beginn ist noch kein ArivaBlock-Objekt ausgewaehlt
        this.loadButton.setEnabled(false);
        // Der Button, der das Fenster schliesst
        this.closeButton = new CloseButton();

        buttonPanel.add(this.loadButton, "0, 0");
        buttonPanel.add(this.closeButton, "2, 0");

        // Elemente auf Fenster plazieren
        this.add(scrollTable, "1,1,5,2");
        this.add(buttonPanel, "3, 4, 5, 4");

        // XSOS-Objekte ARIVABLOCK suchen und in die Tabelle einfuegen
        LoadDialogObserver loadDialogObserver = new LoadDialogObserver(this);
        ArivaManager arivaManager = new ArivaManager(motherPanel.getMainFrame());
        // The blocks are requested before the dialog is shown. The observer hands each block back
        // to this dialog through addArivaBlock.
        arivaManager.loadArivaBlocks(loadDialogObserver);

        new EscapeAndF1Event(motherPanel, this);

        // The size must be set before setLocationRelativeTo, because positioning uses the current
        // size.
        this.setSize(400, 300);
        // Das Fenster relativ zum ArivaMainPanel aufbauen
        this.setLocationRelativeTo(motherPanel);
        // The dialog is modal, so this call blocks until the dialog is closed. It must stay the
        // last step of the constructor, after all components and listeners are in place.
        this.setVisible(true);
    }

    /** Deaktiviert den Load-Button, d.h. der Button-Text wird ausgegraut dargestellt und die Action-Methode wird nicht ausgefuehrt. */
    public void disableLoadButton()
    {
        this.loadButton.setEnabled(false);
    }

    /** Aktiviert den Load-Button. */
    public void enableLoadButton()
    {
        this.loadButton.setEnabled(true);
    }

    /** Liefert die JTable, welche die ArivaBlock-Objekte anzeigt. */
    public JTable getTableArivaBlocks()
    {
        return this.tableArivaBlocks;
    }

    /** Liefert die Enter-Konstante. */
    public KeyStroke getKeyStrokeEnter()
    {
        return this.keyStrokeEnter;
    }

    /** Liefert den Load-Button. */
    public MLJButton getLoadButton()
    {
        return this.loadButton;
    }

    /** Liefert die Referenz zum <code>ArivaMainPanel</code>. */
    public ArivaMainPanel getMotherPanel()
    {
        return this.motherPanel;
    }

    /** Fuegt ein <code>ArivaBlock</code>-Objekt in das Model der JTable ein. */
    public void addArivaBlock(ArivaBlock arivaBlock)
    {
        // The renderer accepts only ArivaBlock values, so only ArivaBlock objects may be put into
        // this model.
        this.arivaBlockTableModel.addElement(arivaBlock);
    }
}
