/*
 * Shows apprentice counts as a grid of captions and values, filled in from the replies to six
 * COUNT queries. load() sends all six over the main frame's connection with this panel as the
 * reply target. Each reply then comes back through setData(). setData() cannot tell the replies
 * apart, so it assigns them by arrival order using the shared counter, and the values are only
 * right if the replies arrive in the order load() sent them. Each value reads "keine Werte" until
 * its reply arrives.
 */
package ch.daldadex.client.panel.diverses.statistic.apprentice.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JLabel;

import org.apache.log4j.Priority;

public class ApprenticeStatisticsOverview extends DaldaDexPanel implements
		MainFunction,
		ConnectionReturn, ActionListener {
	private TableLayout layout;

	/**
	 * Number of Vector replies handled so far, which picks the label the next reply fills. It is
	 * never reset, so replies from a second load() on the same instance match no case.
	 */
	private int counter = 0;

	private JLabel labelAnzahlLernende;

	private JLabel labelAnzahlLernendeValue;

	private JLabel labelAnzahlMaenner;

	private JLabel labelAnzahlMaennerValue;

	private JLabel labelAnzahlFrauen;

	private JLabel labelAnzahlFrauenValue;

	private JLabel labelAnzahlErstesLehrjahr;

	private JLabel labelAnzahlErstesLehrjahrValue;

	private JLabel labelAnzahlZweitesLehrjahr;

	private JLabel labelAnzahlZweitesLehrjahrValue;

	private JLabel labelAnzahlDrittesLehrjahr;

	private JLabel labelAnzahlDrittesLehrjahrValue;

	private JLabel labelAnzahlViertesLehrjahr;

	private JLabel labelAnzahlViertesLehrjahrValue;

	private CloseButton buttonClose;

	/**
	 * Konstruktur, welcher das gesamte Panel erzeugt und aufteilt. Zudem werden
	 * die Variablen eines Panels initialisiert.
	 * 
	 * @param mainFrame
	 *            erlaubt es, auf gewisse Controls zuzugreifen, um sich z.B.
	 *            anzumelden
	 */
	public ApprenticeStatisticsOverview(MainFrame mainFrame) {
		super(mainFrame);

		setSize(620, 250);

		// Captions go in column 1 (100 px), values in the fill column 3 and the close button in
		// column 5. Rows 1 to 13, in steps of two, are the seven 22 px lines, and row 14 takes the
		// spare height. The button sits in row 16, above the 8 px bottom margin.
		double[][] sizes = {
				{ 4, 100, 6, TableLayout.FILL, 6, 100, 4 },
				{ 4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, // Hier Zeilen
																	// einfuegen
						TableLayout.FILL, // Platzhalter
						6, 22, 8 } };
		layout = new TableLayout(sizes);

		labelAnzahlLernende = new JLabel("Anzahl Lernende: ");
		labelAnzahlLernendeValue = new JLabel("keine Werte");

		labelAnzahlMaenner = new JLabel("Anzahl Frauen: ");
		labelAnzahlMaennerValue = new JLabel("keine Werte");

		labelAnzahlFrauen = new JLabel("Anzahl Männer: ");
		labelAnzahlFrauenValue = new JLabel("keine Werte");

		labelAnzahlErstesLehrjahr = new JLabel("1. Lehrjahr");
		labelAnzahlErstesLehrjahrValue = new JLabel("keine Werte");

		labelAnzahlZweitesLehrjahr = new JLabel("2. Lehrjahr");
		labelAnzahlZweitesLehrjahrValue = new JLabel("keine Werte");

		labelAnzahlDrittesLehrjahr = new JLabel("3. Lehrjahr");
		labelAnzahlDrittesLehrjahrValue = new JLabel("keine Werte");

		labelAnzahlViertesLehrjahr = new JLabel("4. Lehrjahr");
		labelAnzahlViertesLehrjahrValue = new JLabel("keine Werte");

		buttonClose = new CloseButton(this);

		// Aufruf, welcher die Elemente auf dem Panel positioniert
		setLayout(layout);
		add(labelAnzahlLernende, "1, 1");
		add(labelAnzahlLernendeValue, "3, 1");

		add(labelAnzahlMaenner, "1, 3");
		add(labelAnzahlMaennerValue, "3, 3");

		add(labelAnzahlFrauen, "1, 5");
		add(labelAnzahlFrauenValue, "3, 5");

		add(labelAnzahlErstesLehrjahr, "1, 7");
		add(labelAnzahlErstesLehrjahrValue, "3, 7");

		add(labelAnzahlZweitesLehrjahr, "1, 9");
		add(labelAnzahlZweitesLehrjahrValue, "3, 9");

		add(labelAnzahlDrittesLehrjahr, "1, 11");
		add(labelAnzahlDrittesLehrjahrValue, "3, 11");

		add(labelAnzahlViertesLehrjahr, "1, 13");
		add(labelAnzahlViertesLehrjahrValue, "3, 13");

		add(buttonClose, "5, 16");

		new EscapeAndF1Event(this);
	}

	/**
	 * Setzt die Daten, welche von der Methode load() geholt wurden
	 */
	@Override
	public void setData(Object obj) {
		// A reply that is not a Vector is ignored and does not advance the counter. Only the first
		// element of a Vector reply is read, through toString.
		if (obj != null && obj instanceof Vector<?>) {
			@SuppressWarnings("unchecked")
			Vector<Object> datas = (Vector<Object>) obj;
			String value = datas.get(0).toString();
			int total;
			int countMaenner; 
			//Wird bei jedem setData die Counter um 1 erhöht und dann die passende Anzahl abgelegt
			switch (counter) {
			case 0:
				// Lernende-Total
				labelAnzahlLernendeValue.setText(value);
				break;
			// The second reply counts persons with gender 1 and goes to the value at grid row 5,
			// while row 3 gets the total minus that count. Example: a total of 12 and a reply of 5
			// show 7 in row 3 and 5 in row 5. The total is read back from the label set in case 0,
			// so parseInt throws if that label still holds "keine Werte".
			case 1:
				// Frauen
				total = Integer.parseInt(labelAnzahlLernendeValue.getText());
				countMaenner = Integer.parseInt(value);

				labelAnzahlMaennerValue
						.setText(String.valueOf(total - countMaenner));
				
				labelAnzahlFrauenValue.setText(value);
				break;
			// Cases 2 to 5 take the four contract-end counts in the order load() sends them: the
			// current year first, then one, two and three years back.
			case 2:
				// 1. Lehrjahr
				labelAnzahlErstesLehrjahrValue.setText(value);
				break;
			case 3:
				// 2. Lehrjahr
				labelAnzahlZweitesLehrjahrValue.setText(value);
				break;
			case 4:
				// 3. Lehrjahr
				labelAnzahlDrittesLehrjahrValue.setText(value);
				break;
			case 5:
				// 4. Lehrjahr
				labelAnzahlViertesLehrjahrValue.setText(value);
				break;
			}

			counter++;
		}
	}

	/**
	 * Methode, welche alle Werte aus der DB holt
	 */
	@Override
	public void load() {
		try {
						
			//Hier wird ausgerechnet, wie viele Lernende noch offen haben im aktuellen, 1., 2., 3. und 4. Lehrjahr
			motherFrame.getConnection().sendObject(
					"10SELECT COUNT(*) FROM apprentice;", this);
			
			// Joins apprentice to person on personid = idperson and keeps gender 1. As the second
			// query sent, its reply is the one case 1 handles.
			StringBuffer statement = new StringBuffer();
			statement.append("10SELECT COUNT(*) FROM ");
			statement.append("apprentice");
			statement.append(", ");
			statement.append("person");
			statement.append(" WHERE ");
			statement.append("personid");
			statement.append(" = ");
			statement.append("idperson");
			statement.append(" AND ");
			statement.append("gender");
			statement.append(" = 1;");
			
			motherFrame.getConnection().sendObject(
					statement.toString(), 
					this);
			
			// With the current local year Y, each LIKE pattern matches vertragsende values that
			// start with a year's digits. The four queries therefore count contracts ending in Y,
			// Y-1, Y-2 and Y-3, shown as the 1st to 4th Lehrjahr.
			int jahr = new GregorianCalendar().get(GregorianCalendar.YEAR);

			motherFrame.getConnection().sendObject(
					"10SELECT COUNT(*) FROM apprentice "
							+ "WHERE vertragsende LIKE '" + jahr + "%';", this);
			motherFrame.getConnection().sendObject(
					"10SELECT COUNT(*) FROM apprentice "
							+ "WHERE vertragsende LIKE '" + (jahr - 1) + "%';",
					this);
			motherFrame.getConnection().sendObject(
					"10SELECT COUNT(*) FROM apprentice "
							+ "WHERE vertragsende LIKE '" + (jahr - 2) + "%';",
					this);
			motherFrame.getConnection().sendObject(
					"10SELECT COUNT(*) FROM apprentice "
							+ "WHERE vertragsende LIKE '" + (jahr - 3) + "%';",
					this);
		} catch (Exception exc) {
			// A failure leaves the try, so the queries after it are never sent. Their labels keep
			// "keine Werte", and the error is only logged.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Statistik-SQLs können nicht erstellt werden.", exc);
		}
	}

	@Override
	public String getID() {
		return "002-027-001";
	}

	@Override
	public String getModuleName() {
		return "Lehrlingsstatistiken";
	}

	@Override
	public String getDescription() {
		return "Statistiken von Lernenden";
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		// Any action delivered here closes the window that holds this panel.
		Utils.disposeClosableWindow(this);
	}
}
