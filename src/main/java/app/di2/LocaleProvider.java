package app.di2;

import app.rewards.ItemRepository;

public abstract class LocaleProvider implements kv.e_2 {

    /**
     * ItemRepository comes from provideCatalogSource, which needs no inputs.
     */
    public static ItemRepository provide(DomainModule instance) {
        return (ItemRepository) kv.d_2.c(
                instance.provideCatalogSource());
    }
}
