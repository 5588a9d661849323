package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.comparator.UntermodulComparator;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.renderer.UntermodulJListRenderer;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.dndDoubleJList.DnDDoubleJList;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import info.clearthought.layout.TableLayout;

import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Title: ModulEditNewUntermodulPanel - Panel für den Untermodulwähler (bei der 
 * Modulverwaltung welches bei der Erfassung/Änderung der Module zum Wählen 
 * von Untermodulen verwendet wird). Es erbt von JPanel.
 * <br /><br />
 * Description: In diesem Panel werden die Module, welche als Untermodule in Frage kommen, 
 * ausgewählt. Es handelt sich dabei um eine doppelte JList (DoubleList), welche 
 * über die Funktionalität Drag and Drop verfügt. Der DoubleList wird ein 
 * UntermodulComparator mitgegeben.
 */
public class ModulEditNewUntermodulPanel extends JPanel implements TableLayoutBorderSize {
	//Eine doppelte drag and drop JList, welche mit Listen von Modulelement gefüllt wird
	DnDDoubleJList<Modulelement> modulesDnDList;
	
	/**
	 * Konstruktor für das Panel.
	 */
	public ModulEditNewUntermodulPanel() {
		
		//Die Liste füllt das ganze Panel aus.
		double[][] sizes = {{TableLayout.FILL},{TableLayout.FILL}};
		// A single FILL cell, so the double list takes all space the parent gives the panel.
		TableLayout layout = new TableLayout(sizes);
		
		//Als Renderer für die Knotenbezeichnungen dient der UntermodulJListRenderer
		UntermodulJListRenderer renderer = new UntermodulJListRenderer();
		//Es wird die DoubleJList mit den zwei Listen erstellt, mit dem UntermodulComparator als Comparator.
		modulesDnDList = new DnDDoubleJList<Modulelement>("allModuleElements", "dependentModuleElements", renderer,0,new UntermodulComparator());
		
		//Layout-Stetting und Panel wird hinzugefügt
		setLayout(layout);
		setBackground(DaldaDexColor.PANEL_BACKGROUND);
		add(modulesDnDList, "0,0");
	}
	/**
	 * Erhält eine Liste von allen Modulelement von gesuchten Parent.
	 * @param modulelementBlocks - Liste aller Modulelement des gesuchten Parents
	 */
	@SuppressWarnings("unchecked")
	public void setAllListElements(Vector<Modulelement> modulelementBlocks){
		
		//Die linke Liste wird gefüllt 
		DnDDoubleJListModel<Modulelement> listAllModulesModel = (DnDDoubleJListModel<Modulelement>)modulesDnDList.getLeftList().getModel();
		// The list is cleared first so that loading another parent replaces its entries instead of
		// adding to them.
		listAllModulesModel.clear();
		//Wenn Daten gefunden wurden, wird hier geprüft, ob der Server wirklich Module gefunden hat, da die Liste 
		//auch ein Objekt-Element (mit Default-Parametern gefüllt) enthalten kann.
		if(modulelementBlocks != null && modulelementBlocks.size() > 0 && modulelementBlocks.get(0).getID()!=null){
			// Only a list whose first element has an ID is taken over. A list holding just the
			// default element leaves the left list empty, because it was cleared just before.
			listAllModulesModel.addData(modulelementBlocks);
		}
		
		//Wenn Untermodule schon gewählt wurden, wird hier überprüft, ob sie auch in der eben geladenen Liste sind.
		
		//Die geladenen Untermodule werden geholt
		DnDDoubleJListModel<Modulelement> listSelectedModulesModel = (DnDDoubleJListModel<Modulelement>)modulesDnDList.getRightList().getModel();
		//Abspeichern als Instanz der List statt von model der Liste um besser iterieren zu können.
		List<Modulelement> selectedModules = listSelectedModulesModel.getElements();
		//Und für jeden Untermodule wird geprüft, ob es noch im geladenen Resultat des Parents inklusive ist
		for(Modulelement selectedModule : selectedModules){
			//Wenn ja, bleibt der Untermodul in der rechten Liste
			if(listAllModulesModel.contains(selectedModule)){
				//Der Untermodul wird von der linken Liste entfernt.
				listAllModulesModel.removeElement(selectedModule);
			//Ansonsten wird von der rechten Liste der Untermodul entfernt, da er nicht
			//in der geladenen Liste ist.
			}else{
				// Each module stays on only one side. A chosen module still offered by the new
				// parent is taken off the left list; one the parent no longer offers is dropped
				// from the right. After this call no module appears in both lists.
				listSelectedModulesModel.removeElement(selectedModule);
			}
		}
		//Die Liste wird aktualisiert
		modulesDnDList.getLeftList().updateUI();		
	}
	/**
	 * Lädt die bereits gewählten Untermodule in die rechte Liste und entfernt sie
	 * aus der linken Liste.
	 * @param selectedModulelements - Liste von gewählten Untermodulen.
	 */
	@SuppressWarnings("unchecked")
	public void setSelectedListElements(Vector<Modulelement> selectedModulelements){
		//Die rechte Liste wird geholt
		DnDDoubleJListModel<Modulelement> listSelectedModulesModel = (DnDDoubleJListModel<Modulelement>)modulesDnDList.getRightList().getModel();
		//Sie wird vorerst geleert
		listSelectedModulesModel.clear();
		//Sowie die linke Liste
		DnDDoubleJListModel<Modulelement> listAllModulesModel = (DnDDoubleJListModel<Modulelement>)modulesDnDList.getLeftList().getModel();
		//Sofern eine Liste von Daten vorhanden ist und das erste Element der Liste eine Modulelement-ID hat
		//(ansonsten ist es das Default Element)
		if(selectedModulelements != null && selectedModulelements.size() > 0 && selectedModulelements.get(0).getModulelementID()!=null){
			//Wird alle gewählten Untermodulen der rechten Liste hinzugefügt. Die Gegengleiche Operationen wird auf der linken
			//Liste gemacht.
			listSelectedModulesModel.addData(selectedModulelements);
			// This mirrors the pruning in setAllListElements, so the two lists stay disjoint
			// whichever of the two setters runs first.
			listAllModulesModel.removeData(selectedModulelements);
		}
		// Only the right list is refreshed here. The left list's removals show on its next
		// repaint.
		modulesDnDList.getRightList().updateUI();		
	}
	/**
	 * Liefert die Liste der gewählten Untermodule (rechte Liste).
	 * @return Liste der gewählten Modulelemente
	 */
	@SuppressWarnings("unchecked")
	public List<Modulelement> getAllSelectedModules(){
		DnDDoubleJListModel<Modulelement> listSelectedModulesModel = (DnDDoubleJListModel<Modulelement>)modulesDnDList.getRightList().getModel();
		return listSelectedModulesModel.getElements();		
	}
}
