/*
 * Exposes a mutable static lookup key equal to the initial literal of ConfigDefaults.defaultKey.
 */
package address.detail;

public abstract class ConfigKeys {
  public static String lookupKey = "eo.l";
}
