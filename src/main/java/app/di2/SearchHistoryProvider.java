/*
 * Builds a SavingsSource via SavingsModule.provideSavingsUseCase from a CoroutineSource and an IO
 * dispatcher.
 */
package app.di2;

import app.domain.coroutine.CoroutineSource;
import savings.SavingsSource;

public abstract class SearchHistoryProvider implements dagger.internal.Factory {

    public static SavingsSource provide(SavingsModule instance,
            CoroutineSource coroutineSource, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // The CoroutineSource is the type RecommendationsProvider returns; a null result throws
        // NullPointerException.
        return (SavingsSource) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideSavingsUseCase(coroutineSource, ioDispatcher));
    }
}
