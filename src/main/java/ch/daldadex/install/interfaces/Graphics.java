package ch.daldadex.install.interfaces;

/**
 * Interface, um grafische Elemente zu definieren, die für grafische Ausgaben
 * verwendet werden
 */
public interface Graphics {

    /** Bilder Installer-Setup, Pfad */
    static final String DALDADEX_LOGO = "ClientLogo.gif";

}
