/*
 * Mutable static lookup key that shares its initial literal with ScoreConfigDefaults.
 */
package app.pelbevex;

public abstract class ScoreConfigKeys {
  public static String lookupKey = "eq.a3";
}
