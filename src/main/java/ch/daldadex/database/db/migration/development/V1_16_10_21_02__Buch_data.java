/*
 * Development data migration that loads four bundled JPEG images from the classpath and writes
 * them into the bild column of existing buch rows. Each image is read into a byte array held by a
 * Buch object. One prepared UPDATE is then run per image, and the statement and resource streams
 * are closed afterwards.
 */
package ch.daldadex.database.db.migration.development;

import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import org.flywaydb.core.api.migration.jdbc.JdbcMigration;

public class V1_16_10_21_02__Buch_data implements JdbcMigration {
	@Override
	public void migrate(Connection connection) throws Exception {
		migrateBuchBilder(connection);
	}
	
	private void migrateBuchBilder(Connection connection) throws Exception {
		PreparedStatement statementBuchbilder = connection.prepareStatement("UPDATE buch SET bild = ? WHERE buchid = ?");
		
		ArrayList<Buch> buchbilderToAdd = new ArrayList<>();
		
		Buch buchBildChrysanthemum = new Buch();
		InputStream inputStreamChrysanthemumBeobachtungsbild = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Chrysanthemum.jpg");
		buchBildChrysanthemum.setBildBytes(Utils.convertInputStreamToByteArray(inputStreamChrysanthemumBeobachtungsbild));
		buchbilderToAdd.add(buchBildChrysanthemum);
		
		Buch buchBildJellyfish = new Buch();
		InputStream inputStreamJellyfishBeobachtungsbild = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Jellyfish.jpg");
		buchBildJellyfish.setBildBytes(Utils.convertInputStreamToByteArray(inputStreamJellyfishBeobachtungsbild));
		buchbilderToAdd.add(buchBildJellyfish);
		
		Buch buchBildKoala = new Buch();
		InputStream inputStreamKoalaBeobachtungsbild = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Koala.jpg");
		buchBildKoala.setBildBytes(Utils.convertInputStreamToByteArray(inputStreamKoalaBeobachtungsbild));
		buchbilderToAdd.add(buchBildKoala);
		
		Buch buchBildPenguins = new Buch();
		InputStream inputStreamPenguinsBeobachtungsbild = this.getClass().getClassLoader().getResourceAsStream("ch/daldadex/database/db/blobData/Penguins.jpg");
		buchBildPenguins.setBildBytes(Utils.convertInputStreamToByteArray(inputStreamPenguinsBeobachtungsbild));
		buchbilderToAdd.add(buchBildPenguins);
		
		// The list index is used directly as buchid, so the order of the add calls decides the
		// mapping: Chrysanthemum goes to buchid 0, Jellyfish to 1, Koala to 2 and Penguins to 3.
		// An UPDATE whose buchid has no row changes nothing.
		for (int i = 0; i < buchbilderToAdd.size(); i++) {
			Buch beobachtungsbild = buchbilderToAdd.get(i);
			// The prepared statement is reused, so each execute gets a new ByteArrayInputStream
			// over that image's bytes.
			statementBuchbilder.setBinaryStream(1, new ByteArrayInputStream(beobachtungsbild.getBildBytes()));
			statementBuchbilder.setInt(2, i);
			
			statementBuchbilder.execute();
		}
		
		statementBuchbilder.close();
		
		// The resource streams were read fully into byte arrays before the loop, so closing them
		// here does not affect the written data.
		inputStreamChrysanthemumBeobachtungsbild.close();
		inputStreamJellyfishBeobachtungsbild.close();
		inputStreamKoalaBeobachtungsbild.close();
		inputStreamPenguinsBeobachtungsbild.close();
	}
}
