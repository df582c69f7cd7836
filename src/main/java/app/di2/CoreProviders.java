/*
 * Supplies TimerFactoryContract from the TelemetryModule singleton's provideTelemetry, rejecting a
 * null result before the cast.
 */
package app.di2;

import app.mfa.otp.TimerFactoryContract;

public abstract class CoreProviders implements dagger.internal.Factory {
   public static TimerFactoryContract provideTelemetryService() {
      return (TimerFactoryContract)dagger.internal.Preconditions.checkNotNullFromProvides(TelemetryModule.INSTANCE.provideTelemetry());
   }
}
