/*
 * Turns a map of string properties into a DeepLink. The target property picks the variant through
 * DeepLinkTarget.fromValue, and that variant's own properties are then looked up in the same map.
 * Every lookup goes through lookupParam, which lowercases the input keys. Variants with a required
 * property fall back to DeepLink.Unknown when it is missing, while optional properties just become
 * null. A missing or unrecognised target also gives Unknown, and boolean properties are true only
 * for the exact string "true".
 */
package app.deeplink

import com.dalmefen.phoenix.domain.deeplink.DeepLink
import com.dalmefen.phoenix.domain.deeplink.DeepLinkDocumentType
import com.dalmefen.phoenix.domain.deeplink.DeepLinkProperty
import com.dalmefen.phoenix.domain.deeplink.DeepLinkTarget

class MapDeepLinkParser : DeepLinkParser {
    override fun parse(input: Map<String, String>): DeepLink {
        val targetProperty = lookupParam(input, DeepLinkProperty.Target)
        // A missing target property skips fromValue and leaves target null, which falls to the
        // else branch.
        val target = targetProperty?.let { DeepLinkTarget.fromValue(it) }
        return when (target) {
            // Dashboard needs a card name; without one the result is Unknown rather than a
            // dashboard with no card.
            DeepLinkTarget.Dashboard -> {
                val cardName = lookupParam(input, DeepLinkProperty.CardName)
                if (cardName != null) {
                    DeepLink.Dashboard(DeepLink.Param.DashboardCardName(cardName))
                } else {
                    DeepLink.Unknown
                }
            }
            DeepLinkTarget.OpenChannel -> {
                val channelId = lookupParam(input, DeepLinkProperty.ChannelId)
                if (channelId != null) {
                    DeepLink.OpenChannel(DeepLink.Param.ChannelId(channelId))
                } else {
                    DeepLink.Unknown
                }
            }
            // Only the url is required; title and auth are optional. Auth is true only for "true",
            // so "TRUE" or "1" gives false.
            DeepLinkTarget.Web -> {
                val url = lookupParam(input, DeepLinkProperty.Url)
                if (url != null) {
                    DeepLink.Web(
                        title = lookupParam(
                            input,
                            DeepLinkProperty.Title
                        )?.let { DeepLink.Param.Title(it) },
                        url = DeepLink.Param.Url(url),
                        webAuth = lookupParam(
                            input,
                            DeepLinkProperty.Auth
                        )?.let { DeepLink.Param.WebAuth(it == "true") },
                    )
                } else {
                    DeepLink.Unknown
                }
            }
            // CarInsurance and CarInsuranceQuote accept a missing id and carry null instead of
            // falling back to Unknown.
            DeepLinkTarget.CarInsurance -> DeepLink.CarInsurance(parseDocumentId(input))
            DeepLinkTarget.HomeInsurance -> DeepLink.HomeInsurance
            DeepLinkTarget.AddHomeInsurance -> DeepLink.AddHomeInsurance
            DeepLinkTarget.CarInsuranceQuote -> DeepLink.CarInsuranceQuote(parseEnquiryId(input))
            DeepLinkTarget.AddCar -> DeepLink.AddCar
            // Both RewardsClub properties are optional, so a bare RewardsClub target still yields
            // a RewardsClub link.
            DeepLinkTarget.RewardsClub -> DeepLink.RewardsClub(
                component = lookupParam(input, DeepLinkProperty.Component)?.let { DeepLink.Param.Component(it) },
                autoOnboard = lookupParam(
                    input,
                    DeepLinkProperty.AutoOnboard
                )?.let { DeepLink.Param.AutoOnboard(it == "true") },
            )
            DeepLinkTarget.VanInsurance -> DeepLink.VanInsurance
            DeepLinkTarget.Energy -> DeepLink.Energy
            DeepLinkTarget.Savings -> DeepLink.Savings
            DeepLinkTarget.RewardsWallet -> DeepLink.RewardsWallet
            DeepLinkTarget.RewardsRedeem -> DeepLink.RewardsRedeem
            DeepLinkTarget.RewardsPerks -> DeepLink.RewardsPerks
            DeepLinkTarget.RewardsClubCashbackRetailer -> {
                val merchantId = lookupParam(input, DeepLinkProperty.MerchantId)
                if (merchantId != null) {
                    DeepLink.RewardsClubCashbackRetailer(DeepLink.Param.MerchantId(merchantId))
                } else {
                    DeepLink.Unknown
                }
            }
            // Any present consented value builds the link; anything other than "true", including
            // "false" or "null", means not consented.
            DeepLinkTarget.ReconsentPush -> {
                val consented = lookupParam(input, DeepLinkProperty.Consented)
                if (consented != null) {
                    DeepLink.ReconsentPush(DeepLink.Param.Consented(consented == "true"))
                } else {
                    DeepLink.Unknown
                }
            }
            // Policies and Me share one variant, and every property of that variant is optional.
            DeepLinkTarget.Policies,
            DeepLinkTarget.Me ->
                DeepLink.Policies(
                    title = lookupParam(
                        input,
                        DeepLinkProperty.Title
                    )?.let { DeepLink.Param.Title(it) },
                    groupId = lookupParam(input, DeepLinkProperty.GroupId)?.let { DeepLink.Param.GroupId(it) },
                    documentType = lookupParam(input, DeepLinkProperty.DocumentType)?.let { DeepLinkDocumentType.fromValue(it) }?.let { type ->
                        when (type) {
                            // Insurance maps to VehicleInsurance; any other document type leaves
                            // documentType null.
                            DeepLinkDocumentType.Insurance -> DeepLink.Param.DocumentType.VehicleInsurance
                            DeepLinkDocumentType.Tax -> DeepLink.Param.DocumentType.Tax
                            DeepLinkDocumentType.Mot -> DeepLink.Param.DocumentType.Mot
                            else -> null
                        }
                    },
                    fromAppShortcut = parseFromAppShortcut(input)
                )
            // Both PelbeVex properties are optional, so the target alone is enough.
            DeepLinkTarget.PelbeVex -> DeepLink.PelbeVex(
                fromAppShortcut = parseFromAppShortcut(input),
                creditReportTab = parseCreditReportTab(input)
            )
            DeepLinkTarget.CreditFileAlert -> {
                val alertId = lookupParam(input, DeepLinkProperty.AlertId)
                if (alertId != null) {
                    DeepLink.CreditFileAlert(DeepLink.Param.CreditFileAlertId(alertId))
                } else {
                    DeepLink.Unknown
                }
            }
            DeepLinkTarget.ReferAFriend -> DeepLink.ReferAFriend
            else -> DeepLink.Unknown
        }
    }

    /**
     * Lowercases every input key, then looks up param.value unchanged, so a property matches only
     * if its own value is lowercase. When two keys differ only in case, the one later in iteration
     * order wins. The lowered map is rebuilt on each call.
     */
    private fun lookupParam(input: Map<String, String>, param: DeepLinkProperty): String? {
        val lowerCaseOutgoing = input.mapKeys { (key) ->
            // keys are matched case-insensitively
            key.lowercase()
        }
        return lowerCaseOutgoing[param.value]
    }

    private fun parseCreditReportTab(input: Map<String, String>): DeepLink.Param.CreditReportTab? {
        return lookupParam(input, DeepLinkProperty.CreditReportTab)?.let { DeepLink.Param.CreditReportTab(it) }
    }

    private fun parseDocumentId(input: Map<String, String>): DeepLink.Param.DocumentId? {
        return lookupParam(input, DeepLinkProperty.DocumentId)?.let { DeepLink.Param.DocumentId(it) }
    }

    private fun parseEnquiryId(input: Map<String, String>): DeepLink.Param.EnquiryId? {
        return lookupParam(input, DeepLinkProperty.EnquiryId)?.let { DeepLink.Param.EnquiryId(it) }
    }

    /**
     * Used by both Policies and PelbeVex: "true" gives true, any other present value gives false,
     * and an absent key gives null.
     */
    private fun parseFromAppShortcut(input: Map<String, String>): DeepLink.Param.FromAppShortcut? {
        return lookupParam(input, DeepLinkProperty.FromAppShortcut)?.let { DeepLink.Param.FromAppShortcut(it == "true") }
    }
}
