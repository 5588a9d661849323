package ch.daldadex.client.panel.diverses.modulbaukasten.details;

import java.awt.Dimension;

/**
 * Eine Anforderung (Statement) der Liste mit der Groesse, die der Renderer zuletzt fuer sie
 * gemessen hat.
 */
public class StatementBean {

	private String value;
	private Dimension dimension = new Dimension(0, 0);

	public StatementBean(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public Dimension getDimensions() {
		return dimension;
	}

	public void setDimension(Dimension dimension) {
		this.dimension = dimension;
	}
}
