/*
 * Page event that draws a footer at the end of every page. It draws a two-cell coloured band and a
 * row with the current date centred, and it also places a logo. The logo is either the default
 * from PDFUtils.addLogo or a company image chosen by setFirstAvailableLogo. That method must be
 * called before pages are closed, and it switches hasLogo on. When no logo is found after that,
 * pages get no logo at all.
 */
package ch.daldadex.client.pdf;

import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Utilities;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;
import java.util.Vector;

public class PDFFooter extends PdfPageEventHelper implements PDFConfigs {

	/**
	 * Relative widths of the coloured band: 15 for the left cell and 85 for the right.
	 */
	public static final float[] FOOTLINER_WIDTHS = { 15, 85 };
	public static final float[] FOOTER_WIDTHS = { 30, 40, 30 };
	private BaseColor colorLeft;
	private BaseColor colorRight;
	private Font footerFont;
	private Font footerCompanyFont;
	private Image logo = null;
	private boolean hasLogo;

	public PDFFooter() {
		footerFont = PDFUtils.getFont(ARIAL_NEXT_NORMAL, PAGENUMBER_TEXTSIZE, BaseColor.BLACK);
		footerCompanyFont = PDFUtils.getFont(ARIAL_NEXT_BOLD, PAGENUMBER_TEXTSIZE, BACKGROUND_COLOR_BLUE);
	}

	/**
	 * Both colours must be non-null to be used; otherwise onEndPage falls back to grey and blue.
	 */
	public PDFFooter(BaseColor leftColor, BaseColor rightColor) {
		this.colorLeft = leftColor;
		this.colorRight = rightColor;
		footerFont = PDFUtils.getFont(ARIAL_NEXT_NORMAL, PAGENUMBER_TEXTSIZE, BaseColor.BLACK);
		footerCompanyFont = PDFUtils.getFont(ARIAL_NEXT_BOLD, PAGENUMBER_TEXTSIZE, BACKGROUND_COLOR_BLUE);
	}

	@Override
	public void onEndPage(PdfWriter writer, Document document) {
		PdfPTable footer;
		PdfPTable footliner;
		PdfContentByte content = writer.getDirectContent();
		// Runs once per finished page, writing directly onto the page content with absolute
		// coordinates.
		document.getPageNumber();

		PdfPCell leftCell;
		PdfPCell rightCell;
		if (colorLeft != null && colorRight != null) {
			leftCell = PDFUtils.createSpaceCell(false);
			leftCell.setBackgroundColor(colorLeft);
			rightCell = PDFUtils.createSpaceCell(false);
			rightCell.setBackgroundColor(colorRight);
		} else {
			leftCell = PDFUtils.createSpaceCell(false);
			leftCell.setBackgroundColor(BACKGROUND_COLOR_GREY);
			rightCell = PDFUtils.createSpaceCell(false);
			rightCell.setBackgroundColor(BACKGROUND_COLOR_BLUE);
		}

		footliner = new PdfPTable(FOOTLINER_WIDTHS);
		footliner.setTotalWidth(document.getPageSize().getWidth());
		footliner.addCell(leftCell);
		footliner.addCell(rightCell);

		footer = new PdfPTable(FOOTER_WIDTHS);
		PdfPCell pageNumberCell = null;
		PdfPCell companyNameCell = null;
		PdfPCell pageDataCell = PDFUtils.createCell(Utils.getDate(), false, PdfPCell.ALIGN_CENTER, footerFont, BaseColor.WHITE);
		// With hasLogo set, only the chosen image is drawn and the default logo is skipped, even
		// if no image was found.
		if (hasLogo) {
			if (logo != null) {
				try {
					document.add(logo);
				} catch (DocumentException e) {
					e.printStackTrace();
				}
			}
		} else {
			PDFUtils.addLogo(document);
		}

		pageNumberCell = PDFUtils.createSpaceCell(false);
		companyNameCell = PDFUtils.createSpaceCell(false);

		// The date row is narrower than the page by (15 - 4) = 11 mm, about 31.2 points.
		footer.setTotalWidth(document.getPageSize().getWidth() - Utilities.millimetersToPoints(RIGHT_MARGIN_FOOTER - 4.0f));
		footer.addCell(pageNumberCell);
		footer.addCell(pageDataCell);
		footer.addCell(companyNameCell);

		// Writing rows 0 to -1 outputs every row; the y value is the table's top edge, measured
		// from the page bottom, so the band starts 120 points up and the date row 100 points up.
		footliner.writeSelectedRows(0, -1, 0, BOTTOM_MARGIN_TABLE, content);
		footer.writeSelectedRows(0, -1, 0, BOTTOM_MARGIN_TABLE - BOTTOM_MARGIN_FOOTER, content);
	}

	/**
	 * Looks up the company whose ID equals the given branch's or company's idcompany as a string;
	 * it returns null for other types or when no ID matches.
	 */
	public Company getSupercompany(Vector<Company> companies, AbstractXSOS<?> xsos) {
		if (xsos instanceof Filiale) {
			Filiale filiale = (Filiale) xsos;
			for (Company currCompany : companies) {
				if (currCompany.getID().equals(String.valueOf(filiale.getIdcompany()))) {
					return currCompany;
				}
			}
		} else if (xsos instanceof Company) {
			Company company = (Company) xsos;
			for (Company currCompany : companies) {
				if (currCompany.getID().equals(String.valueOf(company.getIdcompany()))) {
					return currCompany;
				}
			}
		}
		return null;
	}

	/**
	 * Walks upward until it finds a logo. It starts with the branch's own image, then tries its
	 * company, then each parent company in turn, skipping companies whose logo array is null or
	 * empty. For example, if a branch has no image, its company A has an empty one and A's parent
	 * B has one, B's image is used. The walk stops once a logo is set, when no parent is found, or
	 * when building an image leaves logo null.
	 */
	public void setFirstAvailableLogo(Vector<Company> companies, AbstractXSOS<?> xsos, float pageWidth) {
		hasLogo = true;
		Company company = null;
		Filiale filiale = null;
		if (xsos instanceof Filiale) {
			filiale = (Filiale) xsos;
			while (logo == null) {
				// An empty branch image hands over to the branch's company; the break leaves the
				// branch loop so the company loop below takes over.
				if (filiale.getFilialenlogoByteArray().length == 0) {
					if (getSupercompany(companies, filiale) != null) {
						company = getSupercompany(companies, filiale);
						break;
					} else {
						break;
					}
				} else {
					setLogo(filiale, pageWidth);
					if (logo == null) {
						break;
					}
				}
			}
		}
		if (xsos instanceof Company || company != null) {
			if (company == null) {
				company = (Company) xsos;
			}
			while (logo == null) {
				if (company.getFirmenlogoByteArray() == null) {
					if (getSupercompany(companies, company) != null) {
						company = getSupercompany(companies, company);
					} else {
						break;
					}
				} else if (company.getFirmenlogoByteArray().length == 0) {
					if (getSupercompany(companies, company) != null) {
						company = getSupercompany(companies, company);
					} else {
						break;
					}
				} else {
					setLogo(company, pageWidth);
					if (logo == null) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Scales the image to 14 mm height (about 39.7 points) and keeps its aspect ratio. A 200 x 100
	 * image becomes about 79.4 x 39.7 points. The image is placed 24 mm (about 68 points) above
	 * the bottom and 11 mm from the right edge. A company with no image leaves any earlier logo
	 * unchanged.
	 */
	public void setLogo(AbstractXSOS<?> xsos, float pageWidth) {
		try {
			if (xsos instanceof Filiale) {
				Filiale filiale = (Filiale) xsos;
				logo = Image.getInstance(filiale.getFilialenlogoByteArray());
			} else if (xsos instanceof Company) {
				Company company = (Company) xsos;
				if (company.getFirmenlogoByteArray() != null && company.getFirmenlogoByteArray().length != 0) {
					logo = Image.getInstance(company.getFirmenlogoByteArray());
				}
			}
			if (logo != null) {
				float spaceBottom = Utilities.millimetersToPoints(24.0f);
				float spaceRight = Utilities.millimetersToPoints(PDFConfigs.RIGHT_MARGIN_FOOTER - 4.0f);
				float height = Utilities.millimetersToPoints(LOGO_HEIGHT);
				float width = logo.getWidth() * (height / logo.getHeight());
				logo.setAbsolutePosition(pageWidth - width - spaceRight, spaceBottom);
				logo.scaleAbsolute(width, height);
			}
		} catch (BadElementException | IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isHasLogo() {
		return hasLogo;
	}

	public void setHasLogo(boolean hasLogo) {
		this.hasLogo = hasLogo;
	}
}
