/*
 * Lets a component say, for each print-type constant, whether it can print, and hand over the
 * matching Printer.
 */
package ch.daldadex.together.print;

public interface Printable {
	public static final int PRINT_PDF_TYPE = 0;
	public static final int PRINT_WORD_TYPE = 1;
	public static final int PRINT_EXCEL_TYPE = 2;
	public static final int PRINT_HTML_TYPE = 3;

	public boolean isPrintable(int printType);

	public Printer getPrinter(int printType);

}
