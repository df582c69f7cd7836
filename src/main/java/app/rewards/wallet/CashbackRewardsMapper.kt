/*
 * Builds the wallet screen response from a successful club wallet state, turning raw amounts,
 * counts, percentages and dates into display strings through the injected formatters.
 * loadCashbackRewards is the only public entry point: it loads the wallet, unwraps the result, and
 * hands the success state to buildResult. buildResult then calls the private helpers to map reward
 * channels, cashback offers, the days-out perk, coupons and vouchers. The class keeps no mutable
 * state of its own, and the referral feature flag is read again for each referral voucher.
 */
package app.rewards.wallet

import app.channel.DrawableResources
import app.channel.NumberFormatter
import app.channel.ResourceFormatter
import app.channel.StringFormatter
import app.channel.StringResources
import app.cashback.CashbackOffer
import app.eligibility.ClubStatus
import app.eligibility.Coupon
import app.eligibility.PerkDaysOut
import app.eligibility.PerkStatus
import app.eligibility.VoucherState
import app.eligibility.VoucherV2
import app.rewards.ClubState
import app.rewards.ui.PurchasableRewardChannel
import app.rewards.ui.PurchasableRewardChannelVariant
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import com.dalmefen.phoenix.rewards.club.services.RewardCoupon
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher
import com.dalmefen.phoenix.rewards.club.services.Wallet
import java.math.BigDecimal
import java.text.DecimalFormat

class CashbackRewardsMapper(
    private val walletRepository: WalletRepository,
    private val moneyFormatService: NumberFormatter,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl,
    private val resourceProvider: ResourceFormatter,
    private val dateFormatService: StringFormatter
) {
    /**
     * Most nullable lists on the state become empty lists in the response. The exceptions are
     * coupons and hero coupons, which stay null when absent (see mapCoupons), and the raw
     * nonPurchaseRewards list, which is passed through as it is.
     */
    private fun buildResult(wallet: ClubState.Success): GetWalletUseCaseResponse {
        // toChannelItem may return null, and mapNotNull drops those entries, so this list can be
        // shorter than the raw rewardChannels list.
        val purchasableRewardChannels = wallet.rewardChannels?.mapNotNull {
            it.toChannelItem(moneyFormatService)
        } ?: emptyList()

        // Rewards whose channel id is not a known Channel are dropped here. A minimum spend is
        // hidden when it is zero, whatever its scale, so "0", "0.0" and "0.00" are all hidden.
        val nonPurchaseRewards = wallet.nonPurchaseRewards?.mapNotNull { rewardChannel ->
            val variants = rewardChannel.variants?.map { variant ->
                PurchasableRewardChannelVariant(
                    type = variant.type,
                    title = variant.title,
                    // A zero minimum spend is not shown
                    minimumSpend = if (variant.minimumSpend.compareTo(BigDecimal.ZERO) != 0) moneyFormatService.formatCurrency(
                        variant.minimumSpend
                    ) else null,
                    value = moneyFormatService.formatCurrency(variant.value)
                )
            }
            // The variants above are built before this lookup, so they are built even for a reward
            // whose channel is then dropped.
            val channel = Channel.fromId(rewardChannel.channelId)
            if (channel != null) {
                PurchasableRewardChannel(
                    channel = channel,
                    subtitle = if (!variants.isNullOrEmpty()) {
                        // A null variant list and an empty one both select the without-variants
                        // text below.
                        StringResources.eligibilityWithVariants
                    } else {
                        StringResources.eligibilityWithoutVariants
                    },
                    value = moneyFormatService.formatCount(rewardChannel.value),
                    heading = rewardChannel.heading,
                    variants = variants ?: emptyList()
                )
            } else {
                null
            }
        } ?: emptyList()

        // No offer is filtered out; only the percent is reformatted, by formatCashbackPercent.
        val cashbackOffers = wallet.cashbackOffers?.map { offer ->
            CashbackOffer(
                merchantId = offer.merchantId,
                name = offer.merchantName,
                offerUrl = offer.offerUrl,
                logoUrl = offer.imageUrl,
                cashbackPercent = formatCashbackPercent(offer.cashbackPercent),
                terms = offer.terms,
                tracksOnAndroid = offer.tracksOnAndroid
            )
        } ?: emptyList()

        // Only the first DAYS_OUT perk is looked at. If its status is not one mapPerkStatus knows,
        // the result is null, even when a later DAYS_OUT perk has a known status.
        val daysOutPerk = wallet.perks
            ?.firstOrNull { it.type == "DAYS_OUT" }
            ?.let { perkOffer ->
                mapPerkStatus(perkOffer.status)?.let { status ->
                    PerkDaysOut(
                        expiryDate = perkOffer.expiryDate,
                        daysRemaining = perkOffer.daysRemaining,
                        status = status
                    )
                }
            }

        // Only a voucher whose type is CASHBACK and whose status is REDEEMABLE qualifies, and only
        // the first such voucher is kept. It feeds both cashbackReward and the
        // hasRedeemableCashback check below.
        val redeemableCashbackVoucher = wallet.vouchers
            ?.firstOrNull { it.type == "CASHBACK" && it.status == "REDEEMABLE" }

        val rewardTypeComparableStatus = ClubStatus.factory.fromSscStatus(wallet.status)

        // Both the check and the formatted count use toInt(). A value whose integer form is zero
        // or negative gives null, and any other value is shown as that integer count.
        val rafNumberPeople = wallet.maxRafReward?.takeIf { maxRafReward ->
            maxRafReward.toInt().let { it > 0 }
        }?.let { moneyFormatService.formatCount(it.toInt()) }

        // A missing wallet or a missing redeemable amount gives an empty string, not null;
        // pendingWallet below follows the same rule.
        val redeemableWallet: String = wallet.wallet?.redeemable?.let {
            moneyFormatService.formatPercentage(it)
        } ?: ""

        val pendingWallet: String = wallet.wallet?.pending?.let {
            moneyFormatService.formatPercentage(it)
        } ?: ""

        // rewardChannels and nonPurchaseRewards keep the raw lists, including entries
        // the mapped lists above dropped. The redeemable check is inclusive: a value equal to the
        // minimum counts as valid, and no voucher counts as invalid.
        val result = GetWalletUseCaseResponse(
            activationStatus = rewardTypeComparableStatus,
            firstAccess = wallet.firstAccess,
            maxRafReward = rafNumberPeople,
            availableRewardsChannels = purchasableRewardChannels,
            redeemableWallet = redeemableWallet,
            pendingWallet = pendingWallet,
            lifeTimeWallet = formatWalletTotal(wallet.wallet),
            cashbackBalance = moneyFormatService.formatPercentage(wallet.cashbackBalance),
            rewardCoupons = mapCoupons(
                wallet.coupons
            ),
            heroCoupons = mapCoupons(
                wallet.heroCoupons
            ),
            vouchers = mapRewardedVouchers(wallet.vouchers),
            shareLink = wallet.referralLink,
            showCoolingOffPeriodDisclaimer = hasPendingPelbeVexVoucher(wallet.vouchers),
            nonPurchasableRewardChannel = nonPurchaseRewards,
            rewardChannels = wallet.rewardChannels ?: emptyList(),
            nonPurchaseRewards = wallet.nonPurchaseRewards,
            pendingCashbackTotal = moneyFormatService.formatPercentage(wallet.cashbackPending),
            cashbackOffer = cashbackOffers,
            cashbackReward = redeemableCashbackVoucher,
            hasRedeemableCashback = redeemableCashbackVoucher?.let { it.value >= wallet.minimumCashbackValue }
                ?: false,
            minimumRedeemableCashbackAmount = moneyFormatService.formatPercentage(wallet.minimumCashbackValue),
            hasCashbackActivities = wallet.cashbackActivities?.isNotEmpty() == true,
            perkDaysOut = daysOutPerk
        )
        return result
    }

    /**
     * The lifetime figure is redeemable plus redeemed plus processing; the pending amount is not
     * included. For example, 10 + 25 + 5 is formatted as 40. A null wallet gives an empty string.
     */
    private fun formatWalletTotal(wallet: Wallet?): String =
        wallet?.let {
            moneyFormatService.formatPercentage(
                it.redeemable + it.redeemed + it.processing
            )
        } ?: ""

    /**
     * A null input gives null rather than an empty list. Each coupon keeps its raw expiration date
     * next to the normalized text.
     */
    private fun mapCoupons(coupons: List<RewardCoupon>?): List<Coupon>? =
        coupons?.map {
            Coupon(
                id = it.id,
                imageUrl = it.imageUrl,
                headlineCopy = it.headlineCopy,
                supportingCopy = it.supportingCopy,
                rawExpirationDate = it.expirationDate,
                formattedExpirationDate = dateFormatService.normalizeText(it.expirationDate),
                couponCode = it.couponCode,
                providerLink = it.providerLink,
                type = it.type,
                bannerImageUrl = it.bannerImageUrl,
                brandName = it.brandName
            )
        }

    /**
     * The input is a percent figure, and the % pattern multiplies by 100, so the value is first
     * divided by 100. For example, 12.5 becomes 0.125, which prints as 12.5%, and 3 prints as 3%.
     * Dividing by 100 always gives a terminating result, so this exact divide does not throw.
     */
    private fun formatCashbackPercent(value: BigDecimal): String {
        val percentage = value.divide(BigDecimal("100"))
        return DecimalFormat("0.##%").format(percentage)
    }

    /**
     * Any status other than these three gives null, which makes buildResult leave out the days-out
     * perk.
     */
    private fun mapPerkStatus(status: String): PerkStatus? =
        when (status) {
            "ACTIVE" -> PerkStatus.Active
            "EXPIRING" -> PerkStatus.Expiring
            "EXPIRED" -> PerkStatus.Expired
            else -> null
        }

    /**
     * A null title makes the whole voucher null, whatever its status. REDEEMED needs emailedOn,
     * and EXPIRED and REDEEMABLE need expiresOn. When the needed date is null the voucher is left
     * out, and any status not listed here also gives null.
     */
    private fun mapVoucher(voucher: RewardedVoucher, type: String?, icon: Int?): VoucherV2? {
        return type?.let { type ->
            when (voucher.status) {
                "PENDING" -> {
                    // The pending body shows the escaped availableFrom date. availableFrom is
                    // passed without a null check.
                    val amount = moneyFormatService.formatPercentage(voucher.value)
                    VoucherV2(
                        title = type,
                        value = amount,
                        body = resourceProvider.formatString(
                            StringResources.voucherAvailableFrom,
                            dateFormatService.escapeText(voucher.availableFrom)
                        ),
                        icon = icon,
                        voucherState = VoucherState.Pending
                    )
                }

                "PROCESSING" -> {
                    // The processing body is a fixed string, so no date is needed for this status.
                    val amount = moneyFormatService.formatPercentage(voucher.value)
                    VoucherV2(
                        value = amount,
                        body = resourceProvider.getString(StringResources.voucherProcessing),
                        title = type,
                        icon = icon,
                        voucherState = VoucherState.Used
                    )
                }

                "REDEEMED" -> voucher.emailedOn?.let { emailedOn ->
                    val amount = moneyFormatService.formatPercentage(voucher.value)
                    VoucherV2(
                        title = type,
                        value = amount,
                        body = resourceProvider.formatString(
                            StringResources.voucherEmailedOn,
                            dateFormatService.escapeText(emailedOn)
                        ),
                        icon = icon,
                        voucherState = VoucherState.Expired
                    )
                }

                "EXPIRED" -> voucher.expiresOn?.let { expiresOn ->
                    val amount = moneyFormatService.formatPercentage(voucher.value)
                    VoucherV2(
                        title = type,
                        value = amount,
                        body = resourceProvider.formatString(
                            StringResources.voucherExpiredOn,
                            dateFormatService.escapeText(expiresOn)
                        ),
                        icon = icon,
                        voucherState = VoucherState.Inactive
                    )
                }

                "REDEEMABLE" -> voucher.expiresOn?.let { expiresOn ->
                    val amount = moneyFormatService.formatPercentage(voucher.value)
                    // The Redeemable state carries the original voucher, so later handling can
                    // reach its raw fields.
                    VoucherV2(
                        title = type,
                        value = amount,
                        body = resourceProvider.formatString(
                            StringResources.voucherExpiresOn,
                            dateFormatService.escapeText(expiresOn)
                        ),
                        icon = icon,
                        voucherState = VoucherState.Redeemable(voucher)
                    )
                }

                else -> null
            }
        }
    }

    /**
     * Vouchers stay in input order. Any voucher whose type is not handled, or that mapVoucher
     * turns into null, is skipped rather than added as an empty entry.
     */
    private fun mapRewardedVouchers(vouchers: List<RewardedVoucher>?): List<VoucherV2> =
        mutableListOf<VoucherV2>().apply {
            vouchers?.forEach { voucher ->
                val client = when (voucher.type) {
                    // Referral vouchers are only listed while the feature is enabled
                    "REFERRER", "REFERENT" -> if (isFeatureEnabledUseCase(FeatureFlag.ReferAFriendRewardsEnabled)) {
                        // The feature flag is checked once for each referral voucher, and both
                        // referral types share one title and icon.
                        mapVoucher(
                            voucher,
                            resourceProvider.getString(StringResources.referAFriendVoucherTitle),
                            DrawableResources.referAFriendVoucherIcon
                        )
                    } else {
                        null
                    }

                    "PRICE_PROMISE" -> mapVoucher(
                        voucher,
                        resourceProvider.getString(StringResources.pricePromiseVoucherTitle),
                        DrawableResources.pricePromiseVoucherIcon
                    )

                    "REWARDS_CLUB" -> {
                        // An unknown channel id gives a null title, so mapVoucher returns null and
                        // the voucher is not listed. The icon comes from a second lookup of the
                        // same id.
                        val channel = Channel.fromId(voucher.channelId)
                        mapVoucher(
                            voucher,
                            channel?.let { it2 -> resourceProvider.getString(it2.titleLong) },
                            Channel.fromId(voucher.channelId)?.icon
                        )
                    }


                    else -> {
                        null
                    }
                }?.let { it1 -> add(it1) }
            }
        }

    /**
     * This is true only when some voucher is PENDING on the PelbeVex channel. A null or empty
     * list gives false.
     */
    private fun hasPendingPelbeVexVoucher(vouchers: List<RewardedVoucher>?): Boolean =
        vouchers?.let { voucher ->
            if (voucher.isEmpty()) {
                false
            } else {
                voucher.any {
                    it.status == "PENDING" && it.channelId == Channel.PelbeVex.id
                }
            }
        } == true

    /**
     * forceRefresh is passed straight to the repository. getOrThrow rethrows a failed load to the
     * caller instead of returning a partial response.
     */
    suspend fun loadCashbackRewards(forceRefresh: Boolean): GetWalletUseCaseResponse {
        return buildResult(walletRepository.loadWallet(forceRefresh = forceRefresh).getOrThrow())
    }
}
