package app.di2;

import summary.Resolver;

public abstract class ContactProvider implements kv.e_2 {

    /**
     * The Resolver from provideDefaultSource takes no inputs beyond the module itself.
     */
    public static Resolver provide(DomainModule instance) {
        return (Resolver) kv.d_2.c(
                instance.provideDefaultSource());
    }
}
