/*
 * Builds a RewardChannelsUseCase via DomainModule.provideWalletUseCase from the wallet repository
 * and the feature-enabled use case.
 */
package app.di2;

import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl;
import app.rewards.wallet.RewardChannelsUseCase;
import app.rewards.wallet.WalletRepositoryImpl;

public abstract class FeatureGateProvider implements dagger.internal.Factory {

    public static RewardChannelsUseCase provide(DomainModule instance,
            WalletRepositoryImpl walletRepositoryImpl, IsFeatureEnabledUseCaseImpl isFeatureEnabledUseCase) {
        // WalletRepositoryImpl is the type UserProfileProvider returns; both arguments are
        // forwarded in order, and a null result throws NullPointerException.
        return (RewardChannelsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideWalletUseCase(walletRepositoryImpl, isFeatureEnabledUseCase));
    }
}
