/*
 * Checked exception that carries a cause together with the print type that failed. The value -1
 * means no type was given.
 */
package ch.daldadex.together.print;

public class PrinterException extends Exception {

	private int printType = -1;

	public PrinterException() {
		super();
	}
	
	public PrinterException(Exception e, int printType) {
		super(e);
		this.printType = printType;
	}

	public int getPrintType() {
		return printType;
	}
}
