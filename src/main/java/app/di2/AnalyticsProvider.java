/*
 * Turns the application Context into a ClipboardService by calling
 * UseCaseModule.provideContextSource.
 */
package app.di2;

import android.content.Context;
import app.channel.ClipboardService;

public abstract class AnalyticsProvider implements dagger.internal.Factory {

    public static ClipboardService provide(UseCaseModule instance, Context appContext) {
        // The null check makes a null module result throw NullPointerException.
        return (ClipboardService) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideContextSource(appContext));
    }
}
