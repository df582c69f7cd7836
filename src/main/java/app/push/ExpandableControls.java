package app.push;

import kotlin.jvm.functions.Function0;

public interface ExpandableControls {
    /**
     * Both callbacks take no arguments, so only their position tells them apart.
     */
    void bindCallbacks(Function0 firstCallback, Function0 secondCallback);

    void collapse();

    void expand();

    void toggle();
}
