package app.rewards;

import com.dalmefen.phoenix.rewards.club.services.RedeemCashbackBody;
import com.dalmefen.phoenix.rewards.club.services.RedeemRewardBody;

import kotlin.jvm.functions.Function1;

/**
 * Every method returns void; results reach the caller only through the Function1 callback passed
 * last.
 */
public interface RewardsApi {
    void fetchCashbackBalance(Function1 callback);

    void fetchClubStatus(Function1 callback);

    void fetchOffers(Function1 callback);

    void fetchRedeemOptions(Function1 callback);

    void fetchRewards(Function1 callback);

    void linkAccount(String accountId, String accountName, Function1 callback);

    void redeemCashback(RedeemCashbackBody body, Function1 callback);

    void redeemReward(RedeemRewardBody body, Function1 callback);
}
