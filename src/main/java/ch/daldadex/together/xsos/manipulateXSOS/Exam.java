/*
 * Describes one exam and queues the SQL that stores it while the constructor runs. The queue is an
 * insert into EXAM, a SAVE_LAST_INSERT_ID() marker, then one examteacher and one examquestion row
 * per given ID, each using the <LASTINSERT> placeholder in place of the new exam ID. setFlag only
 * forwards to the base class, so the constructor statements are the only ones this class builds.
 * setResponse turns EXAM rows into Exam objects in vecXSOS and copies a lone row into this object.
 * Setters change fields only and never rebuild the queued statements.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.io.SecureCopy;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;
import java.util.Vector;

public class Exam extends AbstractXSOS<Exam> implements SecureCopy
{
	/**
	 * date and time start empty and version starts at 1.0, but every constructor call overwrites
	 * date and version; time changes only through setTime.
	 */
	private String date="";
	private String time="";
	private String version="1.0";
	private String title;
	private Vector<String> vecFrage;
	private String testMinute; 																		// Wird in Minuten angegeben!!
	private int[] correctionTeachers;
	private int idStudent;
	private String helpMeans;
	private String remarks;
	private int creationTeacher;
	private Vector<String> vecTeacher;
	
	public Exam()
	{
		// Default record with ID "-1"; the empty test time becomes SQL NULL through sqlNumber, and
		// the null vectors add no link rows.
		this("-1", "","","","","","",null,null);
	}
	/** examID, beschreibung, Antwortzeit, Remarks, Hilfsmittel, Datum, Version, vecTeacherID, vecFragenID **/
	public Exam(String examID, String examTitle, String examTestTime, String examRemarks, String examHelpMeans, String examDate, String examVersion, Vector<String> vecTeacher, Vector<String> vecFrage)
	{
		super(examID, "EXAM", "EXAMNAME");
		
		// The field always starts as a new empty vector. The question IDs passed in only feed the
		// examquestion inserts below; the field itself is filled through addFrage or setVecFragen.
		this.vecFrage 			= new Vector<String>();
		this.title  		= examTitle;
		this.remarks 		= examRemarks;
		this.helpMeans 	= examHelpMeans;
		this.testMinute 	= examTestTime;
		this.date 			= examDate;
		this.version 		= examVersion;
		this.vecTeacher = vecTeacher;
		
		// Drops any statements already held, so only this exam's inserts remain. The order
		// matters: the marker follows the EXAM insert and comes before every row that uses
		// <LASTINSERT>.
		statements.removeAllElements();
		statements.add("INSERT INTO EXAM (EXAMNAME, Testtime, Remarks, HelpMeans, Date, Version) VALUES ('"+sqlText(examTitle)+"', "+sqlNumber(examTestTime)+", '"+sqlText(examRemarks)+"', '"+sqlText(examHelpMeans)+"', '"+sqlText(examDate)+"', '"+sqlText(examVersion)+"')");
		statements.add("SAVE_LAST_INSERT_ID()");																			// USED FOR THE INSERT IN examteacher AND INSERT IN examquestion
	
		if(vecTeacher!=null)
		{
			for(int i=0; i<vecTeacher.size(); i++)
			{
				// Each teacher ID is inserted unquoted, exactly as given, one row per entry; an
				// empty vector adds nothing.
				statements.add("INSERT INTO examteacher (IDEXAM, IDteacher) VALUES (<LASTINSERT>, "+vecTeacher.get(i)+")");
			}
		}
		
		if(vecFrage!=null)
		{
			for(int i=0; i<vecFrage.size(); i++)
			{
				statements.add("INSERT INTO examquestion (IDEXAM, IDquestion) VALUES (<LASTINSERT>, "+vecFrage.get(i)+")");
			}
		}

	}
	
	private static String sqlText(String s)
	{
		return s == null ? null : s.replace("'", "''");
	}
	
	private static String sqlNumber(String s)
	{
		// Returns the trimmed text if it is an integer or a decimal, and the word NULL otherwise.
		// For example, " 45 " gives 45 and "-2.5" stays as it is, while "", ".5" or "abc" give
		// NULL, which is written without quotes.
		return (s != null && s.trim().matches("-?\\d+(\\.\\d+)?")) ? s.trim() : "NULL";
	}
	
	public void setFlag(int flag)
	{
		super.setFlag(flag);
	}
	
	public String getDate(){return this.date;}
	public String getTime(){return this.time;}
	public String getVersion(){return this.version;}
	public int[] getCorrectionTeachers() {return this.correctionTeachers;}
	
	public void setCorrectionTeachers(int[] correctionTeachers) {this.correctionTeachers = correctionTeachers;}
	
	
	public void setCorrectionTeachers(Vector<String> vecTeacher){this.vecTeacher = vecTeacher;}
	public Vector<String> getCorrectionTeachersVec(){return this.vecTeacher;}
	
	public int getCreationTeacher() {return this.creationTeacher;}
	public void setCreationTeacher(int creationTeacher){this.creationTeacher = creationTeacher;}
	
	public String getHelpMeans() {return this.helpMeans;}
	public void setHelpMeans(String helpMeans){this.helpMeans = helpMeans;}
	
	public int getIdStudent() {return this.idStudent;}
	public void setIdStudent(int idStudent){this.idStudent = idStudent;}
	
	public String getRemarks() {return this.remarks;}
	public void setRemarks(String remarks){this.remarks = remarks;}
	
	public String getTestMinute(){return this.testMinute;}
	public void setTestMinute(String testMinute){this.testMinute = testMinute;}
	
	public Vector<String> getVecFragen(){return this.vecFrage;}
	public void setVecFragen(Vector<String> vecFrage){this.vecFrage = vecFrage;}
	/**
	 * Stores only the question's ID and needs vecFrage to be non-null, which holds unless
	 * setVecFragen set it to null.
	 */
	public void addFrage(Frage frage){this.vecFrage.add(frage.getID()); }
	
	public String toString(){return null;}
	
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{  
		getObjects().removeAllElements();
		try
		{         
			while ( rs.next() )        //Read all Tupel of the ResultSet
			{  
				String examID = rs.getString("EXAMID"); 
				String examTitle = rs.getString("EXAMNAME"); 
				String examTestTime = rs.getString("TESTTIME"); 
				String examRemarks = rs.getString("REMARKS"); 
				String examHelpMeans = rs.getString("HELPMEANS"); 
				String examDate = rs.getString("DATE");
				String examVersion = rs.getString("VERSION");
				// Each row is built with null vectors, so it queues only its own EXAM insert and
				// the marker; teacher and question links are not read back.
				vecXSOS.add( new Exam(examID, examTitle, examTestTime, examRemarks, examHelpMeans, examDate, examVersion, null, null));      
			}
			
			// For exactly one row, the ID, title, remarks, help means, test time, date and version
			// of this object are replaced and vecXSOS is set to null; time, the vectors and the
			// other fields keep their old values.
			if(this.vecXSOS.size() ==  1)
			{
				Exam tempExam = vecXSOS.get(0);
			
				this.id 				= tempExam.getID();
				this.title 		= tempExam.getTitle();
				this.remarks	= tempExam.getRemarks();
				this.helpMeans	= tempExam.getHelpMeans();
				this.testMinute = tempExam.getTestMinute();
				this.date = tempExam.getDate();
				this.version = tempExam.getVersion();
				
				this.vecXSOS = null;
			}
		}   
		catch(Exception exc)
		{
			System.out.println("Fehler Exam.setResponse(): "+getClass().getName()+": "+exc.toString());
		}            
	}
	
	public String getTitle(){ return title; }
	public void setDate(String date) { this.date = date; }
	public void setTime(String time) { this.time = time; }
	public void setTitle(String title) { this.title = title; }
	public void setVersion(String version) { this.version = version; }
}
