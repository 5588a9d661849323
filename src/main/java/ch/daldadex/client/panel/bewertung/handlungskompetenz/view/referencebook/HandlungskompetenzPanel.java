/*
 * Renders one Handlungskompetenz as an HTML table in a read-only editor pane. Each call to
 * setPageCode replaces the pane's whole text. The new page is the fixed header and footer strings
 * around either five title/value rows built by getRowHTML or a no-results heading.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.view.referencebook;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenz;

import info.clearthought.layout.TableLayout;

import java.awt.Color;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/** Class which shows all information of a selected Handlungskompetenz in the html-viewer. */
public class HandlungskompetenzPanel extends DaldaDexPanel {

	/**
	 * Owning reference book panel; its main frame is handed to the superclass.
	 */
	private ReferenceBookPanel referenceBookPanel;

	// ############## APPLICATION COMPONENTS ###############

	private JEditorPane browser;
	private JScrollPane scrollBrowser;

	// ################### HTML ################

	private final String HTML_HEADER =
			"<HTML>\n" +
			"<BODY>\n" +
			"<FONT FACE=\"" + DaldaDexDefaults.COMPANY_FONT.getFamily() + "\" SIZE=\"2\">\n" +
			"\n" +
			"<TABLE BORDER=\"0\">";

	/**
	 * Closes the table, font and body opened by HTML_HEADER, so the two must always be appended
	 * around a page body.
	 */
	private final String HTML_END =
			"</TABLE>\n" +
			"\n" +
			"</FONT>\n" +
			"</BODY>\n" +
			"</HTML>";

	/**
	 * getRowHTML uses this for both the title cell and the value cell, written as "#" followed by
	 * the hex string from Utils.
	 */
	private final Color TITLE_COLOR = new Color(0, 89, 181);

	// ############## CONSTRUCTOR ###############

	public HandlungskompetenzPanel(ReferenceBookPanel referenceBookPanel) {
		super(referenceBookPanel.getMainFrame());

		this.referenceBookPanel = referenceBookPanel;

		initPanel();
	}

	// ############## INIT ###############

	private void initPanel() {

		// Dimension
		double[][] size = {
				{ 4, TableLayout.FILL, 4 },
				{ 16, 22, TableLayout.FILL, 8 }
		};

		// Columns are 4 px, fill, 4 px; rows are 16 px, 22 px, fill, 8 px.
		TableLayout layout = new TableLayout(size);
		setLayout(layout);


		browser = new JEditorPane();
		// The content type must be set before setText so the string is parsed as HTML instead of
		// shown as plain text.
		browser.setContentType("text/html");
		browser.setEditable(false);

		// Build the scrollpane
		scrollBrowser = new JScrollPane(browser);
		// Spans column 1 over rows 1 to 2, the 22 px row plus the filling row, leaving the fixed
		// margins around it.
		add(scrollBrowser, "1, 1, 1, 2");
	}

	// ##############################################################################
	// ###################### UPDATE GUI ##################
	// ##############################################################################

	public void setPageCode(Handlungskompetenz handlungskompetenz) {

		StringBuffer htmlPageCode = new StringBuffer();

		htmlPageCode.append(HTML_HEADER);

		String fontname = DaldaDexDefaults.COMPANY_FONT.getFamily();

		// An ID of "-1" is treated like null and shows the no-results heading instead of the
		// detail rows.
		if (handlungskompetenz != null && !handlungskompetenz.getID().equals("-1")) {

			htmlPageCode.append(getRowHTML("Anforderungen", handlungskompetenz.getBeschreibung()));
			htmlPageCode.append(getRowHTML("Handlungssituation", handlungskompetenz.getHandlungssituation()));
			htmlPageCode.append(getRowHTML("Methodenkompetenz", handlungskompetenz.getMethodenkompetenz()));
			htmlPageCode.append(getRowHTML("Sozialkompetenz", handlungskompetenz.getSozialkompetenz()));
			htmlPageCode.append(getRowHTML("Selbstkompetenz", handlungskompetenz.getSelbstkompetenz()));
		} else {
			htmlPageCode.append("<H2>Die Suche ergab leider keine Resultate!</H2>\n");
		}

		htmlPageCode.append(HTML_END);

		// Send code to browser
		browser.setText(htmlPageCode.toString());
		// Moving the caret to the start scrolls the pane back to the top after new content is
		// loaded.
		browser.setCaretPosition(0);
	}

	/**
	 * Builds one table row: a 100 px wide, top-aligned bold title cell and a bold value cell, both
	 * in TITLE_COLOR and the company font.
	 */
	private String getRowHTML(String title, String value) {

		String fontname = DaldaDexDefaults.COMPANY_FONT.getFamily();

		StringBuffer html = new StringBuffer();

		html.append(" <TR>\n");
		html.append("  <TD WIDTH=\"100\" VALIGN=\"top\">\n");
		html.append("   <FONT FACE=\"" + fontname + "\" COLOR=\"#" + Utils.toHexStringFromColor(TITLE_COLOR) + "\"><B>\n");
		html.append("    " + title + "\n");
		html.append("   </FONT></B>\n");
		html.append("  </TD>\n");
		html.append("  <TD>\n");
		html.append("   <FONT FACE=\"" + fontname + "\" COLOR=\"#" + Utils.toHexStringFromColor(TITLE_COLOR) + "\"><B>\n");

		// A null field is shown as "-", so all five rows appear for every valid
		// Handlungskompetenz.
		if (value != null) {
			html.append("    " + value + "\n");
		} else {
			html.append("    -\n");
		}

		html.append("   </FONT></B>\n");
		html.append("  </TD>\n");
		html.append(" </TR>\n");

		return html.toString();
	}

}
