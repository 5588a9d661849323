package ch.daldadex.server.gui.panel;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Zeichnet den Tabellenbaum des DBAdminPanel mit den Symbolen fuer Tabelle und Ordner.
 */
public class TreeTableRenderer extends DefaultTreeCellRenderer {
}
