/*
 * isEnabled always returns true; nothing is read or stored.
 */
package app.pelbevex;

public abstract class ScoreTrackingFlags {
  public static boolean isEnabled() {
    return true;
  }
}
