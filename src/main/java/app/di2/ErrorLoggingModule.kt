package app.di2

import app.logging.ErrorLogger
import app.routing.InitialRoutingHandler
import errorlogging.ErrorLoggingProvider

class ErrorLoggingModule {
    fun provideErrorLogger(errorLoggingProvider: ErrorLoggingProvider): ErrorLogger {
        // ErrorLogger is satisfied by InitialRoutingHandler wrapping the given provider.
        return InitialRoutingHandler(errorLoggingProvider)
    }
}
