package app.ui2;

public abstract class ThemeIds {
    /**
     * Two mutable int identifiers.
     */
    public static int themeRes1 = 2131951622;
    public static int themeRes2 = 2131951634;
}
