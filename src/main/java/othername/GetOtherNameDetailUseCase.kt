package othername

import com.dalmefen.phoenix.domain.CreditReport

/**
 * One other name (alias) of the credit report, found by its id. Failures come back as the
 * GetOtherNameDetail*Exception types of
 * [com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.valnezo.usecases].
 */
interface GetOtherNameDetailUseCase {
    suspend operator fun invoke(otherNameId: Int): Result<CreditReport.OtherName>
}
