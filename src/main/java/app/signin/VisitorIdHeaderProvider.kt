package app.signin

import app.model.ListProvider
import app.user.UserIdRepository
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential

internal class VisitorIdHeaderProvider(
    private val signInService: SignInService,
    private val userIdRepository: UserIdRepository
) : ListProvider {
    /**
     * Yields one Visitor-ID header. It prefers the account ID of a valid credential, otherwise the
     * stored user ID.
     */
    override fun getItems() = signInService.credential.let { credential ->
        listOf(
            "Visitor-ID" to if (credential is ValidPhoenixCredential) {
                credential.accountId ?: userIdRepository.getUserId()
            } else {
                userIdRepository.getUserId()
            }
        )
    }
}
