package ch.daldadex.server.gui.panel.accountsAdmin;

import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulBenutzerkonto;

import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * List model of DaldaDexModul entries whose cdright holds the right level shown by the renderer.
 */
public class DaldaDexModulBenutzerkontoModel 
	extends DefaultListModel
{
	/**
	 * Constructor ohne Übergabevariable.
	 */
	public DaldaDexModulBenutzerkontoModel()
	{
		super();
	}



	/**
	 * arbeitet mit empty Vector oder Vector vom Format: DaldaDexModul
	 * 
	 * @param data
	 */
	public DaldaDexModulBenutzerkontoModel(Vector<?> data)
	{
		super();
		
		// A null vector is treated as empty, so the model starts with no entries.
		if (data == null)
			data = new Vector<DaldaDexModul>();
			
		setData(data);
	}


	/**
	 * data must not be null; every element must be an DaldaDexModul for the other methods, which cast
	 * without checking.
	 */
	public void setData(Vector<?> data)
	{
		super.removeAllElements();
		
		for (int i = 0; i < data.size(); i++)
		{
			super.addElement(data.get(i));
		}
		
		super.fireIntervalAdded(this, 0, data.size());
	}



	/**
	 * Diese Methode bringt das Modul im gegebenen DefaultListModel
	 * selectedModul in den nächsten Status also z.B. von:
	 * 	nicht selektiert -> nur lesbar
	 * 					oder
	 * 	nur lesbar -> die Rechte um Items zu ändern.
	 * 					oder
	 * 	nur Rechte um Items zu erzeugen, zu löschen und zu ändern.-> nicht selektiert.
	 * 
	 * @param selectedModul Modul ist in Liste vorhanden, so kann dessen Status erhöht werden.
	 */
	public void setNextState(DaldaDexModul selectedModul)
	{
		// Traversiere die aktuelle Auswahl
		for (int i = 0; i < this.getSize(); i++)
		{
			DaldaDexModul tempModul = (DaldaDexModul) this.getElementAt(i);
			
			// Wenn das Modul bereits in der finalen Liste vorhanden war
			// so setzte dessen neuen Status gemäss des nächsten Levels.
			if (tempModul.getID().equals(selectedModul.getID()))
			{
				tempModul.nextState();
				// Writing the element back notifies the list so the cell is repainted with its new
				// state.
				this.setElementAt(tempModul, i);
				break;
			}
		}
	}



	public void deselectAll()
	{
		// Traversiere die aktuelle Auswahl
		for (int i = 0; i < this.getSize(); i++)
		{
			DaldaDexModul tempModul = (DaldaDexModul) this.getElementAt(i);
			
			// Setze alle Rechte auf nicht selektiert => -1
			tempModul.setCdright(-1);
			// Schreibe Status zurück in Datenmodel.
			this.setElementAt(tempModul, i);
		}
	}



	public void setSelectedData(Vector<?> vecData)
	{
		// Every module starts at -1, so modules without a matching account entry end up
		// unselected.
		deselectAll();
		
		for (int m = 0; m < this.getSize(); m++)
		{
			DaldaDexModul tempModul = (DaldaDexModul) this.getElementAt(m);
			
			for (int i = 0; i < vecData.size(); i++)
			{
				// Every element must be an DaldaDexModulBenutzerkonto, otherwise the cast throws.
				DaldaDexModulBenutzerkonto tempSelectedKonto = (DaldaDexModulBenutzerkonto) vecData.get(i);
				
				if (tempSelectedKonto.getIdDaldaDexModul().equals(tempModul.getID()))
				{
					String rights = tempSelectedKonto.getCdright();
					
					// A null right leaves the module at -1; with several matching entries the last
					// non-null one wins.
					if (rights != null)
					{
						// A right that is not an integer throws NumberFormatException here.
						tempModul.setCdright(Integer.parseInt(rights));
						
						// Schreibe das Modul mit den neu gesetzten Rechten wieder in Datenmodel zurück.
						this.setElementAt(tempModul, m);
					}
				}
			}
		}
	}
}
