package ch.daldadex.server.sql.system;

import java.io.Serializable;

/**
 * Serializable, and all four fields are plain strings.
 */
public class Sequence implements Serializable {

	private String seqLastValue, seqID, seqSchema, seqName;

	public Sequence(String seqLastValue, String seqID, String seqSchema, String seqName) {
		this.seqLastValue = seqLastValue;
		this.seqID = seqID;
		this.seqSchema = seqSchema;
		this.seqName = seqName;
	}
	
	public String getSeqID() {
		return seqID;
	}
	
	public void setSeqID(String seqID) {
		this.seqID = seqID;
	}
	
	public String getSeqLastValue() {
		return seqLastValue;
	}
	
	public void setSeqLastValue(String seqLastValue) {
		this.seqLastValue = seqLastValue;
	}
	
	public String getSeqName() {
		return seqName;
	}
	
	public void setSeqName(String seqName) {
		this.seqName = seqName;
	}
	
	public String getSeqSchema() {
		return seqSchema;
	}
	
	public void setSeqSchema(String seqSchema) {
		this.seqSchema = seqSchema;
	}

	/**
	 * Returns the tablename of the sequence, which is the sequence name without its last four characters
	 * @return tablename
	 */
	public String getTableName() {
		// seqName must have at least four characters or this throws; for example "person_seq"
		// gives "person".
		return seqName.substring(0, seqName.length() - 4);
	}
	
	// Compares the sequence name case-insensitively with the given String
	public boolean equals(Object obj) {
		// The argument is cast to String, so only a String or null may be passed; null gives
		// false.
		return seqName.equalsIgnoreCase((String)obj);
	}
	
	public String toString() {
		// Printing a sequence shows its last value, not its name.
		return seqLastValue;
	}
	
}
