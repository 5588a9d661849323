/*
 * Builds the wizard page where the server IP and port are entered. The IP field starts with the
 * local host's address and the port field with 7447. On Next the port text is parsed; only when
 * that works are both values stored in the frame's bean and written to the log, and the page moves
 * to an OverviewServerInstallPanel. Back shows the page passed to the constructor, and Cancel
 * opens an abort page built with this panel.
 */
package ch.daldadex.install.gui;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.InetAddress;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

@SuppressWarnings("serial")
public class IPBlockedServerInstallPanel extends JPanel implements
		ActionListener, KeyListener, TableLayoutInstallerSize, DaldaDexDefaults {
	
	private final ImageIcon iconClient = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
		getClass().getResource("InstallerLogo.png")
));
	
	private MainFrameInstall motherFrame;
	private JPanel lastPanel;
	
	private JPanel panelOben;
	
	private JLabel labelBild;
	private JLabel labelTitel;
	private JLabel labelText;
	
	private JButton buttonZurueck;
	private JButton buttonWeiter;
	private JButton buttonAbbrechen;
	
	private JLabel labelIP;
	private JLabel labelPort;

	private JTextField fieldIP;
	private JTextField fieldPort;
	
	public IPBlockedServerInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {
		
		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;
		this.panelOben = new JPanel();
		
		this.labelBild = new JLabel(iconClient);
		this.labelTitel = new MLJLabel("installerServerIPServerPort");
		this.labelText = new MLJLabel("installerDefineIPAndPort");
		
		this.buttonZurueck = new MLJButton("previousStep");
		this.buttonWeiter = new MLJButton("nextStep");
		this.buttonAbbrechen = new MLJButton("cancel");
		
		this.labelIP = new MLJLabel("installerServerIP");
		this.labelPort = new MLJLabel("installerServerPort");
		
		this.fieldIP = new JTextField();
		// The port is only prefilled text; the user can change it before pressing Next.
		this.fieldPort = new JTextField(String.valueOf(7447));
		
		InetAddress localHost;
		// If the local address can't be found, the exception is caught and the IP field is left
		// empty.
		try {
			localHost = InetAddress.getLocalHost();
		
		String ip = localHost.getHostAddress();
		
		fieldIP.setText(ip);
		}
		catch (Exception exc) {}
		fieldIP.setHorizontalAlignment(JTextField.CENTER);
		fieldPort.setHorizontalAlignment(JTextField.CENTER);
		
		labelIP.setFont(COMPANY_FONT);
		labelPort.setFont(COMPANY_FONT);
		
		labelIP.setForeground(Color.BLACK);
		labelPort.setForeground(Color.BLACK);
		
		labelTitel.setFont(COMPANY_FONT_BIG);
		labelTitel.setForeground(Color.BLACK);
		labelText.setFont(COMPANY_FONT);
		labelText.setForeground(Color.BLACK);
		
		panelOben.setBackground(Color.WHITE);
		
		buttonZurueck.setMnemonic('Z');
		buttonWeiter.setMnemonic('W');
		
		buttonZurueck.addActionListener(this);
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);
		
		// Column 1 and row 10 (-1) stretch; the two input rows are 1 and 3 rows below the header,
		// and the buttons sit in row 11, which is 24 high.
		double[][] size = {  { 10, -1, 80, 92,10,92,10,50,42,10},
							 { 26,26,20,20,10,20,10,20,10,20,-1,24,12 }};	
		
		this.setLayout(new TableLayout(size));
		
		this.add(labelIP, "1, 3");
		this.add(labelPort, "1, 5");
		this.add(fieldIP, "2, 3, 8, 3");
		this.add(fieldPort, "2, 5, 8, 5");
		this.add(labelBild, " 8, 0, 9, 1");
		this.add(labelTitel, "1, 0, 3, 0");
		this.add(labelText, " 1, 1, 5, 1");
		this.add(buttonZurueck, "3, 11");
		this.add(buttonWeiter, "5, 11");
		this.add(buttonAbbrechen, " 7, 11, 8, 11");
		// Added last, so it is painted behind the image and the title texts that share rows 0-1.
		this.add(panelOben, "0, 0, 9, 1");
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if(obj.equals(buttonZurueck)) {
			motherFrame.setPanel(lastPanel);
		}
		if (obj.equals(buttonWeiter)) {
			// The IP text goes to the bean just as it was typed.
			String ip = fieldIP.getText();
			// The port text must be a plain decimal int. Otherwise a message is shown, and neither
			// the IP nor the port reaches the bean.
			int port;
			try {
				// Integer.parseInt allows a sign but no spaces, so "7447" gives 7447, while "
				// 7447" or an empty field leads to the dialog.
				port = Integer.parseInt(fieldPort.getText());
			} catch (NumberFormatException nfe) {
				JOptionPane.showMessageDialog(this, "Ungültiger Server-Port: " + fieldPort.getText(),
						"Server-Port", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			motherFrame.getBean().setIP(ip);
			motherFrame.getBean().setPort(port);
			

			// The log entry is at INFO level and spans three lines: a header, then the
			// tab-indented IP and port, such as "\tServer-Port: 7447".
			DaldaDexLogger.getInstance().log(
					Priority.INFO, 
					this.getClass(), 
					"Server-IP und Server-Port: "
							+ System.lineSeparator()
								+ "\tServer-IP: " + ip
								+ System.lineSeparator()
								+ "\tServer-Port: " + port, 
					null);
			
			// The overview page gets this panel as its second argument, just as the other pages
			// pass themselves on.
			OverviewServerInstallPanel installPanel = new OverviewServerInstallPanel(motherFrame, this);
			motherFrame.setPanel(installPanel);
		}
		if (obj.equals(buttonAbbrechen)) {
			AbbruchInstallPanel abbruchPanel =
					new AbbruchInstallPanel(motherFrame, this);
			motherFrame.setPanel(abbruchPanel);
		}
	}
	
	public void keyPressed(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}

	public void keyReleased(KeyEvent e) {}
}
