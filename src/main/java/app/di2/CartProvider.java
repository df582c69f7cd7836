/*
 * Returns the NumberFormatter from the argument-less DomainModule.provideStaticCatalog and throws
 * NullPointerException if that value is null.
 */
package app.di2;

import app.channel.NumberFormatter;

public abstract class CartProvider implements dagger.internal.Factory {

    public static NumberFormatter provide(DomainModule instance) {
        return (NumberFormatter) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideStaticCatalog());
    }
}
