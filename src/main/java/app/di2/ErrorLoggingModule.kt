package app.di2

import app.logging.ErrorLogger
import app.routing.InitialRoutingHandler
import app.routing.InitialRoutingUseCase

class ErrorLoggingModule {
    fun provideErrorLogger(errorLoggingProvider: ErrorLogger): InitialRoutingHandler {
        // The initial routing use case logs through the given error logger.
        return InitialRoutingUseCase(errorLoggingProvider)
    }
}
