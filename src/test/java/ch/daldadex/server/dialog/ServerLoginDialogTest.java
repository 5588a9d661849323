package ch.daldadex.server.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.net.ServerSettingBean;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Test;

/** The login dialog opens the main frame only for the login of the server settings (needs a display). */
public class ServerLoginDialogTest {

	private static Component find(Container container, Class<?> type, String text) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
				return c;
			}
		}
		return null;
	}

	private static void login(ServerLoginDialog dialog, String user, String password) {
		Container pane = dialog.getContentPane();
		for (Component c : pane.getComponents()) {
			if (c.getClass() == JTextField.class) {
				((JTextField) c).setText(user);
			}
		}
		((JPasswordField) find(pane, JPasswordField.class, null)).setText(password);
		((JButton) find(pane, JButton.class, "Login")).doClick();
	}

	@Test
	public void onlyTheSettingsLoginShowsTheMainFrame() {
		ServerSettingBean bean = ServerSettingBean.createServerSettingBean();
		MainFrame frame = MainFrame.getInstance();
		ServerLoginDialog dialog = new ServerLoginDialog(frame);

		login(dialog, bean.getUsername(), bean.getPassword() + "x");
		assertFalse(frame.isVisible());

		login(dialog, bean.getUsername(), bean.getPassword());
		assertTrue(frame.isVisible());
		frame.setVisible(false);
	}
}
