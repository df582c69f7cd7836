/*
 * Supplies the AnalyticsTracker3 INSTANCE field as ScreenActions.
 */
package app.di2;

import analytics.AnalyticsTracker3;
import analytics.ScreenActions;

public final class LegalConfigModule {

    public final ScreenActions provideLegalConfig() {
        return AnalyticsTracker3.INSTANCE;
    }
}
