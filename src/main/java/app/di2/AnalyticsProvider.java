package app.di2;

import android.content.Context;
import app.channel.ClipboardService;

public abstract class AnalyticsProvider implements kv.e_2 {

    /**
     * ClipboardService is created from appContext through provideContextSource.
     */
    public static ClipboardService provide(UseCaseModule instance, Context appContext) {
        return (ClipboardService) kv.d_2.c(
                instance.provideContextSource(appContext));
    }
}
