/*
 * Builds an InitialRoutingHandler with ErrorLoggingModule.provideErrorLogger from the gateway
 * ErrorLogger.
 */
package app.di2;

import app.logging.ErrorLogger;
import app.routing.InitialRoutingHandler;

public abstract class ChatProvider implements dagger.internal.Factory {

    public static InitialRoutingHandler provide(ErrorLoggingModule instance,
            ErrorLogger gatewayErrorLogger) {
        // The logger passes through unchanged; a null module result throws NullPointerException.
        return (InitialRoutingHandler) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideErrorLogger(gatewayErrorLogger));
    }
}
