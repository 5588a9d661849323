/*
 * Shows logged SQL commands in a single shared panel with a read-only table, backed by a
 * SQLCommandTableModel that addElement fills. Keyboard and mouse events from the panel, the table
 * and its scroll pane all come back to this instance. Ctrl+F clears the list, and Delete removes
 * the selected rows and then reselects a nearby row. A double-click reopens the clicked statement:
 * a SelectDialog for statements starting with "SELECT", a DBMutationsDialog for all others, both
 * placed over the main frame.
 */
package ch.daldadex.server.gui.panel;

import ch.daldadex.server.dialog.DBMutationsDialog;
import ch.daldadex.server.dialog.SelectDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.SQLCommandBean;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class SQLCommandList extends JPanel implements KeyListener, MouseListener {
	/**
	 * Created lazily by getInstance on the first call and then returned for every later call.
	 */
	private static SQLCommandList	commandList; // Aktuelle Instanz dieser Klasse
	/**
	 * The field initializer runs before the constructor body, so MainFrame.getInstance() is called
	 * when this panel is first built, and the dialogs later use this reference.
	 */
	private MainFrame						motherFrame	= MainFrame.getInstance();	// Mutterfenster
	private BorderLayout 				layout; 
	
	private SQLCommandTableModel tableModel;
	private JTable sqlStatementsTable;
	private JScrollPane scrollList;
	
	/**
	 * privater Konstruktor, damit keine Instanzen gebildet werden k&ouml;nnen
	 */
	private SQLCommandList() {
		// The listener is registered on the panel, the table and the scroll pane, so Ctrl+F and
		// Delete work whichever of them has keyboard focus.
		this.addKeyListener(this);
		
		layout = new BorderLayout();
		tableModel = new SQLCommandTableModel();
		sqlStatementsTable = new JTable(tableModel);
		scrollList = new JScrollPane(sqlStatementsTable);
		
		sqlStatementsTable.addKeyListener(this);
		sqlStatementsTable.addMouseListener(this);
		scrollList.addKeyListener(this);
		
		sqlStatementsTable.setSelectionBackground(DaldaDexColor.DALDADEX_BLUE);
		// Widths are set for columns 0, 2 and 4, which are Nummer, Statement and Exception in the
		// model's titles; the other columns keep the default width.
		TableColumn colZero = sqlStatementsTable.getColumnModel().getColumn(0);
		colZero.setPreferredWidth(60);
		TableColumn colOne = sqlStatementsTable.getColumnModel().getColumn(2);
		colOne.setPreferredWidth(300);
		TableColumn colFour = sqlStatementsTable.getColumnModel().getColumn(4);
		colFour.setPreferredWidth(90);
		
		this.setLayout(layout);
		this.add(scrollList, BorderLayout.CENTER);
	}
	
	/**
	 * Diese Methode gibt die einzige, aktuelle Instanz dieser Klasse zur&uuml;ck.
	 * 
	 * @return Instanz dieser Klasse
	 */
	public static SQLCommandList getInstance() {
		// The instance is only built on the first call, so the constructor and its MainFrame
		// lookup run once.
		if (commandList == null) {
			commandList = new SQLCommandList();
		}
		return commandList;
	}
	
	/**
	 * Diese Methode erg&auml;nzt eine Liste von SQLCommandBean.
	 * 
	 * @param newBean neue Bean die hinzugef&uuml;gt wird
	 */
	public void addElement(SQLCommandBean newBean) {
		tableModel.addElement(newBean);
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		// Ctrl+F empties the whole model without asking, and the table redraws from the model's
		// change event.
		if (code == KeyEvent.VK_F && e.isControlDown()) {
			tableModel.removeAllElements();
		} else if(code == KeyEvent.VK_DELETE) {
			// getSelectedRow gives the lowest selected index, or -1 when nothing is selected, in
			// which case the loop removes nothing and no row is reselected.
			int lastSelection = sqlStatementsTable.getSelectedRow();
			int[] selectedRows = sqlStatementsTable.getSelectedRows();
			
			// von hinten l\u00f6schen, damit die Indizes g\u00fcltig bleiben
			for (int i = selectedRows.length - 1; i >= 0; i--) {
				tableModel.removeElement(selectedRows[i]);
			}
			
			// The selection is restored near the old spot. Example: rows 0 to 4, rows 2 and 3
			// deleted, 3 rows remain, and 2 < 3, so row 2 (formerly row 4) is selected.
			if (tableModel.getRowCount() > 0 && lastSelection >= 0) {
				if (tableModel.getRowCount() > lastSelection) {
					sqlStatementsTable.setRowSelectionInterval(lastSelection, lastSelection);
				} else if (tableModel.getRowCount() == lastSelection) {
					int letztePosition = tableModel.getRowCount()-1;
					sqlStatementsTable.setRowSelectionInterval(letztePosition, letztePosition);
				}
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {}
	@Override
	public void keyTyped(KeyEvent e) {}

	@Override
	public void mouseClicked(MouseEvent e) {
		Object obj = e.getSource();
		
		// Only multi-clicks on the table act, and the row comes from the current selection, which
		// the first click of the double-click has set.
		if ((obj.equals(sqlStatementsTable)) && (e.getClickCount() > 1)) {
			int row = sqlStatementsTable.getSelectedRow();
			SQLCommandBean bean = tableModel.getSQLCommand(row);
			
			// The check is case-sensitive and looks at the raw text, so "select …" or a statement
			// with a leading space opens the mutations dialog instead.
			if (bean.getStatement().startsWith("SELECT")) {
				// Dialog mit Tabelle anzeigen
				SelectDialog selectDlg = new SelectDialog(motherFrame, bean.getStatement());
				Utils.setCenterFromFrame(motherFrame, selectDlg);
				
				selectDlg.setVisible(true);
			} else {
				DBMutationsDialog mutationsDlg = new DBMutationsDialog(motherFrame, bean.getStatement());
				
				// Berechnung der neuen Positionen für den Dialog	
				Dimension helpSize = mutationsDlg.getSize();
				Dimension thisSize = motherFrame.getSize();
				Point thisLocation = motherFrame.getLocation();

				// Centres the dialog on the main frame. Example: frame at (100,50), size 800x600,
				// dialog 400x300 gives x = 400+100-200 = 300 and y = 300+50-150 = 200. The
				// dialog's size is read before it is shown, so it must already be set when the
				// dialog is constructed.
				mutationsDlg.setLocation((thisSize.width/2 + thisLocation.x) - (helpSize.width/2) ,(thisSize.height/2 + thisLocation.y) - (helpSize.height/2));
				mutationsDlg.setVisible(true);
			}
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {}
}
