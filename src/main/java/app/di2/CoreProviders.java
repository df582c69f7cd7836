package app.di2;

import telemetry.Telemetry;

public abstract class CoreProviders implements kv.e_2 {
   /**
    * Takes no arguments; everything comes from the TelemetryModule singleton.
    */
   public static Telemetry provideTelemetryService() {
      return (Telemetry)kv.d_2.c(TelemetryModule.INSTANCE.provideTelemetry());
   }
}
