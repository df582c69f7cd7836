/*
 * Supplies one Visitor-ID header pair, taking the account id from a valid credential when present
 * and otherwise the stored user id.
 */
package app.signin

import app.model.ListProvider
import app.user.UserIdRepository
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential

internal class VisitorIdHeaderProvider(
    private val phoenixSession: PhoenixSession,
    private val userIdRepository: UserIdRepository
) : ListProvider {
    override fun getItems() = phoenixSession.getCredential().let { credential ->
        listOf(
            "Visitor-ID" to if (credential is ValidPhoenixCredential) {
                // A valid credential with a null accountId still falls back to the user id.
                credential.accountId ?: userIdRepository.getUserId()
            } else {
                userIdRepository.getUserId()
            }
        )
    }
}
