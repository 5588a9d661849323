package ch.daldadex.install.gui;

import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Panel, auf welchem eine Installation laeuft: Fortschrittsbalken und Protokoll. Die Unterklassen
 * starten und beenden ihren Installationsthread und kennen das Panel, zu dem "weiter" fuehrt.
 */
@SuppressWarnings("serial")
public abstract class InstallationInstallPanel extends JPanel implements ActionListener, TableLayoutInstallerSize, DaldaDexDefaults {

	protected MainFrameInstall motherFrame;
	protected JPanel lastPanel;
	private DaldaDexProgressBar bar;
	private JTextArea areaProtocol;
	private JButton buttonZurueck, buttonWeiter, buttonAbbrechen;

	public InstallationInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {
		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;

		JPanel panelOben = new JPanel();
		JLabel labelBild = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().createImage(getClass().getResource("InstallerLogo.png"))));
		JLabel labelTitel = new MLJLabel("installerInstall");
		bar = new DaldaDexProgressBar(0, 100);
		areaProtocol = new JTextArea();
		buttonZurueck = new MLJButton("previousStep");
		buttonWeiter = new MLJButton("nextStep");
		buttonAbbrechen = new MLJButton("cancel");

		labelTitel.setFont(COMPANY_FONT_BIG);
		labelTitel.setForeground(Color.BLACK);
		panelOben.setBackground(Color.WHITE);
		areaProtocol.setEditable(false);
		areaProtocol.setFont(COMPANY_FONT);
		// Waehrend der Installation gibt es kein Zurueck, weiter erst mit vollem Balken.
		buttonZurueck.setEnabled(false);
		buttonWeiter.setEnabled(false);
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);

		double[][] size = { { 10, TableLayout.FILL, 92, 10, 92, 10, 50, 42, 10 }, { 26, 26, 20, 10, TableLayout.FILL, 20, 24, 12 } };
		setLayout(new TableLayout(size));
		add(labelBild, "7, 0, 8, 1");
		add(labelTitel, "1, 0, 6, 0");
		add(bar, "1, 2, 7, 2");
		add(new JScrollPane(areaProtocol), "1, 4, 7, 4");
		add(buttonZurueck, "2, 6");
		add(buttonWeiter, "4, 6");
		add(buttonAbbrechen, "6, 6, 7, 6");
		add(panelOben, "0, 0, 8, 1");
	}

	/** Startet den Installationsthread. */
	public abstract void startInstall();

	/** Beendet den Installationsthread. */
	protected abstract void stopInstall();

	/** Das Panel, zu dem "weiter" fuehrt. */
	protected abstract JPanel nextPanel();

	/** Haengt eine Zeile an das Protokoll an. */
	public void addProtocolText(String text) {
		areaProtocol.append(text + "\n");
	}

	/** Fuellt den Balken um einen Schritt; ist er voll, wird "weiter" freigegeben. */
	public void loadBar() {
		if (bar.getValue() < bar.getMaximum()) {
			bar.setValue(bar.getValue() + 1);
		} else if (!buttonWeiter.isEnabled()) {
			buttonWeiter.setEnabled(true);
		}
	}

	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj.equals(buttonWeiter)) {
			motherFrame.setPanel(nextPanel());
		}
		if (obj.equals(buttonAbbrechen)) {
			stopInstall();
			motherFrame.setPanel(new AbbruchInstallPanel(motherFrame, null));
		}
	}
}
