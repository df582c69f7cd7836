package app.personalname.ui;

/**
 * Holds the same string as LogTags.className and is not final.
 */
public abstract class AnalyticsTags {
    // Fully qualified name of class m in this package.
    public static String className = "ho.m";
}
