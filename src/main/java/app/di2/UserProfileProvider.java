/*
 * Returns the WalletRepositoryImpl that WalletModule.provideWalletRepository builds from the app
 * component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.rewards.wallet.WalletRepositoryImpl;

public abstract class UserProfileProvider implements dagger.internal.Factory {

    public static WalletRepositoryImpl provide(WalletModule instance, AppComponent appComponent) {
        // FeatureGateProvider takes this type; a null result throws NullPointerException.
        return (WalletRepositoryImpl) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWalletRepository(appComponent));
    }
}
