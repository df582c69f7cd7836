/*
 * Error logging contract that takes either a plain message or an Exception.
 */
package app.logging;

public interface ErrorLogger {
    void logMessage(String message);
    void logError(Exception e);
}
