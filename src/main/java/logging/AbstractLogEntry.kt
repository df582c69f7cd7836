package logging

/**
 * An abstract base class for logging entry, that does no actual logging
 *
 * All functions do nothing
 */
public abstract class AbstractLogEntry : LogEntry {
    /**
     * Every override is a no-op, so entries built from a subclass are dropped unless it overrides
     * emit.
     */
    override fun addAttribute(key: String, value: Any) {
    }

    override fun setMessage(message: () -> Any?) {
    }

    override fun setCause(ex: Throwable) {
    }

    override fun emit() {
    }
}
