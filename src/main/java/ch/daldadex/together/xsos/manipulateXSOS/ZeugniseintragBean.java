/*
 * Holds one report-form entry that joins a subject row with its school module. setFlag with
 * GET_FLAG builds a query for all entries of one apprentice, and setResponse turns each result row
 * into a bean, copying a lone row into this object. getFach and setSchulModul move data between
 * this bean and the Fach and Schulmodul objects: the first builds a Fach from the subject fields,
 * the second copies module fields in. Equality looks only at module name and module type.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Wird für die Verarbeitung von Fach-Einträgen auf dem Zeugnisformular verwendet.
 * Ist Kombination aus einem Fach und einem zugeordneten Schulmodul.
 */
public class ZeugniseintragBean extends AbstractXSOS<ZeugniseintragBean>{
	
	/**
	 * Subject part of the entry: semester, module type code, grade and remark.
	 */
	private int semester;
	private int modultypCT;
	private float note;
	private String bemerkung;
	/**
	 * Module part, filled from the query row or copied from a Schulmodul by setSchulModul.
	 */
	private int modulnummer;
	private String modulname;
	private String version;
	private int lektionen;
	private int fachgebietct;
	private int notengebietct;
	/**
	 * Links to the module and to the apprentice whose entries the GET_FLAG query selects.
	 */
	private int schulmoduleid;
	private int idApprentice;

	/**
	 * Module type codes; the default constructor uses BERUFSSCHULE.
	 */
	public final static int BERUFSSCHULE = 1;
	public final static int MATURITAET = 2;
	public final static int UEK = 3;
	public final static int SCHWERPUNKT = 11;
	public final static int GRUNDLAGEN = 12;
	public final static int ABU = 13;
	public final static int BMS = 14;
	
	public ZeugniseintragBean()
	{
		// Defaults: id "-1", semester 1, type BERUFSSCHULE, every other number 0 and every string
		// empty.
		this("-1", 1, BERUFSSCHULE, 0, "", 0, "", "", 0, 0, 0, 0, 0);
	}
	
	public ZeugniseintragBean(String id, int semester, int modultypCT, float note, String bemerkung, 
			int modulnummer, String modulname, String version, int lektionen, int fachgebietct, int notengebietct, int schulmodulid, int idApprentice)
	{
		// Sets the id through the base class; no table name is passed here.
		super.setID(id);
		this.semester = semester;
		this.modultypCT = modultypCT;
		this.note = note;
		this.bemerkung = bemerkung;
		this.modulnummer = modulnummer;
		this.modulname = modulname;
		this.version = version;
		this.lektionen = lektionen;
		this.fachgebietct = fachgebietct;
		this.notengebietct = notengebietct;
		this.schulmoduleid = schulmodulid;
		this.idApprentice = idApprentice;
	}
	
	/**
	 * Each row becomes a bean whose ID is the fachid column; the other columns are read by name.
	 * Exceptions are printed to standard output and not rethrown, so a failure mid-loop leaves the
	 * rows read so far in the list.
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		
		getObjects().removeAllElements();
		boolean dataNotFound = true;

		try{
			while (rs.next())
			{
				String sFachId = rs.getString("fachid");
				int semester = rs.getInt("semester");
				int modultypct = rs.getInt("modultypct");
				float note = rs.getFloat("note");
				String bemerkung = rs.getString("bemerkung");
				int modulnummer = rs.getInt("modulnummer");
				String modulname = rs.getString("modulname");
				String version = rs.getString("version");
				int lektionen = rs.getInt("lektionen");
				int fachgebietct = rs.getInt("fachgebietct");
				int notengebietct = rs.getInt("notengebietct");
				int schulmodulid = rs.getInt("schulmoduleid");
				int idApprentice = rs.getInt("idapprentice");
				vecXSOS.add(new ZeugniseintragBean(sFachId, semester, modultypct, note, bemerkung, 
				modulnummer, modulname, version, lektionen, fachgebietct, notengebietct, schulmodulid, idApprentice));
				
				dataNotFound = false;
			}
			// Wenn der ResultSet leer ist (es wurde kein Eintrag gefunden) wird
			// die ID auf null gesetzt. Dies bedeutet, dass das die id-Eigenschaft
			// null zurückgegeben wird.
			if (dataNotFound)
			{
				super.setID(null);
			}
			// This is a separate if, not else-if. With one row the fields and the ID are copied
			// into this object.
			if (vecXSOS.size() == 1)
			{
				ZeugniseintragBean tempBean = vecXSOS.get(0);
				super.setID(tempBean.getID());
				this.semester = tempBean.getSemester();
				this.modultypCT = tempBean.getModultypCT();
				this.note = tempBean.getNote();
				this.bemerkung = tempBean.getBemerkung();
				this.modulnummer = tempBean.getModulnummer();
				this.modulname = tempBean.getModulname();
				this.version = tempBean.getVersion();
				this.lektionen = tempBean.getLektionen();
				this.fachgebietct = tempBean.getFachgebietct();
				this.notengebietct = tempBean.getNotengebietct();
				this.schulmoduleid = tempBean.getSchulmodulid();
				this.idApprentice = tempBean.getIdapprentice();
				vecXSOS = null;
			}
		}
		catch(Exception exc){
			System.out.println("Fehler Fach.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
	}

	/**
	 * Only GET_FLAG adds a statement; the apprentice id comes from the field at this call, and
	 * rows come back ordered by semester.
	 */
	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		if (flag == GET_FLAG)
		{
			super.addStatement(	"SELECT fachid, semester, modultypct, note, bemerkung, modulnummer, modulname, version, lektionen, fachgebietct, notengebietct, schulmoduleid, idapprentice " + 
					" FROM SCHULMODULE INNER JOIN fach ON IDSCHULMODULE = SCHULMODULEID" + 
					" WHERE IDAPPRENTICE = " + idApprentice + " order by semester" +";", true);
		}
	}

	
	/**
	 * Matches on module name and module type only, so two entries for the same module in different
	 * semesters count as equal; any object of another type is unequal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof ZeugniseintragBean)
		{
			ZeugniseintragBean checkBean = (ZeugniseintragBean)obj;
			if (checkBean.getModulname().equals(this.modulname) && checkBean.getModultypCT() == this.modultypCT)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Builds a Fach from the bean's ID, module id, apprentice, semester, type, grade and remark;
	 * module name, number, version, lessons and the area codes are not passed.
	 */
	public Fach getFach()
	{
		return new Fach(this.getID(), this.schulmoduleid, this.idApprentice, this.semester, this.modultypCT, this.note, this.bemerkung);
	}
	
	/**
	 * The module's ID is parsed as an int first, so a non-numeric ID throws NumberFormatException
	 * before any field changes.
	 */
	public void setSchulModul(Schulmodul modul)
	{
		this.schulmoduleid = Integer.parseInt(modul.getID());
		this.modulnummer = modul.getModulnummer();
		this.modulname = modul.getModulname();
		this.version = modul.getVersion();
		this.lektionen = modul.getLektionen();
		this.fachgebietct = modul.getFachgebietct();
		this.notengebietct = modul.getNotengebietct();
	}
	public int getSemester() {
		return semester;
	}
	public void setSemester(int semester) {
		this.semester = semester;
	}
	public int getModultypCT() {
		return modultypCT;
	}
	public void setModultypCT(int modultypCT) {
		this.modultypCT = modultypCT;
	}
	public float getNote() {
		return note;
	}
	public void setNote(float note) {
		this.note = note;
	}
	public String getBemerkung() {
		return bemerkung;
	}
	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}
	public int getModulnummer() {
		return modulnummer;
	}
	public void setModulnummer(int modulnummer) {
		this.modulnummer = modulnummer;
	}
	public String getModulname() {
		return modulname;
	}
	public void setModulname(String modulname) {
		this.modulname = modulname;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public int getLektionen() {
		return lektionen;
	}
	public void setLektionen(int lektionen) {
		this.lektionen = lektionen;
	}
	public int getFachgebietct() {
		return fachgebietct;
	}
	public void setFachgebietct(int fachgebietct) {
		this.fachgebietct = fachgebietct;
	}
	public int getNotengebietct() {
		return notengebietct;
	}
	public void setNotengebietct(int notengebietct) {
		this.notengebietct = notengebietct;
	}
	public int getSchulmodulid() {
		return schulmoduleid;
	}
	public void setSchulmodulid(int schulmodulid) {
		this.schulmoduleid = schulmodulid;
	}
	public int getIdapprentice() {
		return idApprentice;
	}
	public void setIdapprentice(int idapprentice) {
		this.idApprentice = idapprentice;
	}
	
	@Override
	public String toString() {
		// Leaves out id, remark, module number, version, lessons and module id.
		return "ZeugniseintragBean [semester=" + semester + ", modultypCT=" + modultypCT + ", note=" + note + ", modulname=" + modulname
				+ ", fachgebietct=" + fachgebietct + ", notengebietct=" + notengebietct + ", idapprentice=" + idApprentice + "]";
	}


}
