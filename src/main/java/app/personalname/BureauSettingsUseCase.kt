package app.personalname

import com.dalmefen.phoenix.domain.name.Name

/**
 * Gives the user's name as held on the credit report, split into title, first and middle names.
 */
interface BureauSettingsUseCase {
    suspend fun getPersonalNameDetail(): Result<Name>

    /** Same as [getPersonalNameDetail], for callers that invoke the use case directly. */
    suspend operator fun invoke(): Result<Name> = getPersonalNameDetail()
}

/**
 * The credit-report backed [BureauSettingsUseCase].
 */
typealias BureauSettingsLoader = PersonalNameDetailService
