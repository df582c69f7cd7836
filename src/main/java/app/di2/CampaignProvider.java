package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.state2.AuthStateFlow;

public abstract class CampaignProvider implements kv.e_2 {

    /**
     * AuthStateFlow is built by provideSettingsUseCase from the app component.
     */
    public static AuthStateFlow provide(UseCaseModule instance, AppComponent appComponent) {
        return (AuthStateFlow) kv.d_2.c(
                instance.provideSettingsUseCase(appComponent));
    }
}
