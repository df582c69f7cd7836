/*
 * Adapts the coroutine-context logging functions to the Logger interface for one source component.
 * Level checks and new entries come from the delegate, while trace through warn route through the
 * context functions.
 */
package logging

import kotlin.coroutines.CoroutineContext

/**
 * Implementation of [Logger] that wraps a delegate logger and logs through the [CoroutineContext]
 */
internal class ContextLogger(
    private val context: CoroutineContext,
    private val delegate: Logger,
    private val sourceComponent: String,
) : Logger {

    override fun isEnabled(level: Level): Boolean = delegate.isEnabled(level)

    override fun newEntry(level: Level): LogEntry = delegate.newEntry(level)

    /**
     * The delegate is not consulted here; the context function looks up its own logger by
     * sourceComponent, checks the level, and adds context attributes and any valid trace and span
     * ids.
     */
    override fun trace(e: Throwable?, msg: () -> Any?) {
        context.trace(sourceComponent, e, msg)
    }

    override fun debug(e: Throwable?, msg: () -> Any?) {
        context.debug(sourceComponent, e, msg)
    }

    override fun info(e: Throwable?, msg: () -> Any?) {
        context.info(sourceComponent, e, msg)
    }

    override fun warn(e: Throwable?, msg: () -> Any?) {
        context.warn(sourceComponent, e, msg)
    }
}
