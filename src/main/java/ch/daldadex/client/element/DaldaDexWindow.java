/*
 * Wraps a given Swing component in an undecorated floating window with a title, four 18-pixel icon
 * labels (print, full screen, minimize to temporary storage, close) and mouse-driven moving and
 * resizing. The window is its own listener for all of these and tells them apart by event source.
 * mouseMoved and mouseReleased call setCursorIcon, which sets the resize flag when the pointer is
 * near an edge. mousePressed records the grab point, and mouseDragged and mouseReleased then
 * either resize or move the window. Every size change repositions the labels and the component by
 * hand, measured from the right edge. Print export only appears after setPrintable builds a popup
 * of per-format items, which actionPerformed routes through the Printer of that index.
 */
package ch.daldadex.client.element;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.dialog.SettingsDialog;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.ml.component.MLJPopupMenu;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * One instance handles key, mouse and action events from the window, its icon labels, the wrapped
 * component and the print menu items, and branches on the event source.
 */
public class DaldaDexWindow extends JWindow implements MouseListener,
		MouseMotionListener, KeyListener, ActionListener, LanguageListener {
	/**
	 * Owner of the JWindow and parent of the dialogs and warnings shown here; it also provides the
	 * temporary document storage that minimizing hands the component to.
	 */
	private MainFrame motherFrame;

	private LinkElement linkElement;

	private JComponent gui;

	/**
	 * When true, viewBar and leftBar are created; otherwise both stay null, so every use of them
	 * sits behind this flag.
	 */
	private boolean floatBackground;

	// Icons
	private ImageIcon iconFull = new ImageIcon(
			DaldaDexWindow.class.getResource("images/Full.gif"));
	private ImageIcon iconFullSelect = new ImageIcon(
			DaldaDexWindow.class.getResource("images/FullSelect.gif"));
	private ImageIcon iconFullBack = new ImageIcon(
			DaldaDexWindow.class.getResource("images/FullBack.gif"));
	private ImageIcon iconFullBackSelect = new ImageIcon(
			DaldaDexWindow.class.getResource("images/FullBackSelect.gif"));
	private ImageIcon iconAbove = new ImageIcon(
			DaldaDexWindow.class.getResource("images/Above.png"));
	private ImageIcon iconAboveSelect = new ImageIcon(
			DaldaDexWindow.class.getResource("images/AboveSelect.png"));
	private ImageIcon iconClose = new ImageIcon(
			DaldaDexWindow.class.getResource("images/Close.gif"));
	private ImageIcon iconCloseSelect = new ImageIcon(
			DaldaDexWindow.class.getResource("images/CloseSelect.gif"));
	private ImageIcon iconPrint = new ImageIcon(
			DaldaDexWindow.class.getResource("images/Print.gif"));
	private ImageIcon iconPrintSelect = new ImageIcon(
			DaldaDexWindow.class.getResource("images/PrintSelect.gif"));

	// Others
	private JLabel labelFull;
	private JLabel labelAbove;
	private JLabel labelClose;
	private JLabel labelPrint;
	private MLJLabel labelTitle;
	/**
	 * Window bounds before entering full screen, restored when leaving it; null until the first
	 * toggle or setWindowToFullScreenOnStart.
	 */
	private Rectangle oldBounds;

	private boolean isFull = false;
	/**
	 * Set by setCursorIcon while the pointer is in an edge band; it decides whether a drag resizes
	 * or moves the window.
	 */
	private boolean resize = false;

	/**
	 * Pointer position inside the window at the last press; moveDaldaDexWindow shifts the window
	 * by the pointer's offset from this point.
	 */
	private int oldX;
	private int oldY;
	/**
	 * Window size captured by setCursorIcon, used by mouseDragged as the reference for the
	 * bottom-right corner band.
	 */
	private int oldWidth;
	private int oldHeight;
	/**
	 * During a drag these hold the raw pointer coordinates, which serve as the new size because
	 * they are measured from the window's top-left corner.
	 */
	private int newWidth;
	private int newHeight;

	private boolean resizable;

	private Color background = new Color(161, 196, 255);

	/**
	 * Distance from the right edge to the print label; each following label sits 25 px further
	 * right. For a width of 400: print 302, full 327, above 352, close 377, so close ends at 395,
	 * leaving a 5 px margin.
	 */
	private int iconDifference = 98;
	private int iconDifferenceJumps = 25;

	private ViewBar viewBar;
	private LeftBar leftBar;

	private Printable printable;

	private MLJPopupMenu menuPrint;
	private MLJMenuItem itemPDF;
	private MLJMenuItem itemPDFTo;
	private MLJMenuItem itemWord;
	private MLJMenuItem itemWordTo;
	private MLJMenuItem itemExcel;
	private MLJMenuItem itemExcelTo;
	private MLJMenuItem itemHTML;
	private MLJMenuItem itemHTMLTo;

	/**
	 * Floor of 100 x 80 that is applied again at every resize drag.
	 */
	Dimension minSizeDimension;

	/**
	 * The constructor.
	 * 
	 * @param motherFrame
	 *            the mother frame
	 * @param title
	 *            the title
	 * @param gui
	 *            the component
	 * @param linkElement
	 *            the link element
	 * @param floatBackground
	 *            true if background
	 */
	public DaldaDexWindow(MainFrame motherFrame, String title, JComponent gui,
			LinkElement linkElement, boolean floatBackground) {
		super(motherFrame);
		this.motherFrame = motherFrame;
		this.linkElement = linkElement;
		this.gui = gui;
		this.floatBackground = floatBackground;

		// Set resizable
		setResizable(true);

		// Key listeners go on the window, its content pane, every label and the component, so
		// Escape closes the window wherever the focus is.
		addKeyListener(this);
		getContentPane().addKeyListener(this);

		// Add itself as listener
		LangLoader.newInstance(this);

		// The window surrounds the component's current bounds. For a component at (100,200) of
		// size 300x200, the window becomes (95,182) at 310x236, and the component is later placed
		// at (5,30) inside it.
		Rectangle rec = gui.getBounds();
		setBounds(rec.x - 5, rec.y - 18, rec.width + 10, rec.height + 36);

		minSizeDimension = new Dimension(100, 80);
		setMinimumSize(minSizeDimension);
		getContentPane().setMinimumSize(minSizeDimension);

		setBackground(background);
		getContentPane().setBackground(background);

		addMouseListener(this);
		addMouseMotionListener(this);

		labelFull = new JLabel(iconFull);
		labelAbove = new JLabel(iconAbove);
		labelClose = new JLabel(iconClose);
		labelPrint = new JLabel(iconPrint);
		labelTitle = new MLJLabel(title);

		// The print label stays hidden until setPrintable supplies something to print.
		labelPrint.setVisible(false);

		labelTitle.setForeground(Color.BLACK);
		// Tooltips are wrapped in HTML, and their text comes from the language loader at
		// construction time.
		labelFull.setToolTipText("<html><BODY>"
				+ LangLoader.getTranslation("fullScreenDaldaDexWindow")
				+ "</BODY></html>");
		labelAbove.setToolTipText("<html><BODY>"
				+ LangLoader.getTranslation("minimizeDaldaDexWindow")
				+ "</BODY></html>");
		labelClose.setToolTipText("<html><BODY>"
				+ LangLoader.getTranslation("closeDaldaDexWindow")
				+ "</BODY></html>");
		labelPrint.setToolTipText("<html><BODY>"
				+ LangLoader.getTranslation("printDaldaDexWindow")
				+ "</BODY></html>");
		labelTitle.setFont(new Font("Arial", Font.BOLD, 14));

		labelTitle.setBounds(10, 0, 200, 25);
		// These offsets equal width - 98, -73, -48 and -23 of the window, because the window is
		// rec.width + 10 wide; they match the formula used after every resize.
		labelPrint.setBounds(rec.width - 88, 5, 18, 18);
		labelFull.setBounds(rec.width - 63, 5, 18, 18);
		labelAbove.setBounds(rec.width - 38, 5, 18, 18);
		labelClose.setBounds(rec.width - 13, 5, 18, 18);
		// The component is moved into window coordinates with its width unchanged, which leaves a
		// 5 px margin on each side.
		gui.setBounds(5, 30, rec.width, rec.height);

		labelTitle.addKeyListener(this);
		labelFull.addKeyListener(this);
		labelAbove.addKeyListener(this);
		labelClose.addKeyListener(this);
		labelPrint.addKeyListener(this);
		gui.addKeyListener(this);

		labelFull.addMouseListener(this);
		labelAbove.addMouseListener(this);
		labelClose.addMouseListener(this);
		labelPrint.addMouseListener(this);

		// With a null layout every position is absolute, so each resize path must reposition the
		// labels and the component itself.
		getContentPane().setLayout(null);

		getContentPane().add(labelFull);
		getContentPane().add(labelAbove);
		getContentPane().add(labelClose);
		getContentPane().add(labelPrint);
		getContentPane().add(gui);

		// In floating mode the title label sits inside the gradient bar instead of the content
		// pane. The bars are added after the labels and the component, so in Swing's z-order they
		// lie beneath them.
		if (floatBackground) {
			viewBar = new ViewBar(this, title);
			viewBar.setBounds(0, 0, getWidth() - 80, 30);
			viewBar.setLayout(null);
			viewBar.add(labelTitle);
			getContentPane().add(viewBar);

			leftBar = new LeftBar(this);
			leftBar.setBounds(0, 0, 10, getHeight() - 60);

			getContentPane().add(leftBar);
		} else {
			getContentPane().add(labelTitle);
		}

		Utils.addMouseListenerToAll(gui, this);
	}

	/**
	 * Set close label.
	 * 
	 * @param labelClose
	 *            the JLabel type close
	 */
	public void setLabelClose(JLabel labelClose) {
		// Only the field is replaced; the new label is neither added to the content pane nor given
		// listeners, while mouseClicked compares event sources against this field.
		this.labelClose = labelClose;
	}

	/**
	 * Get label close.
	 * 
	 * @return the close JLabel
	 */
	public JLabel getLabelClose() {
		return labelClose;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		Object obj = e.getSource();
		// Minimize: when the component is a MainFunction, its content information is first copied
		// into the link element. The document is then parked in temporary storage, and only
		// afterwards is the window disposed.
		if (obj.equals(labelAbove)) {
			if (gui instanceof MainFunction) {
				linkElement
						.setContentInformations(((MainFunction) gui)
								.getContentInformations());
			}

			motherFrame.getStartPanel().getTemporaryDocumentStorageView()
					.addDocument(linkElement, gui);
			dispose();
		} else if (obj.equals(labelClose)) {
			dispose();
		} else if (obj.equals(labelFull)) {
			// Bounds are captured only when entering full screen. Leaving passes the bounds stored
			// at entry, so the window returns to where it was.
			isFull = !isFull;
			// Remember the current bounds so that they can be restored later
			if (isFull) {
				oldBounds = getBounds();
			}
			setIconElementsOnWindow(oldBounds);
		} else if ((obj.equals(labelPrint)) && (menuPrint != null)) {
			menuPrint.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * Set particular icons on their position.
	 * 
	 * @param oldBounds
	 *            the old bounds
	 */
	public void setIconElementsOnWindow(Rectangle oldBounds) {
		// In this branch, assigning oldBounds changes only the parameter; the field keeps the
		// bounds saved by mouseClicked or setWindowToFullScreenOnStart.
		if (isFull) {
			labelFull.setIcon(iconFullBack);
			oldBounds = getBounds();
			// The maximum window bounds exclude desktop areas such as taskbars, but the window is
			// placed at 0,0 rather than at their origin.
			Rectangle d = GraphicsEnvironment.getLocalGraphicsEnvironment()
					.getMaximumWindowBounds();
			setBounds(0, 0, d.width, d.height);
			labelPrint.setLocation(d.width - iconDifference, 5);
			labelFull.setLocation(d.width
					- (iconDifference - iconDifferenceJumps), 5);
			labelAbove.setLocation(d.width
					- (iconDifference - iconDifferenceJumps * 2), 5);
			labelClose.setLocation(d.width
					- (iconDifference - iconDifferenceJumps * 3), 5);
			// On a 1920x1040 area the component gets (5,30) at 1910x1004, the same 10 px and 36 px
			// trims as the constructor.
			gui.setBounds(5, 30, d.width - 10, d.height - 36);

			validate();
		} else if (oldBounds != null) {
			labelFull.setIcon(iconFull);
			this.oldBounds = oldBounds;
			setBounds(oldBounds);
			labelPrint.setLocation(oldBounds.width - iconDifference, 5);
			labelFull.setLocation(oldBounds.width
					- (iconDifference - iconDifferenceJumps), 5);
			labelAbove.setLocation(oldBounds.width
					- (iconDifference - iconDifferenceJumps * 2), 5);
			labelClose.setLocation(oldBounds.width
					- (iconDifference - iconDifferenceJumps * 3), 5);
			gui.setBounds(5, 30, oldBounds.width - 10, oldBounds.height - 36);

			validate();
		}

		// The bars are not laid out automatically, so they are resized here to match the new
		// window size.
		if (floatBackground) {
			viewBar.setBounds(0, 0, getWidth() - 80, 30);
			viewBar.repaint();

			leftBar.setBounds(0, 30, 10, getHeight() - 60);
			leftBar.repaint();
		}
	}

	/**
	 * Hovering swaps in the highlighted icon and a hand cursor; for the full label the icon pair
	 * follows isFull, so the highlight matches the current mode.
	 */
	public void mouseEntered(MouseEvent e) {
		Object obj = e.getSource();
		if (obj.equals(labelAbove)) {
			setCursor(new Cursor(Cursor.HAND_CURSOR));
			labelAbove.setIcon(iconAboveSelect);
		}
		if (obj.equals(labelClose)) {
			setCursor(new Cursor(Cursor.HAND_CURSOR));
			labelClose.setIcon(iconCloseSelect);
		}
		if (obj.equals(labelFull)) {
			setCursor(new Cursor(Cursor.HAND_CURSOR));
			if (isFull) {
				labelFull.setIcon(iconFullBackSelect);
			} else {
				labelFull.setIcon(iconFullSelect);
			}
		}
		if (obj.equals(labelPrint)) {
			setCursor(new Cursor(Cursor.HAND_CURSOR));
			labelPrint.setIcon(iconPrintSelect);
		}
	}

	public void mouseExited(MouseEvent e) {
		Object obj = e.getSource();
		if (obj.equals(labelAbove)) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			labelAbove.setIcon(iconAbove);
		}
		if (obj.equals(labelClose)) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			labelClose.setIcon(iconClose);
		}
		if (obj.equals(labelFull)) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			if (isFull) {
				labelFull.setIcon(iconFullBack);
			} else {
				labelFull.setIcon(iconFull);
			}
		}
		if (obj.equals(labelPrint)) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			labelPrint.setIcon(iconPrint);
		}
	}

	public void mousePressed(MouseEvent e) {
		// A press anywhere brings an inactive window to the front before any move or resize
		// starts.
		if (!isActive()) {
			toFront();
		}

		// Only presses on the window itself start a gesture. newWidth and newHeight are reset to
		// the current size, so releasing without dragging keeps the size.
		if (e.getSource().equals(this)) {
			oldX = e.getX();
			oldY = e.getY();
			newWidth = getWidth();
			newHeight = getHeight();
			setCursor(new Cursor(Cursor.MOVE_CURSOR));
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (e.getSource().equals(this)) {
			if (resize) {
				resize = false;
				// Only the width is floored here; Window.setSize also enlarges either dimension to
				// the minimum size set earlier.
				if (newWidth <= 100) {
					newWidth = 100;
				}
				setSize(newWidth, newHeight);
				labelPrint.setLocation(newWidth - iconDifference, 5);
				labelFull.setLocation(newWidth
						- (iconDifference - iconDifferenceJumps), 5);
				labelAbove.setLocation(newWidth
						- (iconDifference - iconDifferenceJumps * 2), 5);
				labelClose.setLocation(newWidth
						- (iconDifference - iconDifferenceJumps * 3), 5);
				gui.setBounds(5, 30, newWidth - 10, newHeight - 36);

				validate();
			} else {
				// Without resizing, the release position gives the last move step.
				moveDaldaDexWindow(e.getX(), e.getY());
			}
		}

		if (floatBackground) {
			viewBar.setBounds(0, 0, getWidth() - 80, 30);
			viewBar.repaint();

			leftBar.setBounds(0, 30, 5, getHeight() - 60);
			leftBar.repaint();
		}

		// Re-running edge detection at the release point refreshes resize, oldWidth and oldHeight
		// for the next gesture.
		setCursorIcon(e.getX(), e.getY());
		repaint();
	}

	public void keyPressed(KeyEvent e) {
		// Escape closes the window without parking the document in storage.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			dispose();
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
		// Whichever edge was grabbed, resizing treats the pointer as the new bottom-right corner,
		// so dragging to (350,260) makes the window 350x260.
		newWidth = e.getX();
		newHeight = e.getY();
		if (resize) {
			setMinimumSize(minSizeDimension);
			getContentPane().setMinimumSize(minSizeDimension);

			setSize(newWidth, newHeight);
			validate();
		} else {
			// Moving shifts the window by the pointer's offset from the grab point. Because the
			// window follows the pointer, each event applies only the movement since the last one.
			moveDaldaDexWindow(newWidth, newHeight);
		}
		// A move drag that passes into the bottom-right 5 px band, measured against the size from
		// the last setCursorIcon call, switches to resizing mid-drag.
		if (newHeight < oldHeight && newHeight > oldHeight - 5
				&& newWidth <= oldWidth && newWidth > oldWidth - 5) {
			setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
			resize = true;
		}
	}

	/**
	 * Cursor shape and the resize flag follow the pointer while no button is held.
	 */
	public void mouseMoved(MouseEvent e) {
		setCursorIcon(e.getX(), e.getY());
	}

	/**
	 * Set the window is resizable.
	 * 
	 * @param resizable
	 *            true if resizable
	 */
	public void setResizable(boolean resizable) {
		// Only this field is stored; it enables or disables the edge bands in setCursorIcon.
		this.resizable = resizable;
	}

	/**
	 * Get if the window is resizable.
	 * 
	 * @return true if window is resizable, else false
	 */
	public boolean isResizable() {
		return resizable;
	}

	/**
	 * The panel that contains the view bar.
	 * 
	 * @see JPanel
	 * @see MLJLabel
	 * 
	 */
	private class ViewBar extends JPanel implements LanguageListener {
		private DaldaDexWindow outer;

		private String titleKey;
		private String title;
		private LangLoader loader;

		/**
		 * The constructor.
		 * 
		 * @param outer
		 *            the window the bar belongs to
		 * @param titleKey
		 *            the key of the title
		 */
		public ViewBar(DaldaDexWindow outer, String titleKey) {
			this.outer = outer;
			this.titleKey = titleKey;

			// Registers the bar as a language listener and resolves the key once; the window
			// passes its title string as the key.
			loader = LangLoader.newInstance(this);
			title = loader.getValue(titleKey);
		}

		/**
		 * A gradient runs from the darker background at the left to the plain background at x =
		 * width - 80 (320 for a 400-wide window) and fills the whole 30 px bar before the title is
		 * drawn at (5,20). super.paint is not called, so the bar's child label is not drawn
		 * through this method.
		 */
		public void paint(Graphics g) {
			// Get the width
			int length = outer.getWidth();

			// Paint the gradient
			Graphics2D g2d = (Graphics2D) g;

			float width = length - 80;

			g2d.setPaint(new GradientPaint(0F, 0F, background.darker(), width,
					15F, background, false));
			g.fillRect(0, 0, length, 30);

			g.setColor(Color.BLACK);
			g.setFont(new Font("Arial", Font.BOLD, 14));

			g.drawString(title, 5, 20);
		}

		/**
		 * A language change replaces the drawn text and repaints the bar.
		 */
		public void setTranslatedText(String title) {
			this.title = title;

			this.revalidate();
			this.repaint();
		}

		public String getKey() {
			return titleKey;
		}

		public void setTranslatedToolTipText(String text) {
		}

		/**
		 * A null key means the bar has no tooltip to translate.
		 */
		public String getToolTipTextKey() {
			return null;
		}
	}

	/**
	 * The panel that contains the color bar.
	 * 
	 * @see JPanel
	 * 
	 */
	public class LeftBar extends JPanel {
		private DaldaDexWindow outer;

		/**
		 * The constructor.
		 * 
		 * @param outer
		 *            the window the bar belongs to
		 */
		public LeftBar(DaldaDexWindow outer) {
			this.outer = outer;
		}

		/**
		 * The gradient goes from (0,0) to (15, height - 60), but only a 5 px wide column spanning
		 * the window height is filled.
		 */
		public void paint(Graphics g) {
			// Get the height
			int height = outer.getHeight();

			// Paint the gradient
			Graphics2D g2d = (Graphics2D) g;

			float h = height - 60;

			g2d.setPaint(new GradientPaint(0F, 0F, background.darker(), 15F, h,
					background, false));
			g.fillRect(0, 0, 5, height);
		}
	}

	/**
	 * Language callbacks for the window itself: translated text replaces the title label, looked
	 * up under the key "title".
	 */
	public void setTranslatedText(String text) {
		labelTitle.setText(text);
	}

	public String getKey() {
		return "title";
	}

	public void setTranslatedToolTipText(String text) {
	}

	public String getToolTipTextKey() {
		return "";
	}

	/**
	 * Opens the exported file with the desktop's default application when that is supported;
	 * otherwise it runs the configured tool with the file path as its single argument. Any failure
	 * prints the stack trace and warns with the tool's file name.
	 */
	private void runFilePrint(File file, File tool) {
		try {
			if (Desktop.isDesktopSupported()) {
				Desktop.getDesktop().open(file);
			} else if (!Desktop.isDesktopSupported()) {
				Runtime.getRuntime().exec(
						new String[] { tool.toString(), file.toString() });
			}
		} catch (Exception exc) {
			exc.printStackTrace();
			Messager.showWarning(motherFrame, "error",
					"toolPathNotFund", "("+tool.getName()+")",0);
		}
	}

	/**
	 * Four parallel blocks map printer indexes 0 to 3 to PDF, Word, Excel and HTML. A "To" item
	 * asks for the target through a save dialog, while the plain item uses the configured default
	 * path. The file returned by Printer.start is then opened with the configured tool.
	 * PrinterException gives a format-specific warning; any other exception reports a
	 * configuration read error.
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if ((obj.equals(itemPDF)) || (obj.equals(itemPDFTo))) {
			Printer print = printable.getPrinter(0);

			// A missing printer ends the whole handler silently.
			if (print == null)
				return;

			// Start printing
			try {
				File fPrintTo = null;
				if (obj.equals(itemPDFTo)) {
					FileDialog fDlg = new FileDialog(motherFrame, "Pfad",
							FileDialog.SAVE);
					fDlg.setVisible(true);
					String dir = fDlg.getDirectory();
					String file = fDlg.getFile();

					// FileDialog returns null for the directory or the file when cancelled, in
					// which case nothing is printed.
					if ((dir != null) && (file != null))
						fPrintTo = new File(dir + file);
					else if ((dir == null) || (file == null))
						return;
				} else {
					fPrintTo = new File(ConfigXMLDomHandler.getInstance()
							.getDefaultPath());
				}

				File toolPath = new File(ConfigXMLDomHandler.getInstance()
						.getAdobe());
				File path = print.start(fPrintTo, ".pdf", true);
				runFilePrint(path, toolPath);
			} catch (PrinterException pExc) {
				Messager.showWarning(motherFrame, "error",
						"errorMessageStartPDFPrint",0);
			} catch (Exception exc) {
				Messager.showWarning(motherFrame, "error",
						"errorMessageReadConfig",0);
			}
		}

		if ((obj.equals(itemWord)) || (obj.equals(itemWordTo))) {
			Printer print = printable.getPrinter(1);

			if (print == null)
				return;

			// Start printing
			try {
				File fPrintTo = null;
				if (obj.equals(itemWordTo)) {
					FileDialog fDlg = new FileDialog(motherFrame, "Pfad",
							FileDialog.SAVE);
					fDlg.setVisible(true);
					String dir = fDlg.getDirectory();
					String file = fDlg.getFile();

					if ((dir != null) && (file != null))
						fPrintTo = new File(dir + file);
					else if ((dir == null) || (file == null))
						return;
				} else {
					fPrintTo = new File(ConfigXMLDomHandler.getInstance()
							.getDefaultPath());
				}

				File toolPath = new File(ConfigXMLDomHandler.getInstance()
						.getWord());
				File path = print.start(fPrintTo, ".doc", true);
				runFilePrint(path, toolPath);
			} catch (PrinterException pExc) {
				Messager.showWarning(motherFrame, "error",
						"errorMessageStartWordPrint",0);
			} catch (Exception exc) {
				exc.printStackTrace();
				Messager.showWarning(motherFrame, "error",
						"errorMessageReadConfig",0);
			}
		}

		if ((obj.equals(itemExcel)) || (obj.equals(itemExcelTo))) {
			Printer print = printable.getPrinter(2);

			if (print == null)
				return;

			// Start printing
			try {
				File fPrintTo = null;
				if (obj.equals(itemExcelTo)) {
					FileDialog fDlg = new FileDialog(motherFrame, "Pfad",
							FileDialog.SAVE);
					fDlg.setVisible(true);
					String dir = fDlg.getDirectory();
					String file = fDlg.getFile();

					if ((dir != null) && (file != null))
						fPrintTo = new File(dir + file);
					else if ((dir == null) || (file == null))
						return;
				} else {
					fPrintTo = new File(ConfigXMLDomHandler.getInstance()
							.getDefaultPath());
				}

				File toolPath = new File(ConfigXMLDomHandler.getInstance()
						.getExcel());
				File path = print.start(fPrintTo, ".xls", true);
				runFilePrint(path, toolPath);
			} catch (PrinterException pExc) {
				Messager.showWarning(motherFrame, "error",
						"errorMessageStartExcelPrint",0);
			} catch (Exception exc) {
				Messager.showWarning(motherFrame, "error",
						"errorMessageReadConfig",0);
			}
		}

		if ((obj.equals(itemHTML)) || (obj.equals(itemHTMLTo))) {
			Printer print = printable.getPrinter(3);

			if (print == null)
				return;

			// Start printing
			try {
				File fPrintTo = null;
				if (obj.equals(itemHTMLTo)) {
					FileDialog fDlg = new FileDialog(motherFrame, "Pfad",
							FileDialog.SAVE);
					fDlg.setVisible(true);
					String dir = fDlg.getDirectory();
					String file = fDlg.getFile();

					if ((dir != null) && (file != null))
						fPrintTo = new File(dir + file);
					else if ((dir == null) || (file == null))
						return;
				} else {
					fPrintTo = new File(ConfigXMLDomHandler.getInstance()
							.getDefaultPath());
				}

				File toolPath = new File(ConfigXMLDomHandler.getInstance()
						.getBrowser());
				File path = print.start(fPrintTo, ".html", true);
				runFilePrint(path, toolPath);
			} catch (PrinterException pExc) {
				Messager.showWarning(motherFrame, "error",
						"errorMessageStartHTMLPrint",0);
			} catch (Exception exc) {
				Messager.showWarning(motherFrame, "error",
						"errorMessageReadConfig",0);
			}
		}
	}

	/*
	 * Opens the print popup menu at the mouse position on a popup trigger.
	 */
	@Override
	public void processMouseEvent(MouseEvent event) {
		if (event.isPopupTrigger()) {
			if (menuPrint != null) {
				menuPrint
						.show(event.getComponent(), event.getX(), event.getY());
			}
		}
		super.processMouseEvent(event);
	}

	/**
	 * Shows the print label and rebuilds the popup from scratch. A group of two items is added for
	 * each index the printable supports, and separators only go between groups because of the
	 * component count check. Items for unsupported formats stay null, so actionPerformed never
	 * matches them.
	 */
	public void setPrintable(Printable printable) {
		this.printable = printable;

		labelPrint.setVisible(true);

		menuPrint = new MLJPopupMenu("print");

		if (printable.isPrintable(0)) {
			itemPDF = new MLJMenuItem("printPDF", SettingsDialog.ICON_ACROBAT);
			itemPDFTo = new MLJMenuItem("printPDFTo", SettingsDialog.ICON_ACROBAT);

			itemPDF.setMnemonic('P');

			itemPDF.addActionListener(this);
			itemPDFTo.addActionListener(this);

			menuPrint.add(itemPDF);
			menuPrint.add(itemPDFTo);
		}

		if (printable.isPrintable(1)) {
			itemWord = new MLJMenuItem("printWord", SettingsDialog.ICON_WORD);
			itemWordTo = new MLJMenuItem("printWordTo", SettingsDialog.ICON_WORD);

			itemWord.setMnemonic('W');

			itemWord.addActionListener(this);
			itemWordTo.addActionListener(this);

			if (menuPrint.getComponentCount() > 0) {
				menuPrint.addSeparator();
			}

			menuPrint.add(itemWord);
			menuPrint.add(itemWordTo);
		}

		if (printable.isPrintable(2)) {
			itemExcel = new MLJMenuItem("printExcel", SettingsDialog.ICON_EXCEL);
			itemExcelTo = new MLJMenuItem("printExcelTo", SettingsDialog.ICON_EXCEL);

			itemExcel.setMnemonic('E');

			itemExcel.addActionListener(this);
			itemExcelTo.addActionListener(this);

			if (menuPrint.getComponentCount() > 0) {
				menuPrint.addSeparator();
			}

			menuPrint.add(itemExcel);
			menuPrint.add(itemExcelTo);
		}

		if (printable.isPrintable(3)) {
			itemHTML = new MLJMenuItem("printHTML", SettingsDialog.ICON_HTML);
			itemHTMLTo = new MLJMenuItem("printHTMLTo", SettingsDialog.ICON_HTML);

			itemHTML.setMnemonic('H');

			itemHTML.addActionListener(this);
			itemHTMLTo.addActionListener(this);

			if (menuPrint.getComponentCount() > 0) {
				menuPrint.addSeparator();
			}

			menuPrint.add(itemHTML);
			menuPrint.add(itemHTMLTo);
		}

		getContentPane().add(menuPrint);

		// Mouse events are enabled so that processMouseEvent sees popup triggers on the window.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public Printable getPrintable() {
		return printable;
	}

	/**
	 * The four branches together give position + (pointer - grab point). Grabbing at (50,10) and
	 * dragging to (70,5) moves a window at (200,100) to (220,95).
	 */
	private void moveDaldaDexWindow(int xAxisMouse, int yAxisMouse) {
		Point pos = getLocation();
		if (xAxisMouse > oldX) {
			int resX = xAxisMouse - oldX;
			if (yAxisMouse > oldY) {
				int resY = yAxisMouse - oldY;
				setLocation(pos.x + resX, pos.y + resY);
			} else {
				int resY = oldY - yAxisMouse;
				setLocation(pos.x + resX, pos.y - resY);
			}
		} else {
			int resX = oldX - xAxisMouse;
			if (yAxisMouse > oldY) {
				int resY = yAxisMouse - oldY;
				setLocation(pos.x - resX, pos.y + resY);
			} else {
				int resY = oldY - yAxisMouse;
				setLocation(pos.x - resX, pos.y - resY);
			}
		}
	}

	/**
	 * Corners are tested before edges, so a corner band wins over the edges it touches. For a
	 * 400x300 window: (398,298) gives SE, (200,298) gives S, (398,150) gives E, and (200,3) gives
	 * N. The bottom band is y 296 to 299 while the top band is y 0 to 5, so presses in the top 6
	 * px resize instead of moving.
	 */
	private void setCursorIcon(int x, int y) {
		oldWidth = getWidth();
		oldHeight = getHeight();

		if (isResizable()) {
			if (y < oldHeight && y > oldHeight - 5 && x <= oldWidth
					&& x > oldWidth - 5) {
				resize = true;
				setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
			} else if (y >= 0 && y <= 5 && x <= oldWidth && x > oldWidth - 5) {
				resize = true;
				setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
			} else if (y >= 0 && y <= 5 && x >= 0 && x < 5) {
				resize = true;
				setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
			} else if (y < oldHeight && y > oldHeight - 5 && x >= 0 && x < 5) {
				resize = true;
				setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
			} else if (y < oldHeight && y > oldHeight - 5 && x < oldWidth - 5) {
				resize = true;
				setCursor(new Cursor(Cursor.S_RESIZE_CURSOR));
			} else if (y >= 0 && y <= 5) {
				resize = true;
				setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
			} else if (x <= oldWidth && x > oldWidth - 5 && y < oldHeight - 5) {
				resize = true;
				setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
			} else if (x >= 0 && x <= 5) {
				resize = true;
				setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
			} else {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				resize = false;
			}
		} else {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			resize = false;
		}
	}

	/**
	 * DaldaDexWindow opens directly as max-window with the right size if opened
	 * with this method before.
	 * 
	 * @param boundsMinimized
	 *            the minimized bounds before
	 */
	public void setWindowToFullScreenOnStart(Rectangle boundsMinimized) {
		// Only state is set; nothing is resized here. A later setIconElementsOnWindow call fills
		// the screen, and the first click on the full label flips isFull to false and restores
		// boundsMinimized.
		this.isFull = true;
		oldBounds = boundsMinimized;
	}
}
