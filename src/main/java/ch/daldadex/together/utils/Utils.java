/*
 * A static toolbox for a Swing desktop client. It covers passwords, SMTP mail and mailto links,
 * date, number and version formatting, file and image conversion, and recursive walks over
 * component trees that set listeners, cursors and input state. Most methods stand alone and build
 * their own formatters, streams and random generators on each call. The shared static state is the
 * developer-mode flag with its user-name constant, plus the size limits read by the e-mail and
 * upload checks. Date helpers chain through one another: formatDateString, getGregorianCalendar
 * and calcDifferenceOfYears together produce calculateAgeInYears.
 */
package ch.daldadex.together.utils;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.interfaces.DaldaDexMainFrame;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.xsos.system.XSOS;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.sql.Blob;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.imageio.ImageIO;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.View;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.log4j.Priority;
import org.imgscalr.Scalr;

/**
 * Every member is static, and the only mutable state is isSpecialMode, so callers never need an
 * instance.
 */
public class Utils {

	private static final int def = 100;
	/**
	 * Characters that make up USER_TYPE, the user name that isDeveloperMode compares against.
	 */
	private static final char chars[] = { 'd', 'e', 'v', '0', '0', '0', '1' };
	private static final String USER_TYPE = new String(chars);
	/**
	 * When false, isDeveloperMode returns false at once and never reads the system property.
	 */
	private static boolean isSpecialMode = true;
	/**
	 * Marker that openExternUrlInBrowser looks for in an anchor's attributes before it opens the
	 * href in the system browser.
	 */
	private static final String HTML_ANCHOR_TARGET_OPEN_LINK_IN_BROWSER = "daldadex_new_window";
	public static final String DATEFORMAT_DAY_MONTH_YEAR = "dd.MM.yyyy";
	public static final String DATEFORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd";
	/**
	 * Equals 10 * 1024 * 1024 bytes, which matches MAX_FILE_UPLOAD_SIZE_IN_MB; isFilesSizeTooBig
	 * compares against it.
	 */
	private static final int MAX_FILE_UPLOAD_SIZE = 10485760;
	public static final int MAX_FILE_UPLOAD_SIZE_IN_MB = 10;

	/**
	 * Turns the allowed characters into an array and delegates to the char[] overload, so each
	 * character of the string is one equally likely choice.
	 */
	public static String createPwd(int pwdlenght, String allowedChars) {
		char[] ALLOWED_CHARACTERS = allowedChars.toCharArray();
		return createPwd(pwdlenght, ALLOWED_CHARACTERS);

	}

	/**
	 * Uses a fixed alphabet of upper and lower case letters, digits and a few symbols.
	 */
	public static String createPwd(int pwdlenght) {
		return createPwd(pwdlenght, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456879&%*_");
	}

	/**
	 * Each position is drawn on its own from a fresh SecureRandom with nextInt(bound), so all
	 * characters are equally likely; length 0 yields "", and an empty alphabet makes nextInt throw
	 * IllegalArgumentException.
	 */
	public static String createPwd(int pwdlenght, char[] allowedChars) {
		SecureRandom srandom = new SecureRandom();

		char[] buff = new char[pwdlenght];
		for (int i = 0; i < pwdlenght; ++i) {
			buff[i] = allowedChars[srandom.nextInt(allowedChars.length)];
		}
		return new String(buff);
	}

	/**
	 * Sends one plain-text UTF-8 mail to a single recipient over SMTP with authentication and
	 * STARTTLS, logging in with the sender address and password; attachments are optional.
	 */
	public static void sendEmail(String host, int port, final String fromAddress, final String password, String toAddress, String subject, String text, ArrayList<String> attachFiles, Boolean debug) throws AddressException, MessagingException, NullPointerException {

		// An empty required argument is reported as a NullPointerException; a null one fails
		// inside isEmpty with the same exception type.
		if (host.isEmpty() == true || fromAddress.isEmpty() == true || password.isEmpty() == true || toAddress.isEmpty() == true) {
			throw new NullPointerException("Mindestens einer der Pflichtparameter ist null.");
		}

		Properties properties = new Properties();
		properties.put("mail.smtp.auth", "true");
		properties.put("mail.smtp.starttls.enable", "true");
		properties.put("mail.smtp.host", host);
		properties.put("mail.smtp.port", port);

		// The session authenticates with the sender address as the user name, so the SMTP account
		// has to be the From address.
		Session session = Session.getInstance(properties, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(fromAddress, password);
			}
		});
		// The Boolean is unboxed here, so a null debug flag throws NullPointerException.
		session.setDebug(debug);

		Message message = new MimeMessage(session);
		InternetAddress from = new InternetAddress(fromAddress);
		InternetAddress to = new InternetAddress(toAddress);
		InternetAddress[] toAddresses = { to };

		message.setFrom(from);
		message.setRecipients(Message.RecipientType.TO, toAddresses);
		message.setSubject(subject);
		message.setSentDate(new Date());

		Multipart multipart = new MimeMultipart();

		// Files above MAX_SIZE_EMAIL_ATTACHEMENT are left out without an error; one such file is
		// enough to append a translated note to the body.
		if (attachFiles != null && attachFiles.size() > 0) {
			boolean haveFilesCorrektSize = true;
			for (String filePath : attachFiles) {

				File logFile = new File(filePath);

				// length() returns 0 for a missing file, so a missing path passes this check and
				// only fails when the message is written out during send.
				if (logFile.length() <= MAX_SIZE_EMAIL_ATTACHEMENT) {
					MimeBodyPart attachPart = new MimeBodyPart();

					DataSource source = new FileDataSource(filePath);
					DataHandler dataHandler = new DataHandler(source);
					String filename = new File(filePath).getName();
					attachPart.setDataHandler(dataHandler);
					attachPart.setFileName(filename);
					multipart.addBodyPart(attachPart);
				} else {
					haveFilesCorrektSize = false;
				}
			}

			if (haveFilesCorrektSize == false) {
				// The limit is shown in whole megabytes: 20 * 1024 * 1024 / 1024 / 1024 gives 20.
				text += "\n\n\n" + LangLoader.getTranslation("attachmentToBigStart") + " " + MAX_SIZE_EMAIL_ATTACHEMENT / 1024 / 1024 + " " + LangLoader.getTranslation("attachmentToBigEnd");
			}
		}

		// The text part is added after the attachments, so it ends up as the last body part of the
		// multipart message.
		MimeBodyPart messageBodyPart = new MimeBodyPart();
		messageBodyPart.setContent(text, "text/plain; charset=utf-8");
		multipart.addBodyPart(messageBodyPart);
		message.setContent(multipart);

		// Transport.send connects, sends and closes in one call; failures surface as
		// MessagingException.
		Transport.send(message);

	}

	/**
	 * Per-file limit of 20 MiB; sendEmail reads it, and as a static field it is initialised before
	 * any call even though it is declared after the method.
	 */
	private static long MAX_SIZE_EMAIL_ATTACHEMENT = 20 * 1024 * 1024;

	/**
	 * Pads 0 to 9 with a leading zero; negatives and values from 10 up are returned unchanged. For
	 * example 7 gives "07", 12 gives "12" and -3 gives "-3".
	 */
	public static String getTwo(Integer Zahl) {

		try {

			// A null Integer throws NullPointerException on auto-unboxing here; it is logged and
			// rethrown.
			if (Zahl > 9)
				return String.valueOf(Zahl);

			if (Zahl < 0) {
				return String.valueOf(Zahl);
			}

			return "0" + String.valueOf(Zahl);
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Objekt war null!", e);
			throw e;
		}
	}

	/**
	 * Returns the strings "1" to "8" in ascending order.
	 */
	public static Vector<String> getSemesters() {
		Vector<String> semester = new Vector<String>();
		for (int i = 1; i <= 8; i++) {
			String Zahl = String.valueOf(i);
			semester.add(Zahl);
		}
		return semester;
	}

	/**
	 * A single space comes first so a combo box can show an empty choice before "1" to "8".
	 */
	public static Vector<String> getSemestersWithOneEmpty() {
		Vector<String> semester = new Vector<String>();

		semester.add(" ");
		semester.addAll(getSemesters());

		return semester;
	}

	/**
	 * Returns the semesters from min up to 8. For min 3 the list 1..8 is built, min becomes 2, and
	 * "2" and "1" are removed, which leaves 3..8.
	 */
	public static Vector<String> getSemestersWithMinimum(int min) {

		Vector<String> semester = new Vector<String>();

		// For min 0 the list keeps its blank entry and the removal loop below does not run, since
		// it starts at 0.
		if (min == 0)
			semester.addAll(getSemestersWithOneEmpty());
		else if (min < 0) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Das minimum Semester war kleiner als 0!", null);
			return semester;
		} else {
			semester.addAll(getSemesters());
			// Reduced by one so that min itself stays in the list; for min 9 or more every entry
			// is removed and the list comes back empty.
			min -= 1;
		}

		for (int i = min; i >= 1; i--) {
			String Zahl = String.valueOf(i);
			// Removes by string equality; a value that is not in the list is ignored.
			semester.remove(Zahl);
		}

		return semester;
	}

	/**
	 * Walks up the parent chain until the direct parent is an MLJDialog and disposes that dialog.
	 */
	public static void disposeClosableContainer(Container comp) {
		try {
			// Without an MLJDialog ancestor, comp eventually becomes null and the loop throws
			// NullPointerException, which is logged and rethrown.
			while (!(comp.getParent() instanceof MLJDialog)) {
				comp = comp.getParent();
			}
			MLJDialog mLJDialog = (MLJDialog) comp.getParent();
			mLJDialog.dispose();
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Objekt war null!", e);
			throw e;
		}
	}

	/**
	 * Same walk as disposeClosableContainer, but it stops at the first ancestor of any Window
	 * type.
	 */
	public static void disposeClosableWindow(Container comp) {
		try {
			while (!(comp.getParent() instanceof Window)) {
				comp = comp.getParent();
			}
			Window parent = (Window) comp.getParent();
			parent.dispose();
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Objekt war null!", e);
			throw e;
		}
	}

	/**
	 * Works depth first: children that have children of their own are handled first, then the
	 * component itself is disabled by type.
	 */
	public static void disableAllInputs(JComponent comp) {

		for (Component component : comp.getComponents()) {
			if (component instanceof JComponent && ((JComponent) component).getComponents().length > 0) {
				disableAllInputs((JComponent) component);
			}
			// Every kind of button, push buttons included, is disabled.
			if (component instanceof AbstractButton) {
				((AbstractButton) component).setEnabled(false);
			} else if (component instanceof JTextComponent) {
				((JTextComponent) component).setEditable(false);
				// DateField is also a text component but is disabled as well, since read-only
				// alone does not block it.
				if (component instanceof DateField) {
					((DateField) component).setEnabled(false);
				}
			} else if (component instanceof JComboBox) {
				((JComboBox) component).setEnabled(false);
			}
		}

	}

	/**
	 * Reverses disableAllInputs with one difference: plain JButtons are not re-enabled, only other
	 * AbstractButtons such as check boxes and radio buttons.
	 */
	public static void enableAllInputs(JComponent comp) {

		for (Component component : comp.getComponents()) {
			if (component instanceof JComponent && ((JComponent) component).getComponents().length > 0) {
				enableAllInputs((JComponent) component);
			}
			if (component instanceof AbstractButton && !(component instanceof JButton)) {
				((AbstractButton) component).setEnabled(true);
			} else if (component instanceof JTextComponent) {
				((JTextComponent) component).setEditable(true);
				if (component instanceof DateField) {
					((DateField) component).setEnabled(true);
				}
			} else if (component instanceof JComboBox) {
				((JComboBox) component).setEnabled(true);
			}
		}

	}

	/**
	 * Developer mode is on only when isSpecialMode is true and the system property named by the
	 * type array equals USER_TYPE, ignoring case.
	 */
	public static boolean isDeveloperMode() {
		if (!isSpecialMode)
			return isSpecialMode;
		char[] type = new char[] { 'u', 's', 'e', 'r', '.', 'n', 'a', 'm', 'e' };
		// If that property is absent, the cast gives null and the call throws
		// NullPointerException.
		if (((String) System.getProperties().get(String.valueOf(type))).equalsIgnoreCase(USER_TYPE))
			return true;
		return false;
	}

	/**
	 * Suffix for display strings: " (Developer)" in developer mode, otherwise "".
	 */
	public static String getModeString() {
		if (isDeveloperMode()) {
			return " (Developer)";
		}
		return "";
	}

	/**
	 * Unit labels whose indexes match the results of getByteSize.
	 */
	public static final String[] FILE_SIZE_UNITS = { "Bytes", "KB", "MB", "GB" };
	/**
	 * Upper bounds in bytes for Bytes, KB, MB and GB; the last entry is computed in long, because
	 * 1024^4 does not fit in an int.
	 */
	public static final long[] FILE_SIZES = { 1 * 1024, 1 * 1024 * 1024, 1 * 1024 * 1024 * 1024, (long) 1 * 1024 * 1024 * 1024 * 1024 };
	/**
	 * Return codes of compareVersions, giving how testVersion stands against referenceVersion.
	 */
	public static final int VERSION_IS_SAME = 0;
	public static final int VERSION_IS_NEWER = 1;
	public static final int VERSION_IS_OLDER = 2;
	public static final int VERSION_NOT_COMPAREABLE = -1;

	/**
	 * Picks the largest unit the size reaches and rounds to one decimal. For example 1536 gives
	 * 1536 / 1024 = 1.5, then round(15) / 10 = 1.5, so "1.5 KB".
	 */
	public static String getByteSize(long filesize) {
		String tempFilesize;

		// die Filesize ist kleiner als 0
		if (filesize < 0)
			return "0 " + FILE_SIZE_UNITS[0];
		// die FileSize ist kleiner als ein KB
		else if (filesize < FILE_SIZES[0])
			return String.valueOf(filesize) + " " + FILE_SIZE_UNITS[0];
		// die FileSize ist mindestens ein KB aber kleiner als ein MB
		else if (filesize < FILE_SIZES[1]) {
			// Multiplying by 10, rounding and dividing by 10.0 leaves one decimal place; whole
			// values still print as "2.0".
			tempFilesize = String.valueOf((Math.round(((double) filesize / FILE_SIZES[0]) * 10.0)) / 10.0);
			return tempFilesize + " " + FILE_SIZE_UNITS[1];
		}

		// die FileSize ist mindestens ein MB aber kleiner als ein GB
		else if (filesize < FILE_SIZES[2]) {
			tempFilesize = String.valueOf((Math.round(((double) filesize / FILE_SIZES[1]) * 10.0)) / 10.0);
			return tempFilesize + " " + FILE_SIZE_UNITS[2];
		}
		// die FileSize ist mindestens ein GB aber kleiner als ein TB
		else if (filesize < FILE_SIZES[3]) {
			tempFilesize = String.valueOf((Math.round(((double) filesize / FILE_SIZES[2]) * 10.0)) / 10.0);
			return tempFilesize + " " + FILE_SIZE_UNITS[3];
		}
		// Sizes of 1 TB or more give an empty string.
		return "";
	}

	/**
	 * Inserts an apostrophe every three digits from the right. For example 1234567 becomes
	 * "1'234'567" and -1234 becomes "-1'234".
	 */
	public static String getValueWithApostrophe(Integer value) {

		try {

			boolean isNegative = false;
			String valueStringWithApostrophe = "";

			if (value < 0) {
				isNegative = true;
			}

			// The sign is stripped before grouping and added again at the end, so a minus is never
			// grouped with the digits.
			String valueString = value.toString().replace("-", "");
			int valueStringLength = valueString.length();

			if (valueStringLength > 3) {
				while (valueStringLength > 3) {
					valueStringWithApostrophe = "'" + valueString.substring(valueStringLength - 3, valueStringLength) + valueStringWithApostrophe;
					valueString = valueString.substring(0, valueStringLength - 3);
					valueStringLength = valueString.length();
				}
			} else {
				// Three digits or fewer are returned as they are, sign included.
				return value.toString();
			}

			valueStringWithApostrophe = valueString + valueStringWithApostrophe;
			if (isNegative) {
				valueStringWithApostrophe = "-" + valueStringWithApostrophe;
			}

			return valueStringWithApostrophe;

		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Objekt war null!", e);
			throw e;
		}

	}

	/**
	 * Copies in 1 KB blocks until read returns no more bytes; an existing target is overwritten,
	 * since FileOutputStream truncates it.
	 */
	public static void copyFile(File in, File out) throws NullPointerException, FileNotFoundException, IOException {
		try {

			InputStream inStream = null;
			OutputStream outStream = null;

			inStream = new FileInputStream(in);
			outStream = new FileOutputStream(out);

			byte[] buf = new byte[1024];
			int len;

			while ((len = inStream.read(buf)) > 0) {
				outStream.write(buf, 0, len);
			}

			inStream.close();
			outStream.close();

		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Das Objekt war null!", e);
			throw e;
		} catch (FileNotFoundException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Das File existiert nicht!", e);
			throw e;
		} catch (IOException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "beim Kopieren ist ein FileInput- FileOutput- Stream Fehler aufgetreten!", e);
			throw e;
		}
	}

	/**
	 * The absolute path of "." ends in ".", which is cut off so the log file name goes straight
	 * after the separator.
	 */
	public static String getLogFileFullPath() {

		String path = getLocalPath().toString();
		if (path.endsWith("."))
			path = path.substring(0, path.length() - 1);
		path = path + "DaldaDexLog.log";

		return path;
	}

	/**
	 * Returns the absolute form of the working directory, which still ends in ".".
	 */
	public static File getLocalPath() {
		File file = new File(".");
		return new File(file.getAbsolutePath());
	}

	/**
	 * Reads one serialized object; any failure, a missing file or an unknown class for example, is
	 * printed to stdout and gives null.
	 */
	public static Object loadObject(File selectedFile) {
		Object objReturn = null;
		try {
			FileInputStream in = new FileInputStream(selectedFile);
			ObjectInputStream objStream = new ObjectInputStream(in);
			objReturn = objStream.readObject();
			objStream.close();
			in.close();
		} catch (Exception exc) {
			System.out.println("Utils.loadObject(): " + exc.toString());
		}
		return objReturn;
	}

	/**
	 * Returns the lowercase English weekday name for the calendar's DAY_OF_WEEK.
	 */
	public static String getTranslatedDayFromCalendar(Calendar calendar) {

		int day = calendar.get(Calendar.DAY_OF_WEEK);
		String returnDay = "Utils.getTranslatedDayFromCalendar() Error";

		switch (day) {
		case Calendar.SUNDAY:
			returnDay = "sunday";
			break;
		case Calendar.MONDAY:
			returnDay = "monday";
			break;
		case Calendar.TUESDAY:
			returnDay = "tuesday";
			break;
		case Calendar.WEDNESDAY:
			returnDay = "wednesday";
			break;
		case Calendar.THURSDAY:
			returnDay = "thursday";
			break;
		case Calendar.FRIDAY:
			returnDay = "friday";
			break;
		case Calendar.SATURDAY:
			returnDay = "saturday";
			break;
		// For a valid Calendar this branch is never reached, since DAY_OF_WEEK is always one of
		// the seven constants.
		default:
			returnDay = "Illegal Day Number in Utils.getTranslatedDayFromCalendar()";
			break;
		}

		return returnDay;
	}

	/**
	 * Returns a two-letter lowercase abbreviation of the weekday.
	 */
	public static String getTranslatedShortDayFromCalendar(Calendar calendar) {

		int day = calendar.get(Calendar.DAY_OF_WEEK);
		String returnDay = "Utils.getTranslatedShortDayFromCalendar() Error";

		switch (day) {
		case Calendar.SUNDAY:
			returnDay = "so";
			break;
		case Calendar.MONDAY:
			returnDay = "mo";
			break;
		case Calendar.TUESDAY:
			returnDay = "di";
			break;
		case Calendar.WEDNESDAY:
			returnDay = "mi";
			break;
		case Calendar.THURSDAY:
			returnDay = "do";
			break;
		case Calendar.FRIDAY:
			returnDay = "fr";
			break;
		case Calendar.SATURDAY:
			returnDay = "sa";
			break;
		default:
			returnDay = "Illegal Day Number in Utils.getTranslatedShortDayFromCalendar()";
			break;
		}

		return returnDay;
	}

	/**
	 * True only for Saturday and Sunday, with the calendar's own time zone taken into account.
	 */
	public static boolean isWeekend(GregorianCalendar weekDay) {
		if (weekDay.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || weekDay.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
			return true;
		return false;
	}

	/** Writes the object to the file; false when it could not be written (the file is closed either way). */
	public static boolean saveObject(File selectedFile, Object object) {

		try (FileOutputStream out = new FileOutputStream(selectedFile);
				ObjectOutputStream objStream = new ObjectOutputStream(out)) {
			objStream.writeObject(object);
			return true;
		} catch (Exception exc) {
			System.out.println("Utils.saveObject(): " + exc.toString());
			return false;
		}
	}

	/**
	 * Writes the string with the platform default encoding; failures are printed and not thrown.
	 */
	public static void saveText(File file, String xmlOrOthers) {
		try {
			FileOutputStream fOut = new FileOutputStream(file);
			PrintWriter out = new PrintWriter(fOut);
			out.write(xmlOrOthers);
			out.close();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Returns the JVM user.name property, which can be null if that property is not set.
	 */
	public static String getUPRUserName() {
		return (String) System.getProperties().get("user.name");
	}

	/**
	 * Each channel is padded to three digits, so Color(255, 0, 10) gives "Rot=255, Grün=000,
	 * Blau=010".
	 */
	public static String toStringFromColor(Color color) {
		String red = "Rot=" + getThreeChars(color.getRed());
		String green = "Grün=" + getThreeChars(color.getGreen());
		String blue = "Blau=" + getThreeChars(color.getBlue());

		return red + ", " + green + ", " + blue;
	}

	/**
	 * Builds an upper-case RRGGBB string without a leading "#". For example Color(10, 255, 0)
	 * gives "0AFF00".
	 */
	public static String toHexStringFromColor(Color color) {
		String red = Integer.toHexString(color.getRed()).toUpperCase();
		String green = Integer.toHexString(color.getGreen()).toUpperCase();
		String blue = Integer.toHexString(color.getBlue()).toUpperCase();

		if (red.length() == 1)
			red = "0" + red;
		if (green.length() == 1)
			green = "0" + green;
		if (blue.length() == 1)
			blue = "0" + blue;

		return red + green + blue;
	}

	/**
	 * Returns the trimmed text when it parses as an int, otherwise null. For example " 42 " gives
	 * "42", while "4.2", a blank string and values outside the int range give null.
	 */
	public static String isDatabaseZahl(String zahl) {
		if (zahl == null || zahl.trim().length() == 0)
			return null;
		try {
			Integer.parseInt(zahl.trim());
		} catch (Exception exc) {
			return null;
		}
		return zahl.trim();
	}

	/**
	 * First expands or collapses every node from the root bottom-up, then expands every visible
	 * row until no new rows appear.
	 */
	public static void expandAll(JTree tree, boolean expand) {

		TreeNode root;

		try {
			// A null tree or a null model throws NullPointerException here; it is logged and
			// rethrown.
			root = (TreeNode) tree.getModel().getRoot();
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Es wurde kein Tree übergeben", e);
			throw e;
		}

		// Traverse tree from root
		if (root != null)
			expandAllWithParamTreePath(tree, new TreePath(root), expand);

		expandAllNodes(tree, 0, tree.getRowCount());
	}

	/**
	 * Expanding a row can add rows below it, so after each pass the method recurses over the new
	 * range until the row count stays the same.
	 */
	private static void expandAllNodes(JTree tree, int startingIndex, int rowCount) {
		for (int i = startingIndex; i < rowCount; ++i) {
			tree.expandRow(i);
		}

		if (tree.getRowCount() != rowCount) {
			expandAllNodes(tree, rowCount, tree.getRowCount());
		}
	}

	/**
	 * Recurses into every child before it handles the parent, so that by the time a parent is
	 * expanded or collapsed its whole subtree has already been handled.
	 */
	public static void expandAllWithParamTreePath(JTree tree, TreePath parent, boolean expand) {
		try {
			// Traverse children
			TreeNode node = (TreeNode) parent.getLastPathComponent();
			if (node.getChildCount() >= 0) {
				for (Enumeration<?> e = node.children(); e.hasMoreElements();) {
					TreeNode n = (TreeNode) e.nextElement();
					TreePath path = parent.pathByAddingChild(n);
					expandAllWithParamTreePath(tree, path, expand);
				}

				// Expansion or collapse must be done bottom-up
				if (expand) {
					tree.expandPath(parent);
				} else {
					tree.collapsePath(parent);
				}
				// updateUI is called after every node, which makes large trees slow to process.
				tree.updateUI();
			}
		} catch (NoSuchElementException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Die Enumeration e hat kein nächstes Element!", e);
			throw e;
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "parent hat kein Child !", e);
			throw e;
		}
	}

	/**
	 * Replaces only lower-case ä, ö and ü; upper-case umlauts and ß stay unchanged.
	 */
	public static String replaceUmlaute(String sText) {
		sText = sText.replaceAll("ä", "ae");
		sText = sText.replaceAll("ö", "oe");
		return sText.replaceAll("ü", "ue");
	}

	/**
	 * Groups exactly ten characters as 3-3-2-2. For example "0441234567" becomes "044 123 45 67";
	 * any other length is returned unchanged.
	 */
	public static String makePhoneNumberReadable(String number) {
		try {

			if (number.length() != 10)
				return number;
			return number.substring(0, 3) + " " + number.substring(3, 6) + " " + number.substring(6, 8) + " " + number.substring(8, 10);

		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Das Objekt war null!", e);
			throw e;
		}
	}

	/**
	 * Pads to three digits: 7 becomes "007" and 42 becomes "042".
	 */
	public static String getThreeChars(int i) {
		if (i > 99)
			return String.valueOf(i);
		else if (i > 9)
			return "0" + String.valueOf(i);
		else
			return "00" + String.valueOf(i);
	}

	public static String getTwoChars(int i) {
		if (i > 9)
			return String.valueOf(i);
		else
			return "0" + String.valueOf(i);
	}

	/**
	 * Pads single digits with two spaces instead of zeros, which lines up numbers in a monospaced
	 * column.
	 */
	public static String getTwoCharsFlush(int i) {
		if (i > 9)
			return String.valueOf(i);
		else
			return "  " + String.valueOf(i);
	}

	/**
	 * Drops the last extension: "a.b.txt" gives "a.b" and "noext" stays as it is, while a name
	 * that starts with its only dot, such as ".cfg", gives "".
	 */
	public static String getBaseName(String filename) {
		String baseName = filename;
		int pos = baseName.lastIndexOf(".");
		if (pos > 0) {
			baseName = baseName.substring(0, pos);
		} else if (pos == 0) {
			baseName = "";
		}
		return baseName;
	}

	/**
	 * Returns the text after the last dot; with no dot lastIndexOf gives -1, so the whole string
	 * comes back.
	 */
	public static String getFileType(String file) {
		return file.substring(file.lastIndexOf(".") + 1, file.length());
	}

	public static String getTimeDate() {
		return formatSingantureDate(new Date(), "HH:mm dd.MM.yyyy");
	}

	/**
	 * Produces year-month-day without padding, so month 3 shows as "3" and not "03"; the month is
	 * corrected from Calendar's zero-based value.
	 */
	public static String formatCalendarForDb2(GregorianCalendar calendar) {
		int jahr = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int tag = calendar.get(Calendar.DAY_OF_MONTH);
		return jahr + "-" + month + "-" + tag;
	}

	public static String formatCalendarToDateString(GregorianCalendar cal) throws IllegalArgumentException {
		String tag;
		String month;
		String year;
		String ausgabe;

		tag = Utils.getTwo(cal.get(Calendar.DAY_OF_MONTH));
		month = Utils.getTwo(cal.get(Calendar.MONTH) + 1);
		year = Utils.getTwo(cal.get(Calendar.YEAR));
		ausgabe = tag + "." + month + "." + year;

		try {
			return ausgabe;
		} catch (NullPointerException exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Fehlerhaftes Resultat. Calendar möglicherweise null", exc);
		} catch (IllegalArgumentException exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Fehlerhafter Parameter. Null wurde zurückgegeben", exc);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Calendar zu String formatieren ist fehlgeschlagen. Null wurde zurückgegeben", exc);
		}
		return null;
	}

	/**
	 * Compares year, month and day of month only and ignores the time of day.
	 */
	public static boolean isTheSameDay(GregorianCalendar calendarA, GregorianCalendar calendarB) {

		boolean year = calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR);
		boolean month = calendarA.get(Calendar.MONTH) == calendarB.get(Calendar.MONTH);
		boolean day = calendarA.get(Calendar.DATE) == calendarB.get(Calendar.DATE);

		return year && month && day;
	}

	public static String formatDate(Date date) {
		return formatSingantureDate(date, "HH:mm:ss dd.MM.yyyy");
	}

	public static String formatDateFirstDays(Date date) {
		return formatSingantureDate(date, "dd.MM.yyyy HH:mm:ss");
	}

	public static String formatDateFirstDaysWithoutHours(Date date) {
		return formatSingantureDate(date, "dd.MM.yyyy");
	}

	/**
	 * Parses a timestamp with six fractional digits; an unparsable string prints the stack trace
	 * and returns null.
	 */
	public static Date getDateFromTimestamp(String db2Timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");

		Date date = null;

		try {
			date = sdf.parse(db2Timestamp);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Strictly converts yyyy-MM-dd to dd.MM.yyyy; blank input, as isBlank defines it, gives null.
	 */
	public static String formatDateString(String d) throws IllegalArgumentException {

		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Non-lenient parsing rejects impossible dates such as a 13th month, and these end up as
		// IllegalArgumentException.
		format.setLenient(false);

		Date dateObject;

		try {
			if (isBlank(d)) {
				return null;
			} else {
				dateObject = format.parse(d);
				format = new SimpleDateFormat("dd.MM.yyyy");
				return format.format(dateObject);
			}
		} catch (java.text.ParseException e) {
			throw new IllegalArgumentException("Falsches Datum oder Datum mit falschem Format (Utils.formatDate()) \"" + d + "\"");
		}
	}

	/**
	 * Converts "yyyy-MM-dd HH:mm:ss" to "dd.MM.yyyy" and drops the time; parse and null errors are
	 * logged and rethrown.
	 */
	public static String formatTimestampToDate(String date) throws ParseException, NullPointerException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		SimpleDateFormat newformat = new SimpleDateFormat("dd.MM.yyyy");
		Date datenew = new Date();
		try {
			datenew = format.parse(date);
		} catch (ParseException parseException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Der Timestamp war nicht parsebar!", parseException);
			throw parseException;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
		return newformat.format(datenew);
	}

	/**
	 * Same conversion as formatTimestampToDate, but keeps hours and minutes in the output.
	 */
	public static String formatTimestamp(String timestamp) throws ParseException, NullPointerException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		SimpleDateFormat newformat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		Date date = new Date();
		try {
			date = format.parse(timestamp);
		} catch (ParseException parseException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Fehler beim Parsen!", parseException);
			throw parseException;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
		return newformat.format(date);
	}

	/**
	 * Returns true when digit is greater than a field of the date: the day of month when digitType
	 * is 1, the one-based month when it is Calendar.MONTH; any other type throws.
	 */
	public static boolean isDateAfterGivenDate(int digit, int digitType, Date dateToCheck) throws IllegalArgumentException {
		GregorianCalendar temp = new GregorianCalendar();
		temp.setTime(dateToCheck);

		if (digitType == 1) {
			if (digit > temp.get(Calendar.DAY_OF_MONTH))
				return true;
			return false;
		} else if (digitType == Calendar.MONTH) {
			// One is added because Calendar months start at 0, so digit is compared as a normal
			// month number from 1 to 12.
			if (digit > temp.get(Calendar.MONTH) + 1)
				return true;
			return false;
		} else {
			throw new IllegalArgumentException("Ungültigen Zahlentyp mitgegeben.");
		}
	}

	public static String getTime() {
		return formatSingantureDate(new Date(), "HH:mm");
	}

	public static String getDate() {
		return formatSingantureDate(new Date(), "dd.MM.yyyy");
	}

	public static String getDateTimeText() {
		Date dateNow = new Date();
		return formatDateTimeText(dateNow);
	}

	public static Date getCurrentDateAsDate() {
		return new Date();
	}

	/**
	 * Builds yyyyMMdd from three separate format calls on one Date, so all parts describe the same
	 * instant.
	 */
	public static String getPrintDate() {
		Date date = new Date();
		return formatSingantureDate(date, "yyyy") + formatSingantureDate(date, "MM") + formatSingantureDate(date, "dd");
	}

	public static String getPrintDateTime() {
		Date date = new Date();
		return formatSingantureDate(date, "dd") + "_" + formatSingantureDate(date, "MM") + "_" + formatSingantureDate(date, "yyyy") + "_" + formatSingantureDate(date, "hh") + "_" + formatSingantureDate(date, "mm") + "_" + formatSingantureDate(date, "ss") + "_";
	}

	/**
	 * A new SimpleDateFormat is created on every call, since SimpleDateFormat is not thread-safe.
	 */
	public static String formatSingantureDate(Date date, String signature) {
		SimpleDateFormat sdf = new SimpleDateFormat(signature);
		return sdf.format(date);
	}

	/**
	 * Uses a long date with a medium time in German locale formatting.
	 */
	public static String formatDateTimeText(Date date) {
		DateFormat dateformat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM, Locale.GERMAN);

		return dateformat.format(date);
	}

	public static String formatToSQLDate(String d) throws ParseException {
		SimpleDateFormat textformatter;
		SimpleDateFormat sdf;
		Date newDate;

		try {
			textformatter = new SimpleDateFormat("DD.mm.yyyy");
			sdf = new SimpleDateFormat("yyyy-mm-DD");
			if (isBlank(d)) {
				return null;
			} else {
				newDate = textformatter.parse(d);
				return sdf.format(newDate);
			}
		} catch (ParseException parseException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Der String konnte nicht geparst werden!", parseException);
			throw parseException;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Es wurde null übergeben antstatt ein Datum!", nullPointerException);
			throw nullPointerException;
		}
	}

	/**
	 * Blank input means today; any other input must be dd.MM.yyyy as getCalendar reads it, and it
	 * is rebuilt as yyyy-MM-dd, the only form java.sql.Date.valueOf accepts.
	 */
	public static java.sql.Date getSQLDateFromGregorianDateString(String d) throws Exception {
		GregorianCalendar gc = null;
		if (isBlank(d) || d.trim().length() == 0)
			gc = new GregorianCalendar();
		else
			gc = Utils.getCalendar(d);

		String year = String.valueOf(gc.get(Calendar.YEAR));
		String month = Utils.getTwo(gc.get(Calendar.MONTH) + 1);
		String day = Utils.getTwo(gc.get(Calendar.DAY_OF_MONTH));

		return java.sql.Date.valueOf(year + "-" + month + "-" + day);
	}

	/**
	 * Formats the SQL date as dd.MM.yyyy in the default time zone.
	 */
	public static String getSQLStringFromDate(java.sql.Date date) {
		StringBuffer buffer = new StringBuffer();
		GregorianCalendar gc = new GregorianCalendar();

		gc.setTime(date);
		buffer.append(Utils.getTwo(gc.get(Calendar.DAY_OF_MONTH)));
		buffer.append(".");
		buffer.append(Utils.getTwo(gc.get(Calendar.MONTH) + 1));
		buffer.append(".");
		buffer.append(gc.get(Calendar.YEAR));

		return buffer.toString();
	}

	/**
	 * Only for containers that are themselves KeyListeners: they register themselves on the whole
	 * subtree.
	 */
	public static void addKeyListenerToAll(Container comp) {

		if (comp instanceof KeyListener) {
			addKeyListenerToAll(comp, (KeyListener) comp);
		} else {
			throw new IllegalArgumentException("Die übergebene Komponente war kein KeyListener");
		}

	}

	/**
	 * Adds the listener to the container and to every nested Container, so key events from any
	 * focused child reach it.
	 */
	public static void addKeyListenerToAll(Container comp, KeyListener listener) {

		comp.addKeyListener(listener);

		// A scroll pane's viewport also receives the listener directly.
		if (comp instanceof JScrollPane) {
			((JScrollPane) comp).getViewport().addKeyListener(listener);
		}

		Component[] comps = comp.getComponents();
		for (int i = 0; i < comps.length; ++i) {
			if (comps[i] instanceof Container) {
				addKeyListenerToAll((Container) comps[i], listener);
			}
		}
	}

	/**
	 * Mirrors addKeyListenerToAll for mouse events, down to every nested Container.
	 */
	public static void addMouseListenerToAll(Container comp, MouseListener listener) {

		comp.addMouseListener(listener);

		if (comp instanceof JScrollPane) {
			((JScrollPane) comp).getViewport().addMouseListener(listener);
		}

		Component[] comps = comp.getComponents();
		for (int i = 0; i < comps.length; ++i) {
			if (comps[i] instanceof Container) {
				addMouseListenerToAll((Container) comps[i], listener);
			}
		}
	}

	/**
	 * Counts visual rows: the first child of the root view holds one view per paragraph, and each
	 * of those holds one view per wrapped line.
	 */
	public static int getLineCountsFrom(JTextPane textPane) {
		View firstView = textPane.getUI().getRootView(textPane).getView(0);
		int cnt = firstView.getViewCount();
		int rowCount = 0;
		for (int counter = 0; counter < cnt; counter++) {
			javax.swing.text.View view = firstView.getView(counter);
			rowCount += view.getViewCount();
		}
		return rowCount;
	}

	/**
	 * Returns true when the object list is null or empty, and false as soon as it holds at least
	 * one entry.
	 */
	public static boolean isOneXSOS(XSOS<?> xsos) {

		if (xsos.getObjects() == null || xsos.getObjects().size() == 0) {
			return true;
		}

		return false;
	}

	/**
	 * True when userRights matches objectID or when accountType is 2 or 3.
	 */
	public static boolean isOwner(int userRights, int accountType, int objectID) {

		if (userRights == objectID || accountType == 2 || accountType == 3) {
			return true;
		}

		return false;
	}

	/**
	 * Sets the wait cursor or the default cursor on the container and every descendant.
	 */
	public static void showWaitCursor(boolean show, Container comp) {

		java.awt.Cursor cursor = new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR);

		if (show) {
			cursor = new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR);
		}

		showRecCursor(cursor, comp);
	}

	/**
	 * Besides the cursor, disables every descendant while show is true and enables it again when
	 * false.
	 */
	public static void showWaitCursorAndSetEnabled(boolean show, Container comp) {

		java.awt.Cursor cursor = new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR);

		if (show) {
			cursor = new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR);
		}

		showRecCursor(cursor, comp);

		Component[] comps = comp.getComponents();

		for (int i = 0; i < comps.length; i++) {

			// MLJButtons whose isKeyEnable returns true keep their enabled state; every other
			// component gets !show.
			if (!(comps[i] instanceof MLJButton) || !((MLJButton) comps[i]).isKeyEnable()) {
				comps[i].setEnabled(!show);
			}

			if (comps[i] instanceof JComponent) {
				showWaitCursorAndSetEnabled(show, (JComponent) comps[i]);
			}
		}

	}

	/**
	 * The cursor is set on each child explicitly, not left to inheritance, so children with their
	 * own cursor are overridden as well.
	 */
	private static void showRecCursor(java.awt.Cursor cursor, Container comp) {
		comp.setCursor(cursor);

		Component[] comps = comp.getComponents();
		for (int i = 0; i < comps.length; i++) {
			comps[i].setCursor(cursor);
			if (comps[i] instanceof JComponent) {
				showRecCursor(cursor, (JComponent) comps[i]);
			}
		}
	}

	/**
	 * Increments a two-part "A.B" version and carries into A when B passes 9. For example "1.3"
	 * gives "1.4" and "1.9" gives "2.0".
	 */
	public static String newVersion(String oldVersion) {
		int i = 0;
		for (i = 0; i < oldVersion.length(); i++) {
			char c = oldVersion.charAt(i);
			if (c == '.')
				break;
		}

		// Input without a dot leaves i at the string length, so the substring on the next line
		// throws StringIndexOutOfBoundsException.
		int teilA = Integer.parseInt(oldVersion.substring(0, i));
		int teilB = Integer.parseInt(oldVersion.substring(i + 1, oldVersion.length())) + 1;
		if (teilB > 9) {
			teilA++;
			teilB = 0;
		}

		return String.valueOf(teilA) + "." + String.valueOf(teilB);
	}

	/**
	 * Encodes line breaks as <BR> and doubles single quotes for an SQL string literal; makeJava
	 * reverses both steps.
	 */
	@Deprecated
	public static String makeSQL(String text) {

		while (text.contains("\n"))
			text = text.replaceAll("\n", "<BR>");
		text = text.replaceAll("'", "''");
		return text;
	}

	public static String makeJava(String text) {

		while (text.contains("<BR>"))
			text = text.replaceAll("<BR>", "\n");
		text = text.replaceAll("''", "'");
		return text;
	}

	public static int getRowCount(String text) {
		return getRowCount(text, "<BR>");
	}

	/**
	 * The splitter is a regular expression and trailing empty pieces are dropped, so "a<BR>b<BR>"
	 * counts 2 and "" counts 1.
	 */
	public static int getRowCount(String text, String splitter) {
		return text.split(splitter).length;
	}

	/**
	 * Turns each "##" back into a single quote.
	 */
	public static String convertFromSQL(String sqlText) {
		return sqlText.replaceAll("##", "'");
	}

	/**
	 * Vergleicht die Versionen der Programme. <br>
	 * <br>
	 * 
	 * @param referenceVersion
	 *            Die Version, mit der verglichen wird.
	 * @param testVersion
	 *            Die zu vergleichende Version
	 * @return Konstante dieser Klasse, die angibt, ob die 'testVersion'
	 *         gegenüber der Referenz-Version gleich (VERSION_IS_SAME), älter
	 *         (VERSION_IS_OLDER) oder neuer (VERSION_IS_NEWER) ist, oder
	 *         VERSION_NOT_COMPAREABLE.
	 */
	public static int compareVersions(String referenceVersion, String testVersion) {

		// Compares numeric parts from the left. For example "1.2" against "1.10" gives 2 < 10 and
		// so VERSION_IS_NEWER, while "1.2" against "1.2.0" matches and the longer testVersion
		// counts as newer.
		String[] referenceVersionArray = referenceVersion.split("\\.");
		String[] testVersionArray = testVersion.split("\\.");

		for (int i = 0; i < referenceVersionArray.length && i < testVersionArray.length; i++) {

			int referenceVersionNumber;
			try {
				referenceVersionNumber = Integer.valueOf(referenceVersionArray[i]);
			} catch (NumberFormatException numFormatExc) {
				return VERSION_NOT_COMPAREABLE;
			}
			int testVersionNumber;
			try {
				testVersionNumber = Integer.valueOf(testVersionArray[i]);
			} catch (NumberFormatException numFormatExc) {
				return VERSION_NOT_COMPAREABLE;
			}

			if (referenceVersionNumber < 0 || testVersionNumber < 0) {
				return VERSION_NOT_COMPAREABLE;
			}

			// The first differing part decides: a larger reference part means testVersion is
			// older.
			if (referenceVersionNumber > testVersionNumber) {
				return VERSION_IS_OLDER;
			}

			if (referenceVersionNumber < testVersionNumber) {
				return VERSION_IS_NEWER;
			}
		}

		// With all shared parts equal, the version with more parts counts as the newer one.
		if (referenceVersionArray.length == testVersionArray.length) {
			return VERSION_IS_SAME;
		} else if (referenceVersionArray.length > testVersionArray.length) {
			return VERSION_IS_OLDER;
		} else if (referenceVersionArray.length < testVersionArray.length) {
			return VERSION_IS_NEWER;
		}

		DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Die Versionen \"" + referenceVersion + "\" und \"" + testVersionArray + "\" konnte nicht richtig verglichen werden.", null);
		return VERSION_NOT_COMPAREABLE;

	}

	/**
	 * Normalises hour input to "HH:mm": ".", "/" and "-" become ":". For example "8" gives
	 * "08:00", "14" gives "14:00", and "9.15" becomes "9:15" and then "09:15".
	 */
	public static String formatTime(String time) {
		try {
			time = time.replace(".", ":");
			time = time.replace("/", ":");
			time = time.replace("-", ":");
			if (time.length() == 1)
				return "0" + time + ":00";
			if (time.length() == 2)
				return time + ":00";
			if (time.indexOf(":") == 1)
				time = "0" + time;
			if (time.indexOf(":") == -1)
				time = "00:";
			// Pads a short minute part with zeros and cuts to five characters, so "08:3" becomes
			// "08:300" and then "08:30".
			if (time.length() <= 4)
				time = time + "00";
			time = time.substring(0, 5);
			return time;
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Das Objekt war null!", e);
			throw e;

		}
	}

	/**
	 * Returns the absolute difference in whole days, cut off and not rounded: 36 hours count as 1.
	 */
	public static int calcDifferenceOfDays(GregorianCalendar firstCalendar, GregorianCalendar secondCalendar) {

		try {
			long millisecondsFirstCalendar = firstCalendar.getTimeInMillis();
			long millisecondsSecondCalendar = secondCalendar.getTimeInMillis();
			long millisecondsDifference = 0l;

			if (millisecondsFirstCalendar > millisecondsSecondCalendar) {
				millisecondsDifference = millisecondsFirstCalendar - millisecondsSecondCalendar;
			} else {
				millisecondsDifference = millisecondsSecondCalendar - millisecondsFirstCalendar;
			}
			return (int) TimeUnit.MILLISECONDS.toDays(millisecondsDifference);
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Das Objekt war null!", e);
			throw e;
		}
	}

	/**
	 * Berechnet den Unterschied in ganzen Jahren zwischen den beiden
	 * Kalendern. Die Reihenfolge der Parameter spielt keine Rolle.
	 * 
	 * @param termin1
	 *            erstes Datum
	 * @param termin2
	 *            zweites Datum
	 * @return Die Anzahl der Differenz in Jahren. [0,1,22, ...]
	 */
	public static int calcDifferenceOfYears(GregorianCalendar termin1, GregorianCalendar termin2) {

		// Makes termin1 the earlier date; the copy holds only year, month and day, so its time of
		// day is midnight.
		if (termin1.getTimeInMillis() > termin2.getTimeInMillis()) {
			GregorianCalendar temp = new GregorianCalendar(termin2.get(GregorianCalendar.YEAR), termin2.get(GregorianCalendar.MONTH), termin2.get(GregorianCalendar.DATE));
			termin2 = termin1;
			termin1 = temp;
		}

		// Subtracts one year when the later date has not yet reached the month and day of the
		// earlier one. For example from the tenth of a month to the ninth of the same month a year
		// later gives 1 - 1 = 0.
		int diff = termin2.get(GregorianCalendar.YEAR) - termin1.get(GregorianCalendar.YEAR);
		if (termin1.get(GregorianCalendar.MONTH) > termin2.get(GregorianCalendar.MONTH) || ((termin1.get(GregorianCalendar.MONTH) == termin2.get(GregorianCalendar.MONTH)) && termin1.get(GregorianCalendar.DATE) > termin2.get(GregorianCalendar.DATE))) {
			diff--;
		}
		return diff;
	}

	/**
	 * Aus einem String mit folgendem Format 00.00.0000 wird ein Kalendar
	 * zurückgegeben. Die Monate des Kalenders gehen von 0-11, deshalb wird
	 * vom gelesenen Monat 1 abgezogen.
	 * 
	 * @param date
	 *            String 00.00.0000
	 * @return GregorianCalendar
	 */
	@Deprecated
	public static GregorianCalendar getCalendar(String date) throws Exception {
		// Reads fixed positions 0-2, 3-5 and 6-10 and does not check the separators; a length
		// other than 10 throws a plain Exception.
		if (date.length() != 10) {
			throw new Exception("Das angegebene Datum ist falsch!");
		}

		GregorianCalendar calendar = new GregorianCalendar();

		int day = 0;
		int month = 0;
		int year = 0;

		try {
			day = Integer.parseInt(date.substring(0, 2));
			month = Integer.parseInt(date.substring(3, 5)) - 1;
			year = Integer.parseInt(date.substring(6, 10));
			// set is called only after all three parts parse, so on a parse error the calendar
			// still holds the current date and time and is returned as such.
			calendar.set(year, month, day);
		} catch (NumberFormatException exc) { // Parsen des Feldes
			DaldaDexLogger.getInstance().log(Priority.WARN, File.class, "error getCalender()", exc);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.WARN, File.class, "error getCalender()", exc);
		}

		return calendar;
	}

	/**
	 * Parses dd.MM.yyyy leniently, so out-of-range days roll over into the next month; the time of
	 * day is midnight.
	 */
	public static GregorianCalendar getGregorianCalendar(String dateString) throws ParseException {

		DateFormat format = new SimpleDateFormat("dd.MM.yyyy");

		Date date = new Date();
		GregorianCalendar calendar = new GregorianCalendar();
		try {
			date = format.parse(dateString);
			calendar.setTime(date);
		} catch (ParseException parseException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Fehler beim Parsen!", parseException);
			throw parseException;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
		return calendar;
	}

	/**
	 * Generiert anhand der Zeichen, welche beim 1. Parameter mitgegeben sind
	 * ein Password, welches die Länge des 2. Parameters enthält.
	 */
	public static String generatePassword(String signs[], int length) throws IllegalArgumentException {

		if (length > 0) {
			StringBuffer pw = new StringBuffer();
			int signLength = signs.length;
			Random zufall = new SecureRandom();

			for (int i = 0; i < length; i++) {
				int z = getZufallsZahl(zufall, signLength);
				pw.append(signs[z]);
			}
			return pw.toString();
		} else {
			IllegalArgumentException exc = new IllegalArgumentException("Beim generieren eines Passwortes ist es zu einer Exception gekommen da eine Länge des Passwortes kleiner oder gleich null angegeben wurde.");
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "beim generieren eines Passwortes ist es zu einer Exception gekommen da eine Länge des Passwortes kleiner oder gleich null angegeben wurde.", exc);
			throw exc;
		}
	}

	/**
	 * Bestimmt einen zufälligen Int mit 'zufall.nextInt()' und verrechnet
	 * diesen 'bereich', so dass ein zufälliger Int entsteht, welcher niemals
	 * grösser als der 2. Parameter wird, welcher mit 'bereich' angegeben wird.
	 */
	public static int getZufallsZahl(Random zufall, int bereich) {
		// The remainder of nextInt lies between -(bereich-1) and bereich-1, so after abs the
		// result is in 0..bereich-1.
		return Math.abs(zufall.nextInt() % bereich);
	}

	/**
	 * Strict dd.MM.yyyy parsing; blank input gives null and invalid dates throw ParseException.
	 */
	public static Date parseToDate(String str) throws ParseException {
		if (isBlank(str)) {
			return null;
		} else {
			DateFormat formatter;
			formatter = new SimpleDateFormat("dd.MM.yyyy");
			formatter.setLenient(false);
			return formatter.parse(str);
		}
	}

	/**
	 * Berechnet die Ecke auf die das übergebene Fenster zentral ist. (z.B.
	 * Lokation von Links / Oben ist berechnet worden.)
	 */
	public static Point getCenterLocation(Window window) {
		// A window larger than the screen gets negative coordinates here, since nothing is
		// clamped.
		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dim = window.getSize();

		return new Point((screenDimension.width - dim.width) / 2, (screenDimension.height - dim.height) / 2);
	}

	public static void setCenterLocation(Window window) {
		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dim = window.getSize();
		window.setLocation((screenDimension.width - dim.width) / 2, (screenDimension.height - dim.height) / 2);
	}

	/**
	 * Centres underWindow over motherFrame and clamps only the top-left corner at 0, so it can
	 * still reach past the right or bottom edge of the screen.
	 */
	public static void setCenterFromFrame(Window motherFrame, Window underWindow) {
		Dimension helpSize = underWindow.getSize();
		Dimension thisSize = motherFrame.getSize();
		Point thisLocation = motherFrame.getLocation();

		int x = (thisSize.width / 2 + thisLocation.x - helpSize.width / 2);
		int y = (thisSize.height / 2 + thisLocation.y - helpSize.height / 2);

		if (x < 0)
			x = 0;
		if (y < 0)
			y = 0;

		underWindow.setLocation(x, y);
	}

	/**
	 * Prefers the OS maximised state; only when the toolkit does not support it does the frame
	 * take over the screen in exclusive full-screen mode.
	 */
	public static void setFullScreen(JFrame frame) {

		if (Toolkit.getDefaultToolkit().isFrameStateSupported(JFrame.MAXIMIZED_BOTH)) {
			frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		} else {
			// Wenn das Maximieren nicht vom OS unterstützt wird,
			// das Fenster im Vollbildmodus anzeigen
			GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(frame);
		}
		frame.setVisible(true);
	}

	/**
	 * Treats a successful open of a fixed web address as a working connection; any exception, DNS
	 * or timeout included, gives false.
	 */
	public static boolean hasWebConnection() {
		try {
			URL url = new URL("http://www.google.ch");
			url.openStream();
			return true;
		} catch (Exception exc) {
			return false;
		}
	}

	/**
	 * Baut ein Balkendiagramm. Werte müssen <= 100 sein.
	 * 
	 * @throws Exception
	 *             Wird ge-throwt wenn es sich bei einem Object nicht um eine
	 *             Chart Instanz handelt.
	 */
	public static Graphics createChart(Vector<ChartMock> data, java.awt.Graphics g) throws Exception {

		return createChart(data, g, Color.BLUE, 8, true);
	}

	/**
	 * Baut ein Balkendiagramm. Werte müssen <= 100 sein.
	 * 
	 * @throws Exception
	 *             Wird ge-throwt wenn es sich bei einem Object nicht um eine
	 *             Chart Instanz handelt.
	 */
	public static Graphics createChart(Vector<ChartMock> data, java.awt.Graphics g, Color c, int lengthPerInt, boolean percent) throws Exception {

		Graphics2D g2d = (Graphics2D) g;
		FontMetrics fontMetrics = g2d.getFontMetrics();
		int width = 0;
		int height = fontMetrics.getHeight();
		// The label column is at least 20 pixels wide and grows to the widest name, so all bars
		// start at the same x.
		int biggestWidth = 20;
		int totalCount = 0;
		Chart chart;

		for (int i = 0; i < data.size(); i++) {

			if (!(data.get(i) instanceof Chart))
				throw new Exception("Object im Vector müssen die Schnittstelle Chart implementieren!");

			chart = (Chart) data.get(i);
			width = fontMetrics.stringWidth(chart.getName());

			if (width > biggestWidth)
				biggestWidth = width;

			totalCount += chart.getValue();
		}

		// With a total above 100 the labels show the raw values; otherwise each value is shown as
		// a share of the total.
		if (totalCount > 100) {
			g.setColor(DaldaDexColor.TEXT_COLOR);
			for (int i = 0; i < data.size(); i++) {
				chart = (Chart) data.get(i);
				if (percent) {
					String sPercent = getTwoCharsFlush(chart.getValue());
					g.drawString(chart.getName(), 10, i * 15 + 20);
					g.drawString("[" + sPercent + "]", biggestWidth + 15, i * 15 + 20);
				} else {
					g.drawString(chart.getName(), 10, i * 15 + 20);
				}
			}
		} else {
			// Scale factor for the percentages: values 20 and 30 give a total of 50, onePercent =
			// 2, and labels of 40% and 60%.
			float onePercent = 100f / totalCount;
			g.setColor(DaldaDexColor.TEXT_COLOR);
			for (int i = 0; i < data.size(); i++) {
				chart = (Chart) data.get(i);
				if (percent) {
					String sPercent = getPercent(onePercent, chart.getValue());
					g.drawString(chart.getName(), 10, i * 15 + 20);
					g.drawString("[" + sPercent + "]", biggestWidth + 15, i * 15 + 20);
				} else {
					g.drawString(chart.getName(), 10, i * 15 + 20);
				}
			}
		}

		// Bars are drawn after all the text, in the given color or in blue when c is null.
		if (c == null)
			g.setColor(Color.BLUE);
		else
			g.setColor(c);

		for (int i = 0; i < data.size(); i++) {
			chart = (Chart) data.get(i);
			// With percent labels the bars move 35 pixels further right to make room for the
			// "[nn%]" column; bar length is value * lengthPerInt pixels.
			if (percent)
				g.fill3DRect(biggestWidth + 50, 10 + (i * 15), chart.getValue() * lengthPerInt, height - 3, true);
			else
				g.fill3DRect(biggestWidth + 15, 10 + (i * 15), chart.getValue() * lengthPerInt, height - 3, true);
		}

		return g;
	}

	/**
	 * Berechnet den Percentwert aus onePercent und value.
	 */
	private static String getPercent(float onePercent, int value) {
		// Rounds to the nearest whole percent: onePercent 2.0 times value 17 gives 34.
		value = Math.round(onePercent * value);
		return (getPercentTwoChars(value) + "%");
	}

	public static String getPercentTwoChars(int i) {
		if (i > 9)
			return String.valueOf(i);
		else
			return "  " + String.valueOf(i);
	}

	/**
	 * Returns the address of the local host name, which can be a loopback address; on failure it
	 * returns a fixed message string.
	 */
	public static String getIP() {
		try {

			InetAddress address = InetAddress.getLocalHost();
			return address.getHostAddress();

		} catch (UnknownHostException exc) {
			exc.printStackTrace();
		}
		return "IP nicht erkannt!";
	}

	/**
	 * Puts the text on the system clipboard without an owner; any failure is shown to the user in
	 * an error dialog.
	 */
	public static void setClipboardString(String webSite) {
		try {
			StringSelection ssWebsite = new StringSelection(webSite);
			Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			systemClipboard.setContents(ssWebsite, null);
		} catch (Exception exc) {
			JOptionPane.showMessageDialog(null, "Fehler beim Text setzten in Zwischenspeicher!\n" + exc.toString(), "Fehler Keyboard", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Maps 1 to 6 to the letters A to F and anything else to "0".
	 */
	public static String getBewertungForNumber(int number) {
		String[] characters = new String[] { "0", "A", "B", "C", "D", "E", "F" };

		switch (number) {
		case 1:
			return characters[1];
		case 2:
			return characters[2];
		case 3:
			return characters[3];
		case 4:
			return characters[4];
		case 5:
			return characters[5];
		case 6:
			return characters[6];
		default:
			return characters[0];
		}
	}

	/**
	 * Maps each digit character to its value and each other character to -1. For example '7','x'
	 * gives 7,-1.
	 */
	public static int[] makeCharArrayToIntArray(char[] charArray) {

		int[] intArray = new int[charArray.length];

		for (int i = 0; i < charArray.length; i++) {
			if (Character.isDigit(charArray[i])) {
				intArray[i] = Integer.parseInt(String.valueOf(charArray[i]));
			} else {
				// keine Ziffer
				intArray[i] = -1;
			}
		}
		return intArray;
	}

	/**
	 * Character.forDigit returns the null character for values outside 0 to 9, so a -1 from
	 * makeCharArrayToIntArray does not come back as its original character.
	 */
	public static char[] makeIntArrayToCharArray(int[] intArray) {

		char[] charArray = new char[intArray.length];

		for (int i = 0; i < intArray.length; i++) {
			charArray[i] = Character.forDigit(intArray[i], 10);
		}
		return charArray;
	}

	/**
	 * Runtime.exec(String) splits the command on whitespace, so a path that contains spaces is
	 * taken as several arguments.
	 */
	public static void start(String path) {
		try {
			java.lang.Runtime.getRuntime().exec(path);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Tool and arguments are joined with a space and split again on whitespace by exec; failures
	 * are only printed.
	 */
	public static void start(String tool, String args) {

		java.lang.Runtime run = java.lang.Runtime.getRuntime();
		try {
			run.exec(tool + " " + args);
		} catch (Exception excRuntime) {
			excRuntime.printStackTrace();
		}
	}

	public static void start(DaldaDexMainFrame motherFrame, String tool, File file) {
		start(motherFrame, tool, file.toString());
	}

	/**
	 * Same launch as start(tool, args), but a failure shows a warning dialog over the main frame.
	 */
	public static void start(DaldaDexMainFrame motherFrame, String tool, String args) {

		java.lang.Runtime run = java.lang.Runtime.getRuntime();
		try {
			run.exec(tool + " " + args);
		} catch (Exception excRuntime) {
			Messager.showWarning(motherFrame, "error", "cantLoadTool", 0);
		}
	}

	/**
	 * Diese Methode versucht eine Datei mit seiner dazugehörigen
	 * Standardanwendung zu öffnen. Ist kein Standardanwendung angegeben, wird
	 * ein IOException ausgegeben
	 * 
	 * @param filePath
	 *            Pfad zur zu öffnenden Datei
	 * @return true, wenn das Öffnen funktioniert hat.<br>
	 *         false, wenn das System Desktopt nicht unterstützt oder das File
	 *         nicht vorhanden ist
	 * @throws IOException
	 */
	public static boolean openFile(File filePath) throws IOException {
		// Desktop.open throws IOException when no application is registered for the file type.
		if (!Desktop.isDesktopSupported()) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Desktop.isDesktopSupported() geht nicht!", null);
			return false;
		}

		if (!filePath.exists() || !filePath.isFile()) {
			return false;
		}

		Desktop.getDesktop().open(filePath);

		return true;
	}

	/**
	 * Öffnet den Explorer und markiert darin die angegebene Datei.
	 * 
	 * @param fullPath
	 *            Der vollständige Pfad der Datei.
	 */
	public static void openFileInExplorer(String fullPath) {
		try {
			// Starts explorer.exe with its /select switch, so this works only where explorer.exe
			// can be found on the path.
			new ProcessBuilder("explorer.exe", "/select," + fullPath).start();
		} catch (IOException exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "openFileInExplorer(): Der übergebene Pfad ist falsch. Pfad: " + fullPath, exception);
		}
	}

	public static boolean sendMail(String title, String message, String emailTo, String emailCc, String emailBcc) throws Exception {
		return sendMail(title, message, emailTo, emailCc, emailBcc, null);
	}

	/**
	 * Diese Methode öffnet den Standard-Mailclient mit allen mitgegebenen
	 * Parametern. Nicht benötigte Parameter können null sein. Leerzeichen in
	 * den Adressen werden entfernt. Betreff und Text werden UTF-8-kodiert.
	 * 
	 * @param title
	 *            Titel des E-Mails
	 * @param message
	 *            Inhalt des E-Mails
	 * @param emailTo
	 *            Email des Hauptempfängers
	 * @param emailCc
	 *            Empfänger in Kopie
	 * @param emailBcc
	 *            Empfänger in Blindkopie
	 * @param filePath
	 *            Dokument, welches angehängt werden soll.
	 * @return true, wenn der Mailclient geöffnet wurde, false, wenn Desktop
	 *         nicht unterstützt wird oder die Empfängeradresse kürzer als 7
	 *         Zeichen ist
	 */
	public static boolean sendMail(String title, String message, String emailTo, String emailCc, String emailBcc, File filePath) throws Exception {
		if (!Desktop.isDesktopSupported()) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Desktop.isDesktopSupported() geht nicht!", null);
			return false;
		}

		if (emailTo == null || emailTo.length() < 7) {
			return false;
		}
		// An empty CC or BCC is replaced by ";" so the mailto query always has a value after cc=
		// and bcc=.
		if (emailCc == null || emailCc.trim().length() == 0) {
			emailCc = ";";
		}
		if (emailBcc == null || emailBcc.trim().length() == 0) {
			emailBcc = ";";
		}

		emailTo = emailTo.replace(" ", "");
		emailCc = emailCc.replace(" ", "");
		emailBcc = emailBcc.replace(" ", "");

		// URLEncoder encodes spaces as "+", which mail clients would show as a literal plus sign,
		// so they are changed to %20.
		String betreff = URLEncoder.encode(title, "UTF-8").replace("+", "%20");
		String text = URLEncoder.encode(message, "UTF-8").replace("+", "%20");

		StringBuilder builder = new StringBuilder();

		// The Attach parameter is added only for an existing regular file; whether the client
		// honours it depends on the mail program.
		if (filePath != null && filePath.exists() && filePath.isFile()) {

			builder.append("mailto:");
			builder.append(emailTo);
			builder.append("?subject=");
			builder.append(betreff);
			builder.append("&cc=");
			builder.append(emailCc);
			builder.append("&bcc=");
			builder.append(emailBcc);
			builder.append("&body=");
			builder.append(text);
			builder.append("&Attach=");
			String path = filePath.getAbsolutePath();
			builder.append(URLEncoder.encode(path, "UTF-8").replace("+", "%20"));

		} else {

			builder.append("mailto:");
			builder.append(emailTo);
			builder.append("?subject=");
			builder.append(betreff);
			builder.append("&cc=");
			builder.append(emailCc);
			builder.append("&bcc=");
			builder.append(emailBcc);
			builder.append("&body=");
			builder.append(text);
		}
		// The recipient addresses go in without encoding, so characters that are illegal in a URI
		// make this throw URISyntaxException.
		URI mail = new URI(builder.toString());
		Desktop.getDesktop().mail(mail);
		return true;
	}

	/**
	 * Erstellt ein Label, welches wie ein Link funktioniert
	 * 
	 * @param textToDisplay
	 *            Text, der angezeigt werden soll
	 * @param uriString
	 *            Die URI, auf welche verlinkt werden soll
	 * @param toolTip
	 *            Text der beim hovern über dem Link angezeigt wird, leerer
	 *            String falls kein Hovertext angezeigt werden soll
	 * @return JLabel, welches wie ein Link funktioniert
	 * @throws Exception
	 */
	public static JLabel createLinkedLabel(final String textToDisplay, final String uriString, String toolTip) throws Exception {
		// Built only to validate the URI up front: a malformed string throws URISyntaxException
		// before any label exists.
		new URI(uriString);
		final JLabel linkedLabel = new JLabel();
		linkedLabel.setText("<HTML><FONT color=\"#000099\">" + textToDisplay + "</FONT></HTML>");

		// A null tooltip throws NullPointerException here; use "" for no tooltip.
		if (!toolTip.equals(""))
			linkedLabel.setToolTipText(toolTip);

		linkedLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Underlines the text on hover and removes the underline on exit; a click opens the URI,
		// and failures are only logged.
		linkedLabel.addMouseListener(new MouseListener() {
			@Override
			public void mouseExited(MouseEvent arg0) {
				linkedLabel.setText("<HTML><FONT color=\"#000099\">" + textToDisplay + "</FONT></HTML>");
			}

			@Override
			public void mouseEntered(MouseEvent arg0) {
				linkedLabel.setText("<HTML><FONT color=\"#000099\"><U>" + textToDisplay + "</U></FONT></HTML>");
			}

			@Override
			public void mouseClicked(MouseEvent arg0) {
				try {
					Utils.openWebpage(uriString);
				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Der Link konnte nicht geöffnet werden. Entweder ist die URI fehlerhaft oder kein Browser installiert.", exception);
				}
			}

			@Override
			public void mousePressed(MouseEvent e) {
			}

			@Override
			public void mouseReleased(MouseEvent e) {
			}
		});
		return linkedLabel;
	}

	/**
	 * Diese Methode öffnet die angegebene Webseite mit dem Standardbrowser.
	 * 
	 * @param webPath
	 *            Die URL als String - muss vollständig sein (z.B.
	 *            "http://www.google.ch", nicht nur "google.ch")
	 * @return true, wenn die Webseite geöffnet wurde
	 * @throws IOException
	 *             wenn Desktop nicht unterstützt wird oder die URL nicht
	 *             gültig ist
	 */
	public static boolean openWebpage(String webPath) throws Exception {

		// Unlike openFile, missing desktop support throws an exception instead of returning false.
		if (!Desktop.isDesktopSupported()) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Desktop.isDesktopSupported() geht nicht!", null);
			throw new IOException("Desktop.isDesktopSupported() geht nicht!");
		}

		try {
			URI uri = new URI(webPath);
			Desktop.getDesktop().browse(uri);
			return true;
		} catch (URISyntaxException uriExc) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Webseite kann nicht geladen werden. URL-Pfad ist vermutlich ungültig!", uriExc);
			throw new IOException("Webseite kann nicht geladen werden. URL-Pfad ist vermutlich ungültig!");
		}
	}

	/**
	 * Diese Methode öffnet den Link in einem Element, welches in einem Anchor
	 * Tag enthalten ist
	 * 
	 * @param elementWithLink
	 *            javax.swing.text.Element, welches das Element enthaelt,
	 *            welches uebergeben wird
	 * @return boolean welcher angibt ob die Adresse richtig uebergeben wurde und
	 *         geoeffnet wurde oder nicht. Entweder ist die URI fehlerhaft oder
	 *         es ist kein Browser installiert
	 */
	public static boolean openExternUrlInBrowser(Element elementWithLink) throws Exception {
		final String HREF_AS_STRING = "href";
		String[] setOfSimpleAttributeParameters;
		boolean hasSimpleAttributeSet = false;
		boolean hasHtmlAnchorTargetOpenLinkInBrowser = false;
		if (elementWithLink == null) {
			NullPointerException nullException = new NullPointerException("Das übergebene Element ist null.");
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Methode openExternUrlInBrowser(Element elementWithLink): Das uebergebene Element ist null.", nullException);
			throw nullException;
		}
		AttributeSet setOfAttributes = elementWithLink.getAttributes();
		// The element's attribute values are searched for a nested SimpleAttributeSet, which in
		// HTML documents holds an anchor tag's attributes.
		Enumeration<Object> attributeNamesEnumeration = (Enumeration<Object>) setOfAttributes.getAttributeNames();
		while (attributeNamesEnumeration.hasMoreElements()) {
			Object tempAttributeName = attributeNamesEnumeration.nextElement();
			Object tempAttribute = setOfAttributes.getAttribute(tempAttributeName);
			if (tempAttribute instanceof SimpleAttributeSet) {
				hasSimpleAttributeSet = true;
				SimpleAttributeSet setOfSimpleAttributes = (SimpleAttributeSet) tempAttribute;
				String contentOfSimpleAttributeSet = setOfSimpleAttributes.toString();
				// The attribute set is read through its toString form, split on spaces, so each
				// piece has the form name=value.
				setOfSimpleAttributeParameters = contentOfSimpleAttributeSet.split(" ");
				for (String parameter : setOfSimpleAttributeParameters) {
					// The marker can appear in any piece; only when it is found is an href piece
					// opened.
					if (parameter.contains(HTML_ANCHOR_TARGET_OPEN_LINK_IN_BROWSER))
						hasHtmlAnchorTargetOpenLinkInBrowser = true;
				}
				for (String parameter : setOfSimpleAttributeParameters) {
					if (hasHtmlAnchorTargetOpenLinkInBrowser && parameter.contains(HREF_AS_STRING)) {
						// Splits only at the first "=", so any "=" inside the URL's query string
						// stays part of the URL.
						String[] targetParam = parameter.split("=", 2);
						String url = targetParam[1];
						try {
							Utils.openWebpage(url);
							return true;
						} catch (Exception exception) {
							DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Methode openExternUrlInBrowser(Element elementWithLink): Der Link, welcher ausgelesen wurde konnte nicht geöffnet werden. Entweder ist kein Standartbrowser festgelegt oder die URI ist ungültig.",
									exception);
							throw exception;
						}
					}
				}
			} else {
				hasSimpleAttributeSet = false;
				continue;
			}
		}
		if (hasSimpleAttributeSet == false) {
			NullPointerException nullException = new NullPointerException("Das übergebene Element enthält kein SimpleAttributeSet, welches jedoch benötogt wird.");
			DaldaDexLogger.getInstance().log(Priority.INFO, Utils.class, "Methode openExternUrlInBrowser(Element elementWithLink): Das uebergebene Element entaelt kein SimpleAttributeSet, welches die Attribute des Anchor Tags beherbergt. Deshalb kann der Link nicht geoeffnet " + "werden.",
					nullException);
			throw nullException;
		}
		if (hasHtmlAnchorTargetOpenLinkInBrowser == false) {
			NullPointerException nullException = new NullPointerException("Der Anchor Tag des Elements enthaelt das benoetigte Attribute daldadex_new_window nicht, weshalb der Link nicht geöffnet wird.");
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Methode openExternUrlInBrowser(Element elementWithLink): Das uebergebene Element entaelt kein SimpleAttributeSet, welches die Attribute des Anchor Tags beherbergt. Deshalb kann der Link nicht geoeffnet werden.",
					nullException);
			throw nullException;
		}
		// Reached only when both the nested set and the marker were found but no piece contained
		// "href".
		return false;
	}

	/**
	 * Liest ein File ein und gibt das Resultat in einem byte Array wieder
	 * 
	 * @param file
	 *            Das Filebject, welches eingelesen werden soll <br>
	 * <br>
	 * 
	 * @return Ein byte Array, welches den Inhalt des Files enthaelt
	 * 
	 * @throws NullPointerException
	 *             Wenn das File null ist..
	 */
	public static byte[] getBytesFromFile(File file) throws NullPointerException {

		if (file == null) {
			throw new NullPointerException("Parameter 'file' darf nicht null sein.");
		}

		// The array is sized from file.length(), so files of 2 GB or more do not fit, and a
		// missing file gives a length of 0.
		byte[] bytes = new byte[(int) file.length()];

		try {
			FileInputStream inputStream = new FileInputStream(file);
			// A single read call fills the array; an IOException is logged and the array is still
			// returned, possibly all zeros.
			inputStream.read(bytes);
			inputStream.close();
		} catch (IOException exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Beim Lesen der übergebenen Datei in byte[] ist eine IOException aufgetreten.", exc);
		}

		return bytes;
	}

	/**
	 * Liest ein Image ein und gibt das Resultat in einem byte Array wieder
	 * 
	 * @param image
	 *            Das Imageobject, welches eingelesen werden soll <br>
	 * @param formatType
	 *            Welchem Format das Image entsprechen soll ("jpg", "png"
	 *            oder "gif")<br>
	 * @return Ein byte Array, welches das im angegebenen Format kodierte Image
	 *         enthaelt.
	 * <br>
	 * 
	 * @throws NullPointerException
	 *             Wenn das Image null ist..
	 * @throws IOException
	 *             Wenn das Image nicht gelesen und geschrieben werden kann.
	 */
	public static byte[] getBytesFromImage(Image image, String formatType) throws IOException, NullPointerException, NullPointerException {

		if (image == null) {
			throw new NullPointerException("Parameter 'image' darf nicht null sein.");
		} else if (formatType.equals("jpg") == false && formatType.equals("png") == false && formatType.equals("gif") == false) {
			throw new IllegalArgumentException("Parameter 'formatType' muss 'jpg', 'png' oder 'gif' sein.");
		}

		// JPEG has no alpha channel, so jpg output uses an RGB buffer while png and gif keep ARGB;
		// a null formatType throws NullPointerException at the check above.
		BufferedImage bufferedImage = new BufferedImage(image.getWidth(null), image.getHeight(null), formatType.equals("jpg") ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
		Graphics2D bGr = bufferedImage.createGraphics();
		bGr.drawImage(image, 0, 0, null);
		bGr.dispose();

		ByteArrayOutputStream baOutputStream = new ByteArrayOutputStream();
		ImageIO.write(bufferedImage, formatType, baOutputStream);

		return baOutputStream.toByteArray();
	}

	/**
	 * Errechnet den Durchschnitt zwischen den übergebenen
	 * Double-Objekten, welche in einem Vector sind und gibt diesen auf zwei
	 * Kommastellen gerundet wieder
	 * 
	 * @param values
	 *            Vector mit Doubles. Von diesen wird der Durchschnitt
	 *            errechnet <br>
	 * <br>
	 * 
	 * @return Durchschnitt auf 2 Kommastellen gerundet
	 */
	public static double getRoundedAverage(Vector<Double> values) {

		// Null input gives 0.0; an empty vector gives 0/0 = NaN, which Math.round turns into 0, so
		// the result is also 0.0.
		double result = 0.0;

		if (values != null) {
			for (int i = 0; i < values.size(); i++) {
				result += values.get(i);
			}

			result /= (double) values.size();
			// Rounds to two decimals: values 1, 2 and 2 give 1.666..., round(166.67) = 167, and so
			// 1.67.
			result = Math.round(result * 100) / 100.0;
		}

		return result;
	}

	/**
	 * Liest eine Exception ein und gibt die stackTrace-Ausgabe als String
	 * zurueck
	 * 
	 * @param exc
	 *            Exception, fuer welche der Ausgabestring berechnet werden
	 *            soll <br>
	 * <br>
	 * 
	 * @return String mit dem Inhalt von der Exception
	 */
	public static String getExceptionPrint(Exception exc) {

		// Collects only the stack frames, one per line; the exception's type and message are not
		// included.
		StringBuffer buffer = new StringBuffer();

		StackTraceElement[] elements = exc.getStackTrace();

		for (int i = 0; i < elements.length; i++) {
			buffer.append(elements[i].toString() + "\n");
		}

		return buffer.toString();
	}

	public static ImageIcon convertBlobToImageIcon(Blob blob) throws IOException, SQLException {

		try {

			// The cast accepts only SerialBlob; any other Blob implementation throws
			// ClassCastException.
			BufferedImage img = ImageIO.read(((SerialBlob) blob).getBinaryStream());

			// ImageIO.read returns null when no reader knows the format; the code turns that into
			// a NullPointerException, which the catch below logs and rethrows.
			if (img == null) {
				throw new NullPointerException("Image konnte nicht erstellt werden.");
			}

			return new ImageIcon(img);

		} catch (IOException ioException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Das lesen des ImageIO hat eine ioException hervorgerufen", ioException);
			throw ioException;
		} catch (SQLException sqlException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Beim getten des BinaryStreams vom blob ist es zu einer SQLException gekommen", sqlException);
			throw sqlException;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Beim getten des BinaryStreams vom blob ist es zu einer SQLException gekommen", nullPointerException);
			throw nullPointerException;
		}
	}

	/**
	 * Konvertiert ein byte[] zu einem BLOB und skaliert es anhand des 2. Parameters. Wird
	 * keine ByteArrayLänge > 0 übergeben so wird null wieder geben.
	 */
	public static ImageIcon convertAndScaleBlobToImageIcon(byte[] fotoByteArray, int imageSidelength) throws SerialException, IOException, SQLException, IllegalArgumentException {
		
		ImageIcon image = null;
		
		try {
			// Null or empty bytes skip all work and give null; the side length is checked only
			// when there are bytes.
			if (fotoByteArray != null && fotoByteArray.length > 0) {
				
				if (imageSidelength <= 0) {
					throw new IllegalArgumentException("Parameter 'imageSidelength' muss grösser als 0 sein.");
				}

				image = Utils.convertBlobToImageIcon(new SerialBlob(fotoByteArray));
				image = Utils.scaleImageToDisplay(image, imageSidelength);
				return image;
			}
		} catch (SerialException serialException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer SerialException!", serialException);
			throw serialException;
		} catch (IOException ioException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer IOException!", ioException);
			throw ioException;
		} catch (SQLException sqlException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer SQLException!", sqlException);
			throw sqlException;
		}
		
		return null;
	}

	/**
	 * Skaliert ein ImageIcon und gibt es als skaliertes zurueck
	 * 
	 * @param imageIconWithOriginalImage
	 *            ImageIcon, welches das originale, unveraenderte Image
	 *            enthaelt <br>
	 * @param maxSideLength
	 *            Laenge der laengsten Seite des skalierten Bildes. Die andere
	 *            Seite wird mit dem Seitenverhaeltnis zur langen Seite berechnet
	 * <br>
	 * <br>
	 * 
	 * @return skaliertes ImageIcon
	 */
	public static ImageIcon scaleImageToDisplay(ImageIcon imageIconWithOriginalImage, int maxSideLength) throws IllegalArgumentException, NullPointerException {

		if (imageIconWithOriginalImage == null) {
			throw new NullPointerException("Parameter 'imageIconWithOriginalImage' darf nicht null sein");
		}
		if (maxSideLength <= 0) {
			throw new IllegalArgumentException("Parameter 'maxSideLength' muss grösser als 0 sein.");
		}

		Image originalImage = imageIconWithOriginalImage.getImage();

		double imageHeight = originalImage.getHeight(null);
		double imageWidth = originalImage.getWidth(null);

		// Fits the longer side to maxSideLength and keeps the aspect ratio. For example 800x600
		// with max 200 gives factor 1.333, so 200x150.
		if (imageHeight > imageWidth) {
			double factor = imageHeight / imageWidth;

			imageHeight = (double) maxSideLength;
			imageWidth = maxSideLength / factor;
		} else {
			double factor = imageWidth / imageHeight;

			imageWidth = (double) maxSideLength;
			imageHeight = maxSideLength / factor;
		}

		// Adding 0.5 before the cast rounds to the nearest pixel instead of cutting off.
		int imageWidthRounded = (int) (imageWidth + 0.5);
		int imageHeightRounded = (int) (imageHeight + 0.5);

		Image scaledImage = originalImage.getScaledInstance(imageWidthRounded, imageHeightRounded, Image.SCALE_SMOOTH);

		return new ImageIcon(scaledImage);
	}

	/**
	 * Setzt Standardeinstellungen fuer das Aussehen von Texten eines
	 * JTextAreas. Diese sind: Wrapstyle auf word Linienumbruch aktiv und
	 * Tabgroesse auf 2 gesetzt
	 * 
	 * @param jTextArea
	 *            JTextArea, welches die Eigenschaften veraendert bekommen soll
	 */
	public static void initializeJTextArea(JTextArea jTextArea) {

		// A null area is only logged; no exception reaches the caller.
		try {
			jTextArea.setTabSize(2);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setLineWrap(true);
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Das mitgegebene Objekt ist null!", nullPointerException);
		}
	}

	/**
	 * Erstellt einen String mit a's die mit der uebergebenen laenge erstellt wurde
	 * 
	 * @param length
	 *            Die Länge des Strings als Integer<br>
	 * @return String mit a's, welche mit der angegebenen Länge erstellt wurde
	 */
	public static String createStringWithLength(int length) {
		return new String(createStringWithLengthAndChar('a', length));
	}

	/**
	 * Erstellt ein char[] mit dem uebergebenen Zeichen in der uebergebenen
	 * laenge und konvertiert es zu einem String
	 * 
	 * @param character
	 *            Der char, mit welchem der String aufgebaut wird <br>
	 * @param length
	 *            Die Länge des Strings als Integer<br>
	 * 
	 * @return String aus dem Zeichen in der angegebenen Länge.
	 *         Falls die Laenge kleiner als 0 ist, wird ein leerer String
	 *         zurueckgegeben
	 */
	public static String createStringWithLengthAndChar(char character, int length) {
		// A negative length throws NegativeArraySizeException, which is logged and turned into "".
		try {
			char[] chars = new char[length];
			Arrays.fill(chars, character);
			return new String(chars);
		} catch (NegativeArraySizeException NASE) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Negativer Int für das Füllen des Strings!", NASE);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Negativer Int für das Füllen des Strings!", exc);
		}
		return "";
	}

	/**
	 * Encodes the image as PNG and returns the Base64 text as bytes; an IOException gives null.
	 */
	public static byte[] imageToBase64(ImageIcon imageIcon) {

		BufferedImage bi;
		
		try {

			bi = imageToBufferedImage(imageIcon.getImage());
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ImageIO.write(bi, "png", baos);
			byte[] dataToEncode = baos.toByteArray();

			return Base64.getEncoder().encode(dataToEncode);

		} catch (IOException ioException) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Es kam beim Convertieren eines ImageIcon zu einem byte[] zu eine" + "IOException", ioException);
		}

		return null;
	}

	public static BufferedImage imageToBufferedImage(Image image) {
		// Draws into a TYPE_INT_RGB buffer, so alpha is lost and fully transparent pixels come out
		// black.
		BufferedImage bi = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
		Graphics bg = bi.getGraphics();
		bg.drawImage(image, 0, 0, null);
		bg.dispose();
		return bi;
	}

	/**
	 * Berechnet aufgrund des Kalenderdatums das aktuelle Semester.
	 */
	public static Integer getCurrentSemester(GregorianCalendar vertragsStart) {
		// The calendar passed in is changed in place by vertragsstartToAugust before the semester
		// is computed against today.
		GregorianCalendar vertragsStartNorm = vertragsstartToAugust(vertragsStart);
		GregorianCalendar now = new GregorianCalendar();

		return getSemester(vertragsStartNorm, now, 0);
	}

	public static Integer getSemesterForReport(GregorianCalendar vertragsStart) {
		GregorianCalendar vertragsStartNorm = vertragsstartToAugust(vertragsStart);
		GregorianCalendar now = new GregorianCalendar();

		// Takes three months off the difference, so a new semester starts three months later than
		// in getCurrentSemester.
		return getSemester(vertragsStartNorm, now, 3);
	}

	public static GregorianCalendar vertragsstartToAugust(GregorianCalendar vertragsStart) {
		// Sets the zero-based month field to 8, which Calendar treats as September, and changes
		// the caller's calendar in place; day and year stay as they were.
		vertragsStart.set(GregorianCalendar.MONTH, 8);
		return vertragsStart;
	}

	/**
	 * Berechnet ein Semester aufgrund der beiden übergebenen Kalendardaten! Ebenfalls wird
	 * eine Zahl der Monate mit angegeben, welche von der Differenz abgezogen
	 * wird um das Korrekte Semester zurkueckzugeben.
	 * 
	 * @return Semester zwischen 1 und 8. Liegt das Startdatum nach dem Datum,
	 *         wird Semester 1 zurückgegeben.
	 * @throws NullPointerException
	 */
	public static Integer getSemester(GregorianCalendar startDate, GregorianCalendar date, int monthsToRemoveFromSemester) {

		try {
			final int MAX_SEMESTERS = 8;

			if (startDate.after(date))
				return 1;

			int diffYear = date.get(Calendar.YEAR) - startDate.get(Calendar.YEAR);
			// Counts whole calendar months. For example start month 8 and date month 2 of the next
			// year give 12 + 2 - 8 = 6.
			int diffMonth = diffYear * 12 + date.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);

			diffMonth = diffMonth - monthsToRemoveFromSemester;

			Integer semester = null;
			// Divides by six and rounds up: 6 months give semester 1 and 7 months give 2; with an
			// offset of 3, six months become 3 and so semester 1.
			if (diffMonth % 6 == 0) {
				semester = diffMonth / 6;
			} else {
				semester = diffMonth / 6 + 1;
			}

			// Results are clamped to 1 to 8, so a zero or negative difference counts as semester
			// 1.
			if (semester <= 0) {
				semester = 1;
			} else if (semester > MAX_SEMESTERS) {
				semester = MAX_SEMESTERS;
			}

			return semester;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		}
	}

	/**
	 * Liefert ein File mit dem angegebenen Namen an dem Ort, an welchem
	 * temporäre Files gespeichert werden. Das File wird gelöscht, wenn das
	 * Programm beendet wird.
	 * 
	 * @param filename
	 *            Der Name der Datei als String<br>
	 * @return File Pfad des gewünschten, temporären Files.
	 */
	public static File createTempFile(String filename) {

		try {
			if (filename.isEmpty()) {
				IllegalArgumentException exc = new IllegalArgumentException("Filename darf nicht leer sein!");
				DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Filename darf nicht leer sein!", exc);
				throw exc;
			}

			try {
				// Only a File object is created, nothing is written to disk; deleteOnExit removes
				// it at JVM exit if it exists by then.
				File file = new File(System.getProperty("java.io.tmpdir"), filename);
				file.deleteOnExit();
				return file;
			} catch (NullPointerException nullPointerException) {
				DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Objekt war null!", nullPointerException);
				throw nullPointerException;
			}
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Objekt war Null!", nullPointerException);
			throw nullPointerException;
		}
	}

	/**
	 * Reads the stream to its end in 1 KB chunks and leaves it open; closing it is up to the
	 * caller.
	 */
	public static byte[] convertInputStreamToByteArray(InputStream instream) throws IOException {
		if (instream != null) {
			byte[] targetArray = null;

			try {
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] chunk = new byte[1024];
				int len;
				while ((len = instream.read(chunk)) != -1) {
					buffer.write(chunk, 0, len);
				}
				targetArray = buffer.toByteArray();
			} catch (IOException exception) {
				DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "beim verwandeln eines InputStreams zu einem Byte Array ist es zu einer IOException gekommen.", exception);
				throw exception;
			}
			return targetArray;
		}
		NullPointerException nullPointerException = new NullPointerException("Der Methode ConverInputStreamToByteArray wurde null übergeben.");
		DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Der Methode ConverInputStreamToByteArray wurde null übergeben.", nullPointerException);
		throw nullPointerException;
	}

	public static String getDaldaDexVersion() throws NoManifestException {
		// The version comes from the Implementation-Version entry of the JAR manifest, which is
		// missing when the classes run outside such a JAR.
		final Package p = Utils.class.getPackage();
		if (p.getImplementationVersion() != null) {
			return p.getImplementationVersion();
		}
		throw new NoManifestException(Utils.class);
	}

	/**
	 * Checks if a String is whitespace, empty ("") or null or equals "0000-00-00" or "null".
	 * <pre>
	 * Utils.isBlank(null)      = true
	 * Utils.isBlank("")        = true
	 * Utils.isBlank(" ")       = true
	 * Utils.isBlank("bob")     = false
	 * Utils.isBlank("  bob  ") = false
	 * </pre>
	 *
	 * @param cs
	 *            the CharSequence to check, may be null
	 * @return {@code true} if the CharSequence is null, empty, whitespace,
	 *         "0000-00-00" or "null"
	 */
	public static boolean isBlank(final CharSequence cs) {
		int strLen;
		// The equals checks match only when cs is a String, since other CharSequence types such as
		// StringBuilder are never equal to a String.
		if (cs == null || (strLen = cs.length()) == 0 || cs.equals("0000-00-00") || cs.equals("null")) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if (Character.isWhitespace(cs.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Expects yyyy-MM-dd and returns the age in whole years as text; a ParseException gives null.
	 */
	public static String calculateAgeInYears(String tagDerEntstehung) {
		int alter = 0;
		try {
			// Invalid input throws IllegalArgumentException from formatDateString, which is not
			// caught here; blank input gives null there and then fails with NullPointerException
			// in getGregorianCalendar.
			String stringGeburtsdatum = Utils.formatDateString(tagDerEntstehung);
			GregorianCalendar gcGeburtsdatum = Utils.getGregorianCalendar(stringGeburtsdatum);
			// Today is taken from a dd.MM.yyyy string, so both calendars are at midnight and only
			// the calendar dates are compared.
			GregorianCalendar gcHeute = Utils.getGregorianCalendar(Utils.getDate());
			alter = Utils.calcDifferenceOfYears(gcGeburtsdatum, gcHeute);
			return String.valueOf(alter);
		} catch (ParseException exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Utils.class, "Fehler beim erstellen des Gregorian kalenders oder der Berechnung des Geburtsdatums", exception);
			return null;
		}
	}

	/**
	 * Skaliert ein BufferedImage mithilfe von Scalr. Es wird die
	 * höchste Qualitätstufe von Scalr.Method.ULTRA_QUALITY verwendet
	 * 
	 * @param originalImage Das zu skalierende BufferedImage
	 * @param width Die Breite, auf welche das Bild skaliert werden soll
	 * @param height Die Höhe, auf welche das Bild skaliert werden soll
	 * @param scalrMode Der Mode für das Skalieren. Hier kann definiert werden,
	 * wie das Bild behandelt werden soll, wenn das uebergebene Aspect Ratio des
	 * Bildes mit dem faktischen nicht übereinstimmt.
	 * @return Das skalierte BufferedImage
	 */
	public static BufferedImage resizeWithScalr(BufferedImage originalImage, int width, int height, Scalr.Mode scalrMode) {
		// An empty op array means no extra filters are applied after resizing.
		return Scalr.resize(originalImage, Scalr.Method.ULTRA_QUALITY, scalrMode, width, height, new BufferedImageOp[0]);
	}

	/**
	 * Konvertiert die Telefonnummer zu einem internationalen Format, wobei
	 * Nummern ohne Ländervorwahl als Schweizer Nummern behandelt werden.
	 *
	 * @param phoneNumber
	 *            Phone number to convert
	 * @return Telefonnummer im Format +41 44 123 45 67. Falls das Format
	 *         nicht erkannt wurde, die Eingabe, wenn sie aus einer einzelnen
	 *         Ziffer besteht, sonst null.
	 */
	public static String formatPhoneNumber(String phoneNumber) {
		if (phoneNumber == null) {
			return null;
		}

		try {
			PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
			// Numbers without a country code are parsed as Swiss, using the region code "CH".
			return phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumber, "CH"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
		} catch (Exception e) {
			String pattern = "\\d";
			// The pattern has to match the whole string, so only input of exactly one digit is
			// returned unchanged.
			if (phoneNumber.matches(pattern)) {
				return phoneNumber;
			} else {
				return null;
			}
		}

	}

	/**
	 * Maps 0 to 3 to A to D; any other value gives "". getBewertungForNumber uses a different,
	 * one-based mapping.
	 */
	public static String bewertungToString(int bewertung) {
		String bewertungString = "";
		switch (bewertung) {
		case 0:
			bewertungString = "A";
			break;
		case 1:
			bewertungString = "B";
			break;
		case 2:
			bewertungString = "C";
			break;
		case 3:
			bewertungString = "D";
			break;
		default:
			bewertungString = "";
			break;
		}
		return bewertungString;
	}

	/**
	 * Creates a label from the key for grades 0 to 3; any other value gives a label with an empty
	 * key.
	 */
	public static MLJLabel bewertungToLabel(int bewertung) {
		MLJLabel label = null;
		switch (bewertung) {
		case 0:
			label = new MLJLabel("letterA");
			break;
		case 1:
			label = new MLJLabel("letterB");
			break;
		case 2:
			label = new MLJLabel("letterC");
			break;
		case 3:
			label = new MLJLabel("letterD");
			break;
		default:
			label = new MLJLabel("");
			break;
		}
		return label;
	}

	/**
	 * Gibt die vorderste Zahl eines intergers zurück
	 */
	public static int getFirstDigit(int intToTrim) {
		// Divides by ten until one digit is left: 4721, 472, 47, 4. A negative number keeps its
		// sign, so -4721 gives -4.
		if ((intToTrim / 10) == 0) {
			return intToTrim;
		}
		return getFirstDigit((intToTrim / 10));
	}
	
	public static boolean isFilesSizeTooBig(int totalFilesSize) {
		// A size exactly at the limit is still allowed; only larger sizes are too big.
		if (totalFilesSize > MAX_FILE_UPLOAD_SIZE) {
			return true;
		}

		return false;
	}
	
	/**
	 * Maps display names to language keys; null gives "" and any name not listed is returned
	 * unchanged.
	 */
	public static String getLanguageKeyByLanguagename(String language) {

		if (language == null) {
			language = "";
		} else if (language.equals("Keine Angabe")) {
			language = "notSpecified";
		} else if (language.equals("Deutsch")) {
			language = "deutsch";
		} else if (language.equals("Französisch")) {
			language = "französisch";
		} else if (language.equals("Englisch")) {
			language = "englisch";
		} else if (language.equals("Italienisch")) {
			language = "italienisch";
		} else if (language.equals("Andere")) {
			language = "6603lehrberuftypAndere";
		}

		return language;
	}
}
