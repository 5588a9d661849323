/*
 * Builds a combo box of Zielkompetenz entries and fills it once, in the constructor, from the
 * basis data stored under "ZIELKOMPETENZ". Any failure while fetching is logged as an error and
 * not thrown, so the box can be left without entries.
 */
package ch.daldadex.client.gui.zielkompetenzComboBox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

public class ZielKompetenzComboBox extends JComboBox<Zielkompetenz> {

	public ZielKompetenzComboBox(MainFrame rahmen){
		ZielKompetenzListModel listModel = new ZielKompetenzListModel();
		setModel(listModel);
		setRenderer(new ZielKompetenzRenderer());
		
		
		try {
			// The cast assumes the basis data under this key is a Zielkompetenz; any other type
			// ends in the catch below.
			Zielkompetenz zielkompetenzen = (Zielkompetenz)BasisData.getInstance().getBasisData("ZIELKOMPETENZ");
			listModel.setDataList(zielkompetenzen.getObjects());
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,getClass(),"Fehler beim abfragen der Zielkompetenzen von den BasisData",e);
		}
		
	}
}
