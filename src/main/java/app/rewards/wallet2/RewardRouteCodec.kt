/*
 * Converts reward models into navigation route strings and back. Each route function fills a
 * slash-separated template by replacing {name} placeholders with field values. Each parse function
 * reads those same names from a NavBackStackEntry's arguments and throws IllegalStateException
 * when a key is absent. cashbackRoute pairs with parseCashbackActivity, voucherRedemptionRoute
 * with parseRewardVoucherRedemption, and both redemptionConfirmationRoute and redemptionRoute with
 * parseRedeemableVoucher. Renaming a placeholder therefore means changing the key in the matching
 * parser as well.
 */
package app.rewards.wallet2

import app.rewards.wallet.CashbackActivity
import app.rewards.wallet.CashbackActivityState
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher
import androidx.navigation.NavBackStackEntry
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object RewardRouteCodec {

    /**
     * A null bundle fails at the provider check through the ?. call. After that elvis, arguments
     * is smart-cast to non-null, which is why the later plain getString calls compile. The error
     * names the first missing key in field order.
     */
    fun parseCashbackActivity(navigationStackEntry: NavBackStackEntry): CashbackActivity {
        val arguments = navigationStackEntry.arguments
        // state must be the exact enum constant name that cashbackRoute writes, or valueOf throws
        // IllegalArgumentException. cashbackDetailsEnabled is always true for activities parsed here.
        return CashbackActivity(
            provider = arguments?.getString("provider")
                ?: throw IllegalStateException("Expected provider but received null"),
            logoUrl = arguments.getString("logoUrl")
                ?: throw IllegalStateException("Expected logoUrl but received null"),
            cashbackAmount = arguments.getString("cashbackAmount")
                ?: throw IllegalStateException("Expected cashbackAmount but received null"),
            purchaseAmount = arguments.getString("purchaseAmount")
                ?: throw IllegalStateException("Expected purchaseAmount but received null"),
            purchaseId = arguments.getString("purchaseId")
                ?: throw IllegalStateException("Expected purchaseId but received null"),
            purchaseDate = arguments.getString("purchaseDate")
                ?: throw IllegalStateException("Expected purchaseDate but received null"),
            state = CashbackActivityState.valueOf(
                arguments.getString("state")
                    ?: throw IllegalStateException("Expected state but received null")
            ),
            cashbackDetailsEnabled = true,
        )
    }

    /**
     * logoUrl, purchaseId and purchaseDate go through URLEncoder with UTF-8, so a space becomes
     * "+" and "/" becomes "%2F". Provider, both amounts and the state name are inserted as they
     * are.
     */
    fun cashbackRoute(cashbackActivity: CashbackActivity): String {
        return "cashbackDetails/{provider}/{logoUrl}/{cashbackAmount}/{purchaseAmount}/{purchaseId}/{purchaseDate}/{state}"
            .replace(oldValue = "{provider}", newValue = cashbackActivity.provider)
            .replace(oldValue = "{logoUrl}", newValue = URLEncoder.encode(cashbackActivity.logoUrl, StandardCharsets.UTF_8.toString()))
            .replace(oldValue = "{cashbackAmount}", newValue = cashbackActivity.cashbackAmount)
            .replace(oldValue = "{purchaseAmount}", newValue = cashbackActivity.purchaseAmount)
            .replace(oldValue = "{purchaseId}", newValue = URLEncoder.encode(cashbackActivity.purchaseId, StandardCharsets.UTF_8.toString()))
            .replace(oldValue = "{purchaseDate}", newValue = URLEncoder.encode(cashbackActivity.purchaseDate, StandardCharsets.UTF_8.toString()))
            .replace(oldValue = "{state}", newValue = cashbackActivity.state.name)
    }

    /**
     * channelId and amount are converted with toInt and toBigDecimal. A present but non-numeric
     * string therefore throws NumberFormatException rather than the IllegalStateException. For
     * example, "12.50" becomes the BigDecimal 12.50.
     */
    fun parseRewardVoucherRedemption(navigationStackEntry: NavBackStackEntry): RedeemableCashback {
        val arguments = navigationStackEntry.arguments
        return RedeemableCashback(
            type = arguments?.getString("type")
                ?: throw IllegalStateException("Reward voucher type is missing"),
            channelId = arguments.getString("channelId")?.toInt()
                ?: throw IllegalStateException("Reward voucher channel is missing"),
            id = arguments.getString("id")
                ?: throw IllegalStateException("Reward voucher id is missing"),
            value = arguments.getString("amount")
                ?.toBigDecimal() ?: throw IllegalStateException("Reward voucher amount is missing")
        )
    }

    /**
     * toPlainString writes the amount without an exponent, so a value of 1E+3 appears as "1000",
     * which toBigDecimal reads back in parseRewardVoucherRedemption. Of the four fields, only id
     * is URL-encoded.
     */
    fun voucherRedemptionRoute(forRewardedVoucher: RedeemableCashback): String {
        return "cashbackRedemption/{amount}/{type}/{id}/{channelId}"
            .replace(
                oldValue = "{amount}",
                newValue = forRewardedVoucher.value.toPlainString()
            )
            .replace(
                oldValue = "{type}",
                newValue = forRewardedVoucher.type
            )
            .replace(
                oldValue = "{id}",
                newValue = URLEncoder.encode(forRewardedVoucher.id, StandardCharsets.UTF_8.toString())
            )
            .replace(
                oldValue = "{channelId}",
                newValue = forRewardedVoucher.channelId.toString()
            )
    }

    /**
     * Both redemptionConfirmationRoute and redemptionRoute write amount, id, channelId, expiresOn
     * and type, so an entry built from either template supplies every key read here.
     */
    fun parseRedeemableVoucher(navigationStackEntry: NavBackStackEntry): RewardedVoucher {
        val arguments = navigationStackEntry.arguments
        // The route carries no availableFrom or status. availableFrom is set to an empty string and status is fixed
        // to REDEEMABLE for every voucher parsed here.
        return RewardedVoucher(
            type = arguments?.getString("type") ?: throw IllegalStateException("Reward voucher type not supplied"),
            channelId = arguments.getString("channelId")?.toInt()
                ?: throw IllegalStateException("Reward voucher channel is missing"),
            id = arguments.getString("id") ?: throw IllegalStateException("Reward voucher id is missing"),
            value = arguments.getString("amount")
                ?.toBigDecimal() ?: throw IllegalStateException("Reward voucher amount is missing"),
            availableFrom = "",
            expiresOn = arguments.getString("expiresOn")
                ?: throw IllegalStateException("Reward voucher expiry date is missing"),
            status = "REDEEMABLE"
        )
    }

    /**
     * The elvis on expiresOn runs while the chain is being built, so a null expiresOn throws
     * before any route string is returned. The replace calls follow a different order from the
     * placeholders, but each one targets a distinct name, so the result does not depend on that
     * order.
     */
    fun redemptionConfirmationRoute(forRewardedVoucher: RewardedVoucher): String {
        return "rewardRedemptionConfirmation/{amount}/{id}/{channelId}/{expiresOn}/{type}"
            .replace(
                oldValue = "{amount}",
                newValue = forRewardedVoucher.value.toPlainString()
            )
            .replace(
                oldValue = "{expiresOn}",
                newValue = forRewardedVoucher.expiresOn
                    ?: throw IllegalStateException("Unexpected null expiresOn value for redeemable reward")
            )
            .replace(
                oldValue = "{type}",
                newValue = forRewardedVoucher.type
            )
            .replace(
                oldValue = "{id}",
                newValue = URLEncoder.encode(forRewardedVoucher.id, StandardCharsets.UTF_8.toString())
            )
            .replace(
                oldValue = "{channelId}",
                newValue = forRewardedVoucher.channelId.toString()
            )
    }

    /**
     * Fills the same fields with the same encoding as redemptionConfirmationRoute. The two route
     * strings differ only in their first segment, "rewardRedemption" against
     * "rewardRedemptionConfirmation".
     */
    fun redemptionRoute(forRewardedVoucher: RewardedVoucher): String {
        return "rewardRedemption/{amount}/{id}/{channelId}/{expiresOn}/{type}"
            .replace(
                oldValue = "{amount}",
                newValue = forRewardedVoucher.value.toPlainString()
            )
            .replace(
                oldValue = "{type}",
                newValue = forRewardedVoucher.type
            )
            .replace(
                oldValue = "{expiresOn}",
                newValue = forRewardedVoucher.expiresOn
                    ?: throw IllegalStateException("Unexpected null expiresOn value for redeemable reward")
            )
            .replace(
                oldValue = "{id}",
                newValue = URLEncoder.encode(forRewardedVoucher.id, StandardCharsets.UTF_8.toString())
            )
            .replace(
                oldValue = "{channelId}",
                newValue = forRewardedVoucher.channelId.toString()
            )
    }
}
