package app.di;

import android.app.Application;

import kv.d_2;
import kv.e_2;

public abstract class ApplicationBinding implements e_2 {
    /**
     * The result goes through d_2.c and is cast. A non-Application result throws
     * ClassCastException.
     */
    public static Application provideApplication(ApplicationModule module) {
        return (Application) d_2.c(module.provideApplication());
    }
}
