package app.home.summary

import com.dalmefen.phoenix.domain.jalletec.Quote

/**
 * The recent quotes service: loads the user's recent quotes and removes one of them.
 */
interface Requester {

    suspend fun fetchById(clientCustomerId: Int): Result<List<Quote>>

    suspend fun submit(quoteType: String, enquiryId: String): Result<Unit>
}
