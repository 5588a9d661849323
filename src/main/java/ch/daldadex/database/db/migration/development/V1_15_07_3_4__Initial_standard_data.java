/*
 * Fills a development database with sample data: pictures for reaktivieren and observation
 * records, two months of generated work-journal entries with comments and attached files, and one
 * trial-period report. migrate runs five insert steps in a fixed order on one JDBC connection. The
 * work-journal step stores the highest journal id in a field, and the file step reads that field
 * to pick random journals, so the file step has to run after it. Binary content comes from
 * classpath resources under blobData, is read into byte arrays through Utils and is bound as
 * binary streams. Journal rows use random skips and flags, so row counts vary between runs; the
 * comment, flag and random-id steps treat journal ids as numbered consecutively from 1 in
 * insertion order.
 */
package ch.daldadex.database.db.migration.development;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournalfile;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivierenBild;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.log4j.Priority;
import org.flywaydb.core.api.migration.jdbc.JdbcMigration;

/**
 * Runs as a Flyway JdbcMigration: migrate receives an open connection and every step inserts or
 * updates through it; no step here commits, rolls back or closes the connection.
 */
public class V1_15_07_3_4__Initial_standard_data implements JdbcMigration{

	/**
	 * Highest arbeitsjournalid, read back from the table at the end of migrateArbeitsjournale; it
	 * is 0 until then, and migrateArbeitsjournalFiles draws journal ids from 1 to this value minus
	 * one.
	 */
	private int maxArbeitsjournalId = 0;
	
	/**
	 * The order matters: migrateArbeitsjournalFiles needs maxArbeitsjournalId set by
	 * migrateArbeitsjournale, otherwise Random.nextInt gets 0 - 1 = -1 and throws
	 * IllegalArgumentException.
	 */
	public void migrate(Connection connection) throws Exception {
		migrateReaktivierenBilder (connection);
		migrateBeobachtungsBilder (connection);
		migrateArbeitsjournale (connection);
		migrateArbeitsjournalFiles (connection);
		migrateProbezeitberichte (connection);
		
	}

	/**
	 * Inserts a single trial-period report for apprentice 8 and berufsbildner 1, with ratings 3,
	 * 1, 2 and 0 for the four competences, conclusion 2 and manual.pdf as the signed document.
	 */
	private void migrateProbezeitberichte (Connection connection) throws Exception {
		PreparedStatement statementTrialPeriodreport = connection.prepareStatement("INSERT INTO probezeitbericht (overallimpression, fachkompetenzbewertung, fachkompetenztext, methodenkompetenzbewertung, methodenkompetenztext, sozialkompetenzbewertung, sozialkompetenztext, selbstkompetenzbewertung, selbstkompetenztext, conclusion, comment, idapprentice, idberufsbildner, probezeitberichtdiscussed, discussiondate, signedprobezeitbericht, filename) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
		Probezeitbericht probezeitbericht = new Probezeitbericht();
		probezeitbericht.setOverallimpression("Test Overall Impression.");
		probezeitbericht.setFachkompetenztext("Dieser Probezeitbericht wurde zu Testzwecken erfasst.");
		probezeitbericht.setFachkompetenzbewertung(3);
		probezeitbericht.setMethodenkompetenztext("Ist Sehr Gut");
		probezeitbericht.setMethodenkompetenzbewertung(1);
		probezeitbericht.setSozialkompetenztext("Ist Genügend");
		probezeitbericht.setSozialkompetenzbewertung(2);
		probezeitbericht.setSelbstkompetenztext("Ist Gut");
		probezeitbericht.setSelbstkompetenzbewertung(0);
		probezeitbericht.setConclusion(2);
		probezeitbericht.setComment("Dies ist ein Testkommentar");
		probezeitbericht.setIdapprentice(8);
		probezeitbericht.setIdberufsbildner(1);
		probezeitbericht.setProbezeitberichtdiscussed(true);
		probezeitbericht.setDiscussiondate("2014-11-11");
		// getResourceAsStream returns null when the resource is not on the classpath; the PDF is
		// read fully into a byte array before it is bound.
		InputStream inputStreamManualTrialPeriodReport = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/manual.pdf");
		probezeitbericht.setSignedProbezeitberichtBytes(Utils.convertInputStreamToByteArray(inputStreamManualTrialPeriodReport));
		probezeitbericht.setFilename("manual.pdf");
		statementTrialPeriodreport.setString(1, probezeitbericht.getOverallimpression());
		statementTrialPeriodreport.setInt(2, probezeitbericht.getFachkompetenzbewertung());
		statementTrialPeriodreport.setString(3, probezeitbericht.getFachkompetenztext());
		statementTrialPeriodreport.setInt(4, probezeitbericht.getMethodenkompetenzbewertung());
		statementTrialPeriodreport.setString(5, probezeitbericht.getMethodenkompetenztext());
		statementTrialPeriodreport.setInt(6, probezeitbericht.getSozialkompetenzbewertung());
		statementTrialPeriodreport.setString(7, probezeitbericht.getSozialkompetenztext());
		statementTrialPeriodreport.setInt(8, probezeitbericht.getSelbstkompetenzbewertung());
		statementTrialPeriodreport.setString(9, probezeitbericht.getSelbstkompetenztext());
		statementTrialPeriodreport.setInt(10, probezeitbericht.getConclusion());
		statementTrialPeriodreport.setString(11, probezeitbericht.getComment());
		statementTrialPeriodreport.setInt(12, probezeitbericht.getIdapprentice());
		statementTrialPeriodreport.setInt(13, probezeitbericht.getIdberufsbildner());
		statementTrialPeriodreport.setBoolean(14, probezeitbericht.isProbezeitberichtdiscussed());
		statementTrialPeriodreport.setString(15, probezeitbericht.getDiscussiondate());
		// A fresh ByteArrayInputStream over the stored bytes lets the driver read the whole file
		// from the start, independent of the resource stream that is closed afterwards.
		statementTrialPeriodreport.setBinaryStream(16, new ByteArrayInputStream(probezeitbericht.getSignedProbezeitberichtBytes()));
		statementTrialPeriodreport.setString(17, probezeitbericht.getFilename());
		statementTrialPeriodreport.execute();
		statementTrialPeriodreport.close();

		inputStreamManualTrialPeriodReport.close();
	}

	/**
	 * Builds work-journal rows for apprentices 1 to 29 over the previous two months and adds
	 * comments and flags to them. The previous month is filled with random gaps, then receives
	 * per-apprentice comments and flag updates. The month before that gets a random half of the
	 * days, and random comments follow for those rows. At the end the highest journal id is saved
	 * to maxArbeitsjournalId. SQL is assembled as literal text, not bound as parameters.
	 */
	private void migrateArbeitsjournale(Connection connection) throws SQLException {
		PreparedStatement preparedStatement = null;
		
		int lowestApprenticeId = 1;
		int highestApprenticeId = 29;
		int arbeitsjournalId = 0;
		// ajId is the journal id expected for the current apprentice's first row of the previous
		// month; ajkommentarId is the explicit comment id and starts at 20.
		int ajId = 1;
		int ajkommentarId = 20;

			// Moves the calendar to the 2nd of the current month and then one month back, so the
			// first phase writes into the previous month; anzahlTageImMonat is that month's
			// length, e.g. 30 for a 30-day month.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH) + 1);
			cal.add(Calendar.MONTH, -1);
			int anzahlTageImMonat = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

			Random rn = new Random();
		
			// Vormonat: die meisten Lehrlinge schreiben, mit zufällig ausgelassenen Tagen
			for (int l = lowestApprenticeId; l <= highestApprenticeId; l++) {
			
				// nextInt(25) + 1 ranges over 1 to 25, so about one apprentice in 25 gets no rows,
				// comments or flags for the previous month.
				int rndInt = rn.nextInt(25) + 1;
				if (rndInt != 25) {
					for (int j = 0; j < anzahlTageImMonat; j++) {
					
						// Values 1 to 180: 1 or 2 skip the next day, 3 skips two days, and 180
						// ends the apprentice's month with no row for the current day. The bounds
						// on j stop a skip from passing the last day.
						int rndInt2 = rn.nextInt(180) + 1;
						if (rndInt2 < 3 && j < (anzahlTageImMonat - 1)) {
							j = j + 1;
						} else if (rndInt2 == 3 && j < (anzahlTageImMonat - 2)) {
							j = j + 2;
						} else if (rndInt2 == 180) {
							// j becomes anzahlTageImMonat, so the check below fails and the for
							// loop ends after this pass.
							j = anzahlTageImMonat;
						}
					
						// Guards the insert because a skip may have moved j to the month's length.
						if (j < anzahlTageImMonat) {
							// Day of month is 1 + j, so j = 0 writes the 1st and j = 29 writes the
							// 30th.
							cal.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH) + j);
							Date date = cal.getTime();
							String dateString = Utils.formatDateFirstDaysWithoutHours(date);
				
							StringBuffer sqlStatement = new StringBuffer();
							sqlStatement.append("INSERT INTO ");
							sqlStatement.append("");
							sqlStatement.append("arbeitsjournal");
							sqlStatement.append(" (");
							sqlStatement.append("idapprentice");
							sqlStatement.append(", ");
							sqlStatement.append("wesentlichearbeiten");
							sqlStatement.append(", ");		
							sqlStatement.append("faehigkeitenunderfahrungen");
							sqlStatement.append(", ");		
							sqlStatement.append("gedankenundemotionen");
							sqlStatement.append(", ");		
							sqlStatement.append("datum");
							sqlStatement.append(", ");		
							sqlStatement.append("keinarbeitsjournalct");
							sqlStatement.append(")");
							sqlStatement.append(" VALUES ");
							sqlStatement.append("(");
							sqlStatement.append(l);
							sqlStatement.append(", '");
							sqlStatement.append("Beispieltext wesentliche Arbeiten " + String.valueOf(l) + ", " + String.valueOf(j));
							sqlStatement.append("', '");
							sqlStatement.append("Beispieltext Fähigkeiten und Erfahrungen " + String.valueOf(l) + ", " + String.valueOf(j));
							sqlStatement.append("', '");
							sqlStatement.append("Beispieltext Gedanken und Emotionen " + String.valueOf(l) + ", " + String.valueOf(j));  
							sqlStatement.append("','");
							try {
								sqlStatement.append(Utils.formatToSQLDate(dateString));
							} catch (ParseException exception) {
								DaldaDexLogger.getInstance().log(Priority.WARN, Arbeitsjournal.class, "Beim erstellen des New-Statements für das Arbeitsjournal-XSOS kam es zu einer Exception beim formatieren des WeeklyDatums zu einem SQLDate.", exception);
							}
							sqlStatement.append("', ");
							//keinarbeitsjournal initial 0, wird später gesetzt
							sqlStatement.append("0");
							sqlStatement.append(")");
							sqlStatement.append(";");
					
							// execute SQL statement
							preparedStatement = connection.prepareStatement(sqlStatement.toString());
							preparedStatement.executeUpdate();
							// Counts rows of the previous month across all apprentices; when ids
							// run consecutively from 1, this equals the id of the row just
							// inserted.
							arbeitsjournalId++;
						}
					}
					
					//privateKommentare im Arbeisjournal 
					int maxAjIdFromApprentice = arbeitsjournalId;
					// Gives comments to the apprentice's rows from ajId up to the eleventh-last.
					// Example: the first apprentice writes 25 rows with ids 1 to 25, so journals 1
					// to 14 get one comment each and ajId ends at 15. With ten rows or fewer the
					// loop does not run.
					for (int i = ajId; i < maxAjIdFromApprentice-10; i++){
						
						StringBuffer sqlStatement = new StringBuffer();
						sqlStatement.append("INSERT INTO ");
						sqlStatement.append("");
						sqlStatement.append("arbeitsjournalkommentar");
						sqlStatement.append(" (");
						sqlStatement.append("arbeitsjournalkommentarid");
						sqlStatement.append(", ");
						sqlStatement.append("idarbeitsjournal");
						sqlStatement.append(", ");
						sqlStatement.append("idaccount");
						sqlStatement.append(", ");		
						sqlStatement.append("kommentar");
						sqlStatement.append(", ");		
						sqlStatement.append("kommentardatum");
						sqlStatement.append(", ");		
						sqlStatement.append("kommentarzeit");
						sqlStatement.append(")");
						sqlStatement.append(" VALUES ");
						sqlStatement.append("( "+ ajkommentarId);
						// Every comment in this loop uses account 32 and a fixed date and time; it
						// targets journal ajId, which rises together with the loop variable.
						sqlStatement.append(" , "+ ajId + " , " + 32  + ", 'Beispiel Kommentar' , '2017-03-05', '12:34:56'");
						sqlStatement.append(")");
						sqlStatement.append(";");
				
						// execute SQL statement
						preparedStatement = connection.prepareStatement(sqlStatement.toString());					
						preparedStatement.executeUpdate();

						ajId++;
						ajkommentarId++;
					}
					
					//privat keinarbeitsjournal
					for (int i = ajId; i < maxAjIdFromApprentice-6; i++){
							
						// Continues from where the comment loop stopped and ends before the
						// sixth-last row. In the example of 25 rows this flags journals 15 to 18
						// and leaves 19 to 25 at 0.
						StringBuffer sqlStatement = new StringBuffer();
						sqlStatement.append("UPDATE ");
						sqlStatement.append("arbeitsjournal");
						sqlStatement.append(" SET ");
						sqlStatement.append("keinarbeitsjournalct");
						// nextInt(1, 3) yields 1 or 2, so every flagged row gets a nonzero
						// keinarbeitsjournalct.
						sqlStatement.append(" = " + ThreadLocalRandom.current().nextInt(1, 3));
						sqlStatement.append(" WHERE ");
						sqlStatement.append("arbeitsjournalid");
						sqlStatement.append(" = " + ajId);
						sqlStatement.append(";");
					
						preparedStatement = connection.prepareStatement(sqlStatement.toString());
						preparedStatement.executeUpdate();

						ajId++;
					}
					
					// Moves ajId to the first id the next apprentice will get, e.g. 26 after ids 1
					// to 25. An apprentice who is skipped leaves both ajId and the running count
					// unchanged, so the values stay aligned.
					ajId = maxAjIdFromApprentice +1;
					// The calendar is still in the previous month here, so this yields the same
					// month length.
					anzahlTageImMonat = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
				}
			}
				
			//für alle Lehrlinge 1 Monat zuvor (zufällig jeder zweite Tag im Schnitt)
			cal.add(Calendar.MONTH, -1);
			// Second phase: one further month back, for example from March to February.
			anzahlTageImMonat = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			
			// No apprentice is skipped in this phase, unlike the previous month.
			for (int l = lowestApprenticeId; l <= highestApprenticeId; l++) {
							
				for (int j = 0; j < anzahlTageImMonat; j++) {
					
					cal.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH) + j);
					Date date = cal.getTime();
					String dateString = Utils.formatDateFirstDaysWithoutHours(date);
								
						// nextInt(2) + 1 is 1 or 2, so each day gets a row with a probability of
						// about one half.
						int rndInt3 = rn.nextInt(2) + 1;
						if (rndInt3 == 1){
							StringBuffer sqlStatement = new StringBuffer();
							sqlStatement.append("INSERT INTO ");
							sqlStatement.append("");
							sqlStatement.append("arbeitsjournal");
							sqlStatement.append(" (");
							sqlStatement.append("idapprentice");
							sqlStatement.append(", ");
							sqlStatement.append("wesentlichearbeiten");
							sqlStatement.append(", ");		
							sqlStatement.append("faehigkeitenunderfahrungen");
							sqlStatement.append(", ");		
							sqlStatement.append("gedankenundemotionen");
							sqlStatement.append(", ");		
							sqlStatement.append("datum");
							sqlStatement.append(", ");		
							sqlStatement.append("keinarbeitsjournalct");
							sqlStatement.append(")");
							sqlStatement.append(" VALUES ");
							sqlStatement.append("(");
							sqlStatement.append(l);
							sqlStatement.append(", '");
							sqlStatement.append("Beispieltext wesentliche Arbeiten " + String.valueOf(l) + ", " + String.valueOf(j));
							sqlStatement.append("', '");
							sqlStatement.append("Beispieltext Fähigkeiten und Erfahrungen " + String.valueOf(l) + ", " + String.valueOf(j));
							sqlStatement.append("', '");
							sqlStatement.append("Beispieltext Gedanken und Emotionen " + String.valueOf(l) + ", " + String.valueOf(j));  
							sqlStatement.append("','");
							try {
								sqlStatement.append(Utils.formatToSQLDate(dateString));
							} catch (ParseException exception) {
								DaldaDexLogger.getInstance().log(Priority.WARN, Arbeitsjournal.class, "Beim erstellen des New-Statements für das Arbeitsjournal-XSOS kam es zu einer Exception beim formatieren des WeeklyDatums zu einem SQLDate.", exception);
							}
							sqlStatement.append("', ");
							//keinarbeitsjournal zufällig 0 oder 1
							sqlStatement.append(ThreadLocalRandom.current().nextInt(0, 2));
							sqlStatement.append(")");
							sqlStatement.append(";");
						
							preparedStatement = connection.prepareStatement(sqlStatement.toString());
							// These rows are not counted in arbeitsjournalId, so ajId now points
							// to the first id of this phase.
							preparedStatement.executeUpdate();
						}
				}
			}
						
			// Closes only the statement assigned last.
			preparedStatement.close();
			
			//zufällige Kommentare im Arbeitsjournal
			int highestArbeitsjournalId = 0;

			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append(" SELECT max(arbeitsjournalid");
			sqlStatement.append(") FROM ");
			sqlStatement.append("arbeitsjournal");
			
			// execute SQL statement:
			preparedStatement = connection.prepareStatement(sqlStatement.toString());
			// MAX returns one row; on an empty table it is SQL NULL, which getInt reads as 0.
			ResultSet rs = preparedStatement.executeQuery();
		
			while (rs.next()){
				highestArbeitsjournalId = rs.getInt(1);
			}
			
			// Passes the highest id to migrateArbeitsjournalFiles, which relies on it being at
			// least 2.
			maxArbeitsjournalId = highestArbeitsjournalId;
			preparedStatement = null;
			
			// Runs highestArbeitsjournalId - ajId times, about one comment per row of the second
			// phase; the loop variable only counts iterations.
			for (int i = ajId; i < highestArbeitsjournalId; i++){
				
				// Account ids range over 2 to 30 (nextInt(29) gives 0 to 28, plus 2).
				int rndIntApp = rn.nextInt(highestApprenticeId-lowestApprenticeId+1) +2 ;
				// Journal ids range over ajId to highestArbeitsjournalId inclusive, i.e. the rows
				// of the second phase when ids run consecutively; one journal can receive several
				// comments.
				int rndIntArbeitsjournalID = rn.nextInt(highestArbeitsjournalId-ajId+1)+ajId;
				
				StringBuffer sqlStatement1 = new StringBuffer();
				sqlStatement1.append("INSERT INTO ");
				sqlStatement1.append("");
				sqlStatement1.append("arbeitsjournalkommentar");
				sqlStatement1.append(" (");
				sqlStatement1.append("idarbeitsjournal");
				sqlStatement1.append(", ");
				sqlStatement1.append("idaccount");
				sqlStatement1.append(", ");		
				sqlStatement1.append("kommentar");
				sqlStatement1.append(", ");		
				sqlStatement1.append("kommentardatum");
				sqlStatement1.append(", ");		
				sqlStatement1.append("kommentarzeit");
				sqlStatement1.append(")");
				sqlStatement1.append(" VALUES ");
				sqlStatement1.append("(");
				// No comment id is given here, unlike the earlier comment inserts with
				// ajkommentarId, so the table supplies it.
				sqlStatement1.append(rndIntArbeitsjournalID + " , " + rndIntApp + ", 'Beispiel Kommentar für zufällige', '2017-03-05', '12:34:56'");
				sqlStatement1.append(")");
				sqlStatement1.append(";");
		
				// execute SQL statement
				preparedStatement = connection.prepareStatement(sqlStatement1.toString());
				preparedStatement.executeUpdate();
						
				preparedStatement.close();					
					
			}
		
	}

		
	/**
	 * Inserts 100 file rows: 25 rounds of Lernjournal.docx, Koala.jpg, Jellyfish.jpg and
	 * Chrysanthemum.jpg, each attached to a random journal chosen from maxArbeitsjournalId.
	 */
	private void migrateArbeitsjournalFiles(Connection connection) throws SQLException, IOException {
		PreparedStatement statementArbeitsjournalfile = connection.prepareStatement("INSERT INTO arbeitsjournalfile (arbeitsjournalfileid, filename, arbeitsjournalfile, idarbeitsjournal) VALUES (?,?,?,?);");
		ArrayList<Arbeitsjournalfile> arbeitsjournalfilesToAdd = new ArrayList<Arbeitsjournalfile>();
		Random rn = new Random();
		// Explicit file ids run 1 to 100 in insertion order; round 0 uses ids 1 to 4 and round 1
		// uses 5 to 8.
		int arbeitsjournalfileID = 1;
		
		for(int i = 0; i < 25; i++){
			Arbeitsjournalfile file = new Arbeitsjournalfile();
			file.setID(Integer.toString(arbeitsjournalfileID));
			file.setFilename("Lernjournal.docx");
			// Each file reads its resource again and gets its own byte array, which is held until
			// the insert loop below.
			InputStream inputStreamManual = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Lernjournal.docx");
			file.setArbeitsjournalfile(Utils.convertInputStreamToByteArray(inputStreamManual));
			
			// Jedes Dokument wird einem zufälligen Arbeitsjournal zugeordnet
			int idArbeitsjournalLernjournal = rn.nextInt(maxArbeitsjournalId-1)+1;
			file.setIdArbeitsjournal(idArbeitsjournalLernjournal);
			arbeitsjournalfilesToAdd.add(file);
			arbeitsjournalfileID++;
			inputStreamManual.close();
			
			Arbeitsjournalfile fileKoala = new Arbeitsjournalfile();
			fileKoala.setID(Integer.toString(arbeitsjournalfileID));
			fileKoala.setFilename("Koala.jpg");
			InputStream inputStreamKoala = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Koala.jpg");
			fileKoala.setArbeitsjournalfile(Utils.convertInputStreamToByteArray(inputStreamKoala));
			
			// Jedes Dokument wird einem zufälligen Arbeitsjournal zugeordnet
			int idArbeitsjournalKoala = rn.nextInt(maxArbeitsjournalId-1)+1;
			fileKoala.setIdArbeitsjournal(idArbeitsjournalKoala);
			arbeitsjournalfilesToAdd.add(fileKoala);
			arbeitsjournalfileID++;
			inputStreamKoala.close();
			
			Arbeitsjournalfile fileJellyfish = new Arbeitsjournalfile();
			fileJellyfish.setID(Integer.toString(arbeitsjournalfileID));
			fileJellyfish.setFilename("Jellyfish.jpg");
			InputStream inputStreamJellyfish = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Jellyfish.jpg");
			fileJellyfish.setArbeitsjournalfile(Utils.convertInputStreamToByteArray(inputStreamJellyfish));
			
			// Jedes Dokument wird einem zufälligen Arbeitsjournal zugeordnet
			int idArbeitsjournalJellyfish = rn.nextInt(maxArbeitsjournalId-1)+1;
			fileJellyfish.setIdArbeitsjournal(idArbeitsjournalJellyfish);
			arbeitsjournalfilesToAdd.add(fileJellyfish);
			arbeitsjournalfileID++;
			inputStreamJellyfish.close();
			
			Arbeitsjournalfile fileChrysanthemum = new Arbeitsjournalfile();
			fileChrysanthemum.setID(Integer.toString(arbeitsjournalfileID));
			fileChrysanthemum.setFilename("Chrysanthemum.jpg");
			InputStream inputStreamChrysanthemum = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Chrysanthemum.jpg");
			fileChrysanthemum.setArbeitsjournalfile(Utils.convertInputStreamToByteArray(inputStreamChrysanthemum));
			
			// Jedes Dokument wird einem zufälligen Arbeitsjournal zugeordnet
			int idArbeitsjournalChrysanthemum = rn.nextInt(maxArbeitsjournalId-1)+1;
			fileChrysanthemum.setIdArbeitsjournal(idArbeitsjournalChrysanthemum);
			arbeitsjournalfilesToAdd.add(fileChrysanthemum);
			arbeitsjournalfileID++;
			inputStreamChrysanthemum.close();		
		}
		
		// Reuses one prepared statement for all 100 rows, rebinding all four parameters before
		// each execute.
		for (int i = 0; i < arbeitsjournalfilesToAdd.size(); i++) {
			Arbeitsjournalfile arbeitsjournalfile = arbeitsjournalfilesToAdd.get(i);
			InputStream instream = new ByteArrayInputStream(arbeitsjournalfile.getArbeitsjournalfile());
			// IDs are kept as strings on the object and parsed back to int for the id column.
			statementArbeitsjournalfile.setInt(1,Integer.valueOf(arbeitsjournalfile.getID()));
			statementArbeitsjournalfile.setString(2, arbeitsjournalfile.getFilename());
			statementArbeitsjournalfile.setBinaryStream(3, instream);
			statementArbeitsjournalfile.setInt(4, arbeitsjournalfile.getIdArbeitsjournal());
			statementArbeitsjournalfile.execute();
		}
		statementArbeitsjournalfile.close();
	}

	/**
	 * Inserts four observation pictures with ids 1 to 4, linked to observations 1, 2, 3 and 3.
	 */
	private void migrateBeobachtungsBilder(Connection connection) throws SQLException, IOException {
		PreparedStatement statementBeobachtungsbild = connection.prepareStatement("INSERT INTO beobachtungsbild (beobachtungsbildid, bild, filename, idbeobachtung) VALUES (?, ?, ?, ?)");
		ArrayList<Beobachtungsbild> beobachtungsbilderToAdd = new ArrayList<Beobachtungsbild>();
		Beobachtungsbild beobachtungsBildChrysanthemum = new Beobachtungsbild();
		beobachtungsBildChrysanthemum.setID("1");
		InputStream inputStreamChrysanthemumBeobachtungsbild = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Chrysanthemum.jpg");
		beobachtungsBildChrysanthemum.setBildBytes(Utils.convertInputStreamToByteArray(inputStreamChrysanthemumBeobachtungsbild));
		beobachtungsBildChrysanthemum.setFilename("Chrysanthemum.jpg");
		beobachtungsBildChrysanthemum.setIdbeobachtung(1);
		beobachtungsbilderToAdd.add(beobachtungsBildChrysanthemum);

		Beobachtungsbild beobachtungsBildJellyfish = new Beobachtungsbild();
		beobachtungsBildJellyfish.setID("2");
		InputStream inputStreamJellyfishBeobachtungsbild = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Jellyfish.jpg");
		beobachtungsBildJellyfish.setBildBytes(Utils.convertInputStreamToByteArray(inputStreamJellyfishBeobachtungsbild));
		beobachtungsBildJellyfish.setFilename("Jellyfish.jpg");
		beobachtungsBildJellyfish.setIdbeobachtung(2);
		beobachtungsbilderToAdd.add(beobachtungsBildJellyfish);

		Beobachtungsbild beobachtungsBildKoala = new Beobachtungsbild();
		beobachtungsBildKoala.setID("3");
		InputStream inputStreamKoalaBeobachtungsbild = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Koala.jpg");
		beobachtungsBildKoala.setBildBytes(Utils.convertInputStreamToByteArray(inputStreamKoalaBeobachtungsbild));
		beobachtungsBildKoala.setFilename("Koala.jpg");
		beobachtungsBildKoala.setIdbeobachtung(3);
		beobachtungsbilderToAdd.add(beobachtungsBildKoala);

		Beobachtungsbild beobachtungsBildPenguins = new Beobachtungsbild();
		beobachtungsBildPenguins.setID("4");
		InputStream inputStreamPenguinsBeobachtungsbild = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Penguins.jpg");
		beobachtungsBildPenguins.setBildBytes(Utils.convertInputStreamToByteArray(inputStreamPenguinsBeobachtungsbild));
		beobachtungsBildPenguins.setFilename("Penguins.jpg");
		// Penguins.jpg is attached to the same observation as Koala.jpg, so observation 3 has two
		// pictures.
		beobachtungsBildPenguins.setIdbeobachtung(3);
		beobachtungsbilderToAdd.add(beobachtungsBildPenguins);

		for (int i = 0; i < beobachtungsbilderToAdd.size(); i++) {
			Beobachtungsbild beobachtungsbild = beobachtungsbilderToAdd.get(i);
			statementBeobachtungsbild.setInt(1, Integer.valueOf(beobachtungsbild.getID()));
			// Each row binds a new stream over its own byte array, so rows do not share stream
			// state.
			statementBeobachtungsbild.setBinaryStream(2, new ByteArrayInputStream(beobachtungsbild.getBildBytes()));
			statementBeobachtungsbild.setString(3, beobachtungsbild.getFilename());
			statementBeobachtungsbild.setInt(4, beobachtungsbild.getIdbeobachtung());
			statementBeobachtungsbild.execute();
		}
		statementBeobachtungsbild.close();
		// The resource streams are closed only after all inserts; their content was already copied
		// into byte arrays.
		inputStreamChrysanthemumBeobachtungsbild.close();
		inputStreamJellyfishBeobachtungsbild.close();
		inputStreamKoalaBeobachtungsbild.close();
		inputStreamPenguinsBeobachtungsbild.close();
	}

	/**
	 * Inserts four reaktivieren pictures with ids 1 to 4 for reaktivieren records 1, 3, 4 and 6,
	 * all with the Chrysanthemum image read once.
	 */
	private void migrateReaktivierenBilder(Connection connection) throws SQLException, IOException {
		PreparedStatement statementreaktivierenbild = connection.prepareStatement("INSERT INTO arivareaktivierenbild (arivareaktivierenbildid, bild, filename, idarivareaktivieren) VALUES (?, ?, ?, ?)");
		ArrayList<ArivaReaktivierenBild> reaktivierenbilderToAdd = new ArrayList<ArivaReaktivierenBild>();
		ArivaReaktivierenBild firstReaktivierenbild = new ArivaReaktivierenBild();
		firstReaktivierenbild.setID("1");
		InputStream inputStreamChrysanthemumReaktivierenbild = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Chrysanthemum.jpg");
		// ISO-8859-1 maps each byte 0 to 255 to exactly one character and back, so storing the
		// image as a String and encoding it again in the insert loop gives back the original
		// bytes.
		String chrysanthemumReaktivierenbild = new String(Utils.convertInputStreamToByteArray(inputStreamChrysanthemumReaktivierenbild), StandardCharsets.ISO_8859_1);
		firstReaktivierenbild.setBild(chrysanthemumReaktivierenbild);
		firstReaktivierenbild.setFilename("Chrysanthemum.jpg");
		firstReaktivierenbild.setIdArivaReaktivieren(1);
		reaktivierenbilderToAdd.add(firstReaktivierenbild);

		ArivaReaktivierenBild secondReaktivierenbild = new ArivaReaktivierenBild();
		secondReaktivierenbild.setID("2");
		// The second, third and fourth pictures reuse the same String, so the resource is read
		// only once.
		secondReaktivierenbild.setBild(chrysanthemumReaktivierenbild);
		secondReaktivierenbild.setFilename("Chrysanthemum.jpg");
		secondReaktivierenbild.setIdArivaReaktivieren(3);
		reaktivierenbilderToAdd.add(secondReaktivierenbild);

		ArivaReaktivierenBild thirdReaktivierenbild = new ArivaReaktivierenBild();
		thirdReaktivierenbild.setID("3");
		thirdReaktivierenbild.setBild(chrysanthemumReaktivierenbild);
		thirdReaktivierenbild.setFilename("Chrysanthemum.jpg");
		thirdReaktivierenbild.setIdArivaReaktivieren(4);
		reaktivierenbilderToAdd.add(thirdReaktivierenbild);

		ArivaReaktivierenBild fourthReaktivierenbild = new ArivaReaktivierenBild();
		fourthReaktivierenbild.setID("4");
		fourthReaktivierenbild.setBild(chrysanthemumReaktivierenbild);
		fourthReaktivierenbild.setFilename("Chrysanthemum.jpg");
		fourthReaktivierenbild.setIdArivaReaktivieren(6);
		reaktivierenbilderToAdd.add(fourthReaktivierenbild);

		for (int i = 0; i < reaktivierenbilderToAdd.size(); i++) {
			ArivaReaktivierenBild reaktivierenBild = reaktivierenbilderToAdd.get(i);
			statementreaktivierenbild.setInt(1, Integer.valueOf(reaktivierenBild.getID()));
			// Encoding with the same charset as on the read turns the String back into the exact
			// image bytes for the blob column.
			statementreaktivierenbild.setBinaryStream(2, new ByteArrayInputStream(reaktivierenBild.getBild().getBytes(StandardCharsets.ISO_8859_1)));
			statementreaktivierenbild.setString(3, reaktivierenBild.getFilename());
			statementreaktivierenbild.setInt(4, reaktivierenBild.getIdArivaReaktivieren());
			statementreaktivierenbild.execute();
		}
		statementreaktivierenbild.close();
		// The single resource stream is closed after the inserts, since its bytes were copied into
		// the String.
		inputStreamChrysanthemumReaktivierenbild.close();
	}

}
