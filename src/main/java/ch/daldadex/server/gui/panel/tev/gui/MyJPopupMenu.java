package ch.daldadex.server.gui.panel.tev.gui;

import ch.daldadex.server.gui.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Kontextmenue des TEV-Baums: fuehrt zum Log der TEV.
 */
public class MyJPopupMenu extends JPopupMenu implements ActionListener {

	private MainFrame mainFrame;

	public MyJPopupMenu(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
		JMenuItem itemLog = new JMenuItem("TEV Log");
		itemLog.addActionListener(this);
		add(itemLog);
	}

	public void actionPerformed(ActionEvent e) {
		mainFrame.setTevLog();
	}
}
