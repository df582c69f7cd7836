package logging

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A CoroutineContext element that stores a set of key-value pairs for logging.
 *
 * @see [CoroutineContext]
 *
 * @param kvPairs A map of logging attributes and values.
 */
public class LoggingContextElement(val kvPairs: Map<String, Any>) : AbstractCoroutineContextElement(Key) {
    /**
     * With duplicate keys the last value wins, as with toMap.
     */
    public constructor(vararg pairs: Pair<String, Any>) : this(pairs.toMap())

    /**
     * Equality and hash depend only on kvPairs. All instances share Key, so adding another element
     * to a context replaces the previous one rather than merging the maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggingContextElement) return false
        if (kvPairs != other.kvPairs) return false
        return true
    }

    override fun hashCode(): Int = kvPairs.hashCode()

    override fun toString(): String = "LoggingContextElement($kvPairs)"

    /**
     * Key for [LoggingContextElement] instances.
     */
    public companion object Key : CoroutineContext.Key<LoggingContextElement>
}
