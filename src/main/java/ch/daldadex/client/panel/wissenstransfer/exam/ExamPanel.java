/*
 * An exam window of 650 by 400 that lays out a question number, a check box, a countdown clock, a
 * second clock and back and next buttons on a TableLayout grid. Building the panel also creates an
 * ExamClock set to 20 minutes, and that clock starts its own thread at once. When the countdown is
 * over, the clock calls finish() on this panel from that thread. The panel listens to both buttons
 * itself through actionPerformed.
 */
package ch.daldadex.client.panel.wissenstransfer.exam;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.Clock;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Klasse: ExamPanel
 * Panel fuer die Pruefung, mit eingebauter Uhr und Buttons um Fragen zu wechseln etc.
 *
 */
public class ExamPanel extends DaldaDexPanel implements ActionListener, MainFunction, ConnectionReturn, TableLayoutBorderSize {

    private TableLayout layout;
    private MLJLabel labelQuestionNumber;
    private MLJCheckBox boxMemorize;
    private ExamClock examClock;
    private Clock clock;
    private MLJButton buttonPrevious;
    private MLJButton buttonNext;

    public ExamPanel(MainFrame motherFrame) {
        super(motherFrame);
        setSize(650, 400);
        // There are nine columns of 4, 100, 6, 100, fill, 100, 6, 100 and 4 pixels, and seven rows
        // of 4, 22, 6, 22, fill, 22 and 8 pixels, where -1.0 is TableLayout's fill size. At 650 by
        // 400 the fixed columns take 520 pixels, which leaves 130 for column 4, and the fixed rows
        // take 84, which leaves 316 for row 4.
        final double[][] size = {{4.0, 100.0, 6.0, 100.0, -1.0, 100.0, 6.0, 100.0, 4.0},
                                {4.0, 22.0, 6.0, 22.0, -1.0, 22.0, 8.0}};
        layout = new TableLayout(size);
        labelQuestionNumber = new MLJLabel("questionNumber", "1");
        boxMemorize = new MLJCheckBox("remind", false);
        // The clock thread starts inside the ExamClock constructor, so the 20 minutes (1200
        // seconds) begin to run as soon as this panel is built, whether or not it is shown yet.
        examClock = new ExamClock(this, 20);
        clock = new Clock(false);
        buttonPrevious = new MLJButton("back");
        buttonNext = new MLJButton("next");
        labelQuestionNumber.setForeground(Color.BLACK);
        boxMemorize.setBackground(Color.WHITE);
        clock.setFont(new Font("Arial", Font.PLAIN, 9));
        buttonPrevious.addActionListener(this);
        buttonNext.addActionListener(this);
        setLayout(layout);
        // Constraints read "column, row". Row 1 carries the label, the check box and the countdown
        // in column 7. Row 3 puts the second clock under the countdown, and row 5 keeps both
        // buttons at the bottom right, below the fill row.
        add(labelQuestionNumber, "1, 1");
        add(boxMemorize, "3, 1");
        add(examClock, "7, 1");
        add(clock, "7, 3");
        add(buttonPrevious, "5, 5");
        add(buttonNext, "7, 5");
    }

    /**
     * Wird vom ExamClock aufgefuert wenn die Zeit vorbei ist
     */
    public void finish() {

    }

    public String getID() {
        return "002-002-030";
    }

    public String getModuleName() {
        return "Prüfungspanel";
    }

    public String getDescription() {
        return "Prüfungsfenster für die Schüler";
    }

    public String getContentInformations() {
        return null;
    }

    public void setData(Object obj) {

    }

    public void load() {

    }

    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();

        if (obj.equals(buttonPrevious)) {
        }
        if (obj.equals(buttonNext)) {
        }
    }
}
