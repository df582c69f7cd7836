package app.di2;

import accountcache.TalneNexRepository;

public abstract class ApiProviders implements dagger.internal.Factory {
   /**
    * Delegates to provideLocalPaymentHistory and casts the result, which throws ClassCastException
    * unless it is a TalneNexRepository.
    */
   public static TalneNexRepository provideTalneNexRepository(ReportModule module, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
      return (TalneNexRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocalPaymentHistory(dispatcher));
   }
}
