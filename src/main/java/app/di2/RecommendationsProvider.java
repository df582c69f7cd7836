/*
 * Builds a CoroutineSource via SavingsModule.provideSavingsRepository from a SavingsAppService.
 */
package app.di2;

import app.domain.coroutine.CoroutineSource;
import app.savings.SavingsAppService;

public abstract class RecommendationsProvider implements dagger.internal.Factory {

    public static CoroutineSource provide(SavingsModule instance,
            SavingsAppService savingsAppService) {
        // SearchHistoryProvider takes a CoroutineSource argument; null here throws
        // NullPointerException.
        return (CoroutineSource) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideSavingsRepository(savingsAppService));
    }
}
