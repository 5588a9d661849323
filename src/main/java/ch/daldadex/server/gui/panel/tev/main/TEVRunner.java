package ch.daldadex.server.gui.panel.tev.main;

import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.xsos.manipulateXSOS.Unterprozess;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

/**
 * 
 * @Description : klasse um TEV Prozess zu starten. TEVMainTimer Klasse
 */
public class TEVRunner extends DaldaDexAbstractTEVTask{

	private String logName;
	private Vector<Unterprozess> allSubProcesses;

	@Override
	public void run() {		
		// The list is rebuilt on every run, so entries from an earlier run are not started twice.
		allSubProcesses=new Vector<Unterprozess>();
		//load all General processes from DB
		Unterprozess unterprozess=new Unterprozess();
		unterprozess.setFlag(XSOS.GET_FLAG);
		// The loaded processes come back in the returned object's getObjects list.
		unterprozess=(Unterprozess)DBConnection.getInstance().getXSOS(unterprozess, logName);
		
		for (int i=0; i<unterprozess.getObjects().size();i++) {
			allSubProcesses.addElement(unterprozess.getObjects().get(i));
		}
		// Eine einzelne Zeile kommt im Objekt selbst zurueck, nicht in seiner Liste.
		if (unterprozess.getObjects().isEmpty() && unterprozess.getID() != null) {
			allSubProcesses.addElement(unterprozess);
		}
		
		//start all Processes in try catch block
		for (int j=0; j<allSubProcesses.size();j++) {
			// Each name is taken as a fully qualified class name. Creating an instance through its
			// no-arg constructor starts it, and a failure in one does not stop the rest.
			String classpath =allSubProcesses.get(j).getName();
			try {
				ClassLoader loader = ClassLoader.getSystemClassLoader();
				Class<?> cls = loader.loadClass(classpath);
				cls.newInstance();
	        }catch (Exception e) {
	        	//TODO Log
	        	System.out.println("TODO Log: "+e.getMessage());
	        }
		}
	}

	@Override
	public boolean shouldRun() {
		return true;
	}

	@Override
	public String getRulenName() {
		return "Main TEV";
	}

	@Override
	public long getMaxRunTime() {
		return 0;
	}

	@Override
	public long totalProgressTime() {
		return 0;
	}
}
