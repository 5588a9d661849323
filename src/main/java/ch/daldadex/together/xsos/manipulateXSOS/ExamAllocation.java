/*
 * Models one exam allocation, which links an exam, room, teacher, time and date with apprentices
 * and school classes, and turns it into SQL statements in the inherited statement list. The
 * constructor queues the insert statements. setFlag with UPDATE_FLAG queues an update that
 * rewrites the child rows from the current fields. setResponse fills this object, or its result
 * list, from a query.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.ResultSet;
import java.util.Vector;

public class ExamAllocation extends AbstractXSOS<ExamAllocation> 
{
	/**
	 * Mixed list in which only Apprentice and SchoolClass elements produce child rows and any
	 * other element is skipped; null means no child rows.
	 */
	private Vector<?> vecStudents;
	private String roomID,examID,teacherID,time,date;
		
	public ExamAllocation()
	{
		// ID "-1" and a null vector, so only the main insert and the marker statement are queued.
		this("-1", null, "", "", "", "", "");
	}
	
	public ExamAllocation(String id, Vector<?> vecStudents, String roomID, String examID, String teacherID, String time, String date)
	{
		super(id, "EXAMALLOCATION", "EXAMALLOCATIONID");
		
		this.vecStudents	=	vecStudents;   
		this.roomID				=	roomID;       													
		this.examID				=	examID;        													
		this.teacherID		=	teacherID; 
		this.time					=	Utils.formatTime(time);
		this.date					=	date;
		
		// Drops earlier statements so the main insert comes first. For a vector holding Apprentice
		// 7 and SchoolClass 3, the list ends with four entries: insert, marker, student row 7,
		// class row 3.
		statements.removeAllElements();
		statements.add("INSERT INTO examallocation (IDexam, IDroom, IDteacher, Time, Date) VALUES ("+examID+", "+roomID+", "+teacherID+", '"+escapeSql(time)+"', '"+escapeSql(date)+"')");
		statements.add("SAVE_LAST_INSERT_ID()");								// USED FOR THE INSERT IN examallocationstudent AND examallocationclass
		
		if(vecStudents!=null)
		{
			for(int i=0;i<vecStudents.size();i++)
			{
				XSOS<?> xsos = (XSOS)vecStudents.get(i);
				if(xsos instanceof Apprentice)
					statements.add("INSERT INTO examallocationstudent (IDexamallocation, IDstudent) VALUES (<LASTINSERT>, "+xsos.getID()+")");						
				else if(xsos instanceof SchoolClass)
					statements.add("INSERT INTO examallocationclass (IDexamallocation, IDclass) VALUES (<LASTINSERT>, "+xsos.getID()+")");					
			}	
		}
	}
	
	public void setFlag(int flag)
	{
		super.setFlag(flag);
		
		// FOR AN UPDATE OF EXAMALLOCATION
		if(flag == UPDATE_FLAG)
		{
			// Reads the fields at call time, so setters must run before this. Child rows are
			// deleted and re-inserted rather than compared: with two entries this queues one
			// update, two deletes and two inserts.
			super.addStatement("UPDATE "+getTableName()+" SET IDexam="+examID+", IDroom="+roomID+", IDteacher="+teacherID+", Time='"+escapeSql(time)+"', Date='"+escapeSql(date)+"' WHERE "+getTableName()+"ID="+getID(), true);							// FULL UPDATE, FIRST LINE
			super.addStatement("DELETE FROM examallocationstudent WHERE ID"+getTableName()+" = "+getID(), false);																														// DELETE ALL FOR IDexamallocation
			super.addStatement("DELETE FROM examallocationclass WHERE ID"+getTableName()+" = "+getID(), false);																															// DELETE ALL FOR IDexamallocation
			
			// INSERT NEW ALLOC BASED ON THE VECTOR OF THIS OBJECT!
			if(vecStudents!=null)
			for(int i=0;i<vecStudents.size();i++)
			{
				// The allocation ID is already known on update, so child rows use getID() instead
				// of the last-insert marker.
				XSOS<?> xsos = (XSOS)vecStudents.get(i);
				if(xsos instanceof Apprentice)
					super.addStatement("INSERT INTO examallocationstudent (IDexamallocation, IDstudent) VALUES ("+getID()+", "+xsos.getID()+")", false);					
				else if(xsos instanceof SchoolClass)
					super.addStatement("INSERT INTO examallocationclass (IDexamallocation, IDclass) VALUES ("+getID()+", "+xsos.getID()+")", false);						
			}																												
		}
	}
	
	/**
	 * Maskiert Backslashes und einfache Anfuehrungszeichen fuer ein SQL-Zeichenkettenliteral.
	 */
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}
	
	public String getDate(){return this.date;}
	public String getExamID(){return this.examID;}
	public String getRoomID(){return this.roomID;}
	public String getTeacherID(){return this.teacherID;}
	public String getTime(){return this.time;}
	public Vector<?> getVecStudents(){return vecStudents;}
	/**
	 * Setters do not touch statements already built by the constructor; their values only reach
	 * the queued statements through a later setFlag(UPDATE_FLAG).
	 */
	public void setDate(String date){this.date = date;}
	public void setExamID(String examID){this.examID = examID;}
	public void setRoomID(String roomID){this.roomID = roomID;}
	public void setTeacherID(String teacherID){this.teacherID = teacherID;}
	/**
	 * Formats the value the same way the constructor does.
	 */
	public void setTime(String time){this.time = Utils.formatTime(time);}
	public void setVecStudents(Vector<?> vecStudents){this.vecStudents = vecStudents;}
	
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception
	{  
		// Clears the result list so rows from an earlier response are not mixed in.
		getObjects().removeAllElements();
		// Any exception is caught and printed below, so the caller gets no exception and keeps
		// whatever rows were read before the failure.
		try
		{         
			while ( rs.next() )        //Read all Tupel of the ResultSet
			{  
				String allocationID = rs.getString("EXAMALLOCATIONID"); 
				String allocationExam = rs.getString("IDEXAM"); 
				String allocationRoom = rs.getString("IDROOM"); 
				String allocationTeacher = rs.getString("IDTEACHER"); 
				String allocationTime = rs.getString("TIME");
				String allocationDate = rs.getString("DATE");
				// Each row becomes an allocation without students, and its time passes through
				// Utils.formatTime.
				vecXSOS.add(new ExamAllocation(allocationID, null, allocationRoom, allocationExam, allocationTeacher, allocationTime, allocationDate));      
			}
			
			// With exactly one row, its values are copied into this object and the list becomes
			// null. With zero or several rows, the fields stay unchanged and the list holds the
			// rows.
			if(this.vecXSOS.size() ==  1)
			{
				ExamAllocation tempAllocation = vecXSOS.get(0);
			
				this.id 				= tempAllocation.getID();
				this.examID			=	tempAllocation.getExamID();
				this.roomID			=	tempAllocation.getRoomID();       													
				this.teacherID	=	tempAllocation.getTeacherID();
				this.time				=	tempAllocation.getTime();
				this.date 			= tempAllocation.getDate();
				
				this.vecXSOS = null;
			}
		}   
		catch(Exception exc) {System.out.println("Fehler ExamAllocation.setResponse(): "+getClass().getName()+": "+exc.toString());}            
	}
	
	/**
	 * Shows only the ID.
	 */
	public String toString(){return "Exam ID: "+super.getID();}
}
