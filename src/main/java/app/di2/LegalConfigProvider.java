/*
 * Returns LegalConfigModule's ScreenActions and throws NullPointerException if the module's value
 * is null.
 */
package app.di2;

import analytics.ScreenActions;

public abstract class LegalConfigProvider implements dagger.internal.Factory {

    public static ScreenActions provide(LegalConfigModule instance) {
        return (ScreenActions) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideLegalConfig());
    }
}
