/*
 * Five mutable static int identifiers, declared in suffix order with rising values.
 */
package app.resources;

public abstract class StyleIds {
    public static int styleRes1 = 2132082909;
    public static int styleRes2 = 2132083320;
    public static int styleRes3 = 2132083414;
    public static int styleRes4 = 2132083426;
    public static int styleRes5 = 2132083427;
}
