/*
 * Holds composable lambdas as fields of a singleton object, so each lambda is created once and the
 * same instance is reused on every composition. lambda-4 runs rewardPromotionPreview, which builds
 * fixed promotion, offer, coupon and incentive values. It passes them to Onboarded along with
 * lambda-2 as the footer and lambda-3 as the carousel. lambda-1 draws a list divider.
 */
package onboarded

import androidx.compose.foundation.layout.e0_2
import androidx.compose.runtime.Composable
import app.channel.DrawableResources
import app.cashback.CashbackOffer
import app.eligibility.Coupon
import app.eligibility.Promotion
import app.renewpass.previewActiveCarouselMultiple
import app.ui.composables.Visibility
import b2.Modifier
import f0.Divider
import h0.LazyItemScope
import referafriend.ReferAFriendIncentive
import rewards.buyaproduct.BuyAProductCarousel
import x3.Dimens

// Composable lambdas shared by the Onboarded screen and its preview.
internal object ComposableSingletons {

    /**
     * Unlike the other three, this field is not private, so code outside the object can pass it as
     * a LazyItemScope item; each call draws one divider.
     */
    val `lambda-1`: @Composable (LazyItemScope.() -> Unit) = {
        itemDivider()
    }

    /**
     * Used below as the footer argument of Onboarded.
     */
    private val `lambda-2`: @Composable (LazyItemScope.() -> Unit) = {
        onboardedSection()
    }

    /**
     * Used below as the carousel argument of Onboarded.
     */
    private val `lambda-3`: @Composable () -> Unit = {
        spacerPreview()
    }

    /**
     * Calling this composes the whole Onboarded screen through rewardPromotionPreview.
     */
    private val `lambda-4`: @Composable () -> Unit = {
        rewardPromotionPreview()
    }

    @Composable
    private fun LazyItemScope.onboardedSection() {
        BuyAProductCarousel()
    }

    @Composable
    private fun LazyItemScope.itemDivider() {
        // The modifier comes from e0_2.i, applied to Modifier with the 24 dp value from Dimens.
        Divider(
            modifier = e0_2.i(Modifier, Dimens.dp(24)),
        )
    }

    @Composable
    private fun spacerPreview() {
        previewActiveCarouselMultiple()
    }

    @Composable
    private fun rewardPromotionPreview() {
        val promotion = Promotion(
            logoUrl = "",
            backgroundImage = "",
            promotionText = "Reward Promotion",
            description = "I am a description",
            balance = "",
            deepLink = null,
            position = 1,
            hideTextLabel = false,
        )

        val rewards = mutableListOf<CashbackOffer>().apply {
            // The range 0 until 8 covers 0 through 7, so exactly eight identical offers are added.
            for (i in 0.until(8)) {
                add(CashbackOffer("", "Name", "", "", "99.99", emptyList(), false))
            }
        }.toList()

        val couponList = listOf(
            Coupon(
                id = 0,
                brandLogo = "https://images.example/merchant-150/logo.png",
                brandName = "Sample Store",
                couponText = "£25 off when you spend £250 or more",
                expiryDate = "date",
                expiresText = "Expires date",
                voucherCode = "code",
                affiliateText = "",
                voucherType = "type",
                redeemUrl = "",
                termsUrl = "",
            ),
        )

        val items = listOf(
            ReferAFriendIncentive(DrawableResources.carInsurance, "Car insurance", "£20"),
        )
        // Every event callback is an empty lambda, so clicks have no effect here; both section
        // visibilities are passed as Visible.
        Onboarded(
            reward = "£40",
            newComers = "£20",
            earnings = "£100",
            coupons = couponList,
            isMultiCurrency = false,
            promotion = promotion,
            footer = `lambda-2`,
            rewards = rewards,
            carousel = `lambda-3`,
            friendsAndFamilyShareCode = "www.share.com",
            couponSectionVisibility = Visibility.Visible,
            promotionSectionVisibility = Visibility.Visible,
            onRewardClick = { },
            referAFriendIncentives = items,
            onCouponClick = { },
            onDismissPromotionClick = { },
            onSeeAllCouponsClick = { },
            onShowMoreRewardsClick = { },
            onViewBalance = { },
        )
    }
}
