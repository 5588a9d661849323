/*
 * Collects a subject and a free-text error description and sends them as a new Supportticket over
 * the main frame's connection. The Send button builds the ticket from the logged-in account and
 * the two fields, and passes it to sendObject with this dialog as the receiver of the reply. The
 * dialog then closes whether or not sending threw. The reply arrives in setData, which only writes
 * success or failure to the log. Escape in the fields, the text area or on the buttons closes the
 * dialog.
 */
package ch.daldadex.client.dialog;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.XSOSException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.generatedXSOS.Supportticket;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Dialog welches erlaubt den Support online über die uebliche Infrastruktur mitzuteilen
 */

public class OnlineSupportDialog extends MLJDialog implements ActionListener, KeyListener, TableLayoutBorderSize, ConnectionReturn {
    
    private MainFrame motherFrame;
    
    private TableLayout layout;
    
    private MLJButton buttonSend;
    private MLJButton buttonClose;
    
    private MLJLabel labelSubject;
    private MLJLabel labelError;
    
    private JTextField fieldSubject;
    
    private JTextArea areaError;
    private JScrollPane scrollErrorArea;
    
    public OnlineSupportDialog(MainFrame motherFrame) {
        super(motherFrame, "onlineSupport");
        
        this.motherFrame = motherFrame;
        
        this.setSize(450, 250);
        setResizable(true);
        setModal(true);
        
        addKeyListener(this);
        
        // Columns: 4-pixel margin, 100 for labels, gap, FILL for the inputs, two 100-pixel button
        // columns separated by a gap, margin. Rows: margin, subject, gap, first error line, FILL,
        // gap, buttons, margin. Only the FILL column and row grow when the resizable dialog is
        // enlarged.
        double size[][] = {{4d, 100d, 6d, TableLayout.FILL, 100d, 6d,
                100, 4d}, {4d, 22d, 6d, 22d,
                TableLayout.FILL, 10, 22d, 8d}};
        layout = new TableLayout(size);
        
        buttonSend = new MLJButton("send");
        buttonClose = new CloseButton(this);
        
        labelSubject = new MLJLabel("subject");
        labelError = new MLJLabel("error");
        
        fieldSubject = new JTextField();
        
        areaError = new JTextArea();
        scrollErrorArea = new JScrollPane(areaError);
        
        // Wraps at word boundaries, so long descriptions need no horizontal scrolling.
        areaError.setTabSize(2);
        areaError.setWrapStyleWord(true);
        areaError.setLineWrap(true);
        
        fieldSubject.addKeyListener(this);
        areaError.addKeyListener(this);
        scrollErrorArea.addKeyListener(this);
        buttonSend.addKeyListener(this);
        buttonClose.addKeyListener(this);
        
        buttonSend.addActionListener(this);
        
        getContentPane().setLayout(layout);
        
        // TableLayout constraints read column, then row: Close sits in column 4 and Send in column
        // 6, both in row 6, the bottom button row.
        getContentPane().add(buttonClose, "4, 6");
        getContentPane().add(buttonSend, "6, 6");
        
        getContentPane().add(labelSubject, "1, 1");
        getContentPane().add(labelError, "1, 3");
        
        // Four values give a span: the subject field covers columns 3 to 6 of row 1, and the text
        // area covers columns 3 to 6 over rows 3 and 4, so the area takes the row that grows.
        getContentPane().add(fieldSubject, "3, 1, 6, 1");
        getContentPane().add(scrollErrorArea, "3, 3, 6, 4");
    }
    
    @Override
    public void load() {
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();
        if (code == KeyEvent.VK_ESCAPE) {
            this.dispose();
        }
    }
    
    @Override
    public void keyReleased(KeyEvent e) {
    }
    
    @Override
    public void keyTyped(KeyEvent e) {
    }
    
    @Override
    public void actionPerformed(ActionEvent event) {
        Object obj = event.getSource();
        
        if (obj.equals(buttonSend)) {
            try {
                Account tempAccount;
                tempAccount = motherFrame.getConnection().getAccount();
                // The ticket's account field is filled from the account's getIdperson value.
                int personenID = tempAccount.getIdperson();
                String subject = fieldSubject.getText();
                String message = areaError.getText();
                Supportticket suppTicket = new Supportticket();
                suppTicket.setIdaccount(personenID);
                suppTicket.setDate(Utils.getDate());
                suppTicket.setTime(Utils.getTime());
                // The description goes into the fehler field and the subject into gui; NEW_FLAG
                // marks the ticket as a new object.
                suppTicket.setFehler(message);
                suppTicket.setGui(subject);
                suppTicket.setFlag(XSOS.NEW_FLAG);
                motherFrame.getConnection().sendObject(suppTicket, this);
            } catch (Exception excRuntime) {
                // Any exception while building or sending only shows this warning; the dialog
                // still closes below.
                Messager.showWarning(motherFrame, "error", "errorCantAdd", 3);
            }
            this.dispose();
        }
        
        if (obj.equals(buttonClose)) {
            this.dispose();
        }
    }
    
    @Override
    public void setDialog(Window overElement) {
    }
    
    @Override
    public void setData(Object data) {
        if (data instanceof Supportticket) {
            String id = ((Supportticket) data).getID();
            // A non-negative ID counts as success. The ID must parse as an integer, otherwise
            // parseInt throws NumberFormatException out of this method.
            if(Integer.parseInt(id)>=0) {
                DaldaDexLogger.getInstance().log(Priority.INFO, OnlineSupportDialog.class, "Supportticket wurde erfolgreich verschickt.", null);
                return;
            }
            // A negative ID is logged as a warning, with the returned object wrapped in an
            // XSOSException; nothing is shown to the user.
            DaldaDexLogger.getInstance().log(Priority.WARN, OnlineSupportDialog.class, "Das Ticket konnte nicht korrekt verschickt werden. Versuchen Sie es bitte über die Supporthotline.", new XSOSException((XSOS) data));
            return;
        }
        // Any reply that is not a Supportticket, null included, ends up here.
        DaldaDexLogger.getInstance().log(Priority.WARN, OnlineSupportDialog.class, "Das Ticket konnte nicht korrekt verschickt werden. Versuchen Sie es bitte über die Supporthotline.", new Exception("Return-Objekt ist kein XSOS."));
    }
}
