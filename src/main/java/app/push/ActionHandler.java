/*
 * Contract for registering a string-taking callback and firing the action on demand.
 */
package app.push;

import kotlin.jvm.functions.Function1;

public interface ActionHandler {
    void setCallback(Function1<? super String, kotlin.Unit> callback);

    void trigger();
}
