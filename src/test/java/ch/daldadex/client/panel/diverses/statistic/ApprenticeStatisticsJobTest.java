package ch.daldadex.client.panel.diverses.statistic;

import static org.junit.Assert.assertEquals;

import ch.daldadex.client.panel.diverses.DiversesJobs;
import ch.daldadex.client.panel.diverses.statistic.apprentice.view.ApprenticeStatisticsOverview;

import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The statistics tile counts the apprentices, the women among them and the apprentices
 * whose contract ends this year, from the server.
 */
public class ApprenticeStatisticsJobTest extends DiversesJobs {

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void apprenticesAreCounted() throws Exception {
		int frau = insert("person", "INSERT INTO person (vorname, nachname, gender) VALUES ('Eva', '" + NAME + "', 1)");
		insert("apprentice", "INSERT INTO apprentice (idperson, vertragsende) VALUES (" + frau + ", CONCAT(YEAR(CURDATE()), '-07-31'))");
		insert("apprentice", "INSERT INTO apprentice (idperson, vertragsende) VALUES (" + personId + ", '2020-07-31')");

		ApprenticeStatisticsOverview panel = open(ApprenticeStatisticsOverview.class);
		JLabel viertes = field(panel, "labelAnzahlViertesLehrjahrValue");
		waitFor(() -> !viertes.getText().equals("keine Werte"));
		assertEquals(value("SELECT COUNT(*) FROM apprentice"), ((JLabel) field(panel, "labelAnzahlLernendeValue")).getText());
		assertEquals(value("SELECT COUNT(*) FROM apprentice, person WHERE personid = idperson AND gender = 1"),
				((JLabel) field(panel, "labelAnzahlFrauenValue")).getText());
		assertEquals(value("SELECT COUNT(*) FROM apprentice WHERE YEAR(vertragsende) = YEAR(CURDATE())"),
				((JLabel) field(panel, "labelAnzahlErstesLehrjahrValue")).getText());
	}
}
