/*
 * Builds the fixed-size wizard window, asks for the language and loads it before the first panel
 * is created, and then hosts the wizard by swapping panels in its content pane. It owns the single
 * data bean that panels reach through getBean, so values entered on one step can be read on later
 * steps such as the overview.
 */
package ch.daldadex.install.gui;

import ch.daldadex.install.interfaces.Graphics;
import ch.daldadex.install.ml.LanguageManager;
import ch.daldadex.install.streams.InstallDataBean;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * Das Hauptframe, an welches alles weitere andockt.
 */

public class MainFrameInstall extends JFrame implements Graphics {

	private InstallDataBean bean;
	private BorderLayout layout;
	private FirstInstallPanel panel;

	public static final int INSTALLER_WIDTH = 600;
	public static final int INSTALLER_HEIGHT = 480;

	/**
	 * Konstruktor, welcher das DaldaDexInstaller-Hauptfenster erschafft
	 */
	public MainFrameInstall() {
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(INSTALLER_WIDTH, INSTALLER_HEIGHT);
		this.setResizable(false);
		this.setTitle("DaldaDex 1.0 - Installation Wizard");
		this.setIconImage(Toolkit.getDefaultToolkit().createImage(
				MainFrameInstall.class.getResource("ClientLogo.gif")));
		// Listeners run before the exit-on-close operation, so this entry is logged when the user
		// closes the window; getClass here yields the anonymous adapter's class.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent windowEvent) {
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Installationfenster wurde geschlossen, Installation abgebrochen.", null);
			}
		});

        // Sprachabfrage vor Programmstart.
        String language = LanguageManager.askForLanguage();
        language = LanguageManager.toLanguageAbbreviation(language);
        // The language is loaded here so that it is in place before the first panel is created
        // below.
        LangLoader.newInstance(language, true);

		bean = new InstallDataBean();
		layout = new BorderLayout();
		panel = new FirstInstallPanel(this);
		getContentPane().setLayout(layout);
		getContentPane().add(panel, BorderLayout.CENTER);
	}

	/**
	 * Setzt das Panel "panel" in den ContentFrame ein.
	 * @param panel Das jPanel
	 */
	public void setPanel(JPanel panel) {
		// Clearing the pane first leaves the new panel as the only child in the center; validate
		// then lays it out, because adding to a visible container does not lay it out again by
		// itself.
		getContentPane().removeAll();
		getContentPane().add(panel, BorderLayout.CENTER);
		getContentPane().update(getContentPane().getGraphics());
		validate();
	}

	/**
	 * Gibt das verwendete Databean zurück.
	 * @return Das Databean, welches die Daten enthält.
	 */
	public InstallDataBean getBean() {
		return bean;
	}
}
