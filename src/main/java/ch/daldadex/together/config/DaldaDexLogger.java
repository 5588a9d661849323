/*
 * Provides one shared logger that writes each message both to an appending log file and to the
 * console, using the same timestamped pattern for both. getInstance creates the instance on its
 * first call, and the constructor attaches both appenders to the log4j category of this class. log
 * then adds the caller's class name in brackets, so "saved" from class a.B becomes "saved [a.B]",
 * and passes the text, priority and throwable to that category.
 */
package ch.daldadex.together.config;

import ch.daldadex.together.utils.Utils;

import java.io.IOException;

import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;

public class DaldaDexLogger {
	
	public static final String LOG_FILE_NAME = "DaldaDexLog.log";
	private static DaldaDexLogger daldadexLogger;
	
	protected DaldaDexLogger() {
		try {
			PatternLayout pattern = new PatternLayout("%d{dd.MM.yyyy HH:mm:ss} %-5p [%t]: %m%n");
			String path = Utils.getLogFileFullPath();

			FileAppender appender = new FileAppender(pattern,path,true);
			ConsoleAppender consoleAppender = new ConsoleAppender(pattern);
			
			Category.getInstance(DaldaDexLogger.class).addAppender(appender);
			Category.getInstance(DaldaDexLogger.class).addAppender(consoleAppender);
		}
		catch (IOException exc) {
			// If the file appender cannot open the log file, the console appender is never
			// attached either, because the exception skips both addAppender calls.
			exc.printStackTrace();
		}
	}
	
	public static DaldaDexLogger getInstance() {
		if (daldadexLogger == null) daldadexLogger = new DaldaDexLogger();
		return daldadexLogger;
	}
	
	/**
	 * Logs an message
	 * @param priority
	 * @param yourClass
	 * @param message
	 * @param exc
	 */
	public void log(Priority priority, Class<?> yourClass, String message, Throwable exc) {
		StringBuffer textBuffer = new StringBuffer();
		textBuffer.append(message);
		textBuffer.append(" [");
		textBuffer.append(yourClass.getName());
		textBuffer.append("]");
		Category.getInstance(DaldaDexLogger.class).log(priority, textBuffer.toString(), exc);
	}
	
}
