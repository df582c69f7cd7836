/*
 * Holds one public, reassignable static String default key.
 */
package address.detail;

public abstract class ConfigDefaults {
  public static String defaultKey = "eo.l";
}
