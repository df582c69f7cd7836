package app.analytics3;

import kotlin.jvm.functions.Function1;

public interface AnalyticsLogger {
   /**
    * The logger is a Kotlin Function1; this signature does not fix its argument type.
    */
   void registerLogger(Function1 logger);

   void logEvent(String event);
}
