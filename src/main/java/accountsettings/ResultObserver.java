/*
 * Declares one method that registers a one-argument Kotlin function as a listener.
 */
package accountsettings;

import kotlin.jvm.functions.Function1;

public interface ResultObserver {
    void observe(Function1 listener);
}
