/*
 * Shows a shared chat log and lets the user post to it. load sends account and meeting requests
 * through the frame's connection, with this panel as receiver. setData then caches accounts and
 * renders meetings into the read-only text area, resolving each poster's name against the cached
 * accounts. Sending builds a meeting flagged as new, and the NEW_FLAG branch of setData appends
 * such a meeting to the log. The close button and Escape dispose the window passed to setDialog,
 * so setDialog must be called before either is used.
 */
package ch.daldadex.client.panel.kommunikation.meeting;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.generatedXSOS.Meeting;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 *
 * Meetings. Jeder kann Nachrichten abschicken.
 *
 */
public class MeetingPanel extends DaldaDexPanel implements MainFunction,
        ConnectionReturn, ActionListener, KeyListener,
        TableLayoutBorderSize {

    /**
     * Window hosting the panel; null until setDialog, and disposed on close or Escape.
     */
    private Window overElement;
    private TableLayout layout;
    private JTextField fieldMessage;
    private MLJButton buttonSend;
    private JTextArea areaMessages;
    private JScrollPane scrollArea;
    private MLJButton buttonFlush;
    private MLJButton buttonClose;
    /**
     * Account cache used to resolve poster names; setData either replaces it wholesale or extends
     * it.
     */
    private Vector<Account> allAccounts;

    /** Erzeugt ein neues MeetingPanel. */
    public MeetingPanel(MainFrame motherFrame) {

        super(motherFrame);
        setSize(470, 300);
        addKeyListener(this);
        allAccounts = new Vector<Account>();

        // TableLayout sizes: positive values are pixels and -1.0 fills the remaining space. The
        // middle column and the text area row stretch, while the buttons stay 100 by 22 pixels.
        double[][] size = {
            {4.0, 100.0, -1.0, 6.0, 100.0, 4.0}, // Columns
            {4.0, 22.0, 6.0, -1.0, 6.0, 22.0, 8.0
            } // Rows
        };
        layout = new TableLayout(size);

        fieldMessage = new JTextField();
        buttonSend = new MLJButton("send");
        areaMessages = new JTextArea();
        scrollArea = new JScrollPane(areaMessages);
        buttonFlush = new MLJButton("flush");
        buttonClose = new MLJButton("close");

        areaMessages.setEditable(false);

        // KeyListener hinzufügen ! //
        fieldMessage.addKeyListener(this);
        areaMessages.addKeyListener(this);
        scrollArea.addKeyListener(this);
        buttonSend.addKeyListener(this);
        buttonFlush.addKeyListener(this);
        buttonClose.addKeyListener(this);

        fieldMessage.addActionListener(this);
        buttonSend.addActionListener(this);
        buttonFlush.addActionListener(this);
        buttonClose.addActionListener(this);

        setLayout(layout);
        // Cell strings are "column, row" or "column1, row1, column2, row2": the message field
        // spans columns 1 and 2, and the text area spans columns 1 to 4 in the stretching row.
        add(fieldMessage, "1, 1, 2, 1");
        add(buttonSend, "4, 1");
        add(scrollArea, "1, 3, 4, 3");
        add(buttonFlush, "1, 5");
        add(buttonClose, "4, 5");
    } // end constructor

    /** Liefert den Benutzernamen zu einem Meeting aus den geladenen Accounts; ein Platzhalter, wenn er fehlt. */
    public String getUserNameFromMeeting(Meeting meeting) {

        // Linear scan that compares the meeting's numeric account id as text, so id 7 matches only
        // an account whose ID is exactly "7", not "07".
        for (Account account : allAccounts) {
            if (account.getID().equals(String.valueOf(meeting.getIdaccount()))) {
                return account.getAccountname();
            }
        }
        // Returned when no account matches, including when no accounts have been cached yet.
        return "<UNKNOW>";

    } // end getUserNameFromMeeting //

    /** Erfragt die ID des Modules */
    @Override
    public String getID() {
        return "002-002-005";
    }

    /** Erfragt den Modulenamen */
    @Override
    public String getModuleName() {
        return "Meetings";
    }

    /** erfragt die Beschreibung */
    @Override
    public String getDescription() {
        return "Meetings (Chat System)";
    }

    /** Uebertraghen der Enddaten zum Modul oder direkt Setzen im Modul */
    @Override
    public void setData(Object data) {

        // Meeting and Account are checked independently; null and other types are ignored.
        if (data != null) {

            if (data instanceof Meeting) { // so wurde mit der Methode Load() einige Informationen angefordert //

                Meeting bean = (Meeting) data; // Bean herausbekommen //

                // Prüfe ob ein Vector in der Bean "Meeting" enthalten ist, wenn ja, so füge alle Meetings hinzu //
                if ((bean.getObjects() != null) && (bean.getObjects().size() != 0)) {

                    Vector<Meeting> meetings = bean.getObjects(); // erhalte alle Meetings //
                    StringBuffer buffer = new StringBuffer();

                    // Each entry becomes "name (time date)", a newline, the message and a blank
                    // line. Two meetings therefore yield "name1 (...)\nmsg1\n\nname2
                    // (...)\nmsg2\n\n".
                    for (int i = 0; i < meetings.size(); i++) {
                        Meeting meeting = meetings.get(i); // erhalte Bean Meeting aus dem Vector //
                        buffer.append(this.getUserNameFromMeeting(meeting) + " (" + meeting.getTime() + " " + meeting.getDate() + ")" + "\n" + meeting.getMessage() + "\n\n");
                    }

                    String sEnd = buffer.toString(); // mache aus dem String eine Zeichenkette welches anschliessend //
                    // Dropping the last character leaves one trailing newline after the final
                    // message; the list is non-empty here, so the buffer is never empty.
                    this.areaMessages.setText(sEnd.substring(0, sEnd.length() - 1)); // dasLetzte Zeichen dann wieder abgeschnitten wird //

                } else // wenn weder ein Vector mit dem Objekt Meeting noch eine leere ID bei diesem Objekt vorkommt //

                // und Flag nicht gleich 3 ist //
                {
                    // A single stored meeting (real ID, not flagged new) replaces the whole log
                    // instead of appending to it.
                    if ((bean.getID() != null) && !bean.getID().equals("-1") && (bean.getFlag() != XSOS.NEW_FLAG)) {
                        this.areaMessages.setText(this.getUserNameFromMeeting(bean) + " (" + bean.getTime() + " " + bean.getDate() + ")" + "\n" + bean.getMessage());
                    } else // wenn ein neues Meeting vorliegt, so dieses mittels flag erkennen und zur //
                    if (bean.getFlag() == XSOS.NEW_FLAG) {
                        // A new meeting is appended after a newline, keeping the earlier log text.
                        this.areaMessages.setText(this.areaMessages.getText() + "\n" + this.getUserNameFromMeeting(bean) + " (" + bean.getTime() + " " + bean.getDate() + ")" + "\n" + bean.getMessage()); // Textbox dazufügen //
                    }

                }

            }

            if (data instanceof Account) {

                Account bean = (Account) data; // Bean herausbekommen //

                // Prüfe ob ein Vector in der Bean "Account" enthalten ist, wenn ja, so übernimm alle Accounts //
                if ((bean.getObjects() != null) && (bean.getObjects().size() != 0)) {
                    // The bean's own vector becomes the cache, so single accounts arriving later
                    // are added to that vector.
                    this.allAccounts = bean.getObjects();
                } else {
                    // A bean without a list counts as one account and is appended. The same
                    // account arriving twice is stored twice, and the first match wins in the name
                    // lookup.
                    this.allAccounts.add(bean); // alle folgenden Account-Objekte von dem Vector Accounts hinzufügen //
                }

            }

        }

    } // end setData //

    /** Laden der Daten vom Provider */
    @Override
    public void load() {

        // Accounts are requested before meetings; any meeting rendered before accounts are cached
        // shows the placeholder name.
        try {

            // Lese alle Benutzer bzw. Accounts ein //
            Account allAccounts = new Account();
            allAccounts.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(allAccounts, this);

            // Alle bisherigen Meetings laden //
            Meeting allMeetings = new Meeting();
            allMeetings.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(allMeetings, this);

        } catch (Exception exc) {
            // Failures are only printed, and the panel stays empty.
            System.out.println("Probleme beim Datenzugriff Klasse MeetingPanel.load(): " + exc.toString());
        }

    } // end load //

    /** Uebergibt das Eltern-Fenster vom Modul */
    public void setDialog(Window overElement) {
        this.overElement = overElement;
    }

    /** Uebergibt die Dimensionen on den absoluten Positionen auf dem Bildschirm */
    public Rectangle getBounds() {

        // Centers the panel on the main frame. A frame at (100, 50) sized 800 by 600, with this
        // 470 by 300 panel, gives x = 400 + 100 - 235 = 265 and y = 300 + 50 - 150 = 200.
        Dimension thisSize = motherFrame.getSize();
        Point thisLocation = motherFrame.getLocation();
        return new Rectangle(thisSize.width / 2 + thisLocation.x - this.getSize().width / 2,
                thisSize.height / 2 + thisLocation.y - this.getSize().height / 2,
                this.getSize().width,
                this.getSize().height);

    } // end Modul getBounds //

    /** Aktionen des Buttons */
    @Override
    public void actionPerformed(ActionEvent e) {

        Object obj = e.getSource(); // Quelle des Klickens dann bestimmen //

        // Enter in the text field fires the same action as the send button, so both post the
        // message.
        if (obj.equals(buttonSend) || obj.equals(fieldMessage)) {

            String message = fieldMessage.getText(); // erhalte Inhalt des Textfields //
            // The whole text is selected rather than cleared, so the next keystroke replaces it
            // while the text stays available to send again.
            fieldMessage.setSelectionStart(0);
            fieldMessage.setSelectionEnd(message.length());

            // Parsed outside the try, so a non-numeric account ID throws NumberFormatException out
            // of the handler and nothing is sent.
            int idAccount = Integer.parseInt(motherFrame.getConnection().getUserIDAccounts()); // erhalte Account ID //

            try {

                // Abspeichern der neuen Botschaft im Meeting //
                Meeting newMeeting = new Meeting("-1", idAccount, message, Utils.getDate(), Utils.getTime(), 0);
                // ID "-1" together with NEW_FLAG marks a meeting not yet stored; the append branch
                // of setData handles meetings carrying this flag.
                newMeeting.setFlag(XSOS.NEW_FLAG);
                motherFrame.getConnection().sendObject(newMeeting, this); // sende nun neues Meeting-Beitrag //

            } catch (Exception exc) {
                System.out.println("Probleme beim Datenzugriff Klasse MeetingPanel.actionPerformed(): " + exc.toString());
            }

        } // end BottomSend //

        if (obj.equals(buttonFlush)) {

            try {
                // This call passes no receiver; the log and the field are cleared only if it did
                // not throw.
                motherFrame.getConnection().sendObject("40DELETE FROM meeting");
                this.areaMessages.setText(""); // aktuellen Text aus dem TextArea löschen //
                this.fieldMessage.setText(""); // das Feld mit der Nachricht löschen //
            } catch (Exception exc) {
                System.out.println("Probleme beim Datenzugriff Klasse MeetingPanel.actionPerformed(): " + exc.toString());
            }

        }

        if (obj.equals(buttonClose)) {
            // Requires setDialog to have been called; otherwise overElement is null.
            overElement.dispose();
        } // end if

    } // end Modul ActionPerformed //

    /** Aktionen der Tasten */
    public void keyPressed(KeyEvent e) {
        Object obj = e.getSource(); // Quelle des Klickens dann bestimmen //
        // The panel registers itself as key listener on every child, so F1 and Escape work
        // wherever focus is.
        int code = e.getKeyCode();

        if (obj.equals(null)) { // do nothing!

        }
        // falls F1 gedrückt worden ist, so Hilfedatei anzeigen //
        if (code == KeyEvent.VK_F1) {
            motherFrame.showHelpDialog();
        }
        if (code == KeyEvent.VK_ESCAPE) {
            // Escape closes the hosting window, just like the close button.
            overElement.dispose();
        }
    }

    /** Aktionen der Tasten */
    public void keyTyped(KeyEvent e) {
    }

    /** Aktionen der Tasten */
    public void keyReleased(KeyEvent e) {
    }
}
