package ch.daldadex.install.gui;

import ch.daldadex.install.streams.InstallationThreadClient;

import javax.swing.JPanel;

/**
 * Panel, auf welchem die Installation des Clients laeuft: Fortschrittsbalken und Protokoll.
 * Ist der Balken voll, fuehrt "weiter" zum Abschluss-Panel.
 */
@SuppressWarnings("serial")
public class InstallClientInstallPanel extends InstallationInstallPanel {

	private InstallationThreadClient thread;

	public InstallClientInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {
		super(motherFrame, lastPanel);
	}

	/** Startet den Installationsthread. */
	public void startInstall() {
		thread = new InstallationThreadClient(this, motherFrame.getBean());
	}

	protected void stopInstall() {
		thread.beenden();
	}

	protected JPanel nextPanel() {
		return new LastInstallPanel(motherFrame, this, "Client");
	}
}
