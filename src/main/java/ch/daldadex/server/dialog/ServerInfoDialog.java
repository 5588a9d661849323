package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.Utils;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Zeigt Version, Port und Status des Servers.
 */
public class ServerInfoDialog extends JDialog
{
    public ServerInfoDialog(MainFrame mother_frame)
    {
	super(mother_frame, "Info", true);
	String version;
	try
	{
	    version = Utils.getDaldaDexVersion();
	}
	catch (NoManifestException exc)
	{
	    version = "Entwicklungsmodus";
	}
	ServerSettingBean bean = ServerSettingBean.createServerSettingBean();
	JPanel panel = new JPanel(new GridLayout(0, 1));
	panel.setBackground(Color.WHITE);
	panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	panel.add(new JLabel("DaldaDex Server"));
	panel.add(new JLabel("Version: " + version));
	panel.add(new JLabel("Port: " + (bean == null ? "-" : String.valueOf(bean.getPort()))));
	panel.add(new JLabel("Status: " + (mother_frame.getServer() == null ? "Offline" : "Online")));
	setContentPane(panel);
	pack();
    }
}
