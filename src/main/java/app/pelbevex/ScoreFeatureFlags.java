/*
 * Flag check hard-wired to return true for every caller.
 */
package app.pelbevex;

public abstract class ScoreFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
