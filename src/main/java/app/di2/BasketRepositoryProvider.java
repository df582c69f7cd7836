package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.dashboard2.CreditReportRepository;

public abstract class BasketRepositoryProvider implements dagger.internal.Factory {

    /**
     * Here the CreditReportRepository comes from AlertsModule.provideRenraViaRepository,
     * using only the app component.
     */
    public static CreditReportRepository provide(AlertsModule instance, AppComponent appComponent) {
        return (CreditReportRepository) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideRenraViaRepository(appComponent));
    }
}
