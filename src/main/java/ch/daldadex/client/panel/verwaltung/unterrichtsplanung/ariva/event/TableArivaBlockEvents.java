/*
 * Handles the load dialog's table and load button. It reads the Ariva block in the selected row,
 * writes it into the dialog's mother panel and closes the dialog. Mouse clicks also enable or
 * disable the load button depending on the selection, and a double click loads directly.
 * KeyStrokeEnterActionListener extends this class and reuses openArivaLoadDialog and
 * getSelectedArivaBlock.
 */
package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.model.ArivaBlockTableModel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.load.ArivaLoadDialog;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import org.apache.log4j.Priority;

/**
 * Listener zum laden eines Ariva Blocks
 * 
 *
 */
public class TableArivaBlockEvents extends AbstractAction implements ActionListener, MouseListener
{
    /**
     * The table, the load button and the mother panel are all reached through this dialog.
     */
    private ArivaLoadDialog loadDialog;
    
    /**
     * Constructor to initialize variables
     * @param loadDialog loadDialog
     *
     */
    public TableArivaBlockEvents( ArivaLoadDialog loadDialog )
    {
        this.loadDialog = loadDialog;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The block is read before the source is checked, so both branches load the same block. It
        // is null when no row is selected.
        ArivaBlock arivaBlock = getSelectedArivaBlock();
        if (e.getSource().equals(loadDialog.getTableArivaBlocks()))
        {
            JTable table = loadDialog.getTableArivaBlocks();
            
            // For a table event, the block is loaded only if the dialog's Enter keystroke is among
            // the table's action-map keys.
            Object[] keys = table.getActionMap().keys();
            for(Object o : keys)
            {
                KeyStroke keyStroke = (KeyStroke) o;
                if(keyStroke.equals(loadDialog.getKeyStrokeEnter()))
                {
                    openArivaLoadDialog(arivaBlock);
                }
            }
        }
        else if(e.getSource() instanceof MLJButton)
        {
            MLJButton source = (MLJButton) e.getSource();   
            if(source.equals(loadDialog.getLoadButton()))
            {
                openArivaLoadDialog(arivaBlock);
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void mouseClicked(MouseEvent e)
    {
        // After each click the button follows the selection, so it is enabled only while a row is
        // selected.
        if(getSelectedArivaBlock() != null)
        {
            loadDialog.enableLoadButton();
        }
        else
        {
            loadDialog.disableLoadButton();
        }

        // The first click of a double click has already run the check above and updated the
        // button.
        if(e.getClickCount() == 2)
        {
            ArivaBlock arivaBlock = getSelectedArivaBlock();
            openArivaLoadDialog(arivaBlock);
        }
    }
    
    public void openArivaLoadDialog(ArivaBlock arivaBlock)
    {
        loadDialog.getMotherPanel().setArivaData(arivaBlock);
        Utils.disposeClosableWindow(this.loadDialog.getLoadButton());
    }
    
    /**
     * Get selected Ariva Block
     * @return der selektierte Ariva Block oder null
     */
    protected ArivaBlock getSelectedArivaBlock()
    {
        JTable table = this.loadDialog.getTableArivaBlocks();
        try
        {
            // With no selection the method returns null without a warning; JTable reports -1 when
            // no row is selected.
            if(table.getSelectedRow() == -1)
            {
                return null;
            }
            
            ArivaBlockTableModel tableModel = (ArivaBlockTableModel) table.getModel();
            // The view row is converted to a model row so that the right block is returned when
            // the table is sorted or filtered.
            return tableModel.getArivaBlock(table.convertRowIndexToModel(table.getSelectedRow()));
        }
        catch(NullPointerException nullPointerException)
        {
            // Each failure is logged and shown as a warning, and the method then falls through to
            // return null.
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Objekt war null!", nullPointerException);
            Messager.showWarning(ch.daldadex.client.utils.Utils.getMainFrame(table), table, "error", "loadError", 0);
        }
        catch(Exception e)
        {
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Es ist ein Fehler aufgetreten!", e);
            Messager.showWarning(ch.daldadex.client.utils.Utils.getMainFrame(table), table, "error", "loadError", 0);
        }
        
        return null;
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        // nothing to do
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        // nothing to do
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        // nothing to do
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        // nothing to do
    }
}
