/*
 * Reports warnings, and errors with stack text, and runs a given Function0 action.
 */
package app.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ErrorReporter {
    void logWarning(String msg);

    void runSafely(Function0<Unit> action);

    void reportError(String msg, String stack);
}
