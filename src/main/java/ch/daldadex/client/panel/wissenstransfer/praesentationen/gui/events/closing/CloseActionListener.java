package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.closing;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Eine Instanz dieses <code>ActionListener</code> schliesst die Fenster, die hinzugefügt wurden.
 * 
 *
 */
public class CloseActionListener implements ActionListener
{private DaldaDexPanel daldaDexPanel;
private MLJDialog dialog;

	
	
	
	/**
	 * Dieser Konstruktor erzeugt ein neues Objekt <code>CloseActionListener</code>.
	 * Im Fall, dass die Schliesserei für einen Dialog beschrieben wird, ein Objekt is null.
	 * 
	 * @param daldaDexPanel Window, welches geschlossen werden soll
	 * @param dialog Dialog, welches geschlossen werden soll
	 */
	public CloseActionListener(DaldaDexPanel daldaDexPanel, MLJDialog dialog)
	{this.daldaDexPanel=daldaDexPanel;this.dialog=dialog;}
	
	
	
	
	/**
	 * Either reference may be null and is then skipped. If both are set, the panel is closed first
	 * and then the dialog. If both are null, the click does nothing.
	 */
	@Override
	public void actionPerformed(ActionEvent buttonEvent)
	{
		if (daldaDexPanel!=null)//wenn das Panel referenziert ist soll es geschlossen werden
		{Utils.disposeClosableWindow(daldaDexPanel);}
		
		if (dialog!=null)//wenn der Dialog geschlossen werden soll
		{dialog.dispose();}
	}
}
