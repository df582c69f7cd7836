package app.comms

/** The result of setting the marketing e-mail opt-in. */
sealed class EmailOptInResponse

object EmailOptInSuccess : EmailOptInResponse()

object EmailOptInNetworkError : EmailOptInResponse()

object EmailOptInServerError : EmailOptInResponse()
