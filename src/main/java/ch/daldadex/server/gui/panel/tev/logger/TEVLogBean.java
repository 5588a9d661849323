package ch.daldadex.server.gui.panel.tev.logger;

import ch.daldadex.together.utils.Utils;

/**
 * Ein Eintrag im Log der TEV.
 */
public class TEVLogBean {

	private String time;
	private String title;
	private String message;
	private Class<?> source;
	private Exception exception;

	public TEVLogBean(String title, String message, Class<?> source) {
		this(title, message, source, null);
	}

	public TEVLogBean(String title, String message, Class<?> source, Exception exception) {
		this.time = Utils.getDateTimeText();
		this.title = title;
		this.message = message;
		this.source = source;
		this.exception = exception;
	}

	public String toString() {
		return time + "  [" + title + "]  " + message + "  (" + source.getName() + ")"
				+ (exception == null ? "" : "  " + exception);
	}
}
