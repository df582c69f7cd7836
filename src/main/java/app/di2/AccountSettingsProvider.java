/*
 * Builds a ChannelMapper for Dagger through DomainModule.provideIdGenerator, given the app
 * component and a UUID generator service.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.platform.UuidGeneratorService;
import app.home.summary.ChannelMapper;

public abstract class AccountSettingsProvider implements dagger.internal.Factory {

    public static ChannelMapper provide(DomainModule instance, AppComponent appComponent,
            UuidGeneratorService uuidGeneratorService) {
        // Both arguments are forwarded in order; a null result from the module raises
        // NullPointerException instead of being returned.
        return (ChannelMapper) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideIdGenerator(appComponent, uuidGeneratorService));
    }
}
