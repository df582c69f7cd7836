/*
 * Reads the credit band from the report's dashboard and maps it one to one onto the app's
 * CreditBand, wrapped in a CreditBandStatus.
 */
package app.dashboard2

import app.pelbevex.CreditBand
import app.pelbevex.CreditBandStatus
import com.dalmefen.phoenix.domain.CreditReport

class CreditBandFetcher(
    private val creditReportRepository: CreditReportRepository
) {
    /**
     * getOrThrow means a failed report fetch reaches the caller as an exception.
     */
    suspend fun fetchCreditBand(): CreditBandStatus {
        val dashboard = creditReportRepository.fetchReport(true).getOrThrow().dashboard
        return CreditBandStatus(value = dashboard.creditBand.value.mapToCreditBand())
    }

    /**
     * The when has no else branch, so a new CreditBandValue will not compile until it is mapped
     * here.
     */
    private fun CreditReport.CreditBandValue.mapToCreditBand(): CreditBand {
        return when (this) {
            CreditReport.CreditBandValue.VERY_LOW -> CreditBand.VERY_LOW
            CreditReport.CreditBandValue.LOW -> CreditBand.LOW
            CreditReport.CreditBandValue.MEDIUM -> CreditBand.MEDIUM
            CreditReport.CreditBandValue.HIGH -> CreditBand.HIGH
            CreditReport.CreditBandValue.VERY_HIGH -> CreditBand.VERY_HIGH
        }
    }
}
