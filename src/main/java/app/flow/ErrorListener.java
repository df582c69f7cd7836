/*
 * Registers an untyped Kotlin one-argument callback for error handling.
 */
package app.flow;

import kotlin.jvm.functions.Function1;

public interface ErrorListener {

    void onError(Function1 callback);
}
