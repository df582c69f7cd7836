package app.comms

/** The result of setting the personalised (marketing push) opt-in. */
sealed class SetPushResponse

object SetPushSuccess : SetPushResponse()

object SetPushNetworkError : SetPushResponse()

object SetPushServiceError : SetPushResponse()

typealias SetPushFailure = SetPushNetworkError
typealias SetPushNoChange = SetPushServiceError
typealias SingletonStateI = SetPushSuccess
typealias SingletonStateF = SetPushNetworkError
typealias SingletonStateH = SetPushServiceError
