package app.di2;

import android.content.Context;
import app.channel.ResourceFormatter;

public abstract class NetworkStateProvider implements kv.e_2 {

    /**
     * ResourceFormatter is created from appContext by ResourceModule.provideResourceProvider.
     */
    public static ResourceFormatter provide(ResourceModule instance, Context appContext) {
        return (ResourceFormatter) kv.d_2.c(
                instance.provideResourceProvider(appContext));
    }
}
