/*
 * Routes app log calls to a replaceable EventLogger, which by default prints prefixed lines to
 * standard output.
 */
package app.logging

object LogFacade {

    // Default logger, writes to standard output
    var logger: EventLogger = object : EventLogger {
        override fun logInfo(log: String) {
            println("WARN: $log")
        }

        override fun logWarning(log: String) {
            println("ERROR: $log")
        }

        override fun logDebugMessage(log: String) {
            println("DEBUG: $log")
        }
    }
        /**
         * Only code inside LogFacade can replace the logger.
         */
        private set

    fun debug(log: String) {
        logger.logDebugMessage(log)
    }

    fun error(log: String) {
        logger.logWarning(log)
    }

    /**
     * warn goes through logInfo, which the default logger prints with a WARN prefix.
     */
    fun warn(log: String) {
        logger.logInfo(log)
    }
}
