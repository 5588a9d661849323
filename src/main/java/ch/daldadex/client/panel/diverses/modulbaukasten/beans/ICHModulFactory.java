package ch.daldadex.client.panel.diverses.modulbaukasten.beans;

import ch.daldadex.client.panel.diverses.modulbaukasten.xml.ModuleReader;

import java.util.Vector;

/**
 * this class is a factory class to get the ich moudules to. it
 * offers therefore the functions of getCorrectList() and getCorrectList( int ).
 * the first one returns a full list with all the ich modules.
 * the second one returns that list but it is scaled to a given domain.
 *
 */
public class ICHModulFactory {

	/**
	 * One lazily filled cache is shared by all callers. readAgain replaces it together with
	 * userInfo and isFromFile.
	 */
	private static Vector<ICHModul> module;
	private static UserInfo userInfo;
	private static boolean isFromFile;

	/**
	 * this function returns the vector with the correct ICHModules. if the vector
	 * is not filled, the modules are read and the vector is filled with them.
	 * if the vector is already filled, it will return this vector.
	 * if you want to force a rereading, call readAgain() before calling
	 * this method.
	 *
	 * @return a vector that represents the correct ich modules.
	 * @see #getCorrectList( int )
	 * @see #readAgain()
	 */
	public static Vector<ICHModul> getCorrectList(){
		// An empty list counts as unread, so a reader that returns no modules is asked again on
		// every call.
		if( ICHModulFactory.module == null || ICHModulFactory.module.size() == 0 ){
			ICHModulFactory.readAgain();
		}
		return ICHModulFactory.module;
	}

	
	public static boolean isXMLFromAFile(){
		return ICHModulFactory.isFromFile;
	}
	
	/**
	 * this function forces a rereading of the modules. the correctList vector
	 * is filled again once this function is called.
	 *
	 * @see #getCorrectList()
	 */
	public static void readAgain(){
		ModuleReader modR = new ModuleReader();
		ICHModulFactory.module = modR.getModule();
		ICHModulFactory.isFromFile = modR.isFromFile();
		ICHModulFactory.userInfo = modR.getUserInfo();
	}

	/**
	 *  returns the user info for the current login of the user.
	 *  
	 * @return the user info for the current user.
	 */
	public static UserInfo getUserInfo(){
		return ICHModulFactory.userInfo;
	}
	
	/**
	 * this last function returns the correct list of ICH Modules.
	 * beware, that the list returned by the function is the same as requested by
	 * the function with no parameter. but in this function, the vector is scaled,
	 * for only those modules with the correct domain.
	 *
	 * @return returns a list of ich modules for the domain.
	 * @param domainID the number of the domain. the constants in Domains can
	 * be used.
	 */
	public static Vector<ICHModul> getCorrectList( final int domainID ){
		// Filtering a copy keeps the shared cache intact.
		Vector<ICHModul> returnList = new Vector<ICHModul>( ICHModulFactory.getCorrectList() );

		for( int i = 0; i < returnList.size(); i++ ){
			if( returnList.get( i ).getIDDomain() != domainID ){
				returnList.remove( i );
				// Stepping back checks the element shifted into the freed index, for example index
				// 3 moving to 2 after index 2 is removed.
				i--;
			}
		}
		return returnList;
	}

	public static Vector<ICHModul> getListWith( final String searchWord ){
		Vector<ICHModul> allElements 	= ICHModulFactory.getCorrectList();
		Vector<ICHModul> returnList 	= new Vector<ICHModul>();

		//for each ich module
		for( int i = 0; i < allElements.size(); i++ ){
			boolean found = false;
			ICHModul tempModule = allElements.get( i );

			//check if the equal on modulnumber level
			if(		tempModule.getModulNumber().equalsIgnoreCase( searchWord ) ||
					tempModule.getModulNumber().startsWith( searchWord )		||
					tempModule.getModulNumber().endsWith( searchWord )			||
					tempModule.getModulNumber().indexOf( searchWord ) != -1 ){
						returnList.add( tempModule );
						// found keeps a module from being added twice when both its number and its
						// title match.
						found = true;
			}

			//check if they are equal on modultitle level
			if( !found ){
				if( tempModule.getModulTitle().equalsIgnoreCase( searchWord ) ||
					tempModule.getModulTitle().startsWith( searchWord ) 		||
					tempModule.getModulTitle().endsWith( searchWord ) 		||
					tempModule.getModulTitle().indexOf( searchWord ) != -1 ){
					returnList.add( tempModule );
				}
			}
		}
		return returnList;
	}

	public static Vector<ICHModul> getExtendedListWith( final String searchWord ){
		Vector<ICHModul> allElements 	= ICHModulFactory.getCorrectList();
		Vector<ICHModul> returnList 	= new Vector<ICHModul>();

		//for each ich module
		for( int i = 0; i < allElements.size(); i++ ){
			boolean found = false;
			ICHModul tempModule = allElements.get( i );

			//check if the equal on modulnumber level
			if( tempModule.getModulNumber().contains( searchWord ) ){
				returnList.add( tempModule );
				found = true;
			}
			//check if they are equal on modultitle level
			else if( ( !found ) && tempModule.getModulTitle().toLowerCase().contains( searchWord.toLowerCase() ) ){
					returnList.add( tempModule );
			}
			//if the search word is not in the text: search also in the izh statement.
			else if( ( !found ) ){	
				for( String OdA : tempModule.getIzhStatement() ){
					if( OdA.toLowerCase().contains( searchWord.toLowerCase() ) ){
						returnList.add( tempModule );
						// The break adds a module only once even if several of its statements
						// match.
						break;
					}
				}
			}
		}
		return returnList;
	}

}
