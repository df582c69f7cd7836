/*
 * Reports a feature as on: isFeatureOn returns true with no checks.
 */
package app.signin;

public abstract class FeatureGate {
   public static final boolean isFeatureOn() {
      return true;
   }
}
