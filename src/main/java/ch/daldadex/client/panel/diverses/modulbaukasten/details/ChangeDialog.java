/*
 * A modal dialog that edits one string in a statement list, or appends a new one when index is -1.
 * The text is shown with &lt; and &gt; turned back into angle brackets, then stored with them
 * escaped again. After storing, the main frame saves and the dialog closes, while Escape closes it
 * without changes.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.details;

import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.AllContainerList;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ChangeDialog extends JDialog implements ActionListener, KeyListener{
	
	private JTextArea statementArea;
	private JButton acceptButton;
	private List<String> statement;
	private int index;

	public ChangeDialog(final List<String> statement, final int index) {
		
		this.statement = statement;
		this.index = index;
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setModal(true);
		this.setSize(300, 200);
		Rectangle mainFrameBounds = ICHModulBaukasten.getInstance().getBounds();
		// Centres the 300 by 200 dialog on the main frame; for example, a frame at x 100 with
		// width 800 gives x = 100 + 400 - 150 = 350.
		int x = (mainFrameBounds.x + mainFrameBounds.width / 2) - this.getSize().width / 2;
		int y = (mainFrameBounds.y + mainFrameBounds.height / 2) - this.getSize().height / 2;
		this.setLocation(x, y);
		
		statementArea = new JTextArea();
		acceptButton = new JButton();
		
		statementArea.setLineWrap(true);
		if(index != -1) {
			String textToShow = statement.get(index);
			textToShow = textToShow.replace("&lt;", "<");
			textToShow = textToShow.replace("&gt;", ">");
			statementArea.setText(textToShow);
			acceptButton.setText("Ändern");
			this.setTitle("Anforderung ändern");
		} else {
			acceptButton.setText("Hinzufügen");
			this.setTitle("Anforderung hinzufügen");
		}
		
		acceptButton.addActionListener(this);
		this.add(new JScrollPane(statementArea), BorderLayout.CENTER);
		this.add(acceptButton, BorderLayout.SOUTH);
		
		// The key listener is attached to each container that AllContainerList returns for this
		// dialog, not only to the dialog itself.
		List<Container> containers = new AllContainerList(this);
		for(final Container cont : containers)  {
			cont.addKeyListener(this);
		}
	}
	

	public void actionPerformed(ActionEvent evt) {
		String theText = statementArea.getText();
		// The text is trimmed before the length check, so input made only of spaces counts as
		// empty and is rejected with a message, which keeps the dialog open.
		theText = theText.trim();
		// Angle brackets are escaped so the text cannot act as markup inside the renderer's HTML
		// label.
		theText = theText.replace("<", "&lt;");
		theText = theText.replace(">", "&gt;");
		if(theText.length() > 0) {
			if(this.index != -1) {
				statement.set(this.index, theText);
			} else {
				statement.add(theText);
			}
			ICHModulBaukasten.getInstance().saveNewModule();
			dispose();
		} else {
			JOptionPane.showMessageDialog(this, "Länge der Anforderung zu kurz.");
		}
	}


	public void keyPressed(KeyEvent evt) {
		if(evt.getKeyCode() == KeyEvent.VK_ESCAPE) dispose();
	}
	public void keyReleased(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}
}
