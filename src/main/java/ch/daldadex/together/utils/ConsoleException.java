package ch.daldadex.together.utils;

/**
 * A console command ended with an exit value other than 0.
 */
public class ConsoleException extends Exception {

    /**
     * The command's exit value.
     */
    private final int exitValue;

    public ConsoleException(int exitValue, String message) {
        super(message);
        this.exitValue = exitValue;
    }
}
