package ch.daldadex.client.panel.diverses.meteo;

/**Eine Klasse, um einfach eine Wetterstation zu verwalten.*/
public class WeatherCity {
	/**
	 * An empty WeatherStationID marks a group heading in the MeteoPanel list.
	 */
	public String Name;
	public String WeatherStationID;
	
	/**Ein neues WeatherCity mit Namen und Stations-ID*/
	public WeatherCity(String cityName, String weatherStationID){
		Name = cityName;
		WeatherStationID = weatherStationID;
	}
}
