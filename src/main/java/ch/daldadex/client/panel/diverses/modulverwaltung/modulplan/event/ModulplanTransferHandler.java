/*
 * Carries Modulelement rows by drag and drop from a table backed by ModuleListTableModel into a
 * semester table backed by ModuleSemesterTableModel. createTransferable gathers the model objects
 * of the selected rows into an Object array and wraps it with a JVM-local object flavor. canImport
 * accepts only drops that carry that flavor, and importData appends copies of the elements that
 * the target does not already hold. The rows field is set on export and cleared again in
 * exportDone, and the arrow cursor is restored after a move.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model.ModuleListTableModel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model.ModuleSemesterTableModel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragSource;
import java.util.ArrayList;
import java.util.Vector;

import javax.activation.ActivationDataFlavor;
import javax.activation.DataHandler;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

import org.apache.log4j.Priority;

/**
 * Handles the drag and drop of Modules from the modLibrary to the modPlan.
 *
 */
public class ModulplanTransferHandler extends TransferHandler {

	/** Rows being dragged. */
	private int[] rows = null;

	/** Data Flavor with representation class: Array of Objects. */
	private final DataFlavor localObjectFlavor;

	/** Objects being dragged. */
	private Object[] transferedObjects = null;

	/**
	 * <p>
	 * Constructor for the ModulplanTransferHandler.
	 * </p>
	 */
	public ModulplanTransferHandler() {
		super();
		// The local objectref MIME type hands over the dragged objects as references inside the
		// same JVM, so nothing is serialized.
		localObjectFlavor = new ActivationDataFlavor(Object[].class, "application/x-java-jvm-local-objectref", "Array of items");
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	@Override
	protected Transferable createTransferable(JComponent component) {
		JTable table = (JTable) component;
		// Only a ModuleListTableModel source fills transferedObjects; the semester table is not
		// read here.
		if (table.getModel() instanceof ModuleListTableModel) {
			ModuleListTableModel<Modulelement> model = (ModuleListTableModel<Modulelement>) table.getModel();
			ArrayList<Object> list = new ArrayList<Object>();
			rows = table.getSelectedRows();
			for (int i : rows) {
				// Selected view indices are mapped to model indices because the table may be
				// sorted; for example, view row 0 can be model row 3.
				list.add(model.getDataVector().elementAt(table.convertRowIndexToModel(i)));
			}
			transferedObjects = list.toArray();
		}
		return new DataHandler(transferedObjects, localObjectFlavor.getMimeType());
	}

	/** {@inheritDoc} */
	@Override
	public boolean canImport(TransferSupport info) {
		JTable target = (JTable) info.getComponent();
		boolean canDrop = info.isDrop() && info.isDataFlavorSupported(localObjectFlavor);
		// Gives the user move or no-drop cursor feedback while hovering over the target.
		target.setCursor(canDrop ? DragSource.DefaultMoveDrop : DragSource.DefaultMoveNoDrop);
		return canDrop;
	}

	/** {@inheritDoc} */
	@Override
	public int getSourceActions(JComponent c) {
		return COPY_OR_MOVE;
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	@Override
	public boolean importData(TransferSupport info) {
		// The target must be backed by a ModuleSemesterTableModel; any other model makes the cast
		// fail in the try block below.
		JTable target = (JTable) info.getComponent();
		JTable.DropLocation dropLocation = (JTable.DropLocation) info.getDropLocation();
		ModuleSemesterTableModel<Modulelement> model = (ModuleSemesterTableModel<Modulelement>) target.getModel();
		int index = dropLocation.getRow();
		int max = model.getRowCount();
		if (index < 0 || index > max) {
			index = max;
		}
		target.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		try {
			Object[] modulelementsToDrop = (Object[]) info.getTransferable().getTransferData(localObjectFlavor);
			Vector<Modulelement> modulelementsToAdd = new Vector<Modulelement>();

			for (int i = 0; i < modulelementsToDrop.length; i++) {
				Modulelement modulelementToAdd = (Modulelement) modulelementsToDrop[i];
				// getRowFromXSOS returns -1 when the element is not yet in the semester table, so
				// modules already assigned there are skipped.
				if (model.getRowFromXSOS(modulelementToAdd) == -1) {
					//Kopie der neuen Module erstellen, sodass die Eigenschaften dieses Modules nicht in den MasterDB
					//editiert werden, wenn die Eigenschaften im Semester geaendert werden.
					Modulelement modulelementToAddCopy = new Modulelement();
					modulelementToAddCopy.setID(modulelementToAdd.getID());
					modulelementToAddCopy.setModulname(modulelementToAdd.getModulname());
					modulelementToAddCopy.setAbkuerzung(modulelementToAdd.getAbkuerzung());
					modulelementToAddCopy.setReleasejahr(modulelementToAdd.getReleasejahr());
					modulelementToAddCopy.setLehrberufe(modulelementToAdd.getLehrberufe());
					modulelementToAddCopy.setIdmodulart(modulelementToAdd.getIdmodulart());
					modulelementToAddCopy.setIdlernort(modulelementToAdd.getIdlernort());

					modulelementsToAdd.add(modulelementToAddCopy);
				}
			}

			// All new copies are added in one call after the loop; if every dropped module was
			// already present, the vector is empty.
			model.addData(modulelementsToAdd);

			return true;
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(
					Priority.ERROR,
					getClass(),
					"Beim Drag and Drop von Modulen zum Modulplan in der Klasse "
							+ "ModulplanTransferHandler ist eine Exception aufgetreten.", exception);

			return false;
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void exportDone(JComponent component, Transferable transferable, int action) {
		cleanup(component, action == MOVE);
	}

	/**
	 * Aufraeumen der uebertragenen Daten.
	 *
	 * @param component das JComponent
	 * @param remove uebergeben des Parameters, wegen dem Cursor
	 */
	private void cleanup(JComponent component, boolean remove) {
		// The cursor is reset only after a move that started from this handler, which is when rows
		// was set.
		if (remove && rows != null) {
			component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

		// Clearing rows means a later cleanup without a new export leaves the cursor alone.
		rows = null;
	}
}
