package app.comms

import com.dalmefen.phoenix.domain.commspreferences.CommsPreferencesGroup

/** The outcome of reading the stored preferences from the service. */
sealed class FetchResponse

data class FetchSuccessResponse(val prefs: CommsPreferencesGroup) : FetchResponse()

/** 404: nothing stored yet. */
object FetchNotFoundResponse : FetchResponse()

/** No HTTP response at all. */
object FetchFailureResponse : FetchResponse()

object FetchServerErrorResponse : FetchResponse()
