/*
 * Coroutine-style contract with four render steps, for header, body, footer and an empty state.
 * Each step takes a continuation.
 */
package app.ui.renderer;

import kotlin.coroutines.Continuation;

public interface ContentRenderer {
    Object renderHeader(Continuation continuation);

    Object renderBody(Continuation continuation);

    Object renderFooter(Continuation continuation);

    Object renderEmpty(Continuation continuation);
}
