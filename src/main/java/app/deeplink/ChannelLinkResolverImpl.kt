/*
 * Turns a channel id string into a link the app can show: either a ComponentLink wrapping an
 * in-app navigation destination, or a TextLink pairing a localized title from string resources
 * with a product URL from ProductUrlService. The class keeps no state of its own: each linkFor
 * call looks up the channel, reads the title through the Context and asks the URL service afresh,
 * and returns null for unmapped channels.
 */
package app.deeplink

import android.content.Context
import app.config.ProductUrlService
import app.deeplink.ChannelLink.ComponentLink
import app.deeplink.ChannelLink.TextLink
import app.resources2.R.string as ResourceIds2
import com.dalmefen.phoenix.domain.channel.Channel
import navigation.CarInsuranceWeb
import navigation.PromoScreen
import navigation.SplashPlaceholderScreen

/**
 * Both constructor values are read only inside linkFor: the Context supplies the title strings and
 * productUrlService supplies the matching URLs.
 */
class ChannelLinkResolverImpl(
    private val productUrlService: ProductUrlService,
    private val context: Context,
) : ChannelDetailsAppService {

    /**
     * Channel.fromId picks the branch, and any channel without a branch below falls to else and
     * yields null, so callers must handle a missing link. For example, a Loans id gives
     * TextLink(the loansTitle text, loansUrl()).
     */
    override fun linkFor(channelId: String): ChannelLink? = when (Channel.fromId(channelId)) {
        // CarInsurance, Energy and CreditCards are the only listed channels that open an in-app
        // screen instead of a URL.
        Channel.CarInsurance -> ComponentLink(CarInsuranceWeb())
        Channel.HomeInsurance -> TextLink(context.getString(ResourceIds2.homeInsuranceTitle), productUrlService.homeInsuranceUrl())
        Channel.Energy -> ComponentLink(SplashPlaceholderScreen)
        Channel.Loans -> TextLink(context.getString(ResourceIds2.loansTitle), productUrlService.loansUrl())
        Channel.TravelInsuranceMsm -> TextLink(context.getString(ResourceIds2.travelInsuranceTitle), productUrlService.travelInsuranceUrl())
        // This uses the same title and URL as TravelInsuranceMsm, so both channels produce
        // identical links.
        Channel.TravelPreExistingCondition -> TextLink(context.getString(ResourceIds2.travelInsuranceTitle), productUrlService.travelInsuranceUrl())
        Channel.PetInsurance -> TextLink(context.getString(ResourceIds2.petInsuranceTitle), productUrlService.petInsuranceUrl())
        Channel.CreditCards -> ComponentLink(PromoScreen)
        Channel.Broadband -> TextLink(context.getString(ResourceIds2.broadbandTitle), productUrlService.broadbandUrl())
        Channel.Mortgages -> TextLink(context.getString(ResourceIds2.mortgagesTitle), productUrlService.mortgagesUrl())
        Channel.Savings -> TextLink(context.getString(ResourceIds2.savingsTitle), productUrlService.savingsUrl())
        Channel.CurrentAccounts -> TextLink(context.getString(ResourceIds2.currentAccountsTitle), productUrlService.currentAccountsUrl())
        Channel.TravelMoney -> TextLink(context.getString(ResourceIds2.travelMoneyTitle), productUrlService.travelMoneyUrl())
        Channel.BoilerCover -> TextLink(context.getString(ResourceIds2.boilerCoverTitle), productUrlService.boilerCoverUrl())
        Channel.CarLeasing -> TextLink(context.getString(ResourceIds2.carLeasingTitle), productUrlService.carLeasingUrl())
        Channel.Breakdown -> TextLink(context.getString(ResourceIds2.breakdownTitle), productUrlService.breakdownUrl())
        Channel.VanInsurance -> TextLink(context.getString(ResourceIds2.vanInsuranceTitle), productUrlService.vanInsuranceUrl())
        Channel.MotorbikeInsurance -> TextLink(context.getString(ResourceIds2.motorbikeInsuranceTitle), productUrlService.motorbikeInsuranceUrl())
        Channel.LifeInsurance -> TextLink(context.getString(ResourceIds2.lifeInsuranceTitle), productUrlService.lifeInsuranceUrl())
        Channel.MobilePhones -> TextLink(context.getString(ResourceIds2.mobilePhonesTitle), productUrlService.mobilePhonesUrl())
        Channel.GadgetInsurance -> TextLink(context.getString(ResourceIds2.gadgetInsuranceTitle), productUrlService.gadgetInsuranceUrl())
        Channel.CaravanInsurance -> TextLink(context.getString(ResourceIds2.caravanInsuranceTitle), productUrlService.caravanInsuranceUrl())
        Channel.LandlordInsurance -> TextLink(context.getString(ResourceIds2.landlordInsuranceTitle), productUrlService.landlordInsuranceUrl())
        else -> null
    }
}
