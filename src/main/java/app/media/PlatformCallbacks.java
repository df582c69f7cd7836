/*
 * Callback contract: cancel, plus schedule taking two long values and two Function0 actions.
 */
package app.media;

import kotlin.jvm.functions.Function0;

public abstract interface PlatformCallbacks {
    void cancel();

    void schedule(long first, long second, Function0 firstAction, Function0 secondAction);
}
