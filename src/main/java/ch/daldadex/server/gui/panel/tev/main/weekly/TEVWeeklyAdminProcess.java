package ch.daldadex.server.gui.panel.tev.main.weekly;

import ch.daldadex.server.gui.panel.tev.TEVFunction;
import ch.daldadex.server.gui.panel.tev.gui.TEVAdminPanel;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogBean;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.tev.main.DaldaDexAbstractTEVTask;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.PendenzOld;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Date;
import java.util.Vector;

/**
 * Klasse um Admin-Weeklys zu kontrollieren ob eine Pendenz generiert werden muss.
 */
public class TEVWeeklyAdminProcess extends DaldaDexAbstractTEVTask implements MainFunction, TEVFunction{
	/**
	 * Holds the weeklys loaded by weeklyPro. A Pendenz is only inserted when this is non-empty.
	 */
	private Vector<Arbeitsjournal> vec;
	private Vector<PendenzOld> vecPen;
	private String logName;
	private boolean alreadyIssued;
	/**
	 * Used as the creator of the generated Pendenz.
	 */
	private static final int DEFAULT_AUSBILDNER = 1;
	
	
	//Progressbar
	private int max = 3;
	/**
	 * Advanced once per step in weeklyPro. With max 3 the bar shows 0, 1, 2 and then 3, before
	 * being reset to 0.
	 */
	private int state = 0;
	
	/**
	 * Konstruktor
	 */
	public TEVWeeklyAdminProcess(){
		super();
		TEVLogPanel.getInstance().addElement(new TEVLogBean(getModuleName(), getModuleName() + " wurde gestartet.", getClass()));
		vec = new Vector<Arbeitsjournal>();
		vecPen = new Vector<PendenzOld>();
		// logName must be set before weeklyPro runs, because both database reads and the update
		// pass it.
		logName = ServerSettingBean.createServerSettingBean().getUsername();
		// The whole check runs inside the constructor, so creating an instance already loads the
		// data and may insert a Pendenz.
		weeklyPro();
	}//end constructor
	
	//Run
	@Override
	public void run(){
		// Creates a new instance whose constructor does the work. The fields of this instance are
		// not used by run.
		new TEVWeeklyAdminProcess();	
	}//end run
	
	

	/**
	 * Mittels im Konstruktor aufgerufener Methode werden alle Weeklys geladen, geprüft ob eine Pendenz erstellt werden muss.
	 */
	public void weeklyPro(){
		// The progress calls below move the bar from 0 up to max. Line 105 then sets it back to 0.
		TEVAdminPanel.setProgressBar(state++, max);
		
		//get pendenz records
		PendenzOld pen = new PendenzOld();
		pen.setFlag(XSOS.GET_FLAG);
		pen = (PendenzOld) DBConnection.getInstance().getXSOS(pen, logName);
		
		//copy between pen-vector to vecPen-vector
		for(int i=0; i<pen.getObjects().size(); i++){
			vecPen.addElement(pen.getObjects().get(i));
		}
		TEVAdminPanel.setProgressBar(state++, max);
		
		//get weekly records
		Arbeitsjournal weekly = new Arbeitsjournal();
		weekly.setFlag(Arbeitsjournal.GET_FORGOTTEN_ARBEITSJOURNALE_AUSBILDNER);
		weekly = (Arbeitsjournal)DBConnection.getInstance().getXSOS(weekly, logName);
		
		//generieren vom Log
		TEVLogPanel.getInstance().addElement(new TEVLogBean(getModuleName(), "", getClass()));
		
		//copy between weekly-vector to vec-vector
		for(int i=0; i<weekly.getObjects().size(); i++){
			vec.addElement(weekly.getObjects().get(i));
		}
		TEVAdminPanel.setProgressBar(state++, max);
		
		//check if pendenz has already been issued. If so, alreadyIssued is true
		for(int i=0; i<pen.getObjects().size(); i++){
			// The text must match the one set in insertTheWeeklys exactly. If either is changed
			// alone, every run inserts another Pendenz. The loop stops at the first match. With no
			// Pendenz rows, alreadyIssued keeps its default of false.
			if(vecPen.get(i).getPendenztext().equals("Es sind Weeklys vorhanden, die älter als 5 Tage sind und noch nicht kontrolliert wurden.")){
				alreadyIssued = true;
				break;
			//sollte keine Pendenz bereits erstellt worden sein, wird diese erstellt
			}else{
				alreadyIssued = false;
			}
		}
		//If the pendenz wasn't already issued, insert it into the table
		if(!alreadyIssued){
			// insertTheWeeklys still inserts nothing when no weeklys were loaded, and it writes
			// the end log entry itself in both cases.
			insertTheWeeklys();
			TEVAdminPanel.setProgressBar(state++, max);
		//If the pendenz has already been issued, insert nothing
		}else{
			TEVAdminPanel.setProgressBar(state++, max);
			// The end entry is logged here only in this branch, because insertTheWeeklys logs its
			// own.
			TEVLogPanel.getInstance().addElement(new TEVLogBean(getModuleName(), getModuleName() + " wurde beendet.", getClass()));
		}//end else
	
		TEVAdminPanel.setProgressBar(0, max);
	}//end weeklyPro
	
	
	/**
	 * Generiert eine Pendenz, falls Weeklys vorhanden sind die älter sind als 5 Tage und von keinem Ausbildner visiert wurden.
	 */
	public void insertTheWeeklys(){
		//If the vector is larger than 0, a pendenz will be issued
		if(vec.size()>0){
			PendenzOld pendenz = new PendenzOld();
			// The recipient differs from the student variant, which uses DEFAULT_AUSBILDNER.
			pendenz.setIdempfaenger(99);
			pendenz.setIderzaeuger(DEFAULT_AUSBILDNER);
			pendenz.setCreatedate(Utils.formatSingantureDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
			pendenz.setPendenzmodul(1);
			pendenz.setStatus(0);
			pendenz.setPendenztext("Es sind Weeklys vorhanden, die älter als 5 Tage sind und noch nicht kontrolliert wurden.");
			pendenz.setIdkritikalitaet(2);
			// Written as a literal date string, not produced by formatSingantureDate.
			pendenz.setTerminiertamdate("0000-00-00 00:00:00");
			pendenz.setEnddatum(Utils.formatSingantureDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
			
			//Set the flag and update the table
			pendenz.setFlag(XSOS.NEW_FLAG);
			// The flag is set right before updateXSOS. The reads in weeklyPro use other flag
			// values.
			DBConnection.getInstance().updateXSOS(pendenz, logName);
			TEVLogPanel.getInstance().addElement(new TEVLogBean(getModuleName(), "Pendenz wurde generiert: " + pendenz.getPendenztext(), getClass()));
			TEVLogPanel.getInstance().addElement(new TEVLogBean(getModuleName(), getModuleName() + " wurde beendet.", getClass()));
		//no pendenz get generated
		}else{
			TEVLogPanel.getInstance().addElement(new TEVLogBean(getModuleName(), getModuleName() + " wurde beendet.", getClass()));
		}//end else
	}//end insertTheWeeklys

	//Hilfsmethoden (implementiert von MainFunction)
	@Override
	public String getID() {
		// Returns an empty ID, not null.
		return "";
	}//end getID

	@Override
	public String getModuleName() {
		return "Admin Arbeitsjournal Control";
	}//end getModuleName

	@Override
	public String getDescription() {
		return "Dieses Modul kontrolliert ob Weeklys vorhanden sind die älter als 30 Tage sind und noch nicht visiert wurden.";
	}//end getDescription

	@Override
	public String getContentInformations() {
		return null;
	}//end getContentInformations

	@Override
	public boolean shouldRun() {	
		return true;
	}

	@Override
	public String getRulenName() {
		return null;
	}

	@Override
	public long getMaxRunTime() {
		return 0;
	}

	@Override
	public long totalProgressTime() {
		return 0;
	}
}//end TEVWeeklyAdminProcess
