/*
 * A JList subclass whose constructor takes a vector of modules and has an empty body.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.xml.merging;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;

import java.util.Vector;

import javax.swing.JList;

public class MergeEngine extends JList {
    
    public MergeEngine(Vector<ICHModul> module) {
    }
}
