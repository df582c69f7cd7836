/*
 * Grants access with no checks: isAllowed returns true.
 */
package app.signin;

public abstract class SessionGate {
   public static final boolean isAllowed() {
      return true;
   }
}
