package ch.daldadex.client.panel.bewertung.bildungsbericht.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBox;
import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.ReportGruppeItemListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.ReportStatusItemListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.model.ReportListTableModel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.renderer.ReportTableRenderer;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.rowSorter.ReportTableRowFilter;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.rowSorter.ReportTableRowSorter;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.interfaces.BildungsberichtStatusCT;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * Lists the apprentices of the selected group with their report status, filtered by the status
 * box, and shows four counters below the table.
 */
public class ReportPanel extends DaldaDexPanel {

	private static final long serialVersionUID = -4333373884565273396L;

	// fields


	private GruppeComboBox gruppeComboBox;
	private ReportGruppeItemListener reportGruppeSelected;
	private ReportListTableModel<Apprentice> reportListTableModel;
	private MLJComboBox comboBoxStatus;
	private ReportTableRowFilter filter;
	private ReportTableRowSorter sorter;
	
	private JLabel open;
	private JLabel notSigned;
	private JLabel remaining;
	private JLabel finished;

	/**
	 * Initialisiert eine neue Instanz von ReportPanel. 
	 * Erstellt die Auswahlboxen fuer Gruppe und Status, die Tabelle und die Zaehler.
	 * 
	 * @param motherFrame aufrufendes Hauptfenster
	 * @param bildungsberichtManager Manager fuer die Bildungsberichte
	 */
	public ReportPanel(MainFrame motherFrame, BildungsberichtManager bildungsberichtManager) {

		super(motherFrame);

		// TableLayout sizes are in pixels and cells are addressed as "column, row". Even rows and
		// columns are gaps. The table takes the FILL row 3, and the counters use the 22-pixel rows
		// 5, 7, 9 and 11. Example: the status box spans columns 8 to 9, so it is 100 + 100 = 200
		// pixels wide.
		double size[][] = {{4, 100, 6, 200, 100, TableLayout.FILL, 100, 6, 100, 100, 4}, // Columns
		{4, 22, 6, TableLayout.FILL, 6, 22, 6, 22, 6, 22, 6, 22, 8}}; // Rows
		setLayout(new TableLayout(size));
		setSize(new Dimension(900, 700));

		// combo box group
		JLabel labelGroup = new MLJLabel("group");
		add(labelGroup, "1, 1");
		gruppeComboBox = new GruppeComboBox(motherFrame);
		// The listener gets this panel before the table model and the counter labels exist.
		// setCounters tolerates that.
		reportGruppeSelected = new ReportGruppeItemListener(bildungsberichtManager, this);
		gruppeComboBox.addItemListener(reportGruppeSelected);
		gruppeComboBox.load();
		add(gruppeComboBox, "3, 1");

		// combo box choose bildungsbericht state
		JLabel labelStatus = new MLJLabel("spesenStatus");
		add(labelStatus, "6, 1");
		// Must be created before createReportTablePane, because the row filter is built from this
		// box.
		comboBoxStatus = new MLJComboBox(BildungsberichtStatusCT.ALL_BBSTATUS);
		add(comboBoxStatus, "8, 1, 9, 1");

		// main content (table)
		JScrollPane reportTablePane = createReportTablePane();
		// filter and sorter are only assigned inside createReportTablePane, so this listener must
		// be built after that call or it would receive null.
		ReportStatusItemListener reportStatusItemListener = new ReportStatusItemListener(filter, sorter, comboBoxStatus);
		comboBoxStatus.addItemListener(reportStatusItemListener);
		add(reportTablePane, "1, 3, 9, 3");
		
		// labels for statistics
		JLabel totalOpen = new MLJLabel("totalOpen");
		JLabel totalNotSigned = new MLJLabel("totalNotSigned");
		JLabel totalRemaining = new MLJLabel("totalRemaining");
		JLabel totalFinished = new MLJLabel("totalFinished");
		add(totalOpen, "1, 5, 4, 5");
		add(totalNotSigned, "1, 7, 4, 7");
		add(totalRemaining, "1, 9, 4, 9");
		add(totalFinished, "1, 11, 4, 11");
		
		// OR-ing Font.BOLD into the current style keeps any existing style bits. Only the
		// remaining caption and its number are emphasised.
		Font totalRemainingFont = totalRemaining.getFont();
		totalRemaining.setFont(totalRemainingFont.deriveFont(totalRemainingFont.getStyle() | Font.BOLD));
		
		// init label for number of statistics
		open = new JLabel("0");
		// The counters show "0" until setCounters supplies values.
		notSigned = new JLabel("0");
		remaining = new JLabel("0");
		finished = new JLabel("0");
		Font remainingFont = remaining.getFont();
		remaining.setFont(remainingFont.deriveFont(remainingFont.getStyle() | Font.BOLD));
		// The numbers sit in column 4, the last column that the captions above also span.
		add(open, "4, 5");
		add(notSigned, "4, 7");
		add(remaining, "4, 9");
		add(finished, "4, 11");
		
		// Bottom-right cell, level with the last counter row.
		add(new CloseButton(), "9, 11");

	}
	
	/**
	 * creates scroll pane for the report table
	 * @return report scroll pane
	 */
	private JScrollPane createReportTablePane() {

		// create border for panel
		MLTitledBorder borderAllModules = new MLTitledBorder("report");

		// create report table model
		reportListTableModel = new ReportListTableModel<Apprentice>();

		// create renderer, table and row sorter and filter
		ReportTableRenderer reportTableRenderer = new ReportTableRenderer();
		DefaultJTable tableReport = new DefaultJTable(reportListTableModel);
		// Registered for Object.class so that every column, whatever its class, goes through the
		// report renderer.
		tableReport.setDefaultRenderer(Object.class, reportTableRenderer);

		// set row height and width of the first column
		tableReport.setRowHeight(20);
		// Only column 0 gets explicit widths: 300 preferred, kept between 15 and 1000.
		tableReport.getColumnModel().getColumn(0).setMaxWidth(1000);
		tableReport.getColumnModel().getColumn(0).setMinWidth(15);
		tableReport.getColumnModel().getColumn(0).setPreferredWidth(300);

		sorter = new ReportTableRowSorter(reportListTableModel);
		filter = new ReportTableRowFilter(comboBoxStatus);
		// The filter is attached before the sorter is installed and sorted, so the first display
		// already honours the selected status.
		sorter.setRowFilter(filter);
		tableReport.setRowSorter(sorter);
		sorter.sort();

		// create scroll pane and add panel to it
		JScrollPane allListScrollPane = new JScrollPane(tableReport);
		allListScrollPane.setBorder(borderAllModules);
		allListScrollPane.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		return allListScrollPane;

	}

	/**
	 * Gibt das ReportListTableModel der Berichtstabelle zurueck.
	 * 
	 * @return ReportListTableModel der Berichtstabelle
	 */
	public ReportListTableModel<Apprentice> getReportListTableModel() {
		return reportListTableModel;
	}
	
	/**
	 * sets the visible counters in the footer of the panel
	 * @param openCounter
	 * @param signedCounter
	 * @param remainingCounter
	 * @param finishedCounter
	 */
	public void setCounters(int openCounter, int signedCounter, int remainingCounter, int finishedCounter) {
		
		// The labels are created late in the constructor, after the group listener already holds
		// this panel; a call before then is ignored. signedCounter is shown in the notSigned
		// label.
		if (open != null && notSigned != null && remaining != null && finished != null) {
			open.setText("" + openCounter);
			notSigned.setText("" + signedCounter);
			remaining.setText("" + remainingCounter);
			finished.setText("" + finishedCounter);
		}
		
	}

}
