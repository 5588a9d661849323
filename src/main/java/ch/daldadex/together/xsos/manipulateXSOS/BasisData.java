package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.plzOrt.CityData;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.DaldaDexMainFrame;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.HashMap;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Small class which keeps some 'important' XSOS in a hashmap.
 * <br/>
 <b><u>Speichert folgende daten:</u></b>
 * <ul>
 * <li>alle Cities (veraendert in den meisten faellen nichts ==> select)
 * <li>alle Nationen (veraendert in den meisten faellen nichts ==> select)
 * <li>alle Fachgebiete (veraendert in den meisten faellen nichts ==> select)
 * </ul>
 *
 * <br /><b>Entsprechende Datenklasse:</b>
 * <table border="1">
 * <tr>	<td>{@link ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet}  :  <i>FACHGEBIET_DATA  'fachgebiet'</i> 	</td></tr>
 * <tr>	<td>{@link ch.daldadex.together.gui.plzOrt.CityData}  :  <i>CITY_DATA 'CITY'</i> 						</td></tr>
 * <tr>	<td>{@link ch.daldadex.together.xsos.manipulateXSOS.Language}  :  <i>LANGUAGE_DATA 'LANGUAGE'</i> 				</td></tr>
 * <tr>	<td>{@link ch.daldadex.together.xsos.manipulateXSOS.Nation}  :  <i>NATION_DATA 'NATION'</i> 					</td></tr>
 * <tr>	<td>{@link ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf}  :  <i>LEHRBERUF_DATA 'LEHRBERUF'</i> 			</td></tr>
 * <tr>	<td>{@link ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung}  :  <i>FACHRICHTUNG_DATA 'FACHRICHTUNG'</i>		</td></tr>
 * <tr>	<td>{@link ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz}  :  <i>ZIELKOMPETENZ_DATA 'ZIELKOMPETENZ'</i> 		</td></tr>
 * <tr>	<td>{@link ch.daldadex.together.xsos.manipulateXSOS.Targeteducation}  :  <i>TARGETEDUCATION_DATA 'TARGETEDUCATION'</i>	</td></tr>
 * <tr>	<td>{@link ch.daldadex.together.xsos.generatedXSOS.Lernort}  :  <i>LERNORT_DATA 'LERNORT'</i>				</td></tr>
 * <tr>	<td>{@link ch.daldadex.together.xsos.generatedXSOS.Modulart}  :  <i>MODULART_DATA 'MODULART'</i>				</td></tr>
 * <tr> <td>{@link ch.daldadex.together.xsos.manipulateXSOS.Company}  :  <i>COMPANY_DATA 'COMPANY'</i>				    </td></tr>
 * <tr> <td>{@link ch.daldadex.together.xsos.manipulateXSOS.Filiale}  :  <i>FILIALE_DATA 'FILIALE'</i>				    </td></tr>
 * </table>
 * <br/><br/><br/>
 * <i>Der zugriff auf die Daten geschieht ueber {@link #getBasisData(String)}
 *
 * @see     ch.daldadex.together.xsos.generatedXSOS.Lernort
 * @see     ch.daldadex.together.xsos.generatedXSOS.Modulart
 * @see     ch.daldadex.together.xsos.manipulateXSOS.Targeteducation
 * @see     ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz
 * @see     ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung
 * @see     ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf
 * @see     ch.daldadex.together.xsos.manipulateXSOS.Nation
 * @see     ch.daldadex.together.xsos.manipulateXSOS.Language
 * @see     ch.daldadex.together.gui.plzOrt.CityData
 * @see     ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet
 * @see     ch.daldadex.together.xsos.manipulateXSOS.Company
 * @see     ch.daldadex.together.xsos.manipulateXSOS.Filiale
 */
public class BasisData implements ConnectionReturn{


    /** The unique instance of BasisData */
    private static BasisData basisData = null;

    private HashMap<String, XSOS<?>> map = new HashMap<String, XSOS<?>>();
    private DaldaDexMainFrame motherFrame;
    public static final String CITY_DATA           = "CITY";
    public static final String FACHGEBIET_DATA     = "fachgebiet";
    public static final String LANGUAGE_DATA       = "LANGUAGE";
    public static final String NATION_DATA         = "NATION";
    public static final String LEHRBERUF_DATA      = "LEHRBERUF";
    public static final String FACHRICHTUNG_DATA   = "FACHRICHTUNG";
    public static final String ZIELKOMPETENZ_DATA  = "ZIELKOMPETENZ";
    public static final String TARGETEDUCATION_DATA= "TARGETEDUCATION";
    public static final String LERNORT_DATA        = "LERNORT";
    public static final String MODULART_DATA       = "MODULART";
    public static final String COMPANY_DATA        = "COMPANY";
    public static final String FILIALE_DATA        = "FILIALE";


    private BasisData(){
        // Every key is entered with null up front for two reasons. load() walks keySet() to
        // request all twelve lists. And getBasisData can treat a null value uniformly as "not
        // loaded yet".
        map.put(CITY_DATA,          null);
        map.put(FACHGEBIET_DATA,    null);
        map.put(LANGUAGE_DATA,      null);
        map.put(NATION_DATA,        null);
        map.put(LEHRBERUF_DATA,     null);
        map.put(FACHRICHTUNG_DATA,  null);
        map.put(ZIELKOMPETENZ_DATA, null);
        map.put(TARGETEDUCATION_DATA,null);
        map.put(LERNORT_DATA,       null);
        map.put(MODULART_DATA,      null);
        map.put(COMPANY_DATA,       null);
        map.put(FILIALE_DATA,       null);
    }


    /** Returns the unique instance of the class BasisData */
    public static BasisData getInstance() {
        // Created on first use; all callers share this instance and its cache.
        if(basisData == null) {
            basisData = new BasisData();
        }
        return basisData;
    }

    /**
     * Setter method for the MainFrame.<br/>
     * The MainFrame will be used for the connection.
     *
     * @param motherFrame : MainFrame which will be used for the connection
     */
    public void setMainFrame(DaldaDexMainFrame motherFrame){
        this.motherFrame = motherFrame;
    }


    /**
     * Getter Method.<br/>
     * Returns an Object to the desired data.
     *
     * @param dataType : type of data wich should be loaded:
     * <ul>
     * <li>BasisData.CITY_DATA
     * <li>BasisData.FACHGEBIET_DATA
     * <li>BasisData.LANGUAGE_DATA
     * <li>BasisData.NATION_DATA
     * <li>BasisData.LEHRBERUF_DATA
     * <li>BasisData.FACHRICHTUNG_DATA
     * <li>BasisData.ZIELKOMPETENZ_DATA
     * <li>BasisData.TARGETEDUCATION_DATA
     * <li>BasisData.LERNORT_DATA
     * <li>BasisData.MODULART_DATA
     * <li>BasisData.COMPANY_DATA
     * <li>BasisData.FILIALE_DATA
     * </ul>
     *
     * @return Object : Object to data, load one time from the server
     */
    public Object getBasisData(String dataType) throws Exception{
        // A null value means the list has not been loaded yet. Only the constants listed above
        // lead to a request in loadBasisData.
        Object objReturn = getCached(dataType);
        if(objReturn != null){
            return objReturn;
        } else {
            loadBasisData(dataType);
            // Polls every 100 ms until setData has stored a non-null value for this key. The
            // answer arrives through the connection callback, not through this thread. An
            // interrupt is only logged and polling goes on, so this call returns only once the
            // data for the key is present.
            while(getCached(dataType) == null){try{Thread.sleep(100);}catch(InterruptedException intExc){DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim laden (Thread) von Basis Daten (" + dataType + ")", intExc);}}
            // The recursive call goes back through the cache branch above, so the value returned
            // is the one setData stored.
            return getBasisData(dataType);
        }
    }

    /** Reads a cached entry under the same lock that setData uses to store it. */
    private synchronized Object getCached(String dataType){
        return map.get(dataType);
    }

    /**
     * Requests the desired data from the server.<br/>
     * The answer arrives in {@link #setData(Object)}.
     *
     * @param dataType : type of data wich should be loaded:
     * <ul>
     * <li>BasisData.CITY_DATA
     * <li>BasisData.FACHGEBIET_DATA
     * <li>BasisData.LANGUAGE_DATA
     * <li>BasisData.NATION_DATA
     * <li>BasisData.LEHRBERUF_DATA
     * <li>BasisData.FACHRICHTUNG_DATA
     * <li>BasisData.ZIELKOMPETENZ_DATA
     * <li>BasisData.TARGETEDUCATION_DATA
     * <li>BasisData.LERNORT_DATA
     * <li>BasisData.MODULART_DATA
     * <li>BasisData.COMPANY_DATA
     * <li>BasisData.FILIALE_DATA
     * </ul>
     *
     */
    public void loadBasisData(String dataType) throws Exception{
        if(dataType.equals(CITY_DATA)){
            CityData alleCities = new CityData();
            // Flag 1 is set on every request in this method except Company (66) and Filiale (513).
            // Keep each value paired with the type it is sent with.
            alleCities.setFlag(XSOS.GET_FLAG);
            // Requires setMainFrame to have been called first. Passing this as the callback makes
            // the answer come back through setData. The method returns as soon as the request is
            // sent.
            motherFrame.getConnection().sendObject(alleCities, this);
        } else if(dataType.equals(FACHGEBIET_DATA)){
            Fachgebiet alleFachgebiete = new Fachgebiet();
            alleFachgebiete.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(alleFachgebiete, this);
        } else if(dataType.equals(LANGUAGE_DATA)){
            Language alleLanguages = new Language();
            alleLanguages.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(alleLanguages, this);
        } else if(dataType.equals(NATION_DATA)){
            Nation alleNations = new Nation();
            alleNations.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(alleNations, this);
        } else if(dataType.equals(LEHRBERUF_DATA)){
            Lehrberuf alleLehrberufe = new Lehrberuf();
            alleLehrberufe.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(alleLehrberufe, this);
        } else if(dataType.equals(FACHRICHTUNG_DATA)){
            Fachrichtung alleFachrichtungen = new Fachrichtung();
            alleFachrichtungen.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(alleFachrichtungen, this);
        } else if(dataType.equals(ZIELKOMPETENZ_DATA)){
            Zielkompetenz alleZielkompetenzen = new Zielkompetenz();
            alleZielkompetenzen.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(alleZielkompetenzen, this);
        } else if(dataType.equals(TARGETEDUCATION_DATA)){
            Targeteducation alleTargeteducation = new Targeteducation();
            alleTargeteducation.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(alleTargeteducation, this);
        } else if(dataType.equals(LERNORT_DATA)){
            Lernort allLernorte = new Lernort();
            allLernorte.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(allLernorte, this);
        } else if(dataType.equals(MODULART_DATA)){
            Modulart allModularten = new Modulart();
            allModularten.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(allModularten, this);
        } else if(dataType.equals(COMPANY_DATA)){
            Company allCompanies = new Company();
            allCompanies.setFlag(Company.GET_ALL_COMPANIES);
            motherFrame.getConnection().sendObject(allCompanies, this);
        } else if(dataType.equals(FILIALE_DATA)){
            Filiale allFilialen = new Filiale();
            allFilialen.setFlag(Filiale.GET_ALL_FILIALEN);
            motherFrame.getConnection().sendObject(allFilialen, this);
        }
    }

    /**
     * Method which will be called by the connection when there is any answer.<br/>
     * This answer will be put into the HashMap, so there is only
     * one connection necessarry.
     *
     * @param data : data which ahve been loaded. (ans now should be put into the HashMap)
     */
    @Override
    public synchronized void setData(Object data){
        if(data != null){
            // Answers are matched to keys by runtime type only, not by the request they belong to.
            // A later answer of the same type replaces the cached one. Null and unknown types are
            // ignored, and no entry is ever reset to null here.
            if(data instanceof CityData){
                CityData cityData = (CityData) data;
                map.put(CITY_DATA, cityData);
            } else if(data instanceof Fachgebiet){
                Fachgebiet alleFachgebiete = (Fachgebiet) data;
                map.put(FACHGEBIET_DATA, alleFachgebiete);
            } else if(data instanceof Language){
                Language allLanguages = (Language) data;
                map.put(LANGUAGE_DATA, allLanguages);
            } else if(data instanceof Nation){
                Nation alleNationen = (Nation) data;
                map.put(NATION_DATA, alleNationen);
            } else if(data instanceof Lehrberuf){
                Lehrberuf alleLehrberufe = (Lehrberuf) data;
                map.put(LEHRBERUF_DATA, alleLehrberufe);
            } else if(data instanceof Fachrichtung){
                Fachrichtung alleFachrichtungen = (Fachrichtung) data;
                map.put(FACHRICHTUNG_DATA, alleFachrichtungen);
            } else if(data instanceof Zielkompetenz){
                Zielkompetenz alleZielkompetenzen = (Zielkompetenz) data;
                map.put(ZIELKOMPETENZ_DATA, alleZielkompetenzen);
            } else if(data instanceof Targeteducation){
                Targeteducation alleTargeteducation = (Targeteducation) data;
                map.put(TARGETEDUCATION_DATA, alleTargeteducation);
            } else if(data instanceof Lernort){
                Lernort alleLernorte = (Lernort) data;
                map.put(LERNORT_DATA, alleLernorte);
            } else if(data instanceof Modulart){
                Modulart alleModularten = (Modulart) data;
                map.put(MODULART_DATA, alleModularten);
            } else if(data instanceof Company){
                Company allCompanies = (Company) data;
                map.put(COMPANY_DATA, allCompanies);
            } else if(data instanceof Filiale){
                Filiale allFilialen = (Filiale) data;
                map.put(FILIALE_DATA, allFilialen);
            }
        }
    }

    /**
     * Helper Method. Returns a String which compose the ID of a City with the Data it represents (Plz + CityName).
     *
     * @param id : String which is the ID of the desired city
     *
     * @return String : plz + CityName (like "CH-9014 St. Gallen")
     */
    public String getCityById(String id){
        // Reads the cache directly and never requests data. The city list must already be loaded,
        // through load() or getBasisData(CITY_DATA).
        CityData citys = (CityData) map.get(CITY_DATA);
        Vector<CityData> citVec = citys.getObjects();
        for(int i=0;i<citVec.size();i++){
            CityData cd = citVec.get(i);
            if(cd.getID().equals(id)) return (cd.getPlz() + " " + cd.getCityName());
        }
        // An unknown ID gives this fixed text instead of null, so it can be shown directly.
        // getCityId returns null instead.
        return "City not found!";
    }

    /**
     * Helper Method. Returns the name of the city with the specified ID.
     *
     * @param id : String which is the ID of the desired city
     *
     * @return String : CityName (like "St. Gallen")
     */
    public String getCityName(String id){
        CityData citys = (CityData) map.get(CITY_DATA);
        Vector<CityData> citVec = citys.getObjects();
        for(int i=0;i<citVec.size();i++){
            CityData cd = citVec.get(i);
            if(cd.getID().equals(id)) return cd.getCityName();
        }
        return "City not found!";
    }

    /**
     * Helper Method. Returns the ID of the City with the specified plz and cityname.
     *
     * @return String : City ID (like "1792"), null if no city matches
     */
    public String getCityId(String cityPLZ, String cityName){
        CityData citys = (CityData) map.get(CITY_DATA);
        Vector<CityData> citVec = citys.getObjects();
        for (CityData cd : citVec) {
            // Postal code and name must both match exactly, case included. With duplicates, the
            // first entry in the list wins.
            if (cd.getPlz().equals(cityPLZ) && cd.getCityName().equals(cityName)) {
                return cd.getID();
            }
        }
        return null;
    }


    /**
     * Getter Method for Fachgebiet.<br/>
     * Returns the specific Fachgebiet Object which is associated with
     * the specified Fachgebiet ID. If no Fachgebiet could be found,
     * Null will be returned.
     *
     * @param fachgebietID : String which is the ID of the desired Fachgebiet
     *
     * @return Fachgebiet : Fachgebiet with the specified ID (Null if non was found)
     */
    public Fachgebiet getFachgebiet(String fachgebietID){

        Fachgebiet alleFachgebiete = (Fachgebiet)map.get(FACHGEBIET_DATA);

        // Returns null both when the list is not loaded yet and when no entry has this ID. This
        // lookup never triggers a load.
        if(alleFachgebiete != null && alleFachgebiete.getObjects().size() > 0){
            for(Fachgebiet fachgebiet : alleFachgebiete.getObjects()){
                if(fachgebiet.getID().equals(fachgebietID)){
                    return fachgebiet;
                }
            }
        }
        return null;
    }


    /**
     * Getter Method for Nation.<br/>
     * Returns the specific Nation Object which is associated with
     * the specified Nation ID. If no Nation could be found,
     * Null will be returned.
     *
     * @param nationID : String which is the ID of the desired Nation
     *
     * @return Nation : Nation with the specified ID (Null if non was found)
     */
    public Nation getNationById(String nationID){

        Nation allNations = (Nation)map.get(NATION_DATA);

        // Like getFachgebiet: null covers both "not loaded" and "not found", and nothing is
        // requested here.
        if(allNations != null && allNations.getObjects().size() > 0){
            for(Nation nation : allNations.getObjects()){
                if(nation.getID().equals(nationID)){
                    return nation;
                }
            }
        }
        return null;
    }


    /**
     * Getter Method for Company.<br/>
     * Returns the specific Company Object which is associated with
     * the specified Company ID. If no Company could be found,
     * Null will be returned.
     *
     * @param companyID : String which is the ID of the desired Company
     *
     * @return Company : Company with the specified ID (Null if non was found)
     */
    public Company getCompanyById(String companyID){

        Company allCompanies = (Company)map.get(COMPANY_DATA);

        if(allCompanies != null && allCompanies.getObjects().size() > 0){
            for(Company company : allCompanies.getObjects()){
                if(company.getID().equals(companyID)){
                    return company;
                }
            }
        } else if (allCompanies != null && allCompanies.getID() != null){
            // When the object list is empty, the container itself may carry a single record, so
            // its own ID is compared instead. The ID "-1" is never treated as a match.
            if(!"-1".equals(allCompanies.getID()) && allCompanies.getID().equals(companyID)){
                return allCompanies;
            }
        }

        return null;
    }

    /**
     * Getter Method for Filiale.<br/>
     * Returns the specific Filiale Object which is associated with
     * the specified Filiale ID. If no Filiale could be found,
     * Null will be returned.
     *
     * @param filialeID : String which is the ID of the desired Filiale
     *
     * @return Filiale : Filiale with the specified ID (Null if non was found)
     */
    public Filiale getFilialeById(String filialeID){

        Filiale allFilialen = (Filiale)map.get(FILIALE_DATA);

        if(allFilialen != null && allFilialen.getObjects().size() > 0){
            for(Filiale filiale : allFilialen.getObjects()){
                if(filiale.getID().equals(filialeID)){
                    return filiale;
                }
            }
        } else if (allFilialen != null && allFilialen.getID() != null){
            // Same rule as for Company: with an empty list the container's own ID is checked, and
            // "-1" never matches.
            if(!"-1".equals(allFilialen.getID()) && allFilialen.getID().equals(filialeID)){
                return allFilialen;
            }
        }

        return null;
    }


    /**
     * This method will be used, to load all those Basis data.<br/>
     * Every data will be requested; the answers are put into the HashMap.
     */
    @Override
    public void load() {
        // Nothing is requested until a MainFrame is set; without one only an error is logged.
        if(motherFrame != null){
            for(String key : map.keySet()){
                // Each key is requested on its own, and a failure is logged before the loop moves
                // on to the next key. load() returns before any answer has arrived.
                try{
                    loadBasisData(key);
                    DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Laden der BasisData von " + key, null);
                } catch (Exception exc){
                    DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Laden der BasisData von " + key, exc);
                }
            }
        } else {
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "BasisData solte geladen werden, obwohl MainFrame null war.", null);
        }
    }

    /* (non-Javadoc)
     * @see ch.daldadex.together.interfaces.ConnectionReturn#getBounds()
     */
    @Override
    public Rectangle getBounds() {
        return null;
    }

    /* (non-Javadoc)
     * @see ch.daldadex.together.interfaces.ConnectionReturn#setDialog(java.awt.Window)
     */
    @Override
    public void setDialog(Window overElement) {
    }


}
