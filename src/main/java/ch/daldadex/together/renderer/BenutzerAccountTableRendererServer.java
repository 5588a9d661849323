package ch.daldadex.together.renderer;

import java.util.Vector;

/**
 * Shows the server's table of accounts as text, with the names of the account types (benutzerkonto) at hand.
 */
public class BenutzerAccountTableRendererServer extends ServerDBTableRenderer {

    /**
     * The account types' names as the server read them.
     */
    final Vector<String> benutzerkontoNames;

    public BenutzerAccountTableRendererServer(Vector<String> benutzerkontoNames) {
        this.benutzerkontoNames = benutzerkontoNames;
    }
}
