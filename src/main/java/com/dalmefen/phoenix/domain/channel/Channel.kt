/*
 * Lists the product channels the app knows, each with a numeric id, long and short title string
 * resources, an icon drawable and a purchasable flag. The companion builds a lookup from id to
 * entry once. Callers use fromId to turn ids given as numbers or strings back into entries.
 * purchasableChannels returns the entries flagged purchasable, in declaration order.
 */
package com.dalmefen.phoenix.domain.channel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalmefen.phoenix.domain.R

/**
 * Each entry's id must be distinct because it is the key of the companion's lookup map. titleLong,
 * titleShort and icon are resource ids that repeat across entries, so they cannot identify a
 * channel.
 */
enum class Channel(
    val id: Int,
    @StringRes val titleLong: Int,
    @StringRes val titleShort: Int,
    @DrawableRes val icon: Int,
    val purchasable: Boolean
) {
    /**
     * From CarInsurance through VanInsurance, the final unnamed argument is purchasable. Kotlin
     * accepts it after named arguments only because it stays in the fifth position, so reordering
     * the constructor parameters would break these entries.
     */
    CarInsurance(
        id = 201,
        titleLong = R.string.channel_title_car_insurance_long,
        titleShort = R.string.channel_title_car_insurance_short,
        icon = R.drawable.ic_bap_car,
        true
    ),
    HomeInsurance(
        id = 223,
        titleLong = R.string.channel_title_home_insurance_long,
        titleShort = R.string.channel_title_home_insurance_short,
        icon = R.drawable.ic_bap_home,
        true
    ),
    CreditCards(
        id = 112,
        titleLong = R.string.channel_title_credit_cards_long,
        titleShort = R.string.channel_title_credit_cards_short,
        icon = R.drawable.ic_bap_creditcards,
        true
    ),
    Loans(
        id = 57,
        titleLong = R.string.channel_title_loan_long,
        titleShort = R.string.channel_title_loan_short,
        icon = R.drawable.ic_bap_loans,
        true
    ),
    TravelInsuranceMsm(
        id = 93,
        titleLong = R.string.channel_title_travel_insurance_long,
        titleShort = R.string.channel_title_travel_insurance_short,
        icon = R.drawable.ic_bap_travel,
        true
    ),
    LifeInsurance(
        id = 225,
        titleLong = R.string.channel_title_life_insurance_long,
        titleShort = R.string.channel_title_life_insurance_short,
        icon = R.drawable.ic_bap_lifeinsurance,
        true
    ),
    Broadband(
        id = 24,
        titleLong = R.string.channel_title_broadband_long,
        titleShort = R.string.channel_title_broadband_short,
        icon = R.drawable.ic_bap_broadband,
        true
    ),
    PetInsurance(
        id = 271,
        titleLong = R.string.channel_title_pet_insurance_long,
        titleShort = R.string.channel_title_pet_insurance_short,
        icon = R.drawable.ic_bap_pet,
        true
    ),
    MobilePhones(
        id = 15,
        titleLong = R.string.channel_title_mobile_phones_long,
        titleShort = R.string.channel_title_mobile_phones_short,
        icon = R.drawable.ic_bap_mobile,
        true
    ),
    Mortgages(
        id = 55,
        titleLong = R.string.channel_title_mortgage_long,
        titleShort = R.string.channel_title_mortgage_short,
        icon = R.drawable.ic_bap_mortgage,
        true
    ),
    Savings(
        id = 116,
        titleLong = R.string.channel_title_savings_account_long,
        titleShort = R.string.channel_title_savings_account_short,
        icon = R.drawable.ic_bap_savings,
        true
    ),
    CurrentAccounts(
        id = 209,
        titleLong = R.string.channel_title_current_account_long,
        titleShort = R.string.channel_title_current_account_short,
        icon = R.drawable.ic_bap_currentaccounts,
        true
    ),
    Energy(
        id = 229,
        titleLong = R.string.channel_title_energy_long,
        titleShort = R.string.channel_title_energy_short,
        icon = R.drawable.ic_bap_energy,
        true
    ),
    BoilerCover(
        id = 213,
        titleLong = R.string.channel_title_boiler_cover_long,
        titleShort = R.string.channel_title_boiler_cover_short,
        icon = R.drawable.ic_bap_boiler,
        true
    ),
    Breakdown(
        id = 47,
        titleLong = R.string.channel_title_breakdown_cover_long,
        titleShort = R.string.channel_title_breakdown_cover_short,
        icon = R.drawable.ic_bap_breakdowncover,
        true
    ),
    /**
     * CarLeasing reuses the ic_bap_car icon of CarInsurance, so the icon alone does not tell the
     * two apart.
     */
    CarLeasing(
        id = 92,
        titleLong = R.string.channel_title_car_leasing_long,
        titleShort = R.string.channel_title_car_leasing_short,
        icon = R.drawable.ic_bap_car,
        true
    ),
    CaravanInsurance(
        id = 127,
        titleLong = R.string.channel_title_caravan_insurance_long,
        titleShort = R.string.channel_title_caravan_insurance_short,
        icon = R.drawable.ic_bap_caravan,
        true
    ),
    GadgetInsurance(
        id = 267,
        titleLong = R.string.channel_title_gadget_insurance_long,
        titleShort = R.string.channel_title_gadget_insurance_short,
        icon = R.drawable.ic_bap_gadgetcover,
        true
    ),
    LandlordInsurance(
        id = 41,
        titleLong = R.string.channel_title_landlord_insurance_long,
        titleShort = R.string.channel_title_landlord_insurance_short,
        icon = R.drawable.ic_bap_landlordinsurance,
        true
    ),
    MotorbikeInsurance(
        id = 10,
        titleLong = R.string.channel_title_motorbike_insurance_long,
        titleShort = R.string.channel_title_motorbike_insurance_short,
        icon = R.drawable.ic_bap_motorbike,
        true
    ),
    TravelMoney(
        id = 28,
        titleLong = R.string.channel_title_travel_money_long,
        titleShort = R.string.channel_title_travel_money_short,
        icon = R.drawable.ic_bap_travelmoney,
        true
    ),
    VanInsurance(
        id = 12,
        titleLong = R.string.channel_title_van_insurance_long,
        titleShort = R.string.channel_title_van_insurance_short,
        icon = R.drawable.ic_bap_van,
        true
    ),
    /**
     * Shares both titles and the icon with TravelInsuranceMsm but has its own id and is not
     * purchasable, so fromId finds it while purchasableChannels leaves it out.
     */
    TravelPreExistingCondition(
        id = 288,
        titleLong = R.string.channel_title_travel_insurance_long,
        titleShort = R.string.channel_title_travel_insurance_short,
        icon = R.drawable.ic_bap_travel,
        purchasable = false
    ),
    PelbeVex(
        id = 390,
        titleLong = R.string.channel_title_credit_monitor_long,
        titleShort = R.string.channel_title_credit_monitor_short,
        icon = R.drawable.ic_bap_pelbevex,
        purchasable = false
    ),
    RewardsClub(
        id = 411,
        titleLong = R.string.channel_title_rewards_long,
        titleShort = R.string.channel_title_rewards_short,
        icon = R.drawable.ic_bap_default,
        purchasable = false
    ),
    MicroReward(
        id = 422,
        titleLong = R.string.channel_title_micro_rewards_long,
        titleShort = R.string.channel_title_micro_rewards_short,
        icon = R.drawable.ic_bap_trophy,
        purchasable = false
    );
    companion object {
        /**
         * Built once when the companion initialises, mapping each of the 26 ids to its entry.
         * associateBy keeps the last entry for a repeated key, so a duplicated id would silently
         * hide the earlier channel.
         */
        private val idsMap = entries.associateBy(Channel::id)
        /**
         * Returns null for an id no entry has; for example, fromId(201) gives CarInsurance and
         * fromId(1) gives null.
         */
        fun fromId(id: Int) = idsMap[id]
        /**
         * Parses the text first, so "201" gives CarInsurance. Text such as "abc", " 201" or a
         * number too large for Int makes toIntOrNull return null, and the result is null without a
         * map lookup.
         */
        fun fromId(id: String) = id.toIntOrNull()?.let { idsMap[it] }
        /**
         * Scans every entry on each call and returns a new list in declaration order; with the
         * entries as declared, that is the 22 from CarInsurance to VanInsurance.
         */
        fun purchasableChannels() = entries.filter { it.purchasable }
    }
}
