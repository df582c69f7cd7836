/*
 * Success holds a name plus optional first and last parts; Failure holds nothing.
 */
package app.home.summary

sealed class PersonalNameResult {
    data class Success(
        val name: String,
        val firstName: String?,
        val lastName: String?,
    ) : PersonalNameResult()

    data object Failure : PersonalNameResult()
}
