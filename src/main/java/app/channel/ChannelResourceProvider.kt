/*
 * Maps an integer world id to per-channel resources. It first resolves the id with Channel.fromId,
 * then picks from one of five when tables: product category, icon drawable, accent drawable, short
 * heading string and subtitle string. The public methods route to these private tables, and only
 * getTextSpec uses the Context, to turn string ids into text. Ids that Channel.fromId does not
 * match to a listed channel fall to the else branch. That branch yields null for the category and
 * both string tables, and a default drawable for icon and accent.
 */
package app.channel

import analytics.ProductCategory
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.rewards.wallet.TitleRes
import com.dalmefen.phoenix.domain.channel.Channel

/**
 * This has very little to do with channels and is mostly about resources
 */
class ChannelResourceProvider(private val context: Context) : ResourceSource {

    /**
     * short comes from the heading table and long from the subtitle table. Both are null for
     * ids that do not map to a listed channel.
     */
    override fun getTextSpec(worldId: Int): TitleRes =
        TitleRes(
            short = getHeadingResId(worldId)?.let { context.getString(it) },
            long = getSubtitleResId(worldId)?.let { context.getString(it) }
        )

    /**
     * The flag picks the table: true returns the subtitle id and false the heading id. Either may
     * be null for an unlisted channel, so callers must handle null before calling getString. For
     * Mortgages and every channel after it in the tables, both tables hold the same id, so the
     * flag makes no difference there.
     */
    override fun resolveNullableInt(worldId: Int, isTitle: Boolean): Int? {
        return if (isTitle) getSubtitleResId(worldId) else getHeadingResId(worldId)
    }

    /**
     * Never null, unlike the string lookups, because both drawable tables end in a default. The
     * flag picks the table: true gives the icon id and false the accent id. For example, Loans
     * gives iconLoans when true and accentLoans when false.
     */
    override fun resolveInt(worldId: Int, isDark: Boolean): Int {
        return when (isDark) {
            true -> getIconResId(worldId)
            false -> getAccentColorResId(worldId)
        }
    }

    /**
     * Returns the analytics product category for the channel, or null for any id outside the
     * listed channels. Each listed channel gets its own category, including the travel pair, which
     * splits here: TravelInsuranceMsm gives TravelInsurance and TravelPreExistingCondition gives
     * TravelInsuranceMedical. The icon and text tables give both travel channels one shared entry.
     */
    override fun getIconSpec(worldId: Int): ProductCategory? =
        when (Channel.Companion.fromId(worldId)) {
            Channel.CarInsurance -> ProductCategory.CarInsurance
            Channel.HomeInsurance -> ProductCategory.HomeInsurance
            Channel.TravelInsuranceMsm -> ProductCategory.TravelInsurance
            Channel.TravelPreExistingCondition -> ProductCategory.TravelInsuranceMedical
            Channel.PetInsurance -> ProductCategory.PetInsurance
            Channel.VanInsurance -> ProductCategory.VanInsurance
            Channel.Broadband -> ProductCategory.Broadband
            Channel.Loans -> ProductCategory.Loans
            Channel.CreditCards -> ProductCategory.CreditCards
            Channel.MobilePhones -> ProductCategory.MobilePhones
            Channel.Mortgages -> ProductCategory.Mortgages
            Channel.Savings -> ProductCategory.Savings
            Channel.CurrentAccounts -> ProductCategory.CurrentAccounts
            Channel.TravelMoney -> ProductCategory.TravelMoney
            Channel.BoilerCover -> ProductCategory.BoilerCover
            Channel.CarLeasing -> ProductCategory.CarLeasing
            Channel.Breakdown -> ProductCategory.BreakdownCover
            Channel.MotorbikeInsurance -> ProductCategory.MotorbikeInsurance
            Channel.LifeInsurance -> ProductCategory.LifeInsurance
            Channel.GadgetInsurance -> ProductCategory.GadgetInsurance
            Channel.CaravanInsurance -> ProductCategory.CaravanInsurance
            Channel.LandlordInsurance -> ProductCategory.LandlordInsurance
            // PelbeVex is reported as CreditApp and Breakdown as BreakdownCover, so category names
            // cannot be derived from channel names.
            Channel.PelbeVex -> ProductCategory.CreditApp
            Channel.Energy -> ProductCategory.Energy
            else -> null
        }

    /**
     * Icon drawable for the channel, used by resolveInt when its flag is true. Unlisted ids get
     * iconDefault, so the result is never null. Some channels share an icon: both travel channels
     * use iconTravelInsurance, and CarLeasing reuses iconCarInsurance.
     */
    @DrawableRes
    private fun getIconResId(worldId: Int): Int =
        when (Channel.Companion.fromId(worldId)) {
            Channel.CarInsurance -> DrawableResourceIds.iconCarInsurance
            Channel.HomeInsurance -> DrawableResourceIds.iconHomeInsurance
            Channel.TravelInsuranceMsm -> DrawableResourceIds.iconTravelInsurance
            Channel.TravelPreExistingCondition -> DrawableResourceIds.iconTravelInsurance
            Channel.PetInsurance -> DrawableResourceIds.iconPetInsurance
            Channel.VanInsurance -> DrawableResourceIds.iconVanInsurance
            Channel.Broadband -> DrawableResourceIds.iconBroadband
            Channel.Loans -> DrawableResourceIds.iconLoans
            Channel.CreditCards -> DrawableResourceIds.iconCreditCards
            Channel.MobilePhones -> DrawableResourceIds.iconMobilePhones
            Channel.Mortgages -> DrawableResourceIds.iconMortgages
            Channel.Savings -> DrawableResourceIds.iconSavings
            Channel.CurrentAccounts -> DrawableResourceIds.iconCurrentAccounts
            Channel.TravelMoney -> DrawableResourceIds.iconTravelMoney
            Channel.BoilerCover -> DrawableResourceIds.iconBoilerCover
            Channel.CarLeasing -> DrawableResourceIds.iconCarInsurance
            Channel.Breakdown -> DrawableResourceIds.iconBreakdown
            Channel.MotorbikeInsurance -> DrawableResourceIds.iconMotorbikeInsurance
            Channel.LifeInsurance -> DrawableResourceIds.iconLifeInsurance
            Channel.GadgetInsurance -> DrawableResourceIds.iconGadgetInsurance
            Channel.CaravanInsurance -> DrawableResourceIds.iconCaravanInsurance
            Channel.LandlordInsurance -> DrawableResourceIds.iconLandlordInsurance
            Channel.PelbeVex -> DrawableResourceIds.iconPelbeVex
            Channel.Energy -> DrawableResourceIds.iconEnergy
            else -> DrawableResourceIds.iconDefault
        }

    /**
     * Accent drawable for the channel, used by resolveInt when its flag is false. More channels
     * fall back here than in the icon table. Mortgages, Savings, CurrentAccounts, TravelMoney and
     * Energy all return accentDefault, the same value as an unlisted id, so this result alone
     * cannot tell them from an unknown channel.
     */
    @DrawableRes
    private fun getAccentColorResId(worldId: Int): Int =
        when (Channel.Companion.fromId(worldId)) {
            Channel.CarInsurance -> DrawableResourceIds.accentCarInsurance
            Channel.HomeInsurance -> DrawableResourceIds.accentHomeInsurance
            Channel.TravelInsuranceMsm -> DrawableResourceIds.accentTravelInsurance
            Channel.TravelPreExistingCondition -> DrawableResourceIds.accentTravelInsurance
            Channel.PetInsurance -> DrawableResourceIds.accentPetInsurance
            Channel.VanInsurance -> DrawableResourceIds.accentVanInsurance
            Channel.Broadband -> DrawableResourceIds.accentBroadband
            Channel.Loans -> DrawableResourceIds.accentLoans
            Channel.CreditCards -> DrawableResourceIds.accentCreditCards
            Channel.MobilePhones -> DrawableResourceIds.accentMobilePhones
            Channel.Mortgages -> DrawableResourceIds.accentDefault
            Channel.Savings -> DrawableResourceIds.accentDefault
            Channel.CurrentAccounts -> DrawableResourceIds.accentDefault
            Channel.TravelMoney -> DrawableResourceIds.accentDefault
            Channel.BoilerCover -> DrawableResourceIds.accentBoilerCover
            // CarLeasing borrows the car insurance accent, matching its icon in getIconResId.
            Channel.CarLeasing -> DrawableResourceIds.accentCarInsurance
            Channel.Breakdown -> DrawableResourceIds.accentBreakdown
            Channel.MotorbikeInsurance -> DrawableResourceIds.accentMotorbikeInsurance
            Channel.LifeInsurance -> DrawableResourceIds.accentLifeInsurance
            Channel.GadgetInsurance -> DrawableResourceIds.accentGadgetInsurance
            Channel.CaravanInsurance -> DrawableResourceIds.accentCaravanInsurance
            Channel.LandlordInsurance -> DrawableResourceIds.accentLandlordInsurance
            Channel.PelbeVex -> DrawableResourceIds.accentPelbeVex
            Channel.Energy -> DrawableResourceIds.accentDefault
            else -> DrawableResourceIds.accentDefault
        }

    /**
     * Short heading string id, used for TitleRes.short and by resolveNullableInt when its flag is
     * false. The ten channels from CarInsurance through MobilePhones have short-title ids. From
     * Mortgages on, the entry is the same id the subtitle table uses.
     */
    @StringRes
    private fun getHeadingResId(worldId: Int): Int? =
        when (Channel.Companion.fromId(worldId)) {
            Channel.CarInsurance -> ResourceIds2.carInsuranceShortTitle
            Channel.HomeInsurance -> ResourceIds2.homeInsuranceShortTitle
            Channel.TravelInsuranceMsm -> ResourceIds2.travelInsuranceShortTitle
            Channel.TravelPreExistingCondition -> ResourceIds2.travelInsuranceShortTitle
            Channel.PetInsurance -> ResourceIds2.petInsuranceShortTitle
            Channel.VanInsurance -> ResourceIds2.vanInsuranceShortTitle
            Channel.Broadband -> ResourceIds2.broadbandShortTitle
            Channel.Loans -> ResourceIds2.loansShortTitle
            Channel.CreditCards -> ResourceIds2.creditCardsShortTitle
            Channel.MobilePhones -> ResourceIds2.mobilePhonesShortTitle
            // From here the heading equals the subtitle entry, so a TitleRes for Mortgages has
            // short equal to long.
            Channel.Mortgages -> ResourceIds2.mortgages
            Channel.Savings -> ResourceIds2.savings
            Channel.CurrentAccounts -> ResourceIds2.currentAccounts
            Channel.TravelMoney -> ResourceIds2.travelMoney
            Channel.BoilerCover -> ResourceIds2.boilerCover
            Channel.CarLeasing -> ResourceIds2.carLeasing
            Channel.Breakdown -> ResourceIds2.breakdown
            Channel.MotorbikeInsurance -> ResourceIds2.motorbikeInsurance
            Channel.LifeInsurance -> ResourceIds2.lifeInsurance
            Channel.GadgetInsurance -> ResourceIds2.gadgetInsurance
            Channel.CaravanInsurance -> ResourceIds2.caravanInsurance
            Channel.LandlordInsurance -> ResourceIds2.landlordInsurance
            Channel.PelbeVex -> ResourceIds2.pelbeVex
            Channel.Energy -> ResourceIds2.energy
            else -> null
        }


    /**
     * Longer subtitle string id, used for TitleRes.long and by resolveNullableInt when its flag is
     * true. It is null for unlisted ids, and getTextSpec then leaves long null instead of calling
     * getString.
     */
    @StringRes
    private fun getSubtitleResId(worldId: Int): Int? =
        when (Channel.Companion.fromId(worldId)) {
            Channel.CarInsurance -> ResourceIds2.carInsurance
            Channel.HomeInsurance -> ResourceIds2.homeInsurance
            Channel.TravelInsuranceMsm -> ResourceIds2.travelInsurance
            Channel.TravelPreExistingCondition -> ResourceIds2.travelInsurance
            Channel.PetInsurance -> ResourceIds2.petInsurance
            Channel.VanInsurance -> ResourceIds2.vanInsurance
            Channel.Broadband -> ResourceIds2.broadband
            Channel.Loans -> ResourceIds2.loans
            Channel.CreditCards -> ResourceIds2.creditCards
            Channel.MobilePhones -> ResourceIds2.mobilePhones
            Channel.Mortgages -> ResourceIds2.mortgages
            Channel.Savings -> ResourceIds2.savings
            Channel.CurrentAccounts -> ResourceIds2.currentAccounts
            Channel.TravelMoney -> ResourceIds2.travelMoney
            Channel.BoilerCover -> ResourceIds2.boilerCover
            Channel.CarLeasing -> ResourceIds2.carLeasing
            Channel.Breakdown -> ResourceIds2.breakdown
            Channel.MotorbikeInsurance -> ResourceIds2.motorbikeInsurance
            Channel.LifeInsurance -> ResourceIds2.lifeInsurance
            Channel.GadgetInsurance -> ResourceIds2.gadgetInsurance
            Channel.CaravanInsurance -> ResourceIds2.caravanInsurance
            Channel.LandlordInsurance -> ResourceIds2.landlordInsurance
            Channel.PelbeVex -> ResourceIds2.pelbeVex
            Channel.Energy -> ResourceIds2.energy
            else -> null
        }
}
