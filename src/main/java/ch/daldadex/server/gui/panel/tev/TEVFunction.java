package ch.daldadex.server.gui.panel.tev;

/**
 * Kennzeichnet die Funktionen (Tasks) der TEV, die einzeln gestartet werden koennen.
 */
public interface TEVFunction {
}
