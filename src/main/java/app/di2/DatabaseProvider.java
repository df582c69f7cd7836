package app.di2;

import analytics2.BrazeManager;
import android.content.Context;

public abstract class DatabaseProvider implements kv.e_2 {

    /**
     * Returns the manager that the module builds from applicationContext.
     */
    public static BrazeManager provide(BrazeModule instance, Context applicationContext) {
        return (BrazeManager) kv.d_2.c(
                instance.provideBrazeDelegate(applicationContext));
    }
}
