/*
 * Logging contract with info, warning and debug entry points, each taking one String.
 */
package app.logging;

public interface EventLogger {
    void logInfo(String message);

    void logWarning(String message);

    void logDebugMessage(String message);
}
