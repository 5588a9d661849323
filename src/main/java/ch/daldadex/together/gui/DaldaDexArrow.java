/*
 * Clickable arrow button drawn by hand: a rounded rectangle with a filled triangle pointing right
 * for FORWARD or left for BACKWARD. Mouse enter and exit set isSelected and repaint, which
 * switches between the normal and the selected color pair. A click is turned into an ActionEvent
 * carrying this component's action command and sent to every ActionListener kept in the inherited
 * listenerList.
 */
package ch.daldadex.together.gui;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

public class DaldaDexArrow extends JComponent implements MouseListener{

   public static final int FORWARD = 0;
   public static final int BACKWARD = 1;

   /**
    * FORWARD or BACKWARD; any other value paints only the background.
    */
   private int adjustment;
   private boolean isSelected = false;

   /**
    * Default command, used when the triggering event carries none.
    */
   private String actionCommand = "DaldaDexArrow";

   private Color backgroundColor;
   private Color selectedBackgroundColor;
   private Color arrowColor;
   private Color selectedArrowColor;
   

   public DaldaDexArrow(int adjustment) {
      this.adjustment = adjustment;
      addMouseListener(this);

      this.backgroundColor = DaldaDexColor.DALDADEX_BLUE;
      this.selectedBackgroundColor = DaldaDexColor.DALDADEX_LIGHT_BLUE;
      this.arrowColor = Color.WHITE;
      this.selectedArrowColor = Color.WHITE;
   }
   
   /**
    * Fixed preferred size, so layouts that honor it give a 40 by 22 button.
    */
   public Dimension getPreferredSize() {
      return new Dimension(40, 22);
   }

   public String getActionCommand() {
      return actionCommand;
   }

   public void setActionCommand(String actionCommand) {
      this.actionCommand = actionCommand;
   }

   @Override
   public void paint(final Graphics g) {
      int arrowWidth = 12;
      // The 12 by 12 triangle box is centered; at 40 by 22 it starts at (14, 5), so the forward
      // triangle is (14,5), (14,17), (26,11).
      int arrowStartX = (getWidth() - arrowWidth) / 2;
      int arrowHeight = 12;
      int arrowStartY = (getHeight() - arrowHeight) / 2;


      int[] forwardX = { arrowStartX, arrowStartX, arrowStartX + arrowWidth };
      int[] forwardY = { arrowStartY, arrowStartY + arrowHeight, arrowStartY + arrowHeight / 2 };
      Polygon triangleForward = new Polygon(forwardX,forwardY, forwardX.length);

      // Mirror of the forward points, with the tip on the left edge of the same box.
      int[] backwardX = { arrowStartX + arrowWidth, arrowStartX + arrowWidth, arrowStartX };
      int[] backwardY = { arrowStartY, arrowStartY + arrowHeight, arrowStartY + arrowHeight / 2 };
      Polygon triangleBackward = new Polygon(backwardX,backwardY, backwardX.length);
      
      if (isSelected){
		  g.setColor(this.selectedBackgroundColor);
	  }
	  else{
		  g.setColor(this.backgroundColor);
	  }
	  // Inset by 2 pixels on each side, with rounded corners of 5.
	  g.fillRoundRect(2, 2, this.getWidth()-4, this.getHeight()-4, 5, 5);
	  if (isSelected){
		  g.setColor(this.selectedArrowColor);
	  }
	  else{
		  g.setColor(this.arrowColor);
	  }
	  
	  if(adjustment==FORWARD){
		  g.fillPolygon(triangleForward);
	  }
	  else if(adjustment==BACKWARD){
		  g.fillPolygon(triangleBackward);
	  }
	 }

   public void addActionListener(ActionListener l) {
      listenerList.add(ActionListener.class, l);
   }

   public ActionListener[] getActionListeners() {
      return listenerList.getListeners(ActionListener.class);
   }

   protected void fireActionPerformed(final ActionEvent event) {
      Object[] listeners = listenerList.getListenerList();
      ActionEvent e = null;
      // listenerList stores class and listener entries alternately, so the loop steps by two from
      // the end and notifies the most recently added listener first.
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
         if (listeners[i] == ActionListener.class) {
            // One event is built lazily and shared by all listeners, with this component as its
            // source, so receivers see the arrow rather than the mouse event.
            if (e == null) {
               String actionCommand = event.getActionCommand();
               // Falls back to the field when the incoming event has no command.
               if (actionCommand == null){
                  actionCommand = getActionCommand();
               }
               e =  new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand, event.getWhen(), event.getModifiers());
            }
            ((ActionListener)listeners[i + 1]).actionPerformed(e);
         }
      }
   }

   public void mouseClicked(final MouseEvent e) {
      // The mouse event becomes the source of a temporary event; only that event's command, time
      // and modifiers reach the listeners.
      fireActionPerformed(new ActionEvent(e, 10, actionCommand));
   }

   public void mouseEntered(MouseEvent e) {
      isSelected = true;
      repaint();
   }

   public void mouseExited(MouseEvent e) {
      isSelected = false;
      repaint();
   }

   public void mousePressed(MouseEvent e) {}

   public void mouseReleased(MouseEvent e) {}


   
	public int getAdjustment() {
		return this.adjustment;
	}
	
	public void setAdjustment(int adjustment) {
		this.adjustment = adjustment;
	}
	
	public Color getArrowColor() {
		return this.arrowColor;
	}
	
	public void setArrowColor(Color arrowColor) {
		this.arrowColor = arrowColor;
	}
	
	public Color getBackgroundColor() {
		return this.backgroundColor;
	}
	
	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	
	public Color getSelectedArrowColor() {
		return this.selectedArrowColor;
	}
	
	public void setSelectedArrowColor(Color selectedArrowColor) {
		this.selectedArrowColor = selectedArrowColor;
	}
	
	public Color getSelectedBackgroundColor() {
		return this.selectedBackgroundColor;
	}
	
	public void setSelectedBackgroundColor(Color selectedBackgroundColor) {
		this.selectedBackgroundColor = selectedBackgroundColor;
	}

}
