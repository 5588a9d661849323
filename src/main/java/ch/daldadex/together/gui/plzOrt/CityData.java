package ch.daldadex.together.gui.plzOrt;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Diese Klasse repräsentiert eine Ortsdaten-Instanz in der Datenbank,
 * bestehend aus Schlüssel, Postleitzahl, Ortsname und Kanton.
 */
public class CityData
        extends AbstractXSOS<CityData>
{
    private String plz;
    private String cityName;
    private String kanton;

    /**
     * Die einfache Standardkonstruktormethode der Klasse {@link CityData}.
     * Sie erzeugt ein leeres {@link CityData}-Objekt mit dem Schlüssel -1
     * und markiert es als neu.
     */
    public CityData()
    {
        // The empty city gets the key "-1" and the PLZ "0". setFlag(1) runs after the fields are
        // set.
        this("-1", "0", "", "");
        setFlag(GET_FLAG);
    }

    /**
     * Diese Konstruktormethode wird dann verwendet, um aus frei eingegebenen
     * Stringparametern ein {@link CityData}-Objekt zu erstellen.
     *
     * @param id     Der Schlüssel, der dem Ort zugewiesen wurde.
     * @param plz    Die Postleitzahl des Ortes.
     * @param cityName Der reine Ortsname ohne kantonale Zuordnung.
     * @param kanton Der Kanton des Ortes.
     */
    public CityData(String id,
                    String plz,
                    String cityName,
                    String kanton)
    {
        // The base class receives the ID together with "ort" and "Ortsname". This class never
        // reads these two strings again.
        super(id, "ort", "Ortsname");
        this.plz = plz;
        this.cityName = cityName;
        this.kanton = kanton;
    }


    /**
     * Diese Abfragemethode gibt den örtlichen Teil der {@link CityData}-Instanz
     * zurück, der nicht die Postleitzahl enthält.
     *
     * @return Der Ort ohne PLZ und Kantonszuordnung.
     */
    public String getCityName()
    {
        return cityName;
    }

    /**
     * Diese Abfragemethode gibt die kantonale Zuordnung der
     * {@link CityData}-Instanz wieder.
     *
     * @return Der Kanton des Ortes.
     */
    public String getKanton()
    {
        return kanton;
    }

    /**
     * Diese Abfragemethode gibt die Postleitzahl der {@link CityData}-Instanz
     * wieder.
     *
     * @return Die Postleitzahl des Ortes, zu dem die {@link CityData}-Instanz
     *         gehört.
     */
    public String getPlz()
    {
        return plz;
    }


    /**
     * Diese Methode setzt den Ortsnamen der {@link CityData}-Instanz.
     *
     * @param cityName Der Ortsname, der der {@link CityData}-Instanz zugewiesen
     *                 werden soll.
     * @deprecated Sollte nicht mehr verwendet werden.
     */
    @Deprecated
    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    /**
     * Diese Methode setzt die kantonale Zuordnung der {@link CityData}-Instanz.
     *
     * @param kanton Das Kantonszeichen, das der {@link CityData}-Instanz
     *               zugewiesen werden soll.
     * @deprecated Sollte nicht mehr verwendet werden.
     */
    @Deprecated
    public void setKanton(String kanton)
    {
        this.kanton = kanton;
    }

    /**
     * Diese Methode setzt die Postleitzahl der {@link CityData}-Instanz.
     *
     * @param plz Die Postleitzahl, die der {@link CityData}-Instanz
     *            zugewiesen werden soll.
     * @deprecated Sollte nicht mehr verwendet werden.
     */
    @Deprecated
    public void setPlz(String plz)
    {
        this.plz = plz;
    }


    /**
     * Diese Methode wird dann aufgerufen, wenn von der Datenbank geantwortet wird,
     * um dann Rückfolgerungen in Instanzen der Klasse {@link CityData} durchzuführen.
     * Für jede gelesene Zeile wird eine eigene {@link CityData}-Instanz in den
     * Vectorspeicher gelegt. Wird nur eine einzige Zeile übergeben, so werden
     * deren Daten in diese Instanz übernommen.
     *
     * @param rs Ein {@link ResultSet}-Objekt, aus welchem die Datenbankeinträge ausgelesen
     *           werden sollen.
     */
    @Override
    public void setResponse(ResultSet rs)
            throws DaldaDexException, Exception
    {
        // Clears earlier results, so repeated responses do not pile up in the list.
        getObjects().removeAllElements();

        while (rs.next())
        {
            String cityID = rs.getString("ortid");
            String cityPLZ = rs.getString("plz");
            String cityName = rs.getString("ortsname");
            String cityKanton = rs.getString("kanton");

            // The columns ortid, plz, ortsname and kanton must exist in the result set. SQL NULL
            // values arrive as null fields.
            vecXSOS.add(new CityData(cityID, cityPLZ, cityName, cityKanton));
        }

        // Wird nur genau 1 Element zurückgegeben, so werden dessen Daten
        // in diese Instanz übernommen.
        if (vecXSOS.size() == 1)
        {
            // With exactly one row this instance takes over its values, and the list field is then
            // set to null. With zero rows or several rows the instance's own fields stay
            // unchanged.
            CityData tempCity = vecXSOS.get(0);

            // Rückgeführte Daten in die Instanz übernehmen
            this.id = tempCity.getID();
            this.plz = tempCity.getPlz();
            this.cityName = tempCity.getCityName();
            this.kanton = tempCity.getKanton();

            // und im Anschluss die temporäre Ortliste, die nicht mehr ben&ouml;tigt
            // wird, entfernen.
            vecXSOS = null;
        }
    }


    /**
     * Da {@link CityData}-Instanzen in einer {@link javax.swing.JComboBox}
     * dargestellt werden, muss die Methode {@code toString()} in dieser
     * Instanz überschrieben werden. Hier wird ausschließlich der reine
     * Ortsname verwendet.
     *
     * @return Eine String-Instanz der Klasse {@link CityData}.
     */
    @Override
    public String toString() {
        // Returns only the city name, which may be null if the database held NULL. The combo box
        // shows this text.
        return cityName;
    }
}
