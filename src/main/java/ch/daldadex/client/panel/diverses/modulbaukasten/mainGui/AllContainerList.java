/*
 * Flattens a component tree into a list: the start container first, then each child container's
 * own flattened list in child order, recursively.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.mainGui;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

@SuppressWarnings("serial")
public final class AllContainerList extends ArrayList<Container> {
    public AllContainerList(Container startObjekt) {
	add(startObjekt);

	Component[] tempCont = startObjekt.getComponents();
	for (int i = 0; i < tempCont.length; i++) {
	    if (tempCont[i] instanceof Container) {
		addAll(new AllContainerList((Container) tempCont[i]));
	    }
	}
    }
}
