/*
 * Supplies the display text for Zielkompetenz entries in a combo box. The entry with ID "-1",
 * objects that are not a Zielkompetenz, and a name lookup that throws a NullPointerException all
 * show a single-space label. The search keys are the single key "name".
 */
package ch.daldadex.client.gui.zielkompetenzComboBox;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Color;

import org.apache.log4j.Priority;

public class ZielKompetenzRenderer extends XSOSComboRenderer {

	/**
	 * Erstellt einen neuen Zielkompetenz-Renderer.
	 */
	public ZielKompetenzRenderer() {
		super();
		setOpaque(true);
		setForeground(Color.BLACK);
	}

	private final String EMPTY_LABEL_STRING = " ";

	public String getString(XSOS<?> xsos) {
		if (xsos instanceof Zielkompetenz){
		Zielkompetenz zielkompetenz = (Zielkompetenz)xsos;
			// getID() is called outside the try, so only the name lookup below falls back to the
			// blank label.
			if(zielkompetenz.getID().equals("-1")){
				return EMPTY_LABEL_STRING;
			}
			else{
				try{
					return zielkompetenz.getZielkompetenzname();
				}catch(NullPointerException npe){
					// The exception is logged and the row still renders with the single-space
					// label.
					DaldaDexLogger.getInstance().log(Priority.ERROR,getClass(),"Objekt war null im Renderer, deshalb wurde ein leerer String eingefügt.",npe);
					return EMPTY_LABEL_STRING;
				}
			}			
		}
		// Standardrückgabewert, falls das Objekt keine Zielkompetenz ist.
		else{
			return EMPTY_LABEL_STRING;
		}
	}
	
	@Override
	public String[] getSearchKeys() {
		String[] sorters = {"name"};
		return sorters;
	}
}
