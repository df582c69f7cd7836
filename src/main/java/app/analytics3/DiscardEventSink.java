/*
 * Holds a single shared PromptsOutcome variant, built with null passed to its parent.
 */
package app.analytics3;

public final class DiscardEventSink extends PromptsOutcome {
   public static final DiscardEventSink INSTANCE = new DiscardEventSink();

   private DiscardEventSink() {
      super(null);
   }
}
