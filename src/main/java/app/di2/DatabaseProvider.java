/*
 * Asks its module's delegate-provider method for a manager built from the application Context.
 */
package app.di2;

import analytics2.BrazeManager;
import android.content.Context;

public abstract class DatabaseProvider implements dagger.internal.Factory {

    public static BrazeManager provide(BrazeModule instance, Context applicationContext) {
        // A null result throws NullPointerException; otherwise the value is cast to the declared
        // manager type.
        return (BrazeManager) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideBrazeDelegate(applicationContext));
    }
}
