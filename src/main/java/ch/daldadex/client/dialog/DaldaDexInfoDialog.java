/*
 * Builds a modal, fixed-size info dialog with three tabs: two image panels drawn on background
 * pictures and an OSS table panel. The OSS table is filled lazily, because stateChanged calls its
 * load each time that tab becomes the selected one. Escape closes the dialog through keyPressed.
 */
package ch.daldadex.client.dialog;

import ch.daldadex.client.dialog.infoOssPanel.view.CreditsImagePanel;
import ch.daldadex.client.dialog.infoOssPanel.view.InfoImagePanel;
import ch.daldadex.client.dialog.infoOssPanel.view.DaldaDexInfoOssTablePanel;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.utils.Utils;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Stellt den DaldaDex Infodialog dar.
 */

public class DaldaDexInfoDialog extends MLJDialog implements ChangeListener, TableLayoutBorderSize, KeyListener {
    
    private MainFrame motherFrame;
    /**
     * Both images are read once, when the class is initialized, from resources next to this class,
     * and every dialog instance shares them.
     */
    private static final ImageIcon BACKGROUND_IMAGE = new ImageIcon(DaldaDexInfoDialog.class.getResource("InfoDialogBackground.jpg"));
    private static final ImageIcon BACKGROUND_IMAGE_DEV = new ImageIcon(DaldaDexInfoDialog.class.getResource("InfoDialogBackground2.jpg"));
    
    private JTabbedPane tabPane;
    private DaldaDexInfoOssTablePanel daldaDexInfoOssPanel;
    
    public DaldaDexInfoDialog(MainFrame motherFrame) {
        super(motherFrame, "infoDaldaDex");
        
        this.motherFrame = motherFrame;
        initDialog();
    }
    
    private void initDialog() {
        this.setSize(500, 420);
        setResizable(false);
        // Because the dialog is modal, it blocks input to the main frame until it is disposed.
        setModal(true);
        addKeyListener(this);
        
        InfoImagePanel infoImagePanel = new InfoImagePanel(BACKGROUND_IMAGE.getImage(), motherFrame, this);
        CreditsImagePanel creditsImagePanel = new CreditsImagePanel(BACKGROUND_IMAGE_DEV.getImage(), motherFrame);
        daldaDexInfoOssPanel = new DaldaDexInfoOssTablePanel(motherFrame);
        tabPane = new JTabbedPane();
        tabPane.addTab("Info", infoImagePanel);
        tabPane.addTab("Credits", creditsImagePanel);
        tabPane.addTab("OSS", daldaDexInfoOssPanel);
        
        setBackground(Color.WHITE);
        tabPane.setBackground(Color.WHITE);
        
        tabPane.addChangeListener(this);
        
        add(tabPane);
        
        // Called after the tabs are added, so they are already in the dialog when this utility
        // runs.
        Utils.addKeyListenerToAll(this);
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();
        if (code == KeyEvent.VK_ESCAPE) {
            this.dispose();
        }
    }
    
    @Override
    public void keyReleased(KeyEvent e) {
    }
    
    @Override
    public void keyTyped(KeyEvent e) {
    }
    
    @Override
    public void stateChanged(ChangeEvent event) {
        // Runs on every tab switch, so each return to the OSS tab calls load again.
        if (tabPane.getSelectedComponent() == daldaDexInfoOssPanel) {
            daldaDexInfoOssPanel.load();
        }
    }
}
