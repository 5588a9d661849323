package ch.daldadex.server.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static ch.daldadex.server.gui.ServerJobsTest.find;

import ch.daldadex.server.gui.panel.accountsAdmin.DaldaDexServiceSettingsPanel;
import ch.daldadex.server.gui.panel.accountsAdmin.ServerIPPortAdminPanel;

import java.awt.Window;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Without ServerData.daldadex the installer's defaults are written; changes are kept in the file. */
public class ServerSettingBeanTest {

	private byte[] saved;

	@Before
	public void keepFile() throws Exception {
		saved = ServerSettingBean.getFile().exists() ? Files.readAllBytes(ServerSettingBean.getFile().toPath()) : null;
	}

	@After
	public void restoreFile() throws Exception {
		if (saved != null) {
			Files.write(ServerSettingBean.getFile().toPath(), saved);
		} else {
			ServerSettingBean.getFile().delete();
		}
	}

	@Test
	public void missingFileGivesDefaultsAndChangesAreKept() throws Exception {
		ServerSettingBean.getFile().delete();
		ServerSettingBean bean = ServerSettingBean.createServerSettingBean();
		assertEquals(7447, bean.getPort());
		assertEquals("Admin", bean.getUsername());
		assertEquals("123", bean.getPassword());
		assertTrue(ServerSettingBean.getFile().isFile());

		bean.setFirmenId(42);
		bean.saveBean();
		ServerSettingBean.createServerSettingBean().addSMSCount(10);
		ServerSettingBean reread = ServerSettingBean.createServerSettingBean();
		assertEquals(Integer.valueOf(42), reread.getFirmenId());
		assertEquals(10, reread.getSMSCount());
	}

	/** Presses the button and answers each question with its first option ("Ja", "yes", "ok"). */
	private static void pressAndConfirm(AbstractButton button) {
		Set<JOptionPane> seen = new HashSet<JOptionPane>();
		Timer answer = new Timer(100, e -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing()) {
					for (JOptionPane pane : find(window, JOptionPane.class)) {
						// answered a tick after it is seen: a JOptionPane resets its value when its
						// COMPONENT_SHOWN comes, so an answer before that is lost
						if (!seen.add(pane)) {
							pane.setValue(pane.getInitialValue());
						}
					}
				}
			}
		});
		answer.start();
		try {
			button.doClick();
		} finally {
			answer.stop();
		}
	}

	/** The port tab and the web-service tab, opened together, each keep what the other one saved. */
	@Test
	public void eachSettingsTabKeepsWhatTheOtherSaved() throws Exception {
		ServerSettingBean.createDefaultBeanToFile();
		ServerIPPortAdminPanel portTab = new ServerIPPortAdminPanel(null);
		DaldaDexServiceSettingsPanel serviceTab = new DaldaDexServiceSettingsPanel(null);

		find(portTab, JTextField.class).get(1).setText("7448");
		pressAndConfirm(find(portTab, AbstractButton.class).get(0));
		List<JTextField> service = find(serviceTab, JTextField.class);
		service.get(0).setText("42");
		service.get(1).setText("geheim");
		service.get(2).setText("100");
		service.get(3).setText("200");
		pressAndConfirm(find(serviceTab, AbstractButton.class).get(0));
		assertEquals(7448, ServerSettingBean.createServerSettingBean().getPort());
		find(portTab, JTextField.class).get(1).setText("7449");
		pressAndConfirm(find(portTab, AbstractButton.class).get(0));

		ServerSettingBean stored = ServerSettingBean.createServerSettingBean();
		assertEquals(7449, stored.getPort());
		assertEquals(Integer.valueOf(42), stored.getFirmenId());
		assertEquals("geheim", stored.getFirmenPasswort());
		assertEquals(100, stored.getDaldadexWSCronjobDelayBeobachtungenUsers());
		assertEquals(200, stored.getDaldadexWSCronjobDelayMultichecks());
	}
}
