/*
 * Holds a single shared AuthAction variant, built with null passed to its parent.
 */
package app.signin;

public final class EmptyStateHolder extends AuthAction {
   public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();

   private EmptyStateHolder() {
      super(null);
   }
}
