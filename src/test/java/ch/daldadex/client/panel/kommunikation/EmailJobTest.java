package ch.daldadex.client.panel.kommunikation;

import static ch.daldadex.client.panel.verwaltung.VerwaltungJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.kommunikation.email.EMail;
import ch.daldadex.client.panel.kommunikation.email.EmailPropertiesBean;
import ch.daldadex.client.panel.kommunikation.email.panel.EmailPanel;
import ch.daldadex.client.panel.kommunikation.email.panel.ReadMailPanel;
import ch.daldadex.client.panel.kommunikation.email.panel.SendMailPanel;
import ch.daldadex.client.net.ClientSettingDataBean;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The e-mail tile, set to a local SMTP/IMAP server (GreenMail on the standard ports the
 * MailHandler uses), sends a mail, loads the inbox and deletes the mail there.
 */
public class EmailJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	private static void collect(Container container, List<Component> found) {
		for (Component component : container.getComponents()) {
			if (component instanceof JTextField || component instanceof JButton || component instanceof JTextArea) {
				found.add(component);
			}
			if (component instanceof Container && !(component instanceof javax.swing.JComboBox)) {
				collect((Container) component, found);
			}
		}
	}

	@Test
	public void sendLoadAndDeleteAMail() throws Exception {
		GreenMail mailServer = new GreenMail(new ServerSetup[] { new ServerSetup(25, null, "smtp"), new ServerSetup(143, null, "imap") });
		mailServer.start();
		mailServer.setUser("lena@localhost", "lena", "pw");
		ClientSettingDataBean settings = ClientSettingDataBean.loadBean();
		EmailPropertiesBean before = settings.getMailProps();
		try {
			settings.setMailProps(new EmailPropertiesBean("lena@localhost", "Lena", "localhost", "imap", "lena", "pw", "Deutsch", "", "Gruss Lena"));
			EmailPanel panel = (EmailPanel) tile(true, 1, -1);
			panel.load();

			SendMailPanel send = new SendMailPanel(panel.getMailHandler(), panel, null);
			List<Component> parts = new ArrayList<>();
			collect(send, parts);
			SwingUtilities.invokeAndWait(() -> {
				List<JTextField> fields = new ArrayList<>();
				for (Component part : parts) {
					if (part instanceof JTextField && !(part.getParent() instanceof ch.daldadex.together.gui.time.DateFieldPanel)) {
						fields.add((JTextField) part);
					}
				}
				find(send, ch.daldadex.together.gui.email.EmailField.class).setText("lena@localhost");
				fields.get(fields.size() - 1).setText("Lehrvertrag");
				fields.get(fields.size() - 3).setText("max@localhost");
				fields.get(fields.size() - 2).setText("ida@localhost");
				for (Component part : parts) {
					if (part instanceof JTextArea) {
						((JTextArea) part).setText("Bitte unterschreiben.");
					}
					if (part instanceof JButton && "Senden".equals(((JButton) part).getText())) {
						((JButton) part).doClick();
					}
				}
			});
			assertTrue(mailServer.waitForIncomingEmail(5000, 3));
			MimeMessage received = mailServer.getReceivedMessages()[0];
			assertEquals("Lehrvertrag", received.getSubject());
			assertTrue(String.valueOf(received.getContent()).contains("Gruss Lena"));

			ReadMailPanel read = new ReadMailPanel(panel);
			panel.getMailHandler().loadMessages(read);
			JList<?> list = find(read, JList.class);
			waitFor(() -> list.getModel().getSize() == 1);
			assertEquals("Lehrvertrag", ((EMail) list.getModel().getElementAt(0)).getBetreff());

			SwingUtilities.invokeAndWait(() -> {
				list.setSelectedIndex(0);
				read.keyPressed(new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
			});
			assertEquals(2, mailServer.getReceivedMessages().length);

			// a mail with an attachment shows its text
			com.icegreen.greenmail.util.GreenMailUtil.sendAttachmentEmail("lena@localhost", "max@localhost", "Zeugnis",
					"Siehe Anhang.", new byte[] { 1 }, "application/pdf", "zeugnis.pdf", "Zeugnis", mailServer.getSmtp().getServerSetup());
			ReadMailPanel again = new ReadMailPanel(panel);
			panel.getMailHandler().loadMessages(again);
			JList<?> mails = find(again, JList.class);
			waitFor(() -> mails.getModel().getSize() == 1);
			assertEquals("Siehe Anhang.", ((EMail) mails.getModel().getElementAt(0)).getMessage().trim());
		} finally {
			settings.setMailProps(before);
			mailServer.stop();
		}
	}
}
