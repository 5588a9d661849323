package ch.daldadex.together.utils;

import ch.daldadex.together.xsos.classes.XSOSComparator;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

/**
 * A utility class for XSOS elements.
 */
public class XSOSUtils {

	/**
	 * Checks differences between two different xsos vectors.
	 * 
	 * Elements of vecNew missing in vecOld are flagged as new, elements of vecOld missing in vecNew are flagged for removal.
	 * 
	 * @param vecOld the old xsos vector.
	 * @param vecNew the xsos vector to compare to.
	 * 
	 * @return difference of both xsos vector.
	 */
	public static Vector<XSOS<?>> calculateXSOSDifference(Vector<XSOS<?>> vecOld, Vector<XSOS<?>> vecNew) {
		Vector<XSOS<?>> returnVec = new Vector<XSOS<?>>();
		for (XSOS<?> xsosNew : vecNew) {
			if (!isXSOSInXSOSVector(xsosNew, vecOld)) {
				xsosNew.setFlag(XSOS.NEW_FLAG);
				returnVec.add(xsosNew);
			}
		}
		for (XSOS<?> xsosOld : vecOld) {
			if (!xsosOld.getID().equals("-1")) {
				if (!isXSOSInXSOSVector(xsosOld, vecNew)) {
					xsosOld.setFlag(XSOS.DELETE_FLAG);
					returnVec.add(xsosOld);
				}
			}
		}
		return returnVec;
	}
	
	/**
	 * Checks difference between two vectors with XSOS elements with the help of a comparator.
	 * 
	 * @param vecOld the vector to start the comparison with.
	 * @param vecNew the vector to compare with.
	 * @param comparator the comparator to find a difference.
	 * 
	 * @return all elements of vecNew (the missing ones flagged as new) plus the elements of vecOld flagged for removal.
	 * 
	 */
	public static Vector<XSOS<?>> calculateXSOSDifferenceWithComparator(Vector<XSOS<?>> vecOld, Vector<XSOS<?>> vecNew, XSOSComparator comparator) {
		Vector<XSOS<?>> returnVec = new Vector<XSOS<?>>();
		for (XSOS<?> xsosNew : vecNew) {
			if (!isXSOSInXSOSVectorWithComparator(xsosNew, vecOld, comparator, false)) {
				xsosNew.setFlag(XSOS.NEW_FLAG);
				returnVec.add(xsosNew);
			} else {
				returnVec.add(xsosNew);
			}
		}
		for (XSOS<?> xsosOld : vecOld) {
			if (!xsosOld.getID().equals("-1")) {
				if (!isXSOSInXSOSVectorWithComparator(xsosOld, vecNew, comparator, true) && !isXSOSInXSOSVector(xsosOld, returnVec)) {
					xsosOld.setFlag(XSOS.DELETE_FLAG);
					returnVec.add(xsosOld);
				}
			}
		}
		return returnVec;
	}
	
	/**
	 * Checks if a specific XSOS element is in an XSOS vector.
	 * 
	 * @param xsos the XSOS element to compare.
	 * @param xsosVec the element to compare with.
	 * 
	 * @return true if xsos is in the xsos vector otherwise false.
	 */
	public static boolean isXSOSInXSOSVector(XSOS<?> xsos, Vector<XSOS<?>> xsosVec) {
		for (XSOS<?> xsosFromVec : xsosVec) {
			if (xsos.getClass().equals(xsosFromVec.getClass())) {
				if (((AbstractXSOS)xsos).equals(xsosFromVec)) {
					if (!xsos.getID().equals("-1")) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks if a specific XSOS element is in an XSOS vector, comparing the elements with a comparator.
	 * 
	 * @param xsos the XSOS element to find in the vector.
	 * @param xsosVec the vector to search for the specific element in.
	 * @param comparator the comparator to compare the elements with.
	 * @param isIdInXsosVec boolean flag for the ID check; the result does not depend on it.
	 * 
	 * @return true if the element could be found in the vector.
	 */
	public static boolean isXSOSInXSOSVectorWithComparator(XSOS<?> xsos, Vector<XSOS<?>> xsosVec, XSOSComparator comparator, boolean isIdInXsosVec) {
		for (XSOS<?> xsosFromVec : xsosVec) {
			if (xsos.getClass().equals(xsosFromVec.getClass())) {
				if (comparator.compareXSOS(xsos, xsosFromVec)) {
					if (isIdInXsosVec && xsosFromVec.getID().equals("-1") || isIdInXsosVec && !xsosFromVec.getID().equals("-1")) {
						return true;
					} else {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Creates a Vector based on a specific XSOS element.
	 * 
	 * @param xsos the xsos element with all specific data.
	 * 
	 * @return a vector of XSOS elements.
	 */
	public static <E extends XSOS<E>> Vector<E> createVectorFromXSOSData(E xsos) {
		Vector<E> vector = new Vector<>();
		if (xsos.getObjects().size() > 1) {
			vector = xsos.getObjects();
		} else if (xsos.getObjects().size() <= 1 && xsos.getID() == null) {
			vector.clear();
		} else {
			vector.add(xsos);
		}
		return vector;
	}
	
}
