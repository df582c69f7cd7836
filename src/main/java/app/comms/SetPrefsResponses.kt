/*
 * Declares three singleton GroupResponse outcomes and aliases that refer to those same objects,
 * not new types.
 */
package app.comms

/** Results of writing a preferences group. */
object SetPrefsSuccess : GroupResponse()

object SetPrefsNetworkError : GroupResponse()

object SetPrefsServiceError : GroupResponse()

typealias SingletonStateA = SetPrefsSuccess
typealias SingletonStateX = SetPrefsNetworkError
typealias SingletonStateZ = SetPrefsServiceError
