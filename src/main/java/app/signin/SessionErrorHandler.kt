package app.signin

interface SessionErrorHandler {
   /**
    * Handles a session error; a null error is allowed.
    */
   suspend fun handleError(throwable: Exception?)
}
