package wn

import com.dalmefen.phoenix.domain.CreditReport

/** One financial connection (associate) of the credit report, found by its id. */
interface WellaTroDetailSource {
    suspend fun getWellaTroDetail(associateId: Int): Result<CreditReport.WellaTro>

    suspend fun fetchDetail(associateId: Int): Result<CreditReport.WellaTro> = getWellaTroDetail(associateId)
}
