/*
 * Creates a ChannelCardsProvider via CreditReportModule.provideCreditReportSyncService from the
 * app component and a UuidGeneratorService.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.dashboard2.ChannelCardsProvider;
import app.platform.UuidGeneratorService;

public abstract class SessionTokenProvider implements dagger.internal.Factory {

    public static ChannelCardsProvider provide(CreditReportModule instance,
            AppComponent appComponent, UuidGeneratorService uuidGeneratorService) {
        // The component goes first and the generator second; a null module result throws
        // NullPointerException before the cast.
        return (ChannelCardsProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCreditReportSyncService(appComponent, uuidGeneratorService));
    }
}
