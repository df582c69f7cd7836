/*
 * Profile section state; only Loaded carries names, and its first and last names may be null.
 */
package app.homestate

sealed class ProfileState {

    data object Loading : ProfileState()

    data class Loaded(
        val name: String,
        val firstName: String?,
        val lastName: String?,
    ) : ProfileState()

    data object Fallback : ProfileState()
}
