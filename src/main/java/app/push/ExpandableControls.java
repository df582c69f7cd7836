/*
 * Interface for a component that expands, collapses or toggles, with two callbacks bound together.
 */
package app.push;

import kotlin.jvm.functions.Function0;

public interface ExpandableControls {
    void bindCallbacks(Function0<kotlin.Unit> firstCallback, Function0<kotlin.Unit> secondCallback);

    void collapse();

    void expand();

    void toggle();
}
