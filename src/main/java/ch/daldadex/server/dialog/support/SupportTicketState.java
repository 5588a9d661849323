package ch.daldadex.server.dialog.support;

/**
 * Dieses Interface besitzt die Konstanten fuer den Status eines Support Tickets
 *  
 */
public interface SupportTicketState {

	/**
	 * Integer codes for a ticket's state, 0 to 3, each distinct.
	 */
	public static final int NEW_TICKET 				= 0;
	public static final int IN_PROCESS_TICKET 		= 1;
	public static final int FIXED_TICKET 			= 2;
	public static final int NOT_SUPPORTED_TICKET	= 3;
}
