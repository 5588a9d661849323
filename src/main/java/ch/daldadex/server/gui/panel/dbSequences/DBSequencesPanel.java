/*
 * Module panel that shows the database sequences from DBConnection in a scrolling list below a
 * large bold label, laid out with TableLayout. SequencesListRenderer draws each entry. The
 * MainFunction methods return fixed texts and an ID that identify the module.
 */
package ch.daldadex.server.gui.panel.dbSequences;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.MainFunction;

import info.clearthought.layout.TableLayout;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DBSequencesPanel extends JPanel implements MainFunction, TableLayoutBorderSize {
	
	private TableLayout layout;
	private JLabel labelNotIntegrated;
	private SequencesListRenderer sequencesListRenderer;
	private JList listAllSequences;
	private JScrollPane scrollListAllSequences;

	/**
	 * Columns are a 4-pixel margin, 100, a 6-pixel gap, the flexible remainder, and so on; rows
	 * give the label 80 pixels and let the list fill the rest of the height.
	 */
	public DBSequencesPanel(MainFrame motherFrame) {
		
		// layout
		double[][] size = {{4, 100, 6, TableLayout.FILL, 100, 6, 100, 4}, 
                           {4, 80, 6, TableLayout.FILL, 6, 22, 8}};
         layout = new TableLayout(size);
         
         labelNotIntegrated = new JLabel("Function not integrated!");
         sequencesListRenderer = new SequencesListRenderer();
         listAllSequences = new JList();
         scrollListAllSequences = new JScrollPane(listAllSequences);
         
         labelNotIntegrated.setFont(new Font(DaldaDexDefaults.COMPANY_FONT.getFamily(), Font.BOLD, 25));
         listAllSequences.setCellRenderer(sequencesListRenderer);
         // The list data is read once here, so the panel shows the sequences as they were when it
         // was built.
         listAllSequences.setListData(DBConnection.getInstance().getAllSequences());
        
        setLayout(layout);
        
        // A constraint such as "1, 1, 3, 1" spans columns 1 to 3 of row 1, so the label and the
        // list share the same width.
        add(labelNotIntegrated, "1, 1, 3, 1");
        add(scrollListAllSequences, "1, 3, 3, 3");
        
	}

	@Override
	public String getDescription() {
		return "Zeigt alle DB Sequenzen in einem Tree an";
	}

	@Override
	public String getModuleName() {
		return "DB Sequences (ID)";
	}

	@Override
	public String getID() {
		return "001-001-002";
	}

	@Override
	public String getContentInformations() {
		return null;
	}
	
}
