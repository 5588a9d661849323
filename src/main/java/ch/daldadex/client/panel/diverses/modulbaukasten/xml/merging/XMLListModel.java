package ch.daldadex.client.panel.diverses.modulbaukasten.xml.merging;

import java.io.File;

import javax.swing.DefaultListModel;

/**
 * Neue Eigene überladene ListModel Klasse
 * um mit XML Dateien (XML File Renderer) zusammenarbeiten zu können
 */

public class XMLListModel extends DefaultListModel {
    
    //Überladen damit leichter auf Files zugegriffen werden kann
    public void add(File file) {
        this.addElement(file);
    }
    
    /**
     * Notifies listeners that every entry may have changed, so the renderers repaint.
     */
    public void refresh() {
        this.fireContentsChanged(this,0,this.size());
    }
    
}
