package app.di;

import android.app.Application;
import android.content.Context;

import dv.a_2;

/**
 * This module keeps one Context for its whole life. The Application is derived from it on every
 * call.
 */
public final class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    Context provideContext() {
        return this.context;
    }

    Application provideApplication() {
        return a_2.a(this.context);
    }
}
