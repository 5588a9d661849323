/*
 * Shows the module catalogue either as domain tiles or as one tile per module, and keeps
 * returnList pointing at the module list currently displayed. The constructor loads the list once,
 * sorts it by number and starts in the domain view. sort and setSearchData rebuild the children
 * after removeAll, and perfectioniseSize derives the preferred height of module tiles from the
 * visible width.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.mainGui;

import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.client.panel.diverses.modulbaukasten.comparator.SorterLevel;
import ch.daldadex.client.panel.diverses.modulbaukasten.comparator.SorterModuleNumber;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JPanel;

public class OverViewPanel extends JPanel {

	public static final int SORT_BY_DOMAIN = 0;
	public static final int SORT_BY_NUMBER = 1;
	public static final int SORT_BY_LEVEL = 2;

	private Vector<ICHModul> allModules;
	private Vector<ICHModul> returnList;
	private FlowLayout layout;

	private boolean showDomain;

	public OverViewPanel() {
		this.setBackground(Color.WHITE);
		layout = new FlowLayout(FlowLayout.LEFT);
		this.setPreferredSize(new Dimension(0, 2000));
		this.setLayout(layout);

		// Both fields refer to the same Vector, so the in-place sorts below also reorder what
		// getReturnList returns.
		returnList = allModules = ICHModulFactory.getCorrectList();

		Collections.sort(allModules, new SorterModuleNumber());

		setDomains();

	}

	public void sort(int sortType) {
		// Children are cleared first so tiles don't pile up; an unknown sortType leaves the panel
		// empty but still resets returnList.
		removeAll();
		if (sortType == SORT_BY_DOMAIN) {
			setDomains();

		} else if (sortType == SORT_BY_NUMBER) {
			Collections.sort(allModules, new SorterModuleNumber());
			setModules();

		} else if (sortType == SORT_BY_LEVEL) {
			Collections.sort(allModules, new SorterLevel());
			setModules();
		}
		// Drops any earlier search result so the full list is reported again.
		returnList = allModules;

		updateUI();
	}

	private void setDomains() {
		showDomain = true;
		Vector<JDomain> allDomains = JDomain.getAllDomains();

		for (int i = 0; i < allDomains.size(); i++)
			this.add(allDomains.get(i));

		// Width is the domain count times the first domain's width plus gap, e.g. 5 domains of 200
		// px with gap 5 give 1025; this needs at least one domain.
		int vertikal = allDomains.size()
				* (allDomains.get(0).getPreferredSize().width + layout
						.getVgap());
		this.setPreferredSize(new Dimension(vertikal, allDomains.get(0)
				.getPreferredSize().height));

	}

	private void setModules() {
		showDomain = false;
		for (int i = 0; i < allModules.size(); i++) {
			JModule tempModule = new JModule(allModules.get(i));
			this.add(tempModule);
		}
		perfectioniseSize();
	}

	public void setSearchData(Vector<ICHModul> returnList) {
		showDomain = false;
		this.returnList = returnList;
		removeAll();

		for (int i = 0; i < returnList.size(); i++) {
			JModule tempModule = new JModule(returnList.get(i));
			this.add(tempModule);
		}

		if (this.returnList.size() == 1) {
			ICHModulBaukasten.getInstance().openDetailsSplit(returnList.get(0));
		}

		updateUI();
		perfectioniseSize();
	}

	public void perfectioniseSize() {

		// The domain view keeps the size set in setDomains.
		if (!showDomain) {
			JModule proto = new JModule(new ICHModul());
			// Tiles per row come from the visible width: 800 px with 150 px tiles and gap 5 gives
			// 5, so 12 tiles need ceil(2.4) = 3 rows and a height of 3 × (tile height + gap) +
			// gap.
			int horizontal = this.getVisibleRect().width
					/ (proto.getPreferredSize().width + layout.getHgap());
			double vertikal = ((double) this.getComponents().length / (double) horizontal);

			vertikal = Math.ceil(vertikal);
			this.setPreferredSize(new Dimension(0, (int) vertikal
					* (proto.getPreferredSize().height + layout.getVgap())
					+ layout.getVgap()));

		}
	}

	public Vector<ICHModul> getReturnList() {
		return returnList;
	}

}
