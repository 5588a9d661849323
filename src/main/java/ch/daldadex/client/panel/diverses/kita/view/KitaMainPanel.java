package ch.daldadex.client.panel.diverses.kita.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.kita.KitaPanelManager;
import ch.daldadex.client.panel.diverses.kita.model.KitaKindModel;
import ch.daldadex.client.panel.diverses.kita.observer.KitaKindObserver;
import ch.daldadex.client.panel.diverses.kita.pdf.KitaPDFEvacuationListPrinter;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

import org.apache.log4j.Priority;

/**
 * Hauptpanel(View) des TK KITA Moduls. Es wird hier von allem Funktionen der Panels der Panel zugeteilt.
 * 
 */
public class KitaMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, DaldaDexDefaults, Printable
{

	/** Panel mit den Button auf denen die Funktionen stehen. */
	private KitaButtonsPanel buttonspanel;

	/** Spaltet das Panel in anwesende und nicht anwesende KITA Kinder. */
	private JSplitPane splitPane;

	/** Bildlaufleiste für das Panel in dem die nicht anwesende Kinder int KITA stehen. */
	private JScrollPane notPresentScrollPane;

	/** Bildlaufleiste für das Panel in dem die anwesende Kinder in KITA stehen. */
	private JScrollPane presentScrollPane;

	/** Panel welches die nicht anwesenden KITA Kinder enthält. */
	private NotPresentPanel notPresentPanel;

	/** Panel welches die anwesenden KITA Kinder enthält. */
	private PresentPanel presentPanel;

	/** Panel welches die Bilder der Kinder enthält. */
	private KitaBilderPanel bilderPanel;

	/** Layout für dieses Panel. */
	private TableLayout layoutMainPanel;

	/** The wrap layout. */
	private WrapLayout wrapLayout;

	/** The child information panel. */
	private KitaChildInformationPanel childInformationPanel;

	/** The model. */
	private KitaKindModel model;

	/** The manager. */
	private KitaPanelManager manager;

	/** The selected kita kind. */
	private Kitakind selectedKitaKind;

	/** The kita kinderloaded. */
	private boolean kitaKinderloaded;

	/** The all kinder. */
	private ArrayList<Kitakind> allKinder;

	/**
	 * Instanziert ein neues KitaMainPanel.
	 * 
	 * @param mainFrame
	 *            the main frame
	 */
	public KitaMainPanel(MainFrame mainFrame)
	{
		super(mainFrame);
		double[][] sizesMainPanel = new double[][] { { 4, TableLayout.FILL, 4 },
				{ 4, TableLayout.FILL, 6, 44, 8 } };
		// Columns are 4 px margins around a filling centre. Rows put the split pane in the filling
		// row 1 and the buttons panel in the 44 px row 3, with 4, 6 and 8 px gaps.
		layoutMainPanel = new TableLayout(sizesMainPanel);
		// One WrapLayout instance is shared by both child panels. Cards flow left-aligned and wrap
		// when a row runs out of width.
		wrapLayout = new WrapLayout(FlowLayout.LEFT);
		MLTitledBorder notPresentBorder = new MLTitledBorder("childrenAbsent");
		MLTitledBorder presentBorder = new MLTitledBorder("childrenPresent");
		// Ober panel
		buttonspanel = new KitaButtonsPanel(this);

		// Nicht anwesende Kinder Panel
		notPresentPanel = new NotPresentPanel(this);
		notPresentPanel.setBackground(Color.WHITE);
		notPresentPanel.setBorder(notPresentBorder);
		notPresentPanel.setLayout(wrapLayout);

		// Anwesende Kinder Panel
		presentPanel = new PresentPanel(this);
		presentPanel.setBackground(Color.WHITE);
		presentPanel.setBorder(presentBorder);
		presentPanel.setLayout(wrapLayout);

		// Scroll Panes
		notPresentScrollPane = new JScrollPane(notPresentPanel);
		presentScrollPane = new JScrollPane(presentPanel);

		// Splitpane
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, notPresentScrollPane, presentScrollPane);
		// A weight of 0.2 gives the absent side 20% of any extra width. For example, widening by
		// 100 px adds 20 px on the left and 80 px on the right. The divider starts at 200 px.
		splitPane.setResizeWeight(0.2);
		splitPane.setDividerLocation(200);
		splitPane.setDividerSize(3);
		splitPane.setContinuousLayout(true);
		splitPane.setBorder(null);
		// The divider and the scroll panes are reached through the split pane's children. The
		// divider loses its border, and each scroll pane scrolls 15 px per unit step.
		for (Component component : splitPane.getComponents())
		{
			if (component instanceof BasicSplitPaneDivider)
			{
				((BasicSplitPaneDivider) component).setBorder(null);
			} else if (component instanceof JScrollPane)
			{
				((JScrollPane) component).getVerticalScrollBar().setUnitIncrement(15);
			}
		}

		// alles zusammen bauen
		this.setLoaded(false);
		this.setSize(900, 600);
		this.setLayout(layoutMainPanel);
		this.add(splitPane, "1, 1");
		this.add(buttonspanel, "1, 3");

		// Escape und F1
		new EscapeAndF1Event(this);

	}

	/**
	 * Setzt oder lädt Daten in dieses Panel.
	 * 
	 * @param data
	 *            the data
	 * 
	 * @see ch.daldadex.client.gui.DaldaDexPanel#setData(java.lang.Object)
	 */
	@Override
	public void setData(Object data)
	{
		// Methode wird nicht verwendet
	}

	/**
	 * Lädt alle KITA Kinder(Bildbuttons).
	 * 
	 * @see ch.daldadex.client.gui.DaldaDexPanel#load()
	 */
	@Override
	public void load()
	{
		// This body runs once. Later calls do nothing until setLoaded(false) clears the flag.
		if (!kitaKinderloaded)
		{
			// Model anlegen
			model = new KitaKindModel();
			// Manager anlegen
			manager = new KitaPanelManager(getMainFrame(), this);
			// The observer is attached before loadKinder, so results the manager delivers reach
			// the model.
			manager.addObserver(new KitaKindObserver(model));

			// Alle Kinder holen
			manager.loadKinder();

			// Schlafen um die Kinder zu verzögern und abzuwarten
			try
			{
				// Waits until the observer has handed the children to the model (it then
				// unregisters itself) or the connection to the server ends.
				while (manager.countObservers() > 0 && getMainFrame().getConnection().isConnectedToServer())
					Thread.sleep(10);
			} catch (InterruptedException exception)
			{
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), exception.getMessage(), exception);
			}

			// Kinder aus dem Model holen
			this.allKinder = new ArrayList<Kitakind>();
			this.allKinder = model.getAllKinder();

			// Kinder ins entsprechende Panel hinzufügen
			for (Kitakind kind : this.allKinder)
			{
				// Each child is made the selection before its booking lookup and card creation,
				// because KitaChildInformationPanel reads its name and photo from the selection.
				// After the loop, the last child stays selected.
				this.selectedKitaKind = kind;
				// Each child waits for its booking reply, or until the connection to the server ends.
				manager.getLastBuchungByKind(this.selectedKitaKind);
				// Kleiner Schlaf um die Transaktion abzuwarten
				try
				{
					while (this.selectedKitaKind.getLastBuchung() == null && getMainFrame().getConnection().isConnectedToServer())
						Thread.sleep(10);
				} catch (InterruptedException exception)
				{
					DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), exception.getMessage(), exception);
				}
				// Einbuchung 1 puts the child in the present panel. No booking, or Einbuchung 0,
				// puts it in the absent panel. Any other value shows the child in neither panel.
				if (this.selectedKitaKind.getLastBuchung() != null
						&& this.selectedKitaKind.getLastBuchung().getEinbuchung() == 1)
				{
					// Panel für anwesende Kinder
					childInformationPanel = new KitaChildInformationPanel(this, kind);
					// childInformationPanel and bilderPanel end up pointing at the last card of
					// each type created here.
					presentPanel.add(childInformationPanel);
				} else if (this.selectedKitaKind.getLastBuchung() == null
						|| this.selectedKitaKind.getLastBuchung().getEinbuchung() == 0)
				{
					// Panel für nicht anwesende Kinder
					bilderPanel = new KitaBilderPanel(this, kind);
					notPresentPanel.add(bilderPanel);
				}

			}

			// Panes für D & D vorbereiten
			DropTarget dropTargetPresentPanel = new DropTarget(presentPanel, presentPanel);
			// Each panel is its own DropTargetListener and defaults to move, the only action
			// KitaChildInformationPanel starts drags with.
			dropTargetPresentPanel.setDefaultActions(DnDConstants.ACTION_MOVE);
			this.presentPanel.setDropTarget(dropTargetPresentPanel);
			DropTarget dropTargetNotPresentPanel = new DropTarget(notPresentPanel, notPresentPanel);
			dropTargetNotPresentPanel.setDefaultActions(DnDConstants.ACTION_MOVE);
			this.notPresentPanel.setDropTarget(dropTargetNotPresentPanel);

			// Kinder geladen
			kitaKinderloaded = true;
		}
	}

	/**
	 * Gibt Id dieses Panels zurück.
	 * 
	 * @return the iD
	 * 
	 * @see ch.daldadex.client.gui.DaldaDexPanel#getID()
	 */
	@Override
	public String getID()
	{
		return "002-002-034";
	}

	/**
	 * Gibt Modulname dieses Panels zurück.
	 * 
	 * @return the module name
	 * 
	 * @see ch.daldadex.client.gui.DaldaDexPanel#getModuleName()
	 */
	@Override
	public String getModuleName()
	{
		return "KITA";
	}

	/**
	 * Gibt Beschreibung des Panels zurück.
	 * 
	 * @return the description
	 */
	@Override
	public String getDescription()
	{
		return "Hier können die KITA Kinder verwaltet werden.";
	}

	/**
	 * Gets the not present panel.
	 * 
	 * @return the not present panel
	 */
	public JPanel getNotPresentPanel()
	{
		return notPresentPanel;
	}

	/**
	 * Sets the not present panel.
	 * 
	 * @param notPresentPanel
	 *            the new not present panel
	 */
	public void setNotPresentPanel(NotPresentPanel notPresentPanel)
	{
		this.notPresentPanel = notPresentPanel;
	}

	/**
	 * Gibt zurück, ob die KITA-Kinder geladen sind.
	 * 
	 * @return true, sofern die KITA-Kinder geladen sind
	 */
	public boolean isLoaded()
	{
		return kitaKinderloaded;
	}

	/**
	 * Setzt kita loaded.
	 * 
	 * @param loaded
	 *            the new zur Überpruefung ob das Panel erstellt wurde
	 */
	public void setLoaded(boolean loaded)
	{
		this.kitaKinderloaded = loaded;
	}

	/**
	 * Gibt das gewählte Kind zurück.
	 * 
	 * @return the selected kita kind
	 */
	public Kitakind getSelectedKitaKind()
	{
		return selectedKitaKind;
	}

	/**
	 * Setzt das selektierte KITA-Kind.
	 * 
	 * @param selectedKitaKind
	 *            the new selected kita kind
	 */
	public void setSelectedKitaKind(Kitakind selectedKitaKind)
	{
		this.selectedKitaKind = selectedKitaKind;
	}

	/**
	 * Gibt das Bilder-Panel zurück.
	 * 
	 * @return the bilder panel
	 */
	public KitaBilderPanel getBilderPanel()
	{
		return bilderPanel;
	}

	/**
	 * Setzt das Bilder-Panel.
	 * 
	 * @param bilderPanel
	 *            the new bilder panel
	 */
	public void setBilderPanel(KitaBilderPanel bilderPanel)
	{
		this.bilderPanel = bilderPanel;
	}

	/**
	 * Gets the present panel.
	 * 
	 * @return the present panel
	 */
	public PresentPanel getPresentPanel()
	{
		return presentPanel;
	}

	/**
	 * Sets the present panel.
	 * 
	 * @param presentPanel
	 *            the new present panel
	 */
	public void setPresentPanel(PresentPanel presentPanel)
	{
		this.presentPanel = presentPanel;
	}

	/**
	 * Gets the child information panel.
	 * 
	 * @return the child information panel
	 */
	public KitaChildInformationPanel getChildInformationPanel()
	{
		return childInformationPanel;
	}

	/**
	 * Sets the child information panel.
	 * 
	 * @param childInformationPanel
	 *            the new child information panel
	 */
	public void setChildInformationPanel(KitaChildInformationPanel childInformationPanel)
	{
		this.childInformationPanel = childInformationPanel;
	}

	/**
	 * Gets the manager.
	 * 
	 * @return the manager
	 */
	public KitaPanelManager getManager()
	{
		return manager;
	}

	/**
	 * Sets the manager.
	 * 
	 * @param manager
	 *            the new manager
	 */
	public void setManager(KitaPanelManager manager)
	{
		this.manager = manager;
	}

	/**
	 * Gets the all kinder.
	 * 
	 * @return the all kinder
	 */
	public ArrayList<Kitakind> getAllKinder()
	{
		return allKinder;
	}

	/**
	 * Sets the all kinder.
	 * 
	 * @param allKinder
	 *            the new all kinder
	 */
	public void setAllKinder(ArrayList<Kitakind> allKinder)
	{
		this.allKinder = allKinder;
	}

	/**
	 * Gets the model.
	 * 
	 * @return the model
	 */
	public KitaKindModel getModel()
	{
		return model;
	}

	/**
	 * Sets the model.
	 * 
	 * @param model
	 *            the new model
	 */
	public void setModel(KitaKindModel model)
	{
		this.model = model;
	}

	/**
	 * True wenn das Panel druckbar ist.
	 * 
	 * @param type
	 *            the type
	 * 
	 * @return true, wenn printable, ansonsten false.
	 * @see ch.daldadex.together.print.Printable#isPrintable(int)
	 */
	@Override
	public boolean isPrintable(int type)
	{
		// Only type 0 is printable, which matches getPrinter returning a printer only for type 0.
		if (type == 0)
		{
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Getter für den Drucker.
	 * 
	 * @param type
	 *            the type
	 * 
	 * @return the printer, oder null wenn nicht druckbares Objekt
	 * @see ch.daldadex.together.print.Printable#getPrinter(int)
	 */
	@Override
	public Printer getPrinter(int type)
	{
		if (type == 0)
		{
			// Type 0 yields a new evacuation list printer on every call. Every other type yields
			// null, as isPrintable reports.
			return new KitaPDFEvacuationListPrinter(this);

		} else
		{
			return null;
		}
	}

}
