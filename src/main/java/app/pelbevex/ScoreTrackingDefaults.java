/*
 * Reassignable static default key with the same literal as ScoreTrackingKeys.lookupKey.
 */
package app.pelbevex;

public abstract class ScoreTrackingDefaults {
  public static String defaultKey = "eq.s3";
}
