/*
 * Table model for the admin grid, with one row per ApprenticeArbeitsjournalBean and the apprentice
 * in column 0. The remaining columns show either the five weekdays of weeklyDay's week or every
 * weekday of weeklyDay's month. weeklyDay is a shared cursor: setRenderType resets it to now,
 * changeCalendarSetting moves it, and setTableHeader rebuilds the columns from it. getValueAt also
 * moves it to each cell's day before asking the row's bean. A cell value is a journal, null for a
 * deleted entry or a missing past day, or the string "none" for a day that is not yet past; the
 * renderer colours cells by these cases.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Priority;

/**
 * model to show the arbeitsjournals of apprentices in a table
 *
 */
public class ApprenticeArbeitsjournalModel extends DefaultTableModel implements LanguageListener {
	
	public static final int RENDER_WEEK = 0;
	public static final int RENDER_MONTH = 1;
	
	/**
	 * These are translation keys, not display text. setTableHeader turns them into headers through
	 * langLoader.
	 */
	private static String[]	weekColumnNames = new String[]{"apprentice","monday","tuesday","wednesday","thursday","friday"};
	private int renderType;
	
	/**
	 * Captured once at construction, so the line between past and future days stays fixed for the
	 * model's lifetime.
	 */
	private GregorianCalendar today = new GregorianCalendar();
	private GregorianCalendar weeklyDay = new GregorianCalendar();
	
    /* Language-Listening */
    private LangLoader langLoader;
	
	public ApprenticeArbeitsjournalModel(){
		super(weekColumnNames,0);
		// Registers this model as a language listener. A language change then calls
		// setTranslatedText, which rebuilds the header.
		langLoader = LangLoader.newInstance(this);
	}
	
	/**
	 * adds a studentWeekly to the model
	 * @param studentWeekly
	 */
	public void addElement(ApprenticeArbeitsjournalBean studentWeekly){
		((java.util.Vector) dataVector).add(studentWeekly);
		// Beans are stored directly in dataVector instead of as row vectors. Only this class's
		// getValueAt knows how to read them, and every add fires a full data-changed event.
		fireTableDataChanged();
	}

	/**
	 * Gets the ValueAt
	 */
	public Object getValueAt(int row, int column){
		try{
			ApprenticeArbeitsjournalBean awb = (ApprenticeArbeitsjournalBean) ((java.util.Vector) dataVector).get(row);
			if (column == 0) {
				return awb.getApprentice();
			} else if ( column < 1 ) { 
				// first column is only for apprentice-names only
		         return null;
		    } else {
		    	Arbeitsjournal weekly = null;
		    	
			    	if(renderType == RENDER_WEEK){
			    		// set the weeklyDay to a column-day
			        	weeklyDay.set( Calendar.DAY_OF_WEEK, column+1);	
			        } else if( renderType == RENDER_MONTH ){ 
			        	// In month mode the column index is turned into the n-th weekday of
			        	// weeklyDay's month.
			        	weeklyDay = getDayforColumn(column,weeklyDay);
			        }
		    	
			    	weekly = awb.getWeeklyByDayOfWeek(weeklyDay);

				if(weekly != null) {
                                 // check if the weekly is deleted
				    if(!weekly.getDeleted().equals("0")) {
		                return null;
				    }
	            else {
				        return weekly;
				    }
				} else {
					// no more weeklys in the future are required
					if(weeklyDay.before(today)){
						return null;
					} else {
						return "none";
					}
				}
				
			}
		} catch(Exception exc){
			// Any failure, including a row index out of range, is logged and leads to null, so the
			// cell shows as missing.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Exception getValueAt "+ getClass(), exc);
		}
		return null;
	}
	
	public boolean isCellEditable(int row, int column){ 
	    return false;
	}

	/**
	 * Clear the model
	 */
	public void clear(){
		// No table event is fired here. The view only refreshes when a later call such as
		// addElement fires one.
		dataVector.clear();
	}
	/** 
	 * returns the number of days to add to a friday or a weekend day
	 * to reach the next monday
	 * friday = 3, saturday = 2, sunday = 1
	 * @param dayOfweek
	 * @return
	 */
	private int moveAwayFromWeekend(int dayOfweek){
		// getDayforColumn calls this only when the 1st of the month is a weekend. Saturday
		// therefore jumps 2 days and Sunday 1 day to reach Monday.
		if (dayOfweek == Calendar.FRIDAY){
			return 3;
		} else if(dayOfweek == Calendar.SATURDAY){
			return 2;
		} else {
			return 1;
		}
	}
	
	/**
	 * sets the render-type to either RENDER_WEEK or RENDER_MONTH
	 * @param renderType
	 */
	public void setRenderType(int renderType){
		this.renderType = renderType;
		// Switching the render type always moves the cursor back to the current date and time.
		weeklyDay = new GregorianCalendar();
		setTableHeader();
	}
	
	/**
	 * set the table structure / tableHeader to the render-type
	 */
	private void setTableHeader(){
		
		StringBuffer columnName = null;
	
		
		if (renderType == RENDER_WEEK){
			
			// remove everything from the tableHeader
			columnIdentifiers.clear();
			
			for (int i = 0; i < weekColumnNames.length; i++) {
				// check for the names of the weekday
				
				columnIdentifiers.add(langLoader.getValue(weekColumnNames[i]));
			}
			
			
		} else if (renderType == RENDER_MONTH ){
			
			// Month mode has one column per weekday of weeklyDay's month.
			int days = 0;
			
			// remove everything from the tableHeader
			columnIdentifiers.clear();
			
			columnIdentifiers.add( langLoader.getValue( "apprentice" ) );
			
			// count how many days are a week day of the month
			int daysInMonth = weeklyDay.getActualMaximum(Calendar.DAY_OF_MONTH);			
			int day = -1;
			// Counts Monday to Friday days. For example, a 30-day month starting on a Monday gives
			// 20 days from four full weeks, plus the 29th and 30th, for 22 columns.
			for (int i = 1; i <= daysInMonth; i++) {
				weeklyDay.set(Calendar.DAY_OF_MONTH,i);
				day = weeklyDay.get(Calendar.DAY_OF_WEEK);
				if (day>=Calendar.MONDAY && day<=Calendar.FRIDAY){
					days++;
				}
			}
			
			for (int column = 0; column < days; column++) {
				
				// The header is the translated short weekday name plus the two-digit day of month.
				// Each column's date comes from the same mapping getValueAt uses, so headers and
				// cells agree.
				weeklyDay = getDayforColumn(column+1,weeklyDay);
				
				columnName = new StringBuffer();
				String shortName = Utils.getTranslatedShortDayFromCalendar(weeklyDay);
				columnName.append(langLoader.getValue(shortName));
				columnName.append(" ");
				
				
				columnName.append(Utils.getTwoChars(weeklyDay.get(Calendar.DAY_OF_MONTH)));
				columnIdentifiers.add(columnName);
			}
			// The header loop leaves the cursor on the month's last weekday. Moving it back to the
			// 1st keeps later month steps and week lookups anchored at the start of the month.
			weeklyDay.set(Calendar.DAY_OF_MONTH,1);
		}				
		
		fireTableStructureChanged();
	}

	/**
	 * called when user clicks on the forwards or backwards button / create a new weeklyHeader
	 * @param field
	 * @param value
	 */
	public void changeCalendarSetting(int field,int value){
		// Moves the cursor by value units of the given Calendar field and then rebuilds the header
		// for the new period.
		weeklyDay.add(field,value);
		setTableHeader();
	}
	
	/**
	 * returns the right day of month for the weird column
	 * columns have a gap size of two on the weekend
	 * @param column
	 * @return
	 */	
	public GregorianCalendar getDayforColumn(int column,GregorianCalendar gc){

		// set calendar to first day of month
		gc.set(Calendar.DAY_OF_MONTH,1);

		// get the day of month -> should be 1 since we have set the first day of month 
	    int dayOfMonth = gc.get(Calendar.DAY_OF_MONTH);
        
        // offset variable to memo the number of month-day
        int offset = 0;
		
	    // get the day of week
        int dayOfWeek = gc.get(Calendar.DAY_OF_WEEK);

	    // check if the day we are starting is a weekend or not
	    // if it is a weekend: move the offset until it is not a weekend
	    if(Utils.isWeekend(gc)){
	    	// dont forget to add up the moving away from weekend
	    	int jump = moveAwayFromWeekend(dayOfWeek);
	    	    // The jump is counted in the offset and also applied to gc. This way the weekday
	    	    // read below is a Monday.
	    	    offset += jump;
	        gc.add(Calendar.DAY_OF_MONTH,jump);
	    }
	    
	    // add up the included weekends relative to dayOfMonth as factor
	    // if dayOfMonth = 8 (we move by 100% / two added up weekends)
        
        
        // autostart at 1 so move back
        dayOfMonth--; 
        
        // autostart at monday so move back two
        int dayOfWeek2 = gc.get(Calendar.DAY_OF_WEEK)-2;
        
        // Weekends crossed are counted from the first weekday's position in the week (Monday is
        // 0). Example: the 1st is a Wednesday, so that position is 2. Column 3 gives (3-1)+2 = 4,
        // which is zero weekends, so the day is 3, a Friday. Column 4 gives 5, which is one
        // weekend and +2, so the day is 6, the Monday.
        int moveRelativity = (column-1)+dayOfWeek2; // 5(days a week) += 2(days in a weekend)
        int movements = moveRelativity/5; // "movements" + how many weeks we are away from the beginning
        offset += movements*2;  
        
        // dont forget to add up the actual day of month
        offset += dayOfMonth;
        
        
        // Example with the 1st on a Saturday: the jump is 2 and the position is 0. Column 1 gives
        // 2+0+1 = 3, the first Monday. Column 6 gives 2+2+6 = 10, the next Monday.
        offset += column;
	    
		// The passed calendar itself is changed and returned. Callers pass weeklyDay, so every
		// call moves the shared cursor.
		gc.set(Calendar.DAY_OF_MONTH,offset);
	    
	    dayOfMonth = gc.get(Calendar.DAY_OF_MONTH);
	      
	    return gc;
	    
	};
		

	/**
	 * @return
	 */
	public GregorianCalendar getWeeklyDay() {
		// Returns the live cursor rather than a copy. Changing it changes which days the model
		// shows.
		return weeklyDay;
	}
	
	/**
	 * returns the type of rendering (week or month)
	 * @return int renderType
	 */
	public int getRenderType() {
		return renderType;
	}

	public void setTranslatedText(String text) {
		// A language change re-translates all column headers by rebuilding them.
		setTableHeader();
	}
	
	public String getKey() { return ""; }
	public void setTranslatedToolTipText(String text) { }
	public String getToolTipTextKey() { return null; }

}
