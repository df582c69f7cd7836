/*
 * Returns the ItemRepository from the argument-less DomainModule.provideCatalogSource and rejects
 * null with NullPointerException.
 */
package app.di2;

import app.rewards.ItemRepository;

public abstract class LocaleProvider implements dagger.internal.Factory {

    public static ItemRepository provide(DomainModule instance) {
        return (ItemRepository) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCatalogSource());
    }
}
