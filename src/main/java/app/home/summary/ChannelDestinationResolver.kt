/*
 * Turns a Channel into a GetAQuoteDestination, which pairs the screen to open with the analytics
 * event to log. mapChannel builds the two halves separately from the same channel. The screen
 * comes from a when on the channel, and the event comes from a lookup in channelDestinations. A
 * channel that either step rejects makes mapChannel throw IllegalStateException through error().
 * Web-view destinations read their title and URL from MoreFromAppService and get a fresh UUID on
 * every call.
 */
package app.home.summary

import analytics.ChannelIdProperty
import analytics.JourneyButton
import analytics.ProductCategory
import app.morefrom.MoreFromAppService
import app.platform.UuidGeneratorService
import app.webview.MoreFromItem
import com.dalmefen.phoenix.domain.channel.Channel
import navigation.CarInsuranceWeb
import navigation.Screen
import navigation.SplashPlaceholderScreen
import navigation.WebBrowser as WebViewScreen

class ChannelDestinationResolver(
    private val moreFromAppService: MoreFromAppService,
    private val uuidGeneratorService: UuidGeneratorService,
) : ChannelMapper {

    /**
     * Read only by buildAnalyticEvent, where a channel with no entry fails.
     * TravelPreExistingCondition has an entry but still fails, because buildMoreFromAppScreen
     * rejects it.
     */
    private var channelDestinations = mapOf(
        Channel.CarInsurance to ProductCategory.CarInsurance,
        Channel.HomeInsurance to ProductCategory.HomeInsurance,
        Channel.Energy to ProductCategory.Energy,
        Channel.CreditCards to ProductCategory.CreditCards,
        Channel.Loans to ProductCategory.Loans,
        Channel.Mortgages to ProductCategory.Mortgages,
        Channel.Savings to ProductCategory.Savings,
        Channel.CurrentAccounts to ProductCategory.CurrentAccounts,
        Channel.TravelInsuranceMsm to ProductCategory.TravelInsurance,
        Channel.TravelPreExistingCondition to ProductCategory.TravelInsuranceMedical,
        Channel.TravelMoney to ProductCategory.TravelMoney,
        Channel.Broadband to ProductCategory.Broadband,
        Channel.BoilerCover to ProductCategory.BoilerCover,
        Channel.CarLeasing to ProductCategory.CarLeasing,
        Channel.Breakdown to ProductCategory.BreakdownCover,
        Channel.VanInsurance to ProductCategory.VanInsurance,
        Channel.MotorbikeInsurance to ProductCategory.MotorbikeInsurance,
        Channel.PetInsurance to ProductCategory.PetInsurance,
        Channel.LifeInsurance to ProductCategory.LifeInsurance,
        Channel.MobilePhones to ProductCategory.MobilePhones,
        Channel.GadgetInsurance to ProductCategory.GadgetInsurance,
        Channel.CaravanInsurance to ProductCategory.CaravanInsurance,
        Channel.LandlordInsurance to ProductCategory.LandlordInsurance,
    )

    /**
     * The screen is built before the event, so for a channel that both steps reject, the screen's
     * error is the one thrown. Neither error is caught here.
     */
    override fun mapChannel(channel: Channel): GetAQuoteDestination {
        return GetAQuoteDestination(
            screen = buildMoreFromAppScreen(channel),
            analyticEvent = buildAnalyticEvent(channel),
        )
    }

    /**
     * Throws for any channel missing from channelDestinations, such as PelbeVex or
     * RewardsClub.
     */
    private fun buildAnalyticEvent(channel: Channel): JourneyButton = JourneyButton(
        channelId = ChannelIdProperty(channel.id),
        productCategory = channelDestinations[channel] ?: error("Unhandled channel $channel"),
    )

    /**
     * Every call asks uuidGeneratorService for a new session id, so mapping the same channel twice
     * gives two different urlSessionId values.
     */
    private fun buildMoreFromItem(channel: Channel): MoreFromItem {
        val item = moreFromAppService.getMoreFromItem(channel)
        return MoreFromItem(
            title = item.title,
            url = item.destination,
            urlSessionId = uuidGeneratorService.generate(),
        )
    }

    /**
     * Energy and CarInsurance get fixed screens and never call moreFromAppService. Every other
     * channel not listed below opens a web view built from the service's item.
     */
    private fun buildMoreFromAppScreen(channel: Channel): Screen {
        return when (channel) {
            Channel.Energy -> SplashPlaceholderScreen
            Channel.CarInsurance -> CarInsuranceWeb(jumpToResults = false)
            // These channels have no quote screen
            Channel.PelbeVex,
            Channel.RewardsClub,
            Channel.TravelPreExistingCondition,
            -> error("Unhandled channel $channel")

            else -> WebViewScreen(buildMoreFromItem(channel))
        }
    }
}
