/*
 * Reports a feature as enabled: isEnabled returns true with no checks.
 */
package app.signin;

public abstract class FeatureEnabledChecker {
   public static final boolean isEnabled() {
      return true;
   }
}
