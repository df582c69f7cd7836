/*
 * Fetches popular credit-card products matched to the user's credit band. It reads the report
 * first, turns its band into a score from 1 to 5, and passes that score to the top-products
 * service. Successful items become PopularCard values.
 */
package app.dashboard2

import topproducts.ProductNavigator as TopProductsAppService
import topproducts.TopProductsResult
import com.dalmefen.phoenix.domain.CreditReport.CreditBandValue

class TopProductsProvider(
    private val creditReportRepository: CreditReportRepository,
    private val topProductsAppService: TopProductsAppService,
) {
    companion object

    /**
     * The score rises with the band, so MEDIUM gives 3 and VERY_HIGH gives 5.
     */
    private fun toBandScore(value: CreditBandValue): Int =
        when (value) {
            CreditBandValue.VERY_LOW -> 1
            CreditBandValue.LOW -> 2
            CreditBandValue.MEDIUM -> 3
            CreditBandValue.HIGH -> 4
            CreditBandValue.VERY_HIGH -> 5
        }

    suspend fun getTopProducts(): List<PopularCard> {
        // A failed report read throws here, before the product service is called.
        val report = creditReportRepository.fetchReport(true).getOrThrow()
        val bandScore = toBandScore(report.dashboard.creditBand.value)
        return when (
            val result = topProductsAppService.fetchTopProducts(
                productType = "creditCards",
                galdeNex = bandScore,
            )
        ) {
            is TopProductsResult.Success ->
                result.items.map {
                    PopularCard(
                        name = it.title,
                        subtitle = it.subtitle,
                        image = it.image,
                    )
                }
            // A failure or a null result both give an empty list, so callers cannot tell these
            // apart from a success with no items.
            TopProductsResult.Failure, null -> emptyList()
        }
    }
}
