package app.di2;

import logging.ErrorLogger;
import reporting.ErrorReporter;

public abstract class ChatProvider implements kv.e_2 {

    /**
     * ErrorReporter is built by provideErrorLogger from the supplied gatewayErrorLogger.
     */
    public static ErrorReporter provide(ErrorLoggingModule instance,
            ErrorLogger gatewayErrorLogger) {
        return (ErrorReporter) kv.d_2.c(
                instance.provideErrorLogger(gatewayErrorLogger));
    }
}
