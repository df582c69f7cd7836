package app.di2;

import android.content.Context;
import navigation.NavProvider;

public abstract class WebViewProvider implements kv.e_2 {

    /**
     * NavProvider is created from appContext by NavigationModule.provideNavProvider.
     */
    public static NavProvider provide(NavigationModule instance, Context appContext) {
        return (NavProvider) kv.d_2.c(
                instance.provideNavProvider(appContext));
    }
}
