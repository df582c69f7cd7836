/*
 * Obtains an AuthStateFlow from UseCaseModule.provideSettingsUseCase, given only the app
 * component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.state2.AuthStateFlow;

public abstract class CampaignProvider implements dagger.internal.Factory {

    public static AuthStateFlow provide(UseCaseModule instance, AppComponent appComponent) {
        // Null from the module throws NullPointerException instead of being returned.
        return (AuthStateFlow) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideSettingsUseCase(appComponent));
    }
}
