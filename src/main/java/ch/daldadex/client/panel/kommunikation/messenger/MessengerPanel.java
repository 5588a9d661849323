package ch.daldadex.client.panel.kommunikation.messenger;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URLEncoder;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 *
 * Diese Komponente dient dem Versenden von Nachrichten an andere oder an alle
 * eingeloggten Benutzer.
 *
 */
public class MessengerPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener, TableLayoutBorderSize {

    private MainFrame motherFrame;
    private Window overElement;
    private Vector<String> loggedClients;
    private Vector<String> selectedClients;
    private TableLayout layout;
    private MLJCheckBox checkBoxAll;
    private MLJLabel labelClients;
    private JTextField fieldClients;
    private MLJButton buttonClients;
    private MLJLabel labelMessage;
    private JTextArea areaMessage;
    private JScrollPane scrollArea;
    private MLJButton buttonClose;
    private MLJButton buttonSend;
    // wenn ein Message verschickt wird, so wird diese Variable auf true gesetzt //
    // somit können die eingeloggten Clients nochmals abgefragt werden //
    private boolean byAction = false;

    /** Konstruktor des Panels. */
    public MessengerPanel(MainFrame motherFrame) {
        super(motherFrame);

        this.motherFrame = motherFrame;
        setSize(470, 250);
        this.addKeyListener(this);

        double[][] size = {
            {4.0, 100.0, 8.0, -1.0, 100.0, 6.0, 100.0, 4.0}, // Columns
            {4.0, 22.0, 6.0, 22.0, 8.0, -1.0, 6.0, 22.0, 8.0} // Rows
        };
        layout = new TableLayout(size);
        checkBoxAll = new MLJCheckBox("all", true);
        labelClients = new MLJLabel("clients");
        fieldClients = new JTextField();
        buttonClients = new MLJButton("search", 72);
        labelMessage = new MLJLabel("message");
        areaMessage = new JTextArea();
        scrollArea = new JScrollPane(areaMessage);
        buttonSend = new MLJButton("send");
        buttonClose = new CloseButton(this);

        buttonClients.setEnabled(false);
        checkBoxAll.setBackground(this.getBackground());
        fieldClients.setEditable(false);

        // Hinzufügen der Listener //
        checkBoxAll.addKeyListener(this);
        fieldClients.addKeyListener(this);
        buttonClients.addKeyListener(this);
        areaMessage.addKeyListener(this);
        scrollArea.addKeyListener(this);
        buttonSend.addKeyListener(this);

        checkBoxAll.addActionListener(this);
        buttonClients.addActionListener(this);
        buttonSend.addActionListener(this);

        setLayout(layout);
        add(checkBoxAll, "3, 1");
        add(labelClients, "1, 3");
        add(fieldClients, "3, 3, 4, 3");
        add(buttonClients, "6, 3");
        add(labelMessage, "1, 5, l, t");
        add(scrollArea, "3, 5, 6, 5");
        add(buttonClose, "4, 7");
        add(buttonSend, "6, 7");
    }

    /** Methode um auf das Ereignis von MessengerAddressChoice zu reagieren. */
    public void setSelectedClients(Vector<String> selectedClients) {

        this.selectedClients = selectedClients;
        if (selectedClients.size() == 0) {
            buttonClients.setEnabled(false);
            checkBoxAll.setSelected(true);
            this.fieldClients.setText("");
            for (int i = 0; i < loggedClients.size(); i++) {
                this.selectedClients.add(loggedClients.get(i));
            }
        } else {
            this.fieldClients.setText(selectedClients.toString());
        }

    }

    /** Erfragt die ID des Modules */
    public String getID() {
        return "002-023-001";
    }

    /** Erfragt den Modulenamen */
    public String getModuleName() {
        return "Messenger";
    }

    /** erfragt die Beschreibung */
    public String getDescription() {
        return "Messenger um Nachrichten an andere zu senden";
    }

    /** gibt den Text der Nachricht zurück */
    public String getContentInformations() {
        return areaMessage.getText();
    }

    /** Uebertraghen der Enddaten zum Modul oder direkt Setzen im Modul */
    public void setData(Object data) {

        if (data instanceof Vector) {

            loggedClients = (Vector<String>) data;
            this.selectedClients = new Vector<String>();
            for (int i = 0; i < loggedClients.size(); i++) {
                selectedClients.add(loggedClients.get(i));
            }

            if (byAction) {

                String message = areaMessage.getText(); // hole Text aus areaMessage //
                // Nachricht an alle selektierten Empfänger verschicken //
                StringBuffer buffer = new StringBuffer();

                for (int i = 0; i < selectedClients.size(); i++) {
                    buffer.append(selectedClients.get(i) + ";");
                }

                String clients = buffer.toString();
                try {
                    motherFrame.getConnection().sendObject("09" + URLEncoder.encode(message, "UTF-8") + ";" + clients.substring(0, clients.length() - 1), this);
                } catch (Exception exc) {
                    Messager.showWarning(motherFrame, "error", "loadError", 0);
                    System.out.println("Fehler " + this.getClass().getName() + ".actionPerformed(): " + exc.toString());
                }

                // falls Variable byAction gesetzt wurde, die Nachricht versenden //
                byAction = false; // Weitere Veraenderungen in dieser Variable demarkieren. Ansonsten wird bei jedem //
                // Aufruf diese gesetzte Nachricht erneut verschickt //
                overElement.dispose(); // schliesse das Fenster //
            }

        }

    }

    /** Laden der Daten vom Provider */
    public void load() {

        try {
            // Lade alle eingeloggten Clients //
            motherFrame.getConnection().sendObject("08", this);
        } catch (Exception exc) {
            Messager.showWarning(motherFrame, "error", "loadError", 0);
            System.out.println("Fehler " + this.getClass().getName() + ".load(): " + exc.toString());
        }

    }

    /** Uebergibt das Eltern-Fenster vom Modul */
    public void setDialog(Window overElement) {
        this.overElement = overElement;
    }

    /** Uebergibt die Dimensionen on den absoluten Positionen auf dem Bildschirm */
    public Rectangle getBounds() {

        Dimension thisSize = motherFrame.getSize();
        Point thisLocation = motherFrame.getLocation();
        return new Rectangle(thisSize.width / 2 + thisLocation.x - this.getSize().width / 2,
                thisSize.height / 2 + thisLocation.y - this.getSize().height / 2,
                this.getSize().width,
                this.getSize().height);

    } // end Modul getBounds

    /** Die Aktionen des Panels. */
    public void actionPerformed(ActionEvent e) {

        Object obj = e.getSource(); // hole Quelle der Action //

        // BUTTON SENDEN //
        if (obj.equals(buttonSend)) {

            String message = areaMessage.getText(); // hole Text aus areaMessage //

            if (this.selectedClients == null) {
                try {
                    motherFrame.getConnection().sendObject("08", this);

                    // setze variable byAction auf true //
                    byAction = true; // dient dazu, dass in setData das Senden immer noch stimmt... //

                } catch (Exception exc) {
                    Messager.showWarning(motherFrame, "error", "loadError", 64);
                    DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler " + this.getClass().getName() + ".actionPerformed(): " + exc.toString(), exc);
                }

            } else {

                // Nachricht an alle selektierten Empfänger verschicken //
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < selectedClients.size(); i++) {
                    buffer.append(selectedClients.get(i) + ";");
                }

                String clients = buffer.toString();
                try {
                    motherFrame.getConnection().sendObject("09" + URLEncoder.encode(message, "UTF-8") + ";" + clients.substring(0, clients.length() - 1), this);
                } catch (Exception exc) {
                    Messager.showWarning(motherFrame, "error", "loadError", 0);
                    System.out.println("Fehler " + this.getClass().getName() + ".actionPerformed(): " + exc.toString());
                }

            }
            overElement.dispose(); // schliesse das Fenster //
        } else // CHKALL //
        if (obj.equals(checkBoxAll)) {

            buttonClients.setEnabled(!checkBoxAll.isSelected()); // wenn true, dann false, ansonsten umgekehrt //

            // falls checkBoxAll selektiert ist, dann Feld leeren und wieder alle Clients als Empfänger setzen //
            if (checkBoxAll.isSelected() == true) {
                this.fieldClients.setText("");
                if (loggedClients != null) {
                    this.selectedClients = new Vector<String>(loggedClients);
                }
            }

        } else // BUTTON CLIENTS //
        if (obj.equals(buttonClients)) {

            // nur, wenn loggedClients gesetzt wurde, einen weiteren Dialog //
            // zeigen, worin man weitere User auswählen kann //
            if ((loggedClients == null) || (loggedClients.size() <= 0)) {
                MLJOptionPane.showMessageDialog(this, "noClientsFound", "", JOptionPane.INFORMATION_MESSAGE);
            } else {
                MessengerAddressChoice messengerDlg = new MessengerAddressChoice(motherFrame, this, loggedClients);

                Point pointFrame = motherFrame.getLocation();
                Dimension dimFrame = motherFrame.getSize();
                Dimension dimDialog = messengerDlg.getSize();
                messengerDlg.setLocation(pointFrame.x + dimFrame.width / 2 - dimDialog.width / 2, pointFrame.y + dimFrame.height / 2 - dimDialog.height / 2);
                messengerDlg.setVisible(true);
            }

        } else // BUTTON CLOSE //
        if (obj.equals(buttonClose)) {
            overElement.dispose(); // schliesse das Fenster //
        }

    }

    /** Aktionen des Panels. */
    public void keyPressed(KeyEvent event) {

        int code = event.getKeyCode();

        // falls F1 gedrückt worden ist, so Hilfedatei anzeigen //
        if (code == KeyEvent.VK_F1) {
            motherFrame.showHelpDialog();
        }
        // wenn ESCAPE gedrückt wurde, so das Fenster schliessen //
        if (code == KeyEvent.VK_ESCAPE) {
            overElement.dispose();
        }

    }

    public void keyTyped(KeyEvent event) {
    }

    public void keyReleased(KeyEvent event) {
    }
}
