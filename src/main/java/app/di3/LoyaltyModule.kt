/*
 * Builds the savings service on the authenticated `ApiServices` factory.
 */
package app.di3

import app.resources2.ApiServices
import app.savings.SavingsAppService
import app.savings.SavingsWebRepository

object LoyaltyModule {
    fun provideLoyaltyService(
        authWebServiceProvider: ApiServices
    ): SavingsAppService {
        return SavingsWebRepository(authWebServiceProvider.createFcxSavingsService())
    }
}
