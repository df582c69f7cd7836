/*
 * Holds a public static prefix string that is not final, so callers may reassign it.
 */
package app.borrowing;

public abstract class BorrowingTags {
    public static String prefix = "iq.y0";
}
