/*
 * Models each deep link destination as a subtype of one sealed class, and carries its arguments as
 * typed Param wrappers. Each subtype passes a fixed DeepLinkTarget to the base constructor.
 * Because DeepLink and Param are both sealed, a when expression over them can be exhaustive, so a
 * new subtype must be handled wherever such a when exists. Nullable params are optional, while
 * non-null ones must be supplied to build the link.
 */
package com.dalmefen.phoenix.domain.deeplink

/**
 * target is not a constructor property of any data subclass, so data class equality and copy work
 * only on each subtype's own params.
 */
sealed class DeepLink(val target: DeepLinkTarget) {

    data object Unknown : DeepLink(DeepLinkTarget.Unknown)

    /**
     * All four params are nullable, so a Policies link can be built with none of them.
     */
    data class Policies(
        val title: Param.Title?,
        val groupId: Param.GroupId?,
        val documentType: Param.DocumentType?,
        val fromAppShortcut: Param.FromAppShortcut?,
    ) : DeepLink(DeepLinkTarget.Policies)

    data class Dashboard(
        val cardName: Param.DashboardCardName
    ) : DeepLink(DeepLinkTarget.Dashboard)

    data class Web(
        val title: Param.Title?,
        val url: Param.Url,
        val webAuth: Param.WebAuth?,
    ) : DeepLink(DeepLinkTarget.Web)

    data class CarInsurance(
        val documentId: Param.DocumentId?,
    ) : DeepLink(DeepLinkTarget.CarInsurance)

    data object AddCar : DeepLink(DeepLinkTarget.AddCar)

    data class CarInsuranceQuote(
        val enquiryId: Param.EnquiryId?,
    ) : DeepLink(DeepLinkTarget.CarInsuranceQuote)

    data object HomeInsurance : DeepLink(DeepLinkTarget.HomeInsurance)

    data object AddHomeInsurance : DeepLink(DeepLinkTarget.AddHomeInsurance)

    data object VanInsurance : DeepLink(DeepLinkTarget.VanInsurance)

    data object Savings : DeepLink(DeepLinkTarget.Savings)

    /**
     * creditReportTab defaults to null, so callers may pass only fromAppShortcut.
     */
    data class PelbeVex(
        val fromAppShortcut: Param.FromAppShortcut?,
        val creditReportTab: Param.CreditReportTab? = null,
    ) : DeepLink(DeepLinkTarget.PelbeVex)

    data object Energy : DeepLink(DeepLinkTarget.Energy)

    data object ReferAFriend : DeepLink(DeepLinkTarget.ReferAFriend)

    /**
     * Both params default to null, so RewardsClub() with no arguments is valid.
     */
    data class RewardsClub(
        val component: Param.Component? = null,
        val autoOnboard: Param.AutoOnboard? = null,
    ) : DeepLink(DeepLinkTarget.RewardsClub)

    data object RewardsWallet : DeepLink(DeepLinkTarget.RewardsWallet)

    data object RewardsRedeem : DeepLink(DeepLinkTarget.RewardsRedeem)

    data object RewardsPerks : DeepLink(DeepLinkTarget.RewardsPerks)

    data class OpenChannel(
        val channelId: Param.ChannelId
    ) : DeepLink(DeepLinkTarget.OpenChannel)

    data class ReconsentPush(
        val consented: Param.Consented
    ) : DeepLink(DeepLinkTarget.ReconsentPush)

    data class RewardsClubCashbackRetailer(
        val merchantId: Param.MerchantId
    ) : DeepLink(DeepLinkTarget.RewardsClubCashbackRetailer)

    data class CreditFileAlert(
        val alertId: Param.CreditFileAlertId
    ) : DeepLink(DeepLinkTarget.CreditFileAlert)

    /**
     * Each value has its own wrapper type, so a Title cannot be passed where a Url is expected
     * even though both hold a String.
     */
    sealed interface Param<T> {

        val value: T

        // DocumentType does not implement Param and exposes a DeepLinkDocumentType through type
        // instead of value; each of its three objects maps to one DeepLinkDocumentType.
        sealed class DocumentType(val type: DeepLinkDocumentType) {

            data object Mot : DocumentType(DeepLinkDocumentType.Mot)
            data object Tax : DocumentType(DeepLinkDocumentType.Tax)
            data object VehicleInsurance :
                DocumentType(DeepLinkDocumentType.Insurance)
        }

        data class Title(override val value: String) : Param<String>
        data class GroupId(override val value: String) : Param<String>
        data class Url(override val value: String) : Param<String>
        data class WebAuth(override val value: Boolean) : Param<Boolean>
        data class DocumentId(override val value: String) : Param<String>
        data class EnquiryId(override val value: String) : Param<String>
        data class FromAppShortcut(override val value: Boolean) : Param<Boolean>
        data class CreditReportTab(override val value: String) : Param<String>
        data class Component(override val value: String) : Param<String>
        data class DashboardCardName(override val value: String) : Param<String>
        data class AutoOnboard(override val value: Boolean) : Param<Boolean>
        data class ChannelId(override val value: String) : Param<String>
        data class Registration(override val value: String) : Param<String>
        data class Consented(override val value: Boolean) : Param<Boolean>
        data class MerchantId(override val value: String) : Param<String>
        data class CreditFileAlertId(override val value: String) : Param<String>
    }
}
