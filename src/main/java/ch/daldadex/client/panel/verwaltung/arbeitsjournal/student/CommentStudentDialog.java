package ch.daldadex.client.panel.verwaltung.arbeitsjournal.student;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.xsos.manipulateXSOS.ArbeitsjournalKommentar;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Der Dialog fuer fertige Kommentare wird hier zusammengebaut
 */
public class CommentStudentDialog extends MLJDialog {

    /**
     * Browser fuer die Anzeige
     */
    private JEditorPane browser;
    /**
     * Layout fuer das Hauptpanel
     */
    private BorderLayout layout;
    /**
     * Untere Panel fuer die Buttons
     */
    private JPanel panelSouth;
    /**
     * Layout fuer die Buttons.
     */
    private FlowLayout layoutSouth;
    /**
     * Scrollpanel fuer den Browser
     */
    private JScrollPane scroller;

    /**
     * Konstruktor
     *
     * @param overPanel - Darueber liegendes Panel
     * @param kommentare - Alle Kommentare
     */
    public CommentStudentDialog(DaldaDexPanel overPanel, ArbeitsjournalKommentar kommentare) {
        super("feedback"); //$NON-NLS-1$

        //Size / Position
        this.setSize(600, 400); //$NON-NLS-1$

        //Einstellungen
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        //Panel
        browser = new JEditorPane();
        layout = new BorderLayout(2, 2);
        panelSouth = new JPanel();
        layoutSouth = new FlowLayout(FlowLayout.RIGHT);
        // There is no horizontal scrollbar, so the HTML is laid out to the dialog width and
        // scrolls only vertically.
        scroller = new JScrollPane(browser, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        browser.setEditable(false);
        browser.setContentType("text/html"); //$NON-NLS-1$
        panelSouth.setBackground(DaldaDexColor.PANEL_BACKGROUND);

        //Layout
        this.getContentPane().setLayout(layout);

        this.getContentPane().add(panelSouth, BorderLayout.SOUTH);
        this.getContentPane().add(scroller, BorderLayout.CENTER);

        // The content is built once here and is not refreshed while the dialog is open.
        browser.setText(createContent(kommentare));

        //Add customize properties
        this.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("images/ClientLogo.gif"))); //$NON-NLS-1$

        //Panel
        panelSouth.setLayout(layoutSouth);

        DaldaDexPanel buttonPanel = new DaldaDexPanel(overPanel.getMainFrame());
        double[][] sizesButtonPanel = {{100}, {22}};
        TableLayout buttonLayout = new TableLayout(sizesButtonPanel);
        buttonPanel.setLayout(buttonLayout);

        //Close-Button
        buttonPanel.add(new CloseButton(), "0, 0"); //$NON-NLS-1$

        //Adden
        panelSouth.add(buttonPanel);

        //Add Custom Listener
        new EscapeAndF1Event(overPanel, this);

        // Application-modal, so other windows of the application take no input while this dialog
        // is open.
        this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
    }

    /**
     * Bildet den String fuer das Html
     *
     * @param kommentare - Alle Kommentare
     *
     * @return Der finale String fuer den Editor
     */
    public static String createContent(ArbeitsjournalKommentar kommentare) {
        // A null argument gives an HTML page with an empty body.
        StringBuffer buffer = new StringBuffer("<HTML><BODY>"); //$NON-NLS-1$
        buffer.append("<FONT FACE=\"Frutiger Next Com\">"); //$NON-NLS-1$

        //Vorladen
        if (kommentare != null) {
            // The argument acts as a container whose getObjects holds the comments. If that list
            // is empty and the argument itself carries a non-empty date, it is shown as the single
            // comment. getKommentardatum must not return null in that case.
            Vector<ArbeitsjournalKommentar> dataList = kommentare.getObjects();

            if (dataList.size() == 0) {
                if (!kommentare.getKommentardatum().isEmpty()) {
                    dataList.add(kommentare);
                }
            }

            // Each entry is shown as bold "Vorname Nachname, Datum:", then the text and a blank
            // line. Unlike the PDF, the time is not shown.
            for (ArbeitsjournalKommentar myComment : dataList) {
                buffer.append("<B>"); //$NON-NLS-1$
                buffer.append(myComment.getVorname());
                buffer.append(" "); //$NON-NLS-1$
                buffer.append(myComment.getNachname());
                buffer.append(", "); //$NON-NLS-1$
                buffer.append(myComment.getKommentardatum());
                buffer.append(":<BR></B>"); //$NON-NLS-1$
                buffer.append(myComment.getKommentar());
                buffer.append("<BR><BR>"); //$NON-NLS-1$
            }

        }

        buffer.append("</FONT></BODY></HTML>"); //$NON-NLS-1$
        return buffer.toString();
    }

}
