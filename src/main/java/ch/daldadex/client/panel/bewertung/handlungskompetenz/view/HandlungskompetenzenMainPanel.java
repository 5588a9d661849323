package ch.daldadex.client.panel.bewertung.handlungskompetenz.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.ApprenticeManager;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.HandlungskompetenzManager;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.HandlungszielManager;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.LernzielkontrolleManager;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.StatusManager;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.pdf.AuswertungTablePDFGenerator;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.pdf.LernzielkontrolleTablePDFGenerator;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.auswertung.AuswertungPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.lernzielkontrolle.LernzielkontrolleAdminPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.lernzielkontrolle.LernzielkontrollePanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.referencebook.ReferenceBookPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzlernzielkontrolle;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzstatus;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzziel;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * This is the MainPanel for the Handlungskompetenzen. It is displayed as
 * MainFunction from the corresponding MainFolder.
 */
public class HandlungskompetenzenMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, Observer, Printable {

	/**
	 * The tab title values are keys passed to MLJTabbedPane; both Lernzielkontrolle variants share
	 * the same key, so only one of them is ever added.
	 */
	public static final String ML_TAB_LERNZIELKONTROLLE = "handlungskompetenzTabLernzielkontrolle";
	public static final String ML_TAB_HANDLUNGSKOMPETENEZEN = "handlungskompetenzTabReferenceBook";
	public static final String ML_TAB_AUSWERTUNG = "handlungskompetenzTabAuswertung";
	
	private static final int FRAME_WIDTH = 900;
	private static final int FRAME_HEIGHT = 700;

	/**
	 * Shows the panel to mark the progress of the selected apprentice.
	 */
	private LernzielkontrollePanel lernzielkontrollePanel;
	
	/**
	 * Shows the Lernzielkontrolle panel for an admin user.
	 */
	private LernzielkontrolleAdminPanel lernzielkontrolleAdminPanel;

	/**
	 * Shows the reference book of the Handlungskompetenzen.
	 */
	private ReferenceBookPanel referenceBookPanel;
	
	/**
	 * Shows the AuswertungPanel with the evaluation of the Handlungskompetenzen.
	 */
	private AuswertungPanel auswertungPanel;

	/**
	 * Used to store the Apprentice which is logged in or set by the combobox.
	 */
	private Apprentice apprentice;
	
	/**
	 * Has all available stati of the fachrichtung of the selected apprentice.
	 */
	private Vector<Handlungskompetenzstatus> statis;
	
	/**
	 * Persons for the Auswertung PDF; getPrinter replaces this with the rows shown in the
	 * Auswertung table before printing.
	 */
	private Vector<Person> personenForPDF;
	
	private MLJTabbedPane handlungskompetenzenTabPane;
	
	/**
	 * Default Constructor with
	 * 
	 * @param motherFrame
	 *            to check if the user is an admin user.
	 */
	public HandlungskompetenzenMainPanel(MainFrame motherFrame) {
		super(motherFrame);

		setSize(FRAME_WIDTH, FRAME_HEIGHT);

		// Columns are a 4 px margin, the tab pane and a 4 px margin; rows are a 4 px margin, the
		// tab pane, a 33 px button strip and an 8 px margin.
		double size[][] = {{4,TableLayout.FILL,4},
						{4,TableLayout.FILL,33,8}};

		TableLayout layout = new TableLayout(size);
		setLayout(layout);
		
		handlungskompetenzenTabPane = initTabPane();
		
		add(handlungskompetenzenTabPane,"1, 1");

		// Created only for the side effect of its constructor on this panel; the variable itself
		// is never read.
		@SuppressWarnings("unused")
		EscapeAndF1Event escapeAndF1Event = new EscapeAndF1Event(this);

		double sizeButton[][] = {{4,TableLayout.FILL,100,4},
								{4,22,8}};
		
		JPanel buttonPanel = new JPanel();
		
		// Spans columns 0 to 1 of row 2, the 33 px strip under the tab pane.
		add(buttonPanel,"0,2,1,2");
		buttonPanel.setBackground(Color.WHITE);
		buttonPanel.setLayout(new TableLayout(sizeButton));
		
		buttonPanel.add(new CloseButton(), "2, 1");
	}
	
	private MLJTabbedPane initTabPane() {
		MLJTabbedPane tabPane = new MLJTabbedPane();
		
		// The admin decision is made once, here. Later methods repeat the same check and expect
		// the matching panel to exist, so the admin panel and auswertungPanel are null for
		// non-admins and lernzielkontrollePanel is null for admins.
		if (motherFrame.getConnection() != null && motherFrame.getConnection().isAdminFor(getID())) {
			lernzielkontrolleAdminPanel = new LernzielkontrolleAdminPanel(this);
			tabPane.addTab(ML_TAB_LERNZIELKONTROLLE, lernzielkontrolleAdminPanel);
		} else {
			lernzielkontrollePanel = new LernzielkontrollePanel(this);
			tabPane.addTab(ML_TAB_LERNZIELKONTROLLE, lernzielkontrollePanel);
		}
		
		referenceBookPanel = new ReferenceBookPanel(this);
		tabPane.addTab(ML_TAB_HANDLUNGSKOMPETENEZEN, referenceBookPanel);
		
		// The Auswertung tab, and so auswertungPanel, exists only for admins.
		if (motherFrame.getConnection() != null && motherFrame.getConnection().isAdminFor(getID())) {
			auswertungPanel = new AuswertungPanel(this);
			tabPane.addTab(ML_TAB_AUSWERTUNG, auswertungPanel);
		}
		
		return tabPane;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getID() {
		// Module ID used by isAdminFor to decide the admin or apprentice view.
		return "002-037-001";
	}

	@Override
	public String getModuleName() {
		return "Handlungskompetenzen";
	}

	@Override
	public String getDescription() {
		return "Lernzielkontrolle der Handlungskompetenzen";
	}

	@Override
	public void setData(Object data) {

	}

	@Override
	public void load() {
		Utils.showWaitCursorAndSetEnabled(true, this);

		// Admins load their panel and request all persons for the Auswertung. Other users first
		// request their own apprentice, and the rest of the data loads once it arrives in update.
		if (motherFrame.getConnection() != null && motherFrame.getConnection().isAdminFor(getID())) {
			lernzielkontrolleAdminPanel.load();
			
			HandlungskompetenzManager handlungskompetenzManager = new HandlungskompetenzManager(motherFrame);
			try {
				handlungskompetenzManager.getAllPersonAndChangesOfHandlungskompetenzen(this);
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
	            		exception.getMessage(), exception);
			}
		} else {
			ApprenticeManager apprenticeManager = new ApprenticeManager(
					motherFrame);
			
			//finds the apprentice for the account id
			int accountID = Integer.parseInt(getMainFrame().getConnection().getUserIDAccounts());
			
			//gets the apprentice in the update method's return
			try {
				apprenticeManager.getApprenticeOfUserByAccount(accountID, this);
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
	            		exception.getMessage(), exception);
			}
		}

		Utils.showWaitCursorAndSetEnabled(false, this);
	}

	/**
	 * The function is used when a user logs in or when an admin refreshes the data.
	 */
	public void loadHandlungskompetenzenData() {
		
		// Needs apprentice to be set. Each of the three requests has its own try, so one failure
		// is logged and the others are still sent.
		StatusManager statusmanager = new StatusManager(motherFrame);
		try {
			statusmanager.getAllStatusOfFachrichtung(Integer.toString(apprentice.getFachrichtungid()), this);
		} catch(Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception); 
		}
		//gets the Handlungsziele of the department
		HandlungszielManager handlungszielManager = new HandlungszielManager(
				motherFrame);
		try {
			handlungszielManager.getAllHandlungszieleOfFachrichtung(
					apprentice.getFachrichtungid(), this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception); 
		}
		
		//gets the Lernzielkontrollen of the apprentice
		LernzielkontrolleManager lernzielkontrolleManager = new LernzielkontrolleManager(motherFrame);
		
		try {
			lernzielkontrolleManager.getLernzielkontrolleOfApprentice(Integer.parseInt(apprentice.getID()), this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception); 
		}
	}
	
	public void loadAllDataForApprentice() {
		loadHandlungskompetenzenData();
		referenceBookPanel.loadReferenceBookData();
	}

	/**
	 * Reloads only the Lernzielkontrollen, not the stati or the Handlungsziele, and needs
	 * apprentice to be set.
	 */
	public void refreshLernzielkontrollen() {
		//gets the Lernzielkontrollen of the apprentice
		LernzielkontrolleManager lernzielkontrolleManager = new LernzielkontrolleManager(motherFrame);
		
		try {
			lernzielkontrolleManager.getLernzielkontrolleOfApprentice(Integer.parseInt(apprentice.getID()), this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception); 
		}
	}

	/**
	 * The update function of this panel. To have access in the
	 * lernzielkontrollenTable we need always the current apprentice.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void update(Observable o, Object objFromServer) {
		
		//get the apprentice data if needed
		if (objFromServer instanceof Apprentice
				&& o instanceof ApprenticeManager) {

			// Set before loading because all loaders read this.apprentice.
			this.apprentice = (Apprentice) objFromServer;
			
			loadAllDataForApprentice();
			
			// Each branch removes this panel as observer after the first matching reply, so every
			// manager instance delivers one result here. That is why every request builds a new
			// manager.
			o.deleteObserver(this);
		}
		
		if (objFromServer instanceof Vector
				&& o instanceof StatusManager) {
			
			// The local name hides the field until it is stored below.
			@SuppressWarnings("unchecked") Vector<Handlungskompetenzstatus> statis = (Vector<Handlungskompetenzstatus>)objFromServer;
			
			if (motherFrame.getConnection() != null && motherFrame.getConnection().isAdminFor(getID())) {
				lernzielkontrolleAdminPanel.invalidate();
				//fills the status into the table model
				lernzielkontrolleAdminPanel.getLernzielkontrollePanel().setLernzielkontrolleTableModelAndRenderer(statis);
			} else {
				//fills the status into the table model
				lernzielkontrollePanel.setLernzielkontrolleTableModelAndRenderer(statis);
			}
			
			//storing the stati for the pdf
			this.statis = statis;
			
			o.deleteObserver(this);
		}
		
		//get all the Handlungsziele with the associated Lernzielkontrolle if exists for the current apprentice
		if (objFromServer instanceof Vector
				&& o instanceof HandlungszielManager) {
			@SuppressWarnings("unchecked") Vector<Handlungskompetenzziel> handlungsziele = (Vector<Handlungskompetenzziel>) objFromServer;

			if (motherFrame.getConnection() != null && motherFrame.getConnection().isAdminFor(getID())) {
				lernzielkontrolleAdminPanel.getLernzielkontrollePanel().refreshHandlungszieleTable(handlungsziele);
			} else {
				lernzielkontrollePanel.refreshHandlungszieleTable(handlungsziele);
			}
			
			// Skipped for apprentice ID "-1". For admins lernzielkontrollePanel is null, so the
			// dialog has no parent component.
			if (handlungsziele.size() <= 0 && !apprentice.getID().equals("-1"))
				MLJOptionPane.showMessageDialog(
						this.lernzielkontrollePanel,
						"handlungskompetenzNoLernzielkontrolleMessage",
						"handlungskompetenzNoLernzielkontrolleTitle",
						JOptionPane.INFORMATION_MESSAGE);
			
			o.deleteObserver(this);
		}
		
		//get all the associated Lernzielkontrolle if exists for the current apprentice
		if (objFromServer instanceof Vector
				&& o instanceof LernzielkontrolleManager) {
			@SuppressWarnings("unchecked") Vector<Handlungskompetenzlernzielkontrolle> lernzielkontrollen = (Vector<Handlungskompetenzlernzielkontrolle>) objFromServer;
			
			if (motherFrame.getConnection() != null && motherFrame.getConnection().isAdminFor(getID())) {
				lernzielkontrolleAdminPanel.getLernzielkontrollePanel().refreshLernzielkontrolleTable(lernzielkontrollen);
			} else {
				lernzielkontrollePanel.refreshLernzielkontrolleTable(lernzielkontrollen);
			}

			o.deleteObserver(this);
		}
		
		if (objFromServer instanceof Vector
				&& o instanceof HandlungskompetenzManager) {
			@SuppressWarnings("unchecked")
			Vector<Person> personen = (Vector<Person>) objFromServer;

			// Only the admin path requests this data, and auswertungPanel exists only for admins.
			auswertungPanel.fillAuswertungTable(personen);
			personenForPDF = personen;
			
			o.deleteObserver(this);
		}
	}

	/**
	 * Gets the selected apprentice of the combobox.
	 * 
	 * @return the selected apprentice of the combobox
	 */
	public Apprentice getApprentice() {
		return apprentice;
	}

	/**
	 * Sets a apprentice which is shown in the combobox, if it is there.
	 * 
	 * @param apprentice
	 */
	public void setApprentice(Apprentice apprentice) {
		// Only stores the apprentice. Nothing is reloaded until loadAllDataForApprentice or
		// refreshLernzielkontrollen is called.
		this.apprentice = apprentice;
	}
	
	/**
	 * Returns if the main function is printable for the given type.
	 * 
	 * @param type
	 *            to be printed
	 * @return true if the main function is printable
	 */
	@Override
	public boolean isPrintable(int type) {
		// Only print type 0 is supported.
		if (type == 0)
			return true;

		return false;
	}

	/**
	 * Returns the printer if the main function is printable for the given type.
	 * 
	 * @param type
	 *            the type to get the printer
	 * @return the printer or null for not printable type
	 * @see Printer
	 */
	@Override
	public Printer getPrinter(int type) {
		// The PDF depends on the selected tab. The reference book tab yields no printer.
		Component selectedComponent = handlungskompetenzenTabPane.getSelectedComponent();

		if (selectedComponent instanceof LernzielkontrollePanel || selectedComponent instanceof LernzielkontrolleAdminPanel) {
			
			Vector<Handlungskompetenzziel> lernzielkontrolleToDisplayInPdf;
			
			if (selectedComponent instanceof LernzielkontrolleAdminPanel) {
				LernzielkontrolleAdminPanel lernzielkontrolleAdminPanel = (LernzielkontrolleAdminPanel)selectedComponent;
				lernzielkontrolleToDisplayInPdf = lernzielkontrolleAdminPanel.getLernzielkontrollePanel().getTableDisplayedHandlungszieleWithLernzielkontrolle();
			} else {
				LernzielkontrollePanel lernzielkontrollePanel = (LernzielkontrollePanel)selectedComponent;
				lernzielkontrolleToDisplayInPdf = lernzielkontrollePanel.getTableDisplayedHandlungszieleWithLernzielkontrolle();
			}
			
			// With an empty table a warning is shown and null is returned, so nothing is printed.
			if (lernzielkontrolleToDisplayInPdf.size() > 0) {
				return new LernzielkontrolleTablePDFGenerator(lernzielkontrolleToDisplayInPdf, statis, apprentice.getPerson());
			} else {
				MLJOptionPane.showMessageDialog(this.lernzielkontrollePanel, "cantPrintHandlungszielePDFNoData", "failPDFTitle", JOptionPane.WARNING_MESSAGE);
			}
			
		} else if (selectedComponent instanceof AuswertungPanel) {
			
			// Takes the persons as currently shown in the table; an empty list still produces a
			// generator.
			personenForPDF = ((AuswertungPanel)selectedComponent).getTableDisplayedPerson();
			return new AuswertungTablePDFGenerator(personenForPDF);
			
		}
		
		return null;
	}
}
