package app.analytics3;

import kotlin.jvm.functions.Function1;

public interface AnalyticsTracker {
   void trackEvent(String event);

   /**
    * The listener is a Kotlin Function1 that receives each PromptsOutcomeBase.
    */
   void registerListener(Function1<? super PromptsOutcomeBase, kotlin.Unit> listener);
}
