/*
 * Holds fixed composable lambdas that each draw one wallet sample. Each lambda forwards to a
 * private composable. Most of those build a list of VoucherV2 entries from hard-coded text,
 * drawables and VoucherState values, then pass it to wallet with fixed amounts, flags and empty
 * callbacks; the others draw call-to-action or status-label composables directly. The lambdas are
 * object-level vals, so each is created once when the object is first accessed and the same
 * instance is returned on every read. No state is shared between samples, and none depends on
 * another being called first.
 */
package app.rewards.wallet2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.eligibility.VoucherState
import app.eligibility.VoucherV2
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher
import java.math.BigDecimal

// Composable lambdas for the wallet screen and its sample states.
object WalletComposableSingletons {
    /**
     * Each lambda only forwards to its matching private preview, so changing a sample means
     * editing that function, not the lambda.
     */
    private val creditCardsLambda: @Composable () -> Unit = {
        creditCardsPreview()
    }

    private val manyCreditCardsLambda: @Composable () -> Unit = {
        manyCreditCardsPreview()
    }

    private val priceCheckLambda: @Composable () -> Unit = {
        priceCheckPreview()
    }

    private val creditCardsEmailLambda: @Composable () -> Unit = {
        creditCardsEmailPreview()
    }

    private val balanceLambda: @Composable () -> Unit = {
        walletBalancePreview()
    }

    /**
     * This and walletLambda are the only public lambdas; the other five are private to the object.
     */
    val emptyWalletLambda: @Composable () -> Unit = {
        emptyWalletPreview()
    }

    val walletLambda: @Composable () -> Unit = {
        walletSummaryPreview()
    }

    @Composable
    private fun walletBalancePreview() {
        // Draws the status label for five voucher states top to bottom in a column padded 32dp,
        // with four 16dp spacers separating the five labels.
        Column(Modifier.padding(32.dp)) {
            // Redeemable is the only state here that wraps a voucher, so a placeholder with empty
            // strings, 0 and BigDecimal.ZERO is built just to construct it.
            val voucher = RewardedVoucher("REWARDS_CLUB", "", 0, BigDecimal.ZERO, "", "", "REDEEMABLE", "")
            rewardedVoucherStatusLabel(VoucherState.Redeemable(voucher))
            Spacer(Modifier.height(16.dp))
            rewardedVoucherStatusLabel(VoucherState.Expired)
            Spacer(Modifier.height(16.dp))
            rewardedVoucherStatusLabel(VoucherState.Inactive)
            Spacer(Modifier.height(16.dp))
            rewardedVoucherStatusLabel(VoucherState.Pending)
            Spacer(Modifier.height(16.dp))
            rewardedVoucherStatusLabel(VoucherState.Used)
        }
    }

    @Composable
    private fun emptyWalletPreview() {
        redeemNowCta()
    }

    @Composable
    private fun walletSummaryPreview() {
        // CTA
        viewTransactionsCta()
    }

    @Composable
    private fun creditCardsEmailPreview() {
        // A buildList with a single add yields a one-element list holding one Pending entry, which
        // carries no voucher.
        val vouchers = buildList {
            add(
                VoucherV2(
                    "Credit cards",
                    "£15.00",
                    "You will receive it by email soon",
                    DrawableResources.creditCards,
                    VoucherState.Pending
                )
            )
        }

        // Arguments are positional, so their order must match wallet's parameter order. The four
        // trailing {} are empty callbacks. This call differs from priceCheckPreview's only in the
        // second boolean after the list; the two voucher lists differ only in title and drawable.
        wallet(
            "£15.00",
            "£30.00",
            "£250",
            "£0.50",
            "£0.00",
            false,
            vouchers,
            true,
            true,
            {},
            {},
            {},
            {},
        )
    }

    @Composable
    private fun creditCardsPreview() {
        val vouchers = buildList {
            // Adds five Redeemable entries, each with a freshly built voucher on
            // Channel.RewardsClub.id with BigDecimal.ONE. The add below then appends one Used
            // entry, giving six entries in all.
            repeat(5) {
                val voucher = RewardedVoucher(
                    "REWARDS_CLUB",
                    "",
                    Channel.RewardsClub.id,
                    BigDecimal.ONE,
                    "",
                    "",
                    "REDEEMABLE",
                    ""
                )
                add(
                    VoucherV2(
                        "Credit cards",
                        "£15.00",
                        "Expires on",
                        DrawableResources.creditCards,
                        VoucherState.Redeemable(voucher)
                    )
                )
            }

            add(
                VoucherV2(
                    "Credit cards",
                    "£15.00",
                    "You will receive it by email soon",
                    DrawableResources.creditCards,
                    VoucherState.Used
                )
            )
        }

        // Uses the same amounts as the email sample, but both booleans after the list are false
        // here.
        wallet(
            "£15.00",
            "£30.00",
            "£250",
            "£0.50",
            "£0.00",
            false,
            vouchers,
            false,
            false,
            {},
            {},
            {},
            {},
        )
    }

    @Composable
    private fun priceCheckPreview() {
        val vouchers = buildList {
            add(
                VoucherV2(
                    "Price Promised",
                    "£15.00",
                    "You will receive it by email soon",
                    DrawableResources.pricePromised,
                    VoucherState.Pending
                )
            )
        }

        wallet(
            "£15.00",
            "£30.00",
            "£250",
            "£0.50",
            "£0.00",
            false,
            vouchers,
            true,
            false,
            {},
            {},
            {},
            {},
        )
    }

    @Composable
    private fun manyCreditCardsPreview() {
        val vouchers = buildList {
            // Builds ten entries: index 0 is Redeemable with a voucher on Channel.CreditCards.id
            // and BigDecimal.TEN, and indexes 1 to 9 are Used, so the list holds one redeemable
            // and nine used entries.
            repeat(10) { index ->
                val state = if (index == 0) {
                    val voucher = RewardedVoucher(
                        "REWARDS_CLUB",
                        "",
                        Channel.CreditCards.id,
                        BigDecimal.TEN,
                        "",
                        "",
                        "REDEEMABLE",
                        ""
                    )
                    VoucherState.Redeemable(voucher)
                } else {
                    VoucherState.Used
                }
                add(
                    VoucherV2(
                        "Credit cards",
                        "£15.00 Redeem now",
                        "Expires on",
                        DrawableResources.creditCards,
                        state
                    )
                )
            }
        }

        // Unlike the other samples, the fourth and fifth amounts are £1.23 and £15.00, and the
        // boolean before the list is true.
        wallet(
            "£15.00",
            "£30.00",
            "£250",
            "£1.23",
            "£15.00",
            true,
            vouchers,
            false,
            false,
            {},
            {},
            {},
            {},
        )
    }
}
