/*
 * Holds a single public static String field that anyone can change.
 */
package paymenthistory;

public abstract class PrimaryNames {
    public static String name = "fn.g0";

}
