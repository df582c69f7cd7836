/*
 * Maps each savings status from the source to the matching savings result. Only success carries
 * the savings model.
 */
package app.savings

class SavingsWebRepository(private val webService: SavingsStatusSource) : SavingsAppService {

    override suspend fun getSavings() = when(val savingsStatus = webService.fetchSavingsStatus()){
        is SavingsStatusSuccess -> SavingsSuccess(savingsStatus.savingsModel)
        is SavingsStatusFailure -> SavingsFailure
        is SavingsStatusNotFound -> SavingsNotFound
    }
}
