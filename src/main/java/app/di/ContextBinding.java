package app.di;

import android.content.Context;

import kv.d_2;
import kv.e_2;

public abstract class ContextBinding implements e_2 {
    /**
     * This forwards to the module through d_2.c, and the cast fails if the result is not a
     * Context.
     */
    public static Context provideContext(ApplicationModule module) {
        return (Context) d_2.c(module.provideContext());
    }
}
