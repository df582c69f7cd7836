package app.di2;

import android.content.Context;
import app.callbacks.ToggleListener;

public abstract class ConfigProvider implements kv.e_2 {

    /**
     * ToggleListener is created from appContext by FeatureFlagModule.provideFeatureFlagStore.
     */
    public static ToggleListener provide(FeatureFlagModule instance, Context appContext) {
        return (ToggleListener) kv.d_2.c(
                instance.provideFeatureFlagStore(appContext));
    }
}
