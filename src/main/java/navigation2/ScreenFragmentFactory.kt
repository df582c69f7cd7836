/*
 * Turns each navigation Screen value into a new Fragment for ScreenNavigator.FragmentHost to place
 * in the fragment container. createFragment is one when expression over the screen. Most branches
 * read the screen's properties, often through with(screen), and pass them to a factory method on
 * the target fragment; a few call a constructor with no arguments and take nothing from the
 * screen. The when has no else branch, so it must cover every Screen case, and a new Screen
 * subtype needs its own branch here before the code compiles. The factory keeps no state, so every
 * call returns a fresh fragment.
 */
package navigation2

import androidx.fragment.app.Fragment
import app.cashback.CashbackRetailerFragment
import app.credit.accounts.AccountPaymentHistoryFragment
import app.credit.judgment.JudgmentDetailsFragment
import app.renravia.RenraViaFragment
import app.creditreport2.CreditReportLookupFragment
import app.creditreport3.WellaTroFragment
import app.creditreport3.OtherNameFragment
import app.error.LoadingFragment
import app.hilt.CloseButtonFragment
import app.accountdetail.AccountDetailFragment
import app.passcode.PasscodeFragment
import app.passwordreset.ForgottenPasswordFlowFragment
import app.rewards.seeallmerchants.SeeAllCashbackMerchantsFragment
import app.rewards.wallet2.WalletFragment
import app.settings.consent.PrivacySettingsFragment
import app.webview.WebBrowserFragment
import addressedit.EditCurrentAddressFragment
import addressedit.EditNameFragment
import lorsatec.LorsaTecFragment
import article.ArticleFragment
import carinsurance.CarInsuranceFlowFragment
import melrodor.warning.MelrodorWarningFragment
import com.dalmefen.phoenix.auth.AuthFragment
import dispute.DisputeWebViewFragment
import evderio.EvdeRioFragment
import energy.webflow.EnergyWebFlowFragment
import home2.HubFragment
import insolvency.BravoToFragment
import kba.KbaFinalAttemptFragment
import kba.KbaIntroFragment
import kba.KbaQuestionsFragment
import kba.KbaRetryFragment
import elleza.ElleZaFragment
import navigation.LorsaTec
import navigation.ArticleContent
import navigation.AuthScreen
import navigation.BuyAProductAllChannelsScreen
import navigation.CarInsuranceWeb
import navigation.CashbackRetailerScreen
import navigation.MelrodorCaseScreen
import navigation.CloseNavigation
import navigation.CreditScoreAlertFlow
import navigation.DisputeWebView
import navigation.EvdeRio
import navigation.EditName
import navigation.EmptyScreen
import navigation.EnterOtpCode
import navigation.ErrorScreen
import navigation.FinancialAccountScreen
import navigation.WellaTroStep
import navigation.ForgottenPasswordFlow
import navigation.Hub
import navigation.InsolvencyDetail
import navigation.JudgmentDetail
import navigation.KbaFinalAttempt
import navigation.KbaIntro
import navigation.KbaQuestions
import navigation.KbaRetry
import navigation.LoadingScreen
import navigation.MapScreen
import navigation.ElleZa
import navigation.NoneScreen
import navigation.OtherNameDetail
import navigation.PaymentHistoryDetail
import navigation.PromoScreen
import navigation.Registration
import navigation.RegistrationConfirmation
import navigation.RegistrationOptIn
import navigation.RewardDiscountScreen
import navigation.Screen
import navigation.SearchRecordScreen
import navigation.SeeAllCashbackMerchantsScreen
import navigation.SetPasscode
import navigation.SplashPlaceholderScreen
import navigation.StartupHolding
import navigation.ViewCurrentAddress
import navigation.WebBrowser
import miravel.EnterOtpCodeFragment
import registration.PendingSubmissionFragment
import registration.RegistrationConfirmationFlowFragment
import registration.RegistrationOnboardingFragment
import registration.RegistrationOnboardingFragment2
import registration.TooYoungFragment
import rewards.RewardDiscountFragment
import rewards.buyaproduct.BuyAProductAllChannelsFragment
import ui.searchhistory.SearchHistoryDetailsFragment
import settings.SettingsFragment

/**
 * Has no fields, so one instance can serve every FragmentHost that ScreenNavigator creates.
 */
class ScreenFragmentFactory : ScreenNavigator.FragmentFactory {
    /**
     * Branches are tried from top to bottom and the first match wins, so if one Screen type ever
     * extends another, the more specific branch must come first; each is check smart-casts screen
     * so that its properties can be read.
     */
    override fun createFragment(screen: Screen): Fragment =
        when (screen) {
            is AuthScreen -> AuthFragment.newInstance(screen.showLoggedOutDialog)

            is Registration -> with(screen) {
                // Arguments are positional, so they must follow the order of newInstance's
                // parameters; with(screen) lets the Registration properties be named without a
                // screen prefix.
                RegistrationOnboardingFragment2.newInstance(name, dob, postcode, fromOnboarding)
            }

            is RegistrationConfirmation -> with(screen) {
                RegistrationConfirmationFlowFragment.newInstance(registrationPendingSubmission, showBack)
            }

            is EmptyScreen -> TooYoungFragment()

            is RegistrationOptIn -> with(screen) {
                PendingSubmissionFragment.create(pendingSubmission, fromCreditLookup, isAppUser)
            }

            // NoneScreen is matched by equality, not by type, and gets the onboarding fragment
            // built with no arguments, unlike Registration above, which fills in
            // RegistrationOnboardingFragment2 from its fields.
            NoneScreen -> RegistrationOnboardingFragment()

            is ForgottenPasswordFlow -> with(screen) {
                ForgottenPasswordFlowFragment.newInstance(email, isPasswordCompromised)
            }

            is Hub -> with(screen) {
                // Both Hub values are passed straight through, the club flag first.
                HubFragment.newInstance(inSuperSaveClub, tabSelection)
            }

            is ElleZa -> with(screen) {
                // All four ElleZa properties are passed in this order; reordering two of the same
                // type would still compile but would hand the fragment the wrong values.
                ElleZaFragment.newInstance(
                    phoneNumber,
                    shouldCreateProfile,
                    isAppUser,
                    fromReAuthActivity
                )
            }

            is CarInsuranceWeb -> with(screen) {
                // The branches that follow each pass one screen property to a detail fragment, and
                // the four KBA screens all pass the same kbaQuestions value, differing only in
                // which fragment receives it.
                CarInsuranceFlowFragment.newInstance(jumpToResults, enquiryId)
            }

            is FinancialAccountScreen -> AccountDetailFragment.newInstance(screen.financialAccount)

            is InsolvencyDetail -> BravoToFragment.newInstance(screen.insolvency)

            is JudgmentDetail -> JudgmentDetailsFragment.newInstance(screen.judgment)

            is MelrodorCaseScreen -> MelrodorWarningFragment.newInstance(screen.melrodorCase)

            is SearchRecordScreen -> SearchHistoryDetailsFragment.newInstance(screen.searchRecord)

            is WellaTroStep -> WellaTroFragment.newInstance(screen.wellaTro)

            is OtherNameDetail -> OtherNameFragment.newInstance(screen.otherName)

            is ArticleContent -> with(screen) { ArticleFragment.create(title, body) }

            is LorsaTec -> LorsaTecFragment.newInstance(screen.lorsaTec)

            is KbaIntro -> KbaIntroFragment.newInstance(screen.kbaQuestions)
            is KbaQuestions -> KbaQuestionsFragment.newInstance(screen.kbaQuestions)
            is KbaRetry -> KbaRetryFragment.newInstance(screen.kbaQuestions)
            is KbaFinalAttempt -> KbaFinalAttemptFragment.newInstance(screen.kbaQuestions)

            is DisputeWebView -> with(screen) { DisputeWebViewFragment.newInstance(url, body) }

            is PaymentHistoryDetail -> with(screen) {
                // paymentHistory comes first and financialAccount second; just below,
                // SplashPlaceholderScreen gets a fragment built with no arguments, as
                // LoadingScreen and ErrorScreen do further down, so none of these screens carries
                // data into its fragment.
                AccountPaymentHistoryFragment.newInstance(
                    paymentHistory,
                    financialAccount
                )
            }

            is SplashPlaceholderScreen -> EnergyWebFlowFragment()

            is EditName -> EditNameFragment.newInstance(screen.name)
            is ViewCurrentAddress -> EditCurrentAddressFragment.newInstance(screen.currentAddress)

            is EvdeRio -> with(screen) { EvdeRioFragment.newInstance(url) }

            is SetPasscode -> with(screen) { PasscodeFragment.create(shouldCreateProfile, isAppUser) }

            is WebBrowser -> WebBrowserFragment.create(screen.webBrowserType)

            is CreditScoreAlertFlow -> RenraViaFragment.factory.create(screen.deeplinkAlertId)

            is LoadingScreen -> LoadingFragment()

            is CloseNavigation -> PrivacySettingsFragment.newInstance(screen.isConsentCancellation)

            is StartupHolding -> with(screen) { CreditReportLookupFragment.newInstance(fromEmailPassScreens, isAppUser, shouldShowUpdateProfile) }

            is EnterOtpCode -> with(screen) {
                // The three values are forwarded in this order; just after, PromoScreen ignores
                // its own properties and always passes the literal true to CloseButtonFragment.
                EnterOtpCodeFragment.newInstance(
                    fromIdentify,
                    sendOtpAttemptsLeft,
                    mobilePhoneEnding
                )
            }

            is PromoScreen -> CloseButtonFragment.newInstance(true)

            is MapScreen -> WalletFragment.newInstance(screen.isLoading)

            is BuyAProductAllChannelsScreen -> with(screen) {
                // The two collections come before the close-button flag and the heading, matching
                // the parameter order of newInstance.
                BuyAProductAllChannelsFragment.newInstance(
                    purchasableChannels,
                    nonPurchasableRewards,
                    showCloseButton,
                    heading
                )
            }

            is SeeAllCashbackMerchantsScreen -> with(screen) {
                // This branch hands over the whole offer list, while the retailer branch below
                // passes a single offer, both with the same minimumRedeemableAmount.
                SeeAllCashbackMerchantsFragment.newInstance(cashbackOffers, minimumRedeemableAmount)
            }

            is CashbackRetailerScreen -> with(screen) {
                // The last branches map RewardDiscountScreen to its coupon fragment and
                // ErrorScreen to a SettingsFragment built with no arguments.
                CashbackRetailerFragment.newInstance(cashbackOffer, minimumRedeemableAmount)
            }

            is RewardDiscountScreen -> RewardDiscountFragment.newInstance(screen.rewardCoupon)

            is ErrorScreen -> SettingsFragment()
        }
}
