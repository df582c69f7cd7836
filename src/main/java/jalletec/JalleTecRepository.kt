package jalletec

import com.dalmefen.phoenix.domain.jalletec.JalleTecHistory

/**
 * The recent-quotes endpoints as results; failures are JalleTecWebServiceNetworkException or
 * JalleTecWebServiceServiceException.
 */
interface JalleTecRepository {
    /** Removes the quote (enquiry) of the given vertical from the user's recent quotes. */
    suspend fun fetchEnquiry(vertical: String, internalEnquiryId: String): Result<Unit>

    suspend fun loadHistory(daysSinceQuoteOrNewerOnly: Int): Result<JalleTecHistory>
}
