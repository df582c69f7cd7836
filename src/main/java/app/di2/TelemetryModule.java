/*
 * Acts as a singleton module whose provideTelemetry builds a new TimerFactory per call, typed as
 * TimerFactoryContract.
 */
package app.di2;

import app.mfa.otp.TimerFactory;
import app.mfa.otp.TimerFactoryContract;

public final class TelemetryModule {

    public static final TelemetryModule INSTANCE = new TelemetryModule();

    private TelemetryModule() {}

    public final TimerFactoryContract provideTelemetry() {
        return new TimerFactory();
    }
}
