/*
 * Numbers the module domains as int constants. ICHModul implements this interface, and its
 * idDomain is the value that SorterDomain compares numerically and getCorrectList(int) matches
 * exactly.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.beans;

import java.io.Serializable;

public interface Domains extends Serializable{

	/**
	 * At -1 it lies below the range 0 to 16, so SorterDomain puts a module with this value ahead
	 * of every listed domain.
	 */
	public static final int NOT_SCALED									= -1;
	
	
	public static final int BUSINESS_ENGINEERING 						= 0;
	public static final int DATA_MANAGEMENT								= 1;
	public static final int WEB_ENGINEERING								= 2;
	public static final int APPLICATION_ENGINEERING						= 3;
	public static final int TECHN_SOFTWARE_ENGINEERING					= 4;
	public static final int SERVICE_MANAGEMENT							= 5;
	public static final int HARDWARE_MANAGEMENT							= 6;
	public static final int SYSTEM_MANAGEMENT							= 7;
	public static final int NETWORK_MANAGEMENT							= 8;
	public static final int IT_PROJECT_MANAGEMENT						= 9;
	public static final int IT_MANAGEMENT								= 10;
	public static final int IT_BETRIEBSWIRTSCHAFT						= 11;
	public static final int IT_QUALITY_MANAGEMENT						= 12;
	public static final int IT_RISK_MANAGEMENT							= 13;
	public static final int IT_SECURITY									= 14;
	public static final int BUSINESS_INTEGRATION						= 15;
	public static final int MULTIMEDIA_GESTALTUNG						= 16;
	
}
