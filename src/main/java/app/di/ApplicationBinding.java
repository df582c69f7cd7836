/*
 * Static Dagger provider that asks an ApplicationModule for its Application and throws instead of
 * returning null, through checkNotNullFromProvides.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationBinding implements Factory {
    public static Application provideApplication(ApplicationModule module) {
        return (Application) Preconditions.checkNotNullFromProvides(module.provideApplication());
    }
}
