/*
 * Runs a modal import wizard for CSV or TXT files. A fixed-size dialog holds a background image
 * label in its content pane, and the wizard pages are placed inside that label with absolute
 * bounds. The constructor creates and shows the first page; later pages replace it through
 * clearLabel. Escape or closing the window disposes the dialog, F1 opens help under the same ID
 * that getID reports, and the MainFunction methods describe the module.
 */
package ch.daldadex.server.dialog.dataImport;

import ch.daldadex.server.dialog.HelpMainDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.interfaces.MainFunction;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class DataImportDialog extends JDialog implements WindowListener, KeyListener, MainFunction {
    private MainFrame motherFrame;
    /**
     * Resolved relative to this class's package, so the image has to sit beside the class on the
     * classpath.
     */
    private final ImageIcon iconBackground = new ImageIcon(this.getClass().getResource("ExportBackgroundWhite.jpg"));
    private JLabel labelBackground;
    private DataImportFirstLevel firstLevel;


    /** Allgemeiner Konstruktor */
    public DataImportDialog(MainFrame motherFrame) {
        super(motherFrame);
        this.motherFrame = motherFrame;

        this.setSize(500, 333);
        this.setTitle("Daten importieren aus CSV oder TXT");
        this.setResizable(false);

        addKeyListener(this);
        setModal(true);
        addWindowListener(this);

        labelBackground = new JLabel(iconBackground);

        // The page gets this dialog so that its own buttons and keys can dispose the dialog or
        // swap in the next page.
        firstLevel = new DataImportFirstLevel(motherFrame, this);
        firstLevel.setBounds(10, 10, 500, 350);

        labelBackground.setBounds(0, 0, 500, 313);
        // The null layouts on both the background label and the content pane leave the setBounds
        // calls as the only positioning; a layout manager would override those coordinates.
        labelBackground.setLayout(null);
        labelBackground.add(firstLevel);
        getContentPane().setLayout(null);

        getContentPane().add(labelBackground);
    }

    /**
     * Replaces the current wizard page. It walks the background label's children by index and
     * removes the JLabel ones, which is what the pages are, then adds the given page at the same
     * bounds as the first page. updateUI and validate make the swap visible at once.
     */
    public void clearLabel(JLabel label) {
        for (int i = 0; i < labelBackground.getComponentCount(); i++) {
            Component comp = labelBackground.getComponent(i);
            if (comp instanceof JLabel) {
                labelBackground.remove(i);
            }
        }
        label.setBounds(10, 10, 500, 350);
        labelBackground.add(label);
        labelBackground.updateUI();
        validate();
    }

    /**
     * Handles keys only while this dialog itself has focus; the page's fields register their own
     * listener with the same Escape and F1 behaviour.
     */
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
        if (e.getKeyCode() == KeyEvent.VK_F1) {
            // The help ID matches the value of getID, so F1 opens this module's help page.
            motherFrame.setActualHelpURL("001-002-009");
            HelpMainDialog mainHelpDlg = new HelpMainDialog(motherFrame);
            mainHelpDlg.show(this);
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Closing the window disposes the dialog, which also releases the modal block.
     */
    public void windowClosing(WindowEvent e) {
        dispose();
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public String getID() {
        return "001-002-009";
    }

    public String getModuleName() {
        return "Server Daten import";
    }

    public String getDescription() {
        return "Mit diesem Modul k\u00f6nnen CSV oder TXT Files in die DB importiert werden";
    }

    /**
     * Returns null, so this module has no content information to give.
     */
    public String getContentInformations() {
        return null;
    }
}
