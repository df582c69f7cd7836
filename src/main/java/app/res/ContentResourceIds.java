/*
 * Holds one public, mutable static int, contentId, with a fixed initial value.
 */
package app.res;

public abstract class ContentResourceIds {
    public static int contentId = 2130968748;
}
