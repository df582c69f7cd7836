/*
 * Obtains an AccountFlow from UseCaseModule.provideDebtUseCase with the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.state2.AccountFlow;

public abstract class LoginProvider implements dagger.internal.Factory {

    public static AccountFlow provide(UseCaseModule instance, AppComponent appComponent) {
        // A null result throws NullPointerException.
        return (AccountFlow) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideDebtUseCase(appComponent));
    }
}
