package app.di2;

import analytics.ScreenActions;

public abstract class LegalConfigProvider implements kv.e_2 {

    /**
     * Delegates to LegalConfigModule.provideLegalConfig, so it hands out
     * AnalyticsTracker3.INSTANCE.
     */
    public static ScreenActions provide(LegalConfigModule instance) {
        return (ScreenActions) kv.d_2.c(
                instance.provideLegalConfig());
    }
}
