/*
 * Public, non-final static default key; it matches the literal in ScoreConfigKeys.lookupKey.
 */
package app.pelbevex;

public abstract class ScoreConfigDefaults {
  public static String defaultKey = "eq.a3";
}
