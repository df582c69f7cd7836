package app.creditreport.insolvency

/**
 * Builds the details of one insolvency of the credit report, found by its order id.
 */
interface AccountSummariesUseCase {

    suspend fun getBravoTo(insolvencyId: Int): BravoToResult
}
