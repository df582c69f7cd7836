package app.profile

import com.dalmefen.phoenix.domain.address.Address
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import profile.sync.ProfileLoaded
import profile.sync.ProfileState

internal class PropertiesCallback(
    private val continuation: Continuation<List<Address>>
) : (ProfileState) -> Unit {

    override fun invoke(profileResponse: ProfileState) {
        handleResponse(profileResponse)
    }

    private fun handleResponse(profileResponse: ProfileState) {
        // Anything other than a loaded profile resolves to no properties.
        val properties = if (profileResponse is ProfileLoaded) {
            profileResponse.profile.properties
        } else {
            emptyList()
        }

        // Hands the result to the suspended fetch caller. A continuation resumes only
        // once, so a second call of this callback would throw.
        continuation.resume(properties)
    }
}
