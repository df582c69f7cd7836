package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.platform.EnvironmentSelector;

public abstract class RequestFactoryProvider implements kv.e_2 {

    /**
     * EnvironmentSelector comes from AppServiceModule.provideAppService and needs only the app
     * component.
     */
    public static EnvironmentSelector provide(AppServiceModule instance,
            AppComponent appComponent) {
        return (EnvironmentSelector) kv.d_2.c(
                instance.provideAppService(appComponent));
    }
}
