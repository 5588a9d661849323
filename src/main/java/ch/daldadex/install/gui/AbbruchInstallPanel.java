/*
 * Shows the installer's cancel page: a side image, a title, read-only text and three buttons. Back
 * returns the frame to the panel given as lastPanel. Close deletes the temporary language folder
 * when running inside the installer, logs the cancellation and ends the JVM. The cancel button is
 * shown disabled and has no listener.
 */
package ch.daldadex.install.gui;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJTextArea;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Priority;

public class AbbruchInstallPanel extends JPanel implements ActionListener, TableLayoutInstallerSize, DaldaDexDefaults
{
	/**
	 * Loaded from a resource that sits beside this class.
	 */
	private ImageIcon iconClient = new ImageIcon(Toolkit.getDefaultToolkit().createImage(getClass().getResource("LeftImageInstaller.jpg")));

	private MainFrameInstall motherFrame;
	private JPanel lastPanel;

	private JLabel labelBild;

	private JPanel panelText;
	private JLabel labelOben;
	private JTextArea textUnten;

	private JPanel panelButtons;
	private JButton buttonZurueck, buttonWeiter, buttonAbbrechen;

	public AbbruchInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel)
	{
		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;

		labelBild = new JLabel(iconClient);

		panelText = new JPanel();
		labelOben = new MLJLabel("installerCanceledTitle");
		textUnten = new MLJTextArea("installerCanceledText");

		panelButtons = new JPanel();
		buttonZurueck = new MLJButton("previousStep");
		buttonWeiter = new MLJButton("close");
		buttonAbbrechen = new MLJButton("cancel");

		// With no previous panel, Back stays disabled, so actionPerformed never passes null to
		// setPanel from this button.
		if (this.lastPanel == null)
		{
			this.buttonZurueck.setEnabled(false);
		}

		this.labelOben.setFont(COMPANY_FONT_BIG);
		this.labelOben.setForeground(Color.BLACK);

		this.panelText.setBackground(Color.WHITE);
		this.textUnten.setFont(COMPANY_FONT);
		this.textUnten.setBackground(Color.WHITE);
		this.textUnten.setForeground(Color.BLACK);
		this.textUnten.setSelectionColor(DaldaDexDefaults.DALDADEX_BLUE);
		this.textUnten.setEditable(false);

		this.buttonZurueck.setMnemonic('Z');
		this.buttonWeiter.setMnemonic('W');
		// It is also never given this listener, so it does nothing even if enabled later.
		this.buttonAbbrechen.setEnabled(false);

		this.buttonZurueck.addActionListener(this);
		this.buttonWeiter.addActionListener(this);

		// TableLayout widths and heights in pixels. Column 0 (163) holds the image, row 1 (382)
		// the text, and row 3 (24) the buttons. Constraints read "col1, row1, col2, row2".
		double[][] size =
		{
		{ 163, 10, 115, 92, 10, 92, 10, 92, 10 },
		{ 20, 382, 13, 24, 12 } };

		this.setLayout(new TableLayout(size));

		this.add(this.labelOben, "2, 0, 8, 0");
		this.add(this.textUnten, "2, 1, 8, 1");

		this.add(this.buttonZurueck, "3, 3");
		this.add(this.buttonWeiter, "5, 3");
		this.add(this.buttonAbbrechen, "7, 3, 9, 4");

		// The image spans column 0 over the title and text rows.
		this.add(this.labelBild, "0, 0, 0, 1");

		// Swing paints children added earlier on top, so the white panelText, added after the
		// labels, lies behind them as their background. panelButtons is added last and fills the
		// rows around the buttons.
		this.add(this.panelText, "1, 0, 8, 1");
		this.add(this.panelButtons, "0, 2, 8, 4");
	}

	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();

		// Separate ifs rather than else-if; a click's source matches at most one button.
		if (obj.equals(this.buttonZurueck))
		{
			this.motherFrame.setPanel(this.lastPanel);
		}

		if (obj.equals(this.buttonWeiter))
		{
			// The temporary folder is removed only when LangLoader marks the run as taking place
			// inside the installer.
			if (LangLoader.getInstance().isInInstaller)
			{
				try
				{
					FileUtils.deleteDirectory(new File(LangLoader.TEMP_PATH));
				}
				catch (IOException exc)
				{
					// A failed delete is only logged, and the exit below still happens.
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Temporärverzeichnis konnte nicht gelöscht werden. Fehler " + this.getClass() + ".LangLoader(String)", exc);
				}
			}

			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Der Benutzer hat die Installation von DaldaDex abgebrochen.", null);

			// Exit status is 0 even though the installation was cancelled.
			System.exit(0);
		}
	}
}
