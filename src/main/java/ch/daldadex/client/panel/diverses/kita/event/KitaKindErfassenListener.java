package ch.daldadex.client.panel.diverses.kita.event;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class KitaKindErfassenListener implements ActionListener{

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Only shows a placeholder message; no child is recorded.
		JOptionPane.showMessageDialog(null, "Hier kann ein Kind erfasst werden" );
	}

}
