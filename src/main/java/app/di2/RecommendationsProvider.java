package app.di2;

import app.domain.coroutine.CoroutineSource;
import app.savings.SavingsAppService;

public abstract class RecommendationsProvider implements kv.e_2 {

    /**
     * CoroutineSource comes from provideSavingsRepository, using the given SavingsAppService.
     */
    public static CoroutineSource provide(SavingsModule instance,
            SavingsAppService savingsAppService) {
        return (CoroutineSource) kv.d_2.c(
                instance.provideSavingsRepository(savingsAppService));
    }
}
