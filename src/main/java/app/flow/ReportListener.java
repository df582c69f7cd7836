/*
 * Registers an untyped Kotlin one-argument callback that receives reports.
 */
package app.flow;

import kotlin.jvm.functions.Function1;

public interface ReportListener {

    void onReport(Function1 callback);
}
