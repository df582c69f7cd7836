package app.di2;

import android.content.Context;
import app.deeplink.SessionCache;

public abstract class PermissionProvider implements kv.e_2 {

    /**
     * SessionCache comes from SessionModule.provideSessionCache, using the given context.
     */
    public static SessionCache provide(SessionModule instance, Context context) {
        return (SessionCache) kv.d_2.c(
                instance.provideSessionCache(context));
    }
}
