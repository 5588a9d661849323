/*
 * Lays out one row with sort radio buttons, a search field and a check box for the extended
 * search. It turns user input into calls on the OverViewPanel and MenuBar, both reached through
 * ICHModulBaukasten.getInstance(). Choosing a sort re-sorts the overview, clears the search field
 * and enables the PDF entries for every view except the domain view. Pressing Enter in the field,
 * or calling setSearchData, runs search, which shows the matches or a dialog when there are none.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.mainGui;

import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.client.panel.diverses.modulbaukasten.Styles;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class SortSelectionPanel extends JPanel implements ActionListener,
		Styles {

	private FlowLayout layout;

	// Sort Tasks:
	private MLJLabel labelSort;
	private ButtonGroup groupRadio;
	private MLJRadioButton buttonSortModuleDomain;
	private MLJRadioButton buttonSortModuleNumber;
	private MLJRadioButton buttonSortModuleLevel;

	// Suchen
	private MLJLabel labelSearch;
	private JTextField searchField;
	private MLJCheckBox advancedSearch;

	public SortSelectionPanel() {
		this.setBackground(SEARCH_PANEL_COLOR);
		layout = new FlowLayout(FlowLayout.LEFT);

		labelSort = new MLJLabel("sorting");
		groupRadio = new ButtonGroup();
		buttonSortModuleDomain = new MLJRadioButton("topic", false);
		buttonSortModuleNumber = new MLJRadioButton("moduleNumber", false);
		buttonSortModuleLevel = new MLJRadioButton("level", false);

		labelSearch = new MLJLabel("search", SwingConstants.RIGHT);
		searchField = new JTextField(20);
		advancedSearch = new MLJCheckBox("browseNYPRecommendation");

		groupRadio.add(buttonSortModuleDomain);
		groupRadio.add(buttonSortModuleNumber);
		groupRadio.add(buttonSortModuleLevel);

		buttonSortModuleDomain.addActionListener(this);
		buttonSortModuleNumber.addActionListener(this);
		buttonSortModuleLevel.addActionListener(this);
		searchField.addActionListener(this);

		// Non-opaque so the panel's SEARCH_PANEL_COLOR shows through the buttons and the check
		// box.
		buttonSortModuleDomain.setOpaque(false);
		buttonSortModuleNumber.setOpaque(false);
		buttonSortModuleLevel.setOpaque(false);
		advancedSearch.setOpaque(false);

		// Starts on the domain option, matching the domain view OverViewPanel shows after
		// construction.
		buttonSortModuleDomain.setSelected(true);

		// The search label is widened by 40 px, so its right-aligned text gets a gap from the
		// radio buttons before it.
		Dimension dimTemp = labelSearch.getPreferredSize();
		labelSearch.setPreferredSize(new Dimension(dimTemp.width + 40,
				dimTemp.height));

		this.setLayout(layout);

		this.add(labelSort);
		this.add(buttonSortModuleDomain);
		this.add(buttonSortModuleNumber);
		this.add(buttonSortModuleLevel);
		this.add(labelSearch);
		this.add(searchField);
		this.add(advancedSearch);

	}

	/**
	 * Fills in the field and check box as if typed and runs the search, with oda driving the
	 * extended search check box. The radio selection is cleared because a search result is not one
	 * of the sorted views.
	 */
	public void setSearchData(String word, boolean oda) {
		groupRadio.clearSelection();
		searchField.setText(word);
		advancedSearch.setSelected(oda);
		search();
	}

	private void search() {
		// The PDF entries are enabled before the word is checked, so they are on even when an
		// empty field ends the search.
		ICHModulBaukasten.getInstance().setMenuEnabled(
				MenuBar.MENU_PDF_VIEW, true);
		String searchWord = this.searchField.getText().trim();
		if (searchWord.length() < 1) {
			return;
		}
		// Only the first space-separated word is searched: 'java swing' looks up 'java', while the
		// dialog below still quotes the full text.
		if (searchWord.split(" ").length > 1) {
			searchWord = searchWord.split(" ")[0];
		}
		Vector<ICHModul> returnList;
		if (advancedSearch.isSelected()) {
			returnList = ICHModulFactory.getExtendedListWith(searchWord);
		} else {
			returnList = ICHModulFactory.getListWith(searchWord);
		}

		// With no hits, the overview keeps its previous content.
		if (returnList.size() > 0) {
			ICHModulBaukasten.getInstance().getOverviewPanel()
					.setSearchData(returnList);
		} else {
			JOptionPane.showMessageDialog(
					ICHModulBaukasten.getInstance(),
					"Auf der Suche nach '" + searchField.getText().trim()
							+ "' wurde nichts gefunden!",
					"Erfolglose Suche", JOptionPane.INFORMATION_MESSAGE);
		}

	}

	public boolean isOdaSearch() {
		return advancedSearch.isSelected();
	}

	/**
	 * Returns the raw field text, untrimmed.
	 */
	public String getSearchWord() {
		return searchField.getText();
	}

	@Override
	public void actionPerformed(ActionEvent evt) {

		Object obj = evt.getSource();

		// Each sort clears the search field so it no longer suggests a filter; only the domain
		// view disables the PDF entries.
		if (obj.equals(buttonSortModuleDomain)) {
			ICHModulBaukasten.getInstance().getOverviewPanel()
					.sort(OverViewPanel.SORT_BY_DOMAIN);
			ICHModulBaukasten.getInstance().setMenuEnabled(
					MenuBar.MENU_PDF_VIEW, false);
			searchField.setText("");
		}
		if (obj.equals(buttonSortModuleNumber)) {
			ICHModulBaukasten.getInstance().getOverviewPanel()
					.sort(OverViewPanel.SORT_BY_NUMBER);
			ICHModulBaukasten.getInstance().setMenuEnabled(
					MenuBar.MENU_PDF_VIEW, true);
			searchField.setText("");
		}
		if (obj.equals(buttonSortModuleLevel)) {
			ICHModulBaukasten.getInstance().getOverviewPanel()
					.sort(OverViewPanel.SORT_BY_LEVEL);
			ICHModulBaukasten.getInstance().setMenuEnabled(
					MenuBar.MENU_PDF_VIEW, true);
			searchField.setText("");
		}

		if(obj.equals(searchField)){
			search();
		}

	}

}
