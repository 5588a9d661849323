/*
 * Shows one received EMail and lets the user reply to its sender. The constructor builds a header
 * of five label/value rows (date, sender, copy, blind copy, subject) above a wrapping text area
 * that holds the body, with two buttons below. The reply button works over two clicks. The first
 * click turns it into a send button and opens a reply space above the old text. The second click
 * sends through emailPanel's MailHandler and, on success, puts readPanel back in the centre. The
 * back button returns to readPanel at any time.
 */
package ch.daldadex.client.panel.kommunikation.email;

import ch.daldadex.client.panel.kommunikation.email.panel.EmailPanel;
import ch.daldadex.client.panel.kommunikation.email.panel.ReadMailPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

 public class MailView extends JPanel implements ActionListener
 {
     private EmailPanel    emailPanel;
     private ReadMailPanel readPanel;
     private EMail         mail;
 
     private BorderLayout layout;
     
     private JPanel    panelNorth;
     private JTextArea mailText;
     private JScrollPane scrollMail;
 
     private JPanel      panelSouth;
     private FlowLayout  layoutSouth;
     private JButton     buttonAntworten;
     private JButton     buttonBack;
 
     private BorderLayout layoutNorth;
     private JPanel       panelLabels;
     private JPanel       pabelFields;
 
     private GridLayout   layoutLabels;
     private JLabel       labelDate;
     private JLabel       labelAn;
     private JLabel       labelCC;
 	private JLabel       labelBCC;
 	private JLabel       labelBetreff;
 
     private GridLayout   layoutFields;
     private JLabel       labelDateView;
 	private JTextField   fieldAn;
 	private JTextField   fieldCC;
 	private JTextField   fieldBCC;
 	private JTextField   fieldBetreff;
     
     /**
     * Constructs a JPanel with a JTextArea to view and send e-mails.
     * It allows to reply an E-Mail or to go back to the ReadMailPanel.
     * @param emailPanel
     * @param readPanel
     * @param mail
     */
     public MailView(EmailPanel emailPanel, ReadMailPanel readPanel, EMail mail)
     {
         this.emailPanel = emailPanel;
         this.readPanel  = readPanel;
         this.mail       = mail;
         
         this.setBackground(Color.WHITE);
         // PreInit
         layout          = new BorderLayout();
         panelNorth      = new JPanel();
         // The text area starts with the message body, and a reply later rewrites this same area
         // in place.
         mailText        = new JTextArea(mail.getMessage());
         scrollMail      = new JScrollPane(mailText);
         panelSouth      = new JPanel();
         layoutSouth     = new FlowLayout(FlowLayout.RIGHT);
         buttonAntworten = new JButton("Antworten");
         buttonBack      = new JButton("Zur\u00fcck");
         layoutNorth     = new BorderLayout();
         panelLabels     = new JPanel();
         pabelFields     = new JPanel();
         // Both grids have five rows, so each label lines up with the value added at the same
         // position; adding to one grid without the other shifts every pair below it.
         layoutLabels    = new GridLayout(5,1);
 		labelDate       = new JLabel("Datum:");
         labelAn         = new JLabel("An:");
 		labelCC         = new JLabel("Kopie:");
         labelBCC        = new JLabel("BCC:");
 		labelBetreff    = new JLabel("Betreff:   ");
         layoutFields    = new GridLayout(5,1);
 		labelDateView   = new JLabel(mail.getDatum());
         // Shows "Name <Adresse>", or only the address when the sender name is null, as
         // EMail.toString produces.
         fieldAn         = new JTextField(mail.toString());
 		fieldCC         = new JTextField();
         fieldBCC        = new JTextField();
 		fieldBetreff    = new JTextField(mail.getBetreff());
 
         panelSouth.setBackground(Color.WHITE);
         panelLabels.setBackground(Color.WHITE);
         pabelFields.setBackground(Color.WHITE);
         labelDate.setForeground(Color.BLACK);
         labelAn.setForeground(Color.BLACK);
         labelCC.setForeground(Color.BLACK);
         labelBCC.setForeground(Color.BLACK);
         labelBetreff.setForeground(Color.BLACK);
         labelDateView.setForeground(Color.BLACK);
         mailText.setTabSize(2);
         mailText.setLineWrap(true);
         mailText.setWrapStyleWord(true);
         // Putting the caret at 0 keeps a long body scrolled to its top when the view first
         // appears.
         mailText.setCaretPosition(0);
         
         // Listener
         buttonAntworten.addActionListener(this);
         buttonBack.addActionListener(this);
         
         // Init
         panelLabels.setLayout(layoutLabels);
         panelLabels.add(labelDate);
         panelLabels.add(labelAn);
         panelLabels.add(labelCC);
         panelLabels.add(labelBCC);
         panelLabels.add(labelBetreff);
         
         pabelFields.setLayout(layoutFields);
         pabelFields.add(labelDateView);
         pabelFields.add(fieldAn);
         pabelFields.add(fieldCC);
         pabelFields.add(fieldBCC);
         pabelFields.add(fieldBetreff);
         
         panelNorth.setLayout(layoutNorth);
         // The labels take their preferred width on the left, and the value column stretches over
         // the remaining width.
         panelNorth.add(panelLabels,"West");
         panelNorth.add(pabelFields,"Center");
         
         panelSouth.setLayout(layoutSouth);
         panelSouth.add(buttonAntworten);
         panelSouth.add(buttonBack);
         
         this.setLayout(layout);
         this.add(panelNorth,"North");
         this.add(scrollMail,"Center");
         this.add(panelSouth,"South");
     }
 
     @Override
     public void actionPerformed(ActionEvent e)
     {
         Object obj = e.getSource();
         
         if( obj.equals(buttonAntworten) )
         {
             // No action command is set, so getActionCommand falls back to the button text; after
             // setText("Senden") this test fails, and the next click sends.
             if( buttonAntworten.getActionCommand().equals("Antworten") )
             {
                 buttonAntworten.setText("Senden");
 
                 String text = mailText.getText().trim();
                 // Puts two blank lines and a star rule above the trimmed original, so the reply
                 // is typed at the top where the caret is placed.
                 mailText.setText("\n\n*****************************************************\n\n" + text);
                 mailText.setCaretPosition(0);
                 // setFocusable(true) lets the area take keyboard focus so the user can type the
                 // reply.
                 mailText.setFocusable(true);
             }
             else
             {
                 // The recipient is the original sender's address alone, not the text of fieldAn,
                 // and the three-argument sendMail passes empty copy and blind-copy lists.
                 String email   = mail.getSenderAdresse();
                 String betreff = fieldBetreff.getText();
                 String message = mailText.getText();
                 // The view switches back only when sendMail returned null; an error text is shown.
                 String fehler = emailPanel.getMailHandler().sendMail(email, betreff, message);
                 if( fehler != null )
                 {
                     JOptionPane.showMessageDialog(this, fehler, "Fehler", JOptionPane.ERROR_MESSAGE);
                     return;
                 }
                 emailPanel.setNewCenterElement(readPanel);
                 readPanel.updateUI();
             }
         }
         
         // Back returns to the read panel without sending and leaves the reply button in whatever
         // state it had; a new MailView starts again with "Antworten".
         if( obj.equals(buttonBack) )
         {
             emailPanel.setNewCenterElement(readPanel);
             readPanel.updateUI();
         }
     }
 }
