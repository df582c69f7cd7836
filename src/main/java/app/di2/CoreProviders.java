package app.di2;

import telemetry.Telemetry;

public abstract class CoreProviders implements dagger.internal.Factory {
   /**
    * Takes no arguments; everything comes from the TelemetryModule singleton.
    */
   public static Telemetry provideTelemetryService() {
      return (Telemetry)dagger.internal.Preconditions.checkNotNullFromProvides(TelemetryModule.INSTANCE.provideTelemetry());
   }
}
