package ch.daldadex.client.dialog.infoOssPanel.view;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.dialog.infoOssPanel.OssManager;
import ch.daldadex.client.dialog.infoOssPanel.event.OssTableEvents;
import ch.daldadex.client.dialog.infoOssPanel.event.OssTableSelectionListener;
import ch.daldadex.client.dialog.infoOssPanel.model.OssTableModel;
import ch.daldadex.client.dialog.infoOssPanel.pdf.OssPrintList;
import ch.daldadex.client.dialog.infoOssPanel.renderer.OssTableRenderer;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Oss;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import org.apache.log4j.Priority;

/**
 * The info dialog's OSS tab: the libraries DaldaDex uses with version, licence and maker, loaded
 * from the server. Double click or Enter opens the selected library's web page; the print button
 * makes the list as PDF.
 */
public class DaldaDexInfoOssTablePanel extends JPanel implements Observer, ActionListener {

	private MainFrame motherFrame;
	private OssTableModel tableModel = new OssTableModel();
	private DefaultJTable table = new DefaultJTable(tableModel);
	private MLJButton buttonPrint = new MLJButton("print");
	private KeyStroke enterKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
	private Vector<Oss> allOss = new Vector<Oss>();

	public DaldaDexInfoOssTablePanel(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
		table.setDefaultRenderer(Object.class, new OssTableRenderer());
		table.setRowSorter(new OssTableRowSorter(tableModel));
		table.addMouseListener(new OssTableEvents(this));
		table.getSelectionModel().addListSelectionListener(new OssTableSelectionListener(this));
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKeyStroke, enterKeyStroke);
		table.getActionMap().put(enterKeyStroke, new OssTableEvents(this, enterKeyStroke));
		buttonPrint.addActionListener(this);

		setLayout(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(buttonPrint, BorderLayout.SOUTH);
	}

	public void load() {
		try {
			new OssManager(motherFrame).getAllOss(this);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "OSS konnten nicht geladen werden.", exc);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void update(Observable o, Object arg) {
		o.deleteObserver(this);
		allOss = (Vector<Oss>) arg;
		tableModel.clear();
		tableModel.addData(allOss);
	}

	public void openSelectedOssInBrowser() {
		int row = table.getSelectedRow();
		if (row >= 0) {
			Oss oss = (Oss) tableModel.getValueAt(table.convertRowIndexToModel(row), 0);
			try {
				Utils.openWebpage(oss.getOssurl());
			} catch (Exception exc) {
				Messager.showWarning(motherFrame, "titleIEnotFound", "messageIEnotFound", 3);
			}
		}
	}

	public KeyStroke getEnterKeyStroke() {
		return enterKeyStroke;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			File pdf = new OssPrintList(allOss).start(new File(ConfigXMLDomHandler.getInstance().getDefaultPath()), ".pdf", true);
			Utils.openFile(pdf);
		} catch (Exception exc) {
			Messager.showWarning(motherFrame, "error", "errorMessageStartPDFPrint", 0);
		}
	}
}
