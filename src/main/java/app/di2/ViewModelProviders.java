package app.di2;

import com.dalmefen.phoenix.AppComponent;

import accountcache.TalneNexRepository;
import paymenthistory.PaymentHistoryRepository;

public abstract class ViewModelProviders implements dagger.internal.Factory {
   /**
    * Callers must supply a TalneNexRepository, such as the one ApiProviders builds. The
    * result comes from provideAccountDetailsRepository and is cast to PaymentHistoryRepository.
    */
   public static PaymentHistoryRepository providePaymentHistoryRepository(ReportModule module, AppComponent appComponent, TalneNexRepository talneNexRepository, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
      return (PaymentHistoryRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountDetailsRepository(appComponent, talneNexRepository, dispatcher));
   }
}
