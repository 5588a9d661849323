package ch.daldadex.client.panel.verwaltung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.ApprenticeArbeitsjournalBean;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.ApprenticeArbeitsjournalModel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception.ArbeitsjournalValidationException;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.validation.ArbeitsjournalValidator;
import ch.daldadex.client.panel.verwaltung.pendenzen.validation.PendenzValidationException;
import ch.daldadex.client.panel.verwaltung.pendenzen.validation.PendenzValidator;
import ch.daldadex.client.panel.verwaltung.spesen.validation.SpesenValidationException;
import ch.daldadex.client.panel.verwaltung.spesen.validation.SpesenValidator;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel.ArivaReaktivierenPanel;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzkommentar;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * The rules the Verwaltung jobs rest on: to-do, expense and work journal validation, the days of
 * the journal overview, and the ARIVA reactivation lists.
 */
public class VerwaltungRulesTest {

	private static String fields(List<InvalidField> invalid) {
		return invalid.stream().map(InvalidField::getInvalidField).sorted().collect(Collectors.joining(","));
	}

	@Test
	public void pendenzNeedsTitleAndDateAndCommentWhenRejected() {
		Pendenz pendenz = new Pendenz("7", 1, 1, 0, "  ", "", 6405, 0, "31.12.2024", "", "", "", "", "");
		Pendenzkommentar kommentar = new Pendenzkommentar();
		try {
			new PendenzValidator(pendenz, kommentar);
			fail("a blank title must be refused");
		} catch (PendenzValidationException e) {
			assertEquals("kommentar,titel,zuerledigenbis", fields(e.getInvalidFields()));
		}
		pendenz.setTitel("Offerte");
		pendenz.setZuerledigenbis("2024-12-31");
		pendenz.setStatus(6401);
		try {
			new PendenzValidator(pendenz, kommentar);
		} catch (PendenzValidationException e) {
			fail("a valid to-do is refused: " + fields(e.getInvalidFields()));
		}
	}

	@Test
	public void spesenNeedArtAndAPositiveAmount() {
		Spesen spesen = new Spesen();
		spesen.setBetrag("-5");
		try {
			new SpesenValidator(spesen);
			fail("empty expenses must be refused");
		} catch (SpesenValidationException e) {
			List<String> invalid = Arrays.asList(fields(e.getInvalidFields()).split(","));
			assertTrue(invalid.toString(), invalid.containsAll(Arrays.asList("art", "betrag")));
		}
	}

	private static void click(java.awt.Component arrow) {
		((java.awt.event.MouseListener) arrow).mouseClicked(new java.awt.event.MouseEvent(arrow, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	}

	@Test
	public void arrowsMoveReactivationMethodsBetweenTheLists() {
		ArivaReaktivierenPanel panel = new ArivaReaktivierenPanel();
		ArivaReaktivieren method = new ArivaReaktivieren();
		method.setArivaReaktivierenTitel("Repetition");
		panel.setAllListElements(Arrays.asList(method));
		panel.getAllList().setSelectedIndex(0);
		click(panel.getArrowRight());
		assertEquals(Arrays.asList(method), panel.getSelectedReaktivieren());
		assertEquals(0, panel.getAllList().getModel().getSize());
		panel.getSelectedList().setSelectedIndex(0);
		click(panel.getArrowLeft());
		assertEquals(0, panel.getSelectedReaktivieren().size());
	}

	@Test
	public void journalNeedsItsTextsUnlessMarkedAsNoEntry() {
		Arbeitsjournal weekly = new Arbeitsjournal("-1", 1, "", "", null, "2026-12-14", 0);
		try {
			new ArbeitsjournalValidator(weekly, null);
			fail("an empty journal must be refused");
		} catch (ArbeitsjournalValidationException e) {
			assertEquals("faehigkeitenunderfahrungen,gedankenundemotionen,wesentlichearbeiten", fields(e.getInvalidFields()));
		}
		weekly.setKeinArbeitsjournalCt(1);
		try {
			new ArbeitsjournalValidator(weekly, null);
		} catch (ArbeitsjournalValidationException e) {
			fail("a journal marked as no entry is refused: " + fields(e.getInvalidFields()));
		}
	}

	@Test
	public void journalOverviewShowsTheJournalOnItsWeekdayAndMarksTheOtherDays() {
		GregorianCalendar monday = new GregorianCalendar();
		monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		// taken before the model's days, as the model takes its "today" before its column day
		GregorianCalendar now = new GregorianCalendar();
		GregorianCalendar tuesday = new GregorianCalendar();
		tuesday.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
		Arbeitsjournal weekly = new Arbeitsjournal("5", 1, "Offerten", "Excel", "gut",
				new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime()), 0);
		weekly.setApprentice(new Apprentice());
		weekly.setDeleted("0");
		ApprenticeArbeitsjournalModel model = new ApprenticeArbeitsjournalModel();
		model.setRenderType(ApprenticeArbeitsjournalModel.RENDER_WEEK);
		model.addElement(new ApprenticeArbeitsjournalBean(new Apprentice(), new java.util.Vector<>(Arrays.asList(weekly))));
		assertEquals(weekly, model.getValueAt(0, 1));
		// a missing journal of a past day shows as missing (null), one of a day to come as "none"
		assertEquals(tuesday.before(now) ? null : "none", model.getValueAt(0, 2));
		weekly.setDeleted("1");
		assertEquals(null, model.getValueAt(0, 1));
	}
}
