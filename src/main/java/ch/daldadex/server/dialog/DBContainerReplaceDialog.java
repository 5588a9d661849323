/*
 * Shows a modal dialog that lists the available DB containers and switches the connection to one
 * of them. Load uses the selected list entry. Search opens a file chooser and takes either the
 * chosen file name or the chosen folder's own name. Every successful switch calls setDBAdmin on
 * the main frame and then closes the dialog, while Close or Escape closes it without switching.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.LoadButton;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Ein Dialog um den verwendeten DB Container zu wechseln
 */
public class DBContainerReplaceDialog extends MLJDialog implements ActionListener, KeyListener, TableLayoutBorderSize
{
	private TableLayout layout;
	private JList list;
	private JScrollPane scrollList;
	private MLJButton buttonSearch, buttonLoad, buttonClose;

	public DBContainerReplaceDialog()
	{
		super(MainFrame.getInstance(), "dbContainerReplace");
		this.addKeyListener(this);
		this.setModal(true);
		this.setResizable(false);
		this.setSize(400, 240);

		Vector<String> vec = DBConnection.getInstance().getAllContainers();

		// Columns are 4, FILL, 100, 6, 100 and 4 pixels wide, and rows are 4, 22, 6, FILL, 6, 22
		// and 4 pixels high. The list spans columns 1 to 2 across rows 1 to 3, Search sits beside
		// it in column 4, and Load and Close share the bottom row.
		double[][] size =
		{	{
			4,
			TableLayout.FILL,
			100,
			6,
			100,
			4
		},
		{
			4,
			22,
			6,
			TableLayout.FILL,
			6,
			22,
			4
		}};

		layout = new TableLayout(size);

		list = new JList<String>(vec);
		scrollList = new JScrollPane(list);
		buttonSearch = new MLJButton("search");
		buttonLoad = new LoadButton(this);
		buttonClose = new CloseButton(this);

		// listeners zuweisen
		buttonSearch.addActionListener(this);

		// aufsetzten der komponenten
		getContentPane().setLayout(layout);
		getContentPane().add(scrollList, "1, 1, 2, 3");
		getContentPane().add(buttonSearch, "4, 1");
		getContentPane().add(buttonLoad, "2, 5");
		getContentPane().add(buttonClose, "4, 5");
	}

	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();

		// neuen container laden
		if (obj.equals(buttonSearch))
		{

			FileDialog fDialog = new FileDialog(MainFrame.getInstance(), "Wähle DB Container", FileDialog.LOAD);

			Dimension frameSize = MainFrame.getInstance().getSize();
			Point framePosition = MainFrame.getInstance().getLocation();
			Dimension dlgSize = fDialog.getSize();

			// The chooser is centred on the main frame, e.g. a frame at x 100 that is 800 wide
			// with a 400-wide chooser gives 100 + 400 - 200 = 300.
			fDialog.setLocation(framePosition.x + frameSize.width / 2 - dlgSize.width / 2, framePosition.y
					+ frameSize.height / 2 - dlgSize.height / 2);
			// The AWT file dialog blocks here until the user chooses or cancels.
			fDialog.setVisible(true);

			String folder = fDialog.getDirectory();
			String file = fDialog.getFile();

			// A chosen file name wins, and without one the last segment of the folder path becomes
			// the container name. When neither is set, nothing changes and the dialog stays open.
			if (file != null && file.length() > 0)
			{
				DBConnection.getInstance().setDBContainer(file);
				MainFrame.getInstance().setDBAdmin();
				this.dispose();
			} else if (folder != null && !folder.equals(""))
			{
				File f = new File(folder);
				String containerName = f.getName();
				DBConnection.getInstance().setDBContainer(containerName);
				MainFrame.getInstance().setDBAdmin();
				this.dispose();
			}
		}

		// ListenObj laden
		if (obj.equals(buttonLoad))
		{
			Object oSelected = list.getSelectedValue();

			// With no selection nothing happens and the dialog stays open.
			if (oSelected != null && oSelected instanceof String)
			{
				String dbName = (String) oSelected;
				DBConnection.getInstance().setDBContainer(dbName);
				MainFrame.getInstance().setDBAdmin();
				this.dispose();
			}
		}

		// dialog schliessen
		if (obj.equals(buttonClose))
		{
			this.dispose();
		}
	}

	public void keyPressed(KeyEvent e)
	{
		int code = e.getKeyCode();

		if (code == KeyEvent.VK_ESCAPE)
		{
			this.dispose();
		}
	}

	public void keyReleased(KeyEvent e)
	{}

	public void keyTyped(KeyEvent e)
	{}

}
