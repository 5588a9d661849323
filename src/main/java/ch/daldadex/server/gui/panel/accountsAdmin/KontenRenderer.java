package ch.daldadex.server.gui.panel.accountsAdmin;

import ch.daldadex.together.xsos.manipulateXSOS.Benutzerkonto;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Zeigt in der Liste der Kontenarten den Namen des Benutzerkontos.
 */
public class KontenRenderer extends DefaultListCellRenderer
{
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus)
	{
		Object text = (value instanceof Benutzerkonto) ? ((Benutzerkonto) value).getKontenname() : value;
		return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
	}
}
