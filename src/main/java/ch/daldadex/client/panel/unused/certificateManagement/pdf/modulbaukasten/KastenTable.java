/*
 * Table of colored module boxes for one module type, one row per semester, from semester 8
 * downward.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.modulbaukasten;

import ch.daldadex.client.panel.unused.certificateManagement.pdf.pdfframework.PDFConstants;
import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.GradeAverage;
import ch.daldadex.together.xsos.manipulateXSOS.Fach;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class KastenTable extends PdfPTable implements PDFConstants{
	private GradeAverage average;
	
	public KastenTable(int modulTyp, Vector<ZeugniseintragBean> allbeans, int anzahlLektionen) throws IOException, DocumentException {
		// One column per 20 lessons, e.g. 160 gives 8 columns.
		super(anzahlLektionen / 20);
		
		setWidthPercentage(100);
		
		average = new GradeAverage();
		average.setName(Fach.getModulTypeKey(modulTyp));
		
		ArrayList<ZeugniseintragBean> module = new ArrayList<ZeugniseintragBean>();
		int semester = 8;
		int vorhandeneLektionen = anzahlLektionen;

		// Walks from the end with a semester counter that only counts down, so grouping works when
		// beans of a semester are adjacent and semesters rise toward the end of the vector.
		for(int i = allbeans.size() - 1; i >= 0; i--){
			ZeugniseintragBean thisBean = allbeans.get(i);
			
			//Ueberfachliche Kompetenzen und andere Modultypen ignorieren
			if(thisBean.getFachgebietct() == 13 || (thisBean.getModultypCT() != modulTyp)) continue;
			
			if (thisBean.getSemester() == semester){
				module.add(thisBean);
				vorhandeneLektionen -= thisBean.getLektionen();
				
				average.addGrade(thisBean.getNote());
			}else{
				// A row is finished: the filler comes first, then the modules, e.g. 160 lessons
				// with modules of 40 and 60 gives EmptyCell colspan 3 followed by colspans 2 and
				// 3.
				if (vorhandeneLektionen > 0){
					addCell(new EmptyCell(vorhandeneLektionen));
				}
				
				for(ZeugniseintragBean zeugniseintragBean : module){
					addCell(new ModuleCell(zeugniseintragBean));
				}
				
				module.clear();
				
				semester--;
				// Undoes the loop's decrement so the same bean is checked again against the next
				// lower semester. A semester with no modules still gets one full-width empty row.
				i++;
				vorhandeneLektionen = anzahlLektionen;
			}
		}

		// Flushes the row of the last semester reached; lower semesters produce no row.
		if (vorhandeneLektionen > 0){
			addCell(new EmptyCell(vorhandeneLektionen));
		}

		for(ZeugniseintragBean zeugniseintragBean : module){
			addCell(new ModuleCell(zeugniseintragBean));
		}
	}
	
	public GradeAverage getAverage(){
		return average;
	}
	
}
