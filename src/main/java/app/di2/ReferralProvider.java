/*
 * Obtains a ProfileSignOutUseCase from UseCaseModule.provideAccountsSource with the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import account.signout.ProfileSignOutUseCase;

public abstract class ReferralProvider implements dagger.internal.Factory {

    public static ProfileSignOutUseCase provide(UseCaseModule instance,
            AppComponent appComponent) {
        // If the module returns null, NullPointerException is thrown instead of returning it.
        return (ProfileSignOutUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideAccountsSource(appComponent));
    }
}
