package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.config.ConfigAppService;

public abstract class SettingsProvider implements kv.e_2 {

    /**
     * ConfigAppService is built by ConfigModule.provideConfigAppService from the app component.
     */
    public static ConfigAppService provide(ConfigModule instance,
            AppComponent appComponent) {
        return (ConfigAppService) kv.d_2.c(
                instance.provideConfigAppService(appComponent));
    }
}
