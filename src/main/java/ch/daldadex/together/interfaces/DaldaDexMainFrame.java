package ch.daldadex.together.interfaces;

/**
 * The main window of the server or the client, over which messages are shown and through which requests reach the
 * server.
 */
public interface DaldaDexMainFrame {

    /**
     * Returns the connection to the server, or null where there is none (the server's own window).
     */
    ClientServerConnection getConnection();
}
