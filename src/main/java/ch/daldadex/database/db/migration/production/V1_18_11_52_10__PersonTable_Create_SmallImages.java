package ch.daldadex.database.db.migration.production;

import ch.daldadex.together.utils.Utils;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.rowset.serial.SerialBlob;
import javax.swing.ImageIcon;

import org.flywaydb.core.api.migration.jdbc.JdbcMigration;

/**
 * Fills personfotoklein for each person with a non-empty personfoto, using a PNG scaled by
 * Utils.scaleImageToDisplay with 50.
 */
public class V1_18_11_52_10__PersonTable_Create_SmallImages implements JdbcMigration {
	@Override
    public void migrate(Connection connection) throws Exception {
		createSmallImages(connection);
    }
    
    /**
     * Existierende Person Fotos in kleine Fotos konvertieren. Wird in einer Migration angewandt.
     * @param connection
     * @throws Exception
     */
	@SuppressWarnings("deprecation")
	private void createSmallImages(Connection connection) throws Exception {
    	// build the SQL query string
   		StringBuffer sqlSelectStatement = new StringBuffer();
   		sqlSelectStatement.append("SELECT ");
   		sqlSelectStatement.append("personid");
   		sqlSelectStatement.append(", ");
   		sqlSelectStatement.append("personfoto");
   		sqlSelectStatement.append(" FROM ");
   		sqlSelectStatement.append("");
   		sqlSelectStatement.append( "person" );
   		// Photos that are null or zero-length are filtered out here, so personfotoklein for those
   		// persons stays unchanged.
   		sqlSelectStatement.append(" WHERE ");
	    sqlSelectStatement.append("personfoto");
	    sqlSelectStatement.append(" is not null");
   		sqlSelectStatement.append(" AND ");
   		sqlSelectStatement.append(" LENGTH( ");
   		sqlSelectStatement.append("personfoto");
   		sqlSelectStatement.append(") > 0");
   		sqlSelectStatement.append(";");
   		
   		// create resultSet for select statement
		Statement statement = connection.createStatement();
		ResultSet results = statement.executeQuery( sqlSelectStatement.toString() );
		
		// create update statement
		String sqlUpdateStatement = "UPDATE person SET personfotoklein = ? WHERE personid = ?;";
		// The update is prepared once and rebound for every selected row.
		PreparedStatement preparedStatement = connection.prepareStatement( sqlUpdateStatement, Statement.RETURN_GENERATED_KEYS );
		
		while ( results.next() ) {
			// get the current personId
			int personId = results.getInt( "personid" );
			
			// get the Blob personFoto
			Blob fotoBlob = results.getBlob( "personfoto" );
			
			// load the Blob from the databse and convert it to a image
			byte[] personFotoByteArray = null;
			// Blob positions are 1-based; the int cast assumes the photo length fits in an int.
			personFotoByteArray = fotoBlob.getBytes( 1, ( int ) fotoBlob.length() );
			// The bytes are already copied into the array, so the database blob can be released
			// before decoding.
			fotoBlob.free();
			ImageIcon personImage = Utils.convertBlobToImageIcon( new SerialBlob( personFotoByteArray ) );
			
			// scale the image
			ImageIcon scaledPersonImage = Utils.scaleImageToDisplay( personImage , 50 );
			
			// encode the image to a ByteArray in png format
			byte[] personFotoKleinBytes = Utils.getBytesFromImage( scaledPersonImage.getImage(), "png" );
			Blob personFotoKleinBlob = null;
			// When PNG encoding yields no bytes, the blob parameter stays null rather than
			// becoming an empty blob.
			if ( personFotoKleinBytes != null && personFotoKleinBytes.length != 0 ) {
				personFotoKleinBlob = new SerialBlob( personFotoKleinBytes );
			}
	   		preparedStatement.setBlob( 1, personFotoKleinBlob );
			
			// set the personId for the identification in the statement
			preparedStatement.setInt( 2, personId );
			
			// execute the statement
			preparedStatement.execute();
		}
		preparedStatement.close();
    }
}
