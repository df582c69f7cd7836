/*
 * Holds a single shared AuthAction variant, built with null passed to its parent.
 */
package app.signin;

public final class NullStateHolder extends AuthAction {
   public static final NullStateHolder INSTANCE = new NullStateHolder();

   private NullStateHolder() {
      super(null);
   }
}
