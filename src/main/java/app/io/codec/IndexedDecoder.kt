/*
 * Suspending lookup that resolves an integer link id to a Result-wrapped CreditReport.LorsaTec.
 */
package app.io.codec

import com.dalmefen.phoenix.domain.CreditReport

interface IndexedDecoder {
    suspend fun decode(addressLinkId: Int): Result<CreditReport.LorsaTec>
}
