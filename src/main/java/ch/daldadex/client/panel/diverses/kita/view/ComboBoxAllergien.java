package ch.daldadex.client.panel.diverses.kita.view;

import javax.swing.JComboBox;

/**
 * Eigene Combobox für die Allergien
 * 
 * @see JComboBox
 */
public class ComboBoxAllergien extends JComboBox {

}
