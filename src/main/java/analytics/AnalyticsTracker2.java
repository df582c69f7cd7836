package analytics;

public interface AnalyticsTracker2 extends ToggleListener {
    // Default-argument bridge: bit 2 of the mask means the detail argument falls back to null.
    static void trackScreenViewDefaults(AnalyticsTracker2 tracker, String screen, String detail, int mask, Object superCall) { if (superCall != null) { throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackScreenView"); } tracker.trackScreenView(screen, (mask & 2) != 0 ? null : detail); }

    /**
     * Must accept a null detail: the bridge passes null whenever mask has bit 2, e.g. 6.
     */
    void trackScreenView(String screen, String detail);
}
