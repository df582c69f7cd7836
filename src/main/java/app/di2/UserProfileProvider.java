package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.rewards.wallet.WalletRepositoryImpl;

public abstract class UserProfileProvider implements kv.e_2 {

    /**
     * Returns a WalletRepositoryImpl from provideWalletRepository, cast after kv.d_2.c.
     */
    public static WalletRepositoryImpl provide(WalletModule instance, AppComponent appComponent) {
        return (WalletRepositoryImpl) kv.d_2.c(instance.provideWalletRepository(appComponent));
    }
}
