/*
 * Builds in-memory test data: Fachgebiet objects, a list of Person authors, and Praesentation
 * objects whose file contents are read from class-path resources. Each getter creates new objects
 * and also stores them in public static fields, so tests can compare results against named
 * instances. getMockPraesentationen links presentations to the Fachgebiet fields, which stay null
 * until getMockFachgebiete has run, so that method must be called first. Repeated calls replace
 * the static fields with new objects, and vectors returned earlier keep instances that the fields
 * no longer point to.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen;

import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Vector;

/**
 * Erzeugt Mockobjekte (Fachgebiete, Autoren und Präsentationen) für Tests.
 *
 */
public class MockGenerator {
	
	/**
	 * Filled only by getMockFachgebiete; null before its first call.
	 */
	public static Fachgebiet FACHGEBIET_ROOT;
	public static Fachgebiet FACHGEBIET_SOFTWAREENTWICKLUNG;
	public static Fachgebiet FACHGEBIET_PSYCHOLOGIE;
	public static Fachgebiet FACHGEBIET_BANKING;
	public static Fachgebiet FACHGEBIET_WIRTSCHAFT;
	public static Fachgebiet FACHGEBIET_PROGRAMMIERSPRACHEN;
	public static Fachgebiet FACHGEBIET_JAVA;
	public static Fachgebiet FACHGEBIET_SWING;
	public static Fachgebiet FACHGEBIET_JFRAME;
	public static Fachgebiet FACHGEBIET_DEVISENHANDEL;
	public static Fachgebiet FACHGEBIET_WECHSELKURS;
	public static Fachgebiet FACHGEBIET_KOMMUNIKATION;
	public static Fachgebiet FACHGEBIET_MARKETING;
	public static Fachgebiet FACHGEBIET_HYPOTHEK;
	
	/**
	 * Created by getMockAutoren with the no-argument constructor and ID "-1".
	 */
	public static Person EMPTY_AUTOR;
	
	public static Praesentation PRAESENTATION_CORRECTNAME;
	public static Praesentation PRAESENTATION_CORRECTNAME2;
	public static Praesentation PRAESENTATION_INCORRECTNAME;
	public static Praesentation PRAESENTATION_INCORRECTNAME2;
	
	public static Praesentation PRAESENTATION_CORRECTBEMERKUNGEN;
	public static Praesentation PRAESENTATION_CORRECTBEMERKUNGEN2;
	public static Praesentation PRAESENTATION_INCORRECTBEMERKUNGEN;
	public static Praesentation PRAESENTATION_INCORRECTBEMERKUNGEN2;
	
	public static Praesentation PRAESENTATION_CORRECTDATEI;
	public static Praesentation PRAESENTATION_CORRECTDATEI2;
	public static Praesentation PRAESENTATION_INCORRECTDATEI;
	public static Praesentation PRAESENTATION_INCORRECTDATEI2;
	
	/**
	 * INCORRECTNAME3, CORRECTRATING1 to 4 and INCORRECTRATING1 and 2 are set by
	 * getMockPraesentationen but not put into its returned vector, so tests reach them only
	 * through these fields.
	 */
	public static Praesentation PRAESENTATION_INCORRECTNAME3;
	public static Praesentation PRAESENTATION_CORRECTRATING1;
	public static Praesentation PRAESENTATION_CORRECTRATING2;
	public static Praesentation PRAESENTATION_INCORRECTRATING1;
	public static Praesentation PRAESENTATION_INCORRECTRATING2;
	public static Praesentation PRAESENTATION_INCORRECTDATEI3;
	public static Praesentation PRAESENTATION_INCORRECTDATEI4;
	public static Praesentation PRAESENTATION_CORRECTRATING3;
	public static Praesentation PRAESENTATION_CORRECTRATING4;
	public static Praesentation PRAESENTATION_INCORRECTRATING3;
	public static Praesentation PRAESENTATION_INCORRECTRATING4;
	
	/**
	 * Set by getMockPraesentationen from resources in the "files" folder next to this class on the
	 * class path.
	 */
	public static File TEST_PDF;
	public static File TEST_PPT;
	public static File TEST_PPTX;
	public static File TEST_ZIP;
	public static File TEST_TOOBIG;
	
	/**
	 * 
	 * @return Einen Vektor von Mockfachgebieten, welche artifizielle IDs haben.
	 */
	public static Vector<Fachgebiet> getMockFachgebiete() {
		// Each call builds new objects and overwrites the static fields, so identity comparisons
		// must use fields read after the latest call.
		Vector<Fachgebiet> mockFachgebiete = new Vector<Fachgebiet>();
		
		// IDs run from "1" to "14". The second argument of each entry equals the first argument of
		// another entry, or is "0" for the root, and the last argument is the same marker string
		// for all.
		FACHGEBIET_ROOT = new Fachgebiet("1", "0", "Alle Fachgebiete", "Mockdaten");
		FACHGEBIET_SOFTWAREENTWICKLUNG = new Fachgebiet("2", "1", "Software-Entwicklung", "Mockdaten");
		FACHGEBIET_WIRTSCHAFT = new Fachgebiet("3", "1", "Wirtschaft", "Mockdaten");
		FACHGEBIET_PSYCHOLOGIE = new Fachgebiet("4", "1", "Psychologie", "Mockdaten");
		FACHGEBIET_BANKING = new Fachgebiet("5", "1", "Banking", "Mockdaten");
		FACHGEBIET_PROGRAMMIERSPRACHEN = new Fachgebiet("6", "5", "Programmiersprachen", "Mockdaten");
		FACHGEBIET_JAVA = new Fachgebiet("7", "6", "Java", "Mockdaten");
		FACHGEBIET_SWING = new Fachgebiet("8", "7", "Swing", "Mockdaten");
		FACHGEBIET_JFRAME = new Fachgebiet("9", "8", "JFrame", "Mockdaten");
		FACHGEBIET_DEVISENHANDEL = new Fachgebiet("10", "5", "Devisenhandel", "Mockdaten");
		FACHGEBIET_WECHSELKURS = new Fachgebiet("11", "10", "Wechselkurs", "Mockdaten");
		FACHGEBIET_KOMMUNIKATION = new Fachgebiet("12", "4", "Kommunikation", "Mockdaten");
		FACHGEBIET_MARKETING = new Fachgebiet("13", "3", "Marketing", "Mockdaten");
		FACHGEBIET_HYPOTHEK = new Fachgebiet("14", "5", "Hypothek", "Mockdaten");
		
		// Levels are set separately from the constructor arguments and range from 1 for the root
		// to 5 for JFRAME.
		FACHGEBIET_ROOT.setLevel(1);
		FACHGEBIET_SOFTWAREENTWICKLUNG.setLevel(2);
		FACHGEBIET_WIRTSCHAFT.setLevel(2);
		FACHGEBIET_PSYCHOLOGIE.setLevel(2);
		FACHGEBIET_BANKING.setLevel(2);
		FACHGEBIET_PROGRAMMIERSPRACHEN.setLevel(2);
		FACHGEBIET_JAVA.setLevel(3);
		FACHGEBIET_SWING.setLevel(4);
		FACHGEBIET_JFRAME.setLevel(5);
		FACHGEBIET_DEVISENHANDEL.setLevel(3);
		FACHGEBIET_WECHSELKURS.setLevel(4);
		FACHGEBIET_KOMMUNIKATION.setLevel(3);
		FACHGEBIET_MARKETING.setLevel(3);
		FACHGEBIET_HYPOTHEK.setLevel(3);
		
		// The vector holds all 14 objects once, in the ID order 1, 2, 6, 7, 8, 9, 3, 13, 4, 12, 5,
		// 14, 10, 11 rather than in ascending order.
		mockFachgebiete.add(FACHGEBIET_ROOT);
		mockFachgebiete.add(FACHGEBIET_SOFTWAREENTWICKLUNG);
		mockFachgebiete.add(FACHGEBIET_PROGRAMMIERSPRACHEN);
		mockFachgebiete.add(FACHGEBIET_JAVA);
		mockFachgebiete.add(FACHGEBIET_SWING);
		mockFachgebiete.add(FACHGEBIET_JFRAME);
		mockFachgebiete.add(FACHGEBIET_WIRTSCHAFT);
		mockFachgebiete.add(FACHGEBIET_MARKETING);
		mockFachgebiete.add(FACHGEBIET_PSYCHOLOGIE);
		mockFachgebiete.add(FACHGEBIET_KOMMUNIKATION);
		mockFachgebiete.add(FACHGEBIET_BANKING);
		mockFachgebiete.add(FACHGEBIET_HYPOTHEK);
		mockFachgebiete.add(FACHGEBIET_DEVISENHANDEL);
		mockFachgebiete.add(FACHGEBIET_WECHSELKURS);
		
		return mockFachgebiete;
	}
	
	/**
	 * 
	 * @return Einen Vektor von Autoren, welche artifizielle IDs haben.
	 */
	public static Vector<Person> getMockAutoren() {	
		Vector<Person> autoren = new Vector<Person>();
		
		// All authors share the same third and fourth constructor arguments and differ in their
		// names and in the ID set right after construction, "1" to "12".
		Person autor1 = new Person("Jonas", "Ammann", 4532, "test");
		autor1.setID("1");
		Person autor2 = new Person("Lukas", "Baumer", 4532, "test");
		autor2.setID("2");
		Person autor3 = new Person("Nina", "Caduff", 4532, "test");
		autor3.setID("3");
		Person autor4 = new Person("Lukas", "Dettling", 4532, "test");
		autor4.setID("4");
		Person autor5 = new Person("Jonas", "Egli", 4532, "test");
		autor5.setID("5");
		Person autor6 = new Person("Felix", "Fankhauser", 4532, "test");
		autor6.setID("6");
		
		Person autor7 = new Person("Marco", "Gisler", 4532, "test");
		autor7.setID("7");
		Person autor8 = new Person("Timo", "Hofstetter", 4532, "test");
		autor8.setID("8");
		Person autor9 = new Person("Luca", "Imhof", 4532, "test");
		autor9.setID("9");
		Person autor10 = new Person("Simon", "Jenni", 4532, "test");
		autor10.setID("10");
		Person autor11 = new Person("Nico", "Kaelin", 4532, "test");
		autor11.setID("11");
		
		Person autor12 = new Person("Max", "Muster", 4532, "test");
		autor12.setID("12");
		
		
		// Its ID "-1" lies outside the range of the other authors, and it is added to the vector
		// last.
		EMPTY_AUTOR = new Person();
		EMPTY_AUTOR.setID("-1");
		
		// The vector has 19 entries: autor12 first, autor1 to autor6 twice each as the same
		// objects, then autor7 to autor11 and EMPTY_AUTOR. Equality and identity checks therefore
		// see repeats.
		autoren.add(autor12);
		autoren.add(autor1);
		autoren.add(autor2);
		autoren.add(autor3);
		autoren.add(autor4);
		autoren.add(autor5);
		autoren.add(autor6);
		autoren.add(autor1);
		autoren.add(autor2);
		autoren.add(autor3);
		autoren.add(autor4);
		autoren.add(autor5);
		autoren.add(autor6);
		autoren.add(autor7);
		autoren.add(autor8);
		autoren.add(autor9);
		autoren.add(autor10);
		autoren.add(autor11);
		autoren.add(EMPTY_AUTOR);
		return autoren;
	}
	
	/**
	 * 
	 * @return Einen Vektor von Präsentationen, welche artifizielle IDs und Fachgebiete haben.
	 */
	public static Vector<Praesentation> getMockPraesentationen() {
		Vector<Praesentation> praesentationen = new Vector<Praesentation>();
		
		// getResource resolves the relative names against this class's package folder. A missing
		// resource returns null, and toURI on it then throws a NullPointerException that this
		// catch does not handle. new File(URI) accepts only file URIs, so the resources must lie
		// in a directory rather than inside a JAR.
		try {
			TEST_PDF = new File(MockGenerator.class.getResource("files/Mockdatei.pdf").toURI());
			TEST_PPT = new File(MockGenerator.class.getResource("files/Mockdatei.ppt").toURI());
			TEST_PPTX = new File(MockGenerator.class.getResource("files/Mockdatei.pptx").toURI());
			TEST_ZIP = new File(MockGenerator.class.getResource("files/Mockdatei.zip").toURI());
			TEST_TOOBIG = new File(MockGenerator.class.getResource("files/tooBigFile.pdf").toURI());
		} catch (URISyntaxException exc) {
			exc.printStackTrace();
		}
		
		// Each file is read once and the same array is passed to several constructors; for
		// example, mockPDF goes to three presentations and tooBigFile to four.
		byte[] mockPDF = Utils.getBytesFromFile(TEST_PDF);
		byte[] mockPPT = Utils.getBytesFromFile(TEST_PPT);
		byte[] mockPPTX = Utils.getBytesFromFile(TEST_PPTX);
		byte[] mockZIP = Utils.getBytesFromFile(TEST_ZIP);
		byte[] tooBigFile = Utils.getBytesFromFile(TEST_TOOBIG);

		
		// In the name group the first two objects carry non-empty names, while INCORRECTNAME uses
		// an empty string, INCORRECTNAME2 "$$$" and INCORRECTNAME3 a single blank. INCORRECTNAME3
		// also reuses the ID "4" of INCORRECTNAME2. In these first groups the third and fifth
		// arguments equal the numeric ID.
		PRAESENTATION_CORRECTNAME = new Praesentation("1", "Java_ Swing", 1, 8, 1, Utils.getDate(), "Mock", 1.0f, mockPDF, "pdf");
		PRAESENTATION_CORRECTNAME2 = new Praesentation("2", "FTP", 2, 2, 2, Utils.getDate(), "Mock", 1.0f, mockPPT, "ppt");
		PRAESENTATION_INCORRECTNAME = new Praesentation("3", "", 3, 1, 3, Utils.getDate(), "Mock", 1.0f, mockZIP, "zip");
		PRAESENTATION_INCORRECTNAME2 = new Praesentation("4", "$$$", 4, 5, 4, Utils.getDate(), "Mock", 1.0f, mockPPTX, "pptx");
		PRAESENTATION_INCORRECTNAME3 = new Praesentation("4", " ", 4, 5, 4, Utils.getDate(), "Mock", 1.0f, mockPPTX, "pptx");
		
		// In the remark group the seventh argument is "Mock", "-", an empty string and null in
		// turn.
		PRAESENTATION_CORRECTBEMERKUNGEN = new Praesentation("5", "Hypothekengrundlagen", 5, 14, 5, Utils.getDate(), "Mock", 1.0f, mockPPTX, "pptx");
		PRAESENTATION_CORRECTBEMERKUNGEN2 = new Praesentation("6", "Musterpräsentation", 6, 1, 6, Utils.getDate(), "-", 1.0f, mockPDF, "pdf");
		PRAESENTATION_INCORRECTBEMERKUNGEN = new Praesentation("7", "Mockpräsentation", 7, 1, 7, Utils.getDate(), "", 1.0f, mockZIP, "zip");
		PRAESENTATION_INCORRECTBEMERKUNGEN2 = new Praesentation("8", "Bekannte Frameworks", 8, 2, 8, Utils.getDate(), null, 1.0f, mockPPT, "ppt");
		
		// In the file group the fifth argument is -1 instead of the ID number. INCORRECTDATEI gets
		// the tooBigFile bytes and INCORRECTDATEI2 a null byte array.
		PRAESENTATION_CORRECTDATEI = new Praesentation("9", "Software-Pattern", 9, 2, -1, Utils.getDate(), "Mock", 1.0f, mockPDF, "pdf");
		PRAESENTATION_CORRECTDATEI2 = new Praesentation("10", "Eurokrise", 10, 3, -1, Utils.getDate(), "Mock", 1.0f, mockPPTX, "pptx");
		PRAESENTATION_INCORRECTDATEI = new Praesentation("11", "Kommunikation", 11, 4, -1, Utils.getDate(), "Mock", 1.0f, tooBigFile, "pdf");
		PRAESENTATION_INCORRECTDATEI2 = new Praesentation("12", "Devisenhandel", 12, 10, -1, Utils.getDate(), "Mock", 1.0f, null, "pptx");
		
		// The rating objects repeat the other arguments of INCORRECTDATEI (ID "11") or
		// INCORRECTDATEI2 (ID "12") and change only the float. CORRECTRATING1 to 4 use 4.7, 6, 0
		// and -1, and both INCORRECTRATING objects use -99, so those two are built from identical
		// arguments.
		PRAESENTATION_CORRECTRATING1 = new Praesentation("11", "Kommunikation", 11, 4, -1, Utils.getDate(), "Mock", 4.7f, tooBigFile, "pdf");
		PRAESENTATION_CORRECTRATING2 = new Praesentation("11", "Kommunikation", 11, 4, -1, Utils.getDate(), "Mock", 6f, tooBigFile, "pdf");
		PRAESENTATION_CORRECTRATING3 = new Praesentation("11", "Kommunikation", 11, 4, -1, Utils.getDate(), "Mock", 0f, tooBigFile, "pdf");
		PRAESENTATION_CORRECTRATING4 = new Praesentation("12", "Devisenhandel", 12, 10, -1, Utils.getDate(), "Mock", -1f, null, "pptx");
		PRAESENTATION_INCORRECTRATING1 = new Praesentation("12", "Devisenhandel", 12, 10, -1, Utils.getDate(), "Mock", -99f, null, "pptx");
		PRAESENTATION_INCORRECTRATING2 = new Praesentation("12", "Devisenhandel", 12, 10, -1, Utils.getDate(), "Mock", -99f, null, "pptx");
		
		
		// Only the twelve presentations that go into the vector get a Fachgebiet here. These calls
		// pass null unless getMockFachgebiete has run before.
		PRAESENTATION_CORRECTNAME.setFachgebiet(FACHGEBIET_SWING);
		PRAESENTATION_CORRECTNAME2.setFachgebiet(FACHGEBIET_SOFTWAREENTWICKLUNG);
		PRAESENTATION_INCORRECTNAME.setFachgebiet(FACHGEBIET_ROOT);
		PRAESENTATION_INCORRECTNAME2.setFachgebiet(FACHGEBIET_ROOT);
		
		PRAESENTATION_CORRECTBEMERKUNGEN.setFachgebiet(FACHGEBIET_HYPOTHEK);
		PRAESENTATION_CORRECTBEMERKUNGEN2.setFachgebiet(FACHGEBIET_ROOT);
		PRAESENTATION_INCORRECTBEMERKUNGEN.setFachgebiet(FACHGEBIET_ROOT);
		PRAESENTATION_INCORRECTBEMERKUNGEN2.setFachgebiet(FACHGEBIET_SOFTWAREENTWICKLUNG);
		
		PRAESENTATION_CORRECTDATEI.setFachgebiet(FACHGEBIET_SOFTWAREENTWICKLUNG);
		PRAESENTATION_CORRECTDATEI2.setFachgebiet(FACHGEBIET_WIRTSCHAFT);
		PRAESENTATION_INCORRECTDATEI.setFachgebiet(FACHGEBIET_PSYCHOLOGIE);
		PRAESENTATION_INCORRECTDATEI2.setFachgebiet(FACHGEBIET_DEVISENHANDEL);
		
		// The returned vector holds twelve presentations, four per group, in the order they were
		// created.
		praesentationen.add(PRAESENTATION_CORRECTNAME);
		praesentationen.add(PRAESENTATION_CORRECTNAME2);
		praesentationen.add(PRAESENTATION_INCORRECTNAME);
		praesentationen.add(PRAESENTATION_INCORRECTNAME2);
		
		praesentationen.add(PRAESENTATION_CORRECTBEMERKUNGEN);
		praesentationen.add(PRAESENTATION_CORRECTBEMERKUNGEN2);
		praesentationen.add(PRAESENTATION_INCORRECTBEMERKUNGEN);
		praesentationen.add(PRAESENTATION_INCORRECTBEMERKUNGEN2);
		
		praesentationen.add(PRAESENTATION_CORRECTDATEI);
		praesentationen.add(PRAESENTATION_CORRECTDATEI2);
		praesentationen.add(PRAESENTATION_INCORRECTDATEI);
		praesentationen.add(PRAESENTATION_INCORRECTDATEI2);
		
		return praesentationen;
	}
}
