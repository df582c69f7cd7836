package app.auth.mfaphoneinput;

/**
 * Abstract, so it cannot be instantiated directly; only static members are used.
 */
public abstract class FeatureFlags {

    /**
     * Always returns {@code true}.
     */
    public static boolean isEnabled() {
        return true;
    }
}
