/*
 * Mutable static lookup key, initialised to the same literal as ScoreTrackingDefaults.
 */
package app.pelbevex;

public abstract class ScoreTrackingKeys {
  public static String lookupKey = "eq.s3";
}
