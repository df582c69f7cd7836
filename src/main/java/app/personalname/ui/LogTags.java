package app.personalname.ui;

/**
 * Holds the same string as AnalyticsTags.className and is not final.
 */
public abstract class LogTags {
    // Fully qualified name of class m in this package.
    public static String className = "ho.m";
}
