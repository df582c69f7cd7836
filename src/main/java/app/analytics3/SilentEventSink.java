/*
 * Holds a single shared PromptsOutcome variant, built with null passed to its parent.
 */
package app.analytics3;

public final class SilentEventSink extends PromptsOutcome {
   public static final SilentEventSink INSTANCE = new SilentEventSink();

   private SilentEventSink() {
      super(null);
   }
}
