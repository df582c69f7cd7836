/*
 * Holds a public static String field that starts with the same value as PrimaryNames.name.
 */
package paymenthistory;

public abstract class SecondaryNames {
    public static String name = "fn.g0";

}
