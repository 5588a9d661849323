package ch.daldadex.server.gui.panel.tev.main.weekly;

import ch.daldadex.server.gui.panel.tev.TEVFunction;
import ch.daldadex.server.gui.panel.tev.gui.TEVAdminPanel;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogBean;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.tev.main.DaldaDexAbstractTEVTask;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.PendenzOld;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Date;
import java.util.Vector;

/**
 * Klasse um Weeklys zu kontrollieren ob eine Pendenz generiert werden muss.
 */
public class TEVWeeklyStudentProcess extends DaldaDexAbstractTEVTask implements TEVFunction{
	private Vector<Arbeitsjournal> vec;
	private Vector<PendenzOld> vecPen;
	private String logName;
	private boolean alreadyIssued;
	private static final int DEFAULT_AUSBILDNER = 1;
	
	
	//Progressbar
	private int max = 3;
	private int state = 0;
	
	
	/**
	 * Does nothing, so the check only runs when weeklyPro is called directly. weeklyPro appends to
	 * vec and vecPen and passes logName, so those fields must be assigned first.
	 */
	@Override
	public void run(){
		
	}//end run
	
	
	/**
	 * Lädt alle Weeklys und prüft ob eine Pendenz erstellt werden muss.
	 */
	public void weeklyPro(){
		// The bar goes 0, 1, 2, 3 with max 3, then resets to 0 at the end.
		TEVAdminPanel.setProgressBar(state++, max);
		
		//get pendenz-records
		PendenzOld pen = new PendenzOld();
		pen.setFlag(XSOS.GET_FLAG);
		pen = (PendenzOld) DBConnection.getInstance().getXSOS(pen, logName);
		
		//copy between pen-vector to vecPen-vector
		for(int i=0; i<pen.getObjects().size(); i++){
			vecPen.addElement(pen.getObjects().get(i));
		}
		TEVAdminPanel.setProgressBar(state++, max);
		
		//get weekly-records
		Arbeitsjournal weekly = new Arbeitsjournal();
		// Same steps as the admin variant, except for this flag value on the weekly read.
		weekly.setFlag(Arbeitsjournal.GET_FORGOTTEN_ARBEITSJOURNALE_STUDENT);
		weekly = (Arbeitsjournal)DBConnection.getInstance().getXSOS(weekly, logName);
		
		//generieren vom Log
		TEVLogPanel.getInstance().addElement(new TEVLogBean(getClass().getName(), "", getClass()));
		
		//copy between weekly-vector to vec-vector
		for(int i=0; i<weekly.getObjects().size(); i++){
			vec.addElement(weekly.getObjects().get(i));
		}
		TEVAdminPanel.setProgressBar(state++, max);
		
		//check if pendenz has been issued already. If so, alreadyIssued is true
		for(int i=0; i<pen.getObjects().size(); i++){
			// Must equal the text set in insertTheWeeklys. Otherwise the check never matches and a
			// new Pendenz is inserted on every run.
			if(vecPen.get(i).getPendenztext().equals("Es sind Weeklys vorhanden, die älter als 5 Tage sind und noch nicht kontrolliert wurden.")){
				alreadyIssued = true;
				break;
			//sollte keine Pendenz bereits erstellt worden sein, wird diese erstellt
			}else{
				alreadyIssued = false;
			}
		}
		//If the pendenz hasn't been issued yet, insert it into the table
		if(!alreadyIssued){
			insertTheWeeklys();
			TEVAdminPanel.setProgressBar(state++, max);
		
		//If the pendenz has been issued already, insert nothing
		}else{
			TEVAdminPanel.setProgressBar(state++, max);
			// This class has no getModuleName, so log entries use the full class name as the
			// module name.
			TEVLogPanel.getInstance().addElement(new TEVLogBean(getClass().getName(), getClass().getName() + " wurde beendet.", getClass()));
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
			// Recipient and creator are both DEFAULT_AUSBILDNER. Unlike the admin variant, no
			// terminiert date or end date is set.
			pendenz.setIdempfaenger(DEFAULT_AUSBILDNER);
			pendenz.setIderzaeuger(DEFAULT_AUSBILDNER);
			pendenz.setCreatedate(Utils.formatSingantureDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
			pendenz.setPendenzmodul(1);
			pendenz.setStatus(0);
			pendenz.setPendenztext("Es sind Weeklys vorhanden, die älter als 5 Tage sind und noch nicht kontrolliert wurden.");
			pendenz.setIdkritikalitaet(2);
			
			//Set the flag and update the table
			pendenz.setFlag(XSOS.NEW_FLAG);
			// Inserted only when vec is non-empty.
			DBConnection.getInstance().updateXSOS(pendenz, logName);
			
			TEVLogPanel.getInstance().addElement(new TEVLogBean(getClass().getName(), "Pendenz wurde generiert: " + pendenz.getPendenztext(), getClass()));
			TEVLogPanel.getInstance().addElement(new TEVLogBean(getClass().getName(), getClass().getName() + " wurde beendet.", getClass()));
		//no pendenz get generated
		}else{
			TEVLogPanel.getInstance().addElement(new TEVLogBean(getClass().getName(), getClass().getName() + " wurde beendet.", getClass()));
		}//end else
	}//end insertTheWeeklys

	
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
}//end TEVWeeklyStudentProcess
