package ch.daldadex.client.element;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * Uhr-Symbol, das bei einem Klick einen Zeitstempel (Arbeitszeit) an den
 * Server sendet.
 */
public class ZeitstempelUhr
    extends JPanel
    implements MouseListener, DaldaDexColor
{

    /**
     * Resolved relative to MainFrame's package, so the image must sit in the images folder beside
     * MainFrame, not beside this class.
     */
    public static final ImageIcon UHR_LOGO = new ImageIcon(MainFrame.class.getResource("images/SBBUhr.jpg"));

    /**
     * Vater-Frame um senden zu k&ouml;nnen.
     */
    private MainFrame motherFrame;

    /**
     * Label um Bild anzuzeigen.
     */
    private JLabel labelBild;

    /**
     * Kontroll-Wert um als Toggle-Button dienen.
     */
    private boolean bControl;

    /**
     * Konstruktor.
     * 
     */
    public ZeitstempelUhr(MainFrame motherFrame)
    {
        //Variablen initialisieren
        this.motherFrame = motherFrame;
        this.setBackground(PANEL_BACKGROUND);
        labelBild = new JLabel(UHR_LOGO);
        // The listener sits on the label, so only clicks on the image itself send a stamp.
        labelBild.addMouseListener(this);

        /* Festlegen des Layouts und PLazieren aller 
         * relevanten Elemente
         */
        this.setLayout(new BorderLayout());
        this.add(labelBild, BorderLayout.CENTER);
    }

    public void mouseClicked(MouseEvent event)
    {
        System.out.println("Statement, dass geklickt wurde!");
        // The label alternates between greyed and normal on each click; bControl starts false, so
        // the first click greys it.
        labelBild.setEnabled(bControl);
        bControl = !bControl;

        // The command code is prefixed with no separator: user ID "7" gives "417".
        String BEFEHL_STEMPEL = "41";
        //Auslesen der ID des Benutzers
        String id = motherFrame.getConnection().getUserAccount().getID();
        //Zusammensetzen des Statements
        String statement = BEFEHL_STEMPEL + id;

        //Senden des Zeitstempels (Arbeitszeit)
        try
        {
            // A failed send is logged and the label toggle is undone, so its look changes only
            // when a stamp was sent.
            motherFrame.getConnection().sendObject(statement);
        }
        catch (Exception exception)
        {
            //Ausgabe auf Konsole
            exception.printStackTrace();
            //LOGGING
            DaldaDexLogger
                .getInstance()
                .log(
                    Priority.ERROR,
                    ZeitstempelUhr.class,
                    "Zeitstempel (Arbeitszeit) konnte nicht gesendet werden!",
                    exception);
            //Toggle rueckgaengig machen und Benutzer informieren
            bControl = !bControl;
            labelBild.setEnabled(!bControl);
            JOptionPane.showMessageDialog(
                this,
                "Zeitstempel (Arbeitszeit) konnte nicht gesendet werden!",
                "Fehler",
                JOptionPane.ERROR_MESSAGE);
        }

    }

    public void mouseEntered(MouseEvent e)
    {
        //Aendert Symbol des Cursors
        labelBild.setCursor(new Cursor(Cursor.HAND_CURSOR));

    }

    public void mouseExited(MouseEvent e)
    {
        //Zeigt wieder normales Cursor-Symbol
        labelBild.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    //Keine Implementation der folgenden Methoden noetig
    public void mousePressed(MouseEvent e)
    {
        //Keine Implementation
    }

    public void mouseReleased(MouseEvent e)
    {
        //Keine Implementation

    }

}
