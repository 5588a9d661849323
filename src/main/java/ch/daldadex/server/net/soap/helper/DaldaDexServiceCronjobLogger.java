/*
 * Log4j front end shared by the SOAP helpers, created lazily as a single instance. The first
 * creation attaches a rolling file appender and a console appender to the log4j category of this
 * class, with one pattern layout for both. Callers then pass a priority, their own class, a
 * message and an optional throwable, and each line is written to both outputs.
 */
package ch.daldadex.server.net.soap.helper;

import ch.daldadex.together.utils.Utils;

import java.io.IOException;

import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.RollingFileAppender;

public class DaldaDexServiceCronjobLogger {
	private static final String LOG_FILE_NAME = "DaldaDexServiceCronjobLog.log";
	private static final String LOG_FILE_MAX_SIZE = "10000KB";
	
	
	/**
	 * Held for the process lifetime once getInstance has created it; every helper logs through
	 * this one instance.
	 */
	private static DaldaDexServiceCronjobLogger daldadexServiceCronjobLogger;
	
	/**
	 * Each construction adds two more appenders to the same category, so creating a second
	 * instance would make every line appear twice; only getInstance should call it.
	 */
	protected DaldaDexServiceCronjobLogger() {
		try {
			PatternLayout layout = new PatternLayout("%d{dd.MM.yyyy HH:mm:ss} %-5p [%t]: %m%n");
			
			String path = Utils.getLocalPath().toString();
			// Example: a local path of "/opt/app/." becomes "/opt/app/", giving
			// "/opt/app/DaldaDexServiceCronjobLog.log".
			if (path.endsWith(".")) {
				path = path.substring(0, path.length() - 1);
			}
			

			RollingFileAppender logFileAppender = new RollingFileAppender(layout, path + LOG_FILE_NAME);
			// The file rolls over at this size and one backup is kept, so at most two log files
			// exist at once.
			logFileAppender.setMaxFileSize(DaldaDexServiceCronjobLogger.LOG_FILE_MAX_SIZE);
			logFileAppender.setMaxBackupIndex(1);
			ConsoleAppender console = new ConsoleAppender(layout);

			Category.getInstance(DaldaDexServiceCronjobLogger.class).addAppender(logFileAppender);
			Category.getInstance(DaldaDexServiceCronjobLogger.class).addAppender(console);
		} catch (IOException exc) {
			exc.printStackTrace();
		}
	}

	public static DaldaDexServiceCronjobLogger getInstance() {
		if (DaldaDexServiceCronjobLogger.daldadexServiceCronjobLogger == null) {
			DaldaDexServiceCronjobLogger.daldadexServiceCronjobLogger = new DaldaDexServiceCronjobLogger();
		}
		return DaldaDexServiceCronjobLogger.daldadexServiceCronjobLogger;
	}

	/**
	 * Produces "message [fully.qualified.ClassName]"; exc may be null when there is no throwable.
	 */
	public void log(Priority priority, Class<?> yourClass, String message, Throwable exc) {
		StringBuffer textBuffer = new StringBuffer();
		textBuffer.append(message);
		textBuffer.append(" [");
		textBuffer.append(yourClass.getName());
		textBuffer.append("]");

		Category.getInstance(DaldaDexServiceCronjobLogger.class).log(priority, textBuffer.toString(), exc);
	}
}
