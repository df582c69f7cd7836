/*
 * Rewards contract in which no method returns a value; each one hands its result to a Kotlin
 * Function1 callback that returns Unit. The result types differ by call: RedeemOutcome for
 * cashback balance, club status and both redeem calls, RewardsResult for offers,
 * EmailVerificationResult for redeem options, ClubState for rewards, and ExclusiveUrlResult for
 * linkAccount.
 */
package app.rewards;

import com.dalmefen.phoenix.rewards.club.services.RedeemCashbackBody;
import com.dalmefen.phoenix.rewards.club.services.RedeemRewardBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RewardsApi {
    void fetchCashbackBalance(Function1<? super RedeemOutcome, Unit> callback);

    void fetchClubStatus(Function1<? super RedeemOutcome, Unit> callback);

    void fetchOffers(Function1<? super RewardsResult, Unit> callback);

    void fetchRedeemOptions(Function1<? super EmailVerificationResult, Unit> callback);

    void fetchRewards(Function1<? super ClubState, Unit> callback);

    void linkAccount(String accountId, String accountName, Function1<? super ExclusiveUrlResult, Unit> callback);

    void redeemCashback(RedeemCashbackBody body, Function1<? super RedeemOutcome, Unit> callback);

    void redeemReward(RedeemRewardBody body, Function1<? super RedeemOutcome, Unit> callback);
}
