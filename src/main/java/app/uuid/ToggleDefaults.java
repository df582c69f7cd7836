package app.uuid;

/**
 * Abstract and static-only; isEnabled is constant, so false branches never run.
 */
public abstract class ToggleDefaults {

    /**
     * Always returns {@code true}.
     */
    public static boolean isEnabled() {
        return true;
    }

}
