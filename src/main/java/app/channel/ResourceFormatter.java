package app.channel;

public interface ResourceFormatter {

    /**
     * The varargs let callers pass no format arguments at all.
     */
    String formatString(int resId, Object... formatArgs);

    /** The string of resId with no format arguments. */
    default String getString(int resId) {
        return formatString(resId);
    }
}
