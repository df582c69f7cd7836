package app.webview;

/**
 * Log output at two levels, debug and error, each as a plain string.
 */
public interface LogSink {
    void logDebug(String value);

    void logError(String value);
}
