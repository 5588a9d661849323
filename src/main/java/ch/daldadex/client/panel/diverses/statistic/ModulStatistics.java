/*
 * A main-function panel that shows only a "noStatistics" label and a close button, because load
 * and setData do nothing. It reports a fixed ID, name and description, and getBounds centers it
 * over the main frame. actionPerformed disposes the window given to setDialog when the close
 * button is the source, and so does Escape, while F1 opens the help dialog. setDialog must run
 * before any close, since overElement is used without a check.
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

public class ModulStatistics extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener {

	private Window overElement;
	private TableLayout layout;
	private MLJLabel labelNoStatistics;
	private CloseButton buttonClose;

	public ModulStatistics(MainFrame motherFrame){
		super(motherFrame);

		this.setSize(620, 250);

		this.addKeyListener(this);

		// Columns are a 4 border, a fill, a 12 gap, 100 for the button and a 4 border; rows are 4,
		// 22 for the label, 12, fill, 12, 22 for the button and 8. So "1, 1" is the label cell and
		// "3, 5" is the button cell.
		double[][] size = {{4, TableLayout.FILL, 12, 100, 4},
					{4, 22, 12, TableLayout.FILL, 12, 22, 8}};
		this.layout = new TableLayout(size);

		this.labelNoStatistics = new MLJLabel("noStatistics");

		this.buttonClose = new CloseButton(this);

		this.setLayout(layout);

		this.add(this.labelNoStatistics, "1, 1");
		this.add(this.buttonClose, "3, 5");
	}

	@Override
	public String getID() {
		return "002-029-001";
	}

	@Override
	public String getModuleName() {
		return "Fächerstatistiken";
	}

	@Override
	public String getDescription() {
		return "Statistiken von Lernenden über DaldaDexModul";
	}

	@Override
	public void load() {}

	@Override
	public void setData(Object data) {}

	@Override
	public void setDialog(Window overElement) {
		this.overElement = overElement;
	}

	@Override
	public Rectangle getBounds(){
		Dimension thisSize = this.motherFrame.getSize();
		Point thisLocation = this.motherFrame.getLocation();

		// Centers on the main frame: with the frame at (100, 50), sized 1000x800, and this panel
		// 620x250, x = 500 + 100 - 310 = 290 and y = 400 + 50 - 125 = 325.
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
