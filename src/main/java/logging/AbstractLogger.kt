package logging

/**
 * An abstract logger to extend from for loggers that don't provide the default level functions such as [trace]
 */
public abstract class AbstractLogger : Logger {
    /**
     * Defaults to false, so the level functions below never reach log unless a subclass overrides
     * this.
     */
    override fun isEnabled(level: Level): Boolean = false

    override fun newEntry(level: Level): LogEntry = LogEntry.None

    /**
     * Called only after isEnabled has passed for the level.
     */
    open fun log(level: Level, e: Throwable?, msg: () -> Any?) {
    }

    /**
     * The msg lambda is not evaluated when the level is disabled.
     */
    override fun trace(e: Throwable?, msg: () -> Any?) {
        if (isEnabled(Level.Trace)) {
            log(Level.Trace, e, msg)
        }
    }

    override fun debug(e: Throwable?, msg: () -> Any?) {
        if (isEnabled(Level.Debug)) {
            log(Level.Debug, e, msg)
        }
    }

    override fun info(e: Throwable?, msg: () -> Any?) {
        if (isEnabled(Level.Info)) {
            log(Level.Info, e, msg)
        }
    }

    override fun warn(e: Throwable?, msg: () -> Any?) {
        if (isEnabled(Level.Warning)) {
            log(Level.Warning, e, msg)
        }
    }
}
