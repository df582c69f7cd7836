package app.di2;

import com.dalmefen.phoenix.AppComponent;
import account.signout.ProfileSignOutUseCase;

public abstract class ReferralProvider implements kv.e_2 {

    /**
     * ProfileSignOutUseCase is produced by provideAccountsSource and depends only on the app
     * component.
     */
    public static ProfileSignOutUseCase provide(UseCaseModule instance,
            AppComponent appComponent) {
        return (ProfileSignOutUseCase) kv.d_2.c(
                instance.provideAccountsSource(appComponent));
    }
}
