/*
 * Listens for action and change events of the Zeugnis overview and keeps the overview view passed
 * in at construction; an action event is passed on to the private updateNoten method.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisContentUebersicht;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TableFilterListenerUebersichtZeugnis implements ActionListener, ChangeListener {
	
	private ZeugnisContentUebersicht zeugnisContentUebersicht;

	public TableFilterListenerUebersichtZeugnis(ZeugnisContentUebersicht zeugnisContentUebersicht) {
		this.zeugnisContentUebersicht = zeugnisContentUebersicht;
	}

	@Override
	public void actionPerformed(ActionEvent actEvt) {
		updateNoten();
	}

	@Override
	public void stateChanged(ChangeEvent chEvt) {
		
	}

	private void updateNoten() {
		
		
	}
	
}
