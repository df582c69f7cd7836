/*
 * Looks up one linked-address detail by id in the credit report from CreditReportRepository,
 * running on the injected dispatcher. A failed fetch, a missing id and any thrown exception each
 * return a distinct failure Result instead of throwing.
 */
package app.io.codec

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.linkedaddressdetails.usecases.GetLinkedAddressDetailDatabaseException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.linkedaddressdetails.usecases.GetLinkedAddressDetailGenericException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.linkedaddressdetails.usecases.GetLinkedAddressDetailNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LinkedAddressDetailRepository(
    private val creditReportRepository: CreditReportRepository,
    private val dispatcher: CoroutineDispatcher
) : IndexedDecoder {
    override suspend fun decode(addressLinkId: Int) = withContext(dispatcher) {
        try {
            val creditReport = creditReportRepository.getCreditReport(true).getOrElse {
                // The labelled return leaves withContext early, so the search below only sees a
                // fetched report.
                return@withContext Result.failure(GetLinkedAddressDetailDatabaseException())
            }

            // The first detail with a matching id wins; if none matches, the failure carries the
            // requested id.
            creditReport.report.personal.addressLinks
                .details.firstOrNull {
                    it.addressLinkId == addressLinkId
                }?.let {
                    Result.success(it)
                } ?: Result.failure(
                GetLinkedAddressDetailNotFoundException(
                    addressLinkId
                )
            )
        } catch (e: Exception) {
            Result.failure(GetLinkedAddressDetailGenericException())
        }
    }
}
