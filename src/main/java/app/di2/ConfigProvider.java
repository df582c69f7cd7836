/*
 * Builds a ToggleListener with FeatureFlagModule.provideFeatureFlagStore from the application
 * Context.
 */
package app.di2;

import android.content.Context;
import app.callbacks.ToggleListener;

public abstract class ConfigProvider implements dagger.internal.Factory {

    public static ToggleListener provide(FeatureFlagModule instance, Context appContext) {
        // Throws NullPointerException if the module returns null.
        return (ToggleListener) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideFeatureFlagStore(appContext));
    }
}
