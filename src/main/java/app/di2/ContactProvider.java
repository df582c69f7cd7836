/*
 * Returns the app.home.summary Resolver from the argument-less DomainModule.provideDefaultSource
 * and throws NullPointerException on null.
 */
package app.di2;

import app.home.summary.Resolver;

public abstract class ContactProvider implements dagger.internal.Factory {

    public static Resolver provide(DomainModule instance) {
        return (Resolver) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideDefaultSource());
    }
}
