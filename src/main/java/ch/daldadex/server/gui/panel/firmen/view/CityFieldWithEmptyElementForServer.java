/*
 * Combo field of postal codes and places that, right after the superclass is constructed, loads
 * its entries from the server database through DBConnection into the inherited combo model.
 */
package ch.daldadex.server.gui.panel.firmen.view;

import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.plzOrt.CityData;
import ch.daldadex.together.gui.plzOrt.CityField;
import ch.daldadex.together.interfaces.DaldaDexMainFrame;
import ch.daldadex.together.xsos.system.XSOS;

import org.apache.log4j.Priority;

public class CityFieldWithEmptyElementForServer extends CityField{
	
	public CityFieldWithEmptyElementForServer(DaldaDexMainFrame motherFrame){
		super(motherFrame);
		load();
	}
	
	/**
	 * Diese Methode holt alle PLZ/Ortschaften aus der Datenbank
	 */
	@Override
	public void load(){
		try{
			CityData cityData = new CityData();
			cityData.setFlag(XSOS.GET_FLAG);

			// The answer is cast back to CityData. Any exception here or below, a failed cast
			// included, is logged and shown as a warning, and the box is then not rebound to the
			// model.
			cityData = (CityData)DBConnection.getInstance().getXSOS(cityData,"CityFieldWithEmptyElementForServer.load()");
			
			vecCitys = cityData.getObjects();

			comboModel.setData(vecCitys);
			boxCityname.setModel(comboModel);
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(),"Probleme beim Datenzugriff Klasse CityFieldWithEmptyElementForServer.load(): "+exc.toString(),exc);
			Messager.showWarning(motherFrame,this,"titleCityDataNotLoad","cityDataNotLoad",3);
		}
	}

}
