/*
 * Adds a child through a modal form and then rebuilds the Kita main panel. actionPerformed builds
 * fresh fields on every click and repeats the dialog until the checks pass or the user cancels. It
 * then fills a Kitakind, marks it new, sends it over the main frame's connection and reloads both
 * presence panels. The photo button writes the chosen file's bytes into that same Kitakind before
 * submission.
 */
package ch.daldadex.client.panel.diverses.kita.event;

import ch.daldadex.client.panel.diverses.kita.view.KitaMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.plzOrt.CityField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Erfasst ein Kind mit den Feldern der Tabelle kitakind, wie sie die Kinder-Panels zeigen, und
 * laedt danach die Kinder neu.
 */
public class KitaKindErfassenListener implements ActionListener{

	private KitaMainPanel mainPanel;

	public KitaKindErfassenListener(KitaMainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JTextField vorname = new JTextField();
		JTextField middlename = new JTextField();
		JTextField name = new JTextField();
		DateFieldPanel geburtsdatum = new DateFieldPanel();
		JTextField strasse = new JTextField();
		CityField ort = new CityField(mainPanel.getMainFrame());
		// Index 0 is gender "0" (pink), index 1 gender "1" (blue), as the child panel shows them
		MLJComboBox gender = new MLJComboBox(new String[] { "female", "male" });
		// Created before the dialog so the photo button's listener can store the picked file's
		// bytes in it; on cancel it is simply dropped.
		Kitakind kind = new Kitakind();
		MLJButton foto = new MLJButton("photo");
		foto.addActionListener(event -> {
			JFileChooser chooser = new JFileChooser();
			if (chooser.showOpenDialog(foto) == JFileChooser.APPROVE_OPTION) {
				try {
					// The whole file is read into memory; if reading fails, the earlier photo and
					// button label stay as they were.
					kind.setFoto(Files.readAllBytes(chooser.getSelectedFile().toPath()));
					foto.setText(chooser.getSelectedFile().getName());
				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception);
				}
			}
		});
		// Zero rows means any number of rows: labels and fields alternate in two columns with
		// 5-pixel gaps.
		JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
		form.add(new MLJLabel("firstname"));
		form.add(vorname);
		form.add(new MLJLabel("secondname"));
		form.add(middlename);
		form.add(new MLJLabel("name"));
		form.add(name);
		form.add(new MLJLabel("dateOfBirth"));
		form.add(geburtsdatum);
		form.add(new MLJLabel("street"));
		form.add(strasse);
		form.add(new MLJLabel("city"));
		form.add(ort);
		form.add(new MLJLabel("gender"));
		form.add(gender);
		form.add(new MLJLabel("photo"));
		form.add(foto);

		// Vorname, Name und ein gueltiges Geburtsdatum muessen angegeben sein
		while (true) {
			// The same form is shown again after a failed check, so the user's entries survive the
			// retry.
			if (JOptionPane.showConfirmDialog(mainPanel, form, LangLoader.getTranslation("addChild"),
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
				return;
			}
			if (!vorname.getText().trim().isEmpty() && !name.getText().trim().isEmpty()
					&& geburtsdatum.getDateField().getSqlDateString() != null && geburtsdatum.getDateField().isDateValid()) {
				break;
			}
			MLJOptionPane.showMessageDialog(mainPanel, "errorMessageInputIsInvalidOrNotFilled", "addChild",
					JOptionPane.WARNING_MESSAGE);
		}

		kind.setVorname(vorname.getText().trim());
		// A blank middle name is stored as null rather than as an empty string.
		kind.setMiddlename(middlename.getText().trim().isEmpty() ? null : middlename.getText().trim());
		kind.setName(name.getText().trim());
		kind.setGeburtsdatum(geburtsdatum.getDateField().getSqlDateString());
		kind.setStrasse(strasse.getText().trim());
		// A non-numeric city id throws NumberFormatException here, outside the try below, so
		// nothing is sent.
		kind.setIdorte(Integer.parseInt(ort.getSelectedCityId()));
		kind.setGender(String.valueOf(gender.getSelectedIndex()));
		kind.setLastchange(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		kind.setDeleted("0");
		kind.setFlag(XSOS.NEW_FLAG);
		try {
			// Der Server arbeitet die Anfragen der Reihe nach ab: das Laden sieht das neue Kind
			mainPanel.getMainFrame().getConnection().sendObject(kind);
			// The loaded flag is reset and both presence panels are emptied before load() so the
			// children are rebuilt; if anything throws after the panels are emptied, they stay
			// empty, because the catch only logs.
			mainPanel.setLoaded(false);
			mainPanel.getPresentPanel().removeAll();
			mainPanel.getNotPresentPanel().removeAll();
			mainPanel.load();
			// revalidate lays out the new child panels and repaint draws them.
			mainPanel.revalidate();
			mainPanel.repaint();
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception);
		}
	}

}
