package account.signout

import kotlinx.coroutines.flow.Flow

/** Signs the user out from the profile screens. */
interface ProfileSignOutUseCase {

    suspend fun signOut(): Flow<Boolean>
}
