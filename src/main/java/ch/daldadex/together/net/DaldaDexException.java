package ch.daldadex.together.net;

/**
 * Sollte eine Fehlermeldung auf der GUI erscheinen, so kann statt der {@link Exception} eine {@link DaldaDexException} ausgelöst werden.
 * Der eigentliche Fehler und eine DaldaDex-Fehlermeldung fließen mit ein. Die Translate-Keys können anschliessend übergeben werden,
 * was zum Anzeigen einer translatierbaren Dialogbox führen sollte. 
 */
public class DaldaDexException extends Exception {
	
	/** Exception */
	private Exception exc;
	
	/** Alternative Meldungsausgabe statt {@link Exception#getMessage()}. */
	private String message;
	
	/** Translate-Keye für die Überschrift des Fehlerdialogs */
	private String titleKey;
	
	/** Translate-Keye für die Mitteilung des Fehlerdialogs */
	private String messageKey;
	
	/**
	 * Konstruktor ruft {@link DaldaDexException} auf mit dem Titel-Key "error" und Fehlermeldung aus Param "message".
	 * @param exc Die Exception
	 * @param message Die Meldung
	 */
	public DaldaDexException(Exception exc, String message) {
		// With this form the message also serves as the dialog message key, and the title key is
		// always "error".
		this(exc, message, "error", message);
	}
	
	/**
	 * Konstruktor
	 * @param exc Die Exception
	 * @param message Die Meldung
	 * @param titleKey Translate-Key für den Titel des Fehlerdialogs
	 * @param messageKey Translate-Key für die Meldung des Fehlerdialogs 
	 */
	public DaldaDexException(Exception exc, String message, String titleKey, String messageKey) {
		// Passing exc to super makes it the cause, so stack traces show the original failure too.
		super(exc);
		this.exc = exc;
		this.message = message;
		this.titleKey = titleKey;
		this.messageKey = messageKey;
	}
	
	/**
	 * Erhalte die Exception
	 * @return {@link #exc}
	 */
	public Exception getException() {
		return exc;
	}
	
	/**
	 * Erhalte die Fehlermeldung
	 * @return {@link #message}
	 */
	public String getDaldaDexMessage() {
		return message;
	}

	/**
	 * Erhalte den Translate-Key des Fehlerdialogtitels.
	 * @return {@link #titleKey}
	 */
	public String getTitleKey() {
		return titleKey;
	}

	/**
	 * Erhalte den Translate-Key der Fehlermeldung des Dialogs
	 * @return {@link #messageKey}
	 */
	public String getMessageKey() {
		return messageKey;
	}

	/**
	 * Combines the own message, the wrapped exception's message and both translation keys into one
	 * line for logging.
	 */
	@Override
	public String toString() {
		return message + " - " + exc.getMessage() + ", Translation Titlkeye: " + titleKey
				+ ", Translation Messagekey: " + messageKey;
	}
}
