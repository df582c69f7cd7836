package app.di2;

import com.squareup.moshi.Moshi;

public abstract class JsonProvider implements kv.e_2 {

    /**
     * Takes no module argument. It calls the MoshiModule.INSTANCE singleton directly.
     */
    public static Moshi provide() {
        return (Moshi) kv.d_2.c(
                MoshiModule.INSTANCE.provideMoshi());
    }
}
