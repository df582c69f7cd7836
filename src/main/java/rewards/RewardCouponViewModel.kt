/*
 * Maps one coupon to screen state at construction and handles the screen's user actions. The init
 * block publishes a DiscountLink when the coupon has no code and a DiscountCode otherwise, through
 * a read-only StateFlow. The action methods read the coupon, not the current state, and forward to
 * the injected navigation, clipboard and analytics services. The companion factory supplies all
 * dependencies when ViewModelProvider creates it.
 */
package rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import analytics.CloseButton
import analytics.NextButton
import analytics.ScreenActions
import analytics.SimpleInteraction

import app.channel.ClipboardService
import app.channel.NavigationActions
import app.channel.ResourceFormatter
import app.channel.StringFormatter
import app.channel.StringResources

import app.eligibility.Coupon

import app.share.RewardsStrings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RewardCouponViewModel(
    private val rewardCoupon: Coupon,
    private val rewardsNavigationService: NavigationActions,
    private val clipboardService: ClipboardService,
    private val resourceProvider: ResourceFormatter,
    private val analyticsService: ScreenActions,
    private val dateFormatService: StringFormatter
) : ViewModel() {
    /**
     * init replaces Loading before the constructor returns, so collectors see the mapped coupon
     * from their first value.
     */
    private val uiState = MutableStateFlow<DiscountState>(DiscountState.Loading)
    val uiStateFlow = uiState.asStateFlow()

    companion object {
        fun provideFactory(
            rewardCoupon: Coupon,
            rewardsNavigationService: NavigationActions,
            clipboardService: ClipboardService,
            resourceProvider: ResourceFormatter,
            analyticsService: ScreenActions,
            dateFormatService: StringFormatter
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and returns this view model for any requested type,
            // hence the unchecked cast.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RewardCouponViewModel(
                    rewardCoupon,
                    rewardsNavigationService,
                    clipboardService,
                    resourceProvider,
                    analyticsService,
                    dateFormatService
                ) as T
            }
        }
    }

    init {
        // A coupon without a code has nothing to copy or expire, so only the provider text and
        // image are mapped.
        if (rewardCoupon.couponCode == null) {
            uiState.update {
                DiscountState.DiscountLink(
                    provider = rewardCoupon.brandName,
                    primaryText = rewardCoupon.headlineCopy,
                    secondaryText = rewardCoupon.supportingCopy,
                    providerImage = rewardCoupon.imageUrl
                )
            }
        } else {
            uiState.update {
                // The brand name is lowercased before the label check, and the raw expiration date
                // passes through escapeText before it is stored for display.
                DiscountState.DiscountCode(
                    provider = rewardCoupon.brandName,
                    primaryText = rewardCoupon.headlineCopy,
                    secondaryText = rewardCoupon.supportingCopy,
                    isBookingCode = rewardCoupon.brandName
                        .lowercase()
                        .matchesProviderLabel(),
                    providerImage = rewardCoupon.imageUrl,
                    voucherCode = rewardCoupon.couponCode,
                    expiryDate = dateFormatService.escapeText(rewardCoupon.rawExpirationDate)
                )
            }
        }
    }

    /**
     * Navigation to the provider link happens first, then a next-button interaction is recorded.
     */
    fun openRewardsPage() {
        rewardsNavigationService.navigateToUrl(rewardCoupon.providerLink)
        analyticsService.onNavigate(
            SimpleInteraction(
                NextButton
            )
        )
    }

    fun copyVoucherCode()
    {
        // For link coupons the code is null, so nothing is copied.
        rewardCoupon.couponCode?.let { clipboardService.copy(it) }
    }

    fun openHelpPage()
    {
        // Only an analytics URL event is sent here; no navigation follows from this method.
        analyticsService.onUrl(RewardsStrings.discount)
    }

    // The top bar's back arrow; the fragment closes the screen after this.
    fun onTopAppBarBackClicked() {
        analyticsService.onNavigate(SimpleInteraction(CloseButton))
    }

    // A coupon counts as a booking code when its lowercased provider equals the configured provider label
    private fun String.matchesProviderLabel(): Boolean {
        // The comparison is exact and case-sensitive against an already lowercased receiver, so it
        // can match only a lowercase label.
        return this == resourceProvider
            .formatString(StringResources.bookingProviderName)
    }
}
