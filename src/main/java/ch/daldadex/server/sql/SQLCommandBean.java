/*
 * Records the outcome of one SQL command for logging: its statement text, log name, any exception
 * raised, the class that issued it, a command number and the time the record was created. Every
 * field except the log name is fixed at construction. Success is derived from whether an exception
 * was stored.
 */
package ch.daldadex.server.sql;

import ch.daldadex.together.utils.Utils;

import java.util.Date;

public class SQLCommandBean {

    private String statement;
    
    private String logName;
    
    private Exception exception;
    
    private Class<?> classType;
    
    private String commandNumber;
    
    private Date date;

    
    public SQLCommandBean() {
    	// Defaults are an empty statement and log name, no exception or class, and command number
    	// "XSOS"; such a record counts as succeeded.
    	this("", "", null, null, "XSOS");
    }
    
    public SQLCommandBean(String statement, String logName, Exception exception, Class<?> classType, String commandNumber) {
        this.statement = statement;
        this.logName = logName;
        this.exception = exception;
        this.classType = classType;
        this.commandNumber = commandNumber;
        // The timestamp is taken when the bean is built, not when the statement runs.
        this.date = new Date();
    }
    
    public boolean isSucceed() {
        if(this.exception == null)
            return true;
        return false;
    }
    
    
    public String getStatement() {
        return statement;
    }
    
    public Exception getException() {
        return exception;
    }
    
    public Class<?> getClassType() {
        return classType;
    }
    
    public String getCommandNumber() {
        return commandNumber;
    }
    
    /**
     * Returns "" when no exception is stored; otherwise the exception's own message, which may
     * itself be null.
     */
    public String getExceptionMessage() {
        if(this.exception == null) {
            return "";
        }
        return exception.getMessage();
    }
    
    /**
     * Returns the simple class name without the package.
     */
    public String getClassName() {
        if(this.classType == null) {
            return "";
        }
        String className = this.classType.getName();
        // Keeps the text after the last dot, e.g. a.b.Customer gives Customer; a nested class
        // keeps its Outer$Inner form.
        return className.substring(className.lastIndexOf(".") + 1, className.length());
    }
    
    public String getDate() {
        return Utils.formatDate(this.date);
    }


	public String getLogName() {
		return logName;
	}


	public void setLogName(String logName) {
		this.logName = logName;
	}
}
