/*
 * Builds a ResourceFormatter through ResourceModule.provideResourceProvider from the application
 * Context.
 */
package app.di2;

import android.content.Context;
import app.channel.ResourceFormatter;

public abstract class NetworkStateProvider implements dagger.internal.Factory {

    public static ResourceFormatter provide(ResourceModule instance, Context appContext) {
        // Throws NullPointerException if the module returns null.
        return (ResourceFormatter) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideResourceProvider(appContext));
    }
}
