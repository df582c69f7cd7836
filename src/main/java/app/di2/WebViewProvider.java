/*
 * Builds a NavProvider with NavigationModule.provideNavProvider from the application Context.
 */
package app.di2;

import android.content.Context;
import navigation.NavProvider;

public abstract class WebViewProvider implements dagger.internal.Factory {

    public static NavProvider provide(NavigationModule instance, Context appContext) {
        // Throws NullPointerException on a null result.
        return (NavProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideNavProvider(appContext));
    }
}
