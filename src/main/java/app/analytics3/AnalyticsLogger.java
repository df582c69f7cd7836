package app.analytics3;

import kotlin.jvm.functions.Function1;

public interface AnalyticsLogger {
   /**
    * The logger is a Kotlin Function1 that receives each PromptsOutcome.
    */
   void registerLogger(Function1<? super PromptsOutcome, kotlin.Unit> logger);

   void logEvent(String event);
}
