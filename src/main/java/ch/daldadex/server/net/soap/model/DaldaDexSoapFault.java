/*
 * Client-side view of a SOAP fault: the main code, any number of sub codes, and the object ids
 * whose database flags must be left unchanged. The validation-or-exception check combines the main
 * code with specific sub codes.
 */
package ch.daldadex.server.net.soap.model;

import java.util.ArrayList;
import java.util.List;

public class DaldaDexSoapFault {
	private String faultCode;
	private List<String> subFaultCodes = new ArrayList<String>();
	
	private List<Integer> objectIdsToNotUpdateDbFlags = new ArrayList<Integer>();
	
	public DaldaDexSoapFault(String faultCode) {
		this.faultCode = faultCode;
	}
	
	/**
	 * True for 400 with sub code 4002, for 500 with 5002, or for 400500 whatever its sub codes.
	 */
	public boolean isObjectValidationOrExceptionFault() {
		if (
			   (this.getFaultCode().equals("400") &&
			       this.isSubFaultCodeExist("4002")) ||
		       (this.getFaultCode().equals("500") &&
			       this.isSubFaultCodeExist("5002")) ||
		       (this.getFaultCode().equals("400500"))
		   ) {
				return true;
			}
		
		return false;
	}

	public String getFaultCode() {
		return this.faultCode;
	}

	/**
	 * Duplicates are kept; lookups only test whether a code is present.
	 */
	public void addSubFaultCode(String subFaultCode) {
		this.subFaultCodes.add(subFaultCode);
	}
	
	public boolean isSubFaultCodeExist(String subFaultCode) {
		return this.subFaultCodes.contains(subFaultCode);
	}
	
	public void addObjectIdToNotUpdateDbFlags(int objectIdAttributeToNotUpdateDbFlag) {
		this.objectIdsToNotUpdateDbFlags.add(objectIdAttributeToNotUpdateDbFlag);
	}

	/**
	 * Returns the internal list itself, so callers' changes alter this fault's contents.
	 */
	public List<Integer> getObjectIdsToNotUpdateDbFlags() {
		return this.objectIdsToNotUpdateDbFlags;
	}
}
