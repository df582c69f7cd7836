/*
 * Holds one Context and hands out either that Context unchanged or the Application that Hilt's
 * Contexts.getApplication derives from it; the binding factories in this package call these
 * package-private methods.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

public final class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    Context provideContext() {
        return this.context;
    }

    Application provideApplication() {
        return Contexts.getApplication(this.context);
    }
}
