/*
 * Builds the catalogue of product entries, each pairing a localized title, an icon, a destination,
 * a channel and analytics button data. getMoreFromItem rebuilds the primary and secondary lists on
 * every call, joins them and returns the first entry whose channel matches, failing otherwise. The
 * credit cards entry is built once at construction and shared between the primary list and
 * getCreditCardsItem, so its strings and URL are read only once. Every other entry reads its
 * strings and URL afresh on each lookup.
 */
package app.morefrom

import analytics.ChannelIdProperty
import analytics.JourneyButton
import analytics.ProductCategory
import android.content.Context
import androidx.annotation.StringRes
import app.config.ProductUrlService
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.channel.Channel.BoilerCover
import com.dalmefen.phoenix.domain.channel.Channel.Breakdown
import com.dalmefen.phoenix.domain.channel.Channel.Broadband
import com.dalmefen.phoenix.domain.channel.Channel.CarInsurance
import com.dalmefen.phoenix.domain.channel.Channel.CarLeasing
import com.dalmefen.phoenix.domain.channel.Channel.CaravanInsurance
import com.dalmefen.phoenix.domain.channel.Channel.CreditCards
import com.dalmefen.phoenix.domain.channel.Channel.CurrentAccounts
import com.dalmefen.phoenix.domain.channel.Channel.Energy
import com.dalmefen.phoenix.domain.channel.Channel.GadgetInsurance
import com.dalmefen.phoenix.domain.channel.Channel.HomeInsurance
import com.dalmefen.phoenix.domain.channel.Channel.LandlordInsurance
import com.dalmefen.phoenix.domain.channel.Channel.LifeInsurance
import com.dalmefen.phoenix.domain.channel.Channel.Loans
import com.dalmefen.phoenix.domain.channel.Channel.MobilePhones
import com.dalmefen.phoenix.domain.channel.Channel.Mortgages
import com.dalmefen.phoenix.domain.channel.Channel.MotorbikeInsurance
import com.dalmefen.phoenix.domain.channel.Channel.PetInsurance
import com.dalmefen.phoenix.domain.channel.Channel.Savings
import com.dalmefen.phoenix.domain.channel.Channel.TravelInsuranceMsm
import com.dalmefen.phoenix.domain.channel.Channel.TravelMoney
import com.dalmefen.phoenix.domain.channel.Channel.VanInsurance
import app.resources2.DrawableResourceIds
import resources.ResourceIds

/**
 * Context serves only to resolve string resources, and productUrlService supplies most
 * destinations. Both are already used during construction, because the creditCardsItem initializer
 * reads strings and calls creditCardsUrl() before any method runs.
 */
class MoreFromRepository(
    private val context: Context,
    private val productUrlService: ProductUrlService,
) : MoreFromAppService {
    /**
     * Seven entries, in this order: car insurance, energy, travel insurance, home insurance,
     * credit cards, loans, pet insurance. Car insurance and energy use their own title string as
     * the destination instead of a productUrlService URL. Only car insurance, home insurance and
     * credit cards carry a description; the rest keep the null default. The credit cards slot is
     * the cached creditCardsItem rather than a new instance. Because getMoreFromItem searches this
     * list first, a channel placed both here and in the secondary list resolves to the entry here.
     */
    @Suppress("LongMethod")
    private fun buildPrimaryItems() = listOf(
        MoreFromItem(
            title = context.getStringResource(ResourceIds.carInsuranceTitle),
            imageRes = DrawableResourceIds.ic_car_insurance,
            destination = context.getStringResource(ResourceIds.carInsuranceTitle),
            itemDescription =
                context.getStringResource(ResourceIds.carInsuranceDescription),
            channel = CarInsurance,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(CarInsurance.id),
                productCategory = ProductCategory.CarInsurance,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.energyTitle),
            imageRes = DrawableResourceIds.ic_energy,
            destination = context.getStringResource(ResourceIds.energyTitle),
            channel = Energy,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(Energy.id),
                productCategory = ProductCategory.Energy,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.travelInsuranceTitle),
            imageRes = DrawableResourceIds.ic_travel_insurance,
            destination = productUrlService.travelInsuranceUrl(),
            channel = TravelInsuranceMsm,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(TravelInsuranceMsm.id),
                productCategory = ProductCategory.TravelInsurance,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.homeInsuranceTitle),
            imageRes = DrawableResourceIds.ic_home_insurance,
            destination = productUrlService.homeInsuranceUrl(),
            itemDescription = context.getStringResource(ResourceIds.homeInsuranceDescription),
            channel = HomeInsurance,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(HomeInsurance.id),
                productCategory = ProductCategory.HomeInsurance,
            ),
        ),
        creditCardsItem,
        MoreFromItem(
            title = context.getStringResource(ResourceIds.loansTitle),
            imageRes = DrawableResourceIds.ic_loans,
            destination = productUrlService.loansUrl(),
            channel = Loans,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(Loans.id),
                productCategory = ProductCategory.Loans,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.petInsuranceTitle),
            imageRes = DrawableResourceIds.ic_pet_insurance,
            destination = productUrlService.petInsuranceUrl(),
            channel = PetInsurance,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(PetInsurance.id),
                productCategory = ProductCategory.PetInsurance,
            ),
        ),
    )

    /**
     * Fifteen entries, from boiler cover to van insurance, each taking its destination from
     * productUrlService and leaving itemDescription null. Each analytics ProductCategory follows
     * the channel name, except Breakdown, which reports ProductCategory.BreakdownCover.
     * getMoreFromItem reaches these entries only after none of the seven primary ones has matched.
     */
    @Suppress("LongMethod")
    private fun buildSecondaryItems() = listOf(
        MoreFromItem(
            title = context.getStringResource(ResourceIds.boilerCoverTitle),
            imageRes = DrawableResourceIds.ic_boiler_cover,
            destination = productUrlService.boilerCoverUrl(),
            channel = BoilerCover,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(BoilerCover.id),
                productCategory = ProductCategory.BoilerCover,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.breakdownTitle),
            imageRes = DrawableResourceIds.ic_breakdown_cover,
            destination = productUrlService.breakdownUrl(),
            channel = Breakdown,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(Breakdown.id),
                productCategory = ProductCategory.BreakdownCover,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.broadbandTitle),
            imageRes = DrawableResourceIds.ic_broadband,
            destination = productUrlService.broadbandUrl(),
            channel = Broadband,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(Broadband.id),
                productCategory = ProductCategory.Broadband,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.carLeasingTitle),
            imageRes = DrawableResourceIds.ic_car_leasing,
            destination = productUrlService.carLeasingUrl(),
            channel = CarLeasing,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(CarLeasing.id),
                productCategory = ProductCategory.CarLeasing,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.caravanInsuranceTitle),
            imageRes = DrawableResourceIds.ic_caravan_insurance,
            destination = productUrlService.caravanInsuranceUrl(),
            channel = CaravanInsurance,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(CaravanInsurance.id),
                productCategory = ProductCategory.CaravanInsurance,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.currentAccountsTitle),
            imageRes = DrawableResourceIds.ic_current_accounts,
            destination = productUrlService.currentAccountsUrl(),
            channel = CurrentAccounts,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(CurrentAccounts.id),
                productCategory = ProductCategory.CurrentAccounts,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.gadgetInsuranceTitle),
            imageRes = DrawableResourceIds.ic_gadget_insurance,
            destination = productUrlService.gadgetInsuranceUrl(),
            channel = GadgetInsurance,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(GadgetInsurance.id),
                productCategory = ProductCategory.GadgetInsurance,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.landlordInsuranceTitle),
            imageRes = DrawableResourceIds.ic_landlord_insurance,
            destination = productUrlService.landlordInsuranceUrl(),
            channel = LandlordInsurance,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(LandlordInsurance.id),
                productCategory = ProductCategory.LandlordInsurance,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.lifeInsuranceTitle),
            imageRes = DrawableResourceIds.ic_life_insurance,
            destination = productUrlService.lifeInsuranceUrl(),
            channel = LifeInsurance,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(LifeInsurance.id),
                productCategory = ProductCategory.LifeInsurance,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.mobilePhonesTitle),
            imageRes = DrawableResourceIds.ic_mobile_phone,
            destination = productUrlService.mobilePhonesUrl(),
            channel = MobilePhones,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(MobilePhones.id),
                productCategory = ProductCategory.MobilePhones,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.mortgagesTitle),
            imageRes = DrawableResourceIds.ic_mortgages,
            destination = productUrlService.mortgagesUrl(),
            channel = Mortgages,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(Mortgages.id),
                productCategory = ProductCategory.Mortgages,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.motorbikeInsuranceTitle),
            imageRes = DrawableResourceIds.ic_motorbike_insurance,
            destination = productUrlService.motorbikeInsuranceUrl(),
            channel = MotorbikeInsurance,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(MotorbikeInsurance.id),
                productCategory = ProductCategory.MotorbikeInsurance,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.savingsTitle),
            imageRes = DrawableResourceIds.ic_savings,
            destination = productUrlService.savingsUrl(),
            channel = Savings,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(Savings.id),
                productCategory = ProductCategory.Savings,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.travelMoneyTitle),
            imageRes = DrawableResourceIds.ic_travel_money,
            destination = productUrlService.travelMoneyUrl(),
            channel = TravelMoney,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(TravelMoney.id),
                productCategory = ProductCategory.TravelMoney,
            ),
        ),
        MoreFromItem(
            title = context.getStringResource(ResourceIds.vanInsuranceTitle),
            imageRes = DrawableResourceIds.ic_van_insurance,
            destination = productUrlService.vanInsuranceUrl(),
            channel = VanInsurance,
            analyticsComponent = JourneyButton(
                channelId = ChannelIdProperty(VanInsurance.id),
                productCategory = ProductCategory.VanInsurance,
            ),
        ),
    )

    /**
     * Thin wrapper over Context.getString, called on the injected context at every use here. An
     * unknown id makes getString throw Resources.NotFoundException rather than return a value.
     */
    private fun Context.getStringResource(@StringRes resId: Int) = getString(resId)

    /**
     * Built eagerly as the class is constructed, so its title, description and creditCardsUrl()
     * reflect that moment and are not refreshed on later lookups. The same instance is placed in
     * the primary list and returned by getCreditCardsItem. As a data class, it also compares equal
     * to any entry with the same field values.
     */
    private val creditCardsItem = MoreFromItem(
        title = context.getStringResource(ResourceIds.creditCardsTitle),
        imageRes = DrawableResourceIds.ic_credit_cards,
        destination = productUrlService.creditCardsUrl(),
        itemDescription = context.getStringResource(ResourceIds.creditCardsDescription),
        channel = CreditCards,
        analyticsComponent = JourneyButton(
            channelId = ChannelIdProperty(CreditCards.id),
            productCategory = ProductCategory.CreditCards,
        ),
    )

    /**
     * Each call constructs all 22 entries (7 primary, 15 secondary), resolving every string and
     * calling every productUrlService method, then scans them in order and returns the first whose
     * channel equals the argument. For example, Savings is passed over by the 7 primary entries
     * and the first 12 secondary ones, and matches as the 20th entry. A channel absent from both
     * lists makes error() throw IllegalStateException.
     */
    override fun getMoreFromItem(channel: Channel): MoreFromAppItem =
        (buildPrimaryItems() + buildSecondaryItems()).find { it.channel == channel }
            ?: error("Unhandled more from channel")

    /**
     * Returns the cached instance, typed as the concrete MoreFromItem, without rebuilding either
     * list or touching the context.
     */
    override fun getCreditCardsItem(): MoreFromItem = creditCardsItem
}
