/*
 * Turns the alert service's response into a Kotlin Result holding the recent alert count.
 */
package app.dashboard2

import app.renravia.AlertCountResult.Success as AlertCountSuccess
import app.renravia.CreditFileAlertAppService
import com.dalmefen.phoenix.home.myreport.data.GetCreditFileAlertCountException

class CreditFileAlertCountRepository(
    private val creditFileAlertAppService: CreditFileAlertAppService
) : CreditFileAlertRepository {
    override suspend fun fetchRecentAlertCount(forceRefresh: Boolean): Result<Int> {
        return creditFileAlertAppService.fetchAlertCount(forceRefresh)
            .let {
                // Any response other than Success becomes a failure with a fresh
                // GetCreditFileAlertCountException, so whatever detail the other response carried
                // is dropped.
                if (it is AlertCountSuccess) {
                    Result.success(it.response.recentAlertsCount)
                } else {
                    Result.failure(GetCreditFileAlertCountException())
                }
            }
    }
}
