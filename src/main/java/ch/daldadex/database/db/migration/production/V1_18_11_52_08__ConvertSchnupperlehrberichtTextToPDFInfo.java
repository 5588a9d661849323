/*
 * Links each schnupperlehrbericht row to a schnupperlehrberichtpdfinfo row whose text equals the
 * report's text. All reports are read with one plain Statement. For each report, a reusable
 * prepared SELECT looks up a matching PDF info id, and a second prepared UPDATE writes that id
 * into idschnupperlehrberichtpdfinfo. Reports with no matching text keep their current value.
 */
package ch.daldadex.database.db.migration.production;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.flywaydb.core.api.migration.jdbc.JdbcMigration;

public class V1_18_11_52_08__ConvertSchnupperlehrberichtTextToPDFInfo implements JdbcMigration {
	@Override
    public void migrate(Connection connection) throws Exception {
   		// build the SQL query string
   		StringBuffer sqlSelectStatement = new StringBuffer();
   		sqlSelectStatement.append("SELECT ");
   		sqlSelectStatement.append( "schnupperlehrberichtid" );
   		sqlSelectStatement.append(", ");
   		sqlSelectStatement.append( "schnupperlehrberichttext" );
   		sqlSelectStatement.append(" FROM ");
   		sqlSelectStatement.append("");
   		sqlSelectStatement.append( "schnupperlehrbericht" );
   		sqlSelectStatement.append(";");
   		
   		// build the SQL query string
   		StringBuffer sqlSelectPdfInfoStatement = new StringBuffer();
   		sqlSelectPdfInfoStatement.append("SELECT ");
   		sqlSelectPdfInfoStatement.append( "schnupperlehrberichtpdfinfoid" );
   		sqlSelectPdfInfoStatement.append(" FROM ");
   		sqlSelectPdfInfoStatement.append("");
   		sqlSelectPdfInfoStatement.append( "schnupperlehrberichtpdfinfo" );
   		sqlSelectPdfInfoStatement.append( " WHERE " );
   		sqlSelectPdfInfoStatement.append( "text" );
   		// With LIMIT 1, at most one pdf info id comes back per text, so the inner loop runs at
   		// most once per report even if several pdfinfo rows share the same text.
   		sqlSelectPdfInfoStatement.append( " = ? LIMIT 1" );
   		sqlSelectPdfInfoStatement.append(";");
   		
   		// get the pdfInfoId
		PreparedStatement preparedStatement = connection.prepareStatement( sqlSelectPdfInfoStatement.toString(),  Statement.RETURN_GENERATED_KEYS );
		
   		// create the update statement
   		StringBuffer sqlUpdateStatement = new StringBuffer();
   		sqlUpdateStatement.append("UPDATE ");
   		sqlUpdateStatement.append( "schnupperlehrbericht" );
   		sqlUpdateStatement.append(" SET ");
   		sqlUpdateStatement.append( "idschnupperlehrberichtpdfinfo" );
   		sqlUpdateStatement.append( " = ? WHERE " );
   		sqlUpdateStatement.append( "schnupperlehrberichtid" );
   		sqlUpdateStatement.append( " = ?" );
   		sqlUpdateStatement.append(";");
   		
   		// prepare the update statement
   		PreparedStatement preparedUpdateStatement = connection.prepareStatement( sqlUpdateStatement.toString(),  Statement.RETURN_GENERATED_KEYS );
   		
   		// execute the statement
   		Statement statement = connection.createStatement();
   		ResultSet results = statement.executeQuery( sqlSelectStatement.toString() );
   		
   		while( results.next() ) {
   			int schnupperlehrberichtId = results.getInt( "schnupperlehrberichtid" );
   			String schnupperlehrberichtText = results.getString( "schnupperlehrberichttext" );
   			
   			// set the parameter for the PDF info
   			preparedStatement.setString(1, schnupperlehrberichtText );
   			
   			// execute the query
   			ResultSet rsPdfInfo = preparedStatement.executeQuery();
   			
   			while( rsPdfInfo.next() ) {
   				int pdfinfoId = rsPdfInfo.getInt( "schnupperlehrberichtpdfinfoid" );
   				
   				// execute the update statement
   				preparedUpdateStatement.setInt( 1, pdfinfoId );
   				// The parameters are bound in the order of the placeholders in SET and WHERE. For
   				// example, report 7 with matching info 3 runs the UPDATE with
   				// idschnupperlehrberichtpdfinfo = 3 WHERE schnupperlehrberichtid = 7.
   				preparedUpdateStatement.setInt( 2, schnupperlehrberichtId );
   				preparedUpdateStatement.execute();
   			}
   		}
   		
   		// close the open statements
   		preparedUpdateStatement.close();
   		preparedStatement.close();
	}
}
