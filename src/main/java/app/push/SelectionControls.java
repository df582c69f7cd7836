/*
 * Interface for bulk selection operations: select all, clear and invert. It also binds two
 * no-argument callbacks at once.
 */
package app.push;

import kotlin.jvm.functions.Function0;

public interface SelectionControls {
    void bindCallbacks(Function0<kotlin.Unit> firstCallback, Function0<kotlin.Unit> secondCallback);

    void clearSelection();

    void invertSelection();

    void selectAll();
}
