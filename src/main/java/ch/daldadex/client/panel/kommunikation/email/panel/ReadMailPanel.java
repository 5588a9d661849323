/*
 * Lists received mails in a single-selection list drawn by EmailListRenderer and handles mouse and
 * key input on that list. setMailData stores the vector and shows it, so list positions and vector
 * positions stay the same. A double click opens the selected mail in a MailView through the owning
 * EmailPanel. Delete removes the selected mail from the vector and asks the panel's MailHandler to
 * delete it by its mail number.
 */
package ch.daldadex.client.panel.kommunikation.email.panel;

import ch.daldadex.client.panel.kommunikation.email.EMail;
import ch.daldadex.client.panel.kommunikation.email.MailView;
import ch.daldadex.client.panel.kommunikation.email.renderer.EmailListRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * 
 * Das Panel, in welchem man die empfangenen Mail's anschauen kann.
 * 
 */
public class ReadMailPanel extends JPanel implements MouseListener,
		KeyListener {

	// LOKALE VARIABLEN
	private EmailPanel emailPanel;

	// VARIABLEN
	private BorderLayout layout;
	private JList listeMails;
	private EmailListRenderer mailsListRenderer;
	private JScrollPane scrollMailsList;

	private Vector<EMail> data;

	public ReadMailPanel(EmailPanel emailPanel) {

		this.emailPanel = emailPanel;

		setBackground(Color.WHITE);

		layout = new BorderLayout();
		listeMails = new JList();
		mailsListRenderer = new EmailListRenderer();
		scrollMailsList = new JScrollPane(listeMails);

		listeMails.setCellRenderer(mailsListRenderer);
		listeMails.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listeMails.setValueIsAdjusting(true);

		listeMails.addMouseListener(this);
		listeMails.addKeyListener(this);

		setLayout(layout);
		add(scrollMailsList, BorderLayout.CENTER);

	}

	// MAUSEVENTS
	public void mousePressed(MouseEvent e) {

		Object obj = e.getSource();

		if (obj.equals(listeMails)) {
			// A click count above one makes this run on the second press of a double click; single
			// presses only change the selection.
			if (e.getClickCount() > 1) {
				int index = listeMails.getSelectedIndex();
				// Doppelklick ohne Auswahl ignorieren
				if (index < 0) {
					return;
				}
				// Indexing the vector by the list index works because setMailData hands the same
				// vector to the list.
				EMail mail = data.get(index);
				MailView mailView = new MailView(emailPanel, this, mail);
				emailPanel.setNewCenterElement(mailView);
			}
		}
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	// KEYLISTENER
	public void keyPressed(KeyEvent e) {
		Object obj = e.getSource();
		if (obj.equals(listeMails)) {
			if (e.getKeyCode() == KeyEvent.VK_DELETE) {
				int index = listeMails.getSelectedIndex();
				// Löschen ohne Auswahl ignorieren
				if (index < 0) {
					return;
				}
				// The entry is removed from the vector before the handler call and marked read;
				// the list is then refreshed from the shortened vector so its positions match
				// again.
				EMail mail = data.remove(index);
				mail.setGelesen(true);
				emailPanel.getMailHandler().deleteMessage(mail.getMailNumber());
				listeMails.setListData(data);
			}
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	// ANDERES

	/**
	 * Setzt die Daten in die Liste ein
	 */
	public void setMailData(Vector<EMail> data) {
		this.data = data;
		listeMails.setListData(data);
	}
}
