package app.personalname

import com.dalmefen.phoenix.domain.name.Name

/**
 * Gives the user's name as held on the credit report, split into title, first and middle names.
 */
interface BureauSettingsUseCase {
    suspend fun getPersonalNameDetail(): Result<Name>
}

/**
 * The credit-report backed [BureauSettingsUseCase].
 */
typealias BureauSettingsLoader = PersonalNameDetailService
