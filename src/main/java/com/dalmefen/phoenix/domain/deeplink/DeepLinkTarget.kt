/*
 * Maps a deep link target string, compared after lowercasing, to one of 23 entries, and returns
 * null when nothing matches.
 */
package com.dalmefen.phoenix.domain.deeplink

enum class DeepLinkTarget(val value: String) {
    /**
     * Unknown has its own string, so "unknown" returns this entry while an unlisted string returns
     * null.
     */
    Unknown("unknown"),
    Me("me"),
    Policies("policies"),
    Energy("energy"),
    PelbeVex("pelbevex"),
    CarInsurance("carinsurance"),
    VanInsurance("vaninsurance"),
    Web("web"),
    CarInsuranceQuote("carinsurancequote"),
    /**
     * Entry names and their strings can differ, as "addcarmonitor" does here, so lookups must use
     * value.
     */
    AddCar("addcarmonitor"),
    Dashboard("dashboard"),
    CreditFileAlert("creditfilealert"),
    HomeInsurance("homeinsurance"),
    ReconsentPush("pushreconsent"),
    AddHomeInsurance("addhomeinsurancebill"),
    OpenChannel("openchannel"),
    ReferAFriend("referafriend"),
    RewardsClub("rewardsclub"),
    RewardsClubCashbackRetailer("cashbackmerchant"),
    RewardsWallet("rewardswallet"),
    RewardsRedeem("rewardsredeem"),
    RewardsPerks("rewardsperks"),
    Savings("savings");

    companion object {
        /**
         * Each entry needs its own branch; a new entry left out of the when below makes fromValue
         * return null for its string.
         */
        fun fromValue(value: String): DeepLinkTarget? {
            // Lowercasing lets "Dashboard" or "DASHBOARD" resolve to Dashboard, because every
            // stored value is already lowercase.
            val lowercase = value.lowercase()
            return when (lowercase) {
                Me.value -> { Me }
                Policies.value -> { Policies }
                Energy.value -> { Energy }
                PelbeVex.value -> { PelbeVex }
                CarInsurance.value -> { CarInsurance }
                VanInsurance.value -> { VanInsurance }
                Web.value -> { Web }
                CarInsuranceQuote.value -> { CarInsuranceQuote }
                AddCar.value -> { AddCar }
                Dashboard.value -> { Dashboard }
                CreditFileAlert.value -> { CreditFileAlert }
                HomeInsurance.value -> { HomeInsurance }
                ReconsentPush.value -> { ReconsentPush }
                AddHomeInsurance.value -> { AddHomeInsurance }
                Unknown.value -> { Unknown }
                OpenChannel.value -> { OpenChannel }
                ReferAFriend.value -> { ReferAFriend }
                RewardsClub.value -> { RewardsClub }
                RewardsWallet.value -> { RewardsWallet }
                RewardsRedeem.value -> { RewardsRedeem }
                RewardsPerks.value -> { RewardsPerks }
                // Branch order has no effect because no two values are equal.
                RewardsClubCashbackRetailer.value -> { RewardsClubCashbackRetailer }
                Savings.value -> { Savings }
                else -> { null }
            }
        }
    }
}
