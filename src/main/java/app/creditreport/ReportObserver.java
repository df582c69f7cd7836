/*
 * Declares one callback-registration method that takes a Kotlin one-argument function.
 */
package app.creditreport;

import kotlin.jvm.functions.Function1;

public interface ReportObserver {
    void observe(Function1 observer);
}
