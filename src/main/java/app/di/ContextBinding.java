/*
 * Static Dagger provider that returns the ApplicationModule's stored Context and throws instead of
 * returning null, through checkNotNullFromProvides.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextBinding implements Factory {
    public static Context provideContext(ApplicationModule module) {
        return (Context) Preconditions.checkNotNullFromProvides(module.provideContext());
    }
}
