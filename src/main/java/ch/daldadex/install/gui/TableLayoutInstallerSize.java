/*
 * Pixel sizes shared by the installer pages for TableLayout column widths and row heights. Pages
 * implement the interface to use them unqualified.
 */
package ch.daldadex.install.gui;

public interface TableLayoutInstallerSize {
	public final static int ABSTAND = 10;
	public final static int ABSTAND_LINKER_RAND = 20;
	public final static int BILD_BREITE = 163;
	public final static int BUTTON_BREITE = 92;
	/**
	 * The two cancel-button halves add up to BUTTON_BREITE: 50 + 42 = 92. A cancel button spanning
	 * both columns is therefore as wide as the other buttons.
	 */
	public final static int ABBRECH_BUTTON_GROESSERE_HAELFTE = 50;
	public final static int ABBRECH_BUTTON_KLEINERE_HAELFTE = 42;
	public final static int BUTTON_HOEHE = 24;
	public final static int TEXTFIELD_HOEHE = 20;
	public final static int LABEL_HOEHE = 20;
	public final static int CHECKBOX_HOEHE = 25;
	public final static int LABEL_OBEN_HOEHE = 20;
	public final static int ABSTAND_BUTTON_OBEN = 13;
	public final static int ABSTAND_BUTTON_UNTEN = 12;
	public final static int BILD_OBEN_BREITE = 52;
	public final static int BILD_OBEN_HOEHE = 52;
	public final static int UEBERSCHRIFT_HOEHE = 26;
	public final static int BESCHREIBUNG_HOEHE = 26;
}
