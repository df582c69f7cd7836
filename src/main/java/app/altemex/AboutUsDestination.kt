/*
 * Models the places the about-us list can lead to as a sealed hierarchy, so a `when` over a
 * destination is checked for exhaustiveness. Each legal document carries a title resource, a
 * description resource and an analytics event, while the two plain destinations carry no event.
 */
package app.altemex

import analytics.AnalyticsEvent
import analytics.HowWeWorkScreen
import analytics.PrivacyPolicyScreen
import analytics.SimpleInteraction
import analytics.WebLink
import androidx.annotation.StringRes
import app.resources2.ResourceIds2

/**
 * content is the analytics event tied to this destination, and it defaults to null, which
 * FcaDisclosure and Licences rely on.
 */
sealed class AboutUsDestination(val content: AnalyticsEvent? = null) {
    /**
     * Each legal document passes its event up to the parent constructor instead of keeping its own
     * field, so callers read it through AboutUsDestination.content.
     */
    sealed class LegalDocument(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        content: AnalyticsEvent?
    ) : AboutUsDestination(content) {
        data object TermsAndConditions : LegalDocument(
            titleRes = ResourceIds2.termsAndConditionsTitle,
            descriptionRes = ResourceIds2.termsAndConditionsDescription,
            content = SimpleInteraction(
                WebLink(PrivacyPolicyScreen)
            )
        )
        data object SuperSaveClubTermsAndConditions : LegalDocument(
            titleRes = ResourceIds2.superSaveClubTermsTitle,
            descriptionRes = ResourceIds2.superSaveClubTermsDescription,
            content = SimpleInteraction(
                WebLink(PrivacyPolicyScreen)
            )
        )
        data object PrivacyPolicy : LegalDocument(
            titleRes = ResourceIds2.privacyPolicyUrl,
            descriptionRes = ResourceIds2.privacyPolicyDescription,
            content = SimpleInteraction(
                WebLink(PrivacyPolicyScreen)
            )
        )
        data object CookiePolicy : LegalDocument(
            titleRes = ResourceIds2.cookiePolicyTitle,
            descriptionRes = ResourceIds2.cookiePolicyDescription,
            content = SimpleInteraction(
                WebLink(PrivacyPolicyScreen)
            )
        )
        /**
         * Its event wraps HowWeWorkScreen in the web link, while the four documents above it wrap
         * PrivacyPolicyScreen.
         */
        data object HowWeWork : LegalDocument(
            titleRes = ResourceIds2.howWeWorkTitle,
            descriptionRes = ResourceIds2.howWeWorkDescription,
            content = SimpleInteraction(
                WebLink(HowWeWorkScreen)
            )
        )
    }
    data object FcaDisclosure : AboutUsDestination()
    data object Licences : AboutUsDestination()
}
