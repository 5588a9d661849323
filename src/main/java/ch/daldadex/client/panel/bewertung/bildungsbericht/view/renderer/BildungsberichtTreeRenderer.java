/*
 * Draws each node of the competence tree as a freshly built panel on a fixed grid: number in
 * column 1, name in column 2, grade letter in column 3, acceptance mark in column 5, and remark or
 * observation text in column 7 or across columns 5 to 7. The node's class picks which cells get
 * filled: Kompetenz, Unterkompetenz, Zielkompetenz or BildungsberichtTreeNode, with a blank text
 * for other leaf nodes. Row width follows the owning tree panel so the text stretches across it.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.view.renderer;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.field.BildungsberichtTreePanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtTreeNode;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renderer fuer den Kompetenzenbaum
 * 
 */
public class BildungsberichtTreeRenderer implements TreeCellRenderer {

	// fields

	/**
	 * BildungsberichtTreePanel, das den Tree haelt.
	 */
	private BildungsberichtTreePanel treePanel;
	/**
	 * Shared by every rendered panel: columns are a 4 margin, 20 number, 300 name, 50 grade, 6
	 * gap, 30 mark, 6 gap, fill text and a 4 margin; one fill row sits between 4 and 8 pixel
	 * margins.
	 */
	private static double size[][] =
	{
			{4, 20, 300, 50, 6, 30, 6, 	TableLayout.FILL, 4},						// Columns
			{4, TableLayout.FILL, 8}														// Rows
	};

	public BildungsberichtTreeRenderer(MainFrame main, BildungsberichtTreePanel treePanel) {
		this.treePanel = treePanel;
	}

	/**
	 * Berechnet das Panel fuer das Knotenobjekt.
	 */
	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {

		JPanel panel = new JPanel();

		// Breite des Baum-Panels abfragen
		int width = treePanel.getWidth();
		// Before the tree panel is laid out its width can be 0, so any width below 20 falls back
		// to 300; for example a width of 0 gives a preferred width of 300.
		if (width < 20) {
			width = 300;
		}
		Dimension dim = new Dimension(width, panel.getPreferredSize().height);
		panel.setPreferredSize(dim);

		// Values that are not tree children get an empty panel with only the preferred size set.
		if (value instanceof DaldaDexTreeChild) { // ist ein Knoten des Baums

			// Hintergrundfarbe festlegen
			panel.setBackground(selected ? 
					DaldaDexColor.BACKGROUND_COLOR_BLUE :
						DaldaDexColor.PANEL_BACKGROUND);

			panel.setLayout(new TableLayout(size));

			DaldaDexTreeChild treeChild = (DaldaDexTreeChild)value;
			// Bezeichnung in das Panel einfuegen
			JLabel childLabel = new JLabel(treeChild.getDisplayName());
			panel.add(childLabel, "2, 1");

			if (value instanceof Kompetenz) {
				Kompetenz kompetenz = (Kompetenz)value;

				String beobachtungText = "";
				// If the begruendung text is empty, the observation texts of the sub-competences
				// are joined without a separator and shown; the Kompetenz itself is not changed.
				if (kompetenz.getUnterkompetenzen().size() > 0) {
					if (!kompetenz.getBegruendungText().equals("")) {
						beobachtungText = kompetenz.getBegruendungText();
					} else {
						for (Unterkompetenz unterkompetenz : kompetenz.getUnterkompetenzen()) {
							beobachtungText += unterkompetenz.getBeobachtungText();
						}
					}
					// Spezial-Zeichen \n und \r durch Leerzeichen ersetzen
					beobachtungText = beobachtungText.replaceAll("\\n", " ");
					// Replacing each character separately keeps the label on one line; for example
					// a\r\nb becomes a, two spaces, b.
					beobachtungText = beobachtungText.replaceAll("\\r", " ");
					JLabel text = new JLabel(beobachtungText);
					panel.add(text, "5,1,7,1");
				}

				// Nummer des Lernziels (vor der Bezeichnung einfuegen)
				JLabel idLabel = new JLabel(Math.round(kompetenz.getBildungsberichtnummer()) + "");
				panel.add(idLabel, "1, 1");

			}
			// Unterkompetenzen
			else if (value instanceof Unterkompetenz) {
				Unterkompetenz unterkompetenz = (Unterkompetenz)value;

				int beobachtungCount = unterkompetenz.getBeobachtungCount();

				// Bewertung (fuer den Bildungsbericht)
				if(unterkompetenz.getBewertungCustom() >= 0) {
					// manuelle Bewertung
					MLJLabel bewertungLabel = Utils.bewertungToLabel(unterkompetenz.getBewertungCustom());
					// A manual grade of zero or more takes priority over the computed letter; a
					// negative value means none was set.
					panel.add(bewertungLabel, "3, 1");
				}
				else if (beobachtungCount > 0) {
					int bewertung = unterkompetenz.getBewertung();
					// The letter comes from getBewertung divided by the observation count: below 1
					// gives A, below 2 B, below 3 C, otherwise D; for example 5 over 3 is about
					// 1.67, giving B, and exactly 2.0 gives C.
					double ratio = ((double)bewertung) / ((double)beobachtungCount);
					if (ratio < 1.0) {
						MLJLabel bewertungLabel = new MLJLabel("letterA");
						panel.add(bewertungLabel, "3, 1");
					}  else if (ratio < 2.0) {
						MLJLabel bewertungLabel = new MLJLabel("letterB");
						panel.add(bewertungLabel, "3, 1");
					} else if (ratio < 3.0) {
						MLJLabel bewertungLabel = new MLJLabel("letterC");
						panel.add(bewertungLabel, "3, 1");
					} else {
						MLJLabel bewertungLabel = new MLJLabel("letterD");
						panel.add(bewertungLabel, "3, 1");
					}
				} else {
					// With neither a manual grade nor any observations, the grade cell holds an
					// empty label.
					MLJLabel bewertungLabel = new MLJLabel("");
					panel.add(bewertungLabel, "3, 1");
				}

				// ID
				JLabel idLabel = new JLabel(unterkompetenz.getBildungsberichtnummer() + "");
				panel.add(idLabel, "1, 1");

			} 
			//Ziel 
			else if (value instanceof Zielkompetenz) {
				Zielkompetenz zielkompetenz = (Zielkompetenz)value;

				// Bemerkung
				if (zielkompetenz.getBildungsberichtBemerkung() != null && !zielkompetenz.getBildungsberichtBemerkung().equals("")) {
					// The acceptance mark is only added when a non-empty remark exists; the remark
					// then takes column 7 alone so column 5 stays free for the mark.
					String bemerkung = zielkompetenz.getBildungsberichtBemerkung();
					// Spezial-Zeichen \n und \r durch Leerzeichen ersetzen
					bemerkung = bemerkung.replaceAll("\\n", " ");
					bemerkung = bemerkung.replaceAll("\\r", " ");
					JLabel bemerkungLabel = new JLabel(bemerkung);
					panel.add(bemerkungLabel, "7,1");
					// Zielakzeptanzzeichen
					if (((Zielkompetenz)value).isZielAkzeptiert()) {
						JLabel zielAkzeptiertLabel = new JLabel("✔");
						zielAkzeptiertLabel.setForeground(Color.green);
						panel.add(zielAkzeptiertLabel, "5,1");
					} else {
						JLabel zielAkzeptiertLabel = new JLabel("✘");
						zielAkzeptiertLabel.setForeground(Color.red);
						panel.add(zielAkzeptiertLabel, "5,1");
					}
				} 

				//Bewertung
				if (zielkompetenz.getBewertungBildungsbericht() >= 0) {
					// Unlike the mark, the grade is shown whenever it is zero or more, even
					// without a remark.
					MLJLabel bewertungLabel = Utils.bewertungToLabel(zielkompetenz.getBewertungBildungsbericht());
					panel.add(bewertungLabel, "3, 1");
				}

			} 
			// Bildungsbericht, Jahrgang (hoechste Ebene)
			else if (value instanceof BildungsberichtTreeNode<?>) {
				BildungsberichtTreeNode<?> treeHolder = (BildungsberichtTreeNode<?>)value;
				// Nummer einfuegen
				JLabel idLabel = new JLabel(treeHolder.getID());
				panel.add(idLabel, "1, 1");
				// Bemerkungstext
				if (treeHolder.getBildungsberichtBemerkung() != null && !treeHolder.getBildungsberichtBemerkung().equals("")) {
					String bemerkung = treeHolder.getBildungsberichtBemerkung();
					// Spezial-Zeichen \n und \r durch Leerzeichen ersetzen
					bemerkung = bemerkung.replaceAll("\\n", " ");
					bemerkung = bemerkung.replaceAll("\\r", " ");
					JLabel bemerkungLabel = new JLabel(bemerkung);
					panel.add(bemerkungLabel, "5,1,7,1");
				}
			}
			// leerer Text fuer Blattknoten
			else if(((DaldaDexTreeChild)value).getChildCount() == 0) { 

				// Reached only for tree children of none of the four classes above that have no
				// children of their own.
				JLabel text = new JLabel("");
				panel.add(text, "5,1,7,1");
			}


		} 

		return panel;
	}


}
