package ch.daldadex.client.panel.diverses.modulbaukasten.beans;

/**
 * Angaben fuer die Fusszeilen der Modulbaukasten-PDFs: der angemeldete Benutzer des Rechners
 * und seine Firma (Domaene), soweit das System sie kennt.
 */
public class UserInfo {

	private String userName;
	private String company;

	public UserInfo() {
		userName = System.getProperty("user.name", "");
		String domain = System.getenv("USERDOMAIN");
		company = domain == null ? "" : domain;
	}

	public String getUserName() {
		return userName;
	}

	public String getCompany() {
		return company;
	}
}
