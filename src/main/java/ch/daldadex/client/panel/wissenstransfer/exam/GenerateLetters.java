/*
 * A 620 by 250 dialog panel for producing letters and exam notices: it shows labels with a time
 * field and a date field, plus print and close buttons. load() sends five GET requests (exams,
 * apprentices, classes, rooms and exam allocations) over the main frame's connection, and passes
 * this panel as the one to receive the replies. setData receives data objects and shows a warning
 * when it gets a DaldaDexException. Printing writes a PDF through GenerateLettersPrinter and then
 * opens it with the external program that the client configuration names. Escape and F1 are
 * handled on the panel and on every input component, and Escape closes the window set through
 * setDialog.
 */
package ch.daldadex.client.panel.wissenstransfer.exam;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.gui.time.TimeField;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.io.FileHandler;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Exam;
import ch.daldadex.together.xsos.manipulateXSOS.ExamAllocation;
import ch.daldadex.together.xsos.manipulateXSOS.Room;
import ch.daldadex.together.xsos.manipulateXSOS.SchoolClass;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.SwingConstants;

/**
 * GenerateLetters generiert Briefe und Pruefungsaufgebote.
 *
 */
public class GenerateLetters extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener,
                                                           KeyListener, TableLayoutBorderSize, Printable {

    private Window overElement;
    private TableLayout layout;
    private MLJLabel labelClassRoom;
    private MLJLabel labelExamTime;
    private MLJLabel labelExamDate;
    private TimeField timeField;
    private DateFieldPanel dateFieldPanel;
    private MLJButton buttonPrint;
    private MLJButton buttonClose;

    public GenerateLetters(MainFrame motherFrame) {
        super(motherFrame);

        setSize(620, 250);
        setBackground(Color.WHITE);
        addKeyListener(this);

        //Layout deklarieren
        final double[][] size = {{4.0, 100.0, 6.0, 100.0, 6.0, 100.0, -1.0, 100.0, 6.0, 100.0, 4.0},
                                {4.0, 22.0, -1.0, 22.0, 8.0}};
        layout = new TableLayout(size);

        //Componenten deklarieren
        labelClassRoom = new MLJLabel("classRoom");
        labelExamTime = new MLJLabel("examTime");
        labelExamDate = new MLJLabel("examDate");
        timeField = new TimeField();
        dateFieldPanel = new DateFieldPanel();
        buttonPrint = new MLJButton("print");
        // Only buttonPrint is given this panel as an ActionListener below; the close button gets
        // the panel through its constructor.
        buttonClose = new CloseButton(this);

        //Components initialisieren
        timeField.setHorizontalAlignment(SwingConstants.CENTER);
        dateFieldPanel.getDateField().setHorizontalAlignment(SwingConstants.RIGHT);
        // Each input component gets this key listener as well, so Escape and F1 work whichever of
        // them has focus, not only the panel.
        timeField.addKeyListener(this);
        dateFieldPanel.addKeyListener(this);
        buttonPrint.addKeyListener(this);
        buttonClose.addKeyListener(this);
        buttonPrint.addActionListener(this);

        //Layout & Components anmelden
        setLayout(layout);
        add(labelClassRoom, "1, 1");
        add(labelExamTime, "3, 1");
        add(timeField, "5, 1");
        add(labelExamDate, "7, 1");
        add(dateFieldPanel, "9, 1");
        add(buttonPrint, "7, 3");
        add(buttonClose, "9, 3");
    }

    /**
     * Liefert die ID
     *
     * @return String
     */
    public String getID() {
        return "002-002-013";
    }

    public String getModuleName() {
        return "Briefe generieren";
    }

    public String getDescription() {
        return "Briefe & Prüfungsaufgebote generieren";
    }

    /**
     * Startet das Laden der Daten
     */
    public void load() {
        // The five requests are sent one after another in a single try. If one send throws, the
        // requests after it are not sent, the error is printed and shown as a warning, and the
        // panel is passed to Utils.showWaitCursorAndSetEnabled with false.
        try {
            Exam loadExam = new Exam();
            loadExam.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(loadExam, this);

            Apprentice loadStudent = new Apprentice();
            loadStudent.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(loadStudent, this);

            SchoolClass loadClass = new SchoolClass();
            loadClass.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(loadClass, this);

            Room loadRoom = new Room();
            loadRoom.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(loadRoom, this);

            ExamAllocation allocations = new ExamAllocation();
            allocations.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(allocations, this);
        }
        catch(Exception exc) {
            System.out.println("Probleme beim Datenzugriff Klasse GenerateLetters.load(): "+exc.toString());
            Messager.showWarning(motherFrame, "loadProblemsTitle", "loadProblemsMessage", exc.toString(), 0);
            Utils.showWaitCursorAndSetEnabled(false, this);
        }
    }

    /**
     * Holt sich alle Daten, welche fuer den Panel geladen werden muessen!
     *
     * @param data
     */
    public void setData(Object data) {
        // An exception object only produces a warning and a console line. It still reaches the
        // non-null block below, but none of the data types checked there match it.
        if (data instanceof DaldaDexException) {
            final DaldaDexException exc = (DaldaDexException) data;
            Messager.showWarning(motherFrame, this, exc.getTitleKey(), exc.getMessageKey(), 0);
            System.out.println("Fehler "+getClass().getName()+": "+exc.getDaldaDexMessage()+", "+exc.getDaldaDexMessage());
        }
        if (data != null) {
            if (data instanceof Exam || data instanceof Apprentice) {
                
            }
            if (data instanceof SchoolClass) {

            }
            if (data instanceof Room) {

            }
            if (data instanceof ExamAllocation) {

            }
        }
    }

    /**
     * setDialog setzt das Fenster, in dem dieses Panel angezeigt wird
     *
     * @param overElement Element
     */
    public void setDialog(Window overElement) {
        // Needed before Escape or the close button is used, because both dispose this window.
        this.overElement = overElement;
    }

    /**
     * getBounds() liefert die ueber dem MainFrame zentrierte Position des Panels
     *
     * @return java.awt.Rectangle
     */
    public java.awt.Rectangle getBounds() {
        // Centres the panel over the main frame in screen coordinates. With an 800 by 600 frame at
        // (0, 0), x = 400 - 310 = 90 and y = 300 - 125 = 175 for the 620 by 250 panel.
        Dimension thisSize = motherFrame.getSize();
        Point thisLocation = motherFrame.getLocation();
        return new java.awt.Rectangle(
                (thisSize.width / 2) + thisLocation.x - (getSize().width / 2),
                (thisSize.height / 2) + thisLocation.y - (getSize().height / 2)
                , getSize().width, getSize().height);
    }

    //ActionListener zum Event Handling
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();

        if (obj.equals(buttonPrint)) {
            // The printer writes into the file returned for "Aufgebot.pdf" with the ".pdf" type,
            // and that file is then handed to the program path from
            // ConfigXMLDomHandler.getAdobe().
            try {
                Utils.showWaitCursor(true, this);
                File file = FileHandler.getFile("Aufgebot.pdf");
                GenerateLettersPrinter printer = new GenerateLettersPrinter(motherFrame);
                printer.start(file, ".pdf", true);
                // The wait cursor is reset before the external program starts, so the cursor is
                // not left busy while that program opens.
                Utils.showWaitCursor(false, this);
                //öffne die file mit Adobe Acrobat
                Utils.start(motherFrame, ConfigXMLDomHandler.getInstance().getAdobe(), file);
            }
            catch (Exception exc) {
                Messager.showWarning(motherFrame, "error", "docNotPrinted", 0);
                // The cursor is reset here too, because an exception from getFile, start or
                // Utils.start skips the reset in the try block.
                Utils.showWaitCursor(false, this);
            }
        }
        if(obj.equals(buttonClose)) {
            overElement.dispose();
        }
    }

    /**
     * KeyListener um eventuelle schliessvorgaenge zu untersuchen
     *
     * @param e KeyEvent
     */
    public void keyPressed(KeyEvent e) {
        Object obj = e.getSource();
        int code = e.getKeyCode();
        // Escape and F1 are independent checks: Escape disposes overElement, and F1 opens the main
        // frame's help dialog.
        if (code == KeyEvent.VK_ESCAPE) overElement.dispose();
        if (code == KeyEvent.VK_F1) motherFrame.showHelpDialog();
        if (obj.equals(null)) {
            if (code == 116) {
            }
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Type 0 is the only print type supported, and it matches getPrinter, which builds a printer
     * only for type 0.
     */
    public boolean isPrintable(int type) {
        if(type == 0) return true;
        return false;
    }

    public Printer getPrinter(int type) {
        // Each call creates a new GenerateLettersPrinter. Any other type gets null, so a caller
        // should check isPrintable first.
        if( type  == 0 ) return new GenerateLettersPrinter(motherFrame);
        return null;
    }
}
