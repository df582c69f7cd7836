package app.di2;

import logging.ErrorLogger;
import reporting.ErrorReporter;

public abstract class ChatProvider implements dagger.internal.Factory {

    /**
     * ErrorReporter is built by provideErrorLogger from the supplied gatewayErrorLogger.
     */
    public static ErrorReporter provide(ErrorLoggingModule instance,
            ErrorLogger gatewayErrorLogger) {
        return (ErrorReporter) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideErrorLogger(gatewayErrorLogger));
    }
}
