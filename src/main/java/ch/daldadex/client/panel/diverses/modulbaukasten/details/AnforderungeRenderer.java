/*
 * Renders one statement row as a number column plus a text label whose HTML line breaks are
 * computed from pixel widths. Each call records the list and wraps the text to the width left
 * beside the number column. It colours the row by hover state and by even or odd index, then
 * stores the resulting size back into the statement. setFocus and getMouseOverIndex share the
 * hovered index with the panel and the popup menu.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.details;

import ch.daldadex.client.panel.diverses.modulbaukasten.Styles;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

public class AnforderungeRenderer extends JLabel implements ListCellRenderer, Styles{
	
	private BorderLayout layout;
	private JLabel nummerLabel;
	private JLabel textLabel;
	private JList list;
	private StatementBean statement;
	/**
	 * -1 means no row is hovered.
	 */
	private int mouseOverIndex = -1;
	
	
	public AnforderungeRenderer() {
		super();
		this.setOpaque(true);
		this.setMaximumSize(null);
		layout = new BorderLayout();
		nummerLabel = new JLabel();
		textLabel = new JLabel();
		
		// The number column has a fixed width of 22 pixels, and that width is subtracted from the
		// list width when wrapping.
		nummerLabel.setPreferredSize(new Dimension(22, 0));
		nummerLabel.setVerticalAlignment(SwingConstants.TOP);
		
		this.setLayout(layout);
		this.add(nummerLabel, BorderLayout.WEST);
		this.add(textLabel, BorderLayout.CENTER);
	}


	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		this.list = list;
		if(value instanceof StatementBean) {
			statement = (StatementBean)value;
			nummerLabel.setText(" " + (index + 1) + ".");
			// nobr stops the label from wrapping on its own. Line breaks come only from the
			// inserted <br> tags, computed against the list width left beside the number column.
			int textWidth = list.getWidth() - nummerLabel.getPreferredSize().width;
			textLabel.setText("<html><body><nobr>" + fontMetricsplitForHTML(statement.getValue(), textWidth, list.getGraphics()) + "</nobr></body></html>");
			//set background color
			if(index == this.mouseOverIndex) {
				// The hovered row takes the hover colour, while the other rows alternate between
				// the even and odd colours.
				this.setBackground(SELECTION_HOVER);
			} else {
				setBackground(index%2==0 ? SELECTION_EVEN : SELECTION_ODD);
			}
			//set foreground color 
			textLabel.setForeground(isSelected ? Color.WHITE : Color.BLACK);
			nummerLabel.setForeground(isSelected ? Color.WHITE : Color.BLACK);
			
			// The row height follows the wrapped label, and the statement keeps the width and
			// height it was laid out with.
			this.setPreferredSize(new Dimension(0, textLabel.getPreferredSize().height));
			statement.setDimension(new Dimension(textWidth, textLabel.getPreferredSize().height));
		}
		return this;
	}
	
	/**
	 * Takes a row index, not a coordinate, and only acts after a first render has set the list.
	 */
	public void setFocus(int y) {
		if(list != null) {
			mouseOverIndex = y;
			list.repaint();
		}
	}
	
	/**
	 * Fills lines greedily: a word joins the current line while the measured width of the line
	 * plus a space plus the word stays below maxPixel; otherwise a <br> starts a new line with
	 * that word. Slashes and hyphens get a trailing space so that lines may break after them, and
	 * that space stays in the output. A word wider than maxPixel still gets its own line.
	 */
	public static String fontMetricsplitForHTML(String string, int maxPixel, Graphics g){
		StringBuffer buffer = new StringBuffer();
		
		FontMetrics fm = g.getFontMetrics();
		string = string.replace("/","/ " );
		string = string.replace("-", "- ");
		String[] words = string.split(" ");
		String oneLine = "";

		for (int i = 0; i < words.length; i++) {
			if (fm.stringWidth(oneLine + " " + words[i]) < maxPixel) {
				oneLine += (" " + words[i]);
				buffer.append(" " + words[i]);
			} else {
				buffer.append("<br>");
				oneLine = words[i];
				buffer.append(" " + words[i]);
			}
		}

		return buffer.toString();
	}
	
	public int getMouseOverIndex() {
		return this.mouseOverIndex;
	}
	
	/**
	 * Depends on list, which getListCellRendererComponent sets, so this needs a prior render.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(list.getWidth(), textLabel.getPreferredSize().height);
	}

}
