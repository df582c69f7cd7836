/*
 * Creates a SessionCache with SessionModule.provideSessionCache from a Context.
 */
package app.di2;

import android.content.Context;
import app.deeplink.SessionCache;

public abstract class PermissionProvider implements dagger.internal.Factory {

    public static SessionCache provide(SessionModule instance, Context context) {
        // Throws NullPointerException if the module returns null.
        return (SessionCache) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideSessionCache(context));
    }
}
