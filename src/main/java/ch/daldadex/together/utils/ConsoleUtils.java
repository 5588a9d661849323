package ch.daldadex.together.utils;

import ch.daldadex.together.config.DaldaDexLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Priority;

/**
 * Die Klasse ist für das Ausführen klassischer Shell-Befehle auf der Konsole anzuwenden. Da der ausgeführte Befehl
 * blockierend ist, liest ConsoleUtils die Ausgabe in zwei parallelen Threads. Dadurch wird verhindert, dass der Thread z.B.
 * in einen toten-Kanal hineinläuft.
 */
public class ConsoleUtils {
	
	/**
	 * Privater Konstruktor, damit keine Instanz von ConsoleUtils erzeugt werden kann.
	 */
	private ConsoleUtils() {
		// Anstelle eines privaten Konstruktors koennte die Klasse auch
		// final deklariert werden.
	}
	
	/**
	 * Der übermittelte Befehl wird als Runtime-Prozess gestartet. Das heisst, dass der ausgeführte Prozess keine
	 * Verbindung mit dem bestehenden JVM via Standard-Input / Output hat.<br>
	 * 
	 * <br>
	 * Für blockierende Prozesse kann die Ausführung via Parameter <code>waitForProcess</code> verlangt werden. Dies
	 * bedeutet aber, dass der Thread blockiert ist, bis der Prozess fertig ausgeführt worden ist.
	 * 
	 * @param waitForProcess
	 *            Determiniert, ob auf Prozess gewartet werden soll
	 * @param command
	 *            Befehl, welcher ausgeführt werden soll
	 * @return ConsoleOutput Exit-Wert und Ausgabe des ausgeführten Befehls
	 * @throws ConsoleException
	 *             Gibt den ausgeführten Fehler
	 * @throws IOException
	 *             Generelle Fehler, welche die Ausführung verhindern oder einen Fehler des Prozesses darstellen.
	 * @throws InterruptedException
	 *             Falls der Prozess von aussen unterbrochen wurde.
	 */
	public static ConsoleOutput executeCommand(boolean waitForProcess, String... command)
	    throws ConsoleException, IOException, InterruptedException {
		String output = null;
		// Without waiting, the result keeps exit value -1 and output null.
		int exitValue = -1;
		
		// A null or empty array ends in the NullPointerException in the else branch.
		if (command != null && command.length > 0) {
			try {
				// Null or empty arguments are skipped. The others are handed on as a list, so an
				// argument containing spaces stays one argument.
				List<String> commandLine = new ArrayList<String>();
				commandLine.add(command[0]);
				for (int i = 1; i < command.length; i++) {
					if (command[i] != null && command[i].length() > 0) {
						commandLine.add(command[i]);
					}
				}
				
				Runtime rt = Runtime.getRuntime();
				DaldaDexLogger.getInstance().log(Priority.INFO, ConsoleUtils.class,
				    "Befehl wird ausgeführt. (waitForProcess = " + waitForProcess + ")", null);
				
				long startTime = System.currentTimeMillis();
				Process process = rt.exec(commandLine.toArray(new String[0]));
				// When not waiting, the process is only started and its streams are never read
				// here.
				if (waitForProcess) {
					try {
						// ThreadedReader lesen den normalen output I/O und auch den
						// error output I/O
						ConsoleOutputReader normalConsole = new ConsoleOutputReader(process,
						    ConsoleOutputReader.NORMAL);
						// Both readers start in their constructors before waitFor, so stdout and
						// stderr are drained in parallel. A child that fills either pipe cannot
						// stall the wait.
						ConsoleOutputReader errorConsole = new ConsoleOutputReader(process, ConsoleOutputReader.ERROR);
						exitValue = process.waitFor();
						normalConsole.join();
						errorConsole.join();
						
						// output stays null when stdout had no non-blank lines. Otherwise each
						// line is prefixed with a newline and a tab.
						if (normalConsole.getOutput().size() > 0) {
							output = "";
							for (String outputLine : normalConsole.getOutput()) {
								output += "\n\t" + outputLine;
							}
							DaldaDexLogger.getInstance().log(Priority.INFO, ConsoleUtils.class,
							    "Folgende Ausgabe wurde zurückgegeben:\n" + output, null);
						}
						
						// A non-zero exit becomes a ConsoleException that carries the exit code
						// and the stderr lines. The collected stdout is only logged, not returned.
						if (exitValue != 0) {
							String errorMessage = "";
							for (String errorOutputLine : errorConsole.getOutput()) {
								errorMessage += "\n" + errorOutputLine;
							}
							
							ConsoleException consoleExc = new ConsoleException(
							    exitValue,
							    "Beim Ausführen des Befehls ist es zu einem Fehler gekommen. ErrorCode: "
							            + exitValue + "\n" + errorMessage);
							DaldaDexLogger.getInstance().log(Priority.ERROR, ConsoleUtils.class,
							    "Beim Ausführen des Befehls ist es zu einem Fehler gekommen.", consoleExc);
							throw consoleExc;
						}
					} catch (InterruptedException interruptedExc) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, ConsoleUtils.class,
						    "Beim Ausführen des Befehls ist es zu einem Fehler gekommen.", interruptedExc);
						throw interruptedExc;
					}
					
					// Duration is only measured and logged when the call waited for the process.
					long stopTime = System.currentTimeMillis();
					DaldaDexLogger.getInstance().log(Priority.INFO, ConsoleUtils.class,
					    "Befehl wurde in " + (stopTime - startTime) + " ms ausgeführt.", null);
				}
				
				return new ConsoleOutput(exitValue, output);
			} catch (IOException ioExc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, ConsoleUtils.class,
				    "Beim Ausführen des Befehls ist es zu einem Fehler gekommen.", ioExc);
				throw ioExc;
			}
		} else {
			// Thrown for both a null and an empty command array.
			throw new NullPointerException("command war leer.");
		}
	}
	
	/**
	 * In einem eigenen Thread werden die Ausgabedaten aufgearbeitet. Da der Ausgabe-Thread blockt, wird dies in einem
	 * separaten Thread ausgeführt. Dieser weiss, welchen Ausgabe-Typ er betrachtet.
	 */
	private static class ConsoleOutputReader extends Thread {
		/**
		 * Selects which process stream a reader drains.
		 */
		private static final int NORMAL = 0;
		private static final int ERROR = 1;
		
		private int type;
		private Process process;
		private List<String> output;
		
		/**
		 * braucht ein Process, welcher mit dem Leser in dieser Klasse verbunden ist.
		 * 
		 * Zusaetzlich braucht dieser Thread die Information, welchen Stream er abhoert (Output, Error).
		 * 
		 * @param process
		 *            Prozess, welcher ausgelesen werden soll
		 * @param type
		 *            Info welcher I/O gelesen werden soll
		 */
		private ConsoleOutputReader(Process process, int type) {
			this.process = process;
			this.type = type;
			output = new ArrayList<String>();
			// The thread starts itself, so creating a reader already begins consuming the stream.
			start();
		}
		
		/**
		 * Liest die Konsolen-Ausgabe aus und legt sie in einer Liste ab. Zudem werden leere Zeilen mit einem "\n"
		 * ignoriert.
		 */
		public void run() {
			try {
				InputStreamReader reader = null;
				
				// A type other than NORMAL or ERROR leaves reader null, and the thread ends
				// without reading.
				if (type == ConsoleOutputReader.NORMAL) {
					reader = new InputStreamReader(process.getInputStream());
				} else if (type == ConsoleOutputReader.ERROR) {
					reader = new InputStreamReader(process.getErrorStream());
				}
				
				// Falls der reader != null ist, so wurde ein Output-Typ erkannt.
				if (reader != null) {
					BufferedReader readAllData = new BufferedReader(reader);
					String line = null;
					
					while ((line = readAllData.readLine()) != null) {
						// Lines are trimmed and empty ones dropped, so the list holds only
						// non-blank lines.
						line = line.trim();
						if (!line.equals("\n") && !line.equals("")) {
							output.add(line);
						}
					}
				}
				
			} catch (IOException ioExc) {
				// This label is only used in the log message.
				String outputType = "null";
				if (type == ConsoleOutputReader.NORMAL) {
					outputType = "NORMAL";
				} else if (type == ConsoleOutputReader.ERROR) {
					outputType = "ERROR";
				}
				
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
				    "Fehler beim Lesen der Ausgabe für den Ouput-Typ " + outputType + ".", ioExc);
			}
		}
		
		/**
		 * @return Output, welcher ausgeführt wurde.
		 */
		private List<String> getOutput() {
			// Returns the list itself, not a copy.
			return output;
		}
	}
	
	/**
	 * Element für das Speichern und Ausliefern der Antwort für den ausgeführten Befehl
	 */
	public static class ConsoleOutput {
		private int exitValue;
		private String output;
		
		public ConsoleOutput(int exitValue, String output) {
			super();
			this.exitValue = exitValue;
			this.output = output;
		}
		
		public int getExitValue() {
			return exitValue;
		}
		
		public String getOutput() {
			return output;
		}
	}
}
