package app.di2;

import app.channel.NumberFormatter;

public abstract class CartProvider implements kv.e_2 {

    /**
     * NumberFormatter comes from provideStaticCatalog, which takes no arguments.
     */
    public static NumberFormatter provide(DomainModule instance) {
        return (NumberFormatter) kv.d_2.c(
                instance.provideStaticCatalog());
    }
}
