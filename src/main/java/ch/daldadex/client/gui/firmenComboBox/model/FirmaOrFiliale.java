package ch.daldadex.client.gui.firmenComboBox.model;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Combo box entry that wraps either a Company or a Filiale. Its id is derived from the wrapped
 * object's ID.
 */
public class FirmaOrFiliale extends AbstractXSOS<FirmaOrFiliale>{

	private static final int COMPANY_ID_PREFIX = 1;
	
	/**
	 * Company ID 42 gives id 43, and Filiale ID 42 gives 100042. The two ranges stay apart only
	 * while company IDs are below 99999 and Filiale IDs are not negative.
	 */
	private static final int FILIALE_ID_PREFIX = 100000;
	
	private Company company = null;
	
	private Filiale filiale = null;
	
	private int levelInTree = 0;

	public FirmaOrFiliale(Company company) {
		this.company = company;

		setId(company);
	}

	public FirmaOrFiliale(Filiale filiale) {
		this.filiale = filiale;

		setId(filiale);
	}

	public FirmaOrFiliale(Company company, int levelInTree) {
		this(company);

		this.levelInTree = levelInTree;
	}

	public FirmaOrFiliale(Filiale filiale, int levelInTree) {
		this(filiale);

		this.levelInTree = levelInTree;
	}

	/**
	 * Used by FirmenComboBoxModel, which fills the entry afterwards through setCompany or
	 * setFiliale.
	 */
	public FirmaOrFiliale() {}

	
	/**
	 * Die generierte ID wird aus der ID der übergebenen Firma und der Konstanten COMPANY_ID_PREFIX berechnet um sie unique zu machen.
	 */
	private void setId(Company company) {
		// A null or "-1" ID leaves id unchanged. A non-numeric ID throws NumberFormatException.
		if (company.getID() != null && !company.getID().equals("-1")) {
			int companyId = Integer.parseInt(company.getID());

			int firmaOrFilialeId = COMPANY_ID_PREFIX + companyId;

			this.id = String.valueOf(firmaOrFilialeId);
		}
	}

	/**
	 * Die generierte ID wird aus der ID der übergebenen Filiale und der Konstanten FILIALE_ID_PREFIX berechnet um sie unique zu machen.
	 */
	private void setId(Filiale filiale) {
		if (filiale.getID() != null && !filiale.getID().equals("-1")) {
			int filialeId = Integer.parseInt(filiale.getID());

			int firmaOrFilialeId = FILIALE_ID_PREFIX + filialeId;

			this.id = String.valueOf(firmaOrFilialeId);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {}

	public Company getCompany() {
		return company;
	}

	/**
	 * Setzt die Firma. Die ID wird aus der ID der übergebenen Firma und der Konstanten COMPANY_ID_PREFIX berechnet um sie unique zu machen.
	 */
	public void setCompany(Company company) {
		// Passing null clears the company but keeps the id derived earlier.
		this.company = company;

		if (company != null) {
			setId(company);
		}
	}

	public Filiale getFiliale() {
		return filiale;
	}

	/**
	 * Setzt die Filiale. Die ID wird aus der ID der übergebenen Filiale und der Konstanten FILIALE_ID_PREFIX berechnet um sie unique zu machen.
	 */
	public void setFiliale(Filiale filiale) {
		this.filiale = filiale;

		if (filiale != null) {
			setId(filiale);
		}
	}

	public int getLevelInTree() {
		return levelInTree;
	}

	public void setLevelInTree(int levelInTree) {
		this.levelInTree = levelInTree;
	}
}
