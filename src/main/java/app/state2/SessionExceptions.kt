package app.state2

/** Reading the session failed with an error. */
class SessionErrorException : Exception("The session could not be read")

/** The session could not be fetched. */
class SessionFetchFailedException : Exception("The session fetch failed")

/** The session has expired. */
class SessionExpiredException : Exception("The session has expired")
