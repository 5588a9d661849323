package ch.daldadex.server.gui.panel.spyUtility;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.net.ServerOneButler;
import ch.daldadex.together.interfaces.ClientServerConnection;
import ch.daldadex.together.interfaces.MainFunction;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.net.Socket;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Zeigt die angemeldeten Clients und auf Wunsch ein Bild des Bildschirms des gewaehlten Clients.
 * Der Client schickt auf jede Verbindung zu seinem Port (Serverport + 20) ein PNG und schliesst.
 */
public class SpyClientPanel extends JPanel implements ActionListener, MainFunction {

	/** Der Port, auf dem die Clients ihr Bild liefern. */
	public static final int SPY_PORT = ClientServerConnection.DEFAULT_PORT + 20;

	private DefaultListModel<String> modelClients = new DefaultListModel<String>();
	private DefaultListModel<InetAddress> addresses = new DefaultListModel<InetAddress>();
	private JList<String> listClients = new JList<String>(modelClients);
	private JLabel labelImage = new JLabel();
	private JButton buttonShow = new JButton("Bildschirm anzeigen");

	public SpyClientPanel(MainFrame motherFrame) {
		super(new BorderLayout());
		for (ServerOneButler butler : motherFrame.getServer().getButlers()) {
			if (butler.getUserName() != null) {
				modelClients.addElement(butler.getUserName() + " (" + butler.getSocket().getInetAddress().getHostAddress() + ")");
				addresses.addElement(butler.getSocket().getInetAddress());
			}
		}
		buttonShow.addActionListener(this);
		JPanel panelLeft = new JPanel(new BorderLayout());
		panelLeft.add(new JScrollPane(listClients), BorderLayout.CENTER);
		panelLeft.add(buttonShow, BorderLayout.SOUTH);
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelLeft, new JScrollPane(labelImage)), BorderLayout.CENTER);
	}

	/** Holt das Bild des gewaehlten Clients. */
	public void actionPerformed(ActionEvent e) {
		int index = listClients.getSelectedIndex();
		if (index < 0) {
			return;
		}
		try (Socket socket = new Socket(addresses.get(index), SPY_PORT)) {
			BufferedImage image = ImageIO.read(socket.getInputStream());
			labelImage.setText(null);
			labelImage.setIcon(new ImageIcon(image));
		} catch (Exception exc) {
			labelImage.setIcon(null);
			labelImage.setText("Kein Bild: " + exc);
		}
	}

	public String getID() {
		return "001-002-003";
	}

	public String getModuleName() {
		return "Spy Control Center";
	}

	public String getDescription() {
		return "Bildschirme der angemeldeten Clients anzeigen.";
	}

	public String getContentInformations() {
		return null;
	}
}
