/*
 * Provides the window content for composing a text message and sending it through the server
 * connection. Pressing Send builds one Sms object per entered number and sends it to the server
 * with this panel as the reply target. Each reply arrives in setData, which normalises the number
 * and sends the text-area message. Phone replies requested by setNatelNumber also arrive there,
 * and their numbers are appended to the number field. setDialog must be called before Send or
 * Escape is used, because both dispose that window.
 */
package ch.daldadex.client.panel.kommunikation.sms;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.SMS;
import ch.daldadex.together.xsos.generatedXSOS.Sms;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * <h1>SMSPanel</h1>
 * <p>
 * This class represents the modul to write the sms and send it.
 * </p>
 */
public class SMSPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener,
        TableLayoutBorderSize {

    private MainFrame motherFrame;

    /**
     * Window that hosts this panel, set through setDialog. Send and Escape dispose it.
     */
    private Window overElement;

    private TableLayout layout;

    private MLJLabel labelNatelNummer;

    private JTextField fieldNatelNummer;

    private MLJLabel labelText;

    private JTextArea areaText;

    private JScrollPane scrollTextArea;

    private JTextField fieldTextChars;

    private MLJCheckBox checkSMSsaveable;

    private MLJButton buttonReset;

    private MLJButton buttonSend;

    private SMS actualSMS;

    /**
     * This constructor creates the main panel to write the sms text. On this
     * panel it is possible to set different things, like the sending number,
     * the text and so on.
     */
    public SMSPanel(MainFrame motherFrame) {
        super(motherFrame);
        this.motherFrame = motherFrame;

        this.setSize(330, 180);

        // The same key listener is attached to the panel and to each child below, so F1, F5 and
        // Escape work wherever the focus is.
        this.addKeyListener(this);

        // Initilizing the layout manager
        double[][] size = { { 4, 50, 50, 6, 0.1, -1,
                100, 4 },
                { 4, 22, 6, 22, 6, -1,
                        6, 22, 6, 22, 8 } };
        // In TableLayout, values of 1 or more are pixels, 0.1 is a tenth of the leftover space and
        // -1 fills the rest. Column 5 and row 5 therefore grow with the window.
        layout = new TableLayout(size);

        // Initilizing the different components
        this.labelNatelNummer = new MLJLabel("handyNumber");
        this.fieldNatelNummer = new JTextField();
        this.labelText = new MLJLabel("text");
        this.areaText = new JTextArea("Eine Testnachricht von demo.example");
        this.scrollTextArea = new JScrollPane(areaText);
        // The counter starts at 160 minus the length of the preset text, the same rule keyPressed
        // uses later.
        int zeichen = 160 - this.areaText.getText().length();
        this.fieldTextChars = new JTextField(String.valueOf(zeichen));
        this.checkSMSsaveable = new MLJCheckBox("smsSaveable", true);
        this.buttonReset = new DeleteButton(this);
        this.buttonSend = new MLJButton("send");

        // Add special values for the components

        this.labelNatelNummer.setForeground(Color.BLACK);
        this.labelText.setForeground(Color.BLACK);
        this.checkSMSsaveable.setBackground(this.getBackground());
        this.areaText.setLineWrap(true);
        this.areaText.setTabSize(1);
        this.areaText.setWrapStyleWord(true);
        // Read-only counter that only keyPressed and the reset branch update.
        this.fieldTextChars.setEditable(false);
        this.fieldTextChars.setHorizontalAlignment(JTextField.CENTER);
        this.fieldTextChars.setBackground(DaldaDexColor.PANEL_BACKGROUND);

        // Add the keylistener

        this.fieldNatelNummer.addKeyListener(this);
        this.fieldTextChars.addKeyListener(this);
        this.areaText.addKeyListener(this);
        this.scrollTextArea.addKeyListener(this);
        this.buttonReset.addKeyListener(this);
        this.buttonSend.addKeyListener(this);
        this.buttonSend.addActionListener(this);

        // Add the components on the main panel

        this.setLayout(layout);
        this.add(this.labelNatelNummer, "1, 1, 2, 1");
        this.add(this.fieldNatelNummer, "4, 1, 6, 1");
        this.add(this.labelText, "1, 3, 2, 3");
        // The constraint spans columns 4 to 6 and rows 3 to 5, so the text area takes the growing
        // middle row.
        this.add(this.scrollTextArea, "4, 3, 6, 5");
        this.add(this.checkSMSsaveable, "4, 7, 6, 7");
        this.add(this.fieldTextChars, "1, 9");
        this.add(this.buttonReset, "4, 9");
        this.add(this.buttonSend, "6, 9");

    }

    @Override
    public String getID() {
        return "002-025-001";
    }

    @Override
    public String getModuleName() {
        return "SMS";
    }

    @Override
    public String getDescription() {
        return "Über dieses Menü kann der Benutzer SMS schreiben";
    }

    @Override
    public String getContentInformations() {
        // The content summary is the current message text.
        return areaText.getText();
    }

    @Override
    public void setData(Object data) {
        if (data != null) {
            if (data instanceof Sms) {
                Sms sms = (Sms) data;

                // Das SMS schreiben!
                try {
                    // Reached when the server replies to an Sms sent from actionPerformed. The
                    // message is read from the text area when the reply arrives, not from the Sms
                    // object.
                    SMSUtils testSMS = new SMSUtils();
                    String handynumber = sms.getNumber();
                    String message = areaText.getText();
                    boolean save = checkSMSsaveable.isSelected();
                    
                    //TODO Die Nummer muss kontrolliert werden!
                    if(handynumber == null){
                        handynumber = "";
                    }
                    // Normalisation traced: "+41791234567" loses the plus and, with no leading
                    // zero, gets "00" to become "0041791234567". "0791234567" has its single zero
                    // replaced to give "0041791234567". A number already starting with "00" is
                    // left unchanged, and a null number ends up as "00".
                    if(handynumber.startsWith("+")){
                        handynumber = handynumber.substring(1, handynumber.length());
                    }
                    if(handynumber.startsWith("0") && !handynumber.startsWith("00")){
                        handynumber = "0041" + handynumber.substring(1, handynumber.length());
                    }
                    if(!handynumber.startsWith("00")){
                        handynumber = "00" + handynumber;
                    }
                    if(message == null){
                        message = "";
                    }
                    
                    // Any exception from sending, including creating SMSUtils, falls into the
                    // catch and is logged rather than passed on.
                    String xmlResult = testSMS.send("Example Sender", handynumber, message);

                    // The raw reply text is only printed to standard output and not parsed.
                    System.out.println(xmlResult);
                } catch (Exception exc) {
                    // Alles muss Gelogt werden!
                    DaldaDexLogger
                            .getInstance()
                            .log(
                                    Priority.ERROR,
                                    SMSPanel.class,
                                    "Das SMS konnte nicht an den Server für das Senden der Nachricht verschickt werden.",
                                    exc);
                }

            } else if (data instanceof Phone) {
                Phone phone = (Phone) data;
                try {

                    // Each number is added with a trailing ";" so several replies build a list
                    // that the Send branch can split. A null phone number throws a
                    // NullPointerException, which is caught and logged.
                    if (!phone.getPhonenumber().isEmpty()) {
                        fieldNatelNummer.setText(fieldNatelNummer.getText()
                                + phone.getPhonenumber() + ";");
                    }
                } catch (NullPointerException nullPointerException) {
                    DaldaDexLogger
                            .getInstance()
                            .log(
                                    Priority.ERROR,
                                    SMSPanel.class,
                                    "Das Telefon-Objekt ist null.",
                                    nullPointerException);
                }

            }
        }
    }

    @Override
    public void load() {
        // ToDo should be implemented!
    }

    @Override
    public void setDialog(Window overElement) {
        this.overElement = overElement;
    }

    @Override
    public Rectangle getBounds() {
        // Centres the panel over the main frame. For a frame at (100, 50) sized 800x600 and a
        // 330x180 panel: x = 400 + 100 - 165 = 335 and y = 300 + 50 - 90 = 260.
        Dimension thisSize = this.motherFrame.getSize();
        Point thisLocation = this.motherFrame.getLocation();
        return new Rectangle((thisSize.width / 2) + thisLocation.x
                - (this.getSize().width / 2), (thisSize.height / 2)
                + thisLocation.y - (this.getSize().height / 2), this.getSize().width,
                this.getSize().height);
    }

    /**
     * This method clears the number field and requests the phones of the
     * selected persons; the numbers are added when they arrive in setData.
     */
    public void setNatelNumber(List<Person> selectedPersons) {
        // The field is cleared first so only the phones of the current selection are listed. One
        // GET_BY_PERSON request is sent per person, and an exception for one person is printed
        // while the loop goes on with the next.
        this.fieldNatelNummer.setText("");
        for (Person person : selectedPersons) {
            Phone allPhones = new Phone();
            allPhones.setIdperson(new Integer(person.getID()));
            allPhones.setFlag(Phone.GET_BY_PERSON);
            try {
                motherFrame.getConnection().sendObject(allPhones, this);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();

        // The reset branch puts "07" in the number field, clears the message and restores the
        // counter to the full 160.
        if (obj.equals(this.buttonReset)) {
            // This is the case when the delete button is pressed!

            // Reset the different components!
            this.fieldNatelNummer.setText("07");
            this.areaText.setText("");
            this.fieldTextChars.setText("160");
        }

        if (obj.equals(this.buttonSend)) {
            // this is the case when the send button is pressed!
            String numbersAsString = fieldNatelNummer.getText().replaceAll(" ", "");
            List<String> numbers = Arrays.asList(numbersAsString.split("\\s*;\\s*"));
            String message = areaText.getText();
            
            SMSUtils testSMS;
            try {
                testSMS = new SMSUtils();
                for(String number : numbers){
                    // Each Sms gets the id "-1", the account user id from the connection, the
                    // message, the number, and the current date and time as strings. The NEW_FLAG
                    // marks it as a new record for the server.
                    if(!number.isEmpty()){
                        // The server stores the SMS; its reply reaches setData, which sends it.
                        Sms sms = new Sms("-1", Integer.parseInt(motherFrame.getConnection().getUserIDAccounts()), message, number, "", "",
                                new java.sql.Date(System.currentTimeMillis()).toString(), new java.sql.Time(System.currentTimeMillis()).toString());
                        sms.setFlag(XSOS.NEW_FLAG);
                        motherFrame.getConnection().sendObject(sms, this);
                        // The host window is disposed once the first number is sent, and the loop
                        // still sends the remaining numbers. A null overElement, from setDialog
                        // not having been called, throws inside the try and is logged.
                        overElement.dispose();
                    }
                }
            } catch (Exception exception) {
                // Failures here include a user id that Integer.parseInt cannot read, which stops
                // the loop at that point.
                DaldaDexLogger
                        .getInstance()
                        .log(
                                Priority.ERROR,
                                SMSPanel.class,
                                "Fehler beim Sender der SMS.",
                                exception);
            }

        }

    }

    @Override
    public void keyPressed(KeyEvent e) {
        Object obj = e.getSource();
        int code = e.getKeyCode();

        // Only the text area updates the counter. Text longer than 160 characters is cut back to
        // its first 160, and the counter is not changed in that case.
        if (obj.equals(this.areaText)) {
            String text = this.areaText.getText();
            int length = text.length();
            if (length <= 160) {
                this.fieldTextChars.setText(String.valueOf(160 - length));
            } else {
                text = text.substring(0, 160);
                this.areaText.setText(text);
            }

        }

        if (code == KeyEvent.VK_F1) {
            // This is the case when the f1 is pressed
            this.motherFrame.showHelpDialog();
        }

        // Escape closes the host window, so setDialog must have been called before it is pressed.
        if (code == KeyEvent.VK_ESCAPE) {
            // This is the case when the escape button is pressed!
            // Close the dialog!
            this.overElement.dispose();
        }
        
        // F5 opens the number selection dialog, centred on the main frame the same way getBounds
        // centres this panel. load runs before setVisible so the dialog is filled before it
        // appears.
        if (code == KeyEvent.VK_F5){
            //This is the case when f5 is pressed!!
            SMSNumberDialog dlg = new SMSNumberDialog(this.motherFrame, this);
            
            Point pointFrame = this.motherFrame.getLocation();
            Dimension dimFrame = this.motherFrame.getSize();
            Dimension dimDialog = dlg.getSize();
            
            dlg.setLocation(pointFrame.x
                    + (dimFrame.width / 2 - dimDialog.width / 2), pointFrame.y
                    + (dimFrame.height / 2 - dimDialog.height / 2));
            
            dlg.load();
            
            dlg.setVisible(true);
        }

    }

    @Override
    public void keyReleased(KeyEvent e) {
        // nothing to do here
    }

    @Override
    public void keyTyped(KeyEvent e) {
        // nothing to do here
    }
}
