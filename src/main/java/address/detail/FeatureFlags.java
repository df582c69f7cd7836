/*
 * Feature check that always returns true without consulting any state.
 */
package address.detail;

public abstract class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
