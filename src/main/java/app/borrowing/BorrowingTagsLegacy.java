/*
 * Holds a reassignable public static prefix string with the same initial value as
 * BorrowingTags.prefix.
 */
package app.borrowing;

public abstract class BorrowingTagsLegacy {
    public static String prefix = "iq.y0";
}
