/*
 * A modal dialog for collecting XML files and showing two of them side by side. The constructor
 * centers the dialog over the ICHModulBaukasten window and builds its widgets. It then fills the
 * left list with the files in the working directory whose names end in ".xml". Files reach the
 * right-hand merge list either from the left list through the arrow button or through a file
 * chooser. Merge hands that list to the MergePanel below, which shows its first two entries. The
 * radio buttons only enable or disable the module combo box, and the Delete and Escape keys edit
 * the merge list or close the dialog.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.xml.merging;

import ch.daldadex.client.gui.fileChooser.FileChooser;
import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.client.panel.diverses.modulbaukasten.Styles;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.AllContainerList;

import info.clearthought.layout.TableLayout;

import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class MergeDialog extends JDialog implements Styles, ActionListener, KeyListener {
    
    //Dialog
    private TableLayout layout;
    private ButtonGroup modulSelection;
    private JRadioButton allButton;
    private JRadioButton specificButton;    
    private JComboBox moduleSelection;
    //midlePartPanel
    private TableLayout panelLayout;
    private TitledBorder panelBorder;
    private  JPanel midlePartPanel;
    //VorhandenPanel
    private XMLListModel vorhandenModel;
    private JList xmlvorhanden;
    private XMLFileRenderer vorhandenRenderer;
    private JScrollPane xmlScrollpane;
    //mittlerButton
    private JButton importButton;
    //MergePanel
    private XMLListModel toMergeModel;
    private JList xmlToMerge;
    private XMLFileRenderer toMergeRenderer;
    private JScrollPane mergeScrollpane;
    private JButton durchsuchen;
    private JButton merge;
    private MergePanel mergingPanel;
    
    public MergeDialog() {
        this.setTitle("I-CH | XML Merge");
        this.setDefaultCloseOperation(this.DISPOSE_ON_CLOSE);
        
        getContentPane().setBackground(DETAILS_COLOR);
        // The size must be set before the centering below, because that code reads this dialog's
        // getWidth and getHeight.
        this.setSize(700,470);
        //Auf ICH Modulbaukasten ausgerichtet
        int x = ICHModulBaukasten.getInstance().getLocation().x;
        int y = ICHModulBaukasten.getInstance().getLocation().y;
        x += ICHModulBaukasten.getInstance().getWidth()/2;
        y += ICHModulBaukasten.getInstance().getHeight()/2;
        x -= this.getWidth()/2;
        y -= this.getHeight()/2;
        
        this.setLocation(x,y);
        
        // As a modal dialog it blocks input to the application's other windows while it is shown.
        this.setModal(true);
        
        // TableLayout sizes: positive values are pixels and -1 fills the remaining space. Row 1
        // (20 px) holds the radio buttons in columns 1 and 2 and the combo box in column 4. Rows 3
        // and 5 both fill, so the file panel and the MergePanel split the free height equally.
        double [][] size = {{5,100,100,10,100,10,-1,5},
        {5,20,5,-1,5,-1,5}};
        layout = new TableLayout(size);
        
        modulSelection = new ButtonGroup();
        allButton = new JRadioButton("Alle", true);
        specificButton = new JRadioButton("Modul Nr.");      
        // The combo box starts with no entries and is editable, so a module number can be typed in
        // directly.
        moduleSelection = new JComboBox();
        //VorhandenPanel
        double [][] sizePanel = {{200,10,100,10,-1},
        {30,-1,5,20,5,20,5}};
        panelLayout = new TableLayout(sizePanel);
        panelBorder = new TitledBorder("Files");
        midlePartPanel = new JPanel(panelLayout);
        vorhandenModel = new XMLListModel();
        xmlvorhanden = new JList(vorhandenModel);
        vorhandenRenderer = new XMLFileRenderer();
        xmlScrollpane = new JScrollPane(xmlvorhanden);
        //MittlerButton
        importButton = new JButton("-->");   
        //MergePanel
        toMergeModel = new XMLListModel();
        xmlToMerge = new JList(toMergeModel);
        toMergeRenderer = new XMLFileRenderer();
        mergeScrollpane = new JScrollPane(xmlToMerge);
        durchsuchen = new JButton("Durchsuchen");
        merge = new JButton("Merge");
        //Mergepanel
        mergingPanel = new MergePanel();
        
        //UI & Listener
        this.modulSelection.add(allButton);
        this.modulSelection.add(specificButton);
        xmlvorhanden.setCellRenderer(vorhandenRenderer);
        xmlToMerge.setCellRenderer(toMergeRenderer);
        allButton.setOpaque(false);
        specificButton.setOpaque(false);
        midlePartPanel.setOpaque(false);
        midlePartPanel.setBorder(panelBorder);
        // Disabled at first because "Alle" is preselected; actionPerformed toggles it when the
        // radio buttons change.
        moduleSelection.setEnabled(false);
        moduleSelection.setEditable(true);
        
        allButton.addActionListener(this);
        specificButton.addActionListener(this);
        importButton.addActionListener(this);
        merge.addActionListener(this);
        durchsuchen.addActionListener(this);
        
        //Add
        this.setLayout(layout);
        this.add(allButton,"1, 1");
        this.add(specificButton,"2, 1");
        this.add(moduleSelection,"4, 1");        
        
        midlePartPanel.add(xmlScrollpane,"0,0,0,1");
        midlePartPanel.add(importButton,"2,0");        
        midlePartPanel.add(mergeScrollpane,"4,0,4,5");        
        midlePartPanel.add(merge,"0,5");
        midlePartPanel.add(durchsuchen,"0,3");
        
        this.add(midlePartPanel,"1,3,6,3");
        //Merge
        this.add(mergingPanel,"1,5,6,5");
        // Each container in this list gets the dialog as its key listener, so Delete and Escape
        // work whichever of them has focus.
        List<Container> containers = new AllContainerList(this);
        for(int i=0; i<containers.size(); i++) {
            containers.get(i).addKeyListener(this);
        }
        
        // Runs last, after vorhandenModel exists.
        load();
    }
    
    /**
     * Lädt die XML-Dateien des aktuellen Verzeichnisses in die Liste der vorhandenen Dateien
     */
    private void load() {
        // Clearing first keeps repeated calls from listing a file twice.
        vorhandenModel.removeAllElements();
        // new File("") made absolute resolves to the working directory. Only its direct entries
        // are scanned, and the suffix match is case-sensitive, so "a.XML" is skipped.
        File currPath = new File("").getAbsoluteFile();
        File[] xmls = currPath.listFiles();
        for(int i=0; i<xmls.length; i++) {
            if(xmls[i].getName().endsWith(".xml")) {
                vorhandenModel.add(xmls[i]);
            }
        }
    }

    
    //ACTION
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        //Ausgewählte Datei zu den zu mergenden hinzufügen
        if(evt.getSource().equals(importButton)) {
            // getSelectedIndex returns -1 when nothing is selected, and then nothing is added.
            // XMLListModel.add does not check for duplicates, so pressing the button twice lists
            // the same file twice.
            int selected = xmlvorhanden.getSelectedIndex();
            if(selected!=-1) {
                toMergeModel.add((File)vorhandenModel.getElementAt(selected));
            }
        } 
        
        //Mergen
        else if(evt.getSource().equals(merge)) {
            // MergePanel reads only the first two entries of the model; any further files are
            // ignored.
            mergingPanel.setToCompare(toMergeModel);
        }
        
        //Modulauswahl aktivieren/deaktivieren
        else if(evt.getSource().equals(allButton)) {
            moduleSelection.setEnabled(false);
        } else if(evt.getSource().equals(specificButton)) {
            moduleSelection.setEnabled(true);
        }
        
        //Durchsuchen
        else if(evt.getSource().equals(durchsuchen)) {
            FileChooser chooser = new FileChooser();
            chooser.setFileFilter(new XMLFilter());
            // The selected file is added only when showOpenDialog returns 0.
            if(chooser.showOpenDialog(this)==0) {
                toMergeModel.add(chooser.getSelectedFile());
            }
        }
    }
    
    //KEY
    public void keyTyped(java.awt.event.KeyEvent evt) {
        
    }
    
    /**
     * Delete always acts on the merge list's selection, even when another component has focus,
     * because this listener is attached to every container.
     */
    public void keyPressed(java.awt.event.KeyEvent evt) {
        //LÖSCHEN bei zu mergende
        if(evt.getKeyCode()==KeyEvent.VK_DELETE) {
            if(xmlToMerge.getSelectedIndex()!=-1)
                toMergeModel.remove(xmlToMerge.getSelectedIndex());
            
        } 
        //ESCAPE
        else if(evt.getKeyCode()==KeyEvent.VK_ESCAPE) {
            this.dispose();
        }
    }
    
    public void keyReleased(java.awt.event.KeyEvent e) {
        
    }
    
}
