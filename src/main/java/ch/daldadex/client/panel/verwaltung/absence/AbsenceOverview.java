/*
 * Lets the user pick a student and request that student's absences from the server, passing this
 * panel as the receiver of the answer. setData takes the Absence result and either warns that
 * there are none or replaces the whole content with an AbsenceOverViewPanel in the same window.
 * load fills the student box and must run before a selection is possible. setDialog must supply
 * the window before Close, Escape or a result arrives, since all three use it.
 */
package ch.daldadex.client.panel.verwaltung.absence;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.apprenticeComboBox.renderer.ApprenticeComboBoxRenderer;
import ch.daldadex.client.gui.apprenticeComboBox.view.ApprenticeComboBoxAllPersons;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Absence;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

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

public class AbsenceOverview extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener, TableLayoutBorderSize {

    //--- Variable declaration -------------------------------------------
    private MainFrame motherFrame;
    /**
     * Must be set through setDialog; it is handed on to the detail panel so that panel can close
     * the same window.
     */
    private Window overElement;
    private TableLayout layout;
    private MLJLabel labelStudent;
    private ApprenticeComboBoxRenderer renderer;
    private ApprenticeComboBoxAllPersons boxStudents;
    private MLJButton buttonClose;
    private MLJButton buttonLoad;
    /**
     * Captured when Load is pressed and passed to the detail panel, so the label names the student
     * who was actually queried.
     */
    private Apprentice selectedStudent;
    //--------------------------------------------------------------------
    
	public AbsenceOverview(MainFrame motherFrame) {
	    super(motherFrame);
    	this.motherFrame = motherFrame;
    	setSize(580 ,300);
    	setBackground(DaldaDexColor.PANEL_BACKGROUND);
    	addKeyListener(this);
    	// Column 3 (-1.0) stretches the combo box; the two 100-pixel columns hold Close and Load
    	// in row 5.
    	double[][] size = { {4.0,100.0,6.0,-1.0,6.0,100.0,6.0,100.0,4.0}, {4.0,22.0,6.0,-1.0,6.0,22.0,8.0} };
		layout = new TableLayout(size);
		labelStudent = new MLJLabel("students");
		renderer = new ApprenticeComboBoxRenderer();
		boxStudents = new ApprenticeComboBoxAllPersons(motherFrame);
		buttonClose = new MLJButton("close");
		buttonLoad = new MLJButton("load");
		buttonClose.addActionListener(this);
		buttonLoad.addActionListener(this);
		
		this.setLayout(layout);
		this.add(labelStudent, "1, 1");
		this.add(boxStudents, "3, 1");
		this.add(buttonClose, "5, 5");
		this.add(buttonLoad, "7, 5");
    }

    public String getID() { return "002-003-001"; }
    
    public String getModuleName() { return "Absenzenübersicht"; }
    
    public String getDescription() { return "Über dieses Modul können Sie anhand der Auswahl eines Lehrlings die Absenzen verwalten"; }
    
    /**
     * Returns null, so this module offers no content information.
     */
    public String getContentInformations() {
        return null;
    }
    
    /**
     * Any object that is not an Absence, including a reply to the Apprentice request sent by load,
     * falls through without effect.
     */
    public void setData(Object data) {
        if ((data != null) && (data instanceof Absence)) {
    		Absence absences = (Absence)data;
    		// ID "-1" together with an empty list means the student has no absences, so only a
    		// warning is shown and the picker stays.
    		if (absences.getID().equals("-1") && absences.getObjects().size() == 0) {
    			Messager.showWarning(motherFrame, "titleNoAbsence", "messageNoAbsence", 3);
    		} else {
				// The picker is removed and the layout switched to BorderLayout so the detail
				// panel fills the whole area.
				this.removeAll();
				AbsenceOverViewPanel panel = new AbsenceOverViewPanel(motherFrame, absences, selectedStudent);
				panel.setDialog(overElement);
				BorderLayout layout = new BorderLayout();
				this.setLayout(layout);
				this.add(panel, BorderLayout.CENTER);
				this.validate();
				this.revalidate();
				overElement.validate();
	        }
    	}
    }
    
    /**
     * Fills the combo box, then sends an Apprentice request marked GET_FLAG with this panel as
     * receiver; any exception only produces a load-error warning.
     */
    public void load() {
    	try {
    		boxStudents.load();
    		Apprentice allStudents = new Apprentice();
    		allStudents.setFlag(XSOS.GET_FLAG);
    		motherFrame.getConnection().sendObject(allStudents, this);
    	} catch (Exception exc) {
			Messager.showWarning(motherFrame, "error", "loadError", 0);
    	}
    }

	public void setDialog(Window overElement) {
		this.overElement = overElement;
	}

	public Rectangle getBounds() {
		Dimension thisSize = motherFrame.getSize();
		Point thisLocation = motherFrame.getLocation();
		return new Rectangle(thisSize.width/2 + thisLocation.x - this.getSize().width/2, thisSize.height/2 + thisLocation.y -
				this.getSize().height/2, this.getSize().width, this.getSize().height);
	}

	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
        if (obj.equals(buttonClose)) {
        	overElement.dispose();
        }
        if (obj.equals(buttonLoad)) {
        	// With no selection the cast yields null, and the call on it fails inside the try, so
        	// the failure is only printed to the console.
        	selectedStudent = (Apprentice)boxStudents.getSelectedItem();
        	try {
        		Absence asences = new Absence();
        		// Asks for every absence row whose IDstudent equals the selected student's ID; the
        		// rows come back to setData.
        		asences.setSQLStatement("SELECT * FROM absence WHERE IDstudent = " + selectedStudent.getID() + ";");
        		asences.setFlag(XSOS.GET_FLAG);
        		motherFrame.getConnection().sendObject(asences, this);
        	} catch (Exception exc) {
        		System.out.println("Fehler: " + this.getClass().getName() + ", " + exc.toString());
        	}
        }
	}
	
	/**
	 * F1 (112) opens help and Escape (27) disposes the window, the same as the detail panel.
	 */
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		if(code == 112)  motherFrame.showHelpDialog();
		if(code == 27)  overElement.dispose();
	}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}
}
