package app.res;

/**
 * Holds one public, mutable static int, titleId, with a fixed initial value.
 */
public abstract class TitleResourceIds {
    public static int titleId = 2132083167;
}
