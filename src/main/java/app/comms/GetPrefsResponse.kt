package app.comms

/** The stored preferences as read again: e-mail part in [unit], push part in [preferences]. */
sealed class GetPrefsResponse

data class GetPrefsSuccess(val unit: QuaviNorUpdate, val preferences: QuaviNorUpdate) : GetPrefsResponse()

/** No response from the service. */
object FetchFailureState : GetPrefsResponse()

/** The service answered with an error. */
object FetchUnknownState : GetPrefsResponse()
