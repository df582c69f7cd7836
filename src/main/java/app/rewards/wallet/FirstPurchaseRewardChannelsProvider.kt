/*
 * Builds the list of reward channels the user can buy from the wallet's state and returns it in a
 * Result. It loads the wallet through the repository, then either returns the full catalogue from
 * PurchasableRewardChannels.all() or reorders that catalogue so that channels found among the
 * wallet's rewards come first. Those leading channels are built with toChannelItem and the number
 * formatter. Wallet repository exceptions are mapped to quotes-rail exceptions.
 */
package app.rewards.wallet

import app.channel.NumberFormatter
import app.rewards.ClubState
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import com.dalmefen.phoenix.rewards.club.usecases.QuotesRailNetworkException
import com.dalmefen.phoenix.rewards.club.usecases.QuotesRailServiceException
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryInternalException
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryNetworkException
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryServiceException

class FirstPurchaseRewardChannelsProvider(
  private val walletRepository: WalletRepository,
  private val moneyFormatService: NumberFormatter,
  private val isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl
) : RewardChannelsUseCase {
  override suspend fun fetchRewardChannels(authenticate: Boolean): Result<RewardChannelsData> {
    return try {
      val walletResponse = walletRepository.loadWallet(authenticate).getOrThrow()
      val clubState = (walletResponse as ClubState.Success)

      // The catalogue is returned unchanged only when the status is inactive and the flag is off;
      // an active status or the flag alone is enough to use the wallet's channels.
      if (!clubState.isStatusActive && !isFeatureEnabledUseCase(FeatureFlag.FirstPurchaseRewardsEnabled)) {
        Result.success(RewardChannelsData(PurchasableRewardChannels.all()))
      } else {
        val walletRewards = clubState.rewardChannels
        // A null or empty wallet list falls through to the plain catalogue.
        if (!walletRewards.isNullOrEmpty()) {
          // Wallet channels that are known reward channels come first, in wallet order
          val walletRewardChannelsWithImages =
            walletRewards.mapNotNull { walletReward ->
              PurchasableRewardChannels.all()
                .find { rewardChannel -> rewardChannel.channel.id == walletReward.channelId }
                ?.let { walletReward.toChannelItem(moneyFormatService) }
            }

          // Catalogue entries that no wallet entry matches, kept in catalogue order. For example,
          // catalogue A, B, C and wallet C, A give C, A from the wallet, then B. Wallet entries
          // with unknown ids are dropped, and duplicate wallet ids repeat the item.
          val walletRewardChannelsWithoutImages = PurchasableRewardChannels.all().filter { rewardChannel ->
            walletRewards.none { it.channelId == rewardChannel.channel.id }
          }
          Result.success(
            RewardChannelsData(walletRewardChannelsWithImages + walletRewardChannelsWithoutImages)
          )
        } else {
          Result.success(RewardChannelsData(PurchasableRewardChannels.all()))
        }
      }
    } catch (walletQuotesRailNetworkException: WalletRepositoryNetworkException) {
      Result.failure(QuotesRailNetworkException(walletQuotesRailNetworkException))
    } catch (error: WalletRepositoryServiceException) {
      Result.failure(QuotesRailNetworkException(error))
    } catch (error: WalletRepositoryInternalException) {
      Result.failure(QuotesRailServiceException(error))
    }
  }
}
