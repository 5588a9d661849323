package ch.daldadex.server.gui.panel.tev.gui;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.tev.main.TEVTreeKeyListener;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.xsos.manipulateXSOS.Unterprozess;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Uebersicht der TEV: die Tasks (Klassennamen der Unterprozesse) als Baum; ein Rechtsklick
 * startet den gewaehlten Task. Unten zeigt ein Balken den Fortschritt des laufenden Tasks.
 */
public class TEVAdminPanel extends JPanel {

	private static final JProgressBar progressBar = new JProgressBar();

	public TEVAdminPanel(MainFrame mainFrame) {
		super(new BorderLayout());
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("TEV");
		Unterprozess unterprozess = new Unterprozess();
		unterprozess.setFlag(XSOS.GET_FLAG);
		unterprozess = (Unterprozess) DBConnection.getInstance().getXSOS(unterprozess,
				ServerSettingBean.createServerSettingBean().getUsername());
		for (Unterprozess task : unterprozess.getObjects()) {
			root.add(new DefaultMutableTreeNode(task.getName()));
		}
		// Eine einzelne Zeile kommt im Objekt selbst zurueck, nicht in seiner Liste.
		if (unterprozess.getObjects().isEmpty() && unterprozess.getID() != null) {
			root.add(new DefaultMutableTreeNode(unterprozess.getName()));
		}
		JTree tree = new JTree(root);
		tree.addMouseListener(new TEVTreeKeyListener(tree, new MyJPopupMenu(mainFrame)));
		add(new JScrollPane(tree), BorderLayout.CENTER);
		add(progressBar, BorderLayout.SOUTH);
	}

	public static void setProgressBar(int state, int max) {
		progressBar.setMaximum(max);
		progressBar.setValue(state);
	}
}
