/*
 * Opens the grade dialog for an entry chosen either by double-clicking a cell of the ABU table or
 * by an action event from a module table panel. When the dialog reports a save, it reloads the
 * certificate panel.
 */
package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Dieser Listener beherbergt einen Mouselistener und einen
 * ActionListener: Der Mouselistener untersucht, ob die ABUTabelle
 * angeklickt wurde. Der ActionListener beobachtet die ITTablePanels
 * auf Veränderungen.
 * 
 * */

public class GradeInsertActionListener extends MouseAdapter implements ActionListener {
    private MainFrame mainFrame;
    private CertificatePanel certificalPanel;

    public GradeInsertActionListener(MainFrame overFrame, CertificatePanel certificalPanel) {
        super();
        this.mainFrame = overFrame;
        this.certificalPanel = certificalPanel;
    }

    /**
     * Only an even click count with the left button opens the dialog, so counts of 2 or 4 do and 3
     * does not. Column 0 is skipped, and the selected cell's value must be a ZeugniseintragBean.
     */
    public void mouseClicked(MouseEvent evt) {
        if (evt.getClickCount() % 2 == 0 && evt.getButton() == MouseEvent.BUTTON1) {
            Object src = evt.getSource();
            if (src instanceof JTable) {
                JTable abuTable = (JTable) src;
                int row = abuTable.getSelectedRow();
                int column = abuTable.getSelectedColumn();
                if (column >= 1) {
                    ZeugniseintragBean zb = (ZeugniseintragBean) abuTable.getValueAt(row, column);
                    boolean returnValue = AddGradePanel.getDialog(mainFrame, zb);
                    // getDialog blocks until the modal dialog closes, so the reload starts only
                    // after the update request has been sent.
                    if (returnValue) {
                        certificalPanel.load();
                    }
                }
            }
        }
    }

    /**
     * The entry is taken from column 0 of the panel's model, at the selected row of the panel's
     * table.
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src instanceof ITTablePanel) {
            ITTablePanel theTable = (ITTablePanel) src;
            int row = theTable.getTable().getSelectedRow();
            ZeugniseintragBean zb = theTable.getModel().getValueAt(row, 0);
            boolean returnValue = AddGradePanel.getDialog(mainFrame, zb);
            if (returnValue) {
                certificalPanel.load();
            }
        }
    }
}
