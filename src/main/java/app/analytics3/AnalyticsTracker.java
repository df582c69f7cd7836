package app.analytics3;

import kotlin.jvm.functions.Function1;

public interface AnalyticsTracker {
   void trackEvent(String event);

   /**
    * The listener is a Kotlin Function1; this signature does not fix its argument type.
    */
   void registerListener(Function1 listener);
}
