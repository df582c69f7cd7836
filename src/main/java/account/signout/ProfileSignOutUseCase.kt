package account.signout

import kotlinx.coroutines.flow.Flow

/** Signs the user out from the profile screens. */
interface ProfileSignOutUseCase {

    suspend operator fun invoke(): Flow<Boolean>
}
