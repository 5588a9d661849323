/*
 * Shows one student's absences: a summary label, a scrollable text list, a type statistic and a
 * timeline, all built from one Absence result. The Back button swaps this content for a fresh
 * AbsenceOverview inside the same window. Close and Escape dispose that window, so setDialog has
 * to be called before either is used.
 */
package ch.daldadex.client.panel.verwaltung.absence;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.xsos.manipulateXSOS.Absence;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class AbsenceOverViewPanel extends DaldaDexPanel implements ActionListener, KeyListener, TableLayoutBorderSize {

    //--- Variable declaration -------------------------------------------
    private MainFrame motherFrame;
    /**
     * The hosting window; set only through setDialog and used by Back, Close and Escape.
     */
    private Window overElement;
    private TableLayout layout;
    private JLabel labelText;
    private JTextArea areaText;
    private JScrollPane scrollText;
    private AbsenceTypeStatistics statistics;
    private AbsenceTimeLine timeLine;
    private MLJButton buttonBack;
    private MLJButton buttonClose;
    //--------------------------------------------------------------------
    
    public AbsenceOverViewPanel(MainFrame motherFrame, Absence absences, Apprentice student) {
	    super(motherFrame);
    	this.motherFrame = motherFrame;
    	setSize(570 ,264);
    	setBackground(DaldaDexColor.PANEL_BACKGROUND);
    	addKeyListener(this);
    	// TableLayout column and row sizes, where -1.0 fills the remaining space and 0.6 is a
    	// share of it; the statistics take column 1, the text columns 3 to 6, the timeline row 5
    	// and the buttons row 7.
    	double[][] size = { {4.0,0.6,6.0,-1.0,100.0,6.0,100.0,4.0}, {4.0,22.0,6.0,-1.0,6.0,80.0,6.0,22.0,8.0} };
		layout = new TableLayout(size);
		// With a non-empty list, the label counts its entries and names the student, or shows the
		// first entry's student ID if no Apprentice was passed.
		if (absences.getObjects().size() > 0) {
			if (student == null) {
				labelText = new JLabel("Der Schüler " + absences.getObjects().get(0).getIdStudent() +
						" hatte bisher " + String.valueOf(absences.getObjects().size()) + " Absenzen.");
			} else {
				labelText = new JLabel("Der Schüler " + student.getPerson().getVorname() + " " +
						student.getPerson().getNachname() + " hatte bisher " + String.valueOf(absences.getObjects().size()) + " Absenzen.");
			}
		} else {
			// An empty list with ID "-1" means no absences; any other empty result is treated as
			// the Absence object itself being the single absence, which requires a non-null
			// student.
			if (absences.getID().equals("-1")) {
				labelText = new JLabel("Diese Schüler hatte bisher noch keine Absenzen.");
			} else {
				labelText = new JLabel("Der Schüler " + student.getPerson().getVorname() + " " +
						student.getPerson().getNachname() + " hatte bisher eine Absenz.");
			}
		}
		
		areaText = new JTextArea();
		scrollText = new JScrollPane(areaText);
		statistics = new AbsenceTypeStatistics(absences);
		timeLine = new AbsenceTimeLine(absences);
		buttonBack = new MLJButton("back");
		buttonClose = new CloseButton(this);
		buttonBack.addActionListener(this);
		
		Vector<Absence> vecAbsences = absences.getObjects();
		// A non-empty list is written out entry by entry; otherwise the fields of the Absence
		// object itself are shown, matching the single-absence label.
		if (absences == null || vecAbsences.size() != 0) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < vecAbsences.size(); i++) {
				Absence tempAbs = vecAbsences.get(i);
				// Each entry becomes "date [start - end]", a newline, then its base text, followed
				// by " (answer)" only when the answer is non-empty.
				buffer.append(tempAbs.getDate() + " [" + tempAbs.getStartTime() + " - " + tempAbs.getEndTime() + "]\n" +
					tempAbs.getBase());
		        String answer = tempAbs.getAnswer();
                if ((answer != null) && !answer.equals("")) {
                    buffer.append(" (" + answer + ")\n\n");
                } else
                    buffer.append("\n\n");
		    }
		    // Removes the two newlines that close the last entry, so "A\n\nB\n\n" ends as
		    // "A\n\nB".
		    if (buffer.length() > 2)
			    buffer.delete(buffer.length()-2, buffer.length());
		    areaText.setText(buffer.toString());
			// Moves the caret to the start so the scroll pane opens at the first entry.
			areaText.setCaretPosition(0);
		} else {
			areaText.setText(absences.getDate() + " [" + absences.getStartTime() + " - " + absences.getEndTime() + "]\n" +
					absences.getBase());
            String answer = absences.getAnswer();
            if (((answer != null) && !answer.equals("")))
                areaText.setText(areaText.getText() + " (" + answer + ")\n\n");
			areaText.setCaretPosition(0);	
		}

		areaText.setEditable(false);
		areaText.setWrapStyleWord(true);
		areaText.setTabSize(2);
		
		setLayout(layout);
		add(labelText,"1, 1, 3, 1");
		add(scrollText,"3, 3, 6, 3");
		add(statistics,"1, 3");
		add(timeLine,"1, 5, 6, 5");
	    add(buttonBack,"4, 7");
	    add(buttonClose,"6, 7");
	}
    
    /**
     * Does nothing even for an Absence; all content comes from the constructor.
     */
    public void setData(Object data) {
        if ((data != null) && (data instanceof Absence)) {
    	}
    }
    
    public void load() {
    }

	public void setDialog(Window overElement) {
		this.overElement = overElement;
	}

	/**
	 * Returns a rectangle of this panel's size centred on the main frame, not the component's real
	 * bounds; for a 1000x800 frame at (100,50) and a 570x264 panel this gives x 315, y 318.
	 */
	public Rectangle getBounds() {
		Dimension thisSize = motherFrame.getSize();
		Point thisLocation = motherFrame.getLocation();
		return new Rectangle(thisSize.width/2 + thisLocation.x - this.getSize().width/2, thisSize.height/2 + thisLocation.y -
				this.getSize().height/2, this.getSize().width, this.getSize().height);
	}

	/**
	 * Back clears this panel, loads a new AbsenceOverview and gives it the same window before
	 * adding it, so its Close button keeps working; the window is then revalidated and repainted.
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
        if (obj.equals(buttonBack)) {
        	this.removeAll();
        	AbsenceOverview panel = new AbsenceOverview(motherFrame);
        	panel.load();
        	panel.setDialog(overElement);
        	BorderLayout layout = new BorderLayout();
        	this.setLayout(layout);
			this.add(panel, BorderLayout.CENTER);
			this.validate();
			this.revalidate();
			overElement.validate();
			overElement.repaint();
        }
        if (obj.equals(buttonClose)) {
        	overElement.dispose();
        }
	}

	/**
	 * 112 is KeyEvent.VK_F1, which opens help, and 27 is VK_ESCAPE, which closes the window;
	 * events arrive only while this panel has keyboard focus.
	 */
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		if(code == 112)  motherFrame.showHelpDialog();
		if(code == 27)  overElement.dispose();
	}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}
}
