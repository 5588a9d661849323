package ch.daldadex.client.event;

import ch.daldadex.client.gui.phone.PhoneEditDialog;
import ch.daldadex.client.gui.phone.PhoneElementsPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * <b>Titel:</b> PhoneEventAdapter<BR>
 * <b>Beschreibung:</b> Adapter-Klasse der in der Core-Komponente registrierte
 * "Listener" (Mouse, Action, Key)<BR>
 */
public class PhoneEventAdapter extends MouseAdapter implements KeyListener, ActionListener
{
    // APPLICATIONH-WEITE REFERENZEN:
    private MLJComboBox ctComboBoxTelefonTypen;

    private DefaultListModel<Phone> listenModelTelefonNummern;

    private JTextField eingabeFeldTelefonNummer;

    private JList<Phone> listeMitTelefonNummern;

    private PhoneElementsPanel phoneElementsPanel;

    /**
     * &Uuml;bernimmt alle Phone-Daten vom PhoneElementsPanel und setzt
     * diese der Applikations-Wide-Variable &quot;this.phoneElementsPanel&quot;
     * 
     * @param phoneElementsPanel - Panel, worin alle Refernzen zu den
     *            Phone-Eingabe-Felder stehen
     */
    public PhoneEventAdapter(PhoneElementsPanel phoneElementsPanel)
    {
        // The panel owns the components; the fields below are only cached references to them.
        this.phoneElementsPanel = phoneElementsPanel;

        this.eingabeFeldTelefonNummer = phoneElementsPanel.getFieldPhoneNumber();
        this.listeMitTelefonNummern = phoneElementsPanel.getListPhoneNumbers();
        this.ctComboBoxTelefonTypen = phoneElementsPanel.getBoxPhoneTypes();
        this.listenModelTelefonNummern = phoneElementsPanel.getListPhoneModel();
    }

    /**
     * Liest die Referenzen auf die Eingabe-Elemente erneut aus dem
     * PhoneElementsPanel aus.
     * 
     * @param actionEvent - ausloesendes Event
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        // Components may have been replaced in the panel, so the cached references are refreshed
        // on each action; with a null panel the old ones stay.
        if (this.phoneElementsPanel != null)
        {
            this.eingabeFeldTelefonNummer = phoneElementsPanel.getFieldPhoneNumber();
            this.listeMitTelefonNummern = phoneElementsPanel.getListPhoneNumbers();
            this.ctComboBoxTelefonTypen = phoneElementsPanel.getBoxPhoneTypes();
            this.listenModelTelefonNummern = phoneElementsPanel.getListPhoneModel();
        }
    }

    /**
     * Handle Mouse-Click-Events (doppelt klicken auf Telefon-Listen-Element ->
     * Anzeigen des Eigenschaften-Dialogs)
     * 
     * @param mouseEvent AWT-Mouse-Event, welches den Klick beschreibt
     */
    public void mouseClicked(MouseEvent mouseEvent)
    {
        // Swing fires an event with click count 1 before the one with count 2, so a double click
        // first fills the input fields and then opens the dialog.
        Object obj = mouseEvent.getSource();
        // Avtuelles Element einer Liste angewählt und diese hat den
        // mousedrückenden Focus:
        if (obj.equals(listeMitTelefonNummern) && mouseEvent.getClickCount() > 1)
        {
            Object oTemp = listeMitTelefonNummern.getSelectedValue();
            // Sicherheits-Abfrage:
            if (oTemp instanceof Phone)
            {
                Phone phoneXSOS = (Phone) oTemp;
                PhoneEditDialog phoneEditDialog = new PhoneEditDialog(phoneXSOS);
                // Modal before showing, so setVisible blocks until the dialog closes.
                phoneEditDialog.setModal(true);
                Utils.setCenterFromFrame(phoneElementsPanel.getMotherFrame(), phoneEditDialog);

                phoneEditDialog.setVisible(true);
            }
        }
        // Avtuelles Element einer Liste angewählt und diese hat den
        // mousedrückenden Focus:
        else if (obj.equals(listeMitTelefonNummern) && mouseEvent.getClickCount() == 1)
        {
            Object oTemp = listeMitTelefonNummern.getSelectedValue();
            // Sicherheits-Abfrage:
            if (oTemp instanceof Phone)
            {
                Phone phoneXSOS = (Phone) oTemp;
                this.eingabeFeldTelefonNummer.setText(phoneXSOS.getPhonenumber());
                // Telefon-Typen sind ab 1011 fortlaufend nummeriert
                this.ctComboBoxTelefonTypen.setSelectedIndex(phoneXSOS.getPhonetype().intValue() - 1011);
                // Writes the updated combo back to the panel; for example type 1013 ends up as
                // index 2.
                phoneElementsPanel.setBoxPhoneTypes(this.ctComboBoxTelefonTypen);
            }
        }
    }

    /**
     * Löschen und übernehmen eines Elements aus der Telefon-Liste
     * 
     * @param keyPressedEvent - Event, welches das Drücken einer Taste
     *            beschreibt (hier: Delete oder Enter)
     */
    public void keyPressed(KeyEvent keyPressedEvent)
    {
        Object obj = keyPressedEvent.getSource();
        int code = keyPressedEvent.getKeyCode();
        // DELETE-Key wurde benutzt und der Focus lag auf der Telefon-Liste
        // DANN
        // lösche das Element:
        if (obj.equals(listeMitTelefonNummern) && code == KeyEvent.VK_DELETE)
        {
            int index = this.listeMitTelefonNummern.getSelectedIndex();
            // Index -1 means nothing is selected; then nothing is deleted.
            if (index != -1 && this.listenModelTelefonNummern.size() > 0)
            {
                Phone phoneToRemove = this.listenModelTelefonNummern.get(index);
                // The panel is told about the deletion before the entry leaves the model.
                this.phoneElementsPanel.setPhoneDeleteFlag(phoneToRemove);

                this.listenModelTelefonNummern.remove(index);

                // After deleting, the following entry moves into the same index; if the last entry
                // was removed, the previous one is selected. With three entries, deleting index 2
                // selects index 1, deleting index 0 selects index 0.
                if (index < this.listenModelTelefonNummern.getSize())
                {
                    this.listeMitTelefonNummern.setSelectedIndex(index);
                }
                else if (this.listenModelTelefonNummern.getSize() == 1)
                {
                    this.listeMitTelefonNummern.setSelectedIndex(0);
                }
                else if (this.listenModelTelefonNummern.getSize() > 0)
                {
                    this.listeMitTelefonNummern.setSelectedIndex(index - 1);
                }
                else
                {
                    // The list is empty here; JList ignores an index outside the model, so nothing
                    // ends up selected.
                    this.listeMitTelefonNummern.setSelectedIndex(0);
                }
            }
        }
        // ENTER wurde gesendet und Eingabe-Feld oder COMBO-Box hatte den Focus
        // DANN
        // füge die Telefon-Nummer zur Liste hinzu
        else if (
            (obj.equals(this.ctComboBoxTelefonTypen) || obj.equals(this.eingabeFeldTelefonNummer))
                && code == KeyEvent.VK_ENTER)
        {
            try
            {
                // Blank input is ignored; otherwise the number is formatted first and only added
                // if the panel does not list it yet.
                if (!Utils.isBlank(this.eingabeFeldTelefonNummer.getText()))
                {
                    String telNummer = Utils.formatPhoneNumber(this.eingabeFeldTelefonNummer.getText());
                    phoneElementsPanel.addPhoneToListIfNotAlreayExists(telNummer);
                }
            }
            catch (Exception exc)
            {
                // Any failure while formatting or adding is logged as a warning and the key press
                // is otherwise dropped.
                DaldaDexLogger
                    .getInstance()
                    .log(
                        Priority.WARN,
                        this.getClass(),
                        "phoneElementsPanel.keyPressedEvent() -> send new Phone:",
                        exc);
            }
        }
    }

    public void keyTyped(KeyEvent keyEvent)
    {
    // wird gebraucht (muss implementiert sein)
    }

    public void keyReleased(KeyEvent keyEvent)
    {
    // wird gebraucht (muss implementiert sein)
    }

}
