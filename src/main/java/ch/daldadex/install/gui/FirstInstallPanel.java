/*
 * Builds the welcome page of an installer wizard: an image on the left, a title and a read-only
 * wrapped text on white, and Back, Next and Cancel buttons in a table layout. The constructor
 * creates and places all components, and then actionPerformed only has to swap pages through the
 * shared MainFrameInstall. Next hands this panel to a LicenseInstallPanel, and Cancel hands it to
 * an AbbruchInstallPanel; both are shown with motherFrame.setPanel.
 */
package ch.daldadex.install.gui;

import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LanguageListener;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJTextArea;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

@SuppressWarnings("serial")
public class FirstInstallPanel extends JPanel implements
		ActionListener,
		TableLayoutInstallerSize,
		LanguageListener,
		DaldaDexDefaults {
	
	/**
	 * getResource with a relative name looks up the image in this class's package on the
	 * classpath.
	 */
	private ImageIcon iconClient = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
		getClass().getResource("LeftImageInstaller.jpg")
));
	
	private MainFrameInstall motherFrame;
	
	private JLabel labelBild;

	private JPanel panelText;

	private JPanel panelButtons;
	private JPanel panelOben;

	private JButton buttonZurueck;
	private JButton buttonWeiter;
	private JButton buttonAbbrechen;

	private JLabel labelOben;
	private JTextArea textUnten;

	
	public FirstInstallPanel(MainFrameInstall motherFrame) {
		this.motherFrame = motherFrame;
		panelOben = new JPanel();

		labelBild = new JLabel(iconClient);
		panelText = new JPanel();
		panelButtons = new JPanel();
		
		buttonZurueck = new MLJButton("previousStep");
		buttonWeiter = new MLJButton("installerLetsGo");
		buttonAbbrechen = new MLJButton("cancel");
		labelOben = new MLJLabel("installerWelcomeTitle");
		textUnten = new MLJTextArea("installerWelcomeText");
		
		panelText.setBackground(Color.WHITE);
		
		// This panel holds no earlier page, so Back stays disabled and gets no listener.
		buttonZurueck.setEnabled(false);
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);
		
		labelOben.setFont(COMPANY_FONT_BIG);
		labelOben.setForeground(Color.BLACK);
		
		panelOben.setBackground(Color.WHITE);
		
		textUnten.setFont(COMPANY_FONT);
		textUnten.setBackground(Color.WHITE);
		textUnten.setForeground(Color.BLACK);
		textUnten.setSelectionColor(DALDADEX_BLUE);
		textUnten.setEditable(false);
		textUnten.setLineWrap(true);
		textUnten.setWrapStyleWord(true);
		
		// TableLayout reads -1 as fill, so column 2 and row 2 take all leftover space. With the
		// fixed sizes, the image column is 163 wide and each button cell is 92 by 24.
		double[][] size = {  
				{ 163,10, -1, 92, 10, 92,10,92,10 },
				{ 10,20,-1,13,24,12 },
				};
	
		
		this.setLayout(new TableLayout(size));
		
		// Swing paints components added earlier on top, so the white background panels come after
		// the labels, buttons and image that overlap them.
		this.add(panelOben, "1, 0, 8, 0");
		this.add(labelOben, "2, 1, 7, 1");
		this.add(textUnten, "2, 2, 7, 2");
		this.add(buttonZurueck, "3, 4");
		this.add(buttonWeiter, "5, 4");
		this.add(buttonAbbrechen, "7, 4");
		this.add(labelBild, "0, 0, 0, 2");
		this.add(panelText, "1, 1, 8, 2");
		this.add(panelButtons, "0, 3, 8, 5");
	}

	/**
	 * The two ifs test different buttons, so one event reaches at most one branch; the disabled
	 * Back button has no listener here.
	 */
	public void actionPerformed(ActionEvent event) {
		Object obj = event.getSource();
		if (obj.equals(buttonWeiter)) {
			new LastInstallPanel(motherFrame, this, "Client");
			
			LicenseInstallPanel licensePanel = new LicenseInstallPanel(motherFrame, this);
			motherFrame.setPanel(licensePanel);
		}
		
		if (obj.equals(buttonAbbrechen)) {
			AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(motherFrame, this);
			motherFrame.setPanel(abbruchPanel);
		}
	}

	@Override
	public void setTranslatedText(String text) {
		
	}

	@Override
	public String getKey() {
		return null;
	}

	@Override
	public void setTranslatedToolTipText(String text) {
		
	}

	@Override
	public String getToolTipTextKey() {
		return null;
	}
}
