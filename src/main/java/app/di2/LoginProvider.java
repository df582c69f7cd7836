package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.state2.AccountFlow;

public abstract class LoginProvider implements kv.e_2 {

    /**
     * AccountFlow is produced by provideDebtUseCase from the app component.
     */
    public static AccountFlow provide(UseCaseModule instance, AppComponent appComponent) {
        return (AccountFlow) kv.d_2.c(
                instance.provideDebtUseCase(appComponent));
    }
}
