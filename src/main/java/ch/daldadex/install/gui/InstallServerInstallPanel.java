package ch.daldadex.install.gui;

import ch.daldadex.install.streams.InstallationThreadServer;

import javax.swing.JPanel;

/**
 * Panel, auf welchem die Installation des Servers laeuft: Fortschrittsbalken und Protokoll.
 * Ist der Balken voll, fuehrt "weiter" zur Erfassung der ersten Person.
 */
@SuppressWarnings("serial")
public class InstallServerInstallPanel extends InstallationInstallPanel {

	private InstallationThreadServer thread;

	public InstallServerInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {
		super(motherFrame, lastPanel);
	}

	/** Startet den Installationsthread. */
	public void startInstall() {
		thread = new InstallationThreadServer(this, motherFrame.getBean());
	}

	protected void stopInstall() {
		thread.beenden();
	}

	protected JPanel nextPanel() {
		return new AccountServerInstallPanel(motherFrame, this);
	}
}
