package ch.daldadex.client.panel.wissenstransfer.exam;

import ch.daldadex.together.utils.Utils;

import javax.swing.JLabel;

/**
 * ExamClock ist die Uhr, welche die uebrige Zeit im Pruefunsmodul angibt
 *
 */
public class ExamClock extends JLabel implements Runnable {

    private ExamPanel examPanel;
    private int seconds;
    private Thread thread;

    /**
     * Konstruktor bekommt das ExamPanel als Parameter, damit es nach Ablauf der Zeit benachrichtigt werden kann
     *
     * @param examPanel ExamPanel
     * @param time Zeit in Minuten
     */
    public ExamClock(ExamPanel examPanel, int time) {
        this.examPanel = examPanel;
        // Minutes are turned into seconds, so 20 minutes give 1200 and the label first shows
        // 20:00.
        seconds = time*60;
        thread = new Thread(this);
        // Counting starts when the clock is created, not when it is shown.
        thread.start();
    }

    /**
     * Fuehrt die Uhr aus
     */
    public void run() {
        // The loop also shows 00:00 and then sleeps once more, so finish runs about time*60+1
        // seconds after the start.
        while(seconds>=0) {
            final int min = seconds/60;
            final int sec = seconds - (min*60);
            setText(Utils.getTwoChars(min)+":"+Utils.getTwoChars(sec));
            try {
                Thread.sleep(1000);
                seconds--;
            }
            catch(InterruptedException ie) {

            }
        }
        examPanel.finish();
    }
}
