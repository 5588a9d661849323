/*
 * A main-function panel whose content is just a "noStatistics" label and a close button, with
 * empty load and setData. It reports a fixed ID, name and description, and getBounds returns a
 * rectangle centered on the main frame. actionPerformed disposes the window stored by setDialog
 * when the close button is the event source, and keyPressed does the same for Escape and opens
 * help on F1. setDialog must have been called before either of them.
 */
package ch.daldadex.client.panel.diverses.statistic;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class RLAYearStatistics extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener{

	private Window overElement;
	private TableLayout layout;
	private MLJLabel labelNoStatistics;
	private CloseButton buttonClose;

	public RLAYearStatistics(MainFrame motherFrame) {
		super(motherFrame);

		this.setSize(620, 250);

		this.addKeyListener(this);

		// The label goes at "1, 1", in the fill column and the 22-high row; the button goes at "3,
		// 5", in the 100-wide column and the second 22-high row, with 4, 8 and 12 as borders and
		// gaps.
		double[][] size = {{4, TableLayout.FILL, 12, 100, 4},
					{4, 22, 12, TableLayout.FILL, 12, 22, 8}};
		this.layout = new TableLayout(size);

		this.labelNoStatistics = new MLJLabel("noStatistics");

		this.buttonClose = new CloseButton();

		this.setLayout(layout);

		this.add(this.labelNoStatistics, "1, 1");
		this.add(this.buttonClose, "3, 5");
	}

	@Override
	public String getID() {
		return "002-031-001";
	}

	@Override
	public String getModuleName() {
		return "Jahresstatistiken";
	}

	@Override
	public String getDescription() {
		return "Statistiken über ein Jahr hinweg generieren";
	}

	@Override
	public void load() {

	}

	@Override
	public void setData(Object data) {

	}

	@Override
	public void setDialog(Window overElement) {
		this.overElement = overElement;
	}

	@Override
	public Rectangle getBounds(){
		Dimension thisSize = this.motherFrame.getSize();
		Point thisLocation = this.motherFrame.getLocation();

		// Half the frame size plus its location gives the frame's center, and half this panel's
		// size is subtracted; a frame at (200, 100) sized 800x600 yields (290, 275).
		return new Rectangle(thisSize.width/2 + thisLocation.x - this.getSize().width / 2, thisSize.height/2 + thisLocation.y - this.getSize().height/2, this.getSize().width, this.getSize().height);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if(obj.equals(this.buttonClose)){
			this.overElement.dispose();
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		Object obj = e.getSource();
		int code = e.getKeyCode();
		if(obj.equals(null)){

		}

		if(code==KeyEvent.VK_F1){
			this.motherFrame.showHelpDialog();
		}

		if(code==KeyEvent.VK_ESCAPE){
			this.overElement.dispose();
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {}

	@Override
	public void keyReleased(KeyEvent e) {}
}
