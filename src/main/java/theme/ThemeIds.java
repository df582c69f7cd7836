/*
 * Holds a default and an alternate theme id as mutable static ints.
 */
package theme;

public abstract class ThemeIds {
    public static int defaultTheme = 2132018537;
    public static int alternateTheme = 2132018538;
}
