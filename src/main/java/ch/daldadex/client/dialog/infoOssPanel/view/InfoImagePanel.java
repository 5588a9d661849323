package ch.daldadex.client.dialog.infoOssPanel.view;

import ch.daldadex.client.gui.ImagePanel;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

public class InfoImagePanel extends ImagePanel implements ActionListener
{
	private MainFrame motherFrame;
	private MLJDialog infoDialog;
	private MLJButton buttonWeb, buttonClose;
	private JLabel labelWeb;

	public InfoImagePanel(Image image, MainFrame motherFrame, MLJDialog infoDialog)
	{
		super(image, motherFrame);
		this.motherFrame = motherFrame;
		this.infoDialog = infoDialog;

		// Set TableLayout
		double[][] size = { { 4, -1, 100, 6, 100, -1, 4 }, // colums
				{ 4, -1, 22, 22, 22, 22, 6, 22, 8 } }; // rows

		// The -1 columns are TableLayout FILL and center the two 100-pixel button columns around a
		// 6-pixel gap; the labels span columns 2 to 4 in rows 2 to 5, and the buttons sit in row
		// 7.
		this.setLayout(new TableLayout(size));

		// Version Nummer
		String version = "DaldaDex Client Version: ";

		try
		{
			// Without a manifest the version cannot be read, so the label shows the
			// development-mode text instead.
			version += Utils.getDaldaDexVersion();
		}
		catch(NoManifestException exception)
		{
			version += "Entwicklungsmodus";
		}

		// Setze JLabel
		JLabel labelVersion = new JLabel(version);
		JLabel labelRights = new JLabel("Rights: "
				+ motherFrame.getConnection().getUserIDName() + " ("
				+ motherFrame.getConnection().getUserIDKonten() + ")");
		JLabel labelCopyright = new JLabel("\u00a9 Copyright vendor.example");
		labelWeb = new JLabel("http://www.website.example");

		// Setze JButton
		buttonWeb = new MLJButton("website");
		buttonClose = new MLJButton("close");

		// Setze Farbe
		Color fontColor = Color.BLACK;
		labelVersion.setForeground(fontColor);
		labelRights.setForeground(fontColor);
		labelCopyright.setForeground(fontColor);
		labelWeb.setForeground(fontColor);
		Color backgroundColor = Color.WHITE;
		labelVersion.setBackground(backgroundColor);
		labelRights.setBackground(backgroundColor);
		labelCopyright.setBackground(backgroundColor);
		labelWeb.setBackground(backgroundColor);
		labelVersion.setOpaque(true);
		labelRights.setOpaque(true);
		labelCopyright.setOpaque(true);
		labelWeb.setOpaque(true);

		// Add Listener
		buttonWeb.addActionListener(this);
		buttonClose.addActionListener(this);

		// Add everything to the Panel
		this.add(labelVersion, "2,2,4,2");
		this.add(labelRights, "2,3,4,3");
		this.add(labelCopyright, "2,4,4,4");
		this.add(labelWeb, "2,5,4,5");
		this.add(buttonWeb, "2,7");
		this.add(buttonClose, "4,7");
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();

		if(obj.equals(buttonWeb))
		{
			try
			{
				// The website button opens the URL text shown in labelWeb; both a false result and
				// any exception lead to a warning.
				if(!Utils.openWebpage(labelWeb.getText()))
				{
					Messager.showWarning(motherFrame, "browserPath",
							"messageIEnotFound",
							3);
				}
			}
			catch(Exception excRuntime)
			{
				Messager
						.showWarning(motherFrame, "titleIEnotFound",
								"messageIEnotFound",
								3);

			}
			// The warning is parented to the main frame, and the dialog closes after the attempt
			// whether or not a browser opened.
			infoDialog.dispose();
		}

		if(obj.equals(buttonClose))
		{
			infoDialog.dispose();
		}
	}
}
