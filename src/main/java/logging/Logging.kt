package logging

import aws.smithy.kotlin.runtime.telemetry.telemetryProvider
import tracing.traceSpan
import kotlin.coroutines.CoroutineContext

/**
 * Function to build an instance of a [Logger] with a specified component name that
 * logs through the [CoroutineContext].
 */
public fun CoroutineContext.logger(sourceComponent: String): Logger =
    ContextLogger(this, telemetryProvider.loggerProvider.getLogger(sourceComponent), sourceComponent)

/**
 * Retrieves the logging context from the [CoroutineContext].
 *
 * Arbitrary key-value pairs can be added to the logging context by adding a
 * [LoggingContextElement] to the [CoroutineContext].
 */
public val CoroutineContext.loggingContext: Map<String, Any>
    get() = this[LoggingContextElement.Key]?.kvPairs ?: emptyMap()

/**
 * Emits a log entry at [level] with the logging context and, when available,
 * the trace and span IDs of the current span.
 */
public fun CoroutineContext.log(
    level: Level,
    sourceComponent: String,
    e: Throwable?,
    content: () -> Any?,
) {
    // The logger is looked up on every call, so none is held between messages.
    val log = telemetryProvider.loggerProvider.getLogger(sourceComponent)
    // Checking the level first skips the content lambda and attribute copying for disabled levels.
    if (!log.isEnabled(level))
        return

    // This is an empty map when the context has no LoggingContextElement.
    val context = this.loggingContext
    // Trace and span ids are attached only when a span is present and its context reports valid.
    val traceContext = this.traceSpan?.spanContext
        .takeIf { it?.isValid() ?: false }

    // The cause, message and all attributes are set before emit, which runs last.
    log.newEntry(level).apply {
        e?.let { setCause(it) }
        setMessage(content)
        context.forEach { (key, value) ->
            addAttribute(key, value)
        }
        traceContext?.let { span ->
            addAttribute("trace_id", span.traceId)
            addAttribute("span_id", span.spanId)
        }
    }.also { it.emit() }
}

/**
 * This is shorthand for log at Trace. The other helpers below differ only in level, and e defaults
 * to null.
 */
public fun CoroutineContext.trace(
    sourceComponent: String,
    e: Throwable? = null,
    content: () -> Any?,
): Unit = log(Level.Trace, sourceComponent, e, content)

public fun CoroutineContext.debug(
    sourceComponent: String,
    e: Throwable? = null,
    content: () -> Any?,
): Unit = log(Level.Debug, sourceComponent, e, content)

public fun CoroutineContext.info(
    sourceComponent: String,
    e: Throwable? = null,
    content: () -> Any?,
): Unit = log(Level.Info, sourceComponent, e, content)

public fun CoroutineContext.warn(
    sourceComponent: String,
    e: Throwable? = null,
    content: () -> Any?,
): Unit = log(Level.Warning, sourceComponent, e, content)
