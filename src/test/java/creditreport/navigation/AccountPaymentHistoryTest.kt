package creditreport.navigation

import android.content.Context
import app.pelbevex.CreditMonitorStart
import app.pelbevex.clickable
import app.pelbevex.relaidOut
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.app
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * From the full report's accounts, a seeded account opens its details; its payment history fails to
 * load while the bureau has none (the program's error with its retry), and after the retry opens the
 * history by year, where a tapped month opens that month's details.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class AccountPaymentHistoryTest : CreditMonitorStart() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun anAccountsPaymentHistoryOpensAfterARetryAndAMonthShowsItsDetails() {
        app.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE).edit()
            .putBoolean("FullCreditReportFutureCxEnabled", true).commit()
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "creditBand": {"value": "HIGH"}, "assets": []},
             "report": {"accounts": {"groups": [{"name": "Credit cards", "id": "CREDIT_CARDS", "accounts": [
             {"accountId": 31, "lenderName": "Zeta Card Co", "open": true, "status": "UP_TO_DATE", "balance": 420,
              "currencyCode": "GBP", "type": {"classification": "CREDIT_CARD", "description": "Credit card"}}]}]}}}}""")
        val home = openCreditMonitor()
        waitFor { home.relaidOut().withText("View full report") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Accounts") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Zeta Card Co") }!!.clickable().tap()
        // the button closes the details' list, below the fold
        waitFor { home.relaidOut().withText("Credit card") }
        home.tagged("account_details_lazy_column")!!.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        waitFor { home.relaidOut().withText("Open payment history") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Retry") }
        backend.seed("""{"/gb/phoenix/v5/credit-profile/detail/financial-account/31": {"lenderName": "Zeta Card Co", "currencyCode": "GBP",
             "history": [{"date": "2026-03-01", "value": {"balance": 380, "paymentAmount": 40, "paymentStatus": "0", "paymentStatusDescription": "Paid on time"}}]}}""")
        waitFor { home.relaidOut().withText("Retry") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Payment history") }
        waitFor { home.relaidOut().withText("March") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Paid on time") }
    }
}
