/*
 * Takes no arguments: reads Moshi from the MoshiModule singleton and null-checks it.
 */
package app.di2;

import com.squareup.moshi.Moshi;

public abstract class JsonProvider implements dagger.internal.Factory {

    public static Moshi provide() {
        return (Moshi) dagger.internal.Preconditions.checkNotNullFromProvides(
                MoshiModule.INSTANCE.provideMoshi());
    }
}
