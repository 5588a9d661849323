/*
 * A collapsible side panel next to the admin table that explains the five cell colours the
 * renderer uses. Each state has a colour swatch and a translated label, using the same keys as the
 * renderer's tooltips. Clicking the arrow flips isLegendView, swaps the arrow icon and moves the
 * owning panel's split divider. setLegendState then writes the split pane and the new state back
 * to the owning panel.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin;

import ch.daldadex.client.panel.verwaltung.arbeitsjournal.ArbeitsjournalStateColors;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.levelLegendArrow.LevelLegendArrow;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSplitPane;

/**
 * This is a class, which handles the color legend beside the table
 * Expand and collapse function and shows a legend for the colors.
 */
public class ArbeitsjournalColorLegend extends LevelLegendArrow implements TableLayoutBorderSize,ArbeitsjournalStateColors{
	

	/** Tablelayout to prepare the label and textarea correctly */
   private TableLayout layout;
   /** Label for the legend, e.g. "Legende" */
   private MLJLabel legendTitleLabel;
   /** Label, which is the colorbox for the MISSING_COLOR */
   private JLabel missingColorLabel;
   /** Label, which is the colorbox for the CHECKED_COLOR */
   private JLabel checkedColorLabel;
   /** Label, which is the colorbox for the COMMENTED_COLOR */
   private JLabel commentedColorLabel;
   /** Label, which is the colorbox for the ENTERED_COLOR */
   private JLabel enteredColorLabel;
   /** Label, which is the colorbox for the EMPTY_COLOR */
   private JLabel emptyColorLabel;
   /** Label, which keeps the text for the 5 states. */
   private MLJLabel missingTextLabel,checkedTextLabel,commentedTextLabel,enteredTextLabel,emptyTextLabel;
   private static final int COLOR_LABEL_WIDTH = 25;
   
   /**
    * The owning panel supplies the split pane and the total width used to place the divider.
    */
   AdminArbeitsjournalPanel adminPanelObject = null;
   /**
    * Both arrow icons are fetched from the superclass once, so mouseClicked only swaps references.
    */
   private final ImageIcon ICON_ARROW_RIGHT = getICON_ARROW_RIGHT();
   private final ImageIcon ICON_ARROW_LEFT = getICON_ARROW_LEFT();
   /**
    * Starts false, and mouseClicked flips it before applying. The first click therefore sets the
    * state to true.
    */
   private boolean isLegendView = false;
   private JLabel labelArrow = getLabelArrow();
   private JSplitPane splitOverviewLegend;
   
	public ArbeitsjournalColorLegend(AdminArbeitsjournalPanel adminPanelObject){

        this.adminPanelObject = adminPanelObject;
           
		// The columns are a 5 px margin, a 35 px swatch or arrow column, a 6 px gap and the text,
		// which fills the rest. The rows are a 5 px margin, 42 px for the arrow, then 6 px gaps
		// with 22 px rows: the title in row 3 and the five states in rows 5, 7, 9, 11 and 13.
		double size[][] =
		{{5, 35, 6, TableLayout.FILL},
		 {5, 42, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22}};
		
		layout = new TableLayout(size);
		this.setLayout(layout);
	
        //creates the colorboxes
        missingColorLabel = new JLabel();
        missingColorLabel.setBackground(MISSING_COLOR);
        missingColorLabel.setOpaque(true);
        
        checkedColorLabel = new JLabel();
        checkedColorLabel.setBackground(CHECKED_COLOR);
        checkedColorLabel.setOpaque(true);
        
        commentedColorLabel = new JLabel();
        commentedColorLabel.setBackground(COMMENTED_COLOR);
        commentedColorLabel.setOpaque(true);
        
        enteredColorLabel = new JLabel();
        enteredColorLabel.setBackground(ENTERED_COLOR);
        enteredColorLabel.setOpaque(true);
        
        emptyColorLabel = new JLabel();
        emptyColorLabel.setBackground(EMPTY_COLOR);
        emptyColorLabel.setOpaque(true);
        // Only the swatch for the future state gets a black outline.
        emptyColorLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        
        //creates the descriptions
        legendTitleLabel = new MLJLabel("legend");
        // These keys match the tooltip keys set by ApprenticeArbeitsjournalRenderer, so the legend
        // and the cell tooltips show the same texts.
        missingTextLabel = new MLJLabel("weeklyMissing");

        checkedTextLabel = new MLJLabel("weeklyChecked");
        commentedTextLabel = new MLJLabel("weeklyCommented");
        enteredTextLabel = new MLJLabel("weeklyEntered");
        emptyTextLabel = new MLJLabel("weeklyInFuture");
       
        
//      add all the objects to the layout
        
        this.add(labelArrow,"1, 1");
        
        // The title spans table columns 1 to 3 so it can use the swatch column as well as the text
        // column.
        this.add(legendTitleLabel,	  "1,3,3,3");
        this.add(missingColorLabel,	  "1,5");
        this.add(missingTextLabel, 	  "3,5");
        this.add(checkedColorLabel,	  "1,7");
        this.add(checkedTextLabel, 		  "3,7");
        this.add(commentedColorLabel,	  "1,9");
        this.add(commentedTextLabel,	  "3,9");
        this.add(enteredColorLabel,	  "1,11");
        this.add(enteredTextLabel,	  "3,11");
        this.add(emptyColorLabel,	  "1,13");
        this.add(emptyTextLabel,	  "3,13");
         
	}
	
	
	/**
	 * Opens or close the legend panel.
	 * @param isLegendView
	 * true panel open
	 * false panel close
	 */
	public void setLegendState(final boolean isLegendView){
        this.isLegendView = isLegendView;
        // The split pane and width are read fresh on every call, so the divider follows the
        // panel's current size.
        splitOverviewLegend = adminPanelObject.getSplitOverviewLegend();
        final int adminPanelWidth = adminPanelObject.getSize().width;
        
        if(isLegendView == true){
            // True leaves 46 px on the right, which is exactly the 5 + 35 + 6 px margin, arrow
            // column and gap. False leaves 210 px, enough for the swatches and texts.
            splitOverviewLegend.setDividerLocation(adminPanelWidth - 46);
        }else{
            splitOverviewLegend.setDividerLocation(adminPanelWidth - 210);
        }
        // The owning panel gets the split pane and the state back, so it can keep its own copy of
        // the legend state in step.
        adminPanelObject.setSplitOverviewLegend(splitOverviewLegend);
        adminPanelObject.setLegendView(isLegendView);
	}

    @Override
    public void mouseClicked(MouseEvent e) {
        // Flipping before applying means the icon and the divider always match the new state. A
        // left arrow stands for true.
        isLegendView = !isLegendView;
        
        if(isLegendView == true){
            labelArrow.setIcon(ICON_ARROW_LEFT);
        }else{
            labelArrow.setIcon(ICON_ARROW_RIGHT);
        }
        
        setLegendState(isLegendView);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // The cursor is only changed on the arrow label, giving hover feedback on the part that
        // toggles the panel.
        labelArrow.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public void mouseExited(MouseEvent e) {
        labelArrow.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Left empty; only clicks and hovering change anything.
     */
    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }
	

	
}
