package ch.daldadex.together.gui.dateSpinner;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * Edit years with 4 digits in a JSpinner.  You can obtain the Date through
 * getValue, and set it via setValue.
 */
public class YearSpinner extends JSpinner
{
	////////////////////////////////////////////////////////////////////////////
	//                            attributes 
	////////////////////////////////////////////////////////////////////////////
	
	private SpinnerDateModel	yearDateModel;
	
	/**
	 * Creates a new YearSpinner object.
	 * By default, it will edit the current year (using the current Date).  
	 * Call setValue later to get a different initial position.
	 */
	public YearSpinner()
	{
		// Starts at the current date and time.
		Calendar  cal = Calendar.getInstance();
		Date      now = cal.getTime();
		// create the model
		yearDateModel = new SpinnerDateModel(now, null, null, Calendar.YEAR);
		// init spinner with the model
		setModel(yearDateModel);
		
		// create the editor	
		setEditor(new DateEditor(this, "yyyy"));
		
		// right justify horizontal
		JFormattedTextField formattedText	= ((DefaultEditor)getEditor()).getTextField();
		// The editor's text field exists only after setEditor, so the alignment has to be set
		// after it.
		formattedText.setHorizontalAlignment(JFormattedTextField.RIGHT);
	}
	

	////////////////////////////////////////////////////////////////////////////
	//                            METHODS 
	////////////////////////////////////////////////////////////////////////////
	
	public SpinnerDateModel getYearDateModel()
	{
	    return yearDateModel;
	}

	public void setYearDateModel(SpinnerDateModel yearDateModel)
	{
	    // Only the stored reference changes. setModel is not called here.
	    this.yearDateModel = yearDateModel;
	}	
}
