package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.renderer;

import ch.daldadex.together.gui.dndDoubleJList.renderer.DnDDoubleJListRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.awt.Component;

import javax.swing.JList;

/*********************************************
 * UntermodulJListRenderer
 * 
 * Dieser Renderer wird für eine DnDDoubleJList verwendet. Er stellt
 * den Text eines Untermoduls zusammen und erzeugt die Darstellung
 * des Items über die generateJListItemLabel() Methode vom
 * DnDDoubleJListRenderer.
 ********************************************/
@SuppressWarnings("serial")
public class UntermodulJListRenderer extends DnDDoubleJListRenderer<Modulelement> {

	/*
	 * !ÜBERSCHRIEBENE METHODE!
	 * 
	 * @see ch.daldadex.together.gui.dndDoubleJList.renderer.DnDDoubleJListRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
	 */
	@Override
	public Component getListCellRendererComponent(JList<? extends Modulelement> list, Modulelement modulelement, int index, boolean isSelected, boolean cellHasFocus) {
		// For a null element, null is passed as the text to generateJListItemLabel.
		String jListItemText = null;
		
		// The table width is the list's current width, split 10/60/30 percent. For example, a
		// width of 300 gives the abbreviation cell about 30 pixels. Null fields appear as "null"
		// through string concatenation.
		if (modulelement != null) {
			// AC - Aussehen des untermoduls zusammenstellen und Method-Parameter übergeben
			jListItemText = "<html><table width=\"" + list.getWidth() + "\"><tr>" +
							"<td width=\"10%\">" + modulelement.getAbkuerzung() + "</td>" +
							"<td width=\"60%\">" + modulelement.getModulname() + "</td>" +
							"<td width=\"30%\">" + LangLoader.getTranslation("release") + ": " + modulelement.getReleasejahr() + "</td>" +
							"</tr></table></html>";
		}
		
		// AC - Aussehen der Liste herstellen
		return super.generateJListItemLabel(jListItemText, isSelected);
	}

}
