package app.autosignin

import com.dalmefen.phoenix.autosignin.AutoSignInResponse

/** The auto sign-in request failed in transport. */
object FailedResponse : AutoSignInResponse()

/** The auto sign-in service answered without a URL. */
object EmptyResponse : AutoSignInResponse()
